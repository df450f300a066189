/*
 * Replaces the DateUtils code module (b4a.example.dateutils), written from its callers in this app:
 * the _period type and _addperiod, which adds a period to a time in ticks with java.util.Calendar
 * in the device's time zone.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;
		public int Hours;
		public int Minutes;
		public int Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = 0;
			Months = 0;
			Days = 0;
			Hours = 0;
			Minutes = 0;
			Seconds = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static String _process_globals() {
		return "";
	}

	/** The time in ticks plus the period, larger units first. */
	public static long _addperiod(BA _ba, long _ticks, _period _p) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_ticks);
		c.add(Calendar.YEAR, _p.Years);
		c.add(Calendar.MONTH, _p.Months);
		c.add(Calendar.DAY_OF_MONTH, _p.Days);
		c.add(Calendar.HOUR_OF_DAY, _p.Hours);
		c.add(Calendar.MINUTE, _p.Minutes);
		c.add(Calendar.SECOND, _p.Seconds);
		return c.getTimeInMillis();
	}
}
