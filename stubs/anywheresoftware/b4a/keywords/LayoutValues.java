/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.LayoutValues), written from
 * its callers: the screen's size in pixels and its scale, read from the display metrics.
 */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    static LayoutValues of(DisplayMetrics dm) {
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** The screen's diagonal in inches, at 160 dots an inch for each unit of scale. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / DisplayMetrics.DENSITY_DEFAULT / Scale;
    }
}
