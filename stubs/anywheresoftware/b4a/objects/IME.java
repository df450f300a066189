/*
 * Replaces the IME library (anywheresoftware.b4a.objects.IME), written from its callers in this app:
 * it hides the soft keyboard of the current activity.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    /** The module has no IME event subs, so the event name is not kept. */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.activity != null ? ba.activity : ba.getActivityBA().activity;
        if (a == null)
            return;
        View v = a.getCurrentFocus();
        if (v == null)
            v = a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
