package bratero.mealtime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays Android's part for the app under Robolectric: creates main, creates the starter service
 * when the app starts it, starts each activity the app starts (with the intent it sent), finishes
 * those that finish, runs the looper and the clock, and describes the screen.
 */
public class AppHost {
    private static Map<Field, Object> initialStatics;
    final Application app = RuntimeEnvironment.getApplication();
    final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    ServiceController<starter> starterService;
    /** The intents the app sent to other apps (pickers, choosers, email), in order. */
    public final ArrayList<Intent> outside = new ArrayList<>();

    /** Starts the app from its launcher activity, as a new process. */
    public static AppHost start() {
        resetProcess();
        AppHost host = new AppHost();
        host.launch();
        return host;
    }

    void launch() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        stack.add(Robolectric.buildActivity(main.class).setup());
        pump();
    }

    /** Ends the app's process and starts it again; its files stay. */
    public AppHost restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
        }
        stack.clear();
        // the old process's starter service goes with it; the new process creates its own
        starterService = null;
        resetProcess();
        launch();
        return this;
    }

    /** Puts every static field of the app and its runtime back to its value at the start of the process. */
    static void resetProcess() {
        try {
            if (initialStatics == null) {
                initialStatics = new HashMap<>();
                ClassLoader cl = AppHost.class.getClassLoader();
                java.net.URL mainClass = ClassLoader.getSystemClassLoader().getResource("bratero/mealtime/main.class");
                if (mainClass == null) // under exec:java the app is on the context class loader
                    mainClass = Thread.currentThread().getContextClassLoader().getResource("bratero/mealtime/main.class");
                File root = new File(mainClass.toURI()).getParentFile()
                        .getParentFile().getParentFile();
                ArrayList<String> names = new ArrayList<>();
                listClasses(root, "", names);
                for (String n : names) {
                    Class<?> c;
                    try {
                        c = Class.forName(n, true, cl);
                    } catch (Throwable t) {
                        throw new RuntimeException("loading " + n, t);
                    }
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                            continue;
                        f.setAccessible(true);
                        initialStatics.put(f, f.get(null));
                    }
                }
                return;
            }
            for (Map.Entry<Field, Object> e : initialStatics.entrySet()) {
                Field f = e.getKey();
                Object v = f.get(null);
                if (v instanceof Collection)
                    ((Collection<?>) v).clear();
                else if (v instanceof Map)
                    ((Map<?, ?>) v).clear();
                if (!Modifier.isFinal(f.getModifiers()))
                    f.set(null, e.getValue());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void listClasses(File dir, String pkg, ArrayList<String> out) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            if (f.isDirectory())
                listClasses(f, pkg + f.getName() + ".", out);
            else if (f.getName().endsWith(".class") && !pkg.startsWith("bratero.mealtime.R")
                    && !f.getName().startsWith("R.") && !f.getName().startsWith("R$"))
                out.add(pkg + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    /** Runs what is due now and answers the app's starts and finishes until nothing changes. */
    public AppHost pump() {
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null
                    && service.getComponent().getClassName().equals(starter.class.getName())) {
                if (starterService == null) {
                    starterService = Robolectric.buildService(starter.class, service).create();
                }
                starterService.startCommand(0, 0);
                changed = true;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                startActivity(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    boolean top = i == stack.size() - 1;
                    (pausedFinishing.remove(c.get()) ? c : c.pause()).stop().destroy();
                    stack.remove(i);
                    if (top && !stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing())
                        stack.get(stack.size() - 1).restart().start().resume();
                    changed = true;
                }
            }
            if (!changed)
                return this;
        }
        return this;
    }

    /** Finishing activities that startActivity has already paused. */
    private final java.util.HashSet<Activity> pausedFinishing = new java.util.HashSet<>();

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        // An intent for another app (a picker, a chooser, an email app) is left to the test: see outside.
        if (intent.getComponent() == null || !intent.getComponent().getClassName().startsWith("bratero.mealtime.")) {
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                Activity top = stack.get(stack.size() - 1).get();
                if (!top.isFinishing())
                    stack.get(stack.size() - 1).pause().stop();
                else if (pausedFinishing.add(top))
                    // As on Android, an activity that finishes as it starts the next one pauses before
                    // the next one is created (its dialogs close then); pump stops and destroys it.
                    stack.get(stack.size() - 1).pause();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the app for a first run and goes on to the main menu: the splash, the quick start, oven units. */
    public static AppHost startAtMainMenu() {
        AppHost host = start();
        host.advance(10000);
        host.current(genhelp.class);
        host.back();
        host.current(ovenunits.class);
        host.click("btnSave");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.advance(1000);
        host.current(mainmenu.class);
        return host;
    }

    /** The view of the activity on top that its module's field _name (lower case) holds. */
    public View view(String name) {
        Activity a = current();
        try {
            Field f = a.getClass().getField("_" + name.toLowerCase(java.util.Locale.US));
            Object w = f.get(a);
            return (View) ((anywheresoftware.b4a.ObjectWrapper<?>) w).getObject();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(a.getClass().getSimpleName() + " has no view " + name);
        }
    }

    /** Clicks the view that the activity's field _name holds. */
    public AppHost click(String name) {
        return click(view(name));
    }

    /** Types text into the EditText that the activity's field _name holds. */
    public AppHost type(String name, String text) {
        ((android.widget.EditText) view(name)).setText(text);
        return pump();
    }

    /** Lets the clock run on by ms, in steps of 100 ms, answering the app on the way. */
    public AppHost advance(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            pump();
        }
        return this;
    }

    /** The activity on top, or null. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> cls) {
        Activity a = current();
        if (!cls.isInstance(a))
            throw new AssertionError("showing " + (a == null ? "nothing" : a.getClass().getSimpleName()) + ", not "
                    + cls.getSimpleName() + "\n" + screen());
        return (T) a;
    }

    /** The dialog on top, when one is showing. */
    public AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Presses a button of the dialog showing (DialogInterface.BUTTON_POSITIVE, ...). */
    public AppHost answer(int which) {
        AlertDialog d = dialog();
        if (d == null)
            throw new AssertionError("no dialog showing\n" + screen());
        d.getButton(which).performClick();
        return pump();
    }

    /** Clicks a view, as a tap, and lets the app answer. */
    public AppHost click(View v) {
        if (!v.performClick() && !(v instanceof android.widget.CompoundButton))
            throw new AssertionError("nothing handles a click on " + v);
        return pump();
    }

    /** Presses and releases Back on the activity on top. */
    public AppHost back() {
        Activity a = current();
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        return pump();
    }

    /** Opens the main menu's drawer with the hamburger and taps the row with that text. */
    public AppHost menu(String item) {
        click("lblHamburgerMenu");
        AdapterView<?> lv = (AdapterView<?>) view("lsvMenuListView");
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (String.valueOf(lv.getAdapter().getItem(i)).equals(item)) {
                lv.performItemClick(null, i, lv.getAdapter().getItemId(i));
                return pump();
            }
        throw new AssertionError("no menu row " + item + "\n" + screen());
    }

    /** The text of the TextView that the activity's field _name holds. */
    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** Taps the first visible text that starts with text (or the nearest view around it that takes taps). */
    public AppHost tapText(String text) {
        View v = findText(current().getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("no visible text " + text + "\n" + screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        return click(v);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text))
            return v;
        if (v instanceof ViewGroup && !(v instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Which activity is showing, the texts of its visible views, and the dialog on top. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("[").append(a == null ? "no activity" : a.getClass().getSimpleName()).append("]\n");
        if (a != null)
            describe(a.getWindow().getDecorView(), sb);
        AlertDialog d = dialog();
        if (d != null) {
            sb.append("  <dialog> ").append(shadowOf(d).getTitle()).append(": ").append(shadowOf(d).getMessage());
            for (int w : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE }) {
                Button b = d.getButton(w);
                if (b != null && b.getVisibility() == View.VISIBLE)
                    sb.append(" [").append(b.getText()).append("]");
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    private static void describe(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0)
                sb.append("  ").append(t.toString().trim().replace("\n", " / ")).append('\n');
        } else if (v instanceof AdapterView) {
            Adapter ad = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; ad != null && i < ad.getCount(); i++)
                sb.append("  - ").append(String.valueOf(ad.getItem(i)).replace("\n", " / ")).append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                describe(g.getChildAt(i), sb);
        }
    }
}
