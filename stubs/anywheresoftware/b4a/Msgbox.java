/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.Msgbox), written from its callers: the
 * message boxes that are open, closed when their activity pauses.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;

import java.util.ArrayList;

public class Msgbox {
    /** Reset by the activities; nothing here reads it. */
    public static boolean isDismissing;
    static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();

    public static void shown(AlertDialog d) {
        open.add(d);
    }

    /** Closes every open message box; those closed so give no answer (no msgbox_result). */
    public static void dismiss(boolean includeAsync) {
        for (AlertDialog d : new ArrayList<AlertDialog>(open)) {
            if (d.isShowing())
                d.dismiss();
        }
        open.clear();
    }
}
