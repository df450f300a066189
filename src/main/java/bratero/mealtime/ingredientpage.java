/*
 * Shows, creates and edits one ingredient and its prep, cook and serve steps, reading and writing
 * the Ingredients and MealIngredients tables through _starter._sql0. onCreate builds the
 * process-wide processBA and posts WaitForLayout, which polls until the layout has a width and
 * then calls afterFirstLayout. afterFirstLayout raises the globals event and then activity_create,
 * which reaches _activity_create. The static subs reach every view through mostCurrent, and keep
 * the step menu's target and the step scope in static fields. _co._ingredstatus selects viewing,
 * editing or creating, and _showmode turns it into the buttons, enabled fields and heading shown.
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

public class ingredientpage extends Activity implements B4AActivity{
	/**
	 * The instance that receives events. The static subs below read every view through it, so they
	 * need it set. onCreate and onResume set it, and onPause clears it unless dontPause is true.
	 */
	public static ingredientpage mostCurrent;
	/**
	 * Set by WaitForLayout once the first measured layout has been handled, and reset to false by
	 * each onCreate so the next instance's wait can run.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed to activity_create
	 * as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so that remembering a paused instance does not stop it being collected. onPause
     * sets it, onDestroy clears it, and onCreate finishes the instance it points to.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Read only by onPause: while true, activity_pause is still raised, but the instance stays
     * current and unpaused.
     */
    public static boolean dontPause;
    /**
     * Static, so one BA serves every instance of this activity in the process. The first onCreate
     * makes it.
     */
    public static BA processBA;
    /**
     * Per instance and tied to the layout. It stays null until afterFirstLayout, and onResume uses
     * that null to tell that the create is still waiting.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem. If it is still null when the menu is built,
     * onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    /**
     * Runs setup in a fixed order: become current, get or create processBA, request the window
     * feature, set the content view, and only then start the wait for the first layout. The
     * activity events are not raised here; afterFirstLayout raises them.
     */
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that WaitForLayout and afterFirstLayout can tell whether this instance is
        // still the one in front.
        mostCurrent = this; 
        // processBA is created once per process and kept across activity instances. A later
        // instance instead finishes the one remembered in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.ingredientpage");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is read once per process and handed to BALayout for scaling.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ingredientpage).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout has raised the create and
        // resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is added, so this call must stay
        	// ahead of setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
	
        // This is cleared so no event reaches an older activity's BA while this one waits for its
        // first layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared for each new instance, or the WaitForLayout posted below would return at once
		// and skip the create.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Builds the activity BA, raises the globals event and then activity_create, and, if this
	 * instance is still current, marks it unpaused and raises activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.ingredientpage");
        // From here on, events for this activity go through this instance's BA.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each activity instance that is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.ingredientpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The main module's process globals are set up first. The globals event then makes the
        // view wrappers and step arrays that _activity_create fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ingredientpage) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create runs synchronously, so when it returns, the layout has been loaded and
        // the steps have been read.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume check below, so an instance made later never sees first time
		// again.
		isFirst = false;
		// activity_create may have opened or finished another instance; resume is skipped if this
		// one is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ingredientpage) Resume **");
        // Resume follows straight after create, so the page gets both events in one pass.
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the code still runs below API 11.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Keeps items in the order added, and duplicates are kept too. Items are only read when the
	 * options menu is built.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists. If the
	 * oncreateoptionsmenu hook returns true, the hook owns the menu; otherwise each stored item is
	 * added with its icon and click listener.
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
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android there is no menu to show.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Items appear in the order addMenuItem stored them.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection for the same API
				        // 11 reason.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul to match the sub names looked up by
			// processBA.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * Only the home button is handled here. Every other item goes to its own click listener or to the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook can change the menu, and the menu is always shown afterwards.
 */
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
  * The event is raised only when a sub for it exists, and it gets the new focus state.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the event name plus _click, with the item's title as the sender. For example, an item
	 * with event name Save raises save_click.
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
     * Gives the activity class to callers that need it as an object.
     */
    public static Class<?> getObject() {
		return ingredientpage.class;
	}
    /**
     * Null means not yet looked up; after the first key event it holds whether the sub exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Order: the hook first, then activity_keypress if that sub exists, and otherwise the default
	 * handling. Without a keypress sub, back is left to Android.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether the sub exists is looked up once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, the back key is handled in a later message instead of inside onKeyDown,
			// and the key counts as consumed now.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// raiseEvent2 runs the sub before returning, so its Boolean answer decides the key
				// here.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null result counts as consumed, the same as true. Only an explicit false lets
				// back finish the activity.
				if (res == null || res == true)
                    return true;
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
			}
			
		}
		// Reached when there is no keypress sub, or when the sub returned false for a key other
		// than back.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Follows onKeyDown, but with no back-key case: only null or true from activity_keyup consumes
	 * the key.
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
	/**
	 * Stores the new intent with setIntent and then runs the onnewintent hook with it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the first one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with whether the activity is finishing, dismisses any open message
     * box, and remembers this instance for the next onCreate when it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during the layout wait raises
        // no event and remembers nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Message boxes open on this instance are closed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // When dontPause is set, the pause event is still raised, but the activity is not marked
        // paused and mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (ingredientpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ingredientpage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            // Clearing mostCurrent makes a pending ResumeMessage or WaitForLayout drop out.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // This instance is remembered so that the next onCreate can finish it if it is still
        // alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current again. If the create has already run, the resume event is posted instead of
     * raised here.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised, so activity_resume runs after onResume returns, and
        	// ResumeMessage can drop it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	 /**
	  * The result goes to processBA with its data. The hook gets only the two codes, not the
	  * intent.
	  */
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		 
	}
	/**
	 * Raises the globals event with no arguments; here it makes this instance's wrappers and
	 * arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


/**
 * Raises one activity_permissionresult event per permission, in array order. For example,
 * permissions A and B with results 0 and -1 give the events (A, true) and then (B, false).
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // 0 is PackageManager.PERMISSION_GRANTED, and any other value is reported as denied. One
        // event is raised per permission, and an empty array raises none.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        // Sent through raiseEventFromDifferentThread with no sender.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Looked up by name: for this package the class is bratero.mealtime.main.
 */
public static void initializeProcessGlobals() {
    try {
        // Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
        // rethrown unchecked and stops the create.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        // Wrapped so that the checked reflection exceptions leave this method unchecked.
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * How many step rows each section shows. _activity_create sets it, and _buildrows, _showmode and
 * the step menu all use it as the row limit.
 */
public static int _stepsviewn = 0;
/**
 * The section, prep, cook or serve, that the step menu, add list or text excerpt works on.
 * _showpopup and _checkaddchar set it.
 */
public static int _popupsection = 0;
/**
 * The row, counted from 0, that the step menu works on, paired with _popupsection.
 */
public static int _popuprow = 0;
/**
 * The ingredients offered in _lvaddingred, in the same order as its rows, so a clicked position
 * indexes this list.
 */
public static anywheresoftware.b4a.objects.collections.List _addlist = null;
/**
 * -1 to work on the ingredient's default steps, or a meal ID to work on that meal's own steps for
 * it. _activity_create sets it from _co._mealidselected.
 */
public static int _stepmealid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtingredname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsubtitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtingrednotes = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncategory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlreccooking = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcookdets = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntimeline = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncopy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvingreddets = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlingredinfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcookingtime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcookingtemp = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncookerunitsid2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncookingloc = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncookingloc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnosteps = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprepsteps = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprepstepdescs = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprepstepdurns = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprepstepflexis = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprepstepbusys = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprepstepdesc1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprepstepdurn1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdtoafterprep = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcooksteps = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcooksteptimes = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcookstepdescs = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcooksteptime1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcookstepdesc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstopcooktime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstopcookdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdtoaftercook = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlservesteps = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlservestepdescs = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlservestepdurns = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlservestepflexis = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlservestepbusys = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtservestepdesc1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtservestepdurn1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdtoafterserve = null;
/**
 * Index 0 of each step array is the layout's row 1 box; the other rows are made in _buildrows. The
 * arrays are sized in _globals.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _prepdescs = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _prepdurns = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _prepflexis = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _prepbusys = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _preptags = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _cooktimes = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _cookdescs = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _cooktags = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _servedescs = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _servedurns = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _serveflexis = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _servebusys = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _servetags = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpopupmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpopupsep3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnusetextexcerpt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnusetextexcerpt = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvaddingred = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelphdg = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvhelptext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelptext = null;
/**
 * Measures the help text height in _showhelp.
 */
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public b4a.example.dateutils _dateutils = null;
public bratero.mealtime.main _main = null;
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
 * The order of the steps matters. The layout loads first so the wrappers are bound, _stepsviewn is
 * set before _buildrows hides the extra rows, the fields are shown before the steps load, and
 * _showmode runs last because it counts the loaded steps and reads the name and category for the
 * heading.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
boolean _prooptions = false;
// Loading binds the layout's views to the wrappers that _globals made.
mostCurrent._activity.LoadLayout("IngredientPage",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// The category spinner is filled before _showingredient picks its index.
mostCurrent._co._fillspningredcategories(mostCurrent.activityBA,mostCurrent._spncategory);
// Opened from a meal's ingredient row, the page shows and edits the meal's own steps for the
// ingredient; opened from the list, its default steps (meal ID -1).
_stepmealid = (int) (-1);
if (mostCurrent._co._mealidselected>0 && mostCurrent._co._ingredstatus!=mostCurrent._co._creating) { 
_stepmealid = mostCurrent._co._mealidselected;};
// The Free version shows 6 step rows a section; Pro and the trial show all of them and offer the
// text excerpts.
_prooptions = mostCurrent._co._appflavour==mostCurrent._co._apppro || mostCurrent._co._appflavour==mostCurrent._co._apptrial;
// The default row count, raised to _maxprepsteps below for Pro and trial.
_stepsviewn = mostCurrent._co._stepspersection;
if (_prooptions) { 
_stepsviewn = mostCurrent._co._maxprepsteps;
// Only Pro and trial fill the text excerpt spinner. The other versions hide it together with its
// button and separator.
mostCurrent._co._fillspnusetextexcerpts(mostCurrent.activityBA,mostCurrent._spnusetextexcerpt,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnlpopupsep3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnusetextexcerpt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnusetextexcerpt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// _buildrows needs the final _stepsviewn, because rows at or past it are hidden.
_buildrows();
// Filled before _showingredient selects the stored units.
_fillspncookerunits(mostCurrent._spncookerunitsid2);
mostCurrent._co._fillspncookinglocs(mostCurrent.activityBA,mostCurrent._spncookingloc,mostCurrent._spncookingloc2);
mostCurrent._co._showlistscrollbar(mostCurrent.activityBA,mostCurrent._lvaddingred);
mostCurrent._lbladdtoafterprep.setTextColor(mostCurrent._co._addtotextcolour);
mostCurrent._lbladdtoaftercook.setTextColor(mostCurrent._co._addtotextcolour);
mostCurrent._lbladdtoafterserve.setTextColor(mostCurrent._co._addtotextcolour);
// The help label is made in code and added to the scroll panel at the scroll view's full size.
// _showhelp resizes it to fit each text.
mostCurrent._lblhelptext.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvhelptext.getPanel().AddView((android.view.View)(mostCurrent._lblhelptext.getObject()),(int) (0),(int) (0),mostCurrent._scvhelptext.getWidth(),mostCurrent._scvhelptext.getHeight());
mostCurrent._lblhelptext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// A new ingredient starts with empty fields and can only be saved or cancelled. An existing one is
// shown read-only and is left with Back, or edited.
if (mostCurrent._co._ingredstatus!=mostCurrent._co._creating) { 
_showingredient();
 };
// Steps are loaded in every mode, creating included, so all rows start from what _loadsteps sets.
_loadsteps();
// Runs after the steps are in the boxes, because the no-steps check and the row colours depend on
// them.
_showmode();
if (mostCurrent._co._ingredstatus==mostCurrent._co._creating) { 
_showfirstedithint();
 };
return "";
}
/**
 * Only back is named, and it returns False; every other key reaches the final return false. Either
 * way onKeyDown or HandleKeyDelayed gets an explicit false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back leaves the screen without saving anything: returning False lets HandleKeyDelayed finish
// this activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// A false result for any key other than back passes it on to Android.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Gives the copy the model's text size and input type, and makes it single line. It is shown only
 * when _i is below _stepsviewn: for example, with 6 rows, rows 0 to 5 are shown and row 6 is
 * hidden.
 */
public static String  _addrowbox(anywheresoftware.b4a.objects.EditTextWrapper _box,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.EditTextWrapper _model,String _eventname,int _i) throws Exception{
// A copy of the row 1 box, _i rows under it. The Tag is the row.
_box.Initialize(mostCurrent.activityBA,_eventname);
// The copy keeps the model's left, width and height. Its top is _i times the model's height, so
// with 40 px rows, row 3 sits at 120.
_pnl.AddView((android.view.View)(_box.getObject()),_model.getLeft(),(int) (_i*_model.getHeight()),_model.getWidth(),_model.getHeight());
_box.setTextSize(_model.getTextSize());
_box.setInputType(_model.getInputType());
_box.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_box.setTag((Object)(_i));
_box.setVisible(_i<_stepsviewn);
return "";
}
/**
 * Leaves the page. Nothing on screen is saved.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_click() throws Exception{
// A new ingredient is left without saving anything; an edit goes back to what is stored.
if (mostCurrent._co._ingredstatus==mostCurrent._co._creating) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
// Back to viewing, and the fields and steps are read again from the database, so unsaved edits are
// dropped. The mode is redrawn last.
mostCurrent._co._ingredstatus = mostCurrent._co._viewing;
_showingredient();
_loadsteps();
_showmode();
return "";
}
/**
 * Closes the step menu with the same sub as a tap outside it.
 */
public static String  _btncancelpopup_click() throws Exception{
_pnlcatchclicks_click();
return "";
}
/**
 * The help text is the needed text, a blank line, then the example text.
 */
public static String  _btncookstepshelp_click() throws Exception{
_showhelp("Cooking Steps",mostCurrent._co._cookneededstr+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._co._cookexamplestr);
return "";
}
/**
 * Makes a new ingredient row and copies the default steps (meal -1 on both sides), then switches
 * the page to the copy in edit mode.
 */
public static String  _btncopy_click() throws Exception{
int _newid = 0;
// The copy takes the ingredient's columns and default steps, and opens for editing so that it can
// be renamed; Cancel keeps it as made.
_newid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT IFNULL(MAX(IngredID), 0) FROM Ingredients")));
// The new ID is one past the larger of the highest stored ID and _maxxmasingredid. With a highest
// ID of 40 and _maxxmasingredid of 500 it is 501; with 620 and 500 it is 621. IFNULL makes an
// empty table count as 0.
_newid = (int) (anywheresoftware.b4a.keywords.Common.Max(_newid,mostCurrent._co._maxxmasingredid)+1);
// The name gets the second parameter in front through SQL concatenation, so Carrots becomes Copy
// of Carrots. The other columns, Amounts included, are copied from the source row.
mostCurrent._starter._sql0.ExecNonQuery2("INSERT INTO Ingredients (IngredID, Name, ShortName, SubTitle, CategoryID, Notes, Amounts, CookingTime, CookerUnitsID, CookingTemp, CookLocationID) SELECT ?, ? || Name, ShortName, SubTitle, CategoryID, Notes, Amounts, CookingTime, CookerUnitsID, CookingTemp, CookLocationID FROM Ingredients WHERE IngredID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_newid),(Object)("Copy of "),(Object)(mostCurrent._co._ingredidselected)}));
mostCurrent._co._copysteps(mostCurrent.activityBA,(int) (-1),mostCurrent._co._ingredidselected,(int) (-1),_newid);
// Switching the selection before the reload makes the page show the copy, not the source.
mostCurrent._co._ingredidselected = _newid;
_showingredient();
_loadsteps();
// Opens the copy straight in edit mode, with the same first-edit hint as the Edit button.
_btnedit_click();
return "";
}
/**
 * Starts the resumable delete with no parent. It runs up to the first wait before this call
 * returns.
 */
public static void  _btndelete_click() throws Exception{
ResumableSub_btnDelete_Click rsub = new ResumableSub_btnDelete_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. State 0 checks whether the ingredient is in use and either reports that or asks
 * for confirmation and waits. State 1 receives the answer and deletes. State -1 ends it.
 */
public static class ResumableSub_btnDelete_Click extends BA.ResumableSub {
public ResumableSub_btnDelete_Click(bratero.mealtime.ingredientpage parent) {
this.parent = parent;
}
bratero.mealtime.ingredientpage parent;
String _usedin = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// An ingredient that a meal uses, or that another ingredient's steps add, stays.
_usedin = "";
// COUNT comes back as a string, so any result other than "0" means at least one meal uses the
// ingredient.
if ((mostCurrent._starter._sql0.ExecQuerySingleResult2("SELECT COUNT(*) FROM MealIngredients WHERE IngredID = ?",new String[]{BA.NumberToString(mostCurrent._co._ingredidselected)})).equals("0")==anywheresoftware.b4a.keywords.Common.False) { 
_usedin = "meals";
 }else if(mostCurrent._co._ingredisaddedto(mostCurrent.activityBA,(int) (-1),mostCurrent._co._ingredidselected)>=0) { 
_usedin = "ingredients";
 };
// A non-empty _usedin reports where the ingredient is used and ends the sub before any
// confirmation.
if ((_usedin).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You cannot delete this Ingredient, as you already use it in one or more "+_usedin+"."),BA.ObjectToCharSequence("Delete Error"),processBA);
return;
 };
// Yes is the positive button and No the negative, with no cancel button and no icon. The dialog
// can be cancelled.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to delete "+mostCurrent._txtingredname.getText()+"?"),BA.ObjectToCharSequence("Confirm Delete"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// Registers this sub for msgbox_result. State is set to 1 before returning, so the answer resumes
// it at case 1.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// The first result value is the dialog response.
_res = (Integer) result[0];
// Only Yes deletes; No or cancelling leaves everything as it was.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The ingredient row is deleted first, then its default steps (meal -1), and the page closes.
mostCurrent._starter._sql0.ExecNonQuery2("DELETE FROM Ingredients WHERE IngredID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._co._ingredidselected)}));
mostCurrent._co._deletesteps(mostCurrent.activityBA,(int) (-1),mostCurrent._co._ingredidselected);
mostCurrent._activity.Finish();
 };
break;
}
}
}
}
/**
 * Example with 6 rows shown and a delete at row 2: the loop moves rows 3, 4 and 5 up one each, and
 * _insertstep at row 5 clears that row. At the last row the loop does not run and only the clear
 * happens.
 */
public static String  _btndeletestep_click() throws Exception{
int _j = 0;
// The step is moved down to the last row shown, the steps under it moving up, and cleared there.
{
final int step2 = 1;
final int limit2 = (int) (_stepsviewn-1);
_j = (int) (_popuprow+1) ;
for (;(step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2) ;_j = ((int)(0 + _j + step2))  ) {
_movestep(_popupsection,_j,anywheresoftware.b4a.keywords.Common.True);
 }
};
_insertstep(_popupsection,(int) (_stepsviewn-1));
_pnlcatchclicks_click();
return "";
}
public static String  _btndismisshelp_click() throws Exception{
_pnlcatchclicks_click();
return "";
}
/**
 * Only the mode changes; the boxes keep their loaded contents.
 */
public static String  _btnedit_click() throws Exception{
mostCurrent._co._ingredstatus = mostCurrent._co._editing;
_showmode();
_showfirstedithint();
return "";
}
/**
 * The step menu always closes afterwards, whether or not the insert happened.
 */
public static String  _btninsertstep_click() throws Exception{
// The insert pushes the steps below down and drops the last row shown, so that row must be empty.
if (mostCurrent._co._anymorestepdescs(mostCurrent.activityBA,_descsof(_popupsection),(int) (_stepsviewn-1))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("There is no room for another step: please clear the last step first."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Inserts at the row the menu was opened on, pushing that step and the ones under it down a row.
_insertstep(_popupsection,_popuprow);
 };
_pnlcatchclicks_click();
return "";
}
public static String  _btnmovestepdown_click() throws Exception{
// With 6 rows, only rows 0 to 4 can move down. A request from the last row does nothing and just
// closes the menu.
if (_popuprow<=_stepsviewn-2) { 
_movestep(_popupsection,_popuprow,anywheresoftware.b4a.keywords.Common.False);
 };
_pnlcatchclicks_click();
return "";
}
public static String  _btnmovestepup_click() throws Exception{
// Row 0 cannot move up, so the request only closes the menu.
if (_popuprow>=1) { 
_movestep(_popupsection,_popuprow,anywheresoftware.b4a.keywords.Common.True);
 };
_pnlcatchclicks_click();
return "";
}
public static String  _btnpopuphelp_click() throws Exception{
_showhelp("Special Characters",mostCurrent._co._specialcharshelpstr);
return "";
}
public static String  _btnprepstepshelp_click() throws Exception{
_showhelp("Prep Steps",mostCurrent._co._prepneededstr+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._co._prepexamplestr);
return "";
}
/**
 * Validates in order: the name, the cook details, then the steps. The first problem shown stops
 * the save with nothing written. It then stores the ingredient row and the steps, and either
 * closes (when creating) or returns to viewing with the data read back.
 */
public static String  _btnsave_click() throws Exception{
String _name = "";
String _msg = "";
int _newid = 0;
int _catid = 0;
// The name is trimmed, so a name of only spaces counts as empty.
_name = mostCurrent._txtingredname.getText().trim();
if ((_name).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter the name of the ingredient."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// co's checks run in turn (cook details, then prep, cook and serve steps) and the first message
// stops the save. The step checks add to these lists and never empty them.
// A meal's own steps leave the ingredient's cook details as they are.
_msg = "";
if (_stepmealid<0) { 
_msg = mostCurrent._co._validatecookdets(mostCurrent.activityBA,mostCurrent._spncookerunitsid2,mostCurrent._txtcookingtemp,mostCurrent._spncookingloc2,mostCurrent._txtcookingtime);};
mostCurrent._co._allprepsteps.Initialize();
mostCurrent._co._allcooksteps.Initialize();
mostCurrent._co._allservesteps.Initialize();
if ((_msg).equals("")) { 
_msg = mostCurrent._co._validateprepsteps(mostCurrent.activityBA,mostCurrent._prepdescs,mostCurrent._preptags,mostCurrent._prepdurns,mostCurrent._prepflexis,mostCurrent._prepbusys);};
if ((_msg).equals("")) { 
// The cook step check also gets the trimmed cooking time text, which _showingredient fills from
// the meal when _stepmealid is a meal.
_msg = mostCurrent._co._validatecooksteps(mostCurrent.activityBA,mostCurrent._co._maxdefaultcooksteps,mostCurrent._cookdescs,mostCurrent._cooktags,mostCurrent._cooktimes,mostCurrent._txtcookingtime.getText().trim());};
if ((_msg).equals("")) { 
_msg = mostCurrent._co._validateservesteps(mostCurrent.activityBA,mostCurrent._servedescs,mostCurrent._servetags,mostCurrent._servedurns,mostCurrent._serveflexis,mostCurrent._servebusys);};
// The message is shown in a box, and the return leaves every table unchanged.
if ((_msg).equals("")==false) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Please Check"),processBA);
if (true) return "";
 };
// The store calls run only after all the checks have passed.
mostCurrent._co._storecookdetsinfo(mostCurrent.activityBA,mostCurrent._txtcookingtime,mostCurrent._txtcookingtemp,mostCurrent._spncookerunitsid2,mostCurrent._spncookingloc2);
mostCurrent._co._storeprepstepsinfo(mostCurrent.activityBA);
mostCurrent._co._storecookstepsinfo(mostCurrent.activityBA,mostCurrent._co._maxdefaultcooksteps);
mostCurrent._co._storeservestepsinfo(mostCurrent.activityBA);
// Spinner index 0 is "(Select)", so index i is category list item i-1; no choice stores 0.
_catid = (int) (0);
if (mostCurrent._spncategory.getSelectedIndex()>0) { 
_catid = ((co._categoryrectype)(mostCurrent._co._ingredcatlist.Get((int) (mostCurrent._spncategory.getSelectedIndex()-1)))).CategoryID;
 };
if (mostCurrent._co._ingredstatus==mostCurrent._co._creating) { 
// New ingredients are numbered after the built-in ones (example and Christmas IDs), so the main
// menu never takes them for Christmas items.
_newid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT IFNULL(MAX(IngredID), 0) FROM Ingredients")));
// Same numbering as Copy: one past the larger of the highest ID and _maxxmasingredid. An empty
// table counts as 0.
_newid = (int) (anywheresoftware.b4a.keywords.Common.Max(_newid,mostCurrent._co._maxxmasingredid)+1);
// Amounts starts empty. The cook details come from the _curringred fields set by the store calls
// above.
mostCurrent._starter._sql0.ExecNonQuery2("INSERT INTO Ingredients (IngredID, Name, ShortName, SubTitle, CategoryID, Notes, Amounts, CookingTime, CookerUnitsID, CookingTemp, CookLocationID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_newid),(Object)(_name),(Object)(mostCurrent._txtshortname.getText().trim()),(Object)(mostCurrent._txtsubtitle.getText().trim()),(Object)(_catid),(Object)(mostCurrent._txtingrednotes.getText().trim()),(Object)(""),(Object)(mostCurrent._co._curringredreccooktime),(Object)(mostCurrent._co._curringredcookerunitsid),(Object)(mostCurrent._co._curringredcooktemp),(Object)(mostCurrent._co._curringredcookinglocid)}));
 }else {
// An existing ingredient keeps its ID. With a meal's own steps, its row is not updated; only the
// steps are saved below.
_newid = mostCurrent._co._ingredidselected;
if (_stepmealid<0) { 
mostCurrent._starter._sql0.ExecNonQuery2("UPDATE Ingredients SET Name = ?, ShortName = ?, SubTitle = ?, CategoryID = ?, Notes = ?, CookingTime = ?, CookerUnitsID = ?, CookingTemp = ?, CookLocationID = ? WHERE IngredID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name),(Object)(mostCurrent._txtshortname.getText().trim()),(Object)(mostCurrent._txtsubtitle.getText().trim()),(Object)(_catid),(Object)(mostCurrent._txtingrednotes.getText().trim()),(Object)(mostCurrent._co._curringredreccooktime),(Object)(mostCurrent._co._curringredcookerunitsid),(Object)(mostCurrent._co._curringredcooktemp),(Object)(mostCurrent._co._curringredcookinglocid),(Object)(_newid)}));};
 };
// The steps are the ingredient's defaults (meal ID -1) or the meal's own.
mostCurrent._co._saveallstepdata(mostCurrent.activityBA,_stepmealid,_newid);
// Set for a new ingredient too, so the selection points at the row just made.
mostCurrent._co._ingredidselected = _newid;
// A new ingredient closes the page once saved. An edit stays open and returns to viewing.
if (mostCurrent._co._ingredstatus==mostCurrent._co._creating) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
// The fields and steps are read back from the database, so the page shows what was stored.
mostCurrent._co._ingredstatus = mostCurrent._co._viewing;
_showingredient();
_loadsteps();
_showmode();
return "";
}
public static String  _btnservestepshelp_click() throws Exception{
_showhelp("Serving Steps",mostCurrent._co._serveneededstr+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._co._serveexamplestr);
return "";
}
/**
 * Joins the step strings into one help text, each line followed by CRLF, then a blank line and
 * _possconflict. An empty list leaves only the blank line and that text.
 */
public static String  _btntimeline_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lines = null;
String _tl = "";
int _i = 0;
// The steps shown, timed from 12:00.
_lines = mostCurrent._co._getingredstepstrings(mostCurrent.activityBA,_stepmealid,mostCurrent._co._ingredidselected);
{
final int step3 = 1;
// A list of size 0 gives a limit of -1, so the loop body never runs.
final int limit3 = (int) (_lines.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_tl = _tl+BA.ObjectToString(_lines.Get(_i))+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_showhelp("Time Line",_tl+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._co._possconflict);
return "";
}
public static String  _btnusetextexcerpt_click() throws Exception{
String _msg = "";
// The excerpt is for the description box at the menu's section and row.
_msg = mostCurrent._co._addtextexcerpt(mostCurrent.activityBA,mostCurrent._spnusetextexcerpt,_descsof(_popupsection)[_popuprow],mostCurrent._co._addexcerpthereind,"");
// A message keeps the menu open and shows the message as a toast; no message closes the menu.
if ((_msg).equals("")==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_pnlcatchclicks_click();
return "";
}
/**
 * Every row gets its flexi and busy checkboxes in their panels and an initialized tag label. Rows
 * past 0 also get description and duration boxes copied from row 0. The panels are then sized to
 * the rows shown. For example, 6 rows of 40 px give panels 240 tall, and the section is the
 * descriptions' top plus 240 plus 5 dip.
 */
public static String  _buildpsrows(anywheresoftware.b4a.objects.EditTextWrapper[] _descs,anywheresoftware.b4a.objects.EditTextWrapper[] _durns,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _flexis,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _busys,anywheresoftware.b4a.objects.LabelWrapper[] _tags,anywheresoftware.b4a.objects.PanelWrapper _pnldescs,anywheresoftware.b4a.objects.PanelWrapper _pnldurns,anywheresoftware.b4a.objects.PanelWrapper _pnlflexis,anywheresoftware.b4a.objects.PanelWrapper _pnlbusys,anywheresoftware.b4a.objects.PanelWrapper _pnlsteps,String _eventname) throws Exception{
int _i = 0;
int _rowh = 0;
// Row height comes from the layout's row 0 description box, and the checkboxes use it too.
_rowh = _descs[(int) (0)].getHeight();
{
final int step2 = 1;
final int limit2 = (int) (_descs.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if (_i>0) { 
_addrowbox(_descs[_i],_pnldescs,_descs[(int) (0)],_eventname,_i);
_addrowbox(_durns[_i],_pnldurns,_durns[(int) (0)],"",_i);
 };
// Checkboxes are made for row 0 too, because the layout supplies only the text boxes.
_flexis[_i].Initialize(mostCurrent.activityBA,"");
_pnlflexis.AddView((android.view.View)(_flexis[_i].getObject()),(int) (0),(int) (_i*_rowh),_pnlflexis.getWidth(),_rowh);
_flexis[_i].setVisible(_i<_stepsviewn);
_busys[_i].Initialize(mostCurrent.activityBA,"");
_pnlbusys.AddView((android.view.View)(_busys[_i].getObject()),(int) (0),(int) (_i*_rowh),_pnlbusys.getWidth(),_rowh);
_busys[_i].setVisible(_i<_stepsviewn);
// The tag label is never shown: it holds the code of an added ingredient.
_tags[_i].Initialize(mostCurrent.activityBA,"");
 }
};
// Panel heights count only the rows shown, so the hidden rows beyond _stepsviewn are cut off.
_pnldescs.setHeight((int) (_stepsviewn*_rowh));
_pnldurns.setHeight((int) (_stepsviewn*_rowh));
_pnlflexis.setHeight((int) (_stepsviewn*_rowh));
_pnlbusys.setHeight((int) (_stepsviewn*_rowh));
_pnlsteps.setHeight((int) (_pnldescs.getTop()+_pnldescs.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
/**
 * Builds the rows once per page: prep and serve through _buildpsrows, cook inline because it has
 * no flexi or busy columns. Each call adds views, so calling it a second time would add the boxes
 * again.
 */
public static String  _buildrows() throws Exception{
int _i = 0;
int _rowh = 0;
// Row 1 of each column is in the layout and the rows under it are made here. co's checks walk all
// the rows, so all are made; the first _stepsviewn are shown.
mostCurrent._prepdescs[(int) (0)] = mostCurrent._txtprepstepdesc1;
mostCurrent._prepdurns[(int) (0)] = mostCurrent._txtprepstepdurn1;
mostCurrent._cooktimes[(int) (0)] = mostCurrent._txtcooksteptime1;
mostCurrent._cookdescs[(int) (0)] = mostCurrent._txtcookstepdesc1;
mostCurrent._servedescs[(int) (0)] = mostCurrent._txtservestepdesc1;
mostCurrent._servedurns[(int) (0)] = mostCurrent._txtservestepdurn1;
// The event names give the description boxes their textchanged and longclick handlers; duration
// boxes get none.
_buildpsrows(mostCurrent._prepdescs,mostCurrent._prepdurns,mostCurrent._prepflexis,mostCurrent._prepbusys,mostCurrent._preptags,mostCurrent._pnlprepstepdescs,mostCurrent._pnlprepstepdurns,mostCurrent._pnlprepstepflexis,mostCurrent._pnlprepstepbusys,mostCurrent._pnlprepsteps,"txtPrepStepDesc");
_buildpsrows(mostCurrent._servedescs,mostCurrent._servedurns,mostCurrent._serveflexis,mostCurrent._servebusys,mostCurrent._servetags,mostCurrent._pnlservestepdescs,mostCurrent._pnlservestepdurns,mostCurrent._pnlservestepflexis,mostCurrent._pnlservestepbusys,mostCurrent._pnlservesteps,"txtServeStepDesc");
// The cook row height is taken from the layout's row 1 time box.
_rowh = mostCurrent._txtcooksteptime1.getHeight();
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._cooktimes.length-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
if (_i>0) { 
_addrowbox(mostCurrent._cooktimes[_i],mostCurrent._pnlcooksteptimes,mostCurrent._txtcooksteptime1,"",_i);
_addrowbox(mostCurrent._cookdescs[_i],mostCurrent._pnlcookstepdescs,mostCurrent._txtcookstepdesc1,"txtCookStepDesc",_i);
 };
mostCurrent._cooktags[_i].Initialize(mostCurrent.activityBA,"");
 }
};
// The stop cooking row goes under the rows shown.
mostCurrent._lblstopcooktime.setTop((int) (_stepsviewn*_rowh));
// With 6 rows of 40 px, the stop cooking labels sit at 240 and both cook panels are 280 tall, one
// row more than the steps.
mostCurrent._lblstopcookdesc.setTop((int) (_stepsviewn*_rowh));
mostCurrent._pnlcooksteptimes.setHeight((int) ((_stepsviewn+1)*_rowh));
mostCurrent._pnlcookstepdescs.setHeight((int) ((_stepsviewn+1)*_rowh));
// The section ends 5 dip under the descriptions panel, as in _buildpsrows.
mostCurrent._pnlcooksteps.setHeight((int) (mostCurrent._pnlcookstepdescs.getTop()+mostCurrent._pnlcookstepdescs.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
return "";
}
/**
 * Runs on every text change in a step description, with the text before and after the change. It
 * acts only on a newly typed excerpt marker (Pro or trial) or an add-ingredient marker.
 */
public static String  _checkaddchar(int _section,int _row,String _old,String _new) throws Exception{
co._newchartype _nc = null;
anywheresoftware.b4a.objects.collections.List _allingreds = null;
co._ingredientrectype _irec = null;
co._addingredtype _ai = null;
int _i = 0;
// Only an @ typed into an empty step that adds nothing yet opens the list of ingredients to add.
if (mostCurrent._co._ingredstatus==mostCurrent._co._viewing) { 
if (true) return "";};
// _nc gives the character that was typed and its position.
_nc = mostCurrent._co._newchar(mostCurrent.activityBA,_old,_new);
// (Pro Only) An & typed into a step opens the step menu, whose text excerpt goes where the & was.
if ((_nc.newChar).equals(mostCurrent._co._addexcerpthereind) && (mostCurrent._co._appflavour==mostCurrent._co._apppro || mostCurrent._co._appflavour==mostCurrent._co._apptrial)) { 
// The old text goes back in, which takes the typed marker out, and the cursor is put where it was
// so the excerpt lands there.
_descsof(_section)[_row].setText(BA.ObjectToCharSequence(_old));
_descsof(_section)[_row].setSelectionStart(_nc.charPos);
_showpopup(_section,_row);
if (true) return "";
 };
// Returns unless all three hold: the new character is the add marker, the old text was blank, and
// the row's tag is empty.
if ((_nc.newChar).equals(mostCurrent._co._addingredhereind)==false || (_old.trim()).equals("")==false || (_tagsof(_section)[_row].getText()).equals("")==false) { 
if (true) return "";};
// Stored for _lvaddingred_itemclick and _pnlcatchclicks2_click, which run after the list closes.
_popupsection = _section;
_popuprow = _row;
// Every other ingredient can be added, unless a step of these (the defaults or the meal's) already adds it.
_addlist.Initialize();
mostCurrent._lvaddingred.Clear();
// Read sorted by name, so the list is in name order.
_allingreds = mostCurrent._co._readingredientstable(mostCurrent.activityBA,"","Name Asc");
{
final int step11 = 1;
final int limit11 = (int) (_allingreds.getSize()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_irec = (co._ingredientrectype)(_allingreds.Get(_i));
// The ingredient on this page is never offered as something to add to itself.
if (_irec.IngredID!=mostCurrent._co._ingredidselected && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._co._ingredalreadyhasaddtostep(mostCurrent.activityBA,_stepmealid,_irec.IngredID))) { 
_ai = new co._addingredtype();
_ai.Initialize();
_ai.ingID = _irec.IngredID;
_ai.ingName = _irec.Name;
_ai.ingSubtitle = _irec.SubTitle;
_addlist.Add((Object)(_ai));
mostCurrent._lvaddingred.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_ai.ingName),BA.ObjectToCharSequence(_ai.ingSubtitle),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
 }
};
// Shows the overlay that holds the list. A tap outside runs _pnlcatchclicks2_click.
mostCurrent._pnlcatchclicks2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The prep marker gives prepdescs, the cook marker cookdescs, and any other section value
 * servedescs.
 */
public static anywheresoftware.b4a.objects.EditTextWrapper[]  _descsof(int _section) throws Exception{
switch (BA.switchObjectToInt(_section,mostCurrent._co._prepstepind,mostCurrent._co._cookstepind)) {
case 0: {
if (true) return mostCurrent._prepdescs;
 break; }
case 1: {
if (true) return mostCurrent._cookdescs;
 break; }
}
;
return mostCurrent._servedescs;
}
public static String  _fillspncookerunits(anywheresoftware.b4a.objects.SpinnerWrapper _thespn) throws Exception{
int _i = 0;
co._cookerunitsrectype _cu = null;
// As co's _fillspncookinglocs: index 0 is "(Select)", so spinner index i is list item i-1.
_thespn.Clear();
_thespn.Add("(Select)");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._co._cookunitslist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_cu = (co._cookerunitsrectype)(mostCurrent._co._cookunitslist.Get(_i));
_thespn.Add(_cu.CookerUnitsSetting);
 }
};
// The spinner text takes the enabled colour even when _showmode hides the spinner.
_thespn.setTextColor(mostCurrent._co._enabledtextcolour);
return "";
}
/**
 * Makes a fresh wrapper for each view and each step array element, so no element is null when
 * LoadLayout and _buildrows run. Prep arrays have _maxprepsteps elements, cook arrays
 * _maxdefaultcooksteps, and serve arrays _maxservesteps.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtingredname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsubtitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtingrednotes = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spncategory = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlreccooking = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcookdets = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntimeline = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncopy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scvingreddets = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlingredinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtcookingtime = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcookingtemp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spncookerunitsid2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spncookingloc = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spncookingloc2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblnosteps = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlprepsteps = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprepstepdescs = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprepstepdurns = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprepstepflexis = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlprepstepbusys = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtprepstepdesc1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtprepstepdurn1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbladdtoafterprep = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcooksteps = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcooksteptimes = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcookstepdescs = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtcooksteptime1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcookstepdesc1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblstopcooktime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstopcookdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbladdtoaftercook = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlservesteps = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlservestepdescs = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlservestepdurns = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlservestepflexis = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlservestepbusys = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtservestepdesc1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtservestepdurn1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbladdtoafterserve = new anywheresoftware.b4a.objects.LabelWrapper();
// Every element is given a new wrapper straight after its array is made, so no row is left null.
mostCurrent._prepdescs = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._maxprepsteps];
{
int d0 = mostCurrent._prepdescs.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._prepdescs[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._prepdurns = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._maxprepsteps];
{
int d1 = mostCurrent._prepdurns.length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._prepdurns[i1] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._prepflexis = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[mostCurrent._co._maxprepsteps];
{
int d2 = mostCurrent._prepflexis.length;
for (int i2 = 0;i2 < d2;i2++) {
mostCurrent._prepflexis[i2] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
mostCurrent._prepbusys = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[mostCurrent._co._maxprepsteps];
{
int d3 = mostCurrent._prepbusys.length;
for (int i3 = 0;i3 < d3;i3++) {
mostCurrent._prepbusys[i3] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
mostCurrent._preptags = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._co._maxprepsteps];
{
int d4 = mostCurrent._preptags.length;
for (int i4 = 0;i4 < d4;i4++) {
mostCurrent._preptags[i4] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
// Cook arrays use the default cook step maximum, which also bounds the loops in _buildrows and
// _loadsteps.
mostCurrent._cooktimes = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._maxdefaultcooksteps];
{
int d5 = mostCurrent._cooktimes.length;
for (int i5 = 0;i5 < d5;i5++) {
mostCurrent._cooktimes[i5] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._cookdescs = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._maxdefaultcooksteps];
{
int d6 = mostCurrent._cookdescs.length;
for (int i6 = 0;i6 < d6;i6++) {
mostCurrent._cookdescs[i6] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._cooktags = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._co._maxdefaultcooksteps];
{
int d7 = mostCurrent._cooktags.length;
for (int i7 = 0;i7 < d7;i7++) {
mostCurrent._cooktags[i7] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
mostCurrent._servedescs = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._maxservesteps];
{
int d8 = mostCurrent._servedescs.length;
for (int i8 = 0;i8 < d8;i8++) {
mostCurrent._servedescs[i8] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._servedurns = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._co._maxservesteps];
{
int d9 = mostCurrent._servedurns.length;
for (int i9 = 0;i9 < d9;i9++) {
mostCurrent._servedurns[i9] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._serveflexis = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[mostCurrent._co._maxservesteps];
{
int d10 = mostCurrent._serveflexis.length;
for (int i10 = 0;i10 < d10;i10++) {
mostCurrent._serveflexis[i10] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
mostCurrent._servebusys = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[mostCurrent._co._maxservesteps];
{
int d11 = mostCurrent._servebusys.length;
for (int i11 = 0;i11 < d11;i11++) {
mostCurrent._servebusys[i11] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
mostCurrent._servetags = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._co._maxservesteps];
{
int d12 = mostCurrent._servetags.length;
for (int i12 = 0;i12 < d12;i12++) {
mostCurrent._servetags[i12] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
mostCurrent._pnlcatchclicks = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcatchclicks2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpopupmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpopupsep3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spnusetextexcerpt = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnusetextexcerpt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lvaddingred = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblhelphdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvhelptext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblhelptext = new anywheresoftware.b4a.objects.LabelWrapper();
// The StringUtils wrapper is new for each instance; only _showhelp uses it.
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Prep uses prep's arrays, cook its own insert with times, and serve, or any other section value,
 * uses the serve arrays.
 */
public static String  _insertstep(int _section,int _row) throws Exception{
// co's insert subs take the index of the last row shown, whose step they overwrite.
switch (BA.switchObjectToInt(_section,mostCurrent._co._prepstepind,mostCurrent._co._cookstepind)) {
case 0: {
mostCurrent._co._insertstepps(mostCurrent.activityBA,_row,(int) (_stepsviewn-1),mostCurrent._prepdurns,mostCurrent._prepdescs,mostCurrent._prepflexis,mostCurrent._prepbusys,mostCurrent._preptags);
 break; }
case 1: {
mostCurrent._co._insertstepc(mostCurrent.activityBA,_row,(int) (_stepsviewn-1),mostCurrent._cooktimes,mostCurrent._cookdescs,mostCurrent._cooktags);
 break; }
default: {
mostCurrent._co._insertstepps(mostCurrent.activityBA,_row,(int) (_stepsviewn-1),mostCurrent._servedurns,mostCurrent._servedescs,mostCurrent._serveflexis,mostCurrent._servebusys,mostCurrent._servetags);
 break; }
}
;
return "";
}
/**
 * Empties the shared step data and writes it to the boxes, reads the chosen scope's steps from the
 * database, then fills every row, the stop cooking row and the added-to notes from the _curringred
 * arrays.
 */
public static String  _loadsteps() throws Exception{
int _i = 0;
int _addedto = 0;
// co's readers fill only the rows they find, so the step arrays are emptied first.
mostCurrent._co._allprepsteps.Initialize();
mostCurrent._co._allcooksteps.Initialize();
mostCurrent._co._allservesteps.Initialize();
// Storing the emptied lists clears the _curringred arrays, so rows that the readers do not fill
// end up blank.
mostCurrent._co._storeprepstepsinfo(mostCurrent.activityBA);
mostCurrent._co._storecookstepsinfo(mostCurrent.activityBA,mostCurrent._co._maxdefaultcooksteps);
mostCurrent._co._storeservestepsinfo(mostCurrent.activityBA);
// The steps are the ingredient's defaults (meal ID -1) or, opened from a meal, the meal's own.
mostCurrent._co._readprepsteprecs(mostCurrent.activityBA,_stepmealid,mostCurrent._co._ingredidselected);
mostCurrent._co._readcooksteprecs(mostCurrent.activityBA,_stepmealid,mostCurrent._co._ingredidselected);
mostCurrent._co._readservesteprecs(mostCurrent.activityBA,_stepmealid,mostCurrent._co._ingredidselected);
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._co._maxprepsteps-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
// Rows past _stepsviewn are filled too, even though they stay hidden.
_showpsrow(mostCurrent._co._curringredprepdets[_i],mostCurrent._co._curringredprepdurn[_i],mostCurrent._co._curringredprepflexi[_i],mostCurrent._co._curringredprepbusy[_i],mostCurrent._prepdescs[_i],mostCurrent._prepdurns[_i],mostCurrent._prepflexis[_i],mostCurrent._prepbusys[_i],mostCurrent._preptags[_i]);
 }
};
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._co._maxservesteps-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
_showpsrow(mostCurrent._co._curringredservedets[_i],mostCurrent._co._curringredservedurn[_i],mostCurrent._co._curringredserveflexi[_i],mostCurrent._co._curringredservebusy[_i],mostCurrent._servedescs[_i],mostCurrent._servedurns[_i],mostCurrent._serveflexis[_i],mostCurrent._servebusys[_i],mostCurrent._servetags[_i]);
 }
};
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._co._maxdefaultcooksteps-1);
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
// A time at or below _emptytimeind shows as a blank box.
mostCurrent._cooktimes[_i].setText(BA.ObjectToCharSequence((mostCurrent._co._curringredcooktime[_i]>mostCurrent._co._emptytimeind ? BA.NumberToString(mostCurrent._co._curringredcooktime[_i]) : "")));
_splitdets(mostCurrent._co._curringredcookdets[_i],mostCurrent._cookdescs[_i],mostCurrent._cooktags[_i]);
 }
};
mostCurrent._lblstopcooktime.setText(BA.ObjectToCharSequence((mostCurrent._co._curringredstopcooktime>mostCurrent._co._emptytimeind ? BA.NumberToString(mostCurrent._co._curringredstopcooktime) : "")));
// An ingredient that another one's steps (the defaults or the meal's) add says so under its own steps.
mostCurrent._lbladdtoafterprep.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbladdtoaftercook.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbladdtoafterserve.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Reset before the added-to check, which may write something else into it.
mostCurrent._lblstopcookdesc.setText(BA.ObjectToCharSequence(mostCurrent._co._stopcookingind));
// A result of 0 or more means the ingredient is added by another one's steps, and that value is
// passed on to _showaddedtoinfo.
_addedto = mostCurrent._co._ingredisaddedto(mostCurrent.activityBA,_stepmealid,mostCurrent._co._ingredidselected);
if (_addedto>=0) { 
mostCurrent._co._showaddedtoinfo(mostCurrent.activityBA,_addedto,mostCurrent._prepdescs,mostCurrent._cookdescs,mostCurrent._servedescs,mostCurrent._txtcookingtime,mostCurrent._lblstopcookdesc,mostCurrent._lbladdtoafterprep,mostCurrent._lbladdtoaftercook,mostCurrent._lbladdtoafterserve);
 };
return "";
}
public static String  _lvaddingred_itemclick(int _position,Object _value) throws Exception{
String _msg = "";
// The rows are in _addlist's order, so the position gives the ingredient.
mostCurrent._co._addingredidselected = ((co._addingredtype)(_addlist.Get(_position))).ingID;
// The chosen ingredient goes into the description box and tag at the list's stored section and
// row.
_msg = mostCurrent._co._addingredstep1(mostCurrent.activityBA,_addlist,_position,_descsof(_popupsection)[_popuprow],_tagsof(_popupsection)[_popuprow]);
if ((_msg).equals("")==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.False);};
// The list closes even when a message was shown.
mostCurrent._pnlcatchclicks2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Prep and serve share the same move subs with their own arrays, and cook has its own. A section
 * that is neither prep nor cook is treated as serve.
 */
public static String  _movestep(int _section,int _row,boolean _up) throws Exception{
// Moves the step in _row up or down one row, with co's subs for its section.
switch (BA.switchObjectToInt(_section,mostCurrent._co._prepstepind,mostCurrent._co._cookstepind)) {
case 0: {
if (_up) { 
mostCurrent._co._movestepupps(mostCurrent.activityBA,_row,mostCurrent._prepdescs,mostCurrent._prepdurns,mostCurrent._prepflexis,mostCurrent._prepbusys,mostCurrent._preptags);
 }else {
mostCurrent._co._movestepdownps(mostCurrent.activityBA,_row,mostCurrent._prepdescs,mostCurrent._prepdurns,mostCurrent._prepflexis,mostCurrent._prepbusys,mostCurrent._preptags);
 };
 break; }
case 1: {
if (_up) { 
mostCurrent._co._movestepupc(mostCurrent.activityBA,_row,mostCurrent._cooktimes,mostCurrent._cookdescs,mostCurrent._cooktags);
 }else {
mostCurrent._co._movestepdownc(mostCurrent.activityBA,_row,mostCurrent._cooktimes,mostCurrent._cookdescs,mostCurrent._cooktags);
 };
 break; }
default: {
if (_up) { 
mostCurrent._co._movestepupps(mostCurrent.activityBA,_row,mostCurrent._servedescs,mostCurrent._servedurns,mostCurrent._serveflexis,mostCurrent._servebusys,mostCurrent._servetags);
 }else {
mostCurrent._co._movestepdownps(mostCurrent.activityBA,_row,mostCurrent._servedescs,mostCurrent._servedurns,mostCurrent._serveflexis,mostCurrent._servebusys,mostCurrent._servetags);
 };
 break; }
}
;
return "";
}
/**
 * Stacks the views in the order listed, starting 10 dip under the cook details panel. Each visible
 * view is placed at the running top, and the top then moves down by its height plus 5 dip; hidden
 * views take no space.
 */
public static String  _placesections() throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
// The step sections and notes shown are stacked under the cook details, as their heights follow
// the rows shown.
_top = (int) (mostCurrent._pnlreccooking.getTop()+mostCurrent._pnlreccooking.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Replaced on each pass by a wrapper around the next view.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final Object[] group3 = new Object[]{(Object)(mostCurrent._lblnosteps.getObject()),(Object)(mostCurrent._pnlprepsteps.getObject()),(Object)(mostCurrent._lbladdtoafterprep.getObject()),(Object)(mostCurrent._pnlcooksteps.getObject()),(Object)(mostCurrent._lbladdtoaftercook.getObject()),(Object)(mostCurrent._pnlservesteps.getObject()),(Object)(mostCurrent._lbladdtoafterserve.getObject())};
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group3[index3]));
// Hidden views keep their old top and add nothing to the height.
if (_v.getVisible()) { 
_v.setTop(_top);
_top = (int) (_top+_v.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
 }
};
// The info panel and the scroll content grow to the last top, so everything stacked can be
// scrolled to.
mostCurrent._pnlingredinfo.setHeight(_top);
mostCurrent._scvingreddets.getPanel().setHeight(_top);
return "";
}
/**
 * Hides the menu, the help and the overlay that catches outside taps.
 */
public static String  _pnlcatchclicks_click() throws Exception{
// Closes the step menu and the help.
mostCurrent._pnlpopupmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pnlcatchclicks2_click() throws Exception{
// Leaving the list without a choice takes the typed @ out again.
_descsof(_popupsection)[_popuprow].setText(BA.ObjectToCharSequence(""));
mostCurrent._pnlcatchclicks2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _addlist is made once here; _checkaddchar initializes it again each time it opens the add list.
 */
public static String  _process_globals() throws Exception{
_stepsviewn = 0;
_popupsection = 0;
_popuprow = 0;
// An empty list until the first @ opens the add list.
_addlist = new anywheresoftware.b4a.objects.collections.List();
_stepmealid = 0;
return "";
}
/**
 * Returns the row of the box that raised the current event, so one handler serves every row of a
 * section.
 */
public static int  _senderrow() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A step box's Tag is its row.
return (int)(BA.ObjectToNumber(_v.getTag()));
}
/**
 * Starts with the view, edit or new title chosen by _co._ingredstatus. With a meal's steps the
 * heading names the meal and the ingredient; otherwise it adds the caption from _setequipmentcapt
 * for the chosen category.
 */
public static String  _setheading() throws Exception{
String _title = "";
_title = mostCurrent._co._viewtitle;
if (mostCurrent._co._ingredstatus==mostCurrent._co._editing) { 
_title = mostCurrent._co._edittitle;
 }else if(mostCurrent._co._ingredstatus==mostCurrent._co._creating) { 
_title = mostCurrent._co._newtitle;
 };
// A meal's own steps are headed with the meal and the ingredient.
if (_stepmealid>0) { 
// For example, the edit title, then the meal's name, a colon, and the name in the name box.
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence(_title+" "+mostCurrent._co._getmealname(mostCurrent.activityBA,BA.NumberToString(_stepmealid),anywheresoftware.b4a.keywords.Common.False)+": "+mostCurrent._txtingredname.getText()));
if (true) return "";
 };
// The caption depends on the category spinner, which is why choosing a category reruns this.
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence(_title+" "+mostCurrent._co._setequipmentcapt(mostCurrent.activityBA,mostCurrent._spncategory,"Ingredient")));
return "";
}
public static String  _showfirstedithint() throws Exception{
// The hints are given the first time steps are edited, and not again.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._firstedithintshown)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._co._firstedithintmsg),BA.ObjectToCharSequence(mostCurrent._co._firstedithinttitle),processBA);
// The flag is set in memory and also saved as a setting, so later runs do not show the hint again.
mostCurrent._starter._firstedithintshown = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,mostCurrent._starter._firstedithintshownkey,mostCurrent._starter._optionon);
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
/**
 * Shows a titled help text with its italic markers styled, sizes the label and scroll content to
 * the text, scrolls to the top, and opens the help with the overlay.
 */
public static String  _showhelp(String _title,String _helptext) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
float _textheight = 0f;
mostCurrent._lblhelphdg.setText(BA.ObjectToCharSequence(_title));
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_helptext));
// co's help strings mark italics with <i>
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC,"<i>");
mostCurrent._lblhelptext.setText(BA.ObjectToCharSequence(_rs.getObject()));
// The height is measured on the raw text, markers included, with the label's settings.
_textheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lblhelptext.getObject(),BA.ObjectToCharSequence(_helptext)));
// The content is at least as tall as the scroll view, so a short text still fills it.
mostCurrent._scvhelptext.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_textheight,mostCurrent._scvhelptext.getHeight())));
mostCurrent._lblhelptext.setHeight((int) (_textheight));
// Each help text opens at the top, not where the last one was scrolled to.
mostCurrent._scvhelptext.ScrollToNow((int) (0));
// The overlay opens with the help, so a tap outside closes it through _pnlcatchclicks_click.
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Puts the selected ingredient's fields into the name, notes, category and cook detail views. With
 * a meal's steps the Time box is replaced by the meal's time, and the read-only cook details label
 * is then set. An ID not in the table leaves the fields as they were.
 */
public static String  _showingredient() throws Exception{
anywheresoftware.b4a.objects.collections.List _allingreds = null;
co._ingredientrectype _irec = null;
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
String _cookdets = "";
int _catidx = 0;
int _i = 0;
// The ingredient is picked out of the whole table by its ID.
_allingreds = mostCurrent._co._readingredientstable(mostCurrent.activityBA,"","");
{
final int step1 = 1;
final int limit1 = (int) (_allingreds.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_irec = (co._ingredientrectype)(_allingreds.Get(_i));
// There is no early exit: every row is checked, and the matching one fills the fields.
if (_irec.IngredID==mostCurrent._co._ingredidselected) { 
mostCurrent._txtingredname.setText(BA.ObjectToCharSequence(_irec.Name));
mostCurrent._txtshortname.setText(BA.ObjectToCharSequence(_irec.ShortName));
mostCurrent._txtsubtitle.setText(BA.ObjectToCharSequence(_irec.SubTitle));
mostCurrent._txtingrednotes.setText(BA.ObjectToCharSequence(_irec.Notes));
// The category map gives the category's position in the list; the spinner has "(Select)" before it,
// so no category (-1) selects it.
_catidx = (int)(BA.ObjectToNumber(mostCurrent._co._ingredcatidmap.GetDefault((Object)(_irec.CategoryID),(Object)(-1))));
// For example, a category at map position 2 selects index 3.
mostCurrent._spncategory.setSelectedIndex((int) (_catidx+1));
// The edit boxes and spinners hold the stored cook details; the empty markers show as blanks.
mostCurrent._txtcookingtime.setText(BA.ObjectToCharSequence((_irec.CookingTime>mostCurrent._co._emptytimeind ? BA.NumberToString(_irec.CookingTime) : "")));
// A temperature at or below _emptytempind shows as blank, just as times do with _emptytimeind.
mostCurrent._txtcookingtemp.setText(BA.ObjectToCharSequence((_irec.CookingTemp>mostCurrent._co._emptytempind ? BA.NumberToString(_irec.CookingTemp) : "")));
// Units and location use the same scheme as the category: an ID missing from its map gives -1,
// which selects index 0.
mostCurrent._spncookerunitsid2.setSelectedIndex((int) (BA.ObjectToNumber(mostCurrent._co._cookunitsidmap.GetDefault((Object)(_irec.CookerUnitsID),(Object)(-1)))+1));
mostCurrent._spncookingloc2.setSelectedIndex((int) (BA.ObjectToNumber(mostCurrent._co._cooklocidmap.GetDefault((Object)(_irec.CookLocationID),(Object)(-1)))+1));
 };
 }
};
// A meal's own cook steps stop at the meal's cooking time for the ingredient, which the Time box then
// holds for co's check of the cook steps.
if (_stepmealid>0) { 
// Scans the whole meal ingredients table for the row with this meal and ingredient.
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
{
final int step2 = 1;
final int limit2 = (int) (_allmealingreds.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_i));
if (_mirec.MealID==_stepmealid && _mirec.IngredID==mostCurrent._co._ingredidselected) { 
mostCurrent._txtcookingtime.setText(BA.ObjectToCharSequence((_mirec.CookingTime>mostCurrent._co._emptytimeind ? BA.NumberToString(_mirec.CookingTime) : "")));};
 }
};
 };
// Opened from a meal, the meal's own cook details for the ingredient are shown; opened from the list
// (meal ID -2), its default ones.
_cookdets = mostCurrent._co._getcookdetsstr(mostCurrent.activityBA,mostCurrent._co._mealidselected,mostCurrent._co._ingredidselected);
// Empty cook details show the word None.
if ((_cookdets).equals("")) { 
_cookdets = "None";};
mostCurrent._lblcookdets.setText(BA.ObjectToCharSequence(_cookdets));
return "";
}
/**
 * Sets the top bar buttons, heading width, enabled fields and row colours for the current status
 * and scope. It then shows either the step sections or the no-steps note, sets the heading and
 * restacks the sections.
 */
public static String  _showmode() throws Exception{
boolean _edit = false;
boolean _editingred = false;
boolean _mayedit = false;
boolean _nonetoshow = false;
int _i = 0;
// Both editing and creating count as edit mode.
_edit = mostCurrent._co._ingredstatus!=mostCurrent._co._viewing;
// With a meal's own steps only the steps are edited: the ingredient's fields and cook details stay
// read-only.
_editingred = _edit && _stepmealid<0;
// As on the main menu, the restricted versions can change nothing and have no time lines.
_mayedit = mostCurrent._co._appflavour!=mostCurrent._co._appfreereadonly && mostCurrent._co._appflavour!=mostCurrent._co._apptrialexpirednowrestricted;
mostCurrent._btnsave.setVisible(_edit);
mostCurrent._btncancel.setVisible(_edit);
mostCurrent._btnback.setVisible(anywheresoftware.b4a.keywords.Common.Not(_edit));
mostCurrent._btnedit.setVisible(anywheresoftware.b4a.keywords.Common.Not(_edit) && _mayedit);
mostCurrent._btntimeline.setVisible(anywheresoftware.b4a.keywords.Common.Not(_edit) && _mayedit);
// A meal's own steps are not the ingredient, which is copied or deleted from the list only.
mostCurrent._btncopy.setVisible(anywheresoftware.b4a.keywords.Common.Not(_edit) && _mayedit && _stepmealid<0);
mostCurrent._btndelete.setVisible(anywheresoftware.b4a.keywords.Common.Not(_edit) && _mayedit && _stepmealid<0);
// The heading fills the gap between the buttons shown: LS_ingredientpage places Edit inside it.
if (_edit) { 
mostCurrent._lblmainhdg.setLeft((int) (mostCurrent._btnsave.getLeft()+mostCurrent._btnsave.getWidth()));
 }else {
mostCurrent._lblmainhdg.setLeft((int) (mostCurrent._btnedit.getLeft()+mostCurrent._btnedit.getWidth()));
 };
// The heading stretches to Cancel. For example, Save at 0 with width 60 and Cancel at 300 give a
// heading at 60, 240 wide.
mostCurrent._lblmainhdg.setWidth((int) (mostCurrent._btncancel.getLeft()-mostCurrent._lblmainhdg.getLeft()));
// Copy and Delete sit between Edit and Time Line, so with them the heading takes the gap before Edit.
if (mostCurrent._btncopy.getVisible()) { 
mostCurrent._lblmainhdg.setLeft((int) (mostCurrent._btnback.getLeft()+mostCurrent._btnback.getWidth()));
mostCurrent._lblmainhdg.setWidth((int) (mostCurrent._btnedit.getLeft()-mostCurrent._lblmainhdg.getLeft()));
 };
// The ingredient's own fields are editable only when editing its defaults, not a meal's steps.
mostCurrent._txtingredname.setEnabled(_editingred);
mostCurrent._txtshortname.setEnabled(_editingred);
mostCurrent._txtsubtitle.setEnabled(_editingred);
mostCurrent._txtingrednotes.setEnabled(_editingred);
mostCurrent._spncategory.setEnabled(_editingred);
// The label and the edit boxes swap: the label shows the stored details unless the ingredient's
// own fields are being edited.
mostCurrent._lblcookdets.setVisible(anywheresoftware.b4a.keywords.Common.Not(_editingred));
mostCurrent._txtcookingtime.setVisible(_editingred);
mostCurrent._txtcookingtemp.setVisible(_editingred);
mostCurrent._spncookerunitsid2.setVisible(_editingred);
mostCurrent._spncookingloc2.setVisible(_editingred);
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._co._maxprepsteps-1);
_i = (int) (0) ;
for (;(step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20) ;_i = ((int)(0 + _i + step20))  ) {
mostCurrent._prepdescs[_i].setEnabled(_edit);
mostCurrent._prepdurns[_i].setEnabled(_edit);
mostCurrent._prepflexis[_i].setEnabled(_edit);
mostCurrent._prepbusys[_i].setEnabled(_edit);
mostCurrent._servedescs[_i].setEnabled(_edit);
mostCurrent._servedurns[_i].setEnabled(_edit);
mostCurrent._serveflexis[_i].setEnabled(_edit);
mostCurrent._servebusys[_i].setEnabled(_edit);
mostCurrent._cooktimes[_i].setEnabled(_edit);
mostCurrent._cookdescs[_i].setEnabled(_edit);
 }
};
// Colours are set for the rows shown only, using the status and _stepsviewn.
mostCurrent._co._setprepservestepscolours(mostCurrent.activityBA,mostCurrent._co._ingredstatus,_stepsviewn,mostCurrent._prepdescs,mostCurrent._preptags,mostCurrent._prepdurns);
mostCurrent._co._setcookstepscolours(mostCurrent.activityBA,mostCurrent._co._ingredstatus,_stepsviewn,mostCurrent._cookdescs,mostCurrent._cooktags,mostCurrent._cooktimes);
mostCurrent._co._setprepservestepscolours(mostCurrent.activityBA,mostCurrent._co._ingredstatus,_stepsviewn,mostCurrent._servedescs,mostCurrent._servetags,mostCurrent._servedurns);
// Viewed with no steps at all, the step sections give way to a note.
_nonetoshow = anywheresoftware.b4a.keywords.Common.Not(_edit) && mostCurrent._co._numstepsforthismealingred(mostCurrent.activityBA,_stepmealid,mostCurrent._co._ingredidselected)==0;
// The note is shown with the <1> and <2> markers taken out.
mostCurrent._lblnosteps.setText(BA.ObjectToCharSequence(mostCurrent._co._nosteps.replace("<1>","").replace("<2>","")));
mostCurrent._lblnosteps.setVisible(_nonetoshow);
mostCurrent._pnlprepsteps.setVisible(anywheresoftware.b4a.keywords.Common.Not(_nonetoshow));
mostCurrent._pnlcooksteps.setVisible(anywheresoftware.b4a.keywords.Common.Not(_nonetoshow));
mostCurrent._pnlservesteps.setVisible(anywheresoftware.b4a.keywords.Common.Not(_nonetoshow));
// The heading is set after the buttons and fields, and the sections are stacked last because the
// visibility set above decides what takes space.
_setheading();
_placesections();
return "";
}
/**
 * Stores the section and row and opens the step menu with the overlay behind it. The menu buttons
 * read them back from _popupsection and _popuprow.
 */
public static String  _showpopup(int _section,int _row) throws Exception{
// The step menu is only for editing.
if (mostCurrent._co._ingredstatus==mostCurrent._co._viewing) { 
if (true) return "";};
_popupsection = _section;
_popuprow = _row;
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpopupmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Splits the details between the tag and the description box. The duration box is blank when the
 * details are empty: details "" with a duration of 0 show nothing, and details present with a
 * duration of 0 show 0.
 */
public static String  _showpsrow(String _dets,int _durn,boolean _flexi,boolean _busy,anywheresoftware.b4a.objects.EditTextWrapper _desc,anywheresoftware.b4a.objects.EditTextWrapper _durnbox,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _flexibox,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _busybox,anywheresoftware.b4a.objects.LabelWrapper _tag) throws Exception{
_splitdets(_dets,_desc,_tag);
_durnbox.setText(BA.ObjectToCharSequence(((_dets).equals("") ? "" : BA.NumberToString(_durn))));
// The checkboxes are set even for empty rows, so an empty row shows whatever the stored flags are.
_flexibox.setChecked(_flexi);
_busybox.setChecked(_busy);
return "";
}
/**
 * Splits on the delimiter, escaped with a backslash so it matches as a plain character in the
 * regex.
 */
public static String  _splitdets(String _dets,anywheresoftware.b4a.objects.EditTextWrapper _desc,anywheresoftware.b4a.objects.LabelWrapper _tag) throws Exception{
String[] _parts = null;
// A step that adds an ingredient is stored as ^<^id^text, as co's checks join the tag label and
// the box: the tag label gets ^<^id^ back and the box the text.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+mostCurrent._co._transferingreddelim,_dets);
// Only four parts with the add marker second count as an added ingredient. Any other text goes
// into the box whole.
if (_parts.length==4 && (_parts[(int) (1)]).equals(mostCurrent._co._addingredind)) { 
_tag.setText(BA.ObjectToCharSequence(mostCurrent._co._transferingreddelim+mostCurrent._co._addingredind+mostCurrent._co._transferingreddelim+_parts[(int) (2)]+mostCurrent._co._transferingreddelim));
_desc.setText(BA.ObjectToCharSequence(_parts[(int) (3)]));
 }else {
// A plain step clears the tag, so the row no longer counts as adding an ingredient.
_tag.setText(BA.ObjectToCharSequence(""));
_desc.setText(BA.ObjectToCharSequence(_dets));
 };
return "";
}
/**
 * Reruns _setheading, because its caption depends on the chosen category.
 */
public static String  _spncategory_itemclick(int _position,Object _value) throws Exception{
_setheading();
return "";
}
/**
 * Maps sections to tag arrays in the same way _descsof maps them to description boxes, with serve
 * for any unmatched value.
 */
public static anywheresoftware.b4a.objects.LabelWrapper[]  _tagsof(int _section) throws Exception{
switch (BA.switchObjectToInt(_section,mostCurrent._co._prepstepind,mostCurrent._co._cookstepind)) {
case 0: {
if (true) return mostCurrent._preptags;
 break; }
case 1: {
if (true) return mostCurrent._cooktags;
 break; }
}
;
return mostCurrent._servetags;
}
/**
 * A long press on a cook description opens the step menu for its row, read from the box's Tag.
 */
public static String  _txtcookstepdesc_longclick() throws Exception{
_showpopup(mostCurrent._co._cookstepind,_senderrow());
return "";
}
/**
 * Each text change in a cook description is checked for a marker character at its row.
 */
public static String  _txtcookstepdesc_textchanged(String _old,String _new) throws Exception{
_checkaddchar(mostCurrent._co._cookstepind,_senderrow(),_old,_new);
return "";
}
/**
 * Same as the cook handlers, for prep rows.
 */
public static String  _txtprepstepdesc_longclick() throws Exception{
_showpopup(mostCurrent._co._prepstepind,_senderrow());
return "";
}
public static String  _txtprepstepdesc_textchanged(String _old,String _new) throws Exception{
_checkaddchar(mostCurrent._co._prepstepind,_senderrow(),_old,_new);
return "";
}
/**
 * Same as the cook handlers, for serve rows.
 */
public static String  _txtservestepdesc_longclick() throws Exception{
_showpopup(mostCurrent._co._servestepind,_senderrow());
return "";
}
public static String  _txtservestepdesc_textchanged(String _old,String _new) throws Exception{
_checkaddchar(mostCurrent._co._servestepind,_senderrow(),_old,_new);
return "";
}
/**
 * Polls until the current instance's layout has a width, then pins that size and runs
 * afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {

public void run() {
// afterFirstLayout stops the create from running twice when this runnable is posted more than
// once.
if (afterFirstLayout)
			return;
		// A pause or a newer instance may have cleared mostCurrent, and then there is nothing to
		// lay out.
		if (mostCurrent == null)
			return;
        
		// A width of 0 means the layout has not been measured yet, so this polls again every 5 ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout to its first measured size so later size changes do not resize it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// Set before the call, so any copy of this runnable that is still posted returns at its
		// first check.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
}
}
/**
 * Raises activity_resume for the instance that posted it, but only if that instance is still
 * current.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	/**
	 * Kept as a weak reference, so a pending message does not keep a closed activity in memory.
	 */
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		ingredientpage mc = mostCurrent;
		// The message is dropped if another instance became current or this one paused before it
		// ran.
		if (mc == null || mc != activity.get())
			return;
		// The activity is marked unpaused before the resume event is raised.
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ingredientpage) Resume **");
		// Rechecked because mostCurrent may change while the resume is being logged.
		if (mc != mostCurrent)
			return;
	    // The activity wrapper is the sender, and there are no arguments.
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Runs activity_keypress for back from a posted message. It applies the same rule as onKeyDown:
 * null or true consumes the key, and false with back finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
	/**
	 * The key code that onKeyDown stored before posting this runnable.
	 */
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * Returns whether the key was consumed. run ignores the result, because onKeyDown has already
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
		// Reached only for a key other than back whose sub returned false.
		return false;
	}
	
}
}
