/*
 * Runs the meal screen. It shows one stored meal and lets the user create, edit, copy or delete
 * it, and choose which ingredients belong to it by ticking them. The Activity lifecycle methods
 * build a process-wide BA runtime once and wait until the layout has a width. They then raise
 * named events such as "activity_create", "activity_resume", clicks and key presses, which the
 * runtime dispatches to the matching static methods below. Those methods share state through
 * mostCurrent and through fields read via _co, such as _mealidselected and _mealstatus, which must
 * be set before this screen starts. Save and Delete write the Meals and MealIngredients tables
 * through starter's _sql0 and then finish the activity.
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
 * Only one instance is meant to receive events at a time, the one in mostCurrent. The static event
 * methods reach views and modules through that instance rather than through this.
 */
public class mealpage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Code that may
	 * run late, such as afterFirstLayout, onPause and ResumeMessage, compares itself with this
	 * field and stops when a newer instance has taken over.
	 */
	public static mealpage mostCurrent;
	/**
	 * Reset by each onCreate and set by WaitForLayout on its first poll that sees a width, so the
	 * first-layout work runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * FirstTime argument and also decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window with no title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * still exists, so two copies of this screen do not stack. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause. It does not mark the runtime as paused and
     * it keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Shared by every instance for the life of the process. Only the first onCreate builds it and
     * loads the event subs, and later creations reuse it.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to this layout. It stays null until afterFirstLayout, and
     * onResume uses that to tell a fresh creation from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that WaitForLayout and afterFirstLayout act on this instance.
        mostCurrent = this; 
        // The first creation in the process builds processBA. A later creation instead finishes an
        // older instance that paused without finishing, unless that instance is this one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.mealpage");
			processBA.loadHtSubs(this.getClass());
	        // The display density is handed to BALayout before any layout is built.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mealpage).");
				p.finish();
			}
		}
        // The runtime counts as paused until the first layout is done and activity_resume has been
        // raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView, so this step comes before
		// the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
	
        // Drops the shared link to any earlier activity runtime. afterFirstLayout points it at
        // this instance's runtime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout polls until the layout has a width. The first poll is posted here, 5 ms
        // later, only when startFromActivity returns true; wl is also passed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has its size. It builds the activity runtime and wrapper, resets
	 * globals, and raises activity_create and then activity_resume. It returns at once if a newer
	 * instance became current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.mealpage");
        // Other code reaches this screen's runtime through this weak link, which does not keep a
        // finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// In shell mode, the first creation also raises SHELL. Every creation raises CREATE
		// carrying both runtimes and the wrapper, and then the wrapper is rebound.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.mealpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from main first, then this screen's Globals. The fresh wrappers
        // made by _globals therefore exist before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mealpage) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so FirstTime is true exactly once per process.
		isFirst = false;
		// activity_create may have led to another instance becoming current. In that case the
		// runtime stays paused and no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mealpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called by reflection, so onCreateOptionsMenu
        // runs again and sees items added during create. A failure is only printed.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar's home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists. Any failure is printed and menu building
            // carries on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and up, addToBar items get the show-as-action flag 1 through
                    // reflection. Other items stay in the overflow.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item whose event name is "mnuHelp"
			// raises "mnuhelp_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item ID is the one this class treats as the action bar's home button. It raises
    // activity_actionbarhomeclick and consumes the tap, and any other item gets the default
    // handling.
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
 /**
  * onStart and onStop only pass the lifecycle step to the runtime's hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * The event is raised only when a handler exists, which avoids raising it for screens that do not
  * handle it.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Click listener for one options menu item. It holds the lower-cased event name and raises
	 * <name>_click through the UI path, with the item's title as sender, and it always consumes
	 * the click.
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
     * Returns this class so that other code can start the screen by it.
     */
    public static Class<?> getObject() {
		return mealpage.class;
	}
    /**
     * Null until the first key event asks whether the handler exists, then cached for later
     * events.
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
			// On API 18 and up, Back is consumed at once and the event is raised later from
			// HandleKeyDelayed, outside this callback. The activity then finishes if the handler
			// returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null or true result consumes the key. False finishes the activity for Back and
				// passes any other key to the default handling.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause before afterFirstLayout has made _activity, or when a newer
        // instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed as the screen pauses.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mealpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mealpage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the event has been raised but the runtime stays active and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link to the paused instance, even when that link points to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Taking mostCurrent back here lets ResumeMessage, when it runs, see that this instance is
        // current.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised at once. ResumeMessage drops it if another
        	// instance has become current by the time it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		 // The result goes to processBA with its data. The hook gets only the request and result
		 // codes.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		 
	}
	/**
	 * Raises "globals", which runs _globals below and gives every view and collection field a new
	 * wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


/**
 * Raises one activity_permissionresult event per permission, each with its name and whether its
 * result was 0 (granted). Two permissions asked together therefore give two events.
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
 * Looks up <package>.main by reflection and calls its initializeProcessGlobals. Any failure,
 * including a missing class or method, is rethrown unchecked and stops the creation.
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
 * View wrappers bound by LoadLayout("MealPage"). They start as empty wrappers from _globals.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmealname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmealnotes = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncategory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchooseingredients = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblserves = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvingredients = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblingredients = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncopy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
/**
 * The row views lblIngredLine1, chkIngredSelected, pnlOneIngredient, lblIngredLine2 and
 * btnGetSteps act as templates. The row code copies their left, top, width and height for every
 * row it adds.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblingredline1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkingredselected = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloneingredient = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblingredline2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngetsteps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntimeline = null;
/**
 * _ingredrecs and _ingredchks run in step: check box i is the tick for ingredient record i.
 * _savemealingreds depends on this when it pairs them by index.
 */
public anywheresoftware.b4a.objects.collections.List _ingredrecs = null;
public anywheresoftware.b4a.objects.collections.List _ingredchks = null;
/**
 * Keys are the IngredIDs stored for the selected meal when the tick rows were built, and every
 * value is True. It records the state before the user's changes.
 */
public anywheresoftware.b4a.objects.collections.Map _mealingredmap = null;
/**
 * Other modules of the app, reached as mostCurrent._name by the static methods.
 */
public b4a.example.dateutils _dateutils = null;
public bratero.mealtime.main _main = null;
public bratero.mealtime.ingredientpage _ingredientpage = null;
public bratero.mealtime.mainmenu _mainmenu = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds the view fields, so it must come before any of them is used below.
mostCurrent._activity.LoadLayout("MealPage",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// The category spinner is filled before _showmeal sets its index.
mostCurrent._co._fillspnmealcategories(mostCurrent.activityBA,mostCurrent._spncategory);
// The meal's ingredients are listed in a label made here, at the top of scvIngredients' inner
// panel.
mostCurrent._lblingredients.Initialize(mostCurrent.activityBA,"");
// The label covers the whole visible area of the scroll view and shows only when a meal has no
// ingredient rows.
mostCurrent._scvingredients.getPanel().AddView((android.view.View)(mostCurrent._lblingredients.getObject()),(int) (0),(int) (0),mostCurrent._scvingredients.getWidth(),mostCurrent._scvingredients.getHeight());
mostCurrent._lblingredients.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// A new meal starts with empty fields and its ingredients to tick, and can only be saved or
// cancelled. An existing one is shown read-only, with its ingredients, and is left with Back or
// opened with Edit.
if (mostCurrent._co._mealstatus==mostCurrent._co._creating) { 
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence(mostCurrent._co._newtitle+" Meal"));
mostCurrent._btnback.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Create mode shows only the tick rows, and the text fields stay empty and enabled.
_showingredrows();
 }else {
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence(mostCurrent._co._viewtitle+" Meal"));
mostCurrent._btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncancel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntimeline.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Restricted versions cannot edit meals, and have no time lines
switch (BA.switchObjectToInt(mostCurrent._co._appflavour,mostCurrent._co._appfreereadonly,mostCurrent._co._apptrialexpirednowrestricted)) {
// switchObjectToInt gives 0 or 1 when _appflavour equals one of the two restricted values. Any
// other value matches no case, and Edit and Time Line stay visible.
case 0: 
case 1: {
mostCurrent._btnedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntimeline.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
// Copy and Delete show with Edit, and the heading then takes the gap before Edit.
mostCurrent._btncopy.setVisible(mostCurrent._btnedit.getVisible());
mostCurrent._btndelete.setVisible(mostCurrent._btnedit.getVisible());
if (mostCurrent._btnedit.getVisible()) { 
// For example, a heading at left 60 with Edit at left 400 gets width 340, ending where Edit
// begins.
mostCurrent._lblmainhdg.setWidth((int) (mostCurrent._btnedit.getLeft()-mostCurrent._lblmainhdg.getLeft()));};
// The fields are filled first and then disabled, so view mode shows the meal read-only.
_showmeal();
mostCurrent._txtmealname.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtshortname.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtmealnotes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spncategory.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back leaves the screen without saving anything: returning False lets HandleKeyDelayed finish
// this activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Any other key returns false, which onKeyDown reads as not handled, so the key gets the default
// handling.
return false;
}
/**
 * No work on pause or resume. Nothing is written until Save, Copy or Delete.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Leaves view mode. Nothing has been changed, so nothing needs saving.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_click() throws Exception{
// Leaves without saving anything.
mostCurrent._activity.Finish();
return "";
}
public static String  _btncopy_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
int _newid = 0;
int _i = 0;
// The copy takes the meal's columns, its ingredients and their steps under it, and opens for editing
// so that it can be renamed; Cancel keeps it as made.
_newid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT IFNULL(MAX(MealID), 0) FROM Meals")));
_newid = (int) (anywheresoftware.b4a.keywords.Common.Max(_newid,mostCurrent._co._xmasmealid2)+1);
// INSERT ... SELECT copies the source row inside SQL, with "Copy of " joined in front by ||, so
// "Stew" becomes "Copy of Stew". Every other listed column keeps its value.
mostCurrent._starter._sql0.ExecNonQuery2("INSERT INTO Meals (MealID, Name, ShortName, Ingredients, CategoryID, Notes, OvenPreheatTime, OvenOffTimeBeforeServing, CombineTimeBeforeServe, CookerUnits, CookingTemp, LastServeTimeH, LastServeTimeM, LastStartInM, GroupSizeR) SELECT ?, ? || Name, ShortName, Ingredients, CategoryID, Notes, OvenPreheatTime, OvenOffTimeBeforeServing, CombineTimeBeforeServe, CookerUnits, CookingTemp, LastServeTimeH, LastServeTimeM, LastStartInM, GroupSizeR FROM Meals WHERE MealID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_newid),(Object)("Copy of "),(Object)(mostCurrent._co._mealidselected)}));
// The whole MealIngredients table is read here and filtered by MealID in the loop.
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
{
final int step6 = 1;
final int limit6 = (int) (_allmealingreds.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_i));
if (_mirec.MealID==mostCurrent._co._mealidselected) { 
// Each record of the source meal is re-keyed to the new ID before it is inserted. Its steps are
// then copied from the old meal and ingredient pair to the new meal with the same ingredient.
_mirec.MealID = _newid;
mostCurrent._co._insertmealingredrec(mostCurrent.activityBA,_mirec);
mostCurrent._co._copysteps(mostCurrent.activityBA,mostCurrent._co._mealidselected,_mirec.IngredID,_newid,_mirec.IngredID);
 };
 }
};
// The copy becomes the selected meal, so _showmeal and the edit switch act on the new row and not
// the original.
mostCurrent._co._mealidselected = _newid;
_showmeal();
_btnedit_click();
return "";
}
/**
 * Starts the resumable delete. It runs up to the confirm box and returns, and it continues when
 * msgbox_result arrives.
 */
public static void  _btndelete_click() throws Exception{
ResumableSub_btnDelete_Click rsub = new ResumableSub_btnDelete_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the delete. State 0 shows the confirm box and waits, state 1 acts on the
 * answer, and -1 ends. The working values are fields so they survive the wait.
 */
public static class ResumableSub_btnDelete_Click extends BA.ResumableSub {
public ResumableSub_btnDelete_Click(bratero.mealtime.mealpage parent) {
this.parent = parent;
}
bratero.mealtime.mealpage parent;
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
String[] _parts = null;
int _res = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// "Yes" is the positive button and "No" the negative. The final True lets the box be cancelled
// without pressing either.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to delete "+mostCurrent._txtmealname.getText()+"?"),BA.ObjectToCharSequence("Confirm Delete"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// WaitFor ties this sub to msgbox_result and returns. resume is then called again, with the chosen
// response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
return;
case 1:
// Set to -1 first, so the sub ends after this pass whichever path it takes.
this.state = -1;
_res = (Integer) result[0];
// Any answer other than Yes, including a cancel, leaves the meal untouched.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return;};
// The meal goes with its ingredients and their steps under it.
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
{
final int step7 = 1;
final int limit7 = (int) (_allmealingreds.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_i));
if (_mirec.MealID==mostCurrent._co._mealidselected) { 
mostCurrent._co._deletesteps(mostCurrent.activityBA,_mirec.MealID,_mirec.IngredID);};
 }
};
// Removal goes from the inside out: the steps of each of the meal's ingredients, then the meal's
// MealIngredients rows, then its Meals row.
mostCurrent._starter._sql0.ExecNonQuery2("DELETE FROM MealIngredients WHERE MealID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._co._mealidselected)}));
mostCurrent._starter._sql0.ExecNonQuery2("DELETE FROM Meals WHERE MealID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._co._mealidselected)}));
// A time line in progress that holds the meal ends, as the main menu's No ends it.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+mostCurrent._co._mealselecteddelim,mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealidkey));
{
final int step15 = 1;
final int limit15 = (int) (_parts.length-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
// IDs are compared as text made by BA.NumberToString. On a match, the in-progress setting is
// switched off and saved, and starter's flag is cleared.
if (mostCurrent._starter._timelineinprogress && (_parts[_i]).equals(BA.NumberToString(mostCurrent._co._mealidselected))) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._timelineinprogresskey,mostCurrent._starter._optionoff);
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._starter._timelineinprogress = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
// The screen closes after a delete, whether or not a time line was ended.
mostCurrent._activity.Finish();
break;
}
}
}
}
/**
 * Switches to edit mode. _mealstatus becomes _editing, so Save updates the row instead of
 * inserting a new one. The view-only buttons hide, Save and Cancel show, the fields are enabled,
 * and tick rows replace the view rows.
 */
public static String  _btnedit_click() throws Exception{
mostCurrent._co._mealstatus = mostCurrent._co._editing;
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence(mostCurrent._co._edittitle+" Meal"));
mostCurrent._btnedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntimeline.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncopy.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The heading now ends where Cancel begins, taking the space freed by the hidden buttons.
mostCurrent._lblmainhdg.setWidth((int) (mostCurrent._btncancel.getLeft()-mostCurrent._lblmainhdg.getLeft()));
mostCurrent._btnback.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncancel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmealname.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtshortname.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmealnotes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spncategory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_showingredrows();
return "";
}
public static String  _btngetsteps_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the S button that was tapped. Every such button is made by _showmeal with the event
// name btnGetSteps.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The row's Tag is its ingredient, whose steps in this meal ingredientpage shows.
mostCurrent._co._ingredidselected = (int)(BA.ObjectToNumber(_btn.getTag()));
// ingredientpage opens in viewing mode, for the ingredient just selected.
mostCurrent._co._ingredstatus = mostCurrent._co._viewing;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ingredientpage.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
return "";
}
public static String  _btnsave_click() throws Exception{
String _name = "";
int _mealid = 0;
int _catid = 0;
_name = mostCurrent._txtmealname.getText().trim();
// A blank or all-space name stops the save with a toast, and nothing is written.
if ((_name).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the name of the meal."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// Spinner index 0 is "(Select)", so index i is category list item i-1; no choice stores 0.
_catid = (int) (0);
if (mostCurrent._spncategory.getSelectedIndex()>0) { 
// For example, spinner index 3 stores the CategoryID of _mealcatlist item 2.
_catid = ((co._categoryrectype)(mostCurrent._co._mealcatlist.Get((int) (mostCurrent._spncategory.getSelectedIndex()-1)))).CategoryID;
 };
if (mostCurrent._co._mealstatus==mostCurrent._co._creating) { 
// New meals are numbered after the built-in ones (example and Christmas IDs), so the main menu
// never takes them for Christmas meals.
_mealid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT IFNULL(MAX(MealID), 0) FROM Meals")));
_mealid = (int) (anywheresoftware.b4a.keywords.Common.Max(_mealid,mostCurrent._co._xmasmealid2)+1);
// A new meal has no oven or time-line settings yet; it serves one.
mostCurrent._starter._sql0.ExecNonQuery2("INSERT INTO Meals (MealID, Name, ShortName, Ingredients, CategoryID, Notes, OvenPreheatTime, OvenOffTimeBeforeServing, CombineTimeBeforeServe, CookerUnits, CookingTemp, LastServeTimeH, LastServeTimeM, LastStartInM, GroupSizeR) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_mealid),(Object)(_name),(Object)(mostCurrent._txtshortname.getText().trim()),(Object)(""),(Object)(_catid),(Object)(mostCurrent._txtmealnotes.getText().trim()),(Object)(0),(Object)(0),(Object)(0),(Object)(""),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(1)}));
 }else {
// Editing keeps the ID and changes only the four edited columns. Oven and time-line columns keep
// their stored values.
_mealid = mostCurrent._co._mealidselected;
mostCurrent._starter._sql0.ExecNonQuery2("UPDATE Meals SET Name = ?, ShortName = ?, CategoryID = ?, Notes = ? WHERE MealID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name),(Object)(mostCurrent._txtshortname.getText().trim()),(Object)(_catid),(Object)(mostCurrent._txtmealnotes.getText().trim()),(Object)(_mealid)}));
 };
// Ticks are saved under the same ID once the meal row exists, for both a new and an edited meal.
_savemealingreds(_mealid);
// The saved meal stays selected after this screen finishes.
mostCurrent._co._mealidselected = _mealid;
mostCurrent._activity.Finish();
return "";
}
public static String  _btntimeline_click() throws Exception{
// As a tap on the main menu's Time Lines tab: this meal's time line.
mostCurrent._co._mealidselectedlist.Initialize();
mostCurrent._co._mealidselectedlist.Add((Object)(mostCurrent._co._mealidselected));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gettimeline.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
return "";
}
/**
 * Gives every view and collection field a new, empty wrapper each time the screen is created. The
 * layout's views are then bound to the view wrappers by LoadLayout.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtmealname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtmealnotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spncategory = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlchooseingredients = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblserves = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvingredients = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblingredients = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncopy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblingredline1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkingredselected = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnloneingredient = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblingredline2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btngetsteps = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntimeline = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ingredrecs = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ingredchks = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mealingredmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Compares each tick with _mealingredmap, the stored state when the rows were built, and writes
 * only the changes. An ingredient that was already stored and is still ticked keeps its amount and
 * steps. For example, ticks on IngredIDs 4 and 9 with only 4 stored insert 9 and leave 4 as it is.
 */
public static String  _savemealingreds(int _mealid) throws Exception{
co._ingredientrectype _irec = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
co._mealingredrectype _mirec = null;
co._sametemptype _st = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._ingredrecs.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_irec = (co._ingredientrectype)(mostCurrent._ingredrecs.Get(_i));
// Check box i is paired with ingredient record i, which holds because both lists are built in the
// same loop.
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(mostCurrent._ingredchks.Get(_i)));
if (_chk.getChecked() && mostCurrent._mealingredmap.ContainsKey((Object)(_irec.IngredID))==anywheresoftware.b4a.keywords.Common.False) { 
// A newly ticked ingredient joins the meal with its own cook details and no amount yet
_mirec = new co._mealingredrectype();
_mirec.Initialize();
_mirec.MealID = _mealid;
_mirec.IngredID = _irec.IngredID;
_mirec.CookingTime = _irec.CookingTime;
_mirec.CookerUnitsID = _irec.CookerUnitsID;
_mirec.CookingTemp = _irec.CookingTemp;
_mirec.CookLocationID = _irec.CookLocationID;
_mirec.AmountPerPerson = mostCurrent._co._emptyamountind;
mostCurrent._co._insertmealingredrec(mostCurrent.activityBA,_mirec);
// The time line reads steps under the meal's ID, so the default steps (meal -1) are copied.
mostCurrent._co._copysteps(mostCurrent.activityBA,(int) (-1),_irec.IngredID,_mealid,_irec.IngredID);
 }else if (_chk.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mealingredmap.ContainsKey((Object)(_irec.IngredID))) { 
mostCurrent._starter._sql0.ExecNonQuery2("DELETE FROM MealIngredients WHERE MealID = ? AND IngredID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_mealid),(Object)(_irec.IngredID)}));
mostCurrent._co._deletesteps(mostCurrent.activityBA,_mealid,_irec.IngredID);
 };
 }
};
// The meal takes the oven setting when all its oven ingredients share one
_st = mostCurrent._co._ingredsatsametemp(mostCurrent.activityBA,_mealid);
// Nothing changes unless all the oven ingredients share one temperature and CookerUnits is not
// blank. Otherwise the meal's oven columns keep their values.
if (_st.sameTemp && (_st.CookerUnits).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._sql0.ExecNonQuery2("UPDATE Meals SET CookerUnits = ?, CookingTemp = ? WHERE MealID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_st.CookerUnits),(Object)(_st.CookingTemp),(Object)(_mealid)}));
 };
return "";
}
/**
 * Builds the tick rows used in create and edit modes. Each row is the ingredient's name and a
 * check box, one for every ingredient in the table.
 */
public static String  _showingredrows() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
co._ingredientrectype _irec = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
int _i = 0;
// The meal's own ingredients start ticked; Save compares the ticks with this map.
mostCurrent._mealingredmap.Initialize();
// The stored rows of the selected meal are found by scanning the whole table.
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
{
final int step1 = 1;
final int limit1 = (int) (_allmealingreds.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_i));
if (_mirec.MealID==mostCurrent._co._mealidselected) { 
mostCurrent._mealingredmap.Put((Object)(_mirec.IngredID),(Object)(anywheresoftware.b4a.keywords.Common.True));};
 }
};
mostCurrent._pnlchooseingredients.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The rows of view mode make way for the rows to tick.
mostCurrent._scvingredients.getPanel().RemoveAllViews();
// One row per ingredient, its name at lblIngredLine1's place and its tick at chkIngredSelected's.
mostCurrent._ingredrecs = mostCurrent._co._readingredientstable(mostCurrent.activityBA,"","Name");
// Cleared so that its indexes match the _ingredrecs just read.
mostCurrent._ingredchks.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._ingredrecs.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_irec = (co._ingredientrectype)(mostCurrent._ingredrecs.Get(_i));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Rows are stacked at multiples of lblIngredLine1's height. With a height of 40, row 3 sits at top
// 120, and the check box uses the same top.
mostCurrent._scvingredients.getPanel().AddView((android.view.View)(_lbl.getObject()),mostCurrent._lblingredline1.getLeft(),(int) (_i*mostCurrent._lblingredline1.getHeight()),mostCurrent._lblingredline1.getWidth(),mostCurrent._lblingredline1.getHeight());
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setText(BA.ObjectToCharSequence(_irec.Name));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvingredients.getPanel().AddView((android.view.View)(_chk.getObject()),mostCurrent._chkingredselected.getLeft(),(int) (_i*mostCurrent._lblingredline1.getHeight()),mostCurrent._chkingredselected.getWidth(),mostCurrent._chkingredselected.getHeight());
// The Tag holds the IngredID, and the check box starts ticked only when that ID was stored for the
// meal.
_chk.setTag((Object)(_irec.IngredID));
_chk.setChecked(mostCurrent._mealingredmap.ContainsKey((Object)(_irec.IngredID)));
mostCurrent._ingredchks.Add((Object)(_chk.getObject()));
 }
};
// For example, 10 ingredients of height 40 need 400; a scroll view 600 high keeps the panel at
// 600.
mostCurrent._scvingredients.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(mostCurrent._ingredrecs.getSize()*mostCurrent._lblingredline1.getHeight(),mostCurrent._scvingredients.getHeight())));
return "";
}
public static String  _showmeal() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmeals = null;
co._mealrectype _mrec = null;
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
double _serves = 0;
int _catidx = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _rowh = 0;
int _n = 0;
int _i = 0;
// The meal is picked out of the whole table by its ID.
_allmeals = mostCurrent._co._readmealstable(mostCurrent.activityBA,"","");
{
final int step1 = 1;
final int limit1 = (int) (_allmeals.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_mrec = (co._mealrectype)(_allmeals.Get(_i));
if (_mrec.MealID==mostCurrent._co._mealidselected) { 
mostCurrent._txtmealname.setText(BA.ObjectToCharSequence(_mrec.Name));
mostCurrent._txtshortname.setText(BA.ObjectToCharSequence(_mrec.ShortName));
mostCurrent._txtmealnotes.setText(BA.ObjectToCharSequence(_mrec.Notes));
// The category map gives the category's position in the list; the spinner has "(Select)" before it.
_catidx = (int)(BA.ObjectToNumber(mostCurrent._co._mealcatidmap.GetDefault((Object)(_mrec.CategoryID),(Object)(-1))));
if (_catidx>=0) { 
// The index is one past the map's position to skip "(Select)". An unknown CategoryID gives -1 and
// leaves the spinner where it is.
mostCurrent._spncategory.setSelectedIndex((int) (_catidx+1));
 };
// GroupSizeR is kept for the amount text of each row as well as the Serves label.
_serves = _mrec.GroupSizeR;
 };
 }
};
// "Serves" shows only for a positive group size, formatted by _intorwithdp with 1 as its last
// argument. Otherwise the label is blank.
if (_serves>0) { 
mostCurrent._lblserves.setText(BA.ObjectToCharSequence("Serves "+mostCurrent._co._intorwithdp(mostCurrent.activityBA,_serves,(int) (1))));
 }else {
mostCurrent._lblserves.setText(BA.ObjectToCharSequence(""));
 };
// One row per ingredient of the meal, in the order they were stored, placed as the template row
// places them: its name, its amount for the meal's group size under it, and S for its steps in this
// meal.
_rowh = mostCurrent._pnloneingredient.getHeight();
// Counts only the rows actually shown, which is not the table index, so rows of other meals leave
// no gaps.
_n = (int) (0);
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
{
final int step2 = 1;
final int limit2 = (int) (_allmealingreds.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_i));
if (_mirec.MealID==mostCurrent._co._mealidselected) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvingredients.getPanel().AddView((android.view.View)(_lbl.getObject()),mostCurrent._lblingredline1.getLeft(),(int) (_n*_rowh+mostCurrent._lblingredline1.getTop()),mostCurrent._lblingredline1.getWidth(),mostCurrent._lblingredline1.getHeight());
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._co._ingredientname(mostCurrent.activityBA,_mirec.IngredID,anywheresoftware.b4a.keywords.Common.False).trim()));
// Items with no amount at all (such as equipment) show only their name, unless their steps here
// name an amount ("amount?").
if (_mirec.AmountPerPerson>=0 || (_mirec.AmountUnits).equals("") == false || _mirec.MakeUpAmount>0 || mostCurrent._co._anyamounttags(mostCurrent.activityBA,_mirec.MealID,_mirec.IngredID,anywheresoftware.b4a.keywords.Common.False)) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvingredients.getPanel().AddView((android.view.View)(_lbl.getObject()),mostCurrent._lblingredline2.getLeft(),(int) (_n*_rowh+mostCurrent._lblingredline2.getTop()),mostCurrent._lblingredline2.getWidth(),mostCurrent._lblingredline2.getHeight());
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._co._formatamountandmakeupdets(mostCurrent.activityBA,_mirec.AmountPerPerson,_mirec.AmountUnits,_serves,_mirec.MakeUpAmount,_mirec.MakeUpUnits,_mirec.MakeUpWith,anywheresoftware.b4a.keywords.Common.False)));
 };
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event name btnGetSteps links each button's click to _btngetsteps_click, and the Tag tells it
// which ingredient was tapped.
_btn.Initialize(mostCurrent.activityBA,"btnGetSteps");
mostCurrent._scvingredients.getPanel().AddView((android.view.View)(_btn.getObject()),mostCurrent._btngetsteps.getLeft(),(int) (_n*_rowh+mostCurrent._btngetsteps.getTop()),mostCurrent._btngetsteps.getWidth(),mostCurrent._btngetsteps.getHeight());
_btn.setText(BA.ObjectToCharSequence("S"));
_btn.setTag((Object)(_mirec.IngredID));
_n = (int) (_n+1);
 };
 }
};
// The empty-meal label shows only when no row was added.
mostCurrent._lblingredients.setText(BA.ObjectToCharSequence("This meal has no ingredients yet."));
mostCurrent._lblingredients.setVisible(_n==0);
// The inner panel is at least as tall as the view, so a short list still fills it.
mostCurrent._scvingredients.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_n*_rowh,mostCurrent._scvingredients.getHeight())));
return "";
}
/**
 * Polls until the layout has a width. It then pins the layout params to the measured size and
 * calls afterFirstLayout on mostCurrent once.
 */
static class WaitForLayout implements Runnable {

public void run() {
// Only the first poll that sees a width goes on. A pending poll after that, or after mostCurrent
// was cleared, does nothing.
if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			// A zero width means layout has not happened yet, so the poll runs again in 5 ms.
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
 * Posted by onResume. It raises activity_resume only if the instance that posted it is still
 * mostCurrent when it runs. The weak reference does not keep a finished activity reachable.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		mealpage mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mealpage) Resume **");
		// Checked again after the runtime is marked active, so the event goes only to the instance
		// that is still current.
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Runs a key press after onKeyDown has returned, with the same rules. A null or true result means
 * handled, false with Back finishes the activity, and anything else returns false, which the
 * posted run ignores.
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
