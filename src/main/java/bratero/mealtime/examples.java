/*
 * Shows the app's example meals as a row of buttons and, when one is tapped, that meal's recipe
 * with amounts and step times, next to a fixed note on how a recipe becomes ingredients and a
 * meal. Android lifecycle callbacks are forwarded to a process-wide BA runtime, which raises named
 * events such as activity_create, globals and btnmeal_click that the static underscore methods
 * handle. Creation runs in two phases: onCreate installs an empty layout, WaitForLayout polls
 * until it has a width, and afterFirstLayout then builds the activity runtime, runs the globals
 * and raises create and resume. The static mostCurrent points at the live instance, and the static
 * handlers reach their views through it, so they work only while an instance is current.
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

/**
 * Each instance forwards its callbacks to processBA; the static fields below are shared by every
 * instance in the process.
 */
public class examples extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the checks of
	 * this against mostCurrent stop a stale instance from raising events.
	 */
	public static examples mostCurrent;
	/**
	 * Reset in onCreate and set by WaitForLayout just before it calls afterFirstLayout, so later
	 * runs of the same runnable return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed as that
	 * event's first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; a later onCreate finishes it if it is still
     * alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate in the process and reused by every later instance.
     */
    public static BA processBA;
    /**
     * Per-instance runtime tied to the layout; it stays null until afterFirstLayout, which lets
     * onResume tell a first creation from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    /**
     * Sets up just enough for the first layout pass; the runtime and the create event wait for
     * WaitForLayout.
     */
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // The first instance builds the runtime, loads its handler table from this class and
        // records the display density for layout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.examples");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A later instance finishes the previously paused one if it is still alive and is not
			// this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (examples).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout or a ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView adds content, so
		// this comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
	
        // Cleared so no reference to an earlier instance's runtime survives until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here, 5 ms later, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Builds everything that needs a measured layout, then raises create and resume. The globals
	 * event creates the view wrappers, so it must run before activity_create loads the layout into
	 * them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.examples");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter starts over for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.examples", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (examples) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create event runs app code; if another instance became current
		// meanwhile, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (examples) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection on API 11 and later so the menu is rebuilt with any items added
        // during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Called while the create event runs; the items become real entries in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick handler exists. A hook
	 * that returns true takes over the menu; with no items the method returns false, which Android
	 * takes as no menu to show.
	 */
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The show-as-action call is made by reflection, on API 11 and later only, and only
			// for items marked for the bar.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, so a tap raises the
			// lowercase name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item with this fixed id raises activity_actionbarhomeclick and is consumed; all
    // others go to the base class.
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
 /**
  * The focus event is raised only when a handler for it exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the item's event with the menu item's title as the sender.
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
     * Returns this activity's class; genhelp starts an activity by passing such a class object to
     * StartActivity.
     */
    public static Class<?> getObject() {
		return examples.class;
	}
    /**
     * Looked up once, at the first key event, and cached for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook that returns true consumes the key. If there is an activity_keypress handler, Back on
	 * API 18 and later is consumed now and raised later through HandleKeyDelayed. Any other key
	 * raises the event at once: a null or true result consumes it, a false result finishes the
	 * activity for Back, and otherwise falls through to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * Same rules as onKeyDown for activity_keyup, with no special case for Back.
	 */
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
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
		// Stored so a later getIntent returns this intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early until create has finished (_activity null) or when this instance is stale.
     * Otherwise it dismisses open message boxes and raises activity_pause with UserClosed set to
     * whether the activity is finishing. Unless dontPause is set, it also marks the runtime paused
     * and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (examples) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (examples) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only backgrounded is remembered so that a new one created later
        // finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On a return from pause, activity_resume is raised through a posted ResumeMessage; on first
     * creation activityBA is still null and afterFirstLayout raises resume instead.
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
	  * The full result goes to the runtime first; the hook gets only the request and result codes.
	  */
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		 
	}
	/**
	 * Raises "globals", which runs _globals to create fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


/**
 * Raises one activity_permissionresult per permission, read in parallel with grantResults. For
 * example, two permissions with results {0, -1} raise (first, true) and then (second, false); any
 * nonzero result counts as false.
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
 * Calls the static initializeProcessGlobals of the package's main class by reflection; any
 * failure, including an exception thrown inside it, is rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _globals gives each of these fields a fresh wrapper before _activity_create loads the "Examples"
 * layout.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmealtitles = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinstrucs1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlrecipe = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvrecipetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconverthdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconvert = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvconverttext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrecipetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconverttext = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Meal records chosen by _listexamplemeals; each button's tag is an index into this list, read
 * back by _showrecipe.
 */
public anywheresoftware.b4a.objects.collections.List _examplemeals = null;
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
public bratero.mealtime.ovenunits _ovenunits = null;
public bratero.mealtime.upgrade _upgrade = null;
/**
 * Loads the layout and colours the top bar, then adds the two text labels and sets their size,
 * shows the fixed note and builds the meal buttons.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _converttext = "";
mostCurrent._activity.LoadLayout("Examples",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// The recipe and the note below it are labels made here, each at the top of its scroll view's
// inner panel.
mostCurrent._lblrecipetext.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvrecipetext.getPanel().AddView((android.view.View)(mostCurrent._lblrecipetext.getObject()),(int) (0),(int) (0),mostCurrent._scvrecipetext.getWidth(),mostCurrent._scvrecipetext.getHeight());
mostCurrent._lblconverttext.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvconverttext.getPanel().AddView((android.view.View)(mostCurrent._lblconverttext.getObject()),(int) (0),(int) (0),mostCurrent._scvconverttext.getWidth(),mostCurrent._scvconverttext.getHeight());
mostCurrent._lblrecipetext.setColor(mostCurrent._co._helplblcolour);
mostCurrent._lblrecipetext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblconverttext.setColor(mostCurrent._co._helplblcolour);
mostCurrent._lblconverttext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Text size follows the screen size held by _starter: 14 for the first size, 16 for the second and
// 18 for the third. A value matching none of them gives -1, and the labels keep their default
// size.
switch (BA.switchObjectToInt(mostCurrent._starter._screensize,mostCurrent._starter._screen5inch,mostCurrent._starter._screen7inch,mostCurrent._starter._screen10inch)) {
case 0:
mostCurrent._lblrecipetext.setTextSize((float) (14));
mostCurrent._lblconverttext.setTextSize((float) (14));
 break;
case 1:
mostCurrent._lblrecipetext.setTextSize((float) (16));
mostCurrent._lblconverttext.setTextSize((float) (16));
 break;
case 2:
mostCurrent._lblrecipetext.setTextSize((float) (18));
mostCurrent._lblconverttext.setTextSize((float) (18));
 break;
}
;
// Each bold word sits between a pair of <b> markers, which _settextinscrollview turns into bold.
_converttext = "Each ingredient of the recipe is an <b>ingredient<b> in the app, with its own prep, cook and serve steps, and the recipe itself is a <b>meal<b> that combines them, with an amount per person for each.";
// Two CRLFs leave a blank line between the two paragraphs.
_converttext = _converttext+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"The step times above are shown as if the first step started at 12:00. A <b>time line<b> counts them down to the time that you want to serve the meal.";
_settextinscrollview(mostCurrent._scvconverttext,mostCurrent._lblconverttext,_converttext);
_listexamplemeals();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Returning False lets HandleKeyDelayed finish this activity, which shows the main menu again.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Other keys return false as well, so onKeyDown passes them on to the base class.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Every meal button is created with the event prefix btnMeal, so this one handler serves them all,
 * and Sender identifies the tapped button.
 */
public static String  _btnmeal_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the meal's index in _examplemeals.
_showrecipe((int)(BA.ObjectToNumber(_btn.getTag())));
return "";
}
/**
 * Runs on each create, so a new instance never reuses the previous instance's wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmealtitles = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblinstrucs1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlrecipe = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvrecipetext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblconverthdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlconvert = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvconverttext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblrecipetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblconverttext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._examplemeals = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Keeps the meals whose MealID is at or below the example limit and lays them out as equal-width
 * buttons. For example, a 1000 px panel with a 10 px gap and 3 meals gives width (1000 - 10*4)/3 =
 * 320, with left edges at 10, 340 and 670, and a 10 px gap after the last button.
 */
public static String  _listexamplemeals() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmeals = null;
co._mealrectype _mrec = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String _btntext = "";
int _gap = 0;
int _btntop = 0;
int _btnwidth = 0;
int _btnheight = 0;
int _i = 0;
// Initialize starts the list empty, so repeated calls do not add the same meals twice.
mostCurrent._examplemeals.Initialize();
_allmeals = mostCurrent._co._readmealstable(mostCurrent.activityBA,"","MealID");
{
final int step1 = 1;
final int limit1 = (int) (_allmeals.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mrec = (co._mealrectype)(_allmeals.Get(_i));
// The example meals are the ones with the lowest IDs.
if (_mrec.MealID<=mostCurrent._co._maxexamplemealid) { 
mostCurrent._examplemeals.Add((Object)(_mrec));
 };
 }
};
// Returns before the width division, which would divide by zero when there are no meals.
if (mostCurrent._examplemeals.getSize()==0) { 
mostCurrent._lblinstrucs1.setText(BA.ObjectToCharSequence("There are no example meals."));
return "";
 };
// One button per meal, side by side below the instructions.
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_btntop = (int) (mostCurrent._lblinstrucs1.getTop()+mostCurrent._lblinstrucs1.getHeight()+_gap);
// The buttons fill the panel from below the instructions down to one gap above its bottom edge.
_btnheight = (int) (mostCurrent._pnlmealtitles.getHeight()-_btntop-_gap);
_btnwidth = (int) ((mostCurrent._pnlmealtitles.getWidth()-_gap*(mostCurrent._examplemeals.getSize()+1))/(double)mostCurrent._examplemeals.getSize());
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._examplemeals.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_mrec = (co._mealrectype)(mostCurrent._examplemeals.Get(_i));
_btntext = _mrec.ShortName;
// A meal with no short name shows its full name on its button.
if ((_btntext).equals("")) { 
_btntext = _mrec.Name;};
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btnMeal");
mostCurrent._pnlmealtitles.AddView((android.view.View)(_btn.getObject()),(int) (_gap+_i*(_btnwidth+_gap)),_btntop,_btnwidth,_btnheight);
_btn.setText(BA.ObjectToCharSequence(_btntext));
// The loop index is stored as the tag, matching the meal's position in _examplemeals.
_btn.setTag((Object)(_i));
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows marked-up text in a label inside a scroll view and resizes both to fit. The inner panel
 * gets the larger of the text height and the view height: 300 px of text in a 500 px view gives a
 * 500 px panel and a 300 px label, while 1200 px of text gives a 1200 px panel that scrolls. The
 * height is measured on the text as passed in, and the view then jumps back to the top.
 */
public static String  _settextinscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _scv,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _thetext) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
float _textheight = 0f;
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_thetext));
// turn the <u>, <b> and <i> markers of the text into formatting
_rs.Underscore2("<u>");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"<b>");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC,"<i>");
_lbl.setText(BA.ObjectToCharSequence(_rs.getObject()));
_textheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_thetext)));
_scv.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_textheight,_scv.getHeight())));
_lbl.setHeight((int) (_textheight));
_scv.ScrollToNow((int) (0));
return "";
}
/**
 * Builds the recipe for the meal at _mealidx, which must be a valid index into _examplemeals. The
 * text has the bold name, a "Serves" line only when GroupSizeR is above zero, then for each of the
 * meal's ingredients an underlined name, an optional amount, and one line per step, followed by a
 * blank line.
 */
public static String  _showrecipe(int _mealidx) throws Exception{
co._mealrectype _mrec = null;
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
anywheresoftware.b4a.objects.collections.List _steps = null;
String _recipe = "";
int _i = 0;
int _j = 0;
_mrec = (co._mealrectype)(mostCurrent._examplemeals.Get(_mealidx));
_recipe = "<b>"+_mrec.Name+"<b>"+anywheresoftware.b4a.keywords.Common.CRLF;
if (_mrec.GroupSizeR>0) { 
_recipe = _recipe+"Serves "+mostCurrent._co._intorwithdp(mostCurrent.activityBA,_mrec.GroupSizeR,(int) (1))+anywheresoftware.b4a.keywords.Common.CRLF;
 };
_recipe = _recipe+anywheresoftware.b4a.keywords.Common.CRLF;
// The meal's ingredients are picked out of the whole table, in the order they were stored.
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
{
final int step1 = 1;
final int limit1 = (int) (_allmealingreds.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_i));
// Only rows whose MealID matches the chosen meal are used; every other row in the table is
// skipped.
if (_mirec.MealID==_mrec.MealID) { 
_recipe = _recipe+"<u>"+mostCurrent._co._ingredientname(mostCurrent.activityBA,_mirec.IngredID,anywheresoftware.b4a.keywords.Common.False).trim()+"<u>";
// Items with no amount at all (such as equipment) show only their name. The amounts are for the
// meal's group size.
if (_mirec.AmountPerPerson>=0 || (_mirec.AmountUnits).equals("") == false || _mirec.MakeUpAmount>0) { 
_recipe = _recipe+": "+mostCurrent._co._formatamountandmakeupdets(mostCurrent.activityBA,_mirec.AmountPerPerson,_mirec.AmountUnits,_mrec.GroupSizeR,_mirec.MakeUpAmount,_mirec.MakeUpUnits,_mirec.MakeUpWith,anywheresoftware.b4a.keywords.Common.False);
 };
_recipe = _recipe+anywheresoftware.b4a.keywords.Common.CRLF;
// The step strings come from _co for this meal and ingredient; each goes on its own line.
_steps = mostCurrent._co._getingredstepstrings(mostCurrent.activityBA,_mirec.MealID,_mirec.IngredID);
{
final int step2 = 1;
final int limit2 = (int) (_steps.getSize()-1);
for (_j = (int) (0) ; (step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2); _j = ((int)(0 + _j + step2)) ) {
_recipe = _recipe+BA.ObjectToString(_steps.Get(_j))+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_recipe = _recipe+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 }
};
_settextinscrollview(mostCurrent._scvrecipetext,mostCurrent._lblrecipetext,_recipe);
return "";
}
/**
 * Polls every 5 ms until the layout has a nonzero width. It then fixes the layout params to the
 * measured size, sets the flag and runs afterFirstLayout on the current instance. It stops early
 * if the flag is already set or no instance is current.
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
 * Holds the activity weakly so a pending message does not keep it alive. It raises activity_resume
 * only if the instance that posted it is still current, and checks again after logging before it
 * raises the event.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		examples mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (examples) Resume **");
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Raises activity_keypress outside onKeyDown for a Back press. A null or true result leaves the
 * activity open, and a false result for Back finishes it.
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
