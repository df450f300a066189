/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.B4AException), written from
 * its callers: the error handed to Application_Error.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
    public String getMessage() {
        return getObject().getMessage();
    }
}
