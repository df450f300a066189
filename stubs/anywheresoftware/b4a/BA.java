/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.BA), written from its callers in this
 * app: the event dispatch of a module (its static _subs), resumable subs and the value conversions
 * the generated code calls.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static String packageName;

    /** State that a module's process BA shares with its activity BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /**
     * Subs parked by Wait For: the module (its process BA) whose events they wait for, the event
     * (lower case), the sender waited for (or null) and the sub.
     */
    static class Waiter {
        final BA module;
        final String event;
        final Object sender;
        final ResumableSub rs;
        Waiter(BA module, String event, Object sender, ResumableSub rs) {
            this.module = module;
            this.event = event;
            this.sender = sender;
            this.rs = rs;
        }
    }
    static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
    static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public final Context context;
    public final BALayout vg;
    public final BA processBA;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Activity activity;
    /** Set by the starter service; nothing here reads it. */
    public Service service;
    private boolean activityPaused;
    private final ArrayList<Runnable> heldWhilePaused = new ArrayList<Runnable>();
    private Object sender;
    private final HashMap<Integer, IOnActivityResult> resultHandlers = new HashMap<Integer, IOnActivityResult>();
    private static int lastRequestCode = 1000;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (context != null && applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            packageName = applicationContext.getPackageName();
        }
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (context instanceof Activity) {
            activity = (Activity) context;
            activities.add(new WeakReference<Activity>(activity));
        }
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
    }

    /** Maps each static method "_name" of the module class to the sub "name". */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public BA processBA() {
        return processBA == null ? this : processBA;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** No hooks are registered in this app. */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
        if (!value && processBA == null && !heldWhilePaused.isEmpty()) {
            for (Runnable r : heldWhilePaused)
                handler.post(r);
            heldWhilePaused.clear();
        }
    }

    /** Runs r now, or once the activity is resumed when it is paused. */
    public void runWhenResumed(Runnable r) {
        BA base = processBA();
        if (base.activityPaused)
            base.heldWhilePaused.add(r);
        else
            r.run();
    }

    /** The activity BA of this module while its activity is current, else this BA. */
    public BA getActivityBA() {
        WeakReference<BA> w = sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? this : a;
    }

    public Object getSender() {
        return processBA().sender;
    }

    public void raiseEvent(Object sender, String event, Object... params) {
        raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes the resumable sub that waits for this event (and sender) or else calls the sub of
     * that name. Returns the sub's result, or null when there is none.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        event = event.toLowerCase(cul);
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
                Waiter w = it.next();
                if (w.module == processBA() && w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                    it.remove();
                    BA base = processBA();
                    Object old = base.sender;
                    base.sender = sender;
                    try {
                        w.rs.resume(base, params);
                    } catch (ProcessEnded e) {
                        // the app ended its process (ExitApplication)
                    } catch (Exception e) {
                        throw rethrow(e);
                    } finally {
                        base.sender = old;
                    }
                    return null;
                }
            }
        }
        if (htSubs == null)
            return null;
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        BA base = processBA();
        Object old = base.sender;
        base.sender = sender;
        try {
            Object[] args = params == null ? new Object[0] : params;
            if (m.getParameterTypes().length != args.length)
                args = java.util.Arrays.copyOf(args, m.getParameterTypes().length);
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof ProcessEnded)
                return null;
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            base.sender = old;
        }
    }

    /** Thrown by ExitApplication so that none of the app's code after it runs; the event dispatch ends there. */
    public static class ProcessEnded extends Error {
        public ProcessEnded() {
            super("ExitApplication");
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        return new RuntimeException(t);
    }

    /** Raises the event from a message posted to the main looper. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event,
            boolean throwErrorIfMissingSub, final Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Parks a resumable sub until the event is raised in ba's module (by that sender when one is given). */
    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        synchronized (waiters) {
            waiters.add(new Waiter(ba.processBA(), event.toLowerCase(cul), sender, rs));
        }
    }

    /** Finishes every activity of the app that is still open. */
    public static void finishActivities() {
        for (WeakReference<Activity> w : activities) {
            Activity a = w.get();
            if (a != null && !a.isFinishing())
                a.finish();
        }
        activities.clear();
    }

    /** Starts an activity for its result; the result goes back to the handler given. */
    public void startActivityForResult(IOnActivityResult iOnResult, Intent intent) {
        BA base = processBA();
        Activity a = getActivityBA().activity;
        if (a == null)
            a = activity;
        int code = ++lastRequestCode;
        base.resultHandlers.put(code, iOnResult);
        a.startActivityForResult(intent, code);
    }

    /** Hands the result over now, or once the activity is resumed when it comes while it is paused (as Android
     *  delivers it, before onResume). */
    public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        final IOnActivityResult r = processBA().resultHandlers.remove(requestCode);
        if (r != null)
            runWhenResumed(new Runnable() {
                public void run() {
                    r.ResultArrived(resultCode, intent);
                }
            });
    }

    /** What a For Each loop walks over. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A sub that can wait: resume runs its state machine from the saved state. */
    public abstract static class ResumableSub {
        public int state;
        /** The sub that waits for this one's Complete, and its BA. */
        public ResumableSub waiting;
        public BA waitingBA;
        /** The value returned before any sub waited for it. */
        public Object[] resultValue;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static void LogInfo(String s) {
        android.util.Log.i("B4A", s);
    }

    /** This app never runs in the designer's shell. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return parseBoolean(String.valueOf(o));
    }

    public static boolean parseBoolean(String s) {
        if ("true".equalsIgnoreCase(s))
            return true;
        if ("false".equalsIgnoreCase(s))
            return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    /** The index of the first case equal to o (numbers compared as doubles), else -1. */
    public static int switchObjectToInt(Object o, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (o instanceof Number && c instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) c).doubleValue())
                    return i;
            } else if (o == null ? c == null : o.equals(c)) {
                return i;
            }
        }
        return -1;
    }

    /** "[field=value, ...]" of a type's public fields. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(f.getName());
            }
        }
        return sb.append(']').toString();
    }
}
