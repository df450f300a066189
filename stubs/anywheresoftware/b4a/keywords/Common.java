/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.Common), written from its
 * callers: the keywords that the generated code calls (constants, maths, message boxes, starting
 * activities, Wait For and Sleep, sizes, bitmaps and the keyword objects File, DateTime...).
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final Regex Regex = null;
    public static final Bit Bit = null;
    public static final Colors Colors = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    private static final Random random = new Random();

    // ---- maths and text -------------------------------------------------------------------
    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double a) {
        return Math.abs(a);
    }

    public static double Floor(double a) {
        return Math.floor(a);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return !s.trim().isEmpty() && !s.trim().endsWith("d") && !s.trim().endsWith("f")
                    && !s.trim().endsWith("D") && !s.trim().endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /** A map of the keys and values that alternate in the array. */
    public static Map createMap(Object[] data) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < data.length; i += 2)
            m.Put(data[i], data[i + 1]);
        return m;
    }

    // ---- sizes ----------------------------------------------------------------------------
    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() * percentage / 100f
                : ba.context.getResources().getDisplayMetrics().widthPixels * percentage / 100f);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() * percentage / 100f
                : ba.context.getResources().getDisplayMetrics().heightPixels * percentage / 100f);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.of(ba.context.getResources().getDisplayMetrics());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
        try {
            bw.setObject(BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
        return bw;
    }

    // ---- events and subs ------------------------------------------------------------------
    /** The object that raised the event now being handled. */
    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    /** Parks the resumable sub until the event is raised (by the sender, when one is given). */
    public static void WaitFor(String eventName, BA ba, BA.ResumableSub rs, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper) {
            BA.ResumableSub awaited = ((ResumableSubWrapper) senderFilter).getObject();
            awaited.waiting = rs;
            awaited.waitingBA = ba;
            if (awaited.resultValue != null)
                ReturnFromResumableSub(awaited, awaited.resultValue[0]);
            return;
        }
        BA.waitFor(eventName, ba, rs, senderFilter);
    }

    /** Resumes the sub after the delay, from the main looper. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        resume(ba, rs, null, Math.max(0, milliseconds));
    }

    /** Resumes the sub after the delay, or once its activity is resumed when it is paused then. */
    private static void resume(final BA ba, final BA.ResumableSub rs, final Object[] result, long delay) {
        final Runnable run = new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, result);
                } catch (BA.ProcessEnded e) {
                    // the app ended its process (ExitApplication)
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba == null)
                    run.run();
                else
                    ba.runWhenResumed(run);
            }
        }, delay);
    }

    /** Hands the value to the sub that waits for this one's Complete, now or once it waits. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.resultValue = new Object[] { value };
        if (rs.waiting != null) {
            BA.ResumableSub waiting = rs.waiting;
            rs.waiting = null;
            rs.resultValue = null;
            resume(rs.waitingBA, waiting, new Object[] { value }, 0);
        }
    }

    /** What a resumable sub returns to its caller: the sub itself, to Wait For its Complete. */
    public static class ResumableSubWrapper extends anywheresoftware.b4a.AbsObjectWrapper<BA.ResumableSub> {
    }

    /** Calls a sub of another module (its class given by getObject()) and returns its result. */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getName().equalsIgnoreCase("_" + sub)
                    && m.getParameterTypes().length == 0) {
                m.setAccessible(true);
                try {
                    return m.invoke(null);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof Exception)
                        throw (Exception) e.getCause();
                    throw e;
                }
            }
        }
        throw new RuntimeException("Sub " + sub + " was not found.");
    }

    // ---- activities -----------------------------------------------------------------------
    /** Starts the activity module (its class, as its getObject() gives it). */
    public static void StartActivity(BA ba, Object activity) {
        Context from = ba.getActivityBA().activity != null ? ba.getActivityBA().activity : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else if (activity instanceof anywheresoftware.b4a.ObjectWrapper)
            i = (Intent) ((anywheresoftware.b4a.ObjectWrapper<?>) activity).getObject();
        else
            i = new Intent(from, (Class<?>) activity);
        if (!(from instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(i);
    }

    /** Finishes the app's activities and ends its process: as on a device, none of the caller's code runs after it. */
    public static void ExitApplication() {
        BA.finishActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        throw new BA.ProcessEnded();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // ---- message boxes --------------------------------------------------------------------
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, false);
    }

    /** An AlertDialog whose buttons raise msgbox_result with DialogResponse's value. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity a = ba.getActivityBA().activity;
        AlertDialog.Builder b = new AlertDialog.Builder(a);
        b.setTitle(title).setMessage(message).setCancelable(cancelable);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(a.getResources(), icon.getObject()));
        final AlertDialog[] dialog = new AlertDialog[1];
        final boolean[] answered = new boolean[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answered[0] = true;
                ba.raiseEventFromUI(dialog[0], "msgbox_result", which);
            }
        };
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        // Back or a tap outside (when cancelable) answers CANCEL; a dialog closed by its activity's
        // pause (Msgbox.dismiss) gives no answer, so the sub waiting for it is not run while paused.
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                if (!answered[0]) {
                    answered[0] = true;
                    ba.raiseEventFromUI(dialog[0], "msgbox_result",
                            anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
                }
            }
        });
        dialog[0] = b.create();
        dialog[0].show();
        Msgbox.shown(dialog[0]);
        return dialog[0];
    }

    // ---- the application ------------------------------------------------------------------
    public static class Application {
        private static PackageInfo info() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public static int getVersionCode() {
            return info().versionCode;
        }

        public static String getVersionName() {
            return info().versionName;
        }
    }
}
