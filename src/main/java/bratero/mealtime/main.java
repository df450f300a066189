/*
 * Runs the app's splash screen and hands off to the next screen. The Android lifecycle callbacks
 * create a process-wide BA and, once the layout has a real size, a per-instance BA. Those
 * callbacks forward to activity_* events, which the static subs below handle. The activity_create
 * state machine checks the database and loads the Splash layout. It then sizes the cooker drawing,
 * settles the app flavour and sizes the step labels. Finally it either starts the timer-driven
 * intro animation or shows the finished meal at once. Static fields carry state between callbacks:
 * mostCurrent, processBA, the load timer, and the phase counters that each timer tick advances.
 * Every path ends by starting the main menu or the quick start help.
 */
package bratero.mealtime;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * An Activity that other code reaches mainly through static members. The lifecycle methods keep
 * mostCurrent pointing at the live instance, and the static subs reach the views through it.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * subs read every view through this field, so they need it to be non-null while they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout sets it to true once the layout has a
	 * non-zero width, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It is cleared right after the first create event, so
	 * only the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals run its body once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process, using the application context, and kept across
	 * later activity instances. Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it. onResume tests it to tell whether the first
	 * layout pass has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the process paused or clear
     * mostCurrent.
     */
    public static boolean dontPause;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Alpha values, from 0 to 255, for the three orange glow panels during the intro.
 */
public static int _ovenglowalpha = 0;
public static int _hob1glowalpha = 0;
public static int _hob2glowalpha = 0;
/**
 * Holds the current intro phase. _tmrloadtimer_tick compares it with the phase constants below,
 * whose values _globals sets.
 */
public static short _progressind = (short)0;
public static short _preview = (short)0;
public static short _hob1glow = (short)0;
public static short _pause1 = (short)0;
public static short _ovenglow = (short)0;
public static short _hob2glow = (short)0;
public static short _pause2 = (short)0;
public static short _delay = (short)0;
/**
 * Set to -1 by _globals, which equals none of the other phase values. Once the intro reaches it,
 * no branch of the tick switch matches.
 */
public static short _finished = (short)0;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcooker = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcookergroup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldoor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlknob1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhob1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhob2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlknob2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlknob3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlknob4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlovenglow = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhob1glow = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhob2glow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpan1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpan2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblovenon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpoton = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhob1on = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhob2on = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpan1on = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpan2on = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdonemeal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblby = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldonemealgroup = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblskipintro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpanstarttext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpanstarttime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltimelist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcassstarttime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpancombinetime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpanxfertime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblovenontime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpanaddtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpanstarttime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblservemealtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcassstarttext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpancombinetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpanxfertext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblovenontext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpanaddtext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpanstarttext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblservemealtext = null;
/**
 * activity_create fills this with the eight step text labels, so that all of them can share one
 * text size.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lblsteptextarray = null;
/**
 * The largest share of the screen height the cooker group may take before _resizecooker shrinks
 * it. _globals sets it to 0.3.
 */
public static float _maxcookerpropn = 0f;
/**
 * Static, so it outlives activity instances. _process_globals creates it, activity_create
 * initializes it once, _activity_resume enables it and _activity_pause disables it.
 */
public static anywheresoftware.b4a.objects.Timer _tmrloadtimer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhdg = null;
/**
 * Each phase has a curr/max pair in seconds. Every tick adds the timer interval divided by 1000 to
 * the active phase's curr, and the phase ends once curr exceeds max.
 */
public static float _currpreviewtime = 0f;
public static float _maxpreviewtime = 0f;
public static float _currovenglowtime = 0f;
public static float _maxovenglowtime = 0f;
public static float _currpausetime1 = 0f;
public static float _maxpausetime1 = 0f;
public static float _currhob1glowtime = 0f;
public static float _maxhob1glowtime = 0f;
public static float _currhob2glowtime = 0f;
public static float _maxhob2glowtime = 0f;
public static float _currpausetime2 = 0f;
public static float _maxpausetime2 = 0f;
public static float _currdelaytime = 0f;
public static float _maxdelaytime = 0f;
public b4a.example.dateutils _dateutils = null;
public bratero.mealtime.ingredientpage _ingredientpage = null;
public bratero.mealtime.mainmenu _mainmenu = null;
public bratero.mealtime.mealpage _mealpage = null;
public bratero.mealtime.starter _starter = null;
public bratero.mealtime.statemanager _statemanager = null;
public bratero.mealtime.thesettings _thesettings = null;
public bratero.mealtime.exportimport _exportimport = null;
public bratero.mealtime.userdefcooklist _userdefcooklist = null;
public bratero.mealtime.gettimeline _gettimeline = null;
public bratero.mealtime.genhelp _genhelp = null;
public bratero.mealtime.co _co = null;
public bratero.mealtime.examples _examples = null;
public bratero.mealtime.ovenunits _ovenunits = null;
public bratero.mealtime.upgrade _upgrade = null;

/**
 * Calls each module's _process_globals once. The flag is set before the calls, so a second call
 * never repeats them, even after one of them has thrown. A checked exception is wrapped in a
 * RuntimeException. dateutils comes first and main second.
 */
public static void initializeProcessGlobals() {
            if (processGlobalsRun == false) {
	    		processGlobalsRun = true;
		    	try {
		    		        b4a.example.dateutils._process_globals();
main._process_globals();
ingredientpage._process_globals();
mainmenu._process_globals();
mealpage._process_globals();
starter._process_globals();
statemanager._process_globals();
thesettings._process_globals();
exportimport._process_globals();
userdefcooklist._process_globals();
gettimeline._process_globals();
genhelp._process_globals();
co._process_globals();
examples._process_globals();
ovenunits._process_globals();
upgrade._process_globals();
		    	} catch (Exception e) {
		    		throw new RuntimeException(e);
		    	}
            }
	}
/**
 * On the first creation it builds processBA and sets the device scale. Otherwise it finishes any
 * stale earlier instance. It then installs a fresh BALayout as the content view and arranges for
 * WaitForLayout to finish creation once the view has been measured.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means no instance of this activity has been created yet in this
		// process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density is given to BALayout so that dip-based sizes scale to the
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared. The check against this keeps the new
			// instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}		
        // The process stays marked as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the shared reference to an old activity BA. afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout run scheduled below does its work for this new
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then copies the measured size into the
	 * layout params and runs afterFirstLayout. It stops polling if creation has already completed
	 * or if no instance is current.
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
			// Pins the layout params to the measured height and width, so the root keeps those
			// dimensions from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known. It builds activityBA and the ActivityWrapper, runs
	 * the process and activity globals, raises activity_create, and then raises activity_resume.
	 * The guard stops here if a newer instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the runtime is told about the new activity through SHELL (only on the
        // first creation) and CREATE events, and the wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. The process globals create the load timer, _globals creates the view
        // wrappers, and only then does activity_create use both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create is a resumable sub and may return at its first wait, the error dialog,
        // before it has finished. Code below can therefore run while creation is still suspended.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or dropped the current instance. If so, no resume is
		// raised for this one.
		if (this != mostCurrent)
			return;
        // The process is marked active before activity_resume is raised, and that event enables
        // the load timer.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection. It makes
        // the options menu rebuild from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list on first use and appends the item. Adding the same item twice gives two
	 * menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the
				        // action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so the raised "<name>_click" matches the
            // lowercase sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is turned into the activity_actionbarhomeclick event and
    // consumed. Any other item is left to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * activity_windowfocuschanged is raised only when that sub exists, with the new focus state as
     * its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item's title as the sender, and consumes the click by
	 * returning true.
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
     * Returns the class itself. The StartActivity calls below pass a module's getObject() in the
     * same way to name the activity to open.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Caches whether activity_keypress exists. Null means it has not been looked up yet, so
     * subExists runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {		
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
				// A null result, meaning the event returned no boolean, is treated like true, so
				// the key is consumed.
				if (res == null || res == true)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {	
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only being hidden is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, so a pending message does not keep the activity alive. The run
     * is skipped if another instance has become current or none is current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and resets every per-activity field.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises activity_permissionresult once per permission, with the permission name and whether
	 * its grant code is 0, which is PERMISSION_GRANTED. For example, two permissions with results
	 * {0, -1} raise (first, true) and then (second, false).
	 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

/**
 * ORs together whether any of the twelve listed activity modules has a current instance. Because
 * onPause clears mostCurrent, the result is true only while one of them is between creation or
 * resume and its next pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (ingredientpage.mostCurrent != null);
vis = vis | (mainmenu.mostCurrent != null);
vis = vis | (mealpage.mostCurrent != null);
vis = vis | (thesettings.mostCurrent != null);
vis = vis | (exportimport.mostCurrent != null);
vis = vis | (userdefcooklist.mostCurrent != null);
vis = vis | (gettimeline.mostCurrent != null);
vis = vis | (genhelp.mostCurrent != null);
vis = vis | (examples.mostCurrent != null);
vis = vis | (ovenunits.mostCurrent != null);
vis = vis | (upgrade.mostCurrent != null);
return vis;}

/**
 * Raises activity_keypress for a key code. A false result finishes the activity for the back key
 * (returning true) and leaves other keys unconsumed (returning false). True or null returns true,
 * meaning consumed.
 */
private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res != null && res == false) {
                if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            		finish();
                    return true;
            	}
                else
                    return false;
            }
            else
                return true;
        }

}
/**
 * Starts the resumable creation sequence with a null parent. Every member the sequence reaches
 * through parent is static, so Java resolves those accesses by class without dereferencing the
 * null.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * A state machine. Each case does one step, sets the next state and breaks, and state -1 ends the
 * sequence. Returning after WaitFor suspends it, and the runtime calls resume again with the
 * dialog result, which continues at state 57.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
/**
 * Locals are held as fields so that their values survive a suspension.
 */
String _allerrs = "";
int _res = 0;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.Accessibility _acc = null;
float _fsize1 = 0f;
float _fsize2 = 0f;
float _fscale = 0f;
boolean _prodata = false;
int _trialdaysleft = 0;
String _msg = "";
int _ii = 0;
float _tsize = 0f;
float _currmintsize = 0f;
/**
 * Loop step and limit values for the two label loops, kept as fields for the same reason.
 */
int step58;
int limit58;
int step63;
int limit63;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
{
return;
}
case 0:
this.state = 1;
_allerrs = "";
_allerrs = "";
// initialiseDatabase returns error text. An empty string means the database is ready.
_allerrs = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(parent.mostCurrent._starter.getObject()),"initialiseDatabase"));
if (true) break;

case 1:
this.state = 4;
// Any error text leads to state 3, which shows the error dialog. Otherwise creation continues at
// state 4.
if (_allerrs.equals("") == false) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_allerrs),BA.ObjectToCharSequence("Major Error(s)"),processBA);
// The sequence suspends here until msgbox_result fires, and then resumes at state 57.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 57;
return;
case 57:
this.state = 4;
// Reads the button result from result[0], then exits the app whatever button was pressed.
_res = (int) (result[0]);
;
anywheresoftware.b4a.keywords.Common.ExitApplication();
if (true) break;

case 4:
this.state = 5;
// Loads the Splash views into the wrapper fields and colours the heading bar with the shared top
// bar colour.
parent.mostCurrent._activity.LoadLayout("Splash",mostCurrent.activityBA);
parent.mostCurrent._pnlhdg.setColor(parent.mostCurrent._co._topbarcolour);
if (true) break;

case 5:
this.state = 8;
// Shrink the cooker drawing if it takes too much of the screen height.
if ((double)(parent.mostCurrent._pnlcookergroup.getHeight())/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)>parent._maxcookerpropn) { 
// For example, a 600 px cooker group on a 1600 px tall screen gives 0.375, which is above 0.3, so
// _resizecooker runs. Otherwise the group keeps its layout size.
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent._resizecooker();
if (true) break;

case 8:
this.state = 9;
// Stacks the time list 20 dip below the done-meal group, and the skip label 20 dip below the time
// list. This uses the done-meal group's position after any resize.
parent.mostCurrent._pnltimelist.setTop((int) (parent.mostCurrent._pnldonemealgroup.getTop()+parent.mostCurrent._pnldonemealgroup.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
parent.mostCurrent._lblskipintro.setTop((int) (parent.mostCurrent._pnltimelist.getTop()+parent.mostCurrent._pnltimelist.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Fades the whole activity in from alpha 0 to 1 over 1000 ms.
_anim.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_anim.setDuration((long) (1000));
_anim.Start((android.view.View)(parent.mostCurrent._activity.getObject()));
parent.mostCurrent._lblby.setText(BA.ObjectToCharSequence(parent.mostCurrent._lblby.getText()+" "+parent.mostCurrent._co._copyrightstr));
// Undo the user's font scale on the heading labels.
_acc = new anywheresoftware.b4a.objects.Accessibility();
_fsize1 = 0f;
_fsize2 = 0f;
_fscale = 0f;
_fsize1 = (float) (0);
_fsize2 = (float) (0);
_fscale = _acc.GetUserFontScale();
_fsize1 = (float) (parent.mostCurrent._lblmainhdg.getTextSize()/(double)_fscale);
_fsize2 = (float) (parent.mostCurrent._lblby.getTextSize()/(double)_fscale);
parent.mostCurrent._lblmainhdg.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Min(_fsize1,_fsize2)));
parent.mostCurrent._lblby.setTextSize(parent.mostCurrent._lblmainhdg.getTextSize());
// The skip label is also divided by the font scale, but it keeps its own size instead of sharing
// the headings' size.
parent.mostCurrent._lblskipintro.setTextSize((float) (parent.mostCurrent._lblskipintro.getTextSize()/(double)_fscale));
if (true) break;

case 9:
this.state = 29;
// Only the special flavour goes through the trial check. Every other flavour skips to state 29.
if (parent.mostCurrent._co._appflavour==parent.mostCurrent._co._appprospecial) { 
this.state = 11;
}if (true) break;

case 11:
// The special edition becomes restricted once its trial date has passed.
this.state = 12;
_prodata = anywheresoftware.b4a.keywords.Common.False;
_trialdaysleft = (int) (0);
_msg = "";
// A negative result means the trial's end date has passed.
_trialdaysleft = parent.mostCurrent._co._trialdaysleft(mostCurrent.activityBA,"2024-11-30");
if (true) break;

case 12:
this.state = 17;
// A non-zero result means the database holds pro data. This decides which restricted flavour an
// expired trial becomes.
if (parent.mostCurrent._co._dbcontainsprodata(mostCurrent.activityBA) != 0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_prodata = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 16:
this.state = 17;
_prodata = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 17:
this.state = 28;
// A negative day count leads to the expired branches. Zero or more days left sets the pro flavour.
if (_trialdaysleft<0) { 
this.state = 19;
}else {
this.state = 27;
}if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = 25;
if (_prodata) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
// An expired trial with pro data becomes the restricted flavour, and one without pro data becomes
// the free flavour.
parent.mostCurrent._co._appflavour = parent.mostCurrent._co._apptrialexpirednowrestricted;
_msg = "This Version has expired and will now be restricted.";
 if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._co._appflavour = parent.mostCurrent._co._apptrialexpirednowfree;
_msg = "This Version has expired and will now be restricted.";
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._co._appflavour = parent.mostCurrent._co._apppro;
_msg = "This is the Special Version. It expires on 30 Nov 2024.";
 if (true) break;

case 28:
this.state = 29;
;
// The True argument requests the long toast duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 29:
this.state = 30;
// Runs after any flavour change made above, so it sees the final flavour.
parent.mostCurrent._co._checkandresetappflavour(mostCurrent.activityBA);
// All step labels get the smallest text size that fits each of them.
parent.mostCurrent._lblsteptextarray = new anywheresoftware.b4a.objects.LabelWrapper[]{parent.mostCurrent._lblfpanstarttext,parent.mostCurrent._lblfpancombinetext,parent.mostCurrent._lblovenontext,parent.mostCurrent._lblfpanxfertext,parent.mostCurrent._lblcassstarttext,parent.mostCurrent._lblpanstarttext,parent.mostCurrent._lblpanaddtext,parent.mostCurrent._lblservemealtext};
_ii = (int) (0);
_tsize = (float) (0);
_currmintsize = (float) (0);
// Starts from the first label's current size, so the minimum can only stay there or shrink.
_currmintsize = parent.mostCurrent._lblsteptextarray[(int) (0)].getTextSize();
if (true) break;

case 30:
this.state = 33;
step58 = 1;
limit58 = (int) (parent.mostCurrent._lblsteptextarray.length-1);
_ii = (int) (0) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
// The step is positive, so the loop runs while _ii is at most length-1. With the eight labels,
// that is eight passes.
if ((step58 > 0 && _ii <= limit58) || (step58 < 0 && _ii >= limit58)) this.state = 32;
if (true) break;

case 32:
this.state = 59;
// Gets the size at which this label's text fits its width, and keeps the smallest so far. For
// example, fits of 18, 15 and 16 leave 15.
_tsize = (float) (parent.mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,parent.mostCurrent._lblsteptextarray[_ii].getText(),parent.mostCurrent._lblsteptextarray[_ii]));
_currmintsize = (float) (anywheresoftware.b4a.keywords.Common.Min(_tsize,_currmintsize));
if (true) break;

case 59:
this.state = 58;
_ii = ((int)(0 + _ii + step58)) ;
if (true) break;

case 33:
this.state = 36;
step63 = 1;
limit63 = (int) (parent.mostCurrent._lblsteptextarray.length-1);
_ii = (int) (0) ;
this.state = 60;
if (true) break;

case 60:
this.state = 36;
if ((step63 > 0 && _ii <= limit63) || (step63 < 0 && _ii >= limit63)) this.state = 35;
if (true) break;

case 35:
this.state = 61;
// The second loop gives the shared minimum size to every step label, so all of them match.
parent.mostCurrent._lblsteptextarray[_ii].setTextSize(_currmintsize);
if (true) break;

case 61:
this.state = 60;
_ii = ((int)(0 + _ii + step63)) ;
if (true) break;

case 36:
// Restricted flavours always show the intro and reset the other options.
this.state = 39;
// The four listed restricted flavours go to state 38. Every other flavour skips straight to state
// 39 with the user's settings unchanged.
switch (BA.switchObjectToInt(parent.mostCurrent._co._appflavour,parent.mostCurrent._co._appfree,parent.mostCurrent._co._appfreereadonly,parent.mostCurrent._co._apptrialexpirednowfree,parent.mostCurrent._co._apptrialexpirednowrestricted)) {
case 0: {
this.state = 38;
break; }
case 1: {
this.state = 38;
break; }
case 2: {
this.state = 38;
break; }
case 3: {
this.state = 38;
break; }
}
;
if (true) break;

case 38:
this.state = 39;
parent.mostCurrent._starter._introanimchosen = anywheresoftware.b4a.keywords.Common.True;
// Each forced option is set both on the starter field that the code reads and in the stored
// settings.
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._introanimkey,parent.mostCurrent._starter._optionon);
parent.mostCurrent._starter._marqueeon = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._marqueekey,parent.mostCurrent._starter._optionoff);
parent.mostCurrent._starter._playbeepchosen = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._playbeepkey,parent.mostCurrent._starter._optionon);
parent.mostCurrent._starter._speakstepschosen = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._speakstepskey,parent.mostCurrent._starter._optionoff);
parent.mostCurrent._starter._allowtappedtext = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._starter._tappedstepshaveborders = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._texttapkey,parent.mostCurrent._starter._optionoff);
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._tappedstepborderkey,parent.mostCurrent._starter._optionoff);
// Saved once, after all the setsetting calls, so the forced options are stored together.
parent.mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
if (true) break;

case 39:
this.state = 40;
// Clears the borders on all eight time labels before either path highlights one of them.
parent._turnofftimeborders();
if (true) break;

case 40:
this.state = 56;
if (parent.mostCurrent._starter._introanimchosen) { 
this.state = 42;
;}else {
this.state = 51;
}if (true) break;

case 42:
this.state = 43;
;
 if (true) break;

case 43:
this.state = 46;
// The skip label is shown only for the pro and trial flavours. Other flavours get no visible way
// to skip.
switch (BA.switchObjectToInt(parent.mostCurrent._co._appflavour,parent.mostCurrent._co._apppro,parent.mostCurrent._co._apptrial)) {
case 0: {
this.state = 45;
break; }
case 1: {
this.state = 45;
break; }
}
;
if (true) break;

case 45:
this.state = 46;
parent.mostCurrent._lblskipintro.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 46:
this.state = 49;
// The timer is initialized only if it is not already. Because it is static, the interval chosen on
// the first creation in the process stays for later creations.
if (anywheresoftware.b4a.keywords.Common.Not(parent._tmrloadtimer.IsInitialized())) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
// Ticks every 100 ms. With the phase lengths set below (1, 1, 1, 1, 1, 1.5 and 1.5 s), the intro
// lasts roughly 8 s.
parent._tmrloadtimer.Initialize(processBA,"tmrLoadTimer",(long) (100));
if (true) break;

case 49:
this.state = 56;
parent.mostCurrent._pnlcookergroup.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Resets the phase and every counter, so each creation plays the intro from its start.
parent._progressind = parent._preview;
parent._currpreviewtime = (float) (0);
parent._maxpreviewtime = (float) (1);
parent._ovenglowalpha = (int) (0);
parent._currovenglowtime = (float) (0);
parent._maxovenglowtime = (float) (1);
parent._currpausetime1 = (float) (0);
parent._maxpausetime1 = (float) (1);
parent._hob1glowalpha = (int) (0);
parent._currhob1glowtime = (float) (0);
parent._maxhob1glowtime = (float) (1);
parent._hob2glowalpha = (int) (0);
parent._currhob2glowtime = (float) (0);
parent._maxhob2glowtime = (float) (1);
parent._currpausetime2 = (float) (0);
parent._maxpausetime2 = (float) (1.5);
parent._currdelaytime = (float) (0);
parent._maxdelaytime = (float) (1.5);
if (true) break;

case 51:
this.state = 52;
if (true) break;

case 52:
this.state = 55;
if (anywheresoftware.b4a.keywords.Common.Not(parent._tmrloadtimer.IsInitialized())) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
// With no intro, the first tick comes after 3000 ms, and that tick goes straight to the next
// screen.
parent._tmrloadtimer.Initialize(processBA,"tmrLoadTimer",(long) (1000*3));
if (true) break;

case 55:
this.state = 56;
// Without the intro, show the finished meal straight away.
parent.mostCurrent._pnlcookergroup.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnldonemealgroup.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._turnononetimeborder(parent.mostCurrent._lblservemealtime);
parent._makeonestepitalic(parent.mostCurrent._lblfpanstarttext);
parent._makeonestepitalic(parent.mostCurrent._lblfpancombinetext);
parent._makeonestepitalic(parent.mostCurrent._lblovenontext);
parent._makeonestepitalic(parent.mostCurrent._lblfpanxfertext);
parent._makeonestepitalic(parent.mostCurrent._lblcassstarttext);
parent._makeonestepitalic(parent.mostCurrent._lblpanstarttext);
parent._makeonestepitalic(parent.mostCurrent._lblpanaddtext);
if (true) break;

case 56:
this.state = -1;
;
// These reads finish before activity_create returns, so before any timer tick can start another
// activity.
parent.mostCurrent._co._readcookdetsintolists(mostCurrent.activityBA);
parent.mostCurrent._co._readcategoriesintolists(mostCurrent.activityBA);
parent.mostCurrent._co._readtextexcerptsintolist(mostCurrent.activityBA);
 if (true) break;
}
}
}
}
/**
 * Stops the ticks while the activity is hidden. The phase counters are static, so the intro
 * continues where it stopped after a resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_tmrloadtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Restarts the ticks. This depends on activity_create having already initialized the timer.
 */
public static String  _activity_resume() throws Exception{
_tmrloadtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Resets per-activity state. It defines the phase values, creates empty view wrappers for
 * LoadLayout to fill, and zeroes the glow and timing counters.
 */
public static String  _globals() throws Exception{
_ovenglowalpha = (int) (0);
_hob1glowalpha = (int) (0);
_hob2glowalpha = (int) (0);
// Phases of the intro animation.
_progressind = (short) (0);
_preview = (short) (0);
_hob1glow = (short) (1);
_pause1 = (short) (2);
_ovenglow = (short) (3);
_hob2glow = (short) (4);
_pause2 = (short) (5);
_delay = (short) (6);
_finished = (short) (-1);
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlcooker = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcookergroup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldoor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlknob1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhob1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhob2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlknob2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlknob3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlknob4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlovenglow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhob1glow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhob2glow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgpan1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpan2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpot = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblovenon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpoton = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhob1on = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhob2on = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpan1on = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpan2on = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgdonemeal = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblby = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnldonemealgroup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblskipintro = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfpanstarttext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfpanstarttime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltimelist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcassstarttime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfpancombinetime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfpanxfertime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblovenontime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpanaddtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpanstarttime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblservemealtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcassstarttext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfpancombinetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfpanxfertext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblovenontext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpanaddtext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpanstarttext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblservemealtext = new anywheresoftware.b4a.objects.LabelWrapper();
// A zero-length placeholder, so the loop below runs no passes. activity_create replaces the array.
mostCurrent._lblsteptextarray = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._lblsteptextarray.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblsteptextarray[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_maxcookerpropn = (float) (0.3);
mostCurrent._pnlhdg = new anywheresoftware.b4a.objects.PanelWrapper();
_currpreviewtime = (float) (0);
_maxpreviewtime = (float) (0);
_currovenglowtime = (float) (0);
_maxovenglowtime = (float) (0);
_currpausetime1 = (float) (0);
_maxpausetime1 = (float) (0);
_currhob1glowtime = (float) (0);
_maxhob1glowtime = (float) (0);
_currhob2glowtime = (float) (0);
_maxhob2glowtime = (float) (0);
_currpausetime2 = (float) (0);
_maxpausetime2 = (float) (0);
_currdelaytime = (float) (0);
_maxdelaytime = (float) (0);
return "";
}
/**
 * Marks a step as done. The label gets an italic default typeface and grey (128, 128, 128) text,
 * and its text is re-set from a RichString built from its current text, with no spans added.
 */
public static String  _makeonestepitalic(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rschars = null;
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
_rschars = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rschars.Initialize(BA.ObjectToCharSequence(_lbl.getText()));
_lbl.setText(BA.ObjectToCharSequence(_rschars.getObject()));
return "";
}
/**
 * Creates the timer object once per process. Its interval and event name are set later, in
 * activity_create.
 */
public static String  _process_globals() throws Exception{
_tmrloadtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Scales every part of the cooker drawing from the new group size. For example, 0.3 of a 1600 px
 * screen gives 480. The cooker is then 480*110/210 = 251 wide and 251*150/110 = 342 high, with its
 * top at 2*(480-342)/3 = 92.
 */
public static String  _resizecooker() throws Exception{
int _scookerheight = 0;
int _oldheight = 0;
// The cooker group is a square taking maxCookerPropn of the screen height; its parts are scaled from a 210 unit drawing.
_scookerheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)*_maxcookerpropn);
_oldheight = mostCurrent._pnlcookergroup.getHeight();
mostCurrent._pnlcookergroup.setWidth(_scookerheight);
mostCurrent._pnlcookergroup.setHeight(_scookerheight);
// Centres the group: left is half the screen width minus half the group width.
mostCurrent._pnlcookergroup.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-(mostCurrent._pnlcookergroup.getWidth()/(double)2)));
mostCurrent._pnlcooker.setWidth((int) (_scookerheight*110/(double)210));
mostCurrent._pnlcooker.setHeight((int) (mostCurrent._pnlcooker.getWidth()*150/(double)110));
mostCurrent._pnlcooker.setLeft((int) ((mostCurrent._pnlcookergroup.getWidth()-mostCurrent._pnlcooker.getWidth())/(double)2));
mostCurrent._pnlcooker.setTop((int) (2*(_scookerheight-mostCurrent._pnlcooker.getHeight())/(double)3));
// The door is a square, 90/210 of the group. At 480 that is 205, centred in the cooker at left
// (251-205)/2 = 23.
mostCurrent._pnldoor.setWidth((int) (_scookerheight*90/(double)210));
mostCurrent._pnldoor.setHeight(mostCurrent._pnldoor.getWidth());
mostCurrent._pnldoor.setLeft((int) ((mostCurrent._pnlcooker.getWidth()-mostCurrent._pnldoor.getWidth())/(double)2));
mostCurrent._pnldoor.setTop((int) ((mostCurrent._pnlcooker.getHeight()-mostCurrent._pnldoor.getHeight())/(double)2));
mostCurrent._pnlovenglow.setWidth((int) (_scookerheight*70/(double)210));
// The oven glow has a 2:7 height-to-width ratio and sits 6/7 of the way down the door's spare
// height, using the door's size as its frame.
mostCurrent._pnlovenglow.setHeight((int) (mostCurrent._pnlovenglow.getWidth()*2/(double)7));
mostCurrent._pnlovenglow.setLeft((int) ((mostCurrent._pnldoor.getWidth()-mostCurrent._pnlovenglow.getWidth())/(double)2));
mostCurrent._pnlovenglow.setTop((int) (6*(mostCurrent._pnldoor.getHeight()-mostCurrent._pnlovenglow.getHeight())/(double)7));
mostCurrent._imgpot.setWidth((int) (_scookerheight*40/(double)210));
mostCurrent._imgpot.setHeight((int) (mostCurrent._imgpot.getWidth()*3/(double)4));
mostCurrent._imgpot.setLeft((int) ((mostCurrent._pnldoor.getWidth()-mostCurrent._imgpot.getWidth())/(double)2));
mostCurrent._imgpot.setTop((int) (4*(mostCurrent._pnldoor.getHeight()-mostCurrent._imgpot.getHeight())/(double)6));
// Knobs are squares 10/210 of the group. They are spread at 2, 4, 6 and 8 tenths of the cooker
// width minus a knob width, and share a top at 1/14 of the spare height.
mostCurrent._pnlknob1.setWidth((int) ((_scookerheight*10/(double)210)));
mostCurrent._pnlknob1.setHeight(mostCurrent._pnlknob1.getWidth());
mostCurrent._pnlknob1.setLeft((int) (2*(mostCurrent._pnlcooker.getWidth()-mostCurrent._pnlknob1.getWidth())/(double)10));
mostCurrent._pnlknob1.setTop((int) ((mostCurrent._pnlcooker.getHeight()-mostCurrent._pnlknob1.getHeight())/(double)14));
mostCurrent._pnlknob2.setWidth(mostCurrent._pnlknob1.getWidth());
mostCurrent._pnlknob2.setHeight(mostCurrent._pnlknob2.getWidth());
mostCurrent._pnlknob2.setLeft((int) (4*(mostCurrent._pnlcooker.getWidth()-mostCurrent._pnlknob1.getWidth())/(double)10));
mostCurrent._pnlknob2.setTop(mostCurrent._pnlknob1.getTop());
mostCurrent._pnlknob3.setWidth(mostCurrent._pnlknob1.getWidth());
mostCurrent._pnlknob3.setHeight(mostCurrent._pnlknob3.getWidth());
mostCurrent._pnlknob3.setLeft((int) (6*(mostCurrent._pnlcooker.getWidth()-mostCurrent._pnlknob1.getWidth())/(double)10));
mostCurrent._pnlknob3.setTop(mostCurrent._pnlknob1.getTop());
mostCurrent._pnlknob4.setWidth(mostCurrent._pnlknob1.getWidth());
mostCurrent._pnlknob4.setHeight(mostCurrent._pnlknob4.getWidth());
mostCurrent._pnlknob4.setLeft((int) (8*(mostCurrent._pnlcooker.getWidth()-mostCurrent._pnlknob1.getWidth())/(double)10));
mostCurrent._pnlknob4.setTop(mostCurrent._pnlknob1.getTop());
// Hobs are 20/210 of the group wide and a quarter of that high. They sit right on top of the
// cooker, at 7/19 and 12/19 of the spare group width.
mostCurrent._pnlhob1.setWidth((int) (_scookerheight*20/(double)210));
mostCurrent._pnlhob1.setHeight((int) (mostCurrent._pnlhob1.getWidth()*5/(double)20));
mostCurrent._pnlhob1.setLeft((int) ((mostCurrent._pnlcookergroup.getWidth()-mostCurrent._pnlhob1.getWidth())*7/(double)19));
mostCurrent._pnlhob1.setTop((int) (mostCurrent._pnlcooker.getTop()-mostCurrent._pnlhob1.getHeight()));
mostCurrent._pnlhob2.setWidth(mostCurrent._pnlhob1.getWidth());
mostCurrent._pnlhob2.setHeight((int) (mostCurrent._pnlhob2.getWidth()*5/(double)20));
mostCurrent._pnlhob2.setLeft((int) ((mostCurrent._pnlcookergroup.getWidth()-mostCurrent._pnlhob2.getWidth())*12/(double)19));
mostCurrent._pnlhob2.setTop(mostCurrent._pnlhob1.getTop());
// The glow panels copy the hob geometry exactly, so each glow covers its hob.
mostCurrent._pnlhob1glow.setWidth(mostCurrent._pnlhob1.getWidth());
mostCurrent._pnlhob1glow.setHeight(mostCurrent._pnlhob1.getHeight());
mostCurrent._pnlhob1glow.setLeft(mostCurrent._pnlhob1.getLeft());
mostCurrent._pnlhob1glow.setTop(mostCurrent._pnlhob1.getTop());
mostCurrent._pnlhob2glow.setWidth(mostCurrent._pnlhob2.getWidth());
mostCurrent._pnlhob2glow.setHeight(mostCurrent._pnlhob2.getHeight());
mostCurrent._pnlhob2glow.setLeft(mostCurrent._pnlhob2.getLeft());
mostCurrent._pnlhob2glow.setTop(mostCurrent._pnlhob2.getTop());
// The pans are twice a hob's width, with a 3:4 height-to-width ratio, and each sits with its
// bottom on its hob.
mostCurrent._imgpan1.setWidth(mostCurrent._pnlhob1.getWidth()*2);
mostCurrent._imgpan1.setHeight((int) (mostCurrent._imgpan1.getWidth()*3/(double)4));
mostCurrent._imgpan1.setLeft((int) ((mostCurrent._pnlcookergroup.getWidth()-mostCurrent._imgpan1.getWidth())*5/(double)17));
mostCurrent._imgpan1.setTop((int) (mostCurrent._pnlhob1.getTop()-mostCurrent._imgpan1.getHeight()));
mostCurrent._imgpan2.setWidth(mostCurrent._imgpan1.getWidth());
mostCurrent._imgpan2.setHeight((int) (mostCurrent._imgpan2.getWidth()*3/(double)4));
mostCurrent._imgpan2.setLeft((int) ((mostCurrent._pnlcookergroup.getWidth()-mostCurrent._imgpan2.getWidth())*118/(double)170));
mostCurrent._imgpan2.setTop((int) (mostCurrent._pnlhob2.getTop()-mostCurrent._imgpan2.getHeight()));
// lblovenon sets the size for every status label. Its text size fits "888.88", and the other five
// labels copy its width, height and text size.
mostCurrent._lblovenon.setWidth((int) (mostCurrent._pnlcookergroup.getWidth()*45/(double)210));
mostCurrent._lblovenon.setHeight((int) (mostCurrent._lblovenon.getWidth()*20/(double)45));
// Positions are fractions of the free space. For example, left is 100/165 of (group width minus
// label width), so a 480 group and a 102 label give 229.
mostCurrent._lblovenon.setLeft((int) (100*(mostCurrent._pnlcookergroup.getWidth()-mostCurrent._lblovenon.getWidth())/(double)165));
mostCurrent._lblovenon.setTop((int) (150*(mostCurrent._pnlcookergroup.getHeight()-mostCurrent._lblovenon.getHeight())/(double)190));
mostCurrent._lblovenon.setTextSize((float) (mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,"888.88",mostCurrent._lblovenon)));
mostCurrent._lblpoton.setWidth(mostCurrent._lblovenon.getWidth());
mostCurrent._lblpoton.setHeight(mostCurrent._lblovenon.getHeight());
mostCurrent._lblpoton.setLeft((int) (120*(mostCurrent._pnlcookergroup.getWidth()-mostCurrent._lblpoton.getWidth())/(double)165));
mostCurrent._lblpoton.setTop((int) (100*(mostCurrent._pnlcookergroup.getHeight()-mostCurrent._lblpoton.getHeight())/(double)190));
mostCurrent._lblpoton.setTextSize(mostCurrent._lblovenon.getTextSize());
mostCurrent._lblhob1on.setWidth(mostCurrent._lblovenon.getWidth());
mostCurrent._lblhob1on.setHeight(mostCurrent._lblovenon.getHeight());
mostCurrent._lblhob1on.setLeft((int) (10*(mostCurrent._pnlcookergroup.getWidth()-mostCurrent._lblhob1on.getWidth())/(double)165));
mostCurrent._lblhob1on.setTop((int) (30*(mostCurrent._pnlcookergroup.getHeight()-mostCurrent._lblhob1on.getHeight())/(double)190));
mostCurrent._lblhob1on.setTextSize(mostCurrent._lblovenon.getTextSize());
mostCurrent._lblhob2on.setWidth(mostCurrent._lblovenon.getWidth());
mostCurrent._lblhob2on.setHeight(mostCurrent._lblovenon.getHeight());
mostCurrent._lblhob2on.setLeft((int) (155*(mostCurrent._pnlcookergroup.getWidth()-mostCurrent._lblhob2on.getWidth())/(double)165));
mostCurrent._lblhob2on.setTop((int) (30*(mostCurrent._pnlcookergroup.getHeight()-mostCurrent._lblhob2on.getHeight())/(double)190));
mostCurrent._lblhob2on.setTextSize(mostCurrent._lblovenon.getTextSize());
mostCurrent._lblpan1on.setWidth(mostCurrent._lblovenon.getWidth());
mostCurrent._lblpan1on.setHeight(mostCurrent._lblovenon.getHeight());
mostCurrent._lblpan1on.setLeft((int) (20*(mostCurrent._pnlcookergroup.getWidth()-mostCurrent._lblpan1on.getWidth())/(double)165));
mostCurrent._lblpan1on.setTop((int) (2*(mostCurrent._pnlcookergroup.getHeight()-mostCurrent._lblpan1on.getHeight())/(double)190));
mostCurrent._lblpan1on.setTextSize(mostCurrent._lblovenon.getTextSize());
mostCurrent._lblpan2on.setWidth(mostCurrent._lblovenon.getWidth());
mostCurrent._lblpan2on.setHeight(mostCurrent._lblovenon.getHeight());
mostCurrent._lblpan2on.setLeft((int) (145*(mostCurrent._pnlcookergroup.getWidth()-mostCurrent._lblpan2on.getWidth())/(double)165));
mostCurrent._lblpan2on.setTop((int) (2*(mostCurrent._pnlcookergroup.getHeight()-mostCurrent._lblpan2on.getHeight())/(double)190));
mostCurrent._lblpan2on.setTextSize(mostCurrent._lblovenon.getTextSize());
// The done-meal group takes the cooker group's exact rectangle, so swapping one for the other does
// not shift the layout. The meal image is a square the width of the group.
mostCurrent._pnldonemealgroup.setWidth(mostCurrent._pnlcookergroup.getWidth());
mostCurrent._pnldonemealgroup.setHeight(mostCurrent._pnlcookergroup.getHeight());
mostCurrent._pnldonemealgroup.setLeft(mostCurrent._pnlcookergroup.getLeft());
mostCurrent._pnldonemealgroup.setTop(mostCurrent._pnlcookergroup.getTop());
mostCurrent._imgdonemeal.setWidth(mostCurrent._pnldonemealgroup.getWidth());
mostCurrent._imgdonemeal.setHeight(mostCurrent._pnldonemealgroup.getWidth());
mostCurrent._imgdonemeal.setLeft((int) (0));
mostCurrent._imgdonemeal.setTop((int) (0));
return "";
}
/**
 * Stops the timer first, so no later tick opens a second screen. It opens the main menu if the app
 * has been used before, and the quick start help otherwise. It then finishes the splash, so Back
 * does not return to it.
 */
public static String  _showmainmenuorquickstart() throws Exception{
_tmrloadtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._starter._appusedbefore) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mainmenu.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 }else {
// First run: show the quick start help instead of the main menu.
mostCurrent._co._helpscreenind = mostCurrent._co._quickstartscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._genhelp.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _tmrloadtimer_tick() throws Exception{
// Each tick advances the current phase of the intro animation.
if (mostCurrent._starter._introanimchosen) { 
// Each phase waits or animates while its curr is at most its max. On the first tick past max, it
// changes the scene, moves the highlighted border to the next step's time label, and advances
// _progressind. With 100 ms ticks and a 1 s phase, that takes about ten ticks.
switch (BA.switchObjectToInt(_progressind,_preview,_hob1glow,_pause1,_ovenglow,_hob2glow,_pause2,_delay)) {
case 0: {
_currpreviewtime = (float) (_currpreviewtime+(_tmrloadtimer.getInterval()/(double)1000));
if (_currpreviewtime<=_maxpreviewtime) { 
 }else {
mostCurrent._lblhob1on.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgpan1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_turnofftimeborders();
_turnononetimeborder(mostCurrent._lblfpanstarttime);
_progressind = _hob1glow;
 };
 break; }
case 1: {
_currhob1glowtime = (float) (_currhob1glowtime+(_tmrloadtimer.getInterval()/(double)1000));
if (_currhob1glowtime<=_maxhob1glowtime) { 
// The alpha ramps up linearly. At 0.5 s of a 1 s phase, it is 255*0.5 = 127.
_hob1glowalpha = (int) (255*_currhob1glowtime/(double)_maxhob1glowtime);
mostCurrent._pnlhob1glow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_hob1glowalpha,(int) (255),(int) (165),(int) (0)));
 }else {
mostCurrent._lblpan1on.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgpan1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_84592_momentbloom_l2.png").getObject()));
_makeonestepitalic(mostCurrent._lblfpanstarttext);
_turnofftimeborders();
_turnononetimeborder(mostCurrent._lblfpancombinetime);
_progressind = _pause1;
 };
 break; }
case 2: {
_currpausetime1 = (float) (_currpausetime1+(_tmrloadtimer.getInterval()/(double)1000));
if (_currpausetime1<=_maxpausetime1) { 
 }else {
mostCurrent._lblovenon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_makeonestepitalic(mostCurrent._lblfpancombinetext);
_turnofftimeborders();
_turnononetimeborder(mostCurrent._lblovenontime);
_progressind = _ovenglow;
 };
 break; }
case 3: {
_currovenglowtime = (float) (_currovenglowtime+(_tmrloadtimer.getInterval()/(double)1000));
if (_currovenglowtime<=_maxovenglowtime) { 
_ovenglowalpha = (int) (255*_currovenglowtime/(double)_maxovenglowtime);
mostCurrent._pnlovenglow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ovenglowalpha,(int) (255),(int) (165),(int) (0)));
 }else {
// Restart the hob 1 timer so it can fade out during the hob 2 phase.
_currhob1glowtime = (float) (0);
mostCurrent._imgpan1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpoton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblhob2on.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgpot.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgpan2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_makeonestepitalic(mostCurrent._lblovenontext);
_turnofftimeborders();
_turnononetimeborder(mostCurrent._lblfpanxfertime);
_turnononetimeborder(mostCurrent._lblcassstarttime);
_turnononetimeborder(mostCurrent._lblpanstarttime);
_progressind = _hob2glow;
 };
 break; }
case 4: {
_currhob2glowtime = (float) (_currhob2glowtime+(_tmrloadtimer.getInterval()/(double)1000));
if (_currhob2glowtime<=_maxhob2glowtime) { 
_hob2glowalpha = (int) (255*_currhob2glowtime/(double)_maxhob2glowtime);
mostCurrent._pnlhob2glow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_hob2glowalpha,(int) (255),(int) (165),(int) (0)));
_currhob1glowtime = (float) (_currhob1glowtime+(_tmrloadtimer.getInterval()/(double)1000));
// Hob 1 fades out while hob 2 fades in, using the same elapsed time. At 0.5 s, the alpha is 255 -
// 127.5, truncated to 127.
_hob1glowalpha = (int) (255-255*_currhob1glowtime/(double)_maxhob1glowtime);
mostCurrent._pnlhob1glow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_hob1glowalpha,(int) (255),(int) (165),(int) (0)));
 }else {
mostCurrent._lblpan2on.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgpan2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_84592_momentbloom_r2.png").getObject()));
_makeonestepitalic(mostCurrent._lblfpanxfertext);
_makeonestepitalic(mostCurrent._lblcassstarttext);
_makeonestepitalic(mostCurrent._lblpanstarttext);
_turnofftimeborders();
_turnononetimeborder(mostCurrent._lblpanaddtime);
_progressind = _pause2;
 };
 break; }
case 5: {
_currpausetime2 = (float) (_currpausetime2+(_tmrloadtimer.getInterval()/(double)1000));
if (_currpausetime2<=_maxpausetime2) { 
 }else {
// The cooker is swapped for the finished meal, and the serve time is highlighted for the final
// delay phase.
mostCurrent._pnlcookergroup.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldonemealgroup.setVisible(anywheresoftware.b4a.keywords.Common.True);
_makeonestepitalic(mostCurrent._lblpanaddtext);
_turnofftimeborders();
_turnononetimeborder(mostCurrent._lblservemealtime);
_progressind = _delay;
 };
 break; }
case 6: {
_currdelaytime = (float) (_currdelaytime+(_tmrloadtimer.getInterval()/(double)1000));
if (_currdelaytime<=_maxdelaytime) { 
 }else {
mostCurrent._lblskipintro.setVisible(anywheresoftware.b4a.keywords.Common.False);
_progressind = _finished;
// After the delay, the skip label is hidden and the phase is set to finished before handing off to
// the next screen.
_showmainmenuorquickstart();
 };
 break; }
}
;
 }else {
// With no intro, the very first tick leaves the splash.
_showmainmenuorquickstart();
 };
return "";
}
/**
 * All eight time labels share one drawable with a transparent fill, corner radius 0 and border
 * width 0. Any earlier highlight therefore disappears.
 */
public static String  _turnofftimeborders() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bordercolour = null;
_bordercolour = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bordercolour.Initialize2((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (124),(int) (252),(int) (0)));
mostCurrent._lblfpanstarttime.setBackground(_bordercolour.getObject());
mostCurrent._lblfpancombinetime.setBackground(_bordercolour.getObject());
mostCurrent._lblovenontime.setBackground(_bordercolour.getObject());
mostCurrent._lblfpanxfertime.setBackground(_bordercolour.getObject());
mostCurrent._lblcassstarttime.setBackground(_bordercolour.getObject());
mostCurrent._lblpanstarttime.setBackground(_bordercolour.getObject());
mostCurrent._lblpanaddtime.setBackground(_bordercolour.getObject());
mostCurrent._lblservemealtime.setBackground(_bordercolour.getObject());
return "";
}
/**
 * Gives one time label a 1 dip border, in the same colour that _turnofftimeborders uses with zero
 * width.
 */
public static String  _turnononetimeborder(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bordercolour = null;
_bordercolour = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bordercolour.Initialize2((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (124),(int) (252),(int) (0)));
_lbl.setBackground(_bordercolour.getObject());
return "";
}
/**
 * Empty body. The error dialog's result reaches activity_create through its wait on msgbox_result.
 */
public static void  _msgbox_result(int _res) throws Exception{
}
}
