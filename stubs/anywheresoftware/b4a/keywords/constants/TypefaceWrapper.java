/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.constants.TypefaceWrapper,
 * the Typeface keyword), written from its callers in this app: the default typeface, the style
 * constants and a typeface of another style.
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final int STYLE_NORMAL = Typeface.NORMAL;
    public static final int STYLE_BOLD = Typeface.BOLD;
    public static final int STYLE_ITALIC = Typeface.ITALIC;

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }
}
