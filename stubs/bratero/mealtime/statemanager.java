/*
 * Replaces the StateManager code module (bratero.mealtime.statemanager), written from its callers in
 * this app: string settings by key ("" for a key never set), kept in memory and saved to
 * "settings.properties" in the app's internal folder, from where they are read back on first use
 * after the process starts again.
 */
package bratero.mealtime;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class statemanager {
	private static final String _settingsfilename = "settings.properties";
	/** The settings in memory, null until first used; the file they were read from. */
	private static Properties _settings = null;
	private static File _loadedfrom = null;

	public static String _process_globals() {
		return "";
	}

	private static File _settingsfile(BA _ba) {
		android.content.Context c = _ba != null && _ba.context != null ? _ba.context : BA.applicationContext;
		return new File(c.getFilesDir(), _settingsfilename);
	}

	/** Reads the settings file when the settings are not in memory (or belong to another folder). */
	private static Properties _load(BA _ba) {
		File f = _settingsfile(_ba);
		if (_settings == null || !f.equals(_loadedfrom)) {
			Properties p = new Properties();
			if (f.exists()) {
				try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
					p.load(r);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
			_settings = p;
			_loadedfrom = f;
		}
		return _settings;
	}

	public static synchronized String _getsetting(BA _ba, String _key) {
		return _load(_ba).getProperty(_key, "");
	}

	public static synchronized String _setsetting(BA _ba, String _key, String _value) {
		_load(_ba).setProperty(_key, _value == null ? "" : _value);
		return "";
	}

	/** Writes all settings to the file (through a temporary file, so a failed write keeps the old one). */
	public static synchronized String _savesettings(BA _ba) {
		Properties p = _load(_ba);
		File f = _settingsfile(_ba);
		File tmp = new File(f.getPath() + ".tmp");
		try {
			try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
				p.store(w, null);
			}
			if (!tmp.renameTo(f))
				throw new IOException("Cannot replace " + f);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return "";
	}
}
