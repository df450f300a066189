/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.constants.Gravity), written
 * from its callers in this app: the gravity values of android.view.Gravity.
 */
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER;
    public static final int LEFT = android.view.Gravity.LEFT;
}
