/*
 * Replaces the Accessibility library (anywheresoftware.b4a.objects.Accessibility), written from its
 * callers in this app: the font scale the user chose in the system settings.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {

    public static float GetUserFontScale() {
        return BA.applicationContext.getResources().getConfiguration().fontScale;
    }
}
