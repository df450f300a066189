/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.AbsObjectWrapper), written from its
 * callers: the base of every wrapper, and ConvertToWrapper, which puts an object into a wrapper.
 */
package anywheresoftware.b4a;

/**
 * Holds one wrapped object: getObject throws until setObject has given one, ConvertToWrapper
 * unwraps a wrapper passed as the object, and equality, hashing and text follow the wrapped
 * object.
 */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static <W extends ObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        ((ObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        return object == null ? o == null : object.equals(o);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
