/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.LabelWrapper), written from its
 * callers: a TextView made in code or by a layout.
 */
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {

    public void Initialize(BA ba, String eventName) {
        TextView tv = new TextView(ba.context);
        setObject(tv);
        setEvents(tv, ba, eventName);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
