/*
 * Runs the settings screen. It loads saved options and the user's lists into controls, lets the
 * user try the step-alert options on a simulated clock, and on Save checks three minute limits,
 * stores every option through statemanager, mirrors each one into starter fields and rewrites the
 * list tables through starter._sql0. The Android lifecycle methods below drive the BA event subs:
 * activity_create builds the screen, activity_resume refills the spinners, and activity_pause
 * stops the test timer and releases text-to-speech. List edits live in the setg working copies
 * held by co; btnSave_Click copies them into the live lists and tables, while btnCancel_Click
 * refills them from the live lists. An alert test runs through initAlertInds, tmrCurrTime_Tick,
 * doAlertInds and finishAlertInds, which share the static timer, the queued speech text and the
 * readiness flags.
 */
package bratero.mealtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class thesettings extends Activity implements B4AActivity{
	/**
	 * Instance whose events are delivered now. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Every static sub below reaches views through it, so view
	 * access in those subs depends on it being set.
	 */
	public static thesettings mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to
	 * false, so a new instance polls again instead of reusing the previous result.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it as the firsttime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate only. Every lifecycle method raises its events
	 * and runs its hooks through it, so it must exist before any of them runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is a different object. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves events unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public Common __c = null;
	public ButtonWrapper _btncancel = null;
	public ButtonWrapper _btnsave = null;
	public LabelWrapper _lbltimehdg = null;
	public PanelWrapper _pnlstartup = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdo12hour = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdo24hour = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkskipintro = null;
	public PanelWrapper _pnlclock = null;
	public LabelWrapper _lblstartuphdg = null;
	public PanelWrapper _pnltimes = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkborder = null;
	public PanelWrapper _pnlsep1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkplayalert = null;
	public PanelWrapper _pnlalerts = null;
	public ButtonWrapper _btnchoosenotifsound = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdobeep = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdonotif = null;
	public ScrollViewWrapper _scvsettings = null;
	public PanelWrapper _pnlsteps = null;
	public LabelWrapper _lblstephdg = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkspeaksteps = null;
	public PanelWrapper _pnlsep2 = null;
	public ButtonWrapper _btntestalerts = null;
	public LabelWrapper _lblcurrhhmm = null;
	public LabelWrapper _lblcurrss = null;
	public LabelWrapper _lblsteptext = null;
	public LabelWrapper _lblsteptime = null;
	public PanelWrapper _pnlcheckalerts = null;
	public LabelWrapper _lblconflictshdg1 = null;
	public LabelWrapper _lblconflictshdg2 = null;
	public PanelWrapper _pnlconflicts = null;
	public LabelWrapper _lblnonflexihdg = null;
	public LabelWrapper _lblnonfleximins = null;
	public EditTextWrapper _txtnonflexisteps = null;
	public LabelWrapper _lblflexihdg = null;
	public LabelWrapper _lblfleximins = null;
	public EditTextWrapper _txtflexisteps = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdostepborders = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdosteptext = null;
	public PanelWrapper _pnltapsteps = null;
	public LabelWrapper _lbltapshdg2 = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rdostepnone = null;
	public LabelWrapper _lblmainhdg = null;
	public PanelWrapper _pnltopbar = null;
	public PanelWrapper _pnltapopts = null;
	public LabelWrapper _lblcooklochdg = null;
	public LabelWrapper _lblcookunitshdg = null;
	public LabelWrapper _lblusercooklisthdg = null;
	public PanelWrapper _pnlusercooklists = null;
	public SpinnerWrapper _spncooklocs = null;
	public SpinnerWrapper _spncookunits = null;
	public ButtonWrapper _btneditapps = null;
	public ButtonWrapper _btneditunits = null;
	public ButtonWrapper _btneditingredcats = null;
	public ButtonWrapper _btneditmealcats = null;
	public LabelWrapper _lblingredcathdg = null;
	public LabelWrapper _lblmealcathdg = null;
	public LabelWrapper _lblusercatlisthdg = null;
	public PanelWrapper _pnlusercatlists = null;
	public SpinnerWrapper _spningredcats = null;
	public SpinnerWrapper _spnmealcats = null;
	public ButtonWrapper _btnedittextexcerpts = null;
	public LabelWrapper _lblusertextlisthdg = null;
	public PanelWrapper _pnlusertextlist = null;
	public SpinnerWrapper _spntextexcerpts = null;
	/**
	 * Placeholder text that activity_resume puts first in every spinner and selects; globals sets
	 * its text.
	 */
	public static String _taptoviewlist = "";
	public LabelWrapper _lbltestcompleted = null;
	public LabelWrapper _lbltesttapshdg = null;
	public LabelWrapper _lbltestmissing = null;
	public LabelWrapper _lbltestmissedhdg = null;
	public PanelWrapper _pnltapstep1 = null;
	public LabelWrapper _lblwaitfortts = null;
	public PanelWrapper _pnlcatchclicks = null;
	/**
	 * Whether speech may be used in a test. It is set from the TTS1_Ready result, or to true when
	 * speech is off or the engine already reports initialized.
	 */
	public static boolean _ttsisready = false;
	/**
	 * Becomes true when a test ends or is abandoned; btnTestAlerts_Click then shows the volume
	 * hint instead of the screen-disabled notice.
	 */
	public static boolean _alertstested = false;
	public PanelWrapper _pnlconfsep1 = null;
	public LabelWrapper _lblconflictshdg3 = null;
	public LabelWrapper _lblmealhdg = null;
	public LabelWrapper _lblmealmins = null;
	public EditTextWrapper _txtmealmins = null;
	public LabelWrapper _lblalertor = null;
	public LabelWrapper _lbltapshdg = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkmarquee = null;
	public LabelWrapper _lblscrollexample = null;
	public static RingtoneManagerWrapper _rm = null;
	public static Beeper _borderbeep = null;
	/**
	 * Sound URI picked in this session through the ringtone picker. Empty means nothing was
	 * picked, so Save keeps the stored file and the test falls back to the stored or default
	 * sound.
	 */
	public static String _notiffile = "";
	/**
	 * Step text queued by doAlertInds and spoken by the timer once, when the seconds label reads
	 * 02, after which it is emptied.
	 */
	public static String _texttospeak = "";
	/**
	 * Flipped on every timer tick; the simulated clock moves only on ticks where it turns false,
	 * so it advances once per two ticks.
	 */
	public static boolean _halfsec = false;
	public static MediaPlayerWrapper _mp = null;
	/**
	 * Half-second test timer. activity_resume initializes it once, btnTestAlerts_Click enables it,
	 * and finishAlertInds and activity_pause disable it.
	 */
	public static Timer _tmrcurrtime = null;
	public static TTS _tts1 = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public ingredientpage _ingredientpage = null;
	public mainmenu _mainmenu = null;
	public mealpage _mealpage = null;
	public starter _starter = null;
	public statemanager _statemanager = null;
	public exportimport _exportimport = null;
	public userdefcooklist _userdefcooklist = null;
	public gettimeline _gettimeline = null;
	public genhelp _genhelp = null;
	public co _co = null;
	public examples _examples = null;
	public ovenunits _ovenunits = null;
	public upgrade _upgrade = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// mostCurrent is claimed first, so WaitForLayout and afterFirstLayout act on this instance
		// and not on an older one.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built only once. Later creations reuse it and instead finish a
		// different instance that onPause left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.thesettings");
			processBA.loadHtSubs(this.getClass());
	        // Screen density goes to BALayout so sizes given in dip scale to this device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (thesettings).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, which is why this comes before
        // the layout is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The old activity BA link is dropped; afterFirstLayout sets the new weak link once the
        // activity BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so WaitForLayout does real work for this instance instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted here only when startFromActivity returns true; wl is
        // also passed into that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured height
	 * and width into its layout parameters and runs afterFirstLayout. It returns early once the
	 * flag is set or when no instance is current, so it acts at most once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * A stale instance, no longer mostCurrent, returns without building anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// Per-activity BA tied to the layout; the process BA only keeps a weak reference to it,
		// set on the next line.
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.thesettings");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter restarts before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only and CREATE on every creation,
        // and the activity wrapper is then set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.thesettings", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and activity globals second, so activity_create finds both in
        // place; globals makes the new view wrappers that LoadLayout then fills.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (thesettings) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current; only an instance that
		// is still current is resumed here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (thesettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is found by reflection and called only on API 11 and later, so the
        // options menu is built again after creation; failures are printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in the order added. The list is created when the first item arrives, and
	 * onCreateOptionsMenu reads it.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action-bar home button is turned on through reflection only when an
        // activity_actionbarhomeclick sub exists; any failure is printed and the menu is still
        // built.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and no items are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned, and Android then shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's event name, lower-cased with BA.cul, followed by
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action-bar home item is handled here. It raises activity_actionbarhomeclick and
        // reports the item as consumed; all others go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread with the item title as sender, and returns
	 * true so Android treats the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
/**
 * Returns this activity's class; the edit buttons use the same getObject pattern on
 * userdefcooklist to start that activity.
 */
public static Class<?> getObject() {
		return thesettings.class;
	}
/**
 * Cached subExists results, looked up on the first key event and reused afterwards.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later the back key is consumed now and handed to the handler, so
		// activity_keypress runs after this callback returns. Other keys are handled at once and
		// fall through to the default handling when not consumed.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				processBA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Delivers a key to activity_keypress, either at once or later from the handler, keeping the
	 * key code in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the sub consumed the key. A false result for back
			// finishes the activity here, so back still closes the screen when the sub declines it
			// and default handling was skipped.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false lets the default
			// handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
 	public void onNewIntent(Intent intent) {
        // The new intent is stored so later getIntent calls return it, then the hook sees it.
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early before the first layout, when there is no wrapper yet, and for a stale
        // instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (thesettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (thesettings) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, events are paused and mostCurrent cleared, so ResumeMessage and
        // the static subs see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance so a later onCreate does not try to finish a destroyed
		// one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the resume message is posted, so the identity check in
        // ResumeMessage can pass.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            // resume can be called before the layout is ready, in which case afterFirstLayout raises Resume
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Raises activity_resume only if the instance it was posted for is still mostCurrent when it
	 * runs; otherwise it drops the message. It checks again after unpausing events.
	 */
	private class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {

			thesettings mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (thesettings) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the process BA first and then to the onactivityresult hook, which receives
		// the request and result codes but not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which makes new view wrappers and resets the session flags.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises activity_permissionresult once for each permission, with true when its grant result
     * is 0, Android's PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main.initializeProcessGlobals by reflection, using the app's package name. Any failure is
 * rethrown as an unchecked exception, so creation stops.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Builds the screen once per creation. It loads the layout, stacks the panels, fills controls from
 * stored settings, limits some controls by flavour, makes the working copies of the user lists,
 * and finally adjusts text sizes for the user's font scale.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
int _x = 0;
int _y = 0;
float _fsize = 0f;
int _i = 0;
co._textexcerpttype _arec = null;
// The Settings layout fills the wrappers that globals just created, so it must load before any
// view is touched.
mostCurrent._activity.LoadLayout("Settings",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// stack the settings panels, horizontally centred, inside the scroll view
_x = (int) ((mostCurrent._scvsettings.getWidth()/(double)2)-(mostCurrent._pnlstartup.getWidth()/(double)2));
// RemoveView detaches each panel from the layout, because a view that already has a parent cannot
// be added to another. The x value centres the panel: a 360-wide scroll view and a 320-wide panel
// give x = 180 - 160 = 20.
mostCurrent._pnlstartup.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnlstartup.getObject()),_x,(int) (0),mostCurrent._pnlstartup.getWidth(),mostCurrent._pnlstartup.getHeight());
// y moves down by each panel's height plus a 10 dip gap; a 200-tall first panel puts the second
// one at 200 plus 10 dip.
_y = (int) (mostCurrent._pnlstartup.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnltimes.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnltimes.getObject()),_x,_y,mostCurrent._pnltimes.getWidth(),mostCurrent._pnltimes.getHeight());
_y = (int) (_y+mostCurrent._pnltimes.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnlsteps.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnlsteps.getObject()),_x,_y,mostCurrent._pnlsteps.getWidth(),mostCurrent._pnlsteps.getHeight());
_y = (int) (_y+mostCurrent._pnlsteps.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnltapsteps.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnltapsteps.getObject()),_x,_y,mostCurrent._pnltapsteps.getWidth(),mostCurrent._pnltapsteps.getHeight());
_y = (int) (_y+mostCurrent._pnltapsteps.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnlconflicts.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnlconflicts.getObject()),_x,_y,mostCurrent._pnlconflicts.getWidth(),mostCurrent._pnlconflicts.getHeight());
_y = (int) (_y+mostCurrent._pnlconflicts.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnlusercooklists.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnlusercooklists.getObject()),_x,_y,mostCurrent._pnlusercooklists.getWidth(),mostCurrent._pnlusercooklists.getHeight());
_y = (int) (_y+mostCurrent._pnlusercooklists.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnlusercatlists.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnlusercatlists.getObject()),_x,_y,mostCurrent._pnlusercatlists.getWidth(),mostCurrent._pnlusercatlists.getHeight());
_y = (int) (_y+mostCurrent._pnlusercatlists.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnlusertextlist.RemoveView();
mostCurrent._scvsettings.getPanel().AddView((android.view.View)(mostCurrent._pnlusertextlist.getObject()),_x,_y,mostCurrent._pnlusertextlist.getWidth(),mostCurrent._pnlusertextlist.getHeight());
_y = (int) (_y+mostCurrent._pnlusertextlist.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The inner panel is as tall as the whole stack, including the gap after the last panel, so the
// scroll view can reach the bottom.
mostCurrent._scvsettings.getPanel().setHeight(_y);
mostCurrent._co._showsvscrollbar(mostCurrent.activityBA,mostCurrent._scvsettings);
// Each option counts as on only when its stored text equals starter._optionon. Skip intro is
// inverted: intro on leaves the box unchecked, and btnSave_Click stores the reverse.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._introanimkey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._chkskipintro.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chkskipintro.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The scrolling example label is styled to match the stored choice, marquee or ellipsis.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._marqueekey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._chkmarquee.setChecked(anywheresoftware.b4a.keywords.Common.True);
_setellipsize(mostCurrent._lblscrollexample,mostCurrent._co._marqueeind);
 }else {
mostCurrent._chkmarquee.setChecked(anywheresoftware.b4a.keywords.Common.False);
_setellipsize(mostCurrent._lblscrollexample,mostCurrent._co._ellipsizeind);
 };
// Time format on selects the 24-hour radio; any other stored value selects 12-hour.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timeformatkey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._rdo24hour.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._rdo12hour.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._stepborderkey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._chkborder.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkborder.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// With alerts on, the sound radios follow playbeepkey. With alerts off, the alert panel is hidden
// and both sound radios are cleared.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._playalertkey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._chkplayalert.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlalerts.setVisible(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._playbeepkey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._rdobeep.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rdonotif.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._rdonotif.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rdobeep.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._chkplayalert.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlalerts.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rdobeep.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rdonotif.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// No sound has been picked in this session yet; btnSave_Click stores a file only when this becomes
// non-empty.
_notiffile = "";
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._speakstepskey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._chkspeaksteps.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkspeaksteps.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// texttapkey off selects None. When it is on, tappedstepborderkey on selects Borders, and anything
// else selects Text. The matching checkedchange sub is called directly so the preview labels match
// the loaded choice.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._texttapkey)).equals(mostCurrent._starter._optionon)) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._tappedstepborderkey)).equals(mostCurrent._starter._optionon)) { 
mostCurrent._rdostepborders.setChecked(anywheresoftware.b4a.keywords.Common.True);
_rdostepborders_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._rdosteptext.setChecked(anywheresoftware.b4a.keywords.Common.True);
_rdosteptext_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._rdostepnone.setChecked(anywheresoftware.b4a.keywords.Common.True);
_rdostepnone_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 };
// The three minute limits are shown as their stored text; btnSave_Click checks them before
// anything is saved.
mostCurrent._txtnonflexisteps.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._maxnonflexinudgekey)));
mostCurrent._txtflexisteps.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._maxflexinudgekey)));
mostCurrent._txtmealmins.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._maxmealnudgekey)));
// use one common text size that fits all the conflict labels
_fsize = (float) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblnonflexihdg.getText(),mostCurrent._lblnonflexihdg),mostCurrent._lblnonflexihdg.getTextSize()));
// Each step caps one label's fitted size at its current size and keeps the running minimum. Fits
// of 14, 12 and 15 with current sizes of 13 give 13, 12 and 13, so all six labels get 12.
_fsize = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Min(mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblnonfleximins.getText(),mostCurrent._lblnonfleximins),mostCurrent._lblnonfleximins.getTextSize()),_fsize));
_fsize = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Min(mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblflexihdg.getText(),mostCurrent._lblflexihdg),mostCurrent._lblflexihdg.getTextSize()),_fsize));
_fsize = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Min(mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblfleximins.getText(),mostCurrent._lblfleximins),mostCurrent._lblfleximins.getTextSize()),_fsize));
_fsize = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Min(mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblmealhdg.getText(),mostCurrent._lblmealhdg),mostCurrent._lblmealhdg.getTextSize()),_fsize));
_fsize = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Min(mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblmealmins.getText(),mostCurrent._lblmealmins),mostCurrent._lblmealmins.getTextSize()),_fsize));
mostCurrent._lblnonflexihdg.setTextSize(_fsize);
mostCurrent._lblnonfleximins.setTextSize(_fsize);
mostCurrent._lblflexihdg.setTextSize(_fsize);
mostCurrent._lblfleximins.setTextSize(_fsize);
mostCurrent._lblmealhdg.setTextSize(_fsize);
mostCurrent._lblmealmins.setTextSize(_fsize);
// switchObjectToInt returns the index of the first of the four listed flavours that equals
// _appflavour, or -1 if none does. Any match (cases 0 to 3) forces skip intro off and disables it,
// the meal minutes box and the text excerpts edit button.
switch (BA.switchObjectToInt(mostCurrent._co._appflavour,mostCurrent._co._appfree,mostCurrent._co._appfreereadonly,mostCurrent._co._apptrialexpirednowfree,mostCurrent._co._apptrialexpirednowrestricted)) {
case 0:
case 1:
case 2:
case 3:
mostCurrent._chkskipintro.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkskipintro.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtmealmins.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnedittextexcerpts.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
// Set to -1 here; each edit button puts its own list kind in this field before starting
// userdefcooklist.
mostCurrent._co._userdefitem = -1;
// working copies of the user lists, committed on Save and discarded on Cancel
mostCurrent._co._setgcookloclist.Initialize();
// The working list gets the live list's elements in order. Its id map is then rebuilt entry by
// entry, with keys and values turned into ints. An empty map gives a limit of -1, so the loop does
// not run.
mostCurrent._co._setgcookloclist.AddAll(mostCurrent._co._cookloclist);
mostCurrent._co._setgcooklocidmap.Initialize();
{
final int step54 = 1;
final int limit54 = (int) (mostCurrent._co._cooklocidmap.getSize()-1);
for (_i = 0 ; (step54 > 0 && _i <= limit54) || (step54 < 0 && _i >= limit54); _i = ((int)(0 + _i + step54)) ) {
mostCurrent._co._setgcooklocidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._cooklocidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._cooklocidmap.GetValueAt(_i))));
 }
};
mostCurrent._co._setgcookunitslist.Initialize();
mostCurrent._co._setgcookunitslist.AddAll(mostCurrent._co._cookunitslist);
mostCurrent._co._setgcookunitsidmap.Initialize();
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent._co._cookunitsidmap.getSize()-1);
for (_i = 0 ; (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60)) ) {
mostCurrent._co._setgcookunitsidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._cookunitsidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._cookunitsidmap.GetValueAt(_i))));
 }
};
mostCurrent._co._setgingredcatlist.Initialize();
mostCurrent._co._setgingredcatlist.AddAll(mostCurrent._co._ingredcatlist);
mostCurrent._co._setgingredcatidmap.Initialize();
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._co._ingredcatidmap.getSize()-1);
for (_i = 0 ; (step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66); _i = ((int)(0 + _i + step66)) ) {
mostCurrent._co._setgingredcatidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._ingredcatidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._ingredcatidmap.GetValueAt(_i))));
 }
};
mostCurrent._co._setgmealcatlist.Initialize();
mostCurrent._co._setgmealcatlist.AddAll(mostCurrent._co._mealcatlist);
mostCurrent._co._setgmealcatidmap.Initialize();
{
final int step72 = 1;
final int limit72 = (int) (mostCurrent._co._mealcatidmap.getSize()-1);
for (_i = 0 ; (step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72); _i = ((int)(0 + _i + step72)) ) {
mostCurrent._co._setgmealcatidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._mealcatidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._mealcatidmap.GetValueAt(_i))));
 }
};
// Text excerpts are split into two string lists that run in parallel: the excerpt and its shortcut
// sit at the same index.
mostCurrent._co._setgtextexcerptlist.Initialize();
mostCurrent._co._setgtextshortcutlist.Initialize();
{
final int step78 = 1;
final int limit78 = (int) (mostCurrent._co._textexcerptlist.getSize()-1);
for (_i = 0 ; (step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78); _i = ((int)(0 + _i + step78)) ) {
_arec = new co._textexcerpttype();
_arec = (co._textexcerpttype)(mostCurrent._co._textexcerptlist.Get(_i));
mostCurrent._co._setgtextexcerptlist.Add((Object)(_arec.excerpt));
mostCurrent._co._setgtextshortcutlist.Add((Object)(_arec.shortcut));
 }
};
mostCurrent._spncooklocs.setTextColor(mostCurrent._co._disabledtextcolour);
mostCurrent._spncookunits.setTextColor(mostCurrent._co._disabledtextcolour);
mostCurrent._spningredcats.setTextColor(mostCurrent._co._disabledtextcolour);
mostCurrent._spnmealcats.setTextColor(mostCurrent._co._disabledtextcolour);
mostCurrent._spntextexcerpts.setTextColor(mostCurrent._co._disabledtextcolour);
_borderbeep.Initialize((int) (500),600);
// Text resizing runs last, after the layout, every text and all sizes set above are in place.
_resizeviewsforaccess();
return "";
}
/**
 * Stops the test timer and releases TTS. initAlertInds initializes TTS again when speech is
 * checked and the engine reports not initialized.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_tmrcurrtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tts1.Release();
return "";
}
public static void  _activity_resume() throws Exception{
// Runs as a resumable sub because it may stop and wait for the 'Pro Only' message box.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * On every resume, each spinner is cleared, given the placeholder, then one entry for each item of
 * its setg working list, and set to index 0 so the placeholder shows. Because this runs on each
 * resume, the spinners show the working lists again after any other screen closes.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
/**
 * parent is passed as null. The parent members used below are all static, and Java reads static
 * members through a null reference without error.
 */
public ResumableSub_Activity_Resume(thesettings parent) {
this.parent = parent;
}
thesettings parent;
String _unitsstr = "";
String _locstr = "";
int _ii = 0;
co._cookinglocationsrectype _locrec = null;
co._cookerunitsrectype _unitsrec = null;
String _catstr = "";
co._categoryrectype _catrec = null;
String _atext = "";
int _res = 0;
int step9;
int limit9;
int step18;
int limit18;
int step27;
int limit27;
int step36;
int limit36;
int step45;
int limit45;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step and state names the next one, with -1 ending the sub. A return right
    // after WaitFor suspends it until the awaited event resumes it with result filled in.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_unitsstr = "";
_locstr = "";
_catstr = "";
_ii = (int) (0);
_atext = "";
if (true) break;

case 1:
state = 4;
// The timer is created once, with a 500 ms interval and the tmrCurrTime event prefix; later
// resumes keep it as it is.
if (anywheresoftware.b4a.keywords.Common.Not(parent._tmrcurrtime.IsInitialized())) { 
state = 3;
}if (true) break;

case 3:
state = 4;
parent._tmrcurrtime.Initialize(processBA,"tmrCurrTime",(long) (500));
 if (true) break;

case 4:
state = 5;
parent.mostCurrent._spncooklocs.Clear();
parent.mostCurrent._spncooklocs.Add(_taptoviewlist);
if (true) break;

case 5:
// Loop set-up: state 31 tests _ii against limit9, state 7 adds one location, and state 32 adds one
// to _ii and goes back to 31. An empty list gives a limit of -1, so 31 goes straight on to 8.
state = 8;
step9 = 1;
limit9 = (int) (parent.mostCurrent._co._setgcookloclist.getSize()-1);
_ii = (int) (0) ;
state = 31;
if (true) break;

case 7:
state = 32;
_locrec = new co._cookinglocationsrectype();
_locrec = (co._cookinglocationsrectype)(parent.mostCurrent._co._setgcookloclist.Get(_ii));
// The spinner shows each location's CookLocationText.
_locstr = _locrec.CookLocationText;
parent.mostCurrent._spncooklocs.Add(_locstr);
 if (true) break;

case 8:
state = 9;
parent.mostCurrent._spncooklocs.setSelectedIndex((int) (0));
parent.mostCurrent._spncookunits.Clear();
parent.mostCurrent._spncookunits.Add(_taptoviewlist);
if (true) break;

case 9:
// Same loop shape for the units list: 33 tests, 11 adds each CookerUnitsSetting, 34 adds one; an
// empty list goes straight to 12.
state = 12;
step18 = 1;
limit18 = (int) (parent.mostCurrent._co._setgcookunitslist.getSize()-1);
_ii = (int) (0) ;
state = 33;
if (true) break;

case 11:
state = 34;
_unitsrec = new co._cookerunitsrectype();
_unitsrec = (co._cookerunitsrectype)(parent.mostCurrent._co._setgcookunitslist.Get(_ii));
_unitsstr = _unitsrec.CookerUnitsSetting;
parent.mostCurrent._spncookunits.Add(_unitsstr);
 if (true) break;

case 12:
state = 13;
parent.mostCurrent._spncookunits.setSelectedIndex((int) (0));
parent.mostCurrent._spningredcats.Clear();
parent.mostCurrent._spningredcats.Add(_taptoviewlist);
if (true) break;

case 13:
// Same loop for ingredient categories through states 35, 15 and 36, showing each CategoryDesc.
state = 16;
step27 = 1;
limit27 = (int) (parent.mostCurrent._co._setgingredcatlist.getSize()-1);
_ii = (int) (0) ;
state = 35;
if (true) break;

case 15:
state = 36;
_catrec = new co._categoryrectype();
_catrec = (co._categoryrectype)(parent.mostCurrent._co._setgingredcatlist.Get(_ii));
_catstr = _catrec.CategoryDesc;
parent.mostCurrent._spningredcats.Add(_catstr);
 if (true) break;

case 16:
state = 17;
parent.mostCurrent._spningredcats.setSelectedIndex((int) (0));
parent.mostCurrent._spnmealcats.Clear();
parent.mostCurrent._spnmealcats.Add(_taptoviewlist);
if (true) break;

case 17:
// Same loop for meal categories through states 37, 19 and 38.
state = 20;
step36 = 1;
limit36 = (int) (parent.mostCurrent._co._setgmealcatlist.getSize()-1);
_ii = (int) (0) ;
state = 37;
if (true) break;

case 19:
state = 38;
_catrec = new co._categoryrectype();
_catrec = (co._categoryrectype)(parent.mostCurrent._co._setgmealcatlist.Get(_ii));
_catstr = _catrec.CategoryDesc;
parent.mostCurrent._spnmealcats.Add(_catstr);
 if (true) break;

case 20:
state = 21;
parent.mostCurrent._spnmealcats.setSelectedIndex((int) (0));
parent.mostCurrent._spntextexcerpts.Clear();
parent.mostCurrent._spntextexcerpts.Add(_taptoviewlist);
if (true) break;

case 21:
// Same loop for excerpts through states 39, 23 and 40; the working list already holds plain
// strings, so each one is added as it is.
state = 24;
step45 = 1;
limit45 = (int) (parent.mostCurrent._co._setgtextexcerptlist.getSize()-1);
_ii = (int) (0) ;
state = 39;
if (true) break;

case 23:
state = 40;
_atext = BA.ObjectToString(parent.mostCurrent._co._setgtextexcerptlist.Get(_ii));
parent.mostCurrent._spntextexcerpts.Add(_atext);
 if (true) break;

case 24:
state = 25;
parent.mostCurrent._spntextexcerpts.setSelectedIndex((int) (0));
if (true) break;

case 25:
state = 30;
// The warning applies only when the flavour is neither pro nor trial and
// starter._settingswarninggiven is false; in every other case the sub ends through state 30.
if (parent.mostCurrent._co._appflavour!=parent.mostCurrent._co._apppro && parent.mostCurrent._co._appflavour!=parent.mostCurrent._co._apptrial) { 
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._settingswarninggiven)) { 
state = 29;
}
}else {
state = 27;
}if (true) break;

case 27:
state = 30;
if (true) break;

case 29:
state = 30;
// warn once that 'Pro Only' settings cannot be saved in this flavour
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please note: some of these settings are labelled 'Pro Only'."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"You can try them out here, to see how they would work in the Pro version, but you won't be able to save any changes to the 'Pro Only' settings."),BA.ObjectToCharSequence("Cannot Save 'Pro Only' Settings"),processBA);
// The sub suspends until the box is closed; state 41 then records that the warning was shown.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 41;
return;

case 30:
this.state = -1;
if (true) break;

case 31:
this.state = 8;
if (step9 > 0 && _ii <= limit9 || step9 < 0 && _ii >= limit9) this.state = 7;
if (true) break;

case 32:
this.state = 31;
_ii = (int) (_ii + 0 + step9);
if (true) break;

case 33:
this.state = 12;
if (step18 > 0 && _ii <= limit18 || step18 < 0 && _ii >= limit18) this.state = 11;
if (true) break;

case 34:
this.state = 33;
_ii = _ii + 0 + step18;
if (true) break;

case 35:
this.state = 16;
if (step27 > 0 && _ii <= limit27 || step27 < 0 && _ii >= limit27) this.state = 15;
if (true) break;

case 36:
this.state = 35;
_ii = _ii + 0 + step27;
if (true) break;

case 37:
this.state = 20;
if (step36 > 0 && _ii <= limit36 || step36 < 0 && _ii >= limit36) this.state = 19;
if (true) break;

case 38:
this.state = 37;
_ii = _ii + 0 + step36;
if (true) break;

case 39:
this.state = 24;
if (step45 > 0 && _ii <= limit45 || step45 < 0 && _ii >= limit45) this.state = 23;
if (true) break;

case 40:
this.state = 39;
_ii = _ii + 0 + step45;
if (true) break;

case 41:
this.state = 30;
// The button result is read but not used. The warning key is stored as on and saved at once, and
// the starter flag is set, so later resumes skip the box.
_res = (Integer) result[0];
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._settingswarningkey,parent.mostCurrent._starter._optionon);
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
parent.mostCurrent._starter._settingswarninggiven = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;
}
}
}
}
/**
 * Throws away list edits by refilling each working copy from its live list, stops any running
 * alert test, and closes without writing settings or tables.
 */
public static String  _btncancel_click() throws Exception{
_resetsetgcookloclist();
_resetsetgcookunitslist();
_resetsetgingredcatslist();
_resetsetgmealcatslist();
_resetsetgtextexcerptslist();
_finishalertinds();
mostCurrent._activity.Finish();
return "";
}
/**
 * The notification radio is selected and the test preview reset first. The picker opens on the
 * default notification sound and reports back to rm_PickerResult through the RM event prefix.
 */
public static String  _btnchoosenotifsound_click() throws Exception{
String _ringtonestr = "";
mostCurrent._rdonotif.setChecked(anywheresoftware.b4a.keywords.Common.True);
_initalertinds();
_ringtonestr = _rm.GetDefault(_rm.TYPE_NOTIFICATION);
_rm.ShowRingtonePicker(processBA,"RM",_rm.TYPE_NOTIFICATION,anywheresoftware.b4a.keywords.Common.False,_ringtonestr);
return "";
}
/**
 * Sets co._userdefitem to the list kind and starts userdefcooklist; the other four edit buttons
 * work the same way, each with its own co value.
 */
public static String  _btneditapps_click() throws Exception{
mostCurrent._co._userdefitem = mostCurrent._co._userdefcookinfoapps;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._userdefcooklist.getObject()));
return "";
}
public static String  _btneditingredcats_click() throws Exception{
mostCurrent._co._userdefitem = mostCurrent._co._userdefingredcats;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._userdefcooklist.getObject()));
return "";
}
public static String  _btneditmealcats_click() throws Exception{
mostCurrent._co._userdefitem = mostCurrent._co._userdefmealcats;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._userdefcooklist.getObject()));
return "";
}
public static String  _btnedittextexcerpts_click() throws Exception{
mostCurrent._co._userdefitem = mostCurrent._co._userdeftextexcerpts;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._userdefcooklist.getObject()));
return "";
}
public static String  _btneditunits_click() throws Exception{
mostCurrent._co._userdefitem = mostCurrent._co._userdefcookinfounits;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._userdefcooklist.getObject()));
return "";
}
/**
 * Runs as a resumable sub so an invalid value can show a message box and stop the save.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
/**
 * Checks the three minute boxes in turn and stops at the first invalid one. Then it clears the
 * 'Pro Only' controls for the listed flavours, stores every option both in starter fields and in
 * statemanager, saves, copies the working lists into the live lists and tables, and closes the
 * screen.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(thesettings parent) {
this.parent = parent;
}
thesettings parent;
String _value = "";
int _mins = 0;
boolean _valid = false;
String _msg = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The non-flexi limit must be a number whose whole part is from 1 to 10. IsNumber guards the
// parse, and the int cast drops the fraction: 2.9 becomes 2 and passes, 0.5 becomes 0 and fails,
// and -3 fails.
case 0:
state = 1;
_value = "";
_mins = 0;
_valid = anywheresoftware.b4a.keywords.Common.True;
_msg = "Please enter a number of minutes between 1 and 10 into the 'Non-Flexi Steps' box.";
_value = parent.mostCurrent._txtnonflexisteps.getText().trim();
if (true) break;

case 1:
state = 10;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_value)) { 
state = 3;
}else {
state = 9;
}if (true) break;

case 3:
state = 4;
_mins = (int)(Double.parseDouble(_value));
if (true) break;

case 4:
state = 7;
if (_mins<1 || _mins>10) { 
state = 6;
}if (true) break;

case 6:
state = 7;
_valid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 7:
state = 10;
 if (true) break;

case 9:
state = 10;
_valid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(_valid)) { 
state = 12;
}if (true) break;

case 12:
state = 13;
// After the box closes, state 96 ends the sub with nothing saved, so the screen stays open for
// correction.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Invalid Value"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 96;
return;

case 13:
// The same check is used for the flexi limit, here 1 to 60; 60.9 becomes 60 and passes.
state = 14;
_valid = anywheresoftware.b4a.keywords.Common.True;
_msg = "Please enter a number of minutes between 1 and 60 into the 'Flexi Steps' box.";
_value = parent.mostCurrent._txtflexisteps.getText().trim();
if (true) break;

case 14:
state = 23;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_value)) { 
state = 16;
}else {
state = 22;
}if (true) break;

case 16:
state = 17;
_mins = (int)(Double.parseDouble(_value));
if (true) break;

case 17:
state = 20;
if (_mins<1 || _mins>60) { 
state = 19;
}if (true) break;

case 19:
state = 20;
_valid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 20:
state = 23;
 if (true) break;

case 22:
state = 23;
_valid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 23:
state = 26;
if (anywheresoftware.b4a.keywords.Common.Not(_valid)) { 
state = 25;
}if (true) break;

case 25:
state = 26;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Invalid Value"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 97;
return;

case 26:
// The same check is used for the meal limit, 1 to 15. The box is disabled in the listed flavours,
// but its loaded text is still checked.
state = 27;
_valid = anywheresoftware.b4a.keywords.Common.True;
_msg = "Please enter a number of minutes between 1 and 15 into the 'Each Meal' box.";
_value = parent.mostCurrent._txtmealmins.getText().trim();
if (true) break;

case 27:
state = 36;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_value)) { 
state = 29;
}else {
state = 35;
}if (true) break;

case 29:
state = 30;
_mins = (int)(Double.parseDouble(_value));
if (true) break;

case 30:
state = 33;
if (_mins<1 || _mins>15) { 
state = 32;
}if (true) break;

case 32:
state = 33;
_valid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 33:
state = 36;
 if (true) break;

case 35:
state = 36;
_valid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 36:
state = 39;
if (anywheresoftware.b4a.keywords.Common.Not(_valid)) { 
state = 38;
}if (true) break;

case 38:
state = 39;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Invalid Value"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 98;
return;

case 39:
state = 42;
// This is the same flavour test as in activity_create. A match resets the 'Pro Only' controls
// before any control is read below.
switch (BA.switchObjectToInt(parent.mostCurrent._co._appflavour,parent.mostCurrent._co._appfree,parent.mostCurrent._co._appfreereadonly,parent.mostCurrent._co._apptrialexpirednowfree,parent.mostCurrent._co._apptrialexpirednowrestricted)) {
case 0:
case 1:
case 2:
case 3:
state = 41;
break;
}
if (true) break;

case 41:
state = 42;
// 'Pro Only' settings are reset before saving
parent.mostCurrent._chkmarquee.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rdobeep.setChecked(anywheresoftware.b4a.keywords.Common.True);
_notiffile = "";
parent.mostCurrent._chkspeaksteps.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rdostepnone.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 42:
state = 43;
// The text is parsed again from the boxes; each one passed its check earlier in this same run.
parent.mostCurrent._starter._maxnonflexinudgemins = (int)(Double.parseDouble(parent.mostCurrent._txtnonflexisteps.getText().trim()));
parent.mostCurrent._starter._maxflexinudgemins = (int)(Double.parseDouble(parent.mostCurrent._txtflexisteps.getText().trim()));
parent.mostCurrent._starter._maxmealnudgemins = (int)(Double.parseDouble(parent.mostCurrent._txtmealmins.getText().trim()));
if (true) break;

case 43:
state = 48;
// Each option below follows one pattern: read the control, pick optionon or optionoff, mirror the
// choice in a starter field for the running app, then store it with setsetting. Skip intro is
// inverted, so a checked box stores off.
if (parent.mostCurrent._chkskipintro.getChecked()) { 
state = 45;
}else {
state = 47;
}if (true) break;

case 45:
state = 48;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._introanimchosen = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 47:
state = 48;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._introanimchosen = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 48:
state = 49;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._introanimkey,_value);
if (true) break;

case 49:
state = 54;
if (parent.mostCurrent._chkmarquee.getChecked()) { 
state = 51;
}else {
state = 53;
}if (true) break;

case 51:
state = 54;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._marqueeon = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 53:
state = 54;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._marqueeon = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 54:
state = 55;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._marqueekey,_value);
if (true) break;

case 55:
state = 60;
if (parent.mostCurrent._rdo24hour.getChecked()) { 
state = 57;
}else {
state = 59;
}if (true) break;

case 57:
state = 60;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._hour24chosen = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 59:
state = 60;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._hour24chosen = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 60:
state = 61;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._timeformatkey,_value);
if (true) break;

case 61:
state = 66;
if (parent.mostCurrent._chkborder.getChecked()) { 
state = 63;
}else {
state = 65;
}if (true) break;

case 63:
state = 66;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._stepborderchosen = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 65:
state = 66;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._stepborderchosen = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 66:
state = 67;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._stepborderkey,_value);
if (true) break;

case 67:
state = 72;
if (parent.mostCurrent._chkplayalert.getChecked()) { 
state = 69;
}else {
state = 71;
}if (true) break;

case 69:
state = 72;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._playalertchosen = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 71:
state = 72;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._playalertchosen = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 72:
state = 73;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._playalertkey,_value);
if (true) break;

case 73:
state = 78;
// A checked notification radio stores playbeepkey as off. Anything else stores beep as on,
// including the case where neither radio is checked.
if (parent.mostCurrent._rdonotif.getChecked()) { 
state = 75;
}else {
state = 77;
}if (true) break;

case 75:
state = 78;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._playbeepchosen = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 77:
state = 78;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._playbeepchosen = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 78:
state = 79;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._playbeepkey,_value);
if (true) break;

case 79:
state = 82;
// The sound file is stored only when one was picked in this session; otherwise the saved file
// stays as it was.
if (_notiffile.equals("") == false) { 
state = 81;
}if (true) break;

case 81:
state = 82;
parent.mostCurrent._starter._playnotiffile = _notiffile;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._playnotiffilekey,_notiffile);
 if (true) break;

case 82:
state = 87;
if (parent.mostCurrent._chkspeaksteps.getChecked()) { 
state = 84;
}else {
state = 86;
}if (true) break;

case 84:
state = 87;
_value = parent.mostCurrent._starter._optionon;
parent.mostCurrent._starter._speakstepschosen = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 86:
state = 87;
_value = parent.mostCurrent._starter._optionoff;
parent.mostCurrent._starter._speakstepschosen = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 87:
state = 88;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._speakstepskey,_value);
if (true) break;

case 88:
state = 95;
// The tap style is stored as two keys, texttapkey and tappedstepborderkey: Borders gives on and
// on, Text gives on and off, None gives off and off.
if (parent.mostCurrent._rdostepborders.getChecked()) { 
state = 90;
}else if(parent.mostCurrent._rdosteptext.getChecked()) { 
state = 92;
}else {
state = 94;
}if (true) break;

case 90:
state = 95;
parent.mostCurrent._starter._allowtappedtext = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._starter._tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._texttapkey,parent.mostCurrent._starter._optionon);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._tappedstepborderkey,parent.mostCurrent._starter._optionon);
 if (true) break;

case 92:
state = 95;
parent.mostCurrent._starter._allowtappedtext = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._starter._tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._texttapkey,parent.mostCurrent._starter._optionon);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._tappedstepborderkey,parent.mostCurrent._starter._optionoff);
 if (true) break;

case 94:
state = 95;
parent.mostCurrent._starter._allowtappedtext = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._starter._tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._texttapkey,parent.mostCurrent._starter._optionoff);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._tappedstepborderkey,parent.mostCurrent._starter._optionoff);
 if (true) break;

case 95:
state = -1;
// The minute limits are stored last, and savesettings is then called once for all the setsetting
// calls above.
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._maxnonflexinudgekey,BA.NumberToString(parent.mostCurrent._starter._maxnonflexinudgemins));
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._maxflexinudgekey,BA.NumberToString(parent.mostCurrent._starter._maxflexinudgemins));
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._maxmealnudgekey,BA.NumberToString(parent.mostCurrent._starter._maxmealnudgemins));
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
// Each working copy is copied into its live list before that list is written, because the write
// subs read the live lists. The excerpt list is then read back through co.
_resetcookloclist();
_resetcookunitslist();
_writecooklocsandunits();
_resetingredcatslist();
_resetmealcatslist();
_writeingredandmealcats();
_resettextexcerptslist();
_writetextexcerpts();
parent.mostCurrent._co._readtextexcerptsintolist(parent.mostCurrent.activityBA);
_finishalertinds();
parent.mostCurrent._activity.Finish();
if (true) break;

case 96:
// invalid value reported: stop without saving
this.state = 13;
// The box result is read but not used; returning without setting a later state ends the save here.
_res = (Integer) result[0];
return;

case 97:
this.state = 26;
_res = (Integer) result[0];
return;

case 98:
this.state = 39;
_res = (Integer) result[0];
return;
}
}
}
}
/**
 * Resets the preview, starts the half-second timer and covers the screen with pnlcatchclicks until
 * finishAlertInds hides it. initAlertInds may still be waiting for TTS when the timer starts, so
 * the timer checks _ttsisready before speaking and again at the minute rollover.
 */
public static String  _btntestalerts_click() throws Exception{
_initalertinds();
_tmrcurrtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_alertstested) { 
mostCurrent._lblwaitfortts.setText(BA.ObjectToCharSequence("If you don't hear sounds/speech,"+anywheresoftware.b4a.keywords.Common.CRLF+"increase the volume(s) on your device."));
 }else {
mostCurrent._lblwaitfortts.setText(BA.ObjectToCharSequence("While testing borders and alerts,"+anywheresoftware.b4a.keywords.Common.CRLF+"the screen is disabled."));
 };
mostCurrent._lblwaitfortts.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Cleared so the first tick only flips it, and the clock first moves one second after the test
// starts.
_halfsec = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _chkborder_checkedchange(boolean _b) throws Exception{
// Any change to an alert option resets the test preview; the play-alert, speak-steps and
// sound-radio subs do the same.
_initalertinds();
return "";
}
public static String  _chkmarquee_checkedchange(boolean _b) throws Exception{
// Shows the scrolling choice on the example label at once, before anything is saved.
if (_b) { 
_setellipsize(mostCurrent._lblscrollexample,mostCurrent._co._marqueeind);
 }else {
_setellipsize(mostCurrent._lblscrollexample,mostCurrent._co._ellipsizeind);
 };
return "";
}
public static String  _chkplayalert_checkedchange(boolean _b) throws Exception{
// The sound choices are shown only while alerts are on; the preview is then reset.
if (_b) { 
mostCurrent._pnlalerts.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pnlalerts.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_initalertinds();
return "";
}
public static String  _chkspeaksteps_checkedchange(boolean _b) throws Exception{
_initalertinds();
return "";
}
/**
 * Runs at the simulated minute rollover. When the step time label's text matches the clock label's
 * text, the step text is queued for speech, the step time gets a 1 dip border when borders are on,
 * and the chosen sound plays when alerts are on. Otherwise the label gets no border and nothing
 * plays.
 */
public static String  _doalertinds() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (mostCurrent._lblsteptime.getText().trim().equals(mostCurrent._lblcurrhhmm.getText().trim())) { 
_texttospeak = mostCurrent._lblsteptext.getText().trim();
if (mostCurrent._chkborder.getChecked()) { 
_cd.Initialize2((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xff7cfc00));
 }else {
_cd.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xff7cfc00));
 };
if (mostCurrent._chkplayalert.getChecked()) { 
if (mostCurrent._rdobeep.getChecked()) { 
_borderbeep.Beep();
 }else if(_notiffile.equals("")) { 
if (mostCurrent._starter._playnotiffile.equals("")) { 
mostCurrent._co._playringtone(mostCurrent.activityBA,_rm.GetDefault(_rm.TYPE_NOTIFICATION));
 }else {
mostCurrent._co._playringtone(mostCurrent.activityBA,mostCurrent._starter._playnotiffile);
 };
 }else {
mostCurrent._co._playringtone(mostCurrent.activityBA,_notiffile);
 };
 };
 }else {
_cd.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xff7cfc00));
 };
// The background is applied in every case, so an earlier border is replaced.
mostCurrent._lblsteptime.setBackground(_cd.getObject());
return "";
}
/**
 * Ends a test or abandons one: it stops the timer, hides the notice and the tap-catching panel,
 * and marks alerts as tested. Cancel, Save and the timer all call it.
 */
public static String  _finishalertinds() throws Exception{
_tmrcurrtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblwaitfortts.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_alertstested = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Runs on each activity creation, before LoadLayout. It makes new view wrappers for the layout to
 * fill and resets the session values, so a recreated screen starts with no picked sound and with
 * alerts untested.
 */
public static String  _globals() throws Exception{
_notiffile = "";
_texttospeak = "";
_halfsec = false;
mostCurrent._btncancel = new ButtonWrapper();
mostCurrent._btnsave = new ButtonWrapper();
mostCurrent._lbltimehdg = new LabelWrapper();
mostCurrent._pnlstartup = new PanelWrapper();
mostCurrent._rdo12hour = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdo24hour = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._chkskipintro = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlclock = new PanelWrapper();
mostCurrent._lblstartuphdg = new LabelWrapper();
mostCurrent._pnltimes = new PanelWrapper();
mostCurrent._chkborder = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlsep1 = new PanelWrapper();
mostCurrent._chkplayalert = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlalerts = new PanelWrapper();
mostCurrent._btnchoosenotifsound = new ButtonWrapper();
mostCurrent._rdobeep = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdonotif = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._scvsettings = new ScrollViewWrapper();
mostCurrent._pnlsteps = new PanelWrapper();
mostCurrent._lblstephdg = new LabelWrapper();
mostCurrent._chkspeaksteps = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlsep2 = new PanelWrapper();
mostCurrent._btntestalerts = new ButtonWrapper();
mostCurrent._lblcurrhhmm = new LabelWrapper();
mostCurrent._lblcurrss = new LabelWrapper();
mostCurrent._lblsteptext = new LabelWrapper();
mostCurrent._lblsteptime = new LabelWrapper();
mostCurrent._pnlcheckalerts = new PanelWrapper();
mostCurrent._lblconflictshdg1 = new LabelWrapper();
mostCurrent._lblconflictshdg2 = new LabelWrapper();
mostCurrent._pnlconflicts = new PanelWrapper();
mostCurrent._lblnonflexihdg = new LabelWrapper();
mostCurrent._lblnonfleximins = new LabelWrapper();
mostCurrent._txtnonflexisteps = new EditTextWrapper();
mostCurrent._lblflexihdg = new LabelWrapper();
mostCurrent._lblfleximins = new LabelWrapper();
mostCurrent._txtflexisteps = new EditTextWrapper();
mostCurrent._rdostepborders = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdosteptext = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pnltapsteps = new PanelWrapper();
mostCurrent._lbltapshdg2 = new LabelWrapper();
mostCurrent._rdostepnone = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblmainhdg = new LabelWrapper();
mostCurrent._pnltopbar = new PanelWrapper();
mostCurrent._pnltapopts = new PanelWrapper();
mostCurrent._lblcooklochdg = new LabelWrapper();
mostCurrent._lblcookunitshdg = new LabelWrapper();
mostCurrent._lblusercooklisthdg = new LabelWrapper();
mostCurrent._pnlusercooklists = new PanelWrapper();
mostCurrent._spncooklocs = new SpinnerWrapper();
mostCurrent._spncookunits = new SpinnerWrapper();
mostCurrent._btneditapps = new ButtonWrapper();
mostCurrent._btneditunits = new ButtonWrapper();
mostCurrent._btneditingredcats = new ButtonWrapper();
mostCurrent._btneditmealcats = new ButtonWrapper();
mostCurrent._lblingredcathdg = new LabelWrapper();
mostCurrent._lblmealcathdg = new LabelWrapper();
mostCurrent._lblusercatlisthdg = new LabelWrapper();
mostCurrent._pnlusercatlists = new PanelWrapper();
mostCurrent._spningredcats = new SpinnerWrapper();
mostCurrent._spnmealcats = new SpinnerWrapper();
mostCurrent._btnedittextexcerpts = new ButtonWrapper();
mostCurrent._lblusertextlisthdg = new LabelWrapper();
mostCurrent._pnlusertextlist = new PanelWrapper();
mostCurrent._spntextexcerpts = new SpinnerWrapper();
_taptoviewlist = "(Tap to view list)";
mostCurrent._lbltestcompleted = new LabelWrapper();
mostCurrent._lbltesttapshdg = new LabelWrapper();
mostCurrent._lbltestmissing = new LabelWrapper();
mostCurrent._lbltestmissedhdg = new LabelWrapper();
mostCurrent._pnltapstep1 = new PanelWrapper();
mostCurrent._lblwaitfortts = new LabelWrapper();
mostCurrent._pnlcatchclicks = new PanelWrapper();
_ttsisready = anywheresoftware.b4a.keywords.Common.False;
_alertstested = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlconfsep1 = new PanelWrapper();
mostCurrent._lblconflictshdg3 = new LabelWrapper();
mostCurrent._lblmealhdg = new LabelWrapper();
mostCurrent._lblmealmins = new LabelWrapper();
mostCurrent._txtmealmins = new EditTextWrapper();
mostCurrent._lblalertor = new LabelWrapper();
mostCurrent._lbltapshdg = new LabelWrapper();
mostCurrent._chkmarquee = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblscrollexample = new LabelWrapper();
return "";
}
/**
 * Runs as a resumable sub because it may wait for TTS1_Ready; callers carry on as soon as it
 * suspends.
 */
public static void  _initalertinds() throws Exception{
ResumableSub_initAlertInds rsub = new ResumableSub_initAlertInds(null);
rsub.resume(processBA, null);
}
/**
 * Resets the clock and the preview, then sets _ttsisready. With speech checked and TTS not
 * initialized, it initializes the engine, waits, takes the success flag and shows the error notice
 * on failure. In every other case it sets the flag to true.
 */
public static class ResumableSub_initAlertInds extends BA.ResumableSub {
public ResumableSub_initAlertInds(thesettings parent) {
this.parent = parent;
}
thesettings parent;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Every test restarts the simulated clock at 12:34:56, so the rollover always comes 4 seconds
// after the test starts.
parent.mostCurrent._lblcurrhhmm.setText(BA.ObjectToCharSequence("12:34"));
parent.mostCurrent._lblcurrss.setText(BA.ObjectToCharSequence("56"));
parent._texttospeak = "";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// No border width, so the step time label starts each test without a border.
_cd.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xff7cfc00));
parent.mostCurrent._lblsteptime.setBackground(_cd.getObject());
if (true) break;

case 1:
state = 12;
if (parent.mostCurrent._chkspeaksteps.getChecked() && anywheresoftware.b4a.keywords.Common.Not(parent._tts1.IsInitialized())) { 
state = 3;
}else {
state = 11;
}if (true) break;

case 3:
state = 4;
parent._tts1.Initialize(processBA,"TTS1");
anywheresoftware.b4a.keywords.Common.WaitFor("tts1_ready", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 4;
// result[0] is the success flag delivered by TTS1_Ready.
_success = (Boolean) result[0];
parent._ttsisready = _success;
if (true) break;

case 4:
state = 9;
if (parent._ttsisready) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 9;
 if (true) break;

case 8:
state = 9;
_showttserror();
 if (true) break;

case 9:
state = 12;
 if (true) break;

case 11:
state = 12;
// Speech is off, or the engine already reports initialized, so it is treated as ready.
parent._ttsisready = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Restyles the completed-step sample for the chosen tap style: italic grey text for Text, a 1 dip
 * border for Borders, plain for None. Rebuilding the text as a new RichString drops any earlier
 * span styling.
 */
public static String  _lbltestcompleted_click() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _sb = null;
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (mostCurrent._rdosteptext.getChecked()) { 
_cd2.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xffffffff));
mostCurrent._lbltestcompleted.setBackground(_cd2.getObject());
mostCurrent._lbltestcompleted.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
mostCurrent._lbltestcompleted.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestcompleted.getText()));
mostCurrent._lbltestcompleted.setText(BA.ObjectToCharSequence(_sb.getObject()));
 }else if(mostCurrent._rdostepborders.getChecked()) { 
_cd2.Initialize2((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xffffffff));
mostCurrent._lbltestcompleted.setBackground(_cd2.getObject());
mostCurrent._lbltestcompleted.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestcompleted.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestcompleted.getText()));
mostCurrent._lbltestcompleted.setText(BA.ObjectToCharSequence(_sb.getObject()));
 }else {
_cd2.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xffffffff));
mostCurrent._lbltestcompleted.setBackground(_cd2.getObject());
mostCurrent._lbltestcompleted.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestcompleted.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestcompleted.getText()));
mostCurrent._lbltestcompleted.setText(BA.ObjectToCharSequence(_sb.getObject()));
 };
return "";
}
/**
 * Creates the ringtone manager, beeper, media player, timer and TTS wrappers once per process.
 * They are shared by every activity instance, so activity_pause stops the timer and releases TTS.
 */
public static String  _process_globals() throws Exception{
_rm = new RingtoneManagerWrapper();
_borderbeep = new Beeper();
_mp = new MediaPlayerWrapper();
_tmrcurrtime = new Timer();
_tts1 = new TTS();
return "";
}
/**
 * Empty on purpose: the overlay shown during a test takes taps and long taps, so the controls
 * under it get none.
 */
public static String  _pnlcatchclicks_click() throws Exception{
return "";
}
public static String  _pnlcatchclicks_longclick() throws Exception{
return "";
}
/**
 * Refills the live location list and id map from the working copies. The map is read by the list's
 * index, so the working map must hold at least as many entries as the working list.
 */
public static String  _resetcookloclist() throws Exception{
int _i = 0;
co._cookinglocationsrectype _locrec = null;
mostCurrent._co._cookloclist.Initialize();
mostCurrent._co._cooklocidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._setgcookloclist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_locrec = new co._cookinglocationsrectype();
_locrec = (co._cookinglocationsrectype)(mostCurrent._co._setgcookloclist.Get(_i));
mostCurrent._co._cookloclist.Add((Object)(_locrec));
mostCurrent._co._cooklocidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._setgcooklocidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._setgcooklocidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * Same refill for the live units list and its id map, with the same size rule.
 */
public static String  _resetcookunitslist() throws Exception{
int _i = 0;
co._cookerunitsrectype _unitsrec = null;
mostCurrent._co._cookunitslist.Initialize();
mostCurrent._co._cookunitsidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._setgcookunitslist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_unitsrec = new co._cookerunitsrectype();
_unitsrec = (co._cookerunitsrectype)(mostCurrent._co._setgcookunitslist.Get(_i));
mostCurrent._co._cookunitslist.Add((Object)(_unitsrec));
mostCurrent._co._cookunitsidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._setgcookunitsidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._setgcookunitsidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * Same refill for the live ingredient categories and their id map.
 */
public static String  _resetingredcatslist() throws Exception{
int _i = 0;
co._categoryrectype _catrec = null;
mostCurrent._co._ingredcatlist.Initialize();
mostCurrent._co._ingredcatidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._setgingredcatlist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_catrec = new co._categoryrectype();
_catrec = (co._categoryrectype)(mostCurrent._co._setgingredcatlist.Get(_i));
mostCurrent._co._ingredcatlist.Add((Object)(_catrec));
mostCurrent._co._ingredcatidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._setgingredcatidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._setgingredcatidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * Same refill for the live meal categories and their id map.
 */
public static String  _resetmealcatslist() throws Exception{
int _i = 0;
co._categoryrectype _catrec = null;
mostCurrent._co._mealcatlist.Initialize();
mostCurrent._co._mealcatidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._setgmealcatlist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_catrec = new co._categoryrectype();
_catrec = (co._categoryrectype)(mostCurrent._co._setgmealcatlist.Get(_i));
mostCurrent._co._mealcatlist.Add((Object)(_catrec));
mostCurrent._co._mealcatidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._setgmealcatidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._setgmealcatidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * The reverse copy: the working location list and map are rebuilt from the live ones, which throws
 * away any edits made since the screen opened.
 */
public static String  _resetsetgcookloclist() throws Exception{
int _i = 0;
co._cookinglocationsrectype _locrec = null;
mostCurrent._co._setgcookloclist.Initialize();
mostCurrent._co._setgcooklocidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._cookloclist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_locrec = new co._cookinglocationsrectype();
_locrec = (co._cookinglocationsrectype)(mostCurrent._co._cookloclist.Get(_i));
mostCurrent._co._setgcookloclist.Add((Object)(_locrec));
mostCurrent._co._setgcooklocidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._cooklocidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._cooklocidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * The reverse copy for units, used by Cancel.
 */
public static String  _resetsetgcookunitslist() throws Exception{
int _i = 0;
co._cookerunitsrectype _unitsrec = null;
mostCurrent._co._setgcookunitslist.Initialize();
mostCurrent._co._setgcookunitsidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._cookunitslist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_unitsrec = new co._cookerunitsrectype();
_unitsrec = (co._cookerunitsrectype)(mostCurrent._co._cookunitslist.Get(_i));
mostCurrent._co._setgcookunitslist.Add((Object)(_unitsrec));
mostCurrent._co._setgcookunitsidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._cookunitsidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._cookunitsidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * The reverse copy for ingredient categories, used by Cancel.
 */
public static String  _resetsetgingredcatslist() throws Exception{
int _i = 0;
co._categoryrectype _catrec = null;
mostCurrent._co._setgingredcatlist.Initialize();
mostCurrent._co._setgingredcatidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._ingredcatlist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_catrec = new co._categoryrectype();
_catrec = (co._categoryrectype)(mostCurrent._co._ingredcatlist.Get(_i));
mostCurrent._co._setgingredcatlist.Add((Object)(_catrec));
mostCurrent._co._setgingredcatidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._ingredcatidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._ingredcatidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * The reverse copy for meal categories, used by Cancel.
 */
public static String  _resetsetgmealcatslist() throws Exception{
int _i = 0;
co._categoryrectype _catrec = null;
mostCurrent._co._setgmealcatlist.Initialize();
mostCurrent._co._setgmealcatidmap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._mealcatlist.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_catrec = new co._categoryrectype();
_catrec = (co._categoryrectype)(mostCurrent._co._mealcatlist.Get(_i));
mostCurrent._co._setgmealcatlist.Add((Object)(_catrec));
mostCurrent._co._setgmealcatidmap.Put((int) (BA.ObjectToNumber(mostCurrent._co._mealcatidmap.GetKeyAt(_i))),(int) (BA.ObjectToNumber(mostCurrent._co._mealcatidmap.GetValueAt(_i))));
 }
};
return "";
}
/**
 * Splits each live excerpt record into the two parallel working string lists, excerpt and
 * shortcut.
 */
public static String  _resetsetgtextexcerptslist() throws Exception{
int _i = 0;
String _atext = "";
String _ashortcut = "";
co._textexcerpttype _arec = null;
mostCurrent._co._setgtextexcerptlist.Initialize();
mostCurrent._co._setgtextshortcutlist.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._co._textexcerptlist.getSize()-1);
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_arec = new co._textexcerpttype();
_arec = (co._textexcerpttype)(mostCurrent._co._textexcerptlist.Get(_i));
_atext = _arec.excerpt;
_ashortcut = _arec.shortcut;
mostCurrent._co._setgtextexcerptlist.Add((Object)(_atext));
mostCurrent._co._setgtextshortcutlist.Add((Object)(_ashortcut));
 }
};
return "";
}
/**
 * Builds new excerpt records from the two parallel working lists and trims both parts. The
 * shortcut list is read at the same index, so it must be at least as long as the excerpt list.
 */
public static String  _resettextexcerptslist() throws Exception{
int _i = 0;
String _atext = "";
String _ashortcut = "";
co._textexcerpttype _arec = null;
mostCurrent._co._textexcerptlist.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._co._setgtextexcerptlist.getSize()-1);
for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_atext = BA.ObjectToString(mostCurrent._co._setgtextexcerptlist.Get(_i));
_ashortcut = BA.ObjectToString(mostCurrent._co._setgtextshortcutlist.Get(_i));
_arec = new co._textexcerpttype();
_arec.excerpt = _atext.trim();
_arec.shortcut = _ashortcut.trim();
mostCurrent._co._textexcerptlist.Add((Object)(_arec));
 }
};
return "";
}
/**
 * Related views share one text size: each view's size is divided by the user's font scale, and the
 * smallest result in the group is used. Sizes of 16 and 18 at a scale of 1.25 give 12.8 and 14.4,
 * so the whole group uses 12.8.
 */
public static String  _resizeviewsforaccess() throws Exception{
double _acc = 0;
float _f = 0f;
Accessibility _myacc = null;
_myacc = new Accessibility();
_acc = _myacc.GetUserFontScale();
// undo the user's system font scaling, unless it is (close to) none
if (anywheresoftware.b4a.keywords.Common.Abs(_acc-1)<0.05) { 
return "";};
// Dividing by the scale cancels it: 18 / 1.3 ≈ 13.85. The two views below copy this size so they
// match.
mostCurrent._chkskipintro.setTextSize((float) (mostCurrent._chkskipintro.getTextSize()/(double)_acc));
mostCurrent._chkmarquee.setTextSize(mostCurrent._chkskipintro.getTextSize());
mostCurrent._lblscrollexample.setTextSize(mostCurrent._chkmarquee.getTextSize());
_f = (float) (mostCurrent._rdo24hour.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._rdo12hour.getTextSize()/(double)_acc));
mostCurrent._rdo24hour.setTextSize(_f);
mostCurrent._rdo12hour.setTextSize(mostCurrent._rdo24hour.getTextSize());
_f = (float) (mostCurrent._chkborder.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._rdobeep.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._rdonotif.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._chkplayalert.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._chkspeaksteps.getTextSize()/(double)_acc));
mostCurrent._chkborder.setTextSize(_f);
mostCurrent._rdobeep.setTextSize(_f);
mostCurrent._rdonotif.setTextSize(_f);
mostCurrent._chkplayalert.setTextSize(_f);
mostCurrent._chkspeaksteps.setTextSize(_f);
mostCurrent._lblalertor.setTextSize(_f);
mostCurrent._btnchoosenotifsound.setTextSize((float) (mostCurrent._btnchoosenotifsound.getTextSize()/(double)_acc));
mostCurrent._btntestalerts.setTextSize((float) (mostCurrent._btntestalerts.getTextSize()/(double)_acc));
_f = (float) (mostCurrent._lblcurrhhmm.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblwaitfortts.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblsteptime.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblsteptext.getTextSize()/(double)_acc));
mostCurrent._lblcurrhhmm.setTextSize(_f);
mostCurrent._lblsteptime.setTextSize(_f);
mostCurrent._lblsteptext.setTextSize(_f);
mostCurrent._lblwaitfortts.setTextSize(_f);
// The seconds label is set to 0.9 of the clock label size.
mostCurrent._lblcurrss.setTextSize((float) (_f*0.9));
_f = (float) (mostCurrent._lbltapshdg.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lbltapshdg2.getTextSize()/(double)_acc));
mostCurrent._lbltapshdg.setTextSize(_f);
mostCurrent._lbltapshdg2.setTextSize(mostCurrent._lbltapshdg.getTextSize());
_f = (float) (mostCurrent._rdostepborders.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._rdosteptext.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._rdostepnone.getTextSize()/(double)_acc));
mostCurrent._rdostepborders.setTextSize(_f);
mostCurrent._rdosteptext.setTextSize(_f);
mostCurrent._rdostepnone.setTextSize(_f);
_f = (float) (mostCurrent._lbltesttapshdg.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lbltestcompleted.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lbltestmissedhdg.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lbltestmissing.getTextSize()/(double)_acc));
mostCurrent._lbltesttapshdg.setTextSize(_f);
mostCurrent._lbltestcompleted.setTextSize(_f);
mostCurrent._lbltestmissedhdg.setTextSize(_f);
mostCurrent._lbltestmissing.setTextSize(_f);
_f = (float) (mostCurrent._lblconflictshdg1.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblconflictshdg2.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblconflictshdg3.getTextSize()/(double)_acc));
mostCurrent._lblconflictshdg1.setTextSize(_f);
mostCurrent._lblconflictshdg2.setTextSize(_f);
mostCurrent._lblconflictshdg3.setTextSize(_f);
// The units heading gets its text before its size is read; like the rest of this sub, this only
// happens when the scale differs from 1 by 0.05 or more.
mostCurrent._lblcookunitshdg.setText(BA.ObjectToCharSequence("Temperature Units:"));
_f = (float) (mostCurrent._lblusercooklisthdg.getTextSize()/(double)_acc);
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblcooklochdg.getTextSize()/(double)_acc));
_f = (float) (anywheresoftware.b4a.keywords.Common.Min(_f,mostCurrent._lblcookunitshdg.getTextSize()/(double)_acc));
mostCurrent._lblusercooklisthdg.setTextSize(_f);
mostCurrent._lblcooklochdg.setTextSize(_f);
mostCurrent._lblcookunitshdg.setTextSize(_f);
return "";
}
/**
 * Keeps the picked URI only on success; a cancelled pick leaves any earlier choice in place.
 */
public static String  _rm_pickerresult(boolean _success,String _uri) throws Exception{
if (_success) { 
_notiffile = _uri;
 };
return "";
}
/**
 * Both sound radios reset the test preview when either one changes.
 */
public static String  _rdobeep_checkedchange(boolean _b) throws Exception{
_initalertinds();
return "";
}
public static String  _rdonotif_checkedchange(boolean _b) throws Exception{
_initalertinds();
return "";
}
/**
 * Does work only for the radio being checked. The completed sample becomes plain, and the
 * missing-step sample gets a 1 dip border in a second colour. Rebuilding both texts as plain
 * RichStrings clears the underline that the Text option adds.
 */
public static String  _rdostepborders_checkedchange(boolean _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _sb = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_b) { 
_cd.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xffffffff));
mostCurrent._lbltestcompleted.setBackground(_cd.getObject());
mostCurrent._lbltestcompleted.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestcompleted.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestcompleted.getText()));
mostCurrent._lbltestcompleted.setText(BA.ObjectToCharSequence(_sb.getObject()));
_cd.Initialize2((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xffff6347));
mostCurrent._lbltestmissing.setBackground(_cd.getObject());
mostCurrent._lbltestmissing.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestmissing.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestmissing.getText()));
mostCurrent._lbltestmissing.setText(BA.ObjectToCharSequence(_sb.getObject()));
 };
return "";
}
/**
 * Both samples become plain and borderless; one drawable is used for both backgrounds.
 */
public static String  _rdostepnone_checkedchange(boolean _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _sb = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_b) { 
_cd.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xffffffff));
mostCurrent._lbltestcompleted.setBackground(_cd.getObject());
mostCurrent._lbltestcompleted.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestcompleted.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestcompleted.getText()));
mostCurrent._lbltestcompleted.setText(BA.ObjectToCharSequence(_sb.getObject()));
mostCurrent._lbltestmissing.setBackground(_cd.getObject());
mostCurrent._lbltestmissing.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestmissing.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestmissing.getText()));
mostCurrent._lbltestmissing.setText(BA.ObjectToCharSequence(_sb.getObject()));
 };
return "";
}
/**
 * The missing-step sample gets coloured text underlined over its full length, and neither sample
 * gets a border.
 */
public static String  _rdosteptext_checkedchange(boolean _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _sb = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_b) { 
_cd.Initialize2((int) (0),(int) (0),(int) (0),(int) (0xffffffff));
mostCurrent._lbltestcompleted.setBackground(_cd.getObject());
mostCurrent._lbltestcompleted.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestcompleted.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestcompleted.getText()));
mostCurrent._lbltestcompleted.setText(BA.ObjectToCharSequence(_sb.getObject()));
mostCurrent._lbltestmissing.setBackground(_cd.getObject());
mostCurrent._lbltestmissing.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
mostCurrent._lbltestmissing.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (99),(int) (71)));
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb.Initialize(BA.ObjectToCharSequence(mostCurrent._lbltestmissing.getText()));
_sb.Underscore((int) (0),mostCurrent._lbltestmissing.getText().length());
mostCurrent._lbltestmissing.setText(BA.ObjectToCharSequence(_sb.getObject()));
 };
return "";
}
/**
 * Runs as a resumable sub because of the Sleep before the label is selected.
 */
public static void  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _textview,String _mode) throws Exception{
ResumableSub_SetEllipsize rsub = new ResumableSub_SetEllipsize(null,_textview,_mode);
rsub.resume(processBA, null);
}
/**
 * Works on the label's TextView through reflection: one line, horizontal scrolling on, and the
 * truncate mode named by the mode string. After a zero-length Sleep it calls setSelected(true),
 * which Android needs before a marquee will run.
 */
public static class ResumableSub_SetEllipsize extends BA.ResumableSub {
public ResumableSub_SetEllipsize(thesettings parent,anywheresoftware.b4a.objects.LabelWrapper _textview,String _mode) {
this.parent = parent;
this._textview = _textview;
this._mode = _mode;
}
thesettings parent;
anywheresoftware.b4a.objects.LabelWrapper _textview;
String _mode;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_textview.getObject());
// RunMethod2 takes each argument as a string plus the name of its type.
_r.RunMethod2("setLines",BA.NumberToString(1),"java.lang.int");
_r.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_r.RunMethod2("setEllipsize",_mode,"android.text.TextUtils$TruncateAt");
// the view must be laid out before selecting it starts the marquee
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 2;
return;
case 2:
this.state = 1;
_r.RunMethod2("setSelected",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
 if (true) break;

case 1:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Shows the no-speech notice and releases TTS; the test goes on with sounds and borders.
 */
public static String  _showttserror() throws Exception{
mostCurrent._lblwaitfortts.setText(BA.ObjectToCharSequence("Text-To-Speech could not be initialized -"+anywheresoftware.b4a.keywords.Common.CRLF+"Test continues without speech."));
mostCurrent._lblwaitfortts.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tts1.Release();
return "";
}
/**
 * After a test starts at 56, the clock shows 57, 58 and 59 one second apart. The tick that reads
 * 59 rolls it to 12:35:00 and runs doAlertInds. Without speech, the advancing tick that reads 03
 * ends the test; with speech, it ends at 07.
 */
public static String  _tmrcurrtime_tick() throws Exception{
short _ss = 0;
short _sstomatch = 0;
// the timer fires every half second; the simulated clock advances on every second tick
_halfsec = anywheresoftware.b4a.keywords.Common.Not(_halfsec);
// Speech fires on the first tick, half or whole, where the seconds read 02 and text is queued.
// Emptying _texttospeak stops it speaking again on the next tick.
if (mostCurrent._chkspeaksteps.getChecked() && _texttospeak.equals("") == false && _ttsisready && mostCurrent._lblcurrss.getText().equals("02")) { 
mostCurrent._co._speakwithvolume(mostCurrent.activityBA,_tts1,_texttospeak,anywheresoftware.b4a.keywords.Common.True,(float) (0.7));
_texttospeak = "";
 };
if (anywheresoftware.b4a.keywords.Common.Not(_halfsec)) { 
_ss = (short)(Double.parseDouble(mostCurrent._lblcurrss.getText().trim()));
_sstomatch = (short) (3);
// switchObjectToInt returns 0 only for 59; every other second goes to the default case.
switch (BA.switchObjectToInt(_ss,(short) (59))) {
case 0:
// If TTS is still not ready at the rollover, the notice is shown now.
if (anywheresoftware.b4a.keywords.Common.Not(_ttsisready)) { 
_showttserror();};
mostCurrent._lblcurrhhmm.setText(BA.ObjectToCharSequence("12:35"));
mostCurrent._lblcurrss.setText(BA.ObjectToCharSequence("00"));
_doalertinds();
 break;
default:
if ((_ss==7 && mostCurrent._chkspeaksteps.getChecked()) || (_ss==_sstomatch && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkspeaksteps.getChecked()))) { 
_finishalertinds();
 }else {
_ss = (short) (_ss+1);
// Seconds are kept to two digits, so 7 shows as 07.
mostCurrent._lblcurrss.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_ss,(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 };
 break;
}
;
 };
return "";
}
/**
 * Empty targets. WaitFor hands the event's values to the waiting sub in result, read as result[0]
 * in case 13 of initAlertInds and case 41 of the resume sub.
 */
public static void  _tts1_ready(boolean _success) throws Exception{
}
public static void  _msgbox_result(int _res) throws Exception{
}
/**
 * Replaces both tables with the live lists: all rows are deleted, then one row is inserted for
 * each record in list order. Single quotes in text are doubled to fit inside the quoted SQL
 * literal, so Chef's oven is written as 'Chef''s oven'. An empty list leaves its table empty.
 */
public static String  _writecooklocsandunits() throws Exception{
int _i = 0;
co._cookinglocationsrectype _locrec = null;
int _locid = 0;
String _loctext = "";
int _ovenind = 0;
String _sql = "";
co._cookerunitsrectype _unitsrec = null;
int _unitsid = 0;
String _unitssetting = "";
mostCurrent._starter._sql0.ExecNonQuery("Delete from CookingLocations");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._co._cookloclist.getSize()-1);
for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_locrec = new co._cookinglocationsrectype();
_locid = 0;
_loctext = "";
_ovenind = 0;
_locrec = (co._cookinglocationsrectype)(mostCurrent._co._cookloclist.Get(_i));
_locid = _locrec.CookLocationID;
_loctext = _locrec.CookLocationText.replace("'","''");
_ovenind = _locrec.OvenInd;
// The id and the oven flag are written as quoted text as well.
_sql = "Insert into CookingLocations (CookLocationID, CookLocationText, OvenInd) Values('"+BA.NumberToString(_locid)+"', ";
_sql = _sql+"'"+_loctext+"', ";
_sql = _sql+"'"+BA.NumberToString(_ovenind)+"'";
_sql = _sql+")";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
mostCurrent._starter._sql0.ExecNonQuery("Delete from CookerUnits");
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._co._cookunitslist.getSize()-1);
for (_i = 0 ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_unitsrec = new co._cookerunitsrectype();
_unitsid = 0;
_unitssetting = "";
_unitsrec = (co._cookerunitsrectype)(mostCurrent._co._cookunitslist.Get(_i));
_unitsid = _unitsrec.CookerUnitsID;
_unitssetting = _unitsrec.CookerUnitsSetting.replace("'","''");
_sql = "Insert into CookerUnits (CookerUnitsID, CookerUnitsSetting) Values('"+BA.NumberToString(_unitsid)+"', ";
_sql = _sql+"'"+_unitssetting+"'";
_sql = _sql+")";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
return "";
}
/**
 * Same delete-then-insert replacement for the ingredient and meal category tables, with quotes in
 * each description doubled.
 */
public static String  _writeingredandmealcats() throws Exception{
int _i = 0;
co._categoryrectype _catrec = null;
int _catid = 0;
String _catdesc = "";
String _sql = "";
mostCurrent._starter._sql0.ExecNonQuery("Delete from IngredientCategories");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._co._ingredcatlist.getSize()-1);
for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_catrec = new co._categoryrectype();
_catid = 0;
_catdesc = "";
_catrec = (co._categoryrectype)(mostCurrent._co._ingredcatlist.Get(_i));
_catid = _catrec.CategoryID;
_catdesc = _catrec.CategoryDesc.replace("'","''");
_sql = "Insert into IngredientCategories (CategoryID, CategoryDesc) Values('"+BA.NumberToString(_catid)+"', ";
_sql = _sql+"'"+_catdesc+"'";
_sql = _sql+")";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
mostCurrent._starter._sql0.ExecNonQuery("Delete from MealCategories");
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._co._mealcatlist.getSize()-1);
for (_i = 0 ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_catrec = new co._categoryrectype();
_catid = 0;
_catdesc = "";
_catrec = (co._categoryrectype)(mostCurrent._co._mealcatlist.Get(_i));
_catid = _catrec.CategoryID;
_catdesc = _catrec.CategoryDesc.replace("'","''");
_sql = "Insert into MealCategories (CategoryID, CategoryDesc) Values('"+BA.NumberToString(_catid)+"', ";
_sql = _sql+"'"+_catdesc+"'";
_sql = _sql+")";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
return "";
}
/**
 * Same replacement for the excerpts table; both the text and the shortcut have their quotes
 * doubled, and they come from the trimmed records built by resetTextExcerptsList.
 */
public static String  _writetextexcerpts() throws Exception{
int _i = 0;
co._textexcerpttype _arec = null;
String _atext = "";
String _ashortcut = "";
String _sql = "";
mostCurrent._starter._sql0.ExecNonQuery("Delete from TextExcerpts");
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._co._textexcerptlist.getSize()-1);
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_arec = new co._textexcerpttype();
_atext = "";
_ashortcut = "";
_arec = (co._textexcerpttype)(mostCurrent._co._textexcerptlist.Get(_i));
_atext = _arec.excerpt;
_ashortcut = _arec.shortcut;
_atext = _atext.replace("'","''");
_ashortcut = _ashortcut.replace("'","''");
_sql = "Insert into TextExcerpts (aText, Shortcut) Values('"+_atext+"', ";
_sql = _sql+"'"+_ashortcut+"'";
_sql = _sql+")";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
return "";
}
}
