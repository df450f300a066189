/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ActivityWrapper), written from
 * its callers: the wrapper of an activity's BALayout, which layouts are loaded into.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** Nothing to do: this app does not run in the designer's shell. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    /** Loads the layout file into the activity. */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.LoadLayout(layoutName, ba, getObject());
    }

    /** Closes the activity. */
    public void Finish() {
        if (ba.activity != null)
            ba.activity.finish();
    }
}
