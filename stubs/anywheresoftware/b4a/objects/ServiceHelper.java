/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.ServiceHelper), written from
 * its callers: the first activity starts the starter service, and the activity's layout wait runs
 * once the starter's service_create has run.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    /** The starter makes one; nothing is read from it. */
    public ServiceHelper(Service service) {
    }

    /** Nothing to set up before the starter's first create. */
    public static void init() {
    }

    public static class StarterHelper {
        /** True once the starter's service_create has run in this process. */
        static boolean starterCreated;
        static final ArrayList<Runnable> waitForStarter = new ArrayList<Runnable>();

        /**
         * True when the starter already runs, so the caller may go on; otherwise the starter
         * service is started and the runnable is kept until its service_create has run.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean b) {
            if (starterCreated)
                return true;
            waitForStarter.add(runnable);
            if (waitForStarter.size() == 1) {
                try {
                    Class<?> starter = Class.forName(activity.getPackageName() + ".starter");
                    activity.startService(new Intent(activity, starter));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            return false;
        }

        /** Runs the activities' waiting layouts; false when nothing started the service. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            boolean any = !waitForStarter.isEmpty();
            for (Runnable r : new ArrayList<Runnable>(waitForStarter))
                BA.handler.post(r);
            waitForStarter.clear();
            return any;
        }

        /** The service is created before it is started here, so the start runs at once. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        /** Runs the starter's deferred create and start from the main looper. */
        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        /** Called by that runnable once it has run: nothing is kept, so nothing to remove. */
        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean b, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
