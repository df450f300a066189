/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.PanelWrapper), written from its
 * callers: a panel is a BALayout that holds views at absolute places, with a Touch event.
 */
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<BALayout> {

    public void Initialize(BA ba, String eventName) {
        BALayout panel = new BALayout(ba.context);
        setObject(panel);
        setEvents(panel, ba, eventName);
    }

    /**
     * Wires the click events and eventName_touch(action, x, y) when the module has a touch sub that
     * takes those three values.
     */
    public static void setEvents(final BALayout panel, final BA ba, String eventName) {
        ViewWrapper.setEvents(panel, ba, eventName);
        final String sub = eventSub(ba, eventName, "_touch");
        if (sub == null || ba.htSubs.get(sub).getParameterTypes().length != 3)
            return;
        panel.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                ba.raiseEvent2(v, false, sub, false, event.getActionMasked(), event.getX(), event.getY());
                return true;
            }
        });
    }

    /** Adds the view at this place and size, in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Loads the layout file into this panel. */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.LoadLayout(layoutName, ba, getObject());
    }
}
