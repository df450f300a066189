/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.constants.Colors), written
 * from its callers in this app: colour values as ARGB ints.
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int Blue = Color.BLUE;
    public static final int Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
