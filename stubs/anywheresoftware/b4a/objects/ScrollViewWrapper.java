/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ScrollViewWrapper), written from
 * its callers: an android.widget.ScrollView holding one panel (a BALayout as wide as the scroll view
 * and as high as its own height), with the ScrollChanged event.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    /** A scroll view whose inner panel is innerHeight pixels high. */
    public static ScrollView create(Context context, int innerHeight) {
        ScrollView sv = new ScrollView(context);
        BALayout panel = new InnerPanel(context);
        sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    /**
     * The inner panel. A scroll view measures its child with no height limit, so the panel takes
     * the height of its layout params.
     */
    static class InnerPanel extends BALayout {
        InnerPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height >= 0)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Raises eventName_scrollchanged(position) when the module has that sub. */
    public static void setEvents(final ScrollView sv, final BA ba, String eventName) {
        ViewWrapper.setEvents(sv, ba, eventName);
        final String sub = eventSub(ba, eventName, "_scrollchanged");
        if (sub == null)
            return;
        sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != oldScrollY)
                    ba.raiseEvent2(v, false, sub, false, scrollY);
            }
        });
    }

    /** The panel inside the scroll view. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }

    /** Scrolls to this vertical position at once. */
    public void ScrollToNow(int position) {
        getObject().scrollTo(0, position);
    }

    /** Scrolls to the bottom (true) or the top (false). */
    public void FullScroll(boolean bottom) {
        getObject().fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
    }
}
