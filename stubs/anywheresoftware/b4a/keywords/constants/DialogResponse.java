/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.constants.DialogResponse),
 * written from its callers in this app: the button of a message box that was pressed. The values
 * are those of DialogInterface, which Common.Msgbox2Async passes on.
 */
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
