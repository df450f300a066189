/*
 * Replaces the JavaObject library (anywheresoftware.b4j.object.JavaObject), written from its callers
 * in this app: it calls methods, constructors and fields of any Java object or class by name, and
 * makes interface proxies whose calls raise "<event>_event" subs.
 */
package anywheresoftware.b4j.object;

import android.content.Context;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps any object or class and reaches its members by name through reflection: RunMethod and
 * GetField look for public members first, try static ones when a class is wrapped, and GetField
 * falls back to private fields of the class and its superclasses. The constructor or method used
 * is the first public one with the right parameter count whose parameters take the arguments,
 * first by exact boxed type and then by any Number for a numeric parameter; convert then changes
 * those numbers to the parameter's type. Exceptions thrown by the called code reach the caller
 * without the reflection wrapper. CreateEvent's proxy answers equals, hashCode and toString
 * itself; on the main thread it returns the sub's result, while off it the event is posted and
 * defaultReturn comes back at once, or null for void methods.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the class itself, so RunMethod calls its static methods and GetField reads its static fields. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Wraps the module's current activity, or else the application context. */
    public JavaObject InitializeContext(BA ba) {
        BA a = ba.getActivityBA();
        Context c = a.activity != null ? a.activity : ba.activity;
        if (c == null)
            c = BA.applicationContext != null ? BA.applicationContext : ba.context.getApplicationContext();
        setObject(c);
        return this;
    }

    /** Wraps a new instance made by the constructor that fits the arguments. */
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Constructor<?> best = (Constructor<?>) choose(Arrays.asList(Class.forName(className).getConstructors()), a);
        if (best == null)
            throw new RuntimeException("No constructor of " + className + " fits the arguments.");
        try {
            setObject(best.newInstance(convert(best.getParameterTypes(), a)));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Method m = null;
        boolean isStatic = false;
        if (target instanceof Class) {
            m = (Method) choose(methodsNamed(((Class<?>) target).getMethods(), method, true), a);
            isStatic = m != null;
        }
        if (m == null)
            m = (Method) choose(methodsNamed(target.getClass().getMethods(), method, false), a);
        if (m == null)
            throw new RuntimeException("Method not found: " + method + " (" + a.length + " arguments) in "
                    + (target instanceof Class ? ((Class<?>) target).getName() : target.getClass().getName()));
        Object[] values = convert(m.getParameterTypes(), a);
        Object on = isStatic ? null : target;
        try {
            try {
                return m.invoke(on, values);
            } catch (IllegalAccessException e) {
                m.setAccessible(true);
                return m.invoke(on, values);
            }
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    /** A field of the wrapped object, or a static field when a class is wrapped. */
    public Object GetField(String field) throws Exception {
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f;
        try {
            f = c.getField(field);
        } catch (NoSuchFieldException e) {
            f = null;
            for (Class<?> k = c; k != null && f == null; k = k.getSuperclass()) {
                try {
                    f = k.getDeclaredField(field);
                    f.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (f == null)
                throw e;
        }
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
    }

    /**
     * A proxy of the interface. Each call of one of its methods raises "<eventName>_event" with the
     * method name and the arguments (Object[]); the sub's answer is returned, or defaultReturn when
     * there is none.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn)
            throws ClassNotFoundException {
        Class<?> iface = Class.forName(interfaceName);
        final String sub = eventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return "JavaObject event proxy (" + sub + ")";
                    }
                }
                Object[] params = new Object[] { method.getName(), args == null ? new Object[0] : args };
                Object r = null;
                if (Looper.myLooper() == Looper.getMainLooper())
                    r = ba.raiseEvent2(proxy, false, sub, false, params);
                else
                    ba.raiseEventFromUI(proxy, sub, params);
                if (method.getReturnType() == void.class)
                    return null;
                return r != null ? r : defaultReturn;
            }
        });
    }

    private static ArrayList<Method> methodsNamed(Method[] all, String name, boolean staticOnly) {
        ArrayList<Method> r = new ArrayList<Method>();
        for (Method m : all)
            if (m.getName().equals(name) && (!staticOnly || Modifier.isStatic(m.getModifiers())))
                r.add(m);
        return r;
    }

    /** The method or constructor whose parameters take the arguments: exact boxing first, then numbers converted. */
    private static Executable choose(List<? extends Executable> list, Object[] args) {
        for (int pass = 0; pass < 2; pass++) {
            for (Executable e : list) {
                Class<?>[] p = e.getParameterTypes();
                if (p.length != args.length)
                    continue;
                boolean ok = true;
                for (int i = 0; i < p.length && ok; i++)
                    ok = fits(p[i], args[i], pass == 1);
                if (ok)
                    return e;
            }
        }
        return null;
    }

    private static Class<?> boxed(Class<?> t) {
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        if (t == char.class) return Character.class;
        return t;
    }

    private static boolean isNumber(Class<?> t) {
        return Number.class.isAssignableFrom(t);
    }

    private static boolean fits(Class<?> param, Object arg, boolean lenient) {
        if (arg == null)
            return !param.isPrimitive();
        Class<?> b = boxed(param);
        if (b.isInstance(arg))
            return true;
        return lenient && isNumber(b) && arg instanceof Number;
    }

    /** Converts numbers to the parameters' numeric types where the types differ. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < r.length; i++) {
            Class<?> b = boxed(types[i]);
            if (r[i] instanceof Number && !b.isInstance(r[i]) && isNumber(b)) {
                Number n = (Number) r[i];
                if (b == Integer.class) r[i] = n.intValue();
                else if (b == Long.class) r[i] = n.longValue();
                else if (b == Double.class) r[i] = n.doubleValue();
                else if (b == Float.class) r[i] = n.floatValue();
                else if (b == Short.class) r[i] = n.shortValue();
                else if (b == Byte.class) r[i] = n.byteValue();
            }
        }
        return r;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception)
            return (Exception) t;
        if (t instanceof Error)
            throw (Error) t;
        return e;
    }
}
