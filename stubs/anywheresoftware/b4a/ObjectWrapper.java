/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.ObjectWrapper), written from its
 * callers: a wrapper that holds one object.
 */
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T object);
}
