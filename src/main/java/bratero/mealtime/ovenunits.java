/*
 * Android screen where the user picks an oven type (fan, electric or gas), temperature units (°C,
 * °F or gas mark) and weight units (metric, UK or US), and can then rewrite the cooking
 * temperatures and amounts of the built-in meals in the SQL database to match. The Activity
 * callbacks keep one process-wide BA and one BA per instance, wait for the first layout pass, and
 * pass lifecycle, key, menu and permission callbacks on as named events or hooks. The save button
 * runs a resumable state machine that reads the radio buttons into shared static conversion codes,
 * asks the user to confirm through async message boxes, runs the temperature and weight
 * conversions, stores the settings and opens the main menu. Static fields such as mostCurrent,
 * processBA and the conversion codes are shared across instances, so deferred work checks
 * mostCurrent before it acts.
 */
package bratero.mealtime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that also implements B4AActivity so the BA runtime can add menu items and raise events
 * against it; the static underscore methods further down are the event handlers those events
 * reach.
 */
public class ovenunits extends Activity implements B4AActivity{
	/**
	 * Instance that is currently in front; onCreate and onResume set it, onPause clears it unless
	 * dontPause is set, and every deferred Runnable compares against it before touching the UI.
	 */
	public static ovenunits mostCurrent;
	/**
	 * Reset to false in onCreate and set to true by WaitForLayout, so afterFirstLayout runs at
	 * most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process; it is passed to
	 * that event and also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that was paused without finishing; the next onCreate finishes it so two copies of
     * this screen are not left alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Process-wide BA, created by the first onCreate and kept across instances; the static event
     * handlers and the resumable subs raise and wait on events through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA tied to the layout; it stays null until afterFirstLayout, which is how
     * onResume tells that creation is still in progress.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued through addMenuItem; onCreateOptionsMenu turns them into Android menu entries
     * and returns false while this is still null.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that a WaitForLayout or ResumeMessage left over from an
        // older instance sees it is no longer current and does nothing.
        mostCurrent = this; 
        // The process BA is built only once; later creations reuse it and instead close any
        // earlier instance that was paused without finishing.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.ovenunits");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// The weak reference may already be cleared; p != this guards against finishing the
			// instance that is being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ovenunits).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which is why the title is removed here
		// rather than after the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
	
        // Clears the old weak link to a per-instance BA; afterFirstLayout puts in a new one once
        // activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Forces WaitForLayout to run afterFirstLayout again for this new instance even when the
		// static flag was left true by an earlier one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; it
        // then keeps polling until the layout has a width.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Second half of creation, run once the layout has real dimensions: builds activityBA, raises
	 * globals, activity_create and activity_resume in that order, and refreshes the options menu.
	 */
	private void afterFirstLayout() {
        // A WaitForLayout meant for an older instance can still reach here after a newer one
        // became current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.ovenunits");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting the view id counter lets views created by this instance's layout get ids from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// In shell mode the SHELL event (first run only) and a CREATE event carrying the BAs and
		// activity go out before the normal creation events, and the activity wrapper is then
		// rebuilt for the shell.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.ovenunits", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before this screen's globals, and both before
        // activity_create, because the create handler uses the views and other modules' fields
        // through mostCurrent.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ovenunits) Create " + (isFirst ? "(first time)" : "") + " **");
        // The create handler loads the layout; isFirst is cleared only after it returns, so the
        // handler sees true on the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may start another activity or finish this one; if a different
		// instance became current meanwhile, this one is not resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ovenunits) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection only on SDK 11 or later; any failure
        // is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Called by the runtime while the layout and events build the menu; items are only shown once
	 * onCreateOptionsMenu runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	/**
	 * Builds the Android menu from menuItems unless the oncreateoptionsmenu hook has already
	 * handled it.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for the home click exists;
            // reflection avoids a direct ActionBar dependency, and any failure is printed and
            // skipped.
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
		// Each queued item becomes one menu entry with its title and optional icon; on SDK 11 or
		// later items with addToBar get setShowAsAction(1), and the click listener raises the
		// item's lower-cased event name with _click added.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so it matches the lower-case sub names
			// that subExists and raiseEvent use elsewhere.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and is consumed; every other item
    // goes to the default handling.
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
    // The hook result is ignored and true is always returned, so the menu is always shown.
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
       // Raised only when a handler exists; hasFocus is passed through unchanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Per-item click listener holding the lower-cased event name; the item title is passed as the
	 * event sender and the click is always reported as handled.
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
     * Lets other code get this activity's Class, for example to start it the way this screen
     * starts the main menu.
     */
    public static Class<?> getObject() {
		return ovenunits.class;
	}
    /**
     * Caches whether activity_keypress or activity_keyup exists, so subExists runs once per
     * instance; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true takes the key, and no event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 or later the back key is handled in a later message: true is returned now,
			// and HandleKeyDelayed raises activity_keypress and may finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A null or true result consumes the key; false lets the back key finish the
				// activity and passes other keys to the default handler.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true)
                    return true;
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
			}
			
		}
		// Reached when no keypress handler exists or a handler returned false for a key other than
		// back.
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Only a handler returning false lets the key-up through to the default handling; null or
		// true consumes it.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause, marks the process paused and records this instance for later cleanup,
     * but only when creation has finished and this is still the current instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout; a pause that comes before then does nothing
        // but call the superclass.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event, so no dialog is left tied to
		// an activity that is going away.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ovenunits) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ovenunits) Pause event (activity is not paused). **");
        // UserClosed in the pause event is isFinishing(): true when the activity is really
        // closing, false when it is only going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept as previousOne, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and posts a ResumeMessage to raise activity_resume after
     * onResume returns.
     */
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
	  * Passes the result to the BA so a waiting caller receives it; the hook gets only the request
	  * and result codes, not the data intent.
	  */
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		 
	}
	/**
	 * Raises the globals event, which reaches _globals and gives every view and map field a fresh
	 * wrapper before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


/**
 * Raises activity_permissionresult once for each permission, from any thread; a grant code of 0 is
 * sent as true and any other value as false.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Looks up the initializeProcessGlobals method of the package's main class by reflection and calls
 * it; any failure, including a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblovenhdg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloventypehdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloventypes = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdoelec = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdofan = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdogas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloventemphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloventemps = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdodegc = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdodegf = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdogasmark = null;
/**
 * Fan temperature to °F and fan temperature to gas mark tables, keyed by °C values 120 to 240 in
 * steps of 10; _converttempsindb fills them each time it runs.
 */
public anywheresoftware.b4a.objects.collections.Map _fantodegfmap = null;
public anywheresoftware.b4a.objects.collections.Map _fantogasmarkmap = null;
/**
 * Conversion chosen in the save sub and read by _converttempsindb: -1 missing selection, 0 none, 1
 * add 20 °C, 2 °C to °F, 3 add 20 then °F, 4 add 20 then gas mark, as set in _globals.
 */
public static int _tempconvertresult = 0;
/**
 * The six int fields that follow are only assigned, in _globals; they act as named codes compared
 * against _tempconvertresult.
 */
public static int _tempselectionmissing = 0;
public static int _notempconversionneeded = 0;
public static int _degctodegcplus20 = 0;
public static int _degctodegf = 0;
public static int _degctodegfplus20 = 0;
public static int _degctogasmark = 0;
/**
 * Weight conversion chosen in the save sub: -1 missing, 0 none, 1 metric to imperial; UK and US
 * both use 1, and only the stored weight unit setting differs.
 */
public static int _weightconvertresult = 0;
public static int _weightselectionmissing = 0;
public static int _noweightconversionneeded = 0;
public static int _metrictoimp = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblweightunitshdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlweightunits = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdoimpuk = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdoimpus = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdometric = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngenhelp = null;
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
public bratero.mealtime.gettimeline _gettimeline = null;
public bratero.mealtime.genhelp _genhelp = null;
public bratero.mealtime.co _co = null;
public bratero.mealtime.examples _examples = null;
public bratero.mealtime.upgrade _upgrade = null;
/**
 * Loads the OvenUnits layout, which fills the view fields by name, then takes the top bar colour
 * from the co module for the bar and its heading.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("OvenUnits",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
anywheresoftware.b4a.objects.Accessibility _acc = new anywheresoftware.b4a.objects.Accessibility();
// GetUserFontScale gives the user's text size multiplier; with a scale of 1.3 a button text size
// of 26 becomes 20 in the next step.
float _fontscale = _acc.GetUserFontScale();
// Undo the user's font scaling on the help button
mostCurrent._btngenhelp.setTextSize((float) (mostCurrent._btngenhelp.getTextSize()/(double)_fontscale));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the help sub with a null parent; it works only through static fields, so the null parent
 * is never used to reach instance state.
 */
public static void  _btngenhelp_click() throws Exception{
new ResumableSub_btnGenHelp_Click(null).resume(processBA, null);
}
/**
 * Starts the save state machine with a null parent; parent.mostCurrent and
 * parent._tempconvertresult are static, and Java reads static members through a null reference
 * without throwing.
 */
public static void  _btnsave_click() throws Exception{
new ResumableSub_btnSave_Click(null).resume(processBA, null);
}
/**
 * Rewrites CookingTemp and CookerUnitsID of built-in rows in both tables for each stored
 * temperature 120 to 240 °C, then saves the oven type and temperature unit settings; it expects
 * _tempconvertresult to hold one of the codes 1 to 4.
 */
public static String  _converttempsindb() throws Exception{
String[] _tabletoconvert = null;
int _unitstosave = 0;
int _temptosave = 0;
String _sql = "";
int _newtemp = 0;
int _oventype = 0;
int _i = 0;
int _j = 0;
// The two tables that get the same update; the outer loop uses index 0 and then 1.
_tabletoconvert = new String[(int) (2)];
java.util.Arrays.fill(_tabletoconvert,"");
_tabletoconvert[(int) (0)] = "Ingredients";
_tabletoconvert[(int) (1)] = "MealIngredients";
// Both maps are filled again on every call; Initialize empties them first, so calling this twice
// leaves no stale entries.
mostCurrent._fantodegfmap.Initialize();
mostCurrent._fantodegfmap.Put((Object)(120),(Object)(275));
mostCurrent._fantodegfmap.Put((Object)(130),(Object)(300));
mostCurrent._fantodegfmap.Put((Object)(140),(Object)(325));
mostCurrent._fantodegfmap.Put((Object)(150),(Object)(325));
mostCurrent._fantodegfmap.Put((Object)(160),(Object)(350));
mostCurrent._fantodegfmap.Put((Object)(170),(Object)(375));
mostCurrent._fantodegfmap.Put((Object)(180),(Object)(400));
mostCurrent._fantodegfmap.Put((Object)(190),(Object)(425));
mostCurrent._fantodegfmap.Put((Object)(200),(Object)(425));
mostCurrent._fantodegfmap.Put((Object)(210),(Object)(450));
mostCurrent._fantodegfmap.Put((Object)(220),(Object)(475));
mostCurrent._fantodegfmap.Put((Object)(230),(Object)(475));
mostCurrent._fantodegfmap.Put((Object)(240),(Object)(500));
mostCurrent._fantogasmarkmap.Initialize();
mostCurrent._fantogasmarkmap.Put((Object)(120),(Object)(1));
mostCurrent._fantogasmarkmap.Put((Object)(130),(Object)(2));
mostCurrent._fantogasmarkmap.Put((Object)(140),(Object)(3));
mostCurrent._fantogasmarkmap.Put((Object)(150),(Object)(3));
mostCurrent._fantogasmarkmap.Put((Object)(160),(Object)(4));
mostCurrent._fantogasmarkmap.Put((Object)(170),(Object)(5));
mostCurrent._fantogasmarkmap.Put((Object)(180),(Object)(6));
mostCurrent._fantogasmarkmap.Put((Object)(190),(Object)(7));
mostCurrent._fantogasmarkmap.Put((Object)(200),(Object)(7));
mostCurrent._fantogasmarkmap.Put((Object)(210),(Object)(8));
mostCurrent._fantogasmarkmap.Put((Object)(220),(Object)(9));
mostCurrent._fantogasmarkmap.Put((Object)(230),(Object)(9));
mostCurrent._fantogasmarkmap.Put((Object)(240),(Object)(10));
{
final int step49 = 1;
final int limit49 = (int) (1);
// The step and limit variables make a plain inclusive loop: _i takes 0 and 1 only.
for (_i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
{
final int step50 = 10;
final int limit50 = (int) (240);
// _j takes each stored °C value from 120 to 240 in steps of 10, 13 values in all; a row whose
// CookingTemp is not one of these is not touched.
for (_j = (int) (120) ; (step50 > 0 && _j <= limit50) || (step50 < 0 && _j >= limit50); _j = ((int)(0 + _j + step50)) ) {
// switchObjectToInt gives the index of the first matching code: add 20 goes to case 0, °F to case
// 1, add 20 then °F to case 2, gas mark to case 3, and any other value to default, which leaves
// the earlier values of _temptosave and _unitstosave in place.
switch (BA.switchObjectToInt(_tempconvertresult,_degctodegcplus20,_degctodegf,_degctodegfplus20,_degctogasmark)) {
case 0: {
_unitstosave = mostCurrent._starter._starttempdegc;
// Add 20: for _j = 180 the row gets -200; the minus sign stops the _j = 200 pass from converting
// the same row again.
_temptosave = (int) (-(_j+20));
 break; }
case 1: {
// Looks up the fan table at _j - 20: for _j = 200 the key 180 gives 400. For _j = 120 or 130 the
// keys 100 and 110 are not in the table, so the default _j * 9 / 5 + 32 applies: 120 gives 248.
_newtemp = (int)(BA.ObjectToNumber(mostCurrent._fantodegfmap.GetDefault((Object)(_j-20),(Object)(_j*9/(double)5+32))));
_unitstosave = mostCurrent._starter._starttempdegf;
_temptosave = (int) (-_newtemp);
 break; }
case 2: {
// Looks up the table at _j itself, since keys 120 to 240 cover every _j, for example 200 gives
// 425; the fallback (_j + 20) * 9 / 5 + 32 is only used for a missing key.
_newtemp = (int)(BA.ObjectToNumber(mostCurrent._fantodegfmap.GetDefault((Object)(_j),(Object)((_j+20)*9/(double)5+32))));
_unitstosave = mostCurrent._starter._starttempdegf;
_temptosave = (int) (-_newtemp);
 break; }
case 3: {
// Gas marks come from the second table, 180 giving 6; the fallback _j / 13.33 - 8 is only used if
// a key is missing.
_newtemp = (int)(BA.ObjectToNumber(mostCurrent._fantogasmarkmap.GetDefault((Object)(_j),(Object)(_j/13.33-8))));
_unitstosave = mostCurrent._starter._starttempgasmark;
// Gas marks are stored without negation because the values 1 to 10 can never equal a later _j of
// 120 or more, and the later sign flip only affects negative values.
_temptosave = _newtemp;
 break; }
default: {
 break; }
}
;
// Values go into the SQL as quoted strings built from numbers, with no bind parameters; the filter
// keeps the update to rows at exactly this temperature, CookLocationID 1 and IngredID up to the
// built-in limit from co.
_sql = "Update "+_tabletoconvert[_i]+" Set CookingTemp = '"+BA.NumberToString(_temptosave)+"', CookerUnitsID = '"+BA.NumberToString(_unitstosave)+"'";
_sql = _sql+" Where CookingTemp = '"+BA.NumberToString(_j)+"' And CookLocationID = '1' And IngredID <= '"+BA.NumberToString(mostCurrent._co._maxxmasingredid)+"'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
// Converted temperatures were stored negated so later passes would not match them again; restore the sign
_sql = "Update "+_tabletoconvert[_i]+" Set CookingTemp = -CookingTemp Where CookingTemp < 0 And CookingTemp > -1000";
// Runs once per table, after all 13 temperatures for that table have been done; the -1000 bound
// limits the flip to negative values above that.
mostCurrent._starter._sql0.ExecNonQuery(_sql);
 }
};
// The oven type comes from whichever of fan, electric or gas is checked; if none is checked
// _oventype stays 0.
if (mostCurrent._rdofan.getChecked()) { 
_oventype = mostCurrent._starter._startfanoven;
 }else 
if (mostCurrent._rdoelec.getChecked()) { 
_oventype = mostCurrent._starter._startelectricoven;
 }else 
if (mostCurrent._rdogas.getChecked()) { 
_oventype = mostCurrent._starter._startnonelectricoven;
 };
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._oventypekey,BA.NumberToString(_oventype));
// _unitstosave holds the value from the last loop pass, which is the same for every pass of a
// given conversion.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._tempunitskey,BA.NumberToString(_unitstosave));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Changes built-in MealIngredients amounts to ounces and fluid ounces, sets a few fixed spoon
 * amounts for particular meals, and saves UK or US as the weight unit setting.
 */
public static String  _convertweightsindb() throws Exception{
String _sql = "";
// Only gram amounts of at least 15 are converted, so smaller amounts stay in grams; for example
// 100 g becomes about 3.53 oz.
_sql = "Update MealIngredients Set AmountPerPerson = AmountPerPerson/28.35, AmountUnits = 'oz' Where AmountPerPerson >= 15.0 And AmountUnits = 'g' And IngredID <= '"+BA.NumberToString(mostCurrent._co._maxxmasingredid)+"'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
// Millilitre amounts of at least 15 are divided by 29.57: 250 ml becomes about 8.45 fl oz; the
// next statement does the same for MakeupAmount.
_sql = "Update MealIngredients Set AmountPerPerson = AmountPerPerson/29.57, AmountUnits = 'fl oz' Where AmountPerPerson >= 15.0 And AmountUnits = 'ml' And IngredID <= '"+BA.NumberToString(mostCurrent._co._maxxmasingredid)+"'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set MakeupAmount = MakeupAmount/29.57, MakeupUnits = 'fl oz' Where MakeupAmount >= 15.0 And MakeupUnits = 'ml' And IngredID <= '"+BA.NumberToString(mostCurrent._co._maxxmasingredid)+"'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
// The statements from here on set fixed tsp or tbsp amounts for particular MealID and IngredID
// pairs rather than converting them by a factor.
_sql = "Update MealIngredients Set AmountPerPerson = 2.5, AmountUnits = 'tbsp' Where MealID = '2' And IngredID = '1'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1.0, AmountUnits = 'tbsp' Where MealID = '3' And IngredID = '14'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 0.5, AmountUnits = 'tbsp' Where MealID = '4' And IngredID = '171'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 0.5, AmountUnits = 'tbsp' Where MealID = '4' And IngredID = '178'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1, AmountUnits = 'tsp' Where MealID = '4' And IngredID = '149'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1, AmountUnits = 'tsp' Where MealID = '4' And IngredID = '147'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1, AmountUnits = 'tsp' Where MealID = '4' And IngredID = '146'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1.5, AmountUnits = 'tbsp' Where MealID = '4' And IngredID = '140'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1, AmountUnits = 'tbsp' Where MealID = '4' And IngredID = '139'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 0.5, AmountUnits = 'tbsp' Where MealID = '5' And IngredID = '171'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 0.5, AmountUnits = 'tbsp' Where MealID = '5' And IngredID = '178'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
_sql = "Update MealIngredients Set AmountPerPerson = 1, AmountUnits = 'tsp' Where MealID = '5' And IngredID = '149'";
mostCurrent._starter._sql0.ExecNonQuery(_sql);
// Any choice other than UK, including metric, is saved as US; this method is only called when UK
// or US was chosen.
if (mostCurrent._rdoimpuk.getChecked()) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._weightunitskey,BA.NumberToString(mostCurrent._starter._startweightimpuk));
 }else {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._weightunitskey,BA.NumberToString(mostCurrent._starter._startweightimpus));
 };
// Settings are kept in memory by setsetting and only written out by savesettings, so both calls
// are needed.
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Handler for the globals event: gives every view and map field a fresh, uninitialized wrapper,
 * which LoadLayout and _converttempsindb fill in later, and resets the conversion codes and their
 * named values.
 */
public static String  _globals() throws Exception{
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblovenhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbloventypehdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnloventypes = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rdoelec = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdofan = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdogas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lbloventemphdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnloventemps = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rdodegc = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdodegf = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdogasmark = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._fantodegfmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._fantogasmarkmap = new anywheresoftware.b4a.objects.collections.Map();
// Both result codes start at 0, the same value as their no-conversion codes, until the save sub
// sets them.
_tempconvertresult = (int) (0);
_tempselectionmissing = (int) (-1);
_notempconversionneeded = (int) (0);
_degctodegcplus20 = (int) (1);
_degctodegf = (int) (2);
_degctodegfplus20 = (int) (3);
_degctogasmark = (int) (4);
_weightconvertresult = (int) (0);
_weightselectionmissing = (int) (-1);
_noweightconversionneeded = (int) (0);
_metrictoimp = (int) (1);
mostCurrent._lblweightunitshdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlweightunits = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rdoimpuk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdoimpus = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdometric = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btngenhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Empty handler for msgbox_result; the resumable subs receive that event through WaitFor.
 */
public static void  _msgbox_result(int _res) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Checking electric or fan disables gas mark and checking gas enables it; an unchecked event does
 * nothing, so the gas mark choice itself is left as it was.
 */
public static String  _rdoelec_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rdogasmark.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _rdofan_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rdogasmark.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _rdogas_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rdogasmark.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Polls every 5 ms until the current instance's layout has a non-zero width, fixes its size in the
 * layout params, and then runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {

public void run() {
if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means layout has not happened yet, so this Runnable posts itself again
		// instead of blocking.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copying the measured size into the layout params fixes the layout at its first measured
		// size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
}
}
/**
 * Raises activity_resume after onResume, holding the activity weakly so a queued message does not
 * keep a closed activity alive.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		ovenunits mc = mostCurrent;
		// Does nothing when the activity has been released or another instance is now current.
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ovenunits) Resume **");
		// Checked again after logging, just before the event is raised.
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Raises activity_keypress for a back key that onKeyDown deferred; the same rules apply: null or
 * true consumes it, false finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * Returns whether the key was consumed; run ignores the value, since onKeyDown has already
	 * returned true.
	 */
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
/**
 * Help button state machine: state 0 builds and shows the message and waits for msgbox_result,
 * state 2 takes the result when the box closes, state 1 sets -1, and the next pass through the
 * loop returns.
 */
public static class ResumableSub_btnGenHelp_Click extends BA.ResumableSub {
public ResumableSub_btnGenHelp_Click(bratero.mealtime.ovenunits parent) {
this.parent = parent;
}
bratero.mealtime.ovenunits parent;
String _msg = "";
String _title = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before its work; a case that waits returns from resume, and
    // WaitFor calls resume again later with the dialog result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_msg = "";
_title = "";
_msg = "The meals that are built-in to the app assume that you are using a Fan oven, °C, and metric weights."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+"If you require something different, select the appropriate options."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+"(When you add your own meals, you can use whichever units you like).";
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+"The only difference between the UK and US non-metric units is the number of fluid ounces in a pint:"+anywheresoftware.b4a.keywords.Common.CRLF+"in the UK, it's 20;"+anywheresoftware.b4a.keywords.Common.CRLF+"in the US, it's 16.";
_title = "Oven Type and Units";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_title),processBA);
// Sets state 2 and returns so the box stays up; when it closes, resume is called again with the
// button code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_res = (int)(result[0]);
;
 if (true) break;

case 1:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * Save button state machine: it turns the three radio groups into the conversion codes and a
 * summary message, stops if a choice is missing, asks for confirmation unless nothing changes,
 * runs the chosen conversions, and then marks the app used and opens the main menu.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(bratero.mealtime.ovenunits parent) {
this.parent = parent;
}
bratero.mealtime.ovenunits parent;
String _msg = "";
/**
 * Becomes true when any conversion is chosen, which adds the note that conversions are
 * approximate.
 */
boolean _showconvbit = false;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_showconvbit = anywheresoftware.b4a.keywords.Common.False;
_msg = "For the built-in meals, the following changes will be made:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+"Temperatures: ";
if (true) break;

// Branches on oven type: fan to state 3, electric to 13, gas to 23, none checked to 35; every
// branch comes back at state 36.
case 1:
this.state = 36;
if (parent.mostCurrent._rdofan.getChecked()) { 
this.state = 3;
}else if(parent.mostCurrent._rdoelec.getChecked()) { 
this.state = 13;
}else if(parent.mostCurrent._rdogas.getChecked()) { 
this.state = 23;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

// Fan oven: °C needs no change and °F converts with no offset; gas mark cannot be chosen here and
// counts as missing.
case 4:
this.state = 11;
if (parent.mostCurrent._rdodegc.getChecked()) { 
this.state = 6;
}else if(parent.mostCurrent._rdodegf.getChecked()) { 
this.state = 8;
}else {
// A missing °C/°F choice sets the selection-missing flag, which makes the save stop at the check
// below.
// Gas mark can stay checked after switching away from gas, since the radio handlers only enable or
// disable it. A fan or electric oven with gas mark checked ends up in the missing-selection
// branch.
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_msg = _msg+"No change.";
parent._tempconvertresult = parent._notempconversionneeded;
 if (true) break;

case 8:
this.state = 11;
_msg = _msg+"Converted from °C to °F.";
parent._tempconvertresult = parent._degctodegf;
_showconvbit = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = 11;
parent._tempconvertresult = parent._tempselectionmissing;
 if (true) break;

case 11:
this.state = 36;
;
 if (true) break;

case 13:
this.state = 14;
if (true) break;

// Electric oven: both units add 20 °C, with °F also converted; as with fan, gas mark counts as
// missing.
case 14:
this.state = 21;
if (parent.mostCurrent._rdodegc.getChecked()) { 
this.state = 16;
}else if(parent.mostCurrent._rdodegf.getChecked()) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 16:
this.state = 21;
_msg = _msg+"Add 20°C.";
parent._tempconvertresult = parent._degctodegcplus20;
 if (true) break;

case 18:
this.state = 21;
_msg = _msg+"Add 20°C, then convert to °F.";
parent._tempconvertresult = parent._degctodegfplus20;
_showconvbit = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 20:
this.state = 21;
parent._tempconvertresult = parent._tempselectionmissing;
 if (true) break;

case 21:
this.state = 36;
;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

// Gas oven: the only oven type that accepts gas mark; °C and °F are handled as for electric.
case 24:
this.state = 33;
if (parent.mostCurrent._rdodegc.getChecked()) { 
this.state = 26;
}else if(parent.mostCurrent._rdodegf.getChecked()) { 
this.state = 28;
}else if(parent.mostCurrent._rdogasmark.getChecked()) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 26:
this.state = 33;
_msg = _msg+"Add 20°C.";
parent._tempconvertresult = parent._degctodegcplus20;
 if (true) break;

case 28:
this.state = 33;
_msg = _msg+"Add 20°C, then convert to °F.";
parent._tempconvertresult = parent._degctodegfplus20;
_showconvbit = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 30:
this.state = 33;
_msg = _msg+"Add 20°C, then convert to the nearest Gas Mark.";
parent._tempconvertresult = parent._degctogasmark;
_showconvbit = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 32:
this.state = 33;
parent._tempconvertresult = parent._tempselectionmissing;
 if (true) break;

case 33:
this.state = 36;
;
 if (true) break;

case 35:
this.state = 36;
parent._tempconvertresult = parent._tempselectionmissing;
 if (true) break;

// Temperature choice is finished; the weights part of the message starts here.
case 36:
this.state = 37;
;
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Weights: ";
if (true) break;

// Metric means no change; UK and US both set the metric-to-imperial code, and a missing choice
// sets -1.
case 37:
this.state = 46;
if (parent.mostCurrent._rdometric.getChecked()) { 
this.state = 39;
}else if(parent.mostCurrent._rdoimpuk.getChecked()) { 
this.state = 41;
}else if(parent.mostCurrent._rdoimpus.getChecked()) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 39:
this.state = 46;
_msg = _msg+"No change.";
parent._weightconvertresult = parent._noweightconversionneeded;
 if (true) break;

case 41:
this.state = 46;
_msg = _msg+"Convert to oz/fl oz (UK).";
parent._weightconvertresult = parent._metrictoimp;
_showconvbit = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 43:
this.state = 46;
_msg = _msg+"Convert to oz/fl oz (US).";
parent._weightconvertresult = parent._metrictoimp;
_showconvbit = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 45:
this.state = 46;
parent._weightconvertresult = parent._weightselectionmissing;
 if (true) break;

case 46:
this.state = 49;
if (_showconvbit==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"(Any conversions will be approximate).";
 if (true) break;

// A missing choice in either group shows a prompt and ends the sub: nothing is converted or saved,
// and the screen stays open.
case 49:
this.state = 52;
if (parent._tempconvertresult==parent._tempselectionmissing || parent._weightconvertresult==parent._weightselectionmissing) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please select an oven type, temperature units, and weight units."),BA.ObjectToCharSequence("Selection Missing"),ba);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
// State 69 takes the result after the prompt closes, and the return that follows ends the sub for
// good.
this.state = 69;
return;
case 69:
this.state = 52;
_res = (int)(result[0]);
;
if (true) return ;

// With no temperature or weight change only an information box is shown before the final save;
// otherwise the user is asked Yes or No.
case 52:
this.state = 68;
if (parent._tempconvertresult==parent._notempconversionneeded && parent._weightconvertresult==parent._noweightconversionneeded) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 68;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("For the built-in meals, no changes will be made to temperatures or weights."),BA.ObjectToCharSequence("No Changes to Built-In Meals"),ba);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 70;
return;
case 70:
this.state = 68;
_res = (int)(result[0]);
;
 if (true) break;

case 56:
this.state = 57;
// Yes is the positive button, the cancel text is empty and No is negative; the final True allows
// the box to be cancelled, which also counts as not Yes.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Do you want this? (If not, the temperatures and weights for the built-in meals will be left as they are)."),BA.ObjectToCharSequence("Changes to Built-In Meals"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 71;
return;
case 71:
this.state = 57;
_res = (int)(result[0]);
;
 if (true) break;

// Only a positive answer runs the conversions; any other answer skips to state 68, so settings are
// still saved and the screen closes.
case 57:
this.state = 67;
if (_res==DialogResponse.POSITIVE) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
 if (true) break;

// Temperatures are converted only when a code other than none was chosen; missing codes never get
// here because of the earlier stop.
case 60:
this.state = 63;
if (parent._tempconvertresult!=parent._notempconversionneeded) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
parent._converttempsindb();
 if (true) break;

// Weights are converted only for the metric-to-imperial code, so UK and US get the same amounts in
// the database.
case 63:
this.state = 66;
if (parent._weightconvertresult==parent._metrictoimp) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
parent._convertweightsindb();
 if (true) break;

case 66:
this.state = 67;
;
 if (true) break;

case 67:
this.state = 68;
;
 if (true) break;

// Every path except the missing-selection stop ends here: the app-used flag is set in memory and
// saved, the main menu starts, and this activity finishes.
case 68:
this.state = -1;
;
parent.mostCurrent._starter._appusedbefore = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._appusedkey,parent.mostCurrent._starter._optionon);
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
// The main menu is started before Finish, so another screen is opening as this one closes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._mainmenu.getObject()));
parent.mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}
}
