/*
 * Replaces the RichString library (anywheresoftware.b4a.agraham.richstring.RichStringBuilder), written
 * from its callers in this app: RichString styles parts of a text, either by range or between pairs
 * of marker strings, which are taken out of the text.
 */
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {

    public static class RichString extends AbsObjectWrapper<CharSequence> {

        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text == null ? "" : text));
        }

        private SpannableStringBuilder sb() {
            return (SpannableStringBuilder) getObject();
        }

        /** Underlines the characters from start up to, not including, end. */
        public void Underscore(int start, int end) {
            sb().setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /** Underlines the text between each pair of markers. */
        public void Underscore2(String marker) {
            int[] ranges = takeOutMarkers(marker);
            for (int i = 0; i < ranges.length; i += 2)
                sb().setSpan(new UnderlineSpan(), ranges[i], ranges[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /** Gives the text between each pair of markers the typeface style (bold, italic, ...). */
        public void Style2(int style, String marker) {
            int[] ranges = takeOutMarkers(marker);
            for (int i = 0; i < ranges.length; i += 2)
                sb().setSpan(new StyleSpan(style), ranges[i], ranges[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Removes every marker and returns the ranges (start, end pairs) that lay between the 1st and
         * 2nd, the 3rd and 4th marker and so on. A last unpaired marker is only removed.
         */
        private int[] takeOutMarkers(String marker) {
            SpannableStringBuilder sb = sb();
            int len = marker.length();
            java.util.ArrayList<Integer> ranges = new java.util.ArrayList<Integer>();
            if (len == 0)
                return new int[0];
            int from = 0;
            while (true) {
                int start = sb.toString().indexOf(marker, from);
                if (start < 0)
                    break;
                int end = sb.toString().indexOf(marker, start + len);
                if (end < 0) {
                    sb.delete(start, start + len);
                    break;
                }
                sb.delete(end, end + len);
                sb.delete(start, start + len);
                end -= len;
                if (end > start) {
                    ranges.add(start);
                    ranges.add(end);
                }
                from = end;
            }
            int[] r = new int[ranges.size()];
            for (int i = 0; i < r.length; i++)
                r[i] = ranges.get(i);
            return r;
        }
    }
}
