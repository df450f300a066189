/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.CompoundButtonWrapper and its
 * CheckBoxWrapper and RadioButtonWrapper), written from its callers: check boxes and radio buttons
 * with their CheckedChange event. Radio buttons that share a parent act as one group.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    /**
     * Wires the click events and the listener that raises eventName_checkedchange(checked) when the
     * module has that sub. A radio button that becomes checked unchecks the other radio buttons of
     * its parent, whether or not there is a sub.
     */
    public static void setEvents(final CompoundButton cb, final BA ba, String eventName) {
        ViewWrapper.setEvents(cb, ba, eventName);
        final String sub = eventSub(ba, eventName, "_checkedchange");
        final boolean raise = sub != null;
        final boolean radio = cb instanceof RadioButton;
        if (!raise && !radio)
            return;
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (raise)
                    ba.raiseEvent2(button, false, sub, false, checked);
                if (radio && checked && button.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) button.getParent();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View other = parent.getChildAt(i);
                        if (other != button && other instanceof RadioButton && ((RadioButton) other).isChecked())
                            ((RadioButton) other).setChecked(false);
                    }
                }
            }
        });
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            CheckBox cb = new CheckBox(ba.context);
            setObject(cb);
            setEvents(cb, ba, eventName);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        public void Initialize(BA ba, String eventName) {
            RadioButton rb = new RadioButton(ba.context);
            setObject(rb);
            setEvents(rb, ba, eventName);
        }
    }
}
