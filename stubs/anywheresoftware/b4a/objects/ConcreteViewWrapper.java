/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ConcreteViewWrapper), written
 * from its callers: a wrapper around any view, put on a view with ConvertToWrapper.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
