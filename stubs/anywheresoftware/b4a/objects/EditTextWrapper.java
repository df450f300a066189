/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.EditTextWrapper), written from
 * its callers: an EditText made in code or by a layout, with its TextChanged and EnterPressed
 * events.
 */
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    /** Digits only. */
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    public void Initialize(BA ba, String eventName) {
        EditText et = new EditText(ba.context);
        setObject(et);
        setEvents(et, ba, eventName);
    }

    /**
     * Wires the click events and, when the module has the subs, eventName_textchanged(old, new)
     * after each change of the text (not when it is set again to what it was) and
     * eventName_enterpressed when the enter or action key is pressed.
     */
    public static void setEvents(final EditText et, final BA ba, String eventName) {
        ViewWrapper.setEvents(et, ba, eventName);
        final String textChanged = eventSub(ba, eventName, "_textchanged");
        if (textChanged != null) {
            et.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    String now = s.toString();
                    if (!now.equals(old))
                        ba.raiseEvent2(et, false, textChanged, false, old, now);
                }
            });
        }
        final String enterPressed = eventSub(ba, eventName, "_enterpressed");
        if (enterPressed != null) {
            et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                        return false;
                    ba.raiseEvent2(et, false, enterPressed, false);
                    return false;
                }
            });
        }
    }

    public int getInputType() {
        return getObject().getInputType();
    }

    public void setInputType(int inputType) {
        getObject().setInputType(inputType);
    }

    public int getSelectionStart() {
        return getObject().getSelectionStart();
    }

    /** Puts the cursor at this place in the text. */
    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
