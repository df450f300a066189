/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ButtonWrapper), written from its
 * callers: an android.widget.Button made in code or by a layout.
 */
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {

    /** Makes the button (text shown as given, not in capitals) and wires its click events. */
    public void Initialize(BA ba, String eventName) {
        Button b = new Button(ba.context);
        b.setAllCaps(false);
        setObject(b);
        setEvents(b, ba, eventName);
    }
}
