/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ViewWrapper), written from its
 * callers in this app and its designer scripts: the base wrapper of every view. Its place and size
 * are the view's layout params in pixels; it also holds the wiring of the click events.
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset by the activities when they are created; nothing here reads it. */
    public static int lastId;

    /** The sub eventName + suffix (lower case) when the module has it, else null. */
    static String eventSub(BA ba, String eventName, String suffix) {
        if (ba == null || eventName == null || eventName.length() == 0)
            return null;
        String sub = eventName.toLowerCase(BA.cul) + suffix;
        return ba.subExists(sub) ? sub : null;
    }

    /**
     * Sets the click and long-click listeners that raise eventName_click and eventName_longclick on
     * the ba, with the view as sender. A listener is set only when the module has that sub.
     */
    public static void setEvents(final View view, final BA ba, String eventName) {
        final String click = eventSub(ba, eventName, "_click");
        if (click != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent2(v, false, click, false);
                }
            });
        }
        final String longClick = eventSub(ba, eventName, "_longclick");
        if (longClick != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent2(v, false, longClick, false);
                    return true;
                }
            });
        }
    }

    // ---- place and size, in pixels ------------------------------------------------------
    /** The view's layout params; a view not yet added gets new ones. */
    private ViewGroup.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) lp).left;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return getObject().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).left = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return getObject().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).top = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        getObject().setLayoutParams(lp);
    }

    public int getWidth() {
        return widthOf(getObject());
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return heightOf(getObject());
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /**
     * The width in the layout params; for a view that fills its parent, its laid-out width or else
     * the inner width of the parent.
     */
    static int widthOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.width >= 0)
            return lp.width;
        if (v.getWidth() > 0 || lp == null)
            return v.getWidth();
        ViewParent p = v.getParent();
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && p instanceof View)
            return widthOf((View) p) - ((View) p).getPaddingLeft() - ((View) p).getPaddingRight();
        return v.getWidth();
    }

    static int heightOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height >= 0)
            return lp.height;
        if (v.getHeight() > 0 || lp == null)
            return v.getHeight();
        ViewParent p = v.getParent();
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && p instanceof View)
            return heightOf((View) p) - ((View) p).getPaddingTop() - ((View) p).getPaddingBottom();
        return v.getHeight();
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
            b.left = left;
            b.top = top;
            b.width = width;
            b.height = height;
            getObject().setLayoutParams(b);
        } else {
            getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        }
    }

    // ---- state ----------------------------------------------------------------------------
    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** A solid background of this colour. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    /** Takes the view off its parent. */
    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }
}
