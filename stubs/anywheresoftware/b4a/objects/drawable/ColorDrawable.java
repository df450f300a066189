/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.drawable.ColorDrawable), written
 * from its callers: a solid colour with rounded corners and a border, as a GradientDrawable.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {

    /** Corner radius and border width in pixels. */
    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        d.setStroke(borderWidth, borderColor);
        setObject(d);
    }
}
