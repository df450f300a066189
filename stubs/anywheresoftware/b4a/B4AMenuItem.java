/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.B4AMenuItem), written from its
 * callers: one options-menu item of an activity module. The activities only read these fields (the
 * app adds no menu items), so the class has no constructor of its own.
 */
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
