/*
 * Replaces the Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection), written from
 * its callers in this app: fields and methods reached by name on Target or on a named class, and a
 * touch listener that raises a sub of the module.
 */
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that GetField and the RunMethod calls work on. */
    public Object Target;

    /** The class of a type name; "java.lang.int" and the like name the primitive types. */
    static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": case "int": return int.class;
            case "java.lang.boolean": case "boolean": return boolean.class;
            case "java.lang.float": case "float": return float.class;
            case "java.lang.double": case "double": return double.class;
            case "java.lang.long": case "long": return long.class;
            case "java.lang.short": case "short": return short.class;
            case "java.lang.byte": case "byte": return byte.class;
            case "java.lang.char": case "char": return char.class;
            default: return Class.forName(name);
        }
    }

    private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        try {
            return c.getField(name);
        } catch (NoSuchFieldException e) {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                try {
                    Field f = k.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw e;
        }
    }

    private static Method findMethod(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            return c.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                try {
                    Method m = k.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                }
            }
            throw e;
        }
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (IllegalAccessException e) {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw e;
        }
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return findField(Class.forName(className), field).get(null);
    }

    public Object GetField(String field) throws Exception {
        return findField(Target.getClass(), field).get(Target);
    }

    public Object GetContext(BA ba) {
        return ba.context;
    }

    /** The module's current activity. */
    public Object GetActivity(BA ba) {
        BA a = ba.getActivityBA();
        return a.activity != null ? a.activity : ba.activity;
    }

    /** Calls a one-argument method of Target; the argument is given as text and converted to the type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = typeOf(type);
        return invoke(findMethod(Target.getClass(), method, new Class<?>[] { t }), Target,
                new Object[] { fromString(arg, t) });
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object fromString(String s, Class<?> t) {
        if (t == String.class || t == CharSequence.class || t == Object.class)
            return s;
        if (t == int.class || t == Integer.class)
            return (int) Double.parseDouble(s);
        if (t == long.class || t == Long.class)
            return (long) Double.parseDouble(s);
        if (t == short.class || t == Short.class)
            return (short) Double.parseDouble(s);
        if (t == byte.class || t == Byte.class)
            return (byte) Double.parseDouble(s);
        if (t == float.class || t == Float.class)
            return Float.parseFloat(s);
        if (t == double.class || t == Double.class)
            return Double.parseDouble(s);
        if (t == boolean.class || t == Boolean.class)
            return BA.parseBoolean(s);
        if (t == char.class || t == Character.class)
            return s.charAt(0);
        if (t.isEnum())
            return Enum.valueOf((Class<? extends Enum>) t, s);
        throw new IllegalArgumentException("Cannot convert text to " + t.getName());
    }

    /** Calls a method of Target with the given arguments and parameter type names. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return invoke(findMethod(Target.getClass(), method, typesOf(types)), Target, args);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return invoke(findMethod(Class.forName(className), method, typesOf(types)), null, args);
    }

    private static Class<?>[] typesOf(String[] types) throws ClassNotFoundException {
        if (types == null)
            return new Class<?>[0];
        Class<?>[] c = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            c[i] = typeOf(types[i]);
        return c;
    }

    /**
     * Target (a view) raises the sub on each touch with (view tag, action, x, y, MotionEvent); the
     * sub's boolean answer says whether the touch was consumed.
     */
    public void SetOnTouchListener(final BA ba, final String subName) {
        final String sub = subName.toLowerCase(BA.cul);
        ((View) Target).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Object r = ba.raiseEvent2(v, false, sub, false,
                        new Object[] { v.getTag(), event.getAction(), event.getX(), event.getY(), event });
                return r instanceof Boolean && (Boolean) r;
            }
        });
    }
}
