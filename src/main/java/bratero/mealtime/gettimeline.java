/*
 * Shows the selected meals' cooking steps as one list of clock times counted back from a serve
 * time, alerts as each step falls due, and lets the user choose the serve time or start minutes
 * and reduce overlapping busy steps. The Android lifecycle methods wait for a first layout, then
 * raise activity_create and activity_resume through the shared processBA; those events reach the
 * static routines below through mostCurrent. _showtimeline is the hub: it rebuilds the rows from
 * the database, applies saved meal offsets and re-timing, counts conflicts, saves the in-progress
 * line to settings and draws one label per row. _btnok_click and the conflict buttons change the
 * choices and then call it again. A 500 ms timer updates the clock, and at each new minute
 * _doalertinds redraws the rows and plays or speaks the steps now due.
 */
package bratero.mealtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class gettimeline extends Activity implements B4AActivity{
	/**
	 * The instance whose events are live. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. Every static routine below reaches its views through it.
	 */
	public static gettimeline mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a width, and reset in each onCreate, so a late
	 * repost of the wait does nothing after afterFirstLayout has run.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first creation in this process has raised activity_create, which
	 * receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Kept by onPause when the activity is not finishing, so the next onCreate can finish that
     * older instance. It is a weak reference, so it never keeps a destroyed activity alive, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place.
     */
    public static boolean dontPause;
    /**
     * Shared by every instance in the process and made on the first onCreate; events are raised
     * and subs looked up through it.
     */
    public static BA processBA;
    /**
     * Made per instance in afterFirstLayout, so it stays null while onCreate waits for the layout;
     * onResume tests it for that reason.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // The first instance in a process builds the shared processBA and records the display
        // density for layout scaling. A later instance instead finishes any other instance still
        // held in previousOne, so only one copy of this screen runs.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.gettimeline");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gettimeline).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which follows below, or Android
		// rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
	
        // No activity BA is published until the layout exists; afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The wait is posted here only when startFromActivity returns true. Once posted, it polls
        // until the layout has a size and then calls afterFirstLayout.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // An instance that a newer onCreate replaced before its layout finished does no setup.
        if (this != mostCurrent)
			return;
		// The order below matters: process globals and then globals must exist before
		// activity_create loads the layout, and activity_resume is raised only after create.
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.gettimeline");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// In shell mode the CREATE event is raised and the activity wrapper is rebuilt before the
		// usual create. SHELL is raised only on the first creation.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.gettimeline", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (gettimeline) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this screen or open another, so resume is skipped when this
		// instance is no longer mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gettimeline) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on SDK 11 or later, so that
        // onCreateOptionsMenu runs again over any items added through addMenuItem. A failure is
        // only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is made on the first item. With no items, onCreateOptionsMenu returns false and
		// no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists; onOptionsItemSelected then raises that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is called by reflection, on SDK 11 or later, only for items
                    // marked addToBar; a failure is only logged.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is the item's event name in lower case plus _click, raised through
			// the listener class below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // That item ID raises activity_actionbarhomeclick and is consumed; any other item goes to the
    // platform.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method returns true whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Holds one menu item's event name. A click raises that event with the item's title as the
	 * sender, and the click is always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, not an instance.
     */
    public static Class<?> getObject() {
		return gettimeline.class;
	}
    /**
     * Each caches, for this instance, whether the key sub exists; the lookup happens on the first
     * key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 or later, Back is passed to HandleKeyDelayed on a later handler turn
			// rather than handled in this call. The key is consumed now either way.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null or True result from activity_keypress consumes the key. False on Back
				// finishes the activity, and False on any other key falls through to the platform.
				if (res == null || res == true)
                    return true;
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// activity_keyup follows the same rule: a null or True result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout has made _activity, nor for an instance that
        // is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gettimeline) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gettimeline) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent; with dontPause the
        // static routines still see this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// With previousOne cleared, a later onCreate has no older instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage drops it if
        	// another instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		 // The result goes to processBA first; the hook receives only the two codes, not the data.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		 
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission raises its own activity_permissionresult event. A grant result of 0 is
    // passed as true and any other value as false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static void initializeProcessGlobals() {
    try {
        // The package's main class is found by name at run time; any failure, including a missing
        // method, is rethrown unchecked.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmealname = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvtimeline = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrhhmm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrss = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwaitfortts = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconflicts = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconflicts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreduceconflicts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreduceconflictsbetween = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlminconflicts = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcurrconflictshdg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfixtimeshdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnyesminconflicts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnominconflicts = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblallconflictsremoved = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnoconflictsremoved = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsomeconflictsremoved = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsomeconflictsremoved = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmealdets = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgetmealdets = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsingleserveorstarttime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmultisametime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmultistarttimes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstartinmins = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdoserveat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdostartin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtservehour = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtservemin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtstartin = null;
/**
 * One box per selected meal, in selection order, made in _makemealdets. _btnok_click reads them by
 * the same index as _mealspans.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _txtmealstartins = null;
/**
 * Each selected meal's span in minutes, before any offset, in selection order. It is rebuilt on
 * every _showtimeline.
 */
public anywheresoftware.b4a.objects.collections.List _mealspans = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * _timeline, _steplabels and _stepborders are parallel lists: index k in each refers to the same
 * row.
 */
public anywheresoftware.b4a.objects.collections.List _timeline = null;
public anywheresoftware.b4a.objects.collections.List _steplabels = null;
public anywheresoftware.b4a.objects.collections.List _stepborders = null;
/**
 * Holds one entry for each step _reduceconflicts moved and kept; its size tells
 * _btnyesminconflicts whether anything moved.
 */
public anywheresoftware.b4a.objects.collections.List _moves = null;
/**
 * The serve time every row's clock time counts back from. It is read back from settings after each
 * save.
 */
public static long _servetimeticks = 0L;
/**
 * Where the next row goes in the scroll panel, in pixels. It is reset to 0 before the rows are
 * drawn.
 */
public static int _rowtop = 0;
/**
 * The count after the last _showtimeline; it is the baseline for the result shown after Yes.
 */
public static int _conflicts = 0;
/**
 * Makes _showtimeline read the saved conflict choices and offsets once per screen creation;
 * _globals clears it.
 */
public static boolean _choicesread = false;
/**
 * When _minconf equals starter's _timelineminconfretimeall, _showtimeline runs _reduceconflicts.
 * When either value equals it, the button offering that kind of change is hidden.
 */
public static String _minconf = "";
public static String _minconfbetween = "";
/**
 * Each meal's minutes earlier than the serve time, joined with _mealselecteddelim in selection
 * order. An empty string moves no meal.
 */
public static String _offsets = "";
/**
 * _serveat with _serveh and _servem, or else _startin, is the choice _savetimelineinprogress turns
 * into a serve time.
 */
public static boolean _serveat = false;
public static int _serveh = 0;
public static int _servem = 0;
public static int _startin = 0;
/**
 * The longest time before serving, in minutes, moves included; _btnok_click uses it to reject a
 * serve time that comes too soon.
 */
public static int _spanmins = 0;
/**
 * Records which button opened the question panel, so Yes knows whether to move whole meals or
 * single steps.
 */
public static boolean _reducebetween = false;
public static anywheresoftware.b4a.objects.Timer _tmrcurrtime = null;
public static anywheresoftware.b4a.obejcts.TTS _tts1 = null;
/**
 * Set by _tts1_ready and cleared on pause; speech is attempted only while it is true.
 */
public static boolean _ttsisready = false;
public static anywheresoftware.b4a.audio.Beeper _beeper = null;
public static anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = null;
public b4a.example.dateutils _dateutils = null;
public bratero.mealtime.main _main = null;
public bratero.mealtime.ingredientpage _ingredientpage = null;
public bratero.mealtime.mainmenu _mainmenu = null;
public bratero.mealtime.mealpage _mealpage = null;
public bratero.mealtime.starter _starter = null;
public bratero.mealtime.statemanager _statemanager = null;
public bratero.mealtime.thesettings _thesettings = null;
public bratero.mealtime.exportimport _exportimport = null;
public bratero.mealtime.userdefcooklist _userdefcooklist = null;
public bratero.mealtime.genhelp _genhelp = null;
public bratero.mealtime.co _co = null;
public bratero.mealtime.examples _examples = null;
public bratero.mealtime.ovenunits _ovenunits = null;
public bratero.mealtime.upgrade _upgrade = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before its views are coloured.
mostCurrent._activity.LoadLayout("GetTimeLine",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// The clock's timer and the beep are process globals, made once.
if (_firsttime) { 
_tmrcurrtime.Initialize(processBA,"tmrCurrTime",(long) (500));
_beeper.Initialize((int) (500),(int) (600));
 };
// _makemealdets runs before _showtimeline because it sets _serveat, _serveh, _servem and _startin
// from the meals' kept choices, which _savetimelineinprogress reads. It also fills the panels that
// _showmealdets shows.
_makemealdets();
_showtimeline();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The details opened from the times go back to them unchanged.
if (mostCurrent._co._mealdetsbtnpressed && mostCurrent._co._timescreen==mostCurrent._co._getmealdets) { 
mostCurrent._co._mealdetsbtnpressed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._co._timescreen = (short) (mostCurrent._co._showtimes);
_showtimeline();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Back leaves the screen without saving anything: returning False lets HandleKeyDelayed finish
// this activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Any other key returns False and falls through to the platform.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The clock stops and the speech engine is released while the screen is hidden; _activity_resume
// restarts both.
_tmrcurrtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tts1.Release();
_ttsisready = anywheresoftware.b4a.keywords.Common.False;
// Once the screen is closed the selection is cleared, so that the main menu's Time Lines tab can
// open a single meal again.
if (_userclosed) { 
mostCurrent._co._mealidselectedlist.Initialize();
 };
return "";
}
public static String  _activity_resume() throws Exception{
_tmrcurrtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The clock shows at once, not half a second later.
_tmrcurrtime_tick();
// Pausing releases the speech engine, so it is started again each time the screen shows.
if (mostCurrent._starter._speakstepschosen && anywheresoftware.b4a.keywords.Common.Not(_tts1.IsInitialized())) { 
// The wait label stays visible until _tts1_ready hides it.
mostCurrent._lblwaitfortts.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tts1.Initialize(processBA,"TTS1");
 };
return "";
}
public static String  _addbox(anywheresoftware.b4a.objects.EditTextWrapper _box,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _left,int _top) throws Exception{
// A box of the meal details for an hour, a minute or minutes.
_box.Initialize(mostCurrent.activityBA,"");
// Each box is 60 by 40 dip at the given dip position, with numeric input on a single line.
_pnl.AddView((android.view.View)(_box.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(_left),anywheresoftware.b4a.keywords.Common.DipToCurrent(_top),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_box.setInputType(_box.INPUT_TYPE_NUMBERS);
_box.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adds one label as a row at _rowtop, across the scroll panel's width, and moves _rowtop below it,
 * so rows stack in call order.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _addrow(String _text,String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _height = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,_eventname);
// The label is added at full width and zero height first, because the height below is measured
// against its width.
mostCurrent._scvtimeline.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),_rowtop,mostCurrent._scvtimeline.getWidth(),(int) (0));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_lbl.setText(BA.ObjectToCharSequence(_text));
// Each row is as tall as its text.
_height = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_text));
_lbl.setHeight(_height);
// Rows are 4 dip apart: with a density of 2, a 40 px row placed at 0 puts the next row at 48.
_rowtop = (int) (_rowtop+_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
return _lbl;
}
/**
 * Finds, meal by meal in selection order, how many minutes earlier each meal should go, working on
 * the live _timeline. It returns the offsets joined as _offsets are. Each meal's best offset is
 * applied before the next meal is tried, so later meals are judged against earlier ones already
 * moved.
 */
public static String  _bestmealoffsets() throws Exception{
String _result = "";
int _count = 0;
int _bestcount = 0;
int _best = 0;
int _c = 0;
int _i = 0;
int _m = 0;
int _mealid = 0;
_count = _countconflicts();
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._co._mealidselectedlist.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mealid = (int)(BA.ObjectToNumber(mostCurrent._co._mealidselectedlist.Get(_i)));
// Each meal in turn is tried at every offset up to the Settings' meal minutes; the first offset
// with the fewest conflicts is kept.
_best = (int) (0);
_bestcount = _count;
{
final int step2 = 1;
final int limit2 = mostCurrent._starter._maxmealnudgemins;
for (_m = (int) (1) ; (step2 > 0 && _m <= limit2) || (step2 < 0 && _m >= limit2); _m = ((int)(0 + _m + step2)) ) {
// The meal moves one minute per pass, so after the loop it sits _maxmealnudgemins minutes earlier.
// Moving it by best minus that maximum leaves it at the best offset: with a maximum of 10 and a
// best of 3, it moves by -7.
_movemeal(_mealid,(int) (1));
_c = _countconflicts();
// Strictly fewer conflicts are needed, so a tie keeps the smaller offset, and the best offset
// stays 0 when no offset helps.
if (_c<_bestcount) { 
_bestcount = _c;
_best = _m;
 };
 }
};
_movemeal(_mealid,(int) (_best-mostCurrent._starter._maxmealnudgemins));
_count = _bestcount;
// The offsets are joined as the meal IDs are, each added to the meal's offset so far.
if (_i>0) { 
_result = _result+mostCurrent._co._mealselecteddelim;};
_result = _result+BA.NumberToString(_mealoffset(_i)+_best);
 }
};
return _result;
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnmealdets_click() throws Exception{
// Back to the details with the current choice; OK times the line again.
mostCurrent._co._mealdetsbtnpressed = anywheresoftware.b4a.keywords.Common.True;
_showmealdets();
return "";
}
public static String  _btnnominconflicts_click() throws Exception{
// No leaves the times as they are.
mostCurrent._pnlminconflicts.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnok_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _starts = null;
String _msg = "";
long _now = 0L;
boolean _each = false;
int _mealid = 0;
int _latest = 0;
int _span = 0;
int _h = 0;
int _m = 0;
int _s = 0;
int _i = 0;
// Each box is read once. _wholenumber gives -1 for any entry that is not a whole number of 0 or
// more, and the checks below treat -1 as wrong.
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_starts = new anywheresoftware.b4a.objects.collections.List();
_starts.Initialize();
_each = mostCurrent._pnlmultistarttimes.getVisible();
_h = _wholenumber(mostCurrent._txtservehour.getText());
_m = _wholenumber(mostCurrent._txtservemin.getText());
_s = _wholenumber(mostCurrent._txtstartin.getText());
// Only the boxes of the choice made are checked; a wrong one changes nothing.
if (_each) { 
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._txtmealstartins.length-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_starts.Add((Object)(_wholenumber(mostCurrent._txtmealstartins[_i].getText())));
// A later bad box sets the same message again, so only one message is shown however many boxes are
// wrong.
if ((double)(BA.ObjectToNumber(_starts.Get(_i)))<0) { 
_msg = "Please enter each meal's Start in as a whole number of minutes from 0.";};
 }
};
 }else if(mostCurrent._rdoserveat.getChecked()) { 
if (_h<0 || _h>23 || _m<0 || _m>59) { 
_msg = "Please enter the Serve at time as an hour from 0 to 23 and a minute from 0 to 59.";
 }else if(_nextservetime(_h,_m)<_now+_spanmins*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute) { 
// The earliest serve time is rounded up to a whole minute.
_msg = "The time line takes "+BA.NumberToString(_spanmins)+" minutes: the earliest serve time is "+anywheresoftware.b4a.keywords.Common.DateTime.Time((long) (_now+(_spanmins+1)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute-1))+".";
 };
 }else if(_s<0) { 
_msg = "Please enter Start in as a whole number of minutes from 0.";
 };
// Any message stops here with nothing saved; MsgboxAsync does not wait for the user.
if ((_msg).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Please Check"),processBA);
if (true) return "";
 };
// With separate starts, _serveat is false, and _serveh and _servem keep the values _makemealdets
// read; the update below still writes them.
_serveat = anywheresoftware.b4a.keywords.Common.Not(_each) && mostCurrent._rdoserveat.getChecked();
if (_serveat) { 
_serveh = _h;
_servem = _m;
 }else if(anywheresoftware.b4a.keywords.Common.Not(_each)) { 
_startin = _s;
 };
// Meals started at different times are served at different times: the last one at the serve time,
// each other one its difference earlier.
_offsets = "";
if (_each) { 
// Starts of 0 and 10 with spans of 60 and 30 end 60 and 40 minutes from now, so _latest is 60,
// _startin is 0 and the offsets are 0 and 20. The second meal then starts 50 minutes before a
// serve time 60 minutes away, which is 10 minutes from now.
_startin = (int)(BA.ObjectToNumber(_starts.Get((int) (0))));
{
final int step2 = 1;
final int limit2 = (int) (_starts.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_latest = (int) (anywheresoftware.b4a.keywords.Common.Max(_latest,(double)(BA.ObjectToNumber(_starts.Get(_i)))+(double)(BA.ObjectToNumber(mostCurrent._mealspans.Get(_i)))));
_startin = (int) (anywheresoftware.b4a.keywords.Common.Min(_startin,(double)(BA.ObjectToNumber(_starts.Get(_i)))));
 }
};
{
final int step3 = 1;
final int limit3 = (int) (_starts.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_i>0) { 
_offsets = _offsets+mostCurrent._co._mealselecteddelim;};
_span = (int) ((double)(BA.ObjectToNumber(_starts.Get(_i)))+(double)(BA.ObjectToNumber(mostCurrent._mealspans.Get(_i))));
_offsets = _offsets+BA.NumberToString(_latest-_span);
 }
};
 };
// Each meal keeps the choice for next time; a Serve at choice has no Start in.
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._co._mealidselectedlist.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_mealid = (int)(BA.ObjectToNumber(mostCurrent._co._mealidselectedlist.Get(_i)));
_s = _startin;
if (_each) { 
_s = (int)(BA.ObjectToNumber(_starts.Get(_i)));};
if (_serveat) { 
_s = mostCurrent._co._emptytimeind;};
// Every selected meal gets the same hour and minute. LastStartInM gets the common start, the
// meal's own start, or _emptytimeind for Serve at.
mostCurrent._starter._sql0.ExecNonQuery2("UPDATE Meals SET LastServeTimeH = ?, LastServeTimeM = ?, LastStartInM = ? WHERE MealID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_serveh),(Object)(_servem),(Object)(_s),(Object)(_mealid)}));
 }
};
// The line is timed again from the choice, keeping the conflict choices already made.
mostCurrent._starter._timelineinprogress = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._co._mealdetsbtnpressed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._co._timescreen = (short) (mostCurrent._co._showtimes);
_showtimeline();
// The steps due as the line starts are alerted at once.
_doalertinds();
return "";
}
public static String  _btnreduceconflicts_click() throws Exception{
// The button pressed is remembered for _btnyesminconflicts.
_reducebetween = anywheresoftware.b4a.keywords.Common.False;
_showminconflicts("Re-time the steps?");
return "";
}
public static String  _btnreduceconflictsbetween_click() throws Exception{
// The button pressed is remembered for _btnyesminconflicts.
_reducebetween = anywheresoftware.b4a.keywords.Common.True;
_showminconflicts("Move whole meals earlier?");
return "";
}
public static String  _btnsametimeno_click() throws Exception{
// Each meal gets its own Start in, in the order the meals were chosen.
mostCurrent._pnlmultistarttimes.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnok.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnsametimeyes_click() throws Exception{
// All the meals are served together: one serve time or start, as for one meal.
mostCurrent._pnlmultisametime.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsingleserveorstarttime.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblstartinmins.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnok.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnyesminconflicts_click() throws Exception{
int _before = 0;
boolean _moved = false;
// The count shown when the panel opened, taken from the last _showtimeline.
_before = _conflicts;
if (_reducebetween) { 
// _bestmealoffsets leaves _timeline at the best offsets, so the count below reflects them.
// _showtimeline then rebuilds the rows and applies the new _offsets from scratch. Setting
// _minconfbetween hides this choice from then on.
_offsets = _bestmealoffsets();
_minconfbetween = mostCurrent._starter._timelineminconfretimeall;
_moved = _countconflicts()<_before;
 }else {
// The reduction runs on the current rows here only to learn whether any step moves. Setting
// _minconf to the re-time value makes _showtimeline run _reduceconflicts again on the rebuilt
// rows.
_reduceconflicts();
_minconf = mostCurrent._starter._timelineminconfretimeall;
_moved = mostCurrent._moves.getSize()>0;
 };
// Steps that moved make a new time line, timed again from the chosen serve time or start (moves
// included).
if (_moved) { 
// When nothing moved, _timelineinprogress keeps its value, so a line in progress keeps its saved
// serve time.
mostCurrent._starter._timelineinprogress = anywheresoftware.b4a.keywords.Common.False;};
_showtimeline();
if (_conflicts==0) { 
mostCurrent._lblallconflictsremoved.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_conflicts==_before) { 
mostCurrent._lblnoconflictsremoved.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// 5 conflicts before and 2 after shows "3 of 5 conflicts removed."
mostCurrent._lblsomeconflictsremoved.setText(BA.ObjectToCharSequence(BA.NumberToString(_before-_conflicts)+" of "+BA.NumberToString(_before)+" conflicts removed."));
mostCurrent._pnlsomeconflictsremoved.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// What is left is to close the panel.
mostCurrent._btnyesminconflicts.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnnominconflicts.setText(BA.ObjectToCharSequence("OK"));
return "";
}
/**
 * Counts overlapping pairs of busy rows and marks both rows of each pair. All marks are cleared
 * first, so rows no longer in conflict lose them. Three rows that all overlap one another count as
 * 3.
 */
public static int  _countconflicts() throws Exception{
co._timelinetype _a = null;
co._timelinetype _b = null;
int _count = 0;
int _i = 0;
int _j = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._timeline.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_a = (co._timelinetype)(mostCurrent._timeline.Get(_i));
_a.conflictInd = (short) (0);
 }
};
// A conflict is two Busy steps of different ingredients, or of different meals, whose minutes
// overlap.
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._timeline.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_a = (co._timelinetype)(mostCurrent._timeline.Get(_i));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._timeline.getSize()-1);
for (_j = (int) (_i+1) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3)) ) {
_b = (co._timelinetype)(mostCurrent._timeline.Get(_j));
// Minutes count back from serving, so a row runs from minsBeforeServeStart down to
// minsBeforeServeEnd. Rows 30 to 20 and 25 to 10 overlap, since 30 > 10 and 25 > 20. Rows 30 to 20
// and 20 to 10 only touch, since 20 > 20 fails. Rows of the same meal and ingredient never
// conflict.
if (_a.busy && _b.busy && (_a.ingredID!=_b.ingredID || _a.mealID!=_b.mealID) && _a.minsBeforeServeStart>_b.minsBeforeServeEnd && _b.minsBeforeServeStart>_a.minsBeforeServeEnd) { 
_count = (int) (_count+1);
_a.conflictInd = (short) (1);
_b.conflictInd = (short) (1);
 };
 }
};
 }
};
return _count;
}
/**
 * Redraws every row and gathers, one per line, the text of each row whose clock time matches the
 * clock label. When no row is due, there is no sound or speech.
 */
public static String  _doalertinds() throws Exception{
String _texttospeak = "";
int _k = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._steplabels.getSize()-1);
for (_k = (int) (0) ; (step1 > 0 && _k <= limit1) || (step1 < 0 && _k >= limit1); _k = ((int)(0 + _k + step1)) ) {
// Every row is drawn again: the border moves from the steps now past to the steps now due.
_showsteplook(_k);
// The match is on formatted text, so any row in the same minute as the clock counts; both sides
// use the time format _showtimeline set.
if ((anywheresoftware.b4a.keywords.Common.DateTime.Time(_steptime(_k))).equals(mostCurrent._lblcurrhhmm.getText())) { 
if ((_texttospeak).equals("") == false) { 
_texttospeak = _texttospeak+anywheresoftware.b4a.keywords.Common.CRLF;};
_texttospeak = _texttospeak+_steptext((co._timelinetype)(mostCurrent._timeline.Get(_k)));
 };
 }
};
if ((_texttospeak).equals("")) { 
if (true) return "";};
// As the Settings test plays it: the beep, else the chosen notification sound, else the device's
// default one.
if (mostCurrent._starter._playalertchosen) { 
if (mostCurrent._starter._playbeepchosen) { 
_beeper.Beep();
 }else if((mostCurrent._starter._playnotiffile).equals("")) { 
mostCurrent._co._playringtone(mostCurrent.activityBA,_rm.GetDefault(_rm.TYPE_NOTIFICATION));
 }else {
mostCurrent._co._playringtone(mostCurrent.activityBA,mostCurrent._starter._playnotiffile);
 };
 };
// Speech needs both the setting and a ready engine; while _tts1 is still starting, the due steps
// are not spoken.
if (mostCurrent._starter._speakstepschosen && _ttsisready) { 
mostCurrent._co._speakwithvolume(mostCurrent.activityBA,_tts1,_texttospeak,anywheresoftware.b4a.keywords.Common.True,(float) (0.7));
 };
return "";
}
/**
 * Makes fresh wrappers and resets the per-screen values each time a screen instance is created.
 * With _choicesread back to false, the next _showtimeline reads the saved choices again.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmealname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvtimeline = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblcurrhhmm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcurrss = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwaitfortts = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlconflicts = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblconflicts = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnreduceconflicts = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreduceconflictsbetween = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlminconflicts = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcurrconflictshdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfixtimeshdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnyesminconflicts = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnominconflicts = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblallconflictsremoved = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnoconflictsremoved = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsomeconflictsremoved = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsomeconflictsremoved = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnmealdets = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlgetmealdets = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsingleserveorstarttime = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmultisametime = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmultistarttimes = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblstartinmins = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rdoserveat = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdostartin = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._txtservehour = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtservemin = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtstartin = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtmealstartins = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (0)];
mostCurrent._mealspans = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._timeline = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._steplabels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._stepborders = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._moves = new anywheresoftware.b4a.objects.collections.List();
_servetimeticks = 0L;
_rowtop = 0;
_conflicts = 0;
_choicesread = false;
_minconf = "";
_minconfbetween = "";
_offsets = "";
_reducebetween = false;
_serveat = false;
_serveh = 0;
_servem = 0;
_startin = 0;
_spanmins = 0;
return "";
}
public static String  _lblstep_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
co._stepbordertype _sb = null;
int _k = 0;
int _j = 0;
// With "Nothing" chosen in Settings a tap marks nothing.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._allowtappedtext)) { 
if (true) return "";};
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The sender's tag indexes _stepborders and _timeline directly.
_k = (int)(BA.ObjectToNumber(_lbl.getTag()));
// The tapped step is done, and each earlier step not tapped was missed.
{
final int step5 = 1;
final int limit5 = _k;
// Only rows 0 to k change; later rows keep their marks. A row tapped before keeps its tapped look
// when a later tap passes it, since only untapped rows become past.
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_sb = (co._stepbordertype)(mostCurrent._stepborders.Get(_j));
if (_j==_k) { 
_sb.tappedBorderOn = anywheresoftware.b4a.keywords.Common.True;
_sb.pastStep = anywheresoftware.b4a.keywords.Common.False;
 }else if(anywheresoftware.b4a.keywords.Common.Not(_sb.tappedBorderOn)) { 
_sb.pastStep = anywheresoftware.b4a.keywords.Common.True;
 };
_showsteplook(_j);
 }
};
return "";
}
public static String  _makemealdets() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmeals = null;
co._mealrectype _mrec = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _mealid = 0;
int _i = 0;
int _j = 0;
// One meal: Serve at an hour and a minute, or Start in minutes.
mostCurrent._rdoserveat.Initialize(mostCurrent.activityBA,"");
mostCurrent._rdoserveat.setText(BA.ObjectToCharSequence("Serve at"));
mostCurrent._pnlsingleserveorstarttime.AddView((android.view.View)(mostCurrent._rdoserveat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_addbox(mostCurrent._txtservehour,mostCurrent._pnlsingleserveorstarttime,(int) (130),(int) (0));
_addbox(mostCurrent._txtservemin,mostCurrent._pnlsingleserveorstarttime,(int) (200),(int) (0));
mostCurrent._rdostartin.Initialize(mostCurrent.activityBA,"");
mostCurrent._rdostartin.setText(BA.ObjectToCharSequence("Start in"));
mostCurrent._pnlsingleserveorstarttime.AddView((android.view.View)(mostCurrent._rdostartin.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_addbox(mostCurrent._txtstartin,mostCurrent._pnlsingleserveorstarttime,(int) (130),(int) (50));
// Several meals: a row for each, its name and its Start in minutes.
mostCurrent._txtmealstartins = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._mealidselectedlist.getSize()];
{
int d0 = mostCurrent._txtmealstartins.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._txtmealstartins[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
// All meal rows are read once and then searched for each selected meal.
_allmeals = mostCurrent._co._readmealstable(mostCurrent.activityBA,"","");
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._co._mealidselectedlist.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mealid = (int)(BA.ObjectToNumber(mostCurrent._co._mealidselectedlist.Get(_i)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._co._getmealname(mostCurrent.activityBA,BA.NumberToString(_mealid),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._pnlmultistarttimes.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_i*45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_addbox(mostCurrent._txtmealstartins[_i],mostCurrent._pnlmultistarttimes,(int) (210),(int) (_i*45));
// The boxes start from the choice kept in each meal's row; the first meal's gives the one time.
{
final int step2 = 1;
final int limit2 = (int) (_allmeals.getSize()-1);
for (_j = (int) (0) ; (step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2); _j = ((int)(0 + _j + step2)) ) {
_mrec = (co._mealrectype)(_allmeals.Get(_j));
if (_mrec.MealID==_mealid) { 
// Max with 0 shows any negative kept value as 0.
mostCurrent._txtmealstartins[_i].setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Max(0,_mrec.LastStartInM))));
if (_i==0) { 
_serveat = _mrec.LastStartInM==mostCurrent._co._emptytimeind;
_serveh = _mrec.LastServeTimeH;
_servem = _mrec.LastServeTimeM;
_startin = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_mrec.LastStartInM));
mostCurrent._rdoserveat.setChecked(_serveat);
mostCurrent._rdostartin.setChecked(anywheresoftware.b4a.keywords.Common.Not(_serveat));
mostCurrent._txtservehour.setText(BA.ObjectToCharSequence(BA.NumberToString(_serveh)));
mostCurrent._txtservemin.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_servem,(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtstartin.setText(BA.ObjectToCharSequence(BA.NumberToString(_startin)));
 };
// A line of several meals in progress starts with the earliest of their starts.
_startin = (int) (anywheresoftware.b4a.keywords.Common.Min(_startin,anywheresoftware.b4a.keywords.Common.Max(0,_mrec.LastStartInM)));
 };
 }
};
 }
};
return "";
}
public static int  _mealoffset(int _i) throws Exception{
// The meal's minutes before the serve time, from the offsets joined as the meal IDs are.
if ((_offsets).equals("")) { 
if (true) return (int) (0);};
// Regex.Split takes a pattern, so the delimiter is escaped with a backslash; the i-th part is then
// parsed as a number.
return (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+mostCurrent._co._mealselecteddelim,_offsets)[_i]));
}
/**
 * Adds mins to both ends of every row of the meal, the Serve row included. A positive value moves
 * the meal earlier, since the values count back from serving.
 */
public static String  _movemeal(int _mealid,int _mins) throws Exception{
co._timelinetype _tl = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._timeline.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_tl = (co._timelinetype)(mostCurrent._timeline.Get(_i));
if (_tl.mealID==_mealid) { 
_tl.minsBeforeServeStart = (int) (_tl.minsBeforeServeStart+_mins);
_tl.minsBeforeServeEnd = (int) (_tl.minsBeforeServeEnd+_mins);
 };
 }
};
return "";
}
/**
 * _timeline is sorted by minsBeforeServeStart, largest first, so the rows at indices up to k start
 * at the same clock time as row k or earlier.
 */
public static String  _movestep(int _k,int _mins) throws Exception{
co._timelinetype _e = null;
co._timelinetype _tl = null;
int _i = 0;
_e = (co._timelinetype)(mostCurrent._timeline.Get(_k));
// A flexible step moves alone; a fixed one takes the steps before it in its ingredient with it.
{
final int step1 = 1;
final int limit1 = _k;
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_tl = (co._timelinetype)(mostCurrent._timeline.Get(_i));
if (_i==_k || (anywheresoftware.b4a.keywords.Common.Not(_e.flexible) && _tl.mealID==_e.mealID && _tl.ingredID==_e.ingredID)) { 
_tl.minsBeforeServeStart = (int) (_tl.minsBeforeServeStart+_mins);
_tl.minsBeforeServeEnd = (int) (_tl.minsBeforeServeEnd+_mins);
 };
 }
};
return "";
}
public static long  _nextservetime(int _h,int _m) throws Exception{
b4a.example.dateutils._period _p = null;
long _t = 0L;
// Today at that hour and minute, or tomorrow when today's has passed.
_p = new b4a.example.dateutils._period();
_p.Minutes = (int) (_h*60+_m);
// Parsing today's date string gives today's midnight, and the period adds h*60+m minutes; 18:30
// adds 1110.
_t = b4a.example.dateutils._addperiod(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),_p);
// A time equal to now counts as passed: at 18:00:20, a choice of 18:00 gives 18:00 tomorrow.
if (_t<=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
_t = anywheresoftware.b4a.keywords.Common.DateTime.Add(_t,(int) (0),(int) (0),(int) (1));};
return _t;
}
public static String  _process_globals() throws Exception{
_tmrcurrtime = new anywheresoftware.b4a.objects.Timer();
_tts1 = new anywheresoftware.b4a.obejcts.TTS();
_ttsisready = false;
_beeper = new anywheresoftware.b4a.audio.Beeper();
_rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
return "";
}
/**
 * Walks the rows in order. Each row marked as conflicting is moved earlier one minute at a time,
 * up to starter's flexible or fixed limit, and the move is kept only if the total count falls.
 * Returns the final count.
 */
public static int  _reduceconflicts() throws Exception{
co._timelinetype _e = null;
co._minconflicttype _mc = null;
int _count = 0;
int _newcount = 0;
int _max = 0;
int _m = 0;
int _k = 0;
_count = _countconflicts();
mostCurrent._moves.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._timeline.getSize()-1);
for (_k = (int) (0) ; (step1 > 0 && _k <= limit1) || (step1 < 0 && _k >= limit1); _k = ((int)(0 + _k + step1)) ) {
_e = (co._timelinetype)(mostCurrent._timeline.Get(_k));
// Each try recounts and re-marks the rows, so a row freed by an earlier move is skipped.
if (_e.conflictInd>0) { 
if (_e.flexible) { 
_max = mostCurrent._starter._maxflexinudgemins;
 }else {
_max = mostCurrent._starter._maxnonflexinudgemins;
 };
// The step goes earlier a minute at a time until the conflicts are fewer or the minutes run out.
_m = (int) (0);
_newcount = _count;
// With a limit of 5 and a move that first helps at 3 minutes, the loop stops at 3 and records 3.
// If no minute helps, all 5 minutes are undone below.
while (_m<_max && _newcount>=_count) {
_m = (int) (_m+1);
_movestep(_k,(int) (1));
_newcount = _countconflicts();
}
;
if (_newcount<_count) { 
_count = _newcount;
_mc = new co._minconflicttype();
_mc.Initialize();
_mc.ingredID = _e.ingredID;
_mc.minsChanged = _m;
mostCurrent._moves.Add((Object)(_mc));
 }else {
// The failed tries are undone in one move, and the count is taken again to restore the marks.
_movestep(_k,(int) (-_m));
_count = _countconflicts();
 };
 };
 }
};
return _count;
}
public static String  _savetimelineinprogress(String _mealids,String _mealnames,int _maxmins) throws Exception{
long _servetime = 0L;
b4a.example.dateutils._period _p = null;
// Reopening the time line that is already in progress (the main menu's "Continue Time Line?")
// keeps its serve time; any other one is served at the chosen clock time, or its Start in minutes
// and its longest span from now.
if (mostCurrent._starter._timelineinprogress && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealidkey)).equals(_mealids) && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimetickskey)).equals("") == false) { 
_servetime = (long)(Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimetickskey)));
 }else if(_serveat) { 
_servetime = _nextservetime(_serveh,_servem);
 }else {
_p = new b4a.example.dateutils._period();
// A Start in of 10 minutes with a 60-minute span serves 70 minutes from now.
_p.Minutes = (int) (_startin+_maxmins);
_servetime = b4a.example.dateutils._addperiod(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_p);
 };
// The main menu reads these back for its "Continue Time Line?" prompt. The serve time is shown in
// the time format that co._getingredstepstrings set.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelineinprogresskey,mostCurrent._starter._optionon);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealidkey,_mealids);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealkey,_mealnames);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimekey,anywheresoftware.b4a.keywords.Common.DateTime.Time(_servetime));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimetickskey,BA.NumberToString(_servetime));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._starter._timelineinprogress = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Copies Busy, Flexible and Duration from the database step rows onto co._ingtimelinesteps,
 * pairing each row with entry _p. Each entry's end is its start less its duration: a step starting
 * 30 minutes before serving with a Duration of 10 ends 20 minutes before.
 */
public static String  _setstepflags(int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
co._timelinetype _tl = null;
String _id = "";
String _ingred = "";
int _r = 0;
int _p = 0;
int _lastpart = 0;
_id = BA.NumberToString(_mealid);
_ingred = BA.NumberToString(_ingredid);
// co timed the serve steps, the cook steps and then the prep steps, each from its last StepID, so
// the rows are read in that order; co's cooking-start entry, after the cook steps, has no row.
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sql0.ExecQuery2("SELECT 0 AS Part, StepID, Duration, Flexible, Busy FROM IngredientServeSteps WHERE MealID = ? AND IngredID = ? UNION ALL SELECT 1, StepID, Duration, Flexible, Busy FROM IngredientCookSteps WHERE MealID = ? AND IngredID = ? UNION ALL SELECT 2, StepID, Duration, Flexible, Busy FROM IngredientPrepSteps WHERE MealID = ? AND IngredID = ? ORDER BY Part, StepID DESC",new String[]{_id,_ingred,_id,_ingred,_id,_ingred}));
{
final int step1 = 1;
final int limit1 = (int) (_cur.getRowCount()-1);
for (_r = (int) (0) ; (step1 > 0 && _r <= limit1) || (step1 < 0 && _r >= limit1); _r = ((int)(0 + _r + step1)) ) {
_cur.setPosition(_r);
// _p skips one entry at the first Part 2 row, and only when cook rows came first. With two serve
// rows, three cook rows and two prep rows, the prep rows fill entries 6 and 7, and entry 5 is
// skipped.
if (_lastpart==1 && _cur.GetInt("Part")==2) { 
_p = (int) (_p+1);};
_tl = (co._timelinetype)(mostCurrent._co._ingtimelinesteps.Get(_p));
_tl.busy = _cur.GetInt("Busy")==1;
_tl.flexible = _cur.GetInt("Flexible")==1;
_tl.minsBeforeServeEnd = (int) (_tl.minsBeforeServeStart-_cur.GetInt("Duration"));
_lastpart = _cur.GetInt("Part");
_p = (int) (_p+1);
 }
};
_cur.Close();
return "";
}
public static String  _showmealdets() throws Exception{
boolean _multi = false;
// Back returns to the times from here only when _mealdetsbtnpressed is also set, as it is after
// the details button.
_multi = mostCurrent._co._mealidselectedlist.getSize()>1;
mostCurrent._co._timescreen = (short) (mostCurrent._co._getmealdets);
mostCurrent._pnlconflicts.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnreduceconflicts.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnreduceconflictsbetween.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmealdets.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Several meals first answer whether they are served at the same time.
mostCurrent._pnlmultisametime.setVisible(_multi);
mostCurrent._pnlmultistarttimes.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsingleserveorstarttime.setVisible(anywheresoftware.b4a.keywords.Common.Not(_multi));
mostCurrent._lblstartinmins.setVisible(anywheresoftware.b4a.keywords.Common.Not(_multi));
mostCurrent._btnok.setVisible(anywheresoftware.b4a.keywords.Common.Not(_multi));
mostCurrent._pnlgetmealdets.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _showminconflicts(String _question) throws Exception{
// Opening the panel undoes the state a previous answer left: the result labels are hidden, Yes is
// shown and the second button reads No again.
mostCurrent._lblcurrconflictshdg.setText(BA.ObjectToCharSequence("Conflicts: "+BA.NumberToString(_conflicts)));
mostCurrent._lblfixtimeshdg.setText(BA.ObjectToCharSequence(_question));
mostCurrent._lblallconflictsremoved.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoconflictsremoved.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsomeconflictsremoved.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnyesminconflicts.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnnominconflicts.setText(BA.ObjectToCharSequence("No"));
mostCurrent._pnlminconflicts.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds row k's look from scratch on each call. Style, fill, border, colour and underline all
 * start from defaults, so a row that leaves conflict or stops being due loses its old look.
 */
public static String  _showsteplook(int _k) throws Exception{
co._timelinetype _tl = null;
co._stepbordertype _sb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
String _text = "";
int _style = 0;
int _fill = 0;
int _textcolour = 0;
int _borderwidth = 0;
int _bordercolour = 0;
boolean _underline = false;
_tl = (co._timelinetype)(mostCurrent._timeline.Get(_k));
_sb = (co._stepbordertype)(mostCurrent._stepborders.Get(_k));
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._steplabels.Get(_k)));
_text = anywheresoftware.b4a.keywords.Common.DateTime.Time(_steptime(_k))+" "+_steptext(_tl);
_style = anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL;
// The italic test needs the "Ingredient: [step]." form; the start test reads co's own step text.
if (mostCurrent._co._isitalicstep(mostCurrent.activityBA,_steptext(_tl))) { 
_style = anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC;
 }else if(mostCurrent._co._isstartcookstep(mostCurrent.activityBA,_tl.stepText)) { 
_style = anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD;
 };
_textcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_borderwidth = (int) (0);
_bordercolour = (int) (0);
_underline = anywheresoftware.b4a.keywords.Common.False;
// A step in conflict is marked on a dark red ground.
_fill = (int) (0);
if (_tl.conflictInd>0) { 
_fill = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (0),(int) (0));};
// A tapped step, and the earlier steps it passed over, look as the Settings preview draws them.
if (mostCurrent._starter._allowtappedtext) { 
if (_sb.tappedBorderOn) { 
if (mostCurrent._starter._tappedstepshaveborders) { 
_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_bordercolour = (int) (0xffffffff);
 }else {
_style = anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC;
_textcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128));
 };
 }else if(_sb.pastStep) { 
if (mostCurrent._starter._tappedstepshaveborders) { 
_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_bordercolour = (int) (0xffff6347);
 }else {
_textcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (99),(int) (71));
_underline = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
// The step due now has the Settings test's step border.
if (mostCurrent._starter._stepborderchosen && (anywheresoftware.b4a.keywords.Common.DateTime.Time(_steptime(_k))).equals(mostCurrent._lblcurrhhmm.getText())) { 
_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_bordercolour = (int) (0xff7cfc00);
 };
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A fill of 0 leaves the ground transparent; the corner radius is 0.
_cd.Initialize2(_fill,(int) (0),_borderwidth,_bordercolour);
_lbl.setBackground(_cd.getObject());
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_style));
_lbl.setTextColor(_textcolour);
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_text));
// The text is always set as a rich string, so the underline can be applied over its whole length.
if (_underline) { 
_rs.Underscore((int) (0),_text.length());};
_lbl.setText(BA.ObjectToCharSequence(_rs.getObject()));
return "";
}
public static String  _showtimeline() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
anywheresoftware.b4a.objects.collections.List _steps = null;
co._timelinetype _tl = null;
co._stepbordertype _sb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _mealids = "";
String _mealnames = "";
String _mealname = "";
String _ingredname = "";
String _notes = "";
int _mealid = 0;
int _maxmins = 0;
int _span = 0;
int _firstrow = 0;
int _i = 0;
int _j = 0;
int _k = 0;
// Everything is rebuilt on each call: the row, label, border and span lists are emptied, so taps
// and moves made before are dropped.
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
mostCurrent._timeline.Initialize();
mostCurrent._steplabels.Initialize();
mostCurrent._stepborders.Initialize();
mostCurrent._mealspans.Initialize();
// The clock times are shown in the hour format chosen in Settings.
if (mostCurrent._starter._hour24chosen) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm");
 };
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._co._mealidselectedlist.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mealid = (int)(BA.ObjectToNumber(mostCurrent._co._mealidselectedlist.Get(_i)));
_mealname = mostCurrent._co._getmealname(mostCurrent.activityBA,BA.NumberToString(_mealid),anywheresoftware.b4a.keywords.Common.False);
// The IDs are joined the way the main menu splits them when it continues the time line.
if (_i>0) { 
_mealids = _mealids+mostCurrent._co._mealselecteddelim;
_mealnames = _mealnames+", ";
 };
_mealids = _mealids+BA.NumberToString(_mealid);
_mealnames = _mealnames+_mealname;
// A meal with no ingredients adds a note, and also gets a span of 0 and no Serve row.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._co._anyingredsthismeal(mostCurrent.activityBA,_mealid))) { 
_notes = _notes+_mealname+": no ingredients."+anywheresoftware.b4a.keywords.Common.CRLF;
 };
_firstrow = mostCurrent._timeline.getSize();
_span = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_allmealingreds.getSize()-1);
for (_j = (int) (0) ; (step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2); _j = ((int)(0 + _j + step2)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_j));
if (_mirec.MealID==_mealid) { 
_steps = mostCurrent._co._getingredstepstrings(mostCurrent.activityBA,_mealid,_mirec.IngredID);
// Ingredients without steps (such as equipment) give no rows and are left out.
if (_steps.getSize()>0) { 
_ingredname = mostCurrent._co._ingredientname(mostCurrent.activityBA,_mirec.IngredID,anywheresoftware.b4a.keywords.Common.False).trim();
// _setstepflags and the loop below use co._ingtimelinesteps just after _getingredstepstrings runs
// for this meal and ingredient. The entries go into _timeline as they are, not copied, so later
// moves change them in place.
_setstepflags(_mealid,_mirec.IngredID);
// The last step that co timed starts earliest, so its minutes before serving are the
// ingredient's whole time.
_tl = (co._timelinetype)(mostCurrent._co._ingtimelinesteps.Get((int) (mostCurrent._co._ingtimelinesteps.getSize()-1)));
// An ingredient whose earliest step starts 45 minutes before serving raises the meal's span to at
// least 45.
_span = (int) (anywheresoftware.b4a.keywords.Common.Max(_span,_tl.minsBeforeServeStart));
// co's steps are taken from the earliest, as its own step strings are, less the invisible ones.
{
final int step3 = -1;
final int limit3 = (int) (0);
for (_k = (int) (mostCurrent._co._ingtimelinesteps.getSize()-1) ; (step3 > 0 && _k <= limit3) || (step3 < 0 && _k >= limit3); _k = ((int)(0 + _k + step3)) ) {
_tl = (co._timelinetype)(mostCurrent._co._ingtimelinesteps.Get(_k));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._co._isinvisiblestep(mostCurrent.activityBA,_tl.stepText))) { 
_tl.mealID = _mealid;
_tl.ingredID = _mirec.IngredID;
_tl.stepIngred = _ingredname;
mostCurrent._timeline.Add((Object)(_tl));
 };
 }
};
 };
 };
 }
};
// Each meal's span, before any offset, for the details' Start in of each meal.
mostCurrent._mealspans.Add((Object)(_span));
// _maxmins is the longest meal span so far; offsets and re-timing are taken in by the loop after
// sorting.
_maxmins = (int) (anywheresoftware.b4a.keywords.Common.Max(_maxmins,_span));
// A meal with steps ends with its Serve row, which names the meal when there are several.
if (mostCurrent._timeline.getSize()>_firstrow) { 
_tl = new co._timelinetype();
_tl.Initialize();
_tl.mealID = _mealid;
_tl.stepText = "Serve.";
if (mostCurrent._co._mealidselectedlist.getSize()>1) { 
_tl.stepIngred = _mealname;};
mostCurrent._timeline.Add((Object)(_tl));
 };
 }
};
// A time line in progress keeps the conflict choices and meal offsets it was saved with.
if (anywheresoftware.b4a.keywords.Common.Not(_choicesread)) { 
_choicesread = anywheresoftware.b4a.keywords.Common.True;
_minconf = mostCurrent._starter._timelinenominconf;
_minconfbetween = mostCurrent._starter._timelinenominconf;
_offsets = "";
// A time line timed afresh first shows the meal details; one in progress goes straight to its times.
mostCurrent._co._timescreen = (short) (mostCurrent._co._getmealdets);
mostCurrent._co._mealdetsbtnpressed = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._starter._timelineinprogress && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealidkey)).equals(_mealids)) { 
mostCurrent._co._timescreen = (short) (mostCurrent._co._showtimes);
_minconf = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineminconfkey);
_minconfbetween = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineminconfbetweenkey);
_offsets = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemultioffsetskey);
 };
 };
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._co._mealidselectedlist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Offsets are applied to freshly built rows on every call, so they are never added twice.
_movemeal((int)(BA.ObjectToNumber(mostCurrent._co._mealidselectedlist.Get(_i))),_mealoffset(_i));
 }
};
// One list in time order; the sort keeps the order above for steps at the same minute.
mostCurrent._timeline.SortType("minsBeforeServeStart",anywheresoftware.b4a.keywords.Common.False);
if ((_minconf).equals(mostCurrent._starter._timelineminconfretimeall)) { 
// Re-timing can put rows out of order, so the list is sorted again.
_reduceconflicts();
mostCurrent._timeline.SortType("minsBeforeServeStart",anywheresoftware.b4a.keywords.Common.False);
 };
// The count also marks the conflicting rows, which _showsteplook fills.
_conflicts = _countconflicts();
// The serve time allows for the longest span, moves included.
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._timeline.getSize()-1);
for (_k = (int) (0) ; (step6 > 0 && _k <= limit6) || (step6 < 0 && _k >= limit6); _k = ((int)(0 + _k + step6)) ) {
_tl = (co._timelinetype)(mostCurrent._timeline.Get(_k));
_maxmins = (int) (anywheresoftware.b4a.keywords.Common.Max(_maxmins,_tl.minsBeforeServeStart));
 }
};
mostCurrent._pnlconflicts.setVisible(_conflicts>0);
mostCurrent._lblconflicts.setText(BA.ObjectToCharSequence("Conflicts: "+BA.NumberToString(_conflicts)));
// Whole meals can be moved (Pro Only) before the steps are re-timed; each is offered once.
mostCurrent._btnreduceconflictsbetween.setVisible(_conflicts>0 && mostCurrent._co._mealidselectedlist.getSize()>1 && (mostCurrent._co._appflavour==mostCurrent._co._apppro || mostCurrent._co._appflavour==mostCurrent._co._apptrial) && (_minconfbetween).equals(mostCurrent._starter._timelineminconfretimeall) == false);
mostCurrent._btnreduceconflicts.setVisible(_conflicts>0 && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._btnreduceconflictsbetween.getVisible()) && (_minconf).equals(mostCurrent._starter._timelineminconfretimeall) == false);
mostCurrent._lblmealname.setText(BA.ObjectToCharSequence(_mealnames));
mostCurrent._lblmealname.setTextSize(mostCurrent._co._fittexttolblheight(mostCurrent.activityBA,mostCurrent._lblmealname.getTextSize(),_mealnames,mostCurrent._lblmealname));
// A serve time must leave the longest span from now.
_spanmins = _maxmins;
// Returning here leaves nothing saved and no rows drawn until OK calls this routine again.
if (mostCurrent._co._timescreen==mostCurrent._co._getmealdets) { 
_showmealdets();
if (true) return "";
 };
mostCurrent._pnlgetmealdets.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnok.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmealdets.setVisible(anywheresoftware.b4a.keywords.Common.True);
// When _maxmins is 0, nothing is saved as in progress and a note says there is nothing to time.
if (_maxmins>0) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelineminconfkey,_minconf);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelineminconfbetweenkey,_minconfbetween);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemultioffsetskey,_offsets);
_savetimelineinprogress(_mealids,_mealnames,_maxmins);
// Every clock time counts back from the serve time just recorded.
_servetimeticks = (long)(Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimetickskey)));
 }else {
_notes = _notes+"There are no steps to time.";
 };
// Old rows are removed and _rowtop reset, so the notes row, when there is one, comes first,
// followed by each step's label in order.
mostCurrent._scvtimeline.getPanel().RemoveAllViews();
_rowtop = (int) (0);
if ((_notes).equals("") == false) { 
_addrow(_notes.trim(),"");};
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._timeline.getSize()-1);
for (_k = (int) (0) ; (step4 > 0 && _k <= limit4) || (step4 < 0 && _k >= limit4); _k = ((int)(0 + _k + step4)) ) {
_tl = (co._timelinetype)(mostCurrent._timeline.Get(_k));
_lbl = _addrow(anywheresoftware.b4a.keywords.Common.DateTime.Time(_steptime(_k))+" "+_steptext(_tl),"lblStep");
// The tag is the row's place in _timeline, read back when the step is tapped.
_lbl.setTag((Object)(_k));
mostCurrent._steplabels.Add((Object)(_lbl.getObject()));
_sb = new co._stepbordertype();
_sb.Initialize();
mostCurrent._stepborders.Add((Object)(_sb));
// The look needs the border entry just added at index k, so it is applied last.
_showsteplook(_k);
 }
};
// The inner panel is at least as tall as the view, so a short time line still fills it.
mostCurrent._scvtimeline.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_rowtop,mostCurrent._scvtimeline.getHeight())));
// Each rebuild scrolls back to the top.
mostCurrent._scvtimeline.ScrollToNow((int) (0));
return "";
}
public static String  _steptext(co._timelinetype _tl) throws Exception{
// A Serve row has no ingredient; with several meals it names its meal.
if ((_tl.stepIngred).equals("")) { 
if (true) return mostCurrent._co._convertchar1tocap(mostCurrent.activityBA,_tl.stepText);};
return _tl.stepIngred+": "+mostCurrent._co._convertchar1tocap(mostCurrent.activityBA,_tl.stepText);
}
public static long  _steptime(int _k) throws Exception{
co._timelinetype _tl = null;
_tl = (co._timelinetype)(mostCurrent._timeline.Get(_k));
// A serve time of 18:00 and a row 45 minutes before it give 17:15; a moved row follows its new
// minutes.
return (long) (_servetimeticks-_tl.minsBeforeServeStart*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
}
public static String  _tmrcurrtime_tick() throws Exception{
long _now = 0L;
String _hhmm = "";
// Runs every 500 ms while enabled. The seconds are redrawn on every tick, the rest only when the
// formatted minute changes.
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_hhmm = anywheresoftware.b4a.keywords.Common.DateTime.Time(_now);
mostCurrent._lblcurrss.setText(BA.ObjectToCharSequence(":"+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_now),(int) (2),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
// Steps fall due as the clock reaches their minute. The seconds follow the width of the hours
// and minutes.
if ((_hhmm).equals(mostCurrent._lblcurrhhmm.getText()) == false) { 
mostCurrent._lblcurrhhmm.setText(BA.ObjectToCharSequence(_hhmm));
mostCurrent._co._resizelabeltotext(mostCurrent.activityBA,mostCurrent._lblcurrhhmm);
// The seconds label is placed right after the resized hours label.
mostCurrent._lblcurrss.setLeft((int) (mostCurrent._lblcurrhhmm.getLeft()+mostCurrent._lblcurrhhmm.getWidth()));
// Alerts fire once for each change in the shown minute text.
_doalertinds();
 };
return "";
}
public static String  _tts1_ready(boolean _success) throws Exception{
// A failed start leaves the time line without speech.
_ttsisready = _success;
mostCurrent._lblwaitfortts.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static int  _wholenumber(String _text) throws Exception{
double _n = 0;
// A box's whole number of 0 or more; anything else gives -1.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_text))) { 
if (true) return (int) (-1);};
// "7" gives 7, while "2.5" and "-3" give -1; text that is not a number returns -1 before parsing.
_n = Double.parseDouble(_text.trim());
if (_n<0 || _n!=anywheresoftware.b4a.keywords.Common.Floor(_n)) { 
if (true) return (int) (-1);};
return (int) (_n);
}
/**
 * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once. It stops without
 * doing anything if no instance is current.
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
		// The layout params take the measured height and width before afterFirstLayout builds the
		// views.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
}
}
/**
 * Raises activity_resume for the instance it was made for, and only if that instance is still
 * mostCurrent when the message runs. The weak reference does not keep the activity alive.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		gettimeline mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gettimeline) Resume **");
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Carries one key code to a later handler turn and applies the same rule as onKeyDown: a null or
 * True result consumes the key, and False on Back finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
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
}
