/*
 * Runs the background service that sets up shared app state for the process. On the first creation
 * it builds the process-wide BA runtime, has the main module initialise every module's process
 * globals, and then raises service_create. That event runs _service_create, which initialises co,
 * sorts the device into one of three screen-size classes, writes defaults for any missing setting
 * and loads all settings into static fields. Each static setting field sits next to the key under
 * which its value is stored. _initialisedatabase relies on the folder names, file names and SQL
 * objects that _process_globals sets up.
 */
package bratero.mealtime;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends  Service {
	/**
	 * Receives broadcasts for this service and starts the service again. When a broadcast intent
	 * is present, it is attached as the extra b4a_internal_intent, so it travels with the start
	 * request.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Set to the running instance in onCreate. The static setting methods reach the statemanager
     * module through this field, so they can only work after a creation has happened.
     */
    static starter mostCurrent;
	/**
	 * Process-wide runtime handle, created once and reused by later creations of the service.
	 * Every event, hook and settings call in this class passes it.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public Common __c = null;
	public dateutils _dateutils = null;
public main _main = null;
public ingredientpage _ingredientpage = null;
public mainmenu _mainmenu = null;
public mealpage _mealpage = null;
public statemanager _statemanager = null;
public thesettings _thesettings = null;
public exportimport _exportimport = null;
public userdefcooklist _userdefcooklist = null;
public gettimeline _gettimeline = null;
public genhelp _genhelp = null;
public co _co = null;
public examples _examples = null;
public ovenunits _ovenunits = null;
public upgrade _upgrade = null;
/**
 * _optionon and _optionoff are the string forms in which on/off settings are stored. Each ...key
 * field below names a stored setting, and the field next to it caches that setting's parsed value.
 */
public static String _optionon = "";
public static String _optionoff = "";
public static String _introanimkey = "";
public static boolean _introanimchosen = false;
public static String _marqueekey = "";
public static boolean _marqueeon = false;
public static String _timeformatkey = "";
public static boolean _hour24chosen = false;
public static String _stepborderkey = "";
public static boolean _stepborderchosen = false;
public static String _playalertkey = "";
public static boolean _playalertchosen = false;
public static String _playbeepkey = "";
public static boolean _playbeepchosen = false;
public static String _playnotiffilekey = "";
public static String _playnotiffile = "";
public static String _speakstepskey = "";
public static boolean _speakstepschosen = false;
public static String _texttapkey = "";
public static boolean _allowtappedtext = false;
public static String _tappedstepborderkey = "";
public static boolean _tappedstepshaveborders = false;
public static String _maxnonflexinudgekey = "";
public static int _maxnonflexinudgemins = 0;
public static String _maxflexinudgekey = "";
public static int _maxflexinudgemins = 0;
public static String _maxmealnudgekey = "";
public static int _maxmealnudgemins = 0;
public static String _firstedithintshownkey = "";
public static boolean _firstedithintshown = false;
public static String _appusedkey = "";
public static boolean _appusedbefore = false;
public static String _settingswarningkey = "";
public static boolean _settingswarninggiven = false;
public static String _helpadvicegivenkey = "";
public static boolean _helpadvicegiven = false;
public static String _additadvicegivenkey = "";
public static boolean _additadvicegiven = false;
/**
 * _trialdaysleft comes from the stored expiry date, or is -1 when no expiry date is stored.
 */
public static String _dateexpireskey = "";
public static String _dateexpires = "";
public static int _trialdaysleft = 0;
public static String _oventypekey = "";
public static String _tempunitskey = "";
public static String _weightunitskey = "";
public static String _regnamekey = "";
public static String _regname = "";
public static String _regemailkey = "";
public static String _regemail = "";
public static String _regliccodekey = "";
public static String _regliccode = "";
public static String _regfailtimekey = "";
/**
 * The three IDs hold the parsed stored choices. The start... fields below are the codes 1 to 3
 * that are written as defaults.
 */
public static int _oventypeid = 0;
public static int _tempunitsid = 0;
public static int _weightunitsid = 0;
public static int _startfanoven = 0;
public static int _startelectricoven = 0;
public static int _startnonelectricoven = 0;
public static int _starttempdegc = 0;
public static int _starttempdegf = 0;
public static int _starttempgasmark = 0;
public static int _startweightmetric = 0;
public static int _startweightimpuk = 0;
public static int _startweightimpus = 0;
/**
 * Folder and file names are combined into full paths in _process_globals.
 */
public static String _dbsubfoldername = "";
public static String _dbimportfoldername = "";
public static String _dbbasefile = "";
public static String _dbfile = "";
public static String _dbsafecopy = "";
public static String _dbparentfolder = "";
public static String _dbfolder = "";
public static String _dbimportfolder = "";
public static SQL _sql0 = null;
public static SQL _sql1 = null;
public static RuntimePermissions _rp = null;
/**
 * _screensize takes one of the three codes 0, 1 or 2 defined next to it.
 */
public static short _screensize = 0;
public static short _screen5inch = 0;
public static short _screen7inch = 0;
public static short _screen10inch = 0;
public static String _timelineinprogresskey = "";
public static boolean _timelineinprogress = false;
public static String _timelinemealidkey = "";
public static String _timelinemealkey = "";
public static String _timelineservetimekey = "";
public static String _timelineservetimetickskey = "";
public static String _timelinecombinedkey = "";
public static String _timelinemultioffsetskey = "";
public static String _timelineminconfkey = "";
/**
 * The three timeline min-conf values "0", "1" and "2" are string codes, stored as they are.
 */
public static String _timelinenominconf = "";
public static String _timelineminconfretimeall = "";
public static String _timelineminconfsomefixed = "";
public static String _timelineminconfbetweenkey = "";
public static String _timelineflexmealidkey = "";
public static String _timelinebestbetweennudgekey = "";

    /**
     * Returns the service class, so callers can refer to this module by its class.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime, loads the subs and calls
        // initializeProcessGlobals. Later re-creations skip all of this and keep the existing
        // statics.
        if (processBA == null) {
            processBA = new BA(this, null, null, "bratero.mealtime", "bratero.mealtime.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            // Process globals of all modules are initialised through the main module.
            try {
                // The main class is looked up by package name at runtime, and its static
                // initializeProcessGlobals method is invoked. Any failure, such as a missing class
                // or method, is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods. handleStart later queries that
            // table for service_start.
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper is made on every creation, even when processBA is reused.
        // processBA.service is also pointed at this new instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.starter", processBA, _service,
                    Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to the service_create sub, so all settings are defaulted and read before any
        // start is handled.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // If runWaitForLayouts reports false, the service stops itself right after creation; the
        // log calls this a spontaneous creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The legacy start callback forwards to onStartCommand with zero flags and a zero start
        // id.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When StarterHelper.onStartCommand returns false, the start is queued as a
        // wait-for-layout task instead of running handleStart directly.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            // Start is deferred until the layouts are ready.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    // The deferred path raises service_create again before handling the start, so
                    // settings are reloaded first. The task then removes itself from the wait
                    // queue.
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // START_NOT_STICKY means Android will not recreate the service on its own after killing
        // it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Forwards removal of the app's task to the service_taskremoved event.
        processBA.raiseEvent(null, "service_taskremoved");
    }

    /**
     * Raises service_start only when that sub was found in htSubs. If the sub declares a
     * parameter, the raw intent is first turned into an IntentWrapper through StarterHelper;
     * otherwise the event is raised with no arguments. _service_start below takes one parameter,
     * so it receives the wrapped intent.
     */
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        Method startSub = processBA.htSubs.get("service_start");
        if (startSub != null) {
            if (startSub.getParameterTypes().length > 0) {
                IntentWrapper startingIntent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", startingIntent);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only logs. The service_destroy event is not raised from here.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so onBind returns null.
        return null;
    }

/**
 * An empty return value means external storage is writable. Otherwise the return value is a
 * message for the user; _initialisedatabase relies on this convention.
 */
public static String _checkwritablestorage() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
return "";
 }
return "This app requires external storage, and your device has none.";
}
/**
 * Always returns "".
 */
public static String  _createextdirs() throws Exception{
// Stores the default external directory from RuntimePermissions in co._extappdir.
co._extappdir = _rp.GetSafeDirDefaultExternal("");
return "";
}
/**
 * Builds a report of problems, one line per problem, each line starting with "* " and ending in
 * CRLF. An empty report means _sql0 is open and the version row is in place. For example, with
 * writable storage and the database present only in the assets, the file is copied, opened and
 * versioned, and "" is returned. Needs _process_globals to have run first, because _sql0 and the
 * paths are null or empty until then.
 */
public static String  _initialisedatabase() throws Exception{
String _res = "";
String _nofilemsg = "";
String _dbcmd = "";
// The message names the file, which by default is "mealtime.db".
_nofilemsg = "Database file "+_dbfile+" does not exist.\nThe app will be terminated.";
_res = _checkwritablestorage();
if (_res.equals("")) { 
_res = _createextdirs();
if (!_res.equals("")) { 
_res = "* "+_res+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 }else {
_res = "* "+_res+anywheresoftware.b4a.keywords.Common.CRLF;
 };
// Both subfolders are created under the internal directory before the copy, so the copy target
// folder exists.
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dbparentfolder,_dbsubfoldername);
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dbparentfolder,_dbimportfoldername);
// Copy the bundled database from the assets when it is not yet present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfolder,_dbfile)==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbfile)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbfile,_dbfolder,_dbfile);
 }else {
_res = _res+"* "+_nofilemsg+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 };
// The database must exist in the DB folder after the copy attempt. _sql0 is opened only when it is
// not already initialised, so calling this method again reuses the open connection.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfolder,_dbfile)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_sql0.IsInitialized())) { 
_sql0.Initialize(_dbfolder,_dbfile,anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_res = _res+"* "+_nofilemsg+anywheresoftware.b4a.keywords.Common.CRLF;
 };
// The version row is written only when no problem was recorded, because in any other case _sql0
// may not be open.
if (_res.equals("")) { 
// When GenInfo has no DBVsn record, one is inserted with the version code as IntField, -1 as
// RealField and the version name as TextField. For example, version code 12 with name 1.2 gives
// Values('DBVsn', '12', '-1', '1.2').
if (anywheresoftware.b4a.keywords.Common.Not(co._readgeninfotable(processBA,_sql0,"DBVsn").recFound)) { 
_dbcmd = "Insert into GenInfo (FieldName, IntField, RealField, TextField) Values('DBVsn', '"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"', ";
_dbcmd = _dbcmd+"'-1', ";
_dbcmd = _dbcmd+"'"+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+"')";
_sql0.ExecNonQuery(_dbcmd);
 };
 };
return _res;
}
/**
 * Sets every static field to its start value. The SQL objects and database paths exist only after
 * this has run, so it must come before _initialisedatabase and the settings methods.
 */
public static String  _process_globals() throws Exception{
_optionon = "1";
_optionoff = "0";
_introanimkey = "introanim";
_introanimchosen = anywheresoftware.b4a.keywords.Common.False;
_marqueekey = "marquee";
_marqueeon = anywheresoftware.b4a.keywords.Common.False;
_timeformatkey = "timeformat";
_hour24chosen = anywheresoftware.b4a.keywords.Common.False;
_stepborderkey = "stepborder";
_stepborderchosen = anywheresoftware.b4a.keywords.Common.False;
_playalertkey = "playalert";
_playalertchosen = anywheresoftware.b4a.keywords.Common.False;
_playbeepkey = "playbeep";
_playbeepchosen = anywheresoftware.b4a.keywords.Common.False;
_playnotiffilekey = "playnotiffile";
_playnotiffile = "";
_speakstepskey = "speaksteps";
_speakstepschosen = anywheresoftware.b4a.keywords.Common.False;
_texttapkey = "texttap";
_allowtappedtext = anywheresoftware.b4a.keywords.Common.False;
_tappedstepborderkey = "tappedstepborder";
_tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.False;
_maxnonflexinudgekey = "maxnonflexinudge";
_maxnonflexinudgemins = (int) (0);
_maxflexinudgekey = "maxflexinudge";
_maxflexinudgemins = (int) (0);
_maxmealnudgekey = "maxmealnudge";
_maxmealnudgemins = (int) (0);
_firstedithintshownkey = "firstedithintshown";
_firstedithintshown = anywheresoftware.b4a.keywords.Common.False;
_appusedkey = "appused";
_appusedbefore = anywheresoftware.b4a.keywords.Common.False;
_settingswarningkey = "settingswarning";
_settingswarninggiven = anywheresoftware.b4a.keywords.Common.False;
_helpadvicegivenkey = "helpadvicegiven";
_helpadvicegiven = anywheresoftware.b4a.keywords.Common.False;
_additadvicegivenkey = "additadvicegiven";
_additadvicegiven = anywheresoftware.b4a.keywords.Common.False;
_dateexpireskey = "expiredate";
_dateexpires = "";
_trialdaysleft = (int) (0);
_oventypekey = "oventype";
_oventypeid = (int) (0);
_tempunitskey = "tempunits";
_tempunitsid = (int) (0);
_weightunitskey = "weightunits";
_weightunitsid = (int) (0);
_regnamekey = "regname";
_regname = "";
_regemailkey = "regemail";
_regemail = "";
_regliccodekey = "regliccode";
_regliccode = "";
_regfailtimekey = "regfailtime";
_startfanoven = (int) (1);
_startelectricoven = (int) (2);
_startnonelectricoven = (int) (3);
_starttempdegc = (int) (1);
_starttempdegf = (int) (2);
_starttempgasmark = (int) (3);
_startweightmetric = (int) (1);
_startweightimpuk = (int) (2);
_startweightimpus = (int) (3);
_dbsubfoldername = "DB";
_dbimportfoldername = "import";
_dbbasefile = "mealtime";
// The default names give dbfile "mealtime.db", dbsafecopy "mealtime.db.copy", dbfolder set to the
// internal directory plus "/DB", and dbimportfolder set to the internal directory plus "/import".
_dbfile = _dbbasefile+".db";
_dbsafecopy = _dbfile+".copy";
_dbparentfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_dbfolder = _dbparentfolder+"/"+_dbsubfoldername;
_dbimportfolder = _dbparentfolder+"/"+_dbimportfoldername;
// Both SQL objects start uninitialised. _initialisedatabase opens _sql0.
_sql0 = new anywheresoftware.b4a.sql.SQL();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_screensize = (short) (0);
_screen5inch = (short) (0);
_screen7inch = (short) (1);
_screen10inch = (short) (2);
_timelineinprogresskey = "timelineinprogress";
_timelineinprogress = anywheresoftware.b4a.keywords.Common.False;
_timelinemealidkey = "timelinemealid";
_timelinemealkey = "timelinemeal";
_timelineservetimekey = "timelineservetime";
_timelineservetimetickskey = "timelineticks";
_timelinecombinedkey = "timelinecombined";
_timelinemultioffsetskey = "timelinemultioffsets";
_timelineminconfkey = "timelineminconf";
_timelinenominconf = "0";
_timelineminconfretimeall = "1";
_timelineminconfsomefixed = "2";
_timelineminconfbetweenkey = "timelineminconfbetween";
_timelineflexmealidkey = "timelineflexmealid";
_timelinebestbetweennudgekey = "timelinebestbetweennudge";
return "";
}
/**
 * Converts stored strings into the cached fields. A flag is true only when its value equals "1";
 * any other value, including "", gives false. Numeric settings go through Double.parseDouble and
 * are cast to int, so an empty or non-numeric value throws NumberFormatException.
 * _setdefaultsettings must run first so these keys are filled.
 */
public static String  _readsettings() throws Exception{
if (mostCurrent._statemanager._getsetting(processBA,_introanimkey).equals(_optionon)) { 
_introanimchosen = anywheresoftware.b4a.keywords.Common.True;
 }else {
_introanimchosen = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_marqueekey).equals(_optionon)) { 
_marqueeon = anywheresoftware.b4a.keywords.Common.True;
 }else {
_marqueeon = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_timeformatkey).equals(_optionon)) { 
_hour24chosen = anywheresoftware.b4a.keywords.Common.True;
 }else {
_hour24chosen = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_stepborderkey).equals(_optionon)) { 
_stepborderchosen = anywheresoftware.b4a.keywords.Common.True;
 }else {
_stepborderchosen = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_playalertkey).equals(_optionon)) { 
_playalertchosen = anywheresoftware.b4a.keywords.Common.True;
 }else {
_playalertchosen = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_playbeepkey).equals(_optionon)) { 
_playbeepchosen = anywheresoftware.b4a.keywords.Common.True;
 }else {
_playbeepchosen = anywheresoftware.b4a.keywords.Common.False;
 };
_playnotiffile = mostCurrent._statemanager._getsetting(processBA,_playnotiffilekey);
if (mostCurrent._statemanager._getsetting(processBA,_speakstepskey).equals(_optionon)) { 
_speakstepschosen = anywheresoftware.b4a.keywords.Common.True;
 }else {
_speakstepschosen = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_texttapkey).equals(_optionon)) { 
_allowtappedtext = anywheresoftware.b4a.keywords.Common.True;
// The tapped-border setting is consulted only when text tapping is on. Otherwise both flags are
// forced to false.
if (mostCurrent._statemanager._getsetting(processBA,_tappedstepborderkey).equals(_optionon)) { 
_tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.True;
 }else {
_tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_allowtappedtext = anywheresoftware.b4a.keywords.Common.False;
_tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.False;
 };
// The cast truncates the parsed value: "5" gives 5, and "7.9" gives 7.
_maxnonflexinudgemins = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(processBA,_maxnonflexinudgekey)));
_maxflexinudgemins = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(processBA,_maxflexinudgekey)));
_maxmealnudgemins = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(processBA,_maxmealnudgekey)));
// This only ever sets the flag. When the stored value is not "1", the field keeps whatever value
// it already had.
if (mostCurrent._statemanager._getsetting(processBA,_firstedithintshownkey).equals(_optionon)) { 
_firstedithintshown = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._statemanager._getsetting(processBA,_appusedkey).equals(_optionon)) { 
_appusedbefore = anywheresoftware.b4a.keywords.Common.True;
 }else {
_appusedbefore = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_settingswarningkey).equals(_optionon)) { 
_settingswarninggiven = anywheresoftware.b4a.keywords.Common.True;
 }else {
_settingswarninggiven = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_helpadvicegivenkey).equals(_optionon)) { 
_helpadvicegiven = anywheresoftware.b4a.keywords.Common.True;
 }else {
_helpadvicegiven = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_additadvicegivenkey).equals(_optionon)) { 
_additadvicegiven = anywheresoftware.b4a.keywords.Common.True;
 }else {
_additadvicegiven = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._statemanager._getsetting(processBA,_timelineinprogresskey).equals(_optionon)) { 
_timelineinprogress = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timelineinprogress = anywheresoftware.b4a.keywords.Common.False;
 };
_dateexpires = mostCurrent._statemanager._getsetting(processBA,_dateexpireskey);
// No expiry date stored means the trial does not apply.
if (_dateexpires.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// co computes the remaining days from the stored date string. The else branch uses -1 to mark that
// no expiry date exists.
_trialdaysleft = co._trialdaysleft(processBA,_dateexpires);
 }else {
_trialdaysleft = (int) (-1);
 };
// The IDs are stored as number strings such as "1", which _setdefaultsettings writes from the
// start... codes.
_oventypeid = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(processBA,_oventypekey)));
_tempunitsid = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(processBA,_tempunitskey)));
_weightunitsid = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting(processBA,_weightunitskey)));
return "";
}
/**
 * Initialises co before anything else, then classifies the screen size in inches. Below 6.0 gives
 * screen5inch (0), below 8.5 gives screen7inch (1), and anything else gives screen10inch (2); for
 * example, 7.0 gives 1. Defaults are written before reading, so every parsed key holds a value.
 */
public static String  _service_create() throws Exception{
co._initapp(processBA);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()<6.0) { 
_screensize = _screen5inch;
 }else if(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()<8.5) { 
_screensize = _screen7inch;
 }else {
_screensize = _screen10inch;
 };
_setdefaultsettings();
_readsettings();
return "";
}
/**
 * Writes a default only for a key whose stored value is "", so existing choices are kept. All
 * writes are then saved once at the end. The pro, trial and pro-special flavours get the intro
 * animation off and spoken steps and text tapping on; any other flavour gets the reverse. The
 * tapped-step border defaults to off in every branch.
 */
public static String  _setdefaultsettings() throws Exception{
if (mostCurrent._statemanager._getsetting(processBA,_introanimkey).equals("")) { 
if (co._appflavour==co._apppro || co._appflavour==co._apptrial) { 
mostCurrent._statemanager._setsetting(processBA,_introanimkey,_optionoff);
 }else if(co._appflavour==co._appprospecial) { 
mostCurrent._statemanager._setsetting(processBA,_introanimkey,_optionoff);
 }else {
mostCurrent._statemanager._setsetting(processBA,_introanimkey,_optionon);
 };
 };
if (mostCurrent._statemanager._getsetting(processBA,_marqueekey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_marqueekey,_optionoff);
 };
if (mostCurrent._statemanager._getsetting(processBA,_timeformatkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_timeformatkey,_optionon);
 };
if (mostCurrent._statemanager._getsetting(processBA,_stepborderkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_stepborderkey,_optionon);
 };
if (mostCurrent._statemanager._getsetting(processBA,_playalertkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_playalertkey,_optionon);
 };
if (mostCurrent._statemanager._getsetting(processBA,_playbeepkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_playbeepkey,_optionon);
 };
if (mostCurrent._statemanager._getsetting(processBA,_speakstepskey).equals("")) { 
if (co._appflavour==co._apppro || co._appflavour==co._apptrial) { 
mostCurrent._statemanager._setsetting(processBA,_speakstepskey,_optionon);
 }else if(co._appflavour==co._appprospecial) { 
mostCurrent._statemanager._setsetting(processBA,_speakstepskey,_optionon);
 }else {
mostCurrent._statemanager._setsetting(processBA,_speakstepskey,_optionoff);
 };
 };
// The tapped-border key is defaulted only together with the text-tap key, here when text-tap is
// still empty.
if (mostCurrent._statemanager._getsetting(processBA,_texttapkey).equals("")) { 
if (co._appflavour==co._apppro || co._appflavour==co._apptrial) { 
mostCurrent._statemanager._setsetting(processBA,_texttapkey,_optionon);
mostCurrent._statemanager._setsetting(processBA,_tappedstepborderkey,_optionoff);
 }else if(co._appflavour==co._appprospecial) { 
mostCurrent._statemanager._setsetting(processBA,_texttapkey,_optionon);
mostCurrent._statemanager._setsetting(processBA,_tappedstepborderkey,_optionoff);
 }else {
mostCurrent._statemanager._setsetting(processBA,_texttapkey,_optionoff);
mostCurrent._statemanager._setsetting(processBA,_tappedstepborderkey,_optionoff);
 };
 };
if (mostCurrent._statemanager._getsetting(processBA,_maxnonflexinudgekey).equals("")) { 
// The nudge limits default to "5", "15" and "10", which _readsettings parses as minutes.
mostCurrent._statemanager._setsetting(processBA,_maxnonflexinudgekey,"5");
 };
if (mostCurrent._statemanager._getsetting(processBA,_maxflexinudgekey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_maxflexinudgekey,"15");
 };
if (mostCurrent._statemanager._getsetting(processBA,_maxmealnudgekey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_maxmealnudgekey,"10");
 };
if (mostCurrent._statemanager._getsetting(processBA,_firstedithintshownkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_firstedithintshownkey,_optionoff);
 };
if (mostCurrent._statemanager._getsetting(processBA,_appusedkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_appusedkey,_optionoff);
 };
if (mostCurrent._statemanager._getsetting(processBA,_settingswarningkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_settingswarningkey,_optionoff);
 };
if (mostCurrent._statemanager._getsetting(processBA,_helpadvicegivenkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_helpadvicegivenkey,_optionoff);
 };
if (mostCurrent._statemanager._getsetting(processBA,_additadvicegivenkey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_additadvicegivenkey,_optionoff);
 };
if (mostCurrent._statemanager._getsetting(processBA,_timelineinprogresskey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_timelineinprogresskey,_optionoff);
 };
// An expiry date is written only for the trial flavour. Other flavours leave the key empty, so
// _readsettings sets _trialdaysleft to -1.
if (mostCurrent._statemanager._getsetting(processBA,_dateexpireskey).equals("")) { 
if (co._appflavour==co._apptrial) { 
// The trial expiry date is stored as yyyy-MM-dd, counted from today.
DateTime.setDateFormat("yyyy-MM-dd");
// The expiry date is today plus co._numdaystrial days. setDateFormat changes the date format for
// later DateTime.Date calls as well.
mostCurrent._statemanager._setsetting(processBA,_dateexpireskey,DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),co._numdaystrial)));
 };
 };
if (mostCurrent._statemanager._getsetting(processBA,_oventypekey).equals("")) { 
// The start codes are stored as number strings, so the defaults are "1" for fan oven, °C and
// metric.
mostCurrent._statemanager._setsetting(processBA,_oventypekey,BA.NumberToString(_startfanoven));
 };
if (mostCurrent._statemanager._getsetting(processBA,_tempunitskey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_tempunitskey,BA.NumberToString(_starttempdegc));
 };
if (mostCurrent._statemanager._getsetting(processBA,_weightunitskey).equals("")) { 
mostCurrent._statemanager._setsetting(processBA,_weightunitskey,BA.NumberToString(_startweightmetric));
 };
if (mostCurrent._statemanager._getsetting(processBA,_regfailtimekey).equals("")) { 
// The registration-failure time defaults to "0".
mostCurrent._statemanager._setsetting(processBA,_regfailtimekey,"0");
 };
// One save persists every default written above.
mostCurrent._statemanager._savesettings(processBA);
return "";
}
/**
 * Returns true for every error without looking at the error or the stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Empty sub. onDestroy above does not raise this event.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Because this sub has a parameter, handleStart passes it the wrapped starting intent; the sub
 * itself does nothing with it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
