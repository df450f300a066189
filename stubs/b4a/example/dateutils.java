/*
 * Replaces the DateUtils code module (b4a.example.dateutils), written from its callers in this app:
 * the _period type (the app sets only its minutes) and _addperiod, which adds a period to a time in
 * ticks with java.util.Calendar in the device's time zone.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	public static class _period {
		public int Minutes;
	}

	public static String _process_globals() {
		return "";
	}

	/** The time in ticks plus the period. */
	public static long _addperiod(BA _ba, long _ticks, _period _p) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_ticks);
		c.add(Calendar.MINUTE, _p.Minutes);
		return c.getTimeInMillis();
	}
}
