/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.constants.KeyCodes), written
 * from its callers in this app: the key codes of android.view.KeyEvent.
 */
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
