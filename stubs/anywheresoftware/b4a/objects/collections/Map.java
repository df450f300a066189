/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.collections.Map), written from
 * its callers in this app: a wrapper of a LinkedHashMap, so keys keep the order they were put in
 * and can be read by position. Keys are compared with Java's equals; every caller puts and looks
 * up keys of one type (ints, or strings).
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
    /** Starts a new, empty map. */
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    /** Sets the value of the key; a new key goes at the end, an existing one keeps its place. */
    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        LinkedHashMap<Object, Object> m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return at(getObject().keySet().iterator(), index);
    }

    public Object GetValueAt(int index) {
        return at(getObject().values().iterator(), index);
    }

    private Object at(Iterator<Object> it, int index) {
        if (index < 0 || index >= getSize())
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getSize());
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    /** The keys in order, as a list (a copy). */
    public List Keys() {
        List l = new List();
        l.setObject(new ArrayList<Object>(getObject().keySet()));
        return l;
    }
}
