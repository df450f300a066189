/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ImageViewWrapper), written from
 * its callers: an ImageView whose bitmap fills the view.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    /** An image view that stretches its bitmap over the whole view. */
    public static ImageView create(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }
}
