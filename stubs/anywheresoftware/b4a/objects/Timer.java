/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.Timer), written from its callers:
 * while enabled, it raises eventName_tick on the main looper every interval milliseconds.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String sub;
    private long interval;
    private boolean enabled;
    private Runnable ticker;

    /** The timer starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.sub = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public void setEnabled(boolean value) {
        if (value == enabled || ba == null)
            return;
        if (value) {
            if (interval <= 0)
                throw new IllegalStateException("Interval must be larger than 0.");
            enabled = true;
            schedule();
        } else {
            enabled = false;
            if (ticker != null)
                BA.handler.removeCallbacks(ticker);
            ticker = null;
        }
    }

    public long getInterval() {
        return interval;
    }

    private void schedule() {
        final Timer timer = this;
        ticker = new Runnable() {
            public void run() {
                if (ticker != this || !enabled)
                    return;
                BA.handler.postDelayed(this, interval);
                ba.raiseEvent2(timer, false, sub, false);
            }
        };
        BA.handler.postDelayed(ticker, interval);
    }
}
