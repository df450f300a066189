/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.StringUtils), written from its
 * callers: the height a label needs to show a text over several lines.
 */
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {

    /**
     * The height in pixels of the text laid out in the label's width (less its padding) with the
     * label's paint, plus the label's top and bottom padding.
     */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = ViewWrapper.widthOf(label) - label.getCompoundPaddingLeft() - label.getCompoundPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(0, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding())
                .build();
        return layout.getHeight() + label.getCompoundPaddingTop() + label.getCompoundPaddingBottom();
    }
}
