/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.drawable.CanvasWrapper and its
 * BitmapWrapper), written from its callers: the app makes a canvas over a small mutable bitmap only
 * to measure text, which needs no bitmap, and the bitmap wrapper.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Nothing is drawn, so the bitmap is not kept. */
    public void Initialize2(Bitmap bitmap) {
    }

    /** The width in pixels of the text in this typeface, at this size in sp. */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                BA.applicationContext.getResources().getDisplayMetrics()));
        return paint.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** A new blank bitmap of this size in pixels that can be drawn on. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }
}
