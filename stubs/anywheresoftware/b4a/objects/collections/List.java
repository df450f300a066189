/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.collections.List), written
 * from its callers in this app: a wrapper of a java.util.List that For Each can walk over.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    /** Starts a new, empty list. */
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    /** Adds every item of the other list at the end. */
    public void AddAll(List other) {
        getObject().addAll(other.getObject());
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts numbers by value and anything else by its text. */
    public void Sort(boolean ascending) {
        Comparator<Object> c = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                if (a instanceof Number && b instanceof Number)
                    return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                return BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
            }
        };
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }

    /** Sorts items of a custom type by the number in one of their fields; equal items keep their order. */
    public void SortType(String fieldName, boolean ascending) throws Exception {
        if (getObject().isEmpty())
            return;
        final java.lang.reflect.Field f = getObject().get(0).getClass().getField(fieldName);
        Comparator<Object> c = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                try {
                    return Double.compare(((Number) f.get(a)).doubleValue(), ((Number) f.get(b)).doubleValue());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }
}
