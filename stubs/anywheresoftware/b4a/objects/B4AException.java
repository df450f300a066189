/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.B4AException), written from
 * its callers: the type of the error parameter of the starter's Application_Error, which reads
 * nothing from it.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
