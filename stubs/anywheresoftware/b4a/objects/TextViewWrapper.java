/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.TextViewWrapper), written from
 * the callers of the label, button, edit text and check box wrappers: the text members they share.
 * Text sizes are in sp, as TextView.setTextSize(float) takes them.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    /** The text size in sp. */
    public float getTextSize() {
        TextView tv = getObject();
        return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, tv.getTextSize(),
                tv.getResources().getDisplayMetrics());
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public int getTextColor() {
        return getObject().getCurrentTextColor();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }
}
