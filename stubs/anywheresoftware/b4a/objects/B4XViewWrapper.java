/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.B4XViewWrapper), written from
 * its callers: a wrapper around any view, here the activity's layout handed to the drawer.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
}
