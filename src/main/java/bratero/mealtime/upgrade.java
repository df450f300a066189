/*
 * Runs the registration and upgrade screen that moves a user from the free version to the Pro
 * version, as an Android activity driven by the B4A runtime. The lifecycle callbacks forward to a
 * process-wide processBA and poll until the first layout pass has finished. Only then do they
 * build a per-instance activityBA and raise "globals", "activity_create" and "activity_resume",
 * which reach the underscore-prefixed static handlers further down. The handlers share static
 * fields and the view wrappers on mostCurrent, switch between a licence-code panel and two
 * register pages, and persist what the user enters through statemanager settings. Each flow that
 * waits on a message box, permission prompt or account picker is a resumable state machine: it
 * suspends at WaitFor and later continues from its saved state.
 */
package bratero.mealtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Instance fields hold per-activity objects, while the statics outlive any single instance, so a
 * recreated screen reuses processBA and other process state. Implementing B4AActivity lets the
 * runtime add menu items to the activity through addMenuItem.
 */
public class upgrade extends Activity implements B4AActivity{
	/**
	 * Instance that every static handler dereferences. It is set in onCreate and onResume and
	 * cleared in onPause unless dontPause is set, so handlers assume a live current instance.
	 */
	public static upgrade mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it so the
	 * poll starts again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed as
	 * FirstTime and limits the SHELL event to one raise.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept by later instances, so every callback
	 * below can use it without a null check.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs; onResume relies on that to skip the resume message while
	 * creation is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Allocated lazily by addMenuItem; while it stays null, onCreateOptionsMenu returns false and
     * no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Being false, onCreate asks for a window with no title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, so at most one copy of the screen stays alive; being weak, it
     * never keeps a destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * mostCurrent set.
     */
    public static boolean dontPause;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so WaitForLayout and afterFirstLayout, which read only the
        // static, act on this new instance.
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the handler subs for this
        // class. Any later creation takes the else branch and instead cleans up an older instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.upgrade");
            processBA.loadHtSubs(this.getClass());
            // Density is applied once per process, before any layout is built, so dip values are
            // scaled for this device.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The check against this avoids finishing the instance that is being created when the
            // old reference still points to it.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (upgrade).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout has raised create and resume, so events that arrive
        // earlier are not handled as if the screen were active.
        processBA.setActivityPaused(true);
        // Hooks see every lifecycle step under a lowercase name; the same call pattern appears in
        // each callback below.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The window feature must be requested before setContentView, which is why this comes
        	// before the layout is attached.
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the previous instance's activity context from the shared state until
        // afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The WaitForLayout runnable goes to the starter helper, and the first poll is posted
        // here, 5 ms later, only when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real size, then runs afterFirstLayout exactly
	 * once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A poll that is still queued after success exits here, so afterFirstLayout cannot run
			// twice.
			if (afterFirstLayout)
				return;
			// mostCurrent is null when the activity paused before layout finished; the poll then
			// stops without rescheduling.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout pass has not happened yet, so the runnable reposts
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, fixing the root size before any
			// views are loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and wrapper, then runs the globals before activity_create. That
	 * order matters, because _globals creates the view wrappers that LoadLayout in
	 * _activity_create fills.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; the stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.upgrade");
        
        // Published only as a weak reference, so shared code can reach this activity's context
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only in shell mode: it raises SHELL on the first creation, then CREATE with both
        // contexts, and rebinds the wrapper. In a normal run none of this happens.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.upgrade", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the activity globals, and both before activity_create
        // reads any field.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (upgrade) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed before it is cleared, so only the first creation in the process
        // reports FirstTime as true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen and finish this one, so the resume path is
		// skipped if this is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (upgrade) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. A
        // failure is only printed and does not stop creation.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
    /**
     * Items appear in the menu in the order they were added.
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
            // The action bar home button is enabled only when a handler for the home click exists;
            // any reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely, and the items below are not
        // added.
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
                        if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
            // The click event name is the item's event name in lowercase plus "_click"; for
            // example, an event name of "Save" raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button arrives here with android.R.id.home and is raised as
    // activity_actionbarhomeclick; other items fall through to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown; a hook may change the menu but cannot stop it from
    // showing.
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
       // The event is raised only when a handler exists, so screens without one avoid the dispatch
       // on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object; _getba turns it into text to find this class by name.
     */
    public static Class<?> getObject() {
		return upgrade.class;
	}
    /**
     * A null value means the check has not been made yet. After the first key press the answer is
     * cached for the life of this instance, so the lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress handler is
        // consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the handler is run later from the
            // handler queue. Every other key is handled synchronously and goes to the default
            // handling when the handler does not consume it.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;	
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Simple class used to wrap key press events.
	 * It is required so we will be able to pass some data to an async method call. 
	 */
	private class HandleKeyDelayed implements java.lang.Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns whether the key was consumed. If the handler returns null or true, the key is
		 * consumed; if it returns false and the key is Back, the activity finishes here; any other
		 * key returns false. For example, Back reaches _activity_keypress, which restarts the main
		 * menu and returns False, and then finish() is called on this instance.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Follows the same pattern as onKeyDown: a hook first, then a cached existence check, then
        // a null or true result consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later calls to getIntent return it rather than the one the
		// activity was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no screen state to pause.
        if (_activity == null)
            return;
		// An older instance being paused after a newer one became current must not raise events or
		// clear the static state.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (upgrade) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (upgrade) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // queued ResumeMessage runnables and static handlers see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it if a new instance is created.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference here stops the next onCreate from trying to finish an activity
		// that is already destroyed.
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
        	// The resume event is posted rather than raised at once, so it runs after onResume has
        	// returned.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only weakly; when it runs, the resume event is raised only if that same
     * activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            upgrade current = mostCurrent;
			// Covers the case where a pause, or another instance, replaced this activity between
			// the post and the run.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (upgrade) Resume **");
            if (current != mostCurrent)
                return;
            // Raised with the activity wrapper as sender and no arguments.
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Every result goes to processBA; this is the object that _startactivityforresult asks to
        // launch the account picker. The hook receives only the request and result codes, not the
        // returned intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, whose handler is _globals; it runs again on every creation
		// of this screen.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per requested permission, with the permission and
        // whether it was granted, where a grant result of 0 is PERMISSION_GRANTED. For example,
        // two permissions with results 0 and -1 raise (first, true) and then (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else 
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _ion = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
/**
 * These three hold the name, email and licence code as currently entered or looked up, and are
 * shared by the handlers and the resumable subs.
 */
public static String _username = "";
public static String _useremail = "";
public static String _userliccode = "";
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.IME _ime0 = null;
public b4a.util.BClipboard _clip = null;
public b4a.example.dateutils _dateutils = null;
public static String _tellusstr = "";
public static String _yourdetshdg = "";
public static String _haveliccodestr = "";
/**
 * True when a name and an email were both found in the settings when the screen was created.
 */
public static boolean _regdetsalreadystored = false;
/**
 * True while page 1 is being used to confirm details from another device; it changes what Next
 * does and which help file is shown.
 */
public static boolean _confirmotherdevdets = false;
public static String _invalidliccodemsg = "";
public static String _invalidliccodehdg = "";
public static String _nowupgradedmsg = "";
public static String _nowupgradedtitle = "";
/**
 * Counts failed licence attempts. _globals resets it to 0, so the count restarts each time this
 * screen is created.
 */
public static int _numregfails = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btncheckaccount = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaccname = null;
/**
 * Touch position recorded on ACTION_DOWN, used as the drag offset while moving the help panel.
 */
public static int _helpdownx = 0;
public static int _helpdowny = 0;
public static int _action_down = 0;
public static int _action_move = 0;
public static int _action_up = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelptext = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Ratio of the help viewport height to the help text height; it is used to size the scroll thumb
 * and to move it.
 */
public static float _scrollratio = 0f;
/**
 * Picks which catch-clicks panel _btndismisshelp_click hides.
 */
public static boolean _closepnlcatchclicks = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngenhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndismisshelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrollthumb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrolltrack = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvhelptext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemailhdg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnamehdg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtusername = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreghdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpage2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncontinue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblliccodehdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlliccode = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdolicno = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdolicyes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtliccode = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprev2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncomposeemail = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkotherdevice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregemailhdg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregnamehdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndone = null;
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
public bratero.mealtime.ovenunits _ovenunits = null;

/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection. Any
 * failure is rethrown unchecked, which aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

/**
 * Loads the layout into the wrappers made by _globals, prefills the name and email from the
 * settings, and builds the help overlay with its custom scrollbar. It ends by focusing the name
 * box.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
float _fontscale = 0f;
mostCurrent._activity.LoadLayout("Upgrade",mostCurrent.activityBA);
_tellusstr = "Please register by telling us your name and email address:";
_yourdetshdg = "Your registration details are:";
_haveliccodestr = "Do you have a licence code for the Pro version?";
// The screen opens on the licence-code question; _btnprev2_click shows the same heading when the
// user steps back to it.
mostCurrent._lblreghdg.setText(BA.ObjectToCharSequence(_haveliccodestr));
_username = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._regnamekey);
mostCurrent._txtusername.setText(BA.ObjectToCharSequence(_username));
_useremail = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._regemailkey);
mostCurrent._lblaccname.setText(BA.ObjectToCharSequence(_useremail));
// If either value is empty, the details count as not stored and the other-device box starts
// checked. For example, a stored name with an empty email gives false and a checked box.
if ((_username.equals("") || _useremail.equals(""))) { 
_regdetsalreadystored = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._chkotherdevice.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_regdetsalreadystored = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._chkotherdevice.setChecked(anywheresoftware.b4a.keywords.Common.False);
// Changes the later page 1 heading when details already exist, because _btnprev_click and the
// no-licence branch of btnContinue show this string.
_tellusstr = "These are the details you've already entered:";
 };
mostCurrent._ime0.Initialize("IME");
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblhelptext.Initialize(mostCurrent.activityBA,"");
// The help label is placed at 0,0 in the scroll view's inner panel with full-screen width and
// height. Its width and height are corrected later, here and in _finishhelpdisplay.
mostCurrent._scvhelptext.getPanel().AddView((android.view.View)(mostCurrent._lblhelptext.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblhelptext.setColor(mostCurrent._co._helplblcolour);
mostCurrent._lblhelptext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// switchObjectToInt gives the index of the matching screen size: 5-inch gives 0 and text size 14,
// 7-inch gives 1 and 16, and 10-inch gives 2 and 18. If none matches, the size from the layout is
// kept.
switch (BA.switchObjectToInt(mostCurrent._starter._screensize,mostCurrent._starter._screen5inch,mostCurrent._starter._screen7inch,mostCurrent._starter._screen10inch)) {
case 0:
mostCurrent._lblhelptext.setTextSize((float) (14));
 break;
case 1:
mostCurrent._lblhelptext.setTextSize((float) (16));
 break;
case 2:
mostCurrent._lblhelptext.setTextSize((float) (18));
 break;
}
;
// Narrows the label by the scrollbar width, leaving room at its right for the custom track.
mostCurrent._lblhelptext.setWidth(mostCurrent._scvhelptext.getWidth()-mostCurrent._co._scrollbarwidth);
// Puts the track just right of the label. For example, a scroll view left of 20, a label left of 0
// and a label width of 300 put the track at 320.
mostCurrent._pnlscrolltrack.setLeft((int) (mostCurrent._scvhelptext.getLeft()+mostCurrent._lblhelptext.getLeft()+mostCurrent._lblhelptext.getWidth()));
mostCurrent._pnlscrolltrack.setTop((int) (mostCurrent._scvhelptext.getTop()+mostCurrent._lblhelptext.getTop()));
mostCurrent._pnlscrolltrack.setWidth(mostCurrent._co._scrollbarwidth);
mostCurrent._pnlscrolltrack.setColor(mostCurrent._co._helplblcolour);
// The thumb starts at 0,0 with the track's width; _finishhelpdisplay sets its height and
// visibility, and _scvhelptext_scrollchanged moves its top.
mostCurrent._pnlscrollthumb.setLeft((int) (0));
mostCurrent._pnlscrollthumb.setTop((int) (0));
mostCurrent._pnlscrollthumb.setWidth(mostCurrent._pnlscrolltrack.getWidth());
mostCurrent._pnlscrollthumb.setColor(mostCurrent._co._helpscrollbarcolour);
// MotionEvent action codes used by pnlHelpHdg_Touch
_action_down = 0;
_action_move = 2;
_action_up = 1;
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = mostCurrent._pnlhelphdg.getObject();
// Sends touches on the help heading panel to pnlHelpHdg_Touch, which drags the help panel.
_r.SetOnTouchListener(processBA,"pnlHelpHdg_Touch");
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
_fontscale = _accessibility.GetUserFontScale();
// Divides the button's text size by the user's font scale. For example, a size of 18 with a scale
// of 1.5 becomes 12.
mostCurrent._btngenhelp.setTextSize((float) (mostCurrent._btngenhelp.getTextSize()/(double)_fontscale));
mostCurrent._txtusername.RequestFocus();
// Puts the cursor after any prefilled name.
mostCurrent._txtusername.setSelectionStart(mostCurrent._txtusername.getText().length());
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
_restartmainmenu();
}
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Left empty: the permission result reaches the resumable sub in _askandgetaccountinfo through its
 * WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _askandgetaccountinfo() throws Exception{
// Starts the state machine. It runs until the first WaitFor and then returns, so the caller
// carries on before the permission result arrives.
ResumableSub_askAndGetAccountInfo rsub = new ResumableSub_askAndGetAccountInfo(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_askAndGetAccountInfo extends BA.ResumableSub {
/**
 * parent is always null here, but every parent.* member used is static, so Java reads it from the
 * class and no null dereference happens.
 */
public ResumableSub_askAndGetAccountInfo(upgrade parent) {
this.parent = parent;
}
upgrade parent;
String _permission = "";
boolean _result = false;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The result arrives as activity_permissionresult with the permission name and a granted flag.
parent.mostCurrent._rp.CheckAndRequest(processBA,"android.permission.GET_ACCOUNTS");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 1:
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
// Takes the first Google account name that _getaccountsforolderdevices returns and shows it as the
// email.
parent._useremail = BA.ObjectToString(_getaccountsforolderdevices().Get((int) (0)));
parent.mostCurrent._lblaccname.setText(BA.ObjectToCharSequence(parent._useremail));
break;

case 5:
this.state = 6;
// When permission is refused, a message is shown and the sub ends once it is dismissed, leaving
// the email label empty.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry, can't continue without your account details"),BA.ObjectToCharSequence("Account Details Needed"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 6;
_res = (Integer) result[0];
break;

case 6:
this.state = -1;
break;
}
}
}
}
public static String  _btnback_click() throws Exception{
mostCurrent._ime0.HideKeyboard(mostCurrent.activityBA);
// Finishes the screen and then opens the main menu, which also calls Finish on this activity.
mostCurrent._activity.Finish();
_restartmainmenu();
return "";
}
public static String  _btncheckaccount_click() throws Exception{
mostCurrent._ime0.HideKeyboard(mostCurrent.activityBA);
// The email label is cleared before the lookup, so if no email is obtained, the empty label makes
// btnNext ask the user to tap Get.
mostCurrent._lblaccname.setText(BA.ObjectToCharSequence(""));
_getaccountemail();
return "";
}
public static String  _btncomposeemail_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _mbody = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The body includes starter._regname and starter._regemail, which btnNext sets when page 1 is
// completed.
_mbody = "Please send instructions on how I can pay for the Pro version of the Meal Time app."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"I understand that the cost is \u00a35 (5 GBP), and that payment will be requested through PayPal."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"My details are:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Name: "+mostCurrent._starter._regname+anywheresoftware.b4a.keywords.Common.CRLF;
_mbody = _mbody+"Email Address: "+mostCurrent._starter._regemail+anywheresoftware.b4a.keywords.Common.CRLF;
// A SENDTO intent with a mailto: URI lets an email app handle it, with the recipient, subject and
// body passed as extras.
_i.Initialize("android.intent.action.SENDTO","mailto:");
_i.PutExtra("android.intent.extra.EMAIL",(Object)(new String[]{"orders@shop.example"}));
_i.PutExtra("android.intent.extra.SUBJECT","Registering the Meal Time App");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_mbody));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static void  _btncontinue_click() throws Exception{
// Runs until its first message box, if any, and returns; the rest of the flow continues from
// resume.
ResumableSub_btnContinue_Click rsub = new ResumableSub_btnContinue_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnContinue_Click extends BA.ResumableSub {
public ResumableSub_btnContinue_Click(upgrade parent) {
this.parent = parent;
}
upgrade parent;
int _rtnval = 0;
int _regdets = 0;
String _regdetsstr = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Resets the confirm mode on each press, so only the other-device path sets it again.
_rtnval = 0;
_confirmotherdevdets = anywheresoftware.b4a.keywords.Common.False;
break;

case 1:
// With neither radio button checked, the state goes straight to 29 and the press does nothing.
this.state = 29;
if (parent.mostCurrent._rdolicno.getChecked()) { 
this.state = 3;
}else if(parent.mostCurrent._rdolicyes.getChecked()) { 
this.state = 5;
}break;

case 3:
this.state = 29;
parent.mostCurrent._pnlliccode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblreghdg.setText(BA.ObjectToCharSequence(_tellusstr));
// For the no-licence path, Next gets the Prev button's width, sits at the check-account button's
// left and reads "Next >".
parent.mostCurrent._btnnext.setWidth(parent.mostCurrent._btnprev.getWidth());
parent.mostCurrent._btnnext.setLeft(parent.mostCurrent._btncheckaccount.getLeft());
parent.mostCurrent._btnnext.setText(BA.ObjectToCharSequence("Next >"));
parent.mostCurrent._pnlpage1.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
parent._userliccode = parent.mostCurrent._txtliccode.getText().trim();
break;

case 6:
this.state = 9;
// The exact trimmed text "nocode" takes a special path that creates a number for the user to quote
// instead of validating a code.
if ((parent._userliccode.equals("nocode"))) { 
this.state = 8;
}break;

case 8:
this.state = 9;
// Rnd(100000, 1000000) gives a six-digit number from 100000 to 999999. It is saved as both the
// name and email setting and shown in two groups of three; for example, 482913 appears as "482
// 913".
_regdets = anywheresoftware.b4a.keywords.Common.Rnd((int) (100000),(int) (1000000));
_regdetsstr = BA.NumberToString(_regdets);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regnamekey,_regdetsstr);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regemailkey,_regdetsstr);
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please contact the author for a special licence code. Quote the following number: "+_regdetsstr.substring((int) (0),(int) (3))+" "+_regdetsstr.substring((int) (3))),BA.ObjectToCharSequence("Special Code"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_res = (Integer) result[0];
// Returns after the restart with no further wait, so the sub ends here.
_restartmainmenu();
return;

case 9:
this.state = 28;
// An unchecked other-device box means the details stored on this device are used; a checked box
// leads to the confirm path from state 23.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._chkotherdevice.getChecked())) { 
this.state = 11;
}else {
this.state = 23;
}break;

case 11:
this.state = 12;
break;

case 12:
this.state = 15;
if (anywheresoftware.b4a.keywords.Common.Not(_regdetsalreadystored)) { 
this.state = 14;
}break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You don't have any registration details on this device."),BA.ObjectToCharSequence("No Registration Details"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 15;
_res = (Integer) result[0];
// Returning without a new WaitFor ends the sub, so state 15 is never reached and no validation
// happens without stored details.
return;

case 15:
this.state = 16;
// A return of 0 leads to _upgradedok; any other value counts as a failure through _updateregfails.
_rtnval = parent.mostCurrent._co._validateliccode(parent.mostCurrent.activityBA,parent._userliccode,parent._username,parent._useremail);
break;

case 16:
this.state = 21;
if (_rtnval==0) { 
this.state = 18;
}else {
this.state = 20;
}break;

case 18:
this.state = 21;
_upgradedok(parent._userliccode,parent._username,parent._useremail);
break;

case 20:
this.state = 21;
_updateregfails();
return;

case 21:
this.state = 28;
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 27;
// On the other-device path, only a code exactly six characters long moves on to the confirm page;
// any other length counts as a failure.
if (parent._userliccode.length()!=6) { 
this.state = 26;
}break;

case 26:
this.state = 27;
_updateregfails();
return;

case 27:
this.state = 28;
_confirmotherdevdets = anywheresoftware.b4a.keywords.Common.True;
// Empties the name and email so the user must enter the other device's details, which btnNext then
// checks together with the code.
parent.mostCurrent._txtusername.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._lblaccname.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._pnlliccode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblreghdg.setText(BA.ObjectToCharSequence("Please confirm the registration details from the other device."));
// Widens Next by 15% and right-aligns it 10 dip from the page edge. For example, a width of 200
// becomes 230 on a 600-wide page, giving left = 600 - 230 - 10dip; a later pass through this case
// widens it again from its current width.
parent.mostCurrent._btnnext.setWidth((int) (parent.mostCurrent._btnnext.getWidth()*1.15));
parent.mostCurrent._btnnext.setLeft((int) (parent.mostCurrent._pnlpage1.getWidth()-parent.mostCurrent._btnnext.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
parent.mostCurrent._btnnext.setText(BA.ObjectToCharSequence("Confirm"));
parent.mostCurrent._pnlpage1.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 28:
this.state = 29;
break;

case 29:
this.state = -1;
break;
}
}
}
}
public static String  _btndismisshelp_click() throws Exception{
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _btngenhelp_click sets the flag to true, so after general help the first catch panel is the one
// hidden.
if (_closepnlcatchclicks) { 
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnlcatchclicks2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btndone_click() throws Exception{
// Done behaves exactly like Back.
_btnback_click();
return "";
}
public static String  _btngenhelp_click() throws Exception{
String _helpfile = "";
String _txt = "";
mostCurrent._ime0.HideKeyboard(mostCurrent.activityBA);
// The help file is chosen by the first visible panel, checked in order: licence panel, page 1
// (with a different file in confirm mode), then page 2. When none is visible, no help is shown.
if (mostCurrent._pnlliccode.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_helpfile = "h_upgrade_lic.txt";
 }else if(mostCurrent._pnlpage1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (_confirmotherdevdets) { 
_helpfile = "h_upgrade_p1c.txt";
 }else {
_helpfile = "h_upgrade_p1.txt";
 };
 }else if(mostCurrent._pnlpage2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_helpfile = "h_upgrade_p2.txt";
 }else {
return "";
 };
_txt = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_helpfile);
// The help advice is put in front of the text until starter._helpadvicegiven is set;
// _finishhelpdisplay passes the save of that state on to co.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._helpadvicegiven)) { 
_txt = mostCurrent._co._helpadvice+_txt;
 };
_closepnlcatchclicks = anywheresoftware.b4a.keywords.Common.True;
_finishhelpdisplay("Upgrade to Pro",_txt);
return "";
}
public static void  _btnnext_click() throws Exception{
// Runs until its first message box, if any; validation or saving happens in resume.
ResumableSub_btnNext_Click rsub = new ResumableSub_btnNext_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnNext_Click extends BA.ResumableSub {
public ResumableSub_btnNext_Click(upgrade parent) {
this.parent = parent;
}
upgrade parent;
int _minlen = 0;
int _rtnval = 0;
int _res = 0;
String _inputname = "";
String _inputemail = "";
String _inputliccode = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Six is the minimum name length. It is measured before trimming, so leading or trailing spaces
// count; for example, "Ann" is rejected and "Ann Li" passes.
_minlen = (int) (6);
_rtnval = 0;
break;

case 1:
this.state = 4;
if (parent.mostCurrent._txtusername.getText().length()<_minlen) { 
this.state = 3;
}break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter your name, which should be at least "+BA.NumberToString(_minlen)+" characters long."),BA.ObjectToCharSequence("Invalid Name"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 4;
_res = (Integer) result[0];
// Returning after the message ends the sub, so the user must correct the name and press Next
// again.
return;

case 4:
this.state = 7;
// An empty email label means no account was obtained through Get; the message asks for it and the
// sub ends.
if (parent.mostCurrent._lblaccname.getText().length()==0) { 
this.state = 6;
}break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please tap 'Get' and select your email address."),BA.ObjectToCharSequence("Email Address Missing"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 7;
_res = (Integer) result[0];
return;

case 7:
this.state = 8;
_inputname = parent.mostCurrent._txtusername.getText().trim();
_inputemail = parent.mostCurrent._lblaccname.getText().trim();
_inputliccode = parent.mostCurrent._txtliccode.getText().trim();
break;

case 8:
this.state = 19;
// In confirm mode, the code typed on the licence panel is checked with the name and email just
// entered. Otherwise the entries are saved and page 2 is shown.
if (_confirmotherdevdets) { 
this.state = 10;
}else {
this.state = 18;
}break;

case 10:
this.state = 11;
_rtnval = parent.mostCurrent._co._validateliccode(parent.mostCurrent.activityBA,_inputliccode,_inputname,_inputemail);
break;

case 11:
this.state = 16;
if (_rtnval==0) { 
this.state = 13;
}else {
this.state = 15;
}break;

case 13:
this.state = 16;
_upgradedok(_inputliccode,_inputname,_inputemail);
break;

case 15:
this.state = 16;
_updateregfails();
return;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
// Saves to the settings and also copies into starter, where _btncomposeemail_click reads the name
// and email for the request body.
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regnamekey,_inputname);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regemailkey,_inputemail);
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
parent.mostCurrent._starter._regname = _inputname;
parent.mostCurrent._starter._regemail = _inputemail;
parent.mostCurrent._pnlpage1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlpage2.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblreghdg.setText(BA.ObjectToCharSequence(parent._yourdetshdg));
parent.mostCurrent._lblregname.setText(BA.ObjectToCharSequence(_inputname));
parent.mostCurrent._lblregemail.setText(BA.ObjectToCharSequence(_inputemail));
break;

case 19:
this.state = -1;
break;
}
}
}
}
/**
 * Goes back from page 2 to page 1 and restores the page 1 heading.
 */
public static String  _btnprev_click() throws Exception{
mostCurrent._pnlpage2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlpage1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblreghdg.setText(BA.ObjectToCharSequence(_tellusstr));
return "";
}
/**
 * Goes back from page 1 to the licence-code question.
 */
public static String  _btnprev2_click() throws Exception{
mostCurrent._pnlpage1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblreghdg.setText(BA.ObjectToCharSequence(_haveliccodestr));
mostCurrent._pnlliccode.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the help overlay with its heading and text, turning the <u>, <b> and <i> marked parts into
 * underlined, bold and italic spans. It sizes the label and the custom scrollbar to the text.
 */
public static String  _finishhelpdisplay(String _heading,String _txt) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _richtxt = null;
float _tgtheight = 0f;
mostCurrent._lblhelphdg.setText(BA.ObjectToCharSequence(_heading));
mostCurrent._co._savehelpadvicegiven(mostCurrent.activityBA);
_richtxt = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_richtxt.Initialize(BA.ObjectToCharSequence(_txt));
_richtxt.Underscore2("<u>");
_richtxt.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"<b>");
_richtxt.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC,"<i>");
mostCurrent._lblhelptext.setText(BA.ObjectToCharSequence(_richtxt.getObject()));
// The height is measured on the text passed in, with its markers, using the label's current width
// and font.
_tgtheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblhelptext.getObject()),BA.ObjectToCharSequence(_txt)));
// The inner panel is at least as tall as the viewport, so short text still fills the scroll view.
mostCurrent._scvhelptext.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_tgtheight,mostCurrent._scvhelptext.getHeight())));
mostCurrent._lblhelptext.setHeight((int) (_tgtheight));
mostCurrent._co._hidescrollbar(mostCurrent.activityBA,mostCurrent._scvhelptext);
mostCurrent._pnlscrolltrack.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._scvhelptext.getHeight(),mostCurrent._lblhelptext.getHeight())));
if (mostCurrent._lblhelptext.getHeight()>mostCurrent._scvhelptext.getHeight()) { 
// The thumb is the track scaled by the visible fraction. For example, a viewport of 400 and text
// of 1000 give a ratio of 0.4 and a thumb of 160; at the maximum scroll of 600,
// _scvhelptext_scrollchanged sets the top to 240, so the thumb ends at 400.
_scrollratio = (float) (mostCurrent._scvhelptext.getHeight()/(double)mostCurrent._lblhelptext.getHeight());
mostCurrent._pnlscrollthumb.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlscrollthumb.setHeight((int) (_scrollratio*mostCurrent._scvhelptext.getHeight()));
 }else {
mostCurrent._pnlscrollthumb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Each new help text starts at the top, which also puts the thumb back at the top.
mostCurrent._scvhelptext.ScrollToNow((int) (0));
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _getaccountemail() throws Exception{
// Below SDK 23 the accounts are read directly. From 23 to 25 a warning comes first and then the
// GET_ACCOUNTS permission is requested. From 26 on the user picks an account in the system
// chooser; for example, SDK 24 takes the permission path.
if (mostCurrent._ph.getSdkVersion()<23) { 
_useremail = BA.ObjectToString(_getaccountsforolderdevices().Get((int) (0)));
mostCurrent._lblaccname.setText(BA.ObjectToCharSequence(_useremail));
 }else {
if (mostCurrent._ph.getSdkVersion()<26) { 
_warnaboutgetaccountpermission();
 }else {
_warnaboutpickingaccount();
 };
 };
return "";
}
/**
 * Returns the names of all Google-type accounts through AccountManager, called by reflection. On
 * SDK 26 or later the list is returned empty without any lookup.
 */
public static anywheresoftware.b4a.objects.collections.List  _getaccountsforolderdevices() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object[] _accounts = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _accountslist = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_accountslist = new anywheresoftware.b4a.objects.collections.List();
_accountslist.Initialize();
if (mostCurrent._ph.getSdkVersion()<26) { 
_r.Target = _r.RunStaticMethod("android.accounts.AccountManager","get",new Object[]{(Object)(_r.GetContext(processBA))},new String[]{"android.content.Context"});
_accounts = (Object[])(_r.RunMethod2("getAccountsByType","com.google","java.lang.String"));
{
final int step13 = 1;
// The loop bound is inclusive, so an empty account array gives a limit of -1 and no iterations.
final int limit13 = (int) (_accounts.length-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_r.Target = _accounts[_i];
_accountslist.Add(_r.GetField("name"));
 }
};
 };
return _accountslist;
}
/**
 * Reads the static processBA field of this class by name through JavaObject and returns it, so
 * _startactivityforresult can call methods on it.
 */
public static Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// getObject() turns into text as "class bratero.mealtime.upgrade", and dropping the first 6
// characters ("class ") leaves the class name that InitializeStatic needs.
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring((int) (6)));
return _jo.GetField("processBA");
}
/**
 * Runs on every creation of the screen: it resets the shared statics and creates fresh, unbound
 * view wrappers for LoadLayout to fill. The message strings are set here, while the prompt strings
 * are set in _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._ion = new Object();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
_username = "";
_useremail = "";
_userliccode = "";
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._ime0 = new anywheresoftware.b4a.objects.IME();
mostCurrent._clip = new b4a.util.BClipboard();
_tellusstr = "";
_yourdetshdg = "";
_haveliccodestr = "";
_regdetsalreadystored = false;
_confirmotherdevdets = false;
_invalidliccodemsg = "This is not a valid licence code.";
_invalidliccodehdg = "Licence Code Error";
_nowupgradedmsg = "Thank you. The app has now been upgraded to the Pro version.";
_nowupgradedtitle = "Upgrade to Pro Complete";
// Resetting here means the failure count covers only the current screen instance.
_numregfails = (int) (0);
mostCurrent._btncheckaccount = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblaccname = new anywheresoftware.b4a.objects.LabelWrapper();
_helpdownx = 0;
_helpdowny = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
mostCurrent._lblhelptext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_scrollratio = 0f;
_closepnlcatchclicks = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngenhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndismisshelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblhelphdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcatchclicks = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcatchclicks2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhelphdg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrollthumb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrolltrack = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvhelptext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblemailhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnamehdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtusername = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblreghdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlpage1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpage2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnprev = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncontinue = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblliccodehdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlliccode = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rdolicno = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdolicyes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._txtliccode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnprev2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncomposeemail = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkotherdevice = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblregemail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblregemailhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblregname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblregnamehdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndone = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Left empty: the picker result reaches the resumable sub in _pickaccounttogetemail through its
 * WaitFor on ion_event.
 */
public static void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
public static void  _msgbox_result(int _res) throws Exception{
}
public static void  _pickaccounttogetemail() throws Exception{
// Opens the system account chooser, limited to Google accounts, and puts the chosen account name
// in the email label when the user confirms.
ResumableSub_pickAccountToGetEmail rsub = new ResumableSub_pickAccountToGetEmail(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_pickAccountToGetEmail extends BA.ResumableSub {
public ResumableSub_pickAccountToGetEmail(upgrade parent) {
this.parent = parent;
}
upgrade parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.accounts.AccountManager");
// newChooseAccountIntent is called statically with "com.google" as the only allowed type and every
// other argument null. The intent is launched through _startactivityforresult, which routes the
// result back as an ion event.
_startactivityforresult((anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_jo.RunMethod("newChooseAccountIntent",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(new String[]{"com.google"}),(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null)})))));
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The event brings the method name and its arguments: the first argument is the result code and
// the second is the returned intent.
_methodname = (String) result[0];
_args = (Object[]) result[1];
break;

case 1:
this.state = 6;
// -1 is Activity.RESULT_OK. Any other code, including a cancelled chooser, clears the email and
// shows an error.
if ((-1.0==BA.ObjectToNumber(_args[(int) (0)]))) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
// The chooser returns the chosen account name in the authAccount extra.
parent._useremail = BA.ObjectToString(_i.GetExtra("authAccount"));
parent.mostCurrent._lblaccname.setText(BA.ObjectToCharSequence(parent._useremail));
break;

case 5:
this.state = 6;
parent._useremail = "";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry, could not get your account details"),BA.ObjectToCharSequence("Account Details Error"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 6;
_res = (Integer) result[0];
break;

case 6:
this.state = -1;
break;
}
}
}
}
public static String  _pnlcatchclicks_click() throws Exception{
return "";
}
public static String  _pnlcatchclicks_longclick() throws Exception{
return "";
}
/**
 * Drags the help panel by its heading. ACTION_DOWN records the touch point, and each later event
 * moves the panel by the offset from it, clamped to the screen. For example, with the panel left
 * at 50 and a down at x=30, a move to x=70 sets left to 90. Returning true consumes every touch on
 * the heading.
 */
public static boolean  _pnlhelphdg_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
float _towardsxidealpos = 0f;
float _towardsyidealpos = 0f;
if (_action==_action_down) { 
_helpdownx = (int) (_x);
_helpdowny = (int) (_y);
 }else {
_towardsxidealpos = (float) (mostCurrent._pnlhelp.getLeft()+_x-_helpdownx);
if (_towardsxidealpos<0) { 
_towardsxidealpos = (float) (0);
 };
// Keeps the panel's right edge on screen by capping left at the screen width minus the panel
// width.
if (_towardsxidealpos+mostCurrent._pnlhelp.getWidth()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
_towardsxidealpos = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlhelp.getWidth());
 };
_towardsyidealpos = (float) (mostCurrent._pnlhelp.getTop()+_y-_helpdowny);
if (_towardsyidealpos<0) { 
_towardsyidealpos = (float) (0);
 };
// Limits the top to the screen height minus the scroll view's top offset, and never lets it go
// above 0.
if (_towardsyidealpos+mostCurrent._scvhelptext.getTop()>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_towardsyidealpos = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._scvhelptext.getTop());
 };
mostCurrent._pnlhelp.setTop((int) (_towardsyidealpos));
mostCurrent._pnlhelp.setLeft((int) (_towardsxidealpos));
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _rdolicno_checkedchange(boolean _checked) throws Exception{
// Only the newly checked state acts; the uncheck event of the other radio button changes nothing.
if (_checked) { 
mostCurrent._lblliccodehdg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtliccode.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkotherdevice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _rdolicyes_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
// Shows the code entry and the other-device box, then focuses the code box with the cursor at its
// end.
mostCurrent._lblliccodehdg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtliccode.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkotherdevice.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtliccode.RequestFocus();
mostCurrent._txtliccode.setSelectionStart(mostCurrent._txtliccode.getText().length());
 };
return "";
}
/**
 * Sets a flag on co, opens the main menu with a fade animation and finishes this screen. Every
 * exit path that leaves the screen ends here.
 */
public static String  _restartmainmenu() throws Exception{
mostCurrent._co._returningfrompossflavourchange = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mainmenu.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
mostCurrent._activity.Finish();
return "";
}
public static String  _scvhelptext_scrollchanged(int _yposition) throws Exception{
// Moves the thumb in proportion to the scroll offset. For example, a ratio of 0.4 at an offset of
// 250 puts the thumb top at 100.
mostCurrent._pnlscrollthumb.setTop((int) (_scrollratio*_yposition));
return "";
}
public static void  _showmsgbox(String _msg,String _title) throws Exception{
// Shows a message box and ends once it is dismissed; the caller does not wait for it.
ResumableSub_showMsgBox rsub = new ResumableSub_showMsgBox(null,_msg,_title);
rsub.resume(processBA, null);
}
public static class ResumableSub_showMsgBox extends BA.ResumableSub {
public ResumableSub_showMsgBox(upgrade parent,String _msg,String _title) {
this.parent = parent;
this._msg = _msg;
this._title = _title;
}
upgrade parent;
String _msg;
String _title;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_title),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
break;
}
}
}
}
/**
 * Wraps processBA, creates an IOnActivityResult proxy that raises "ion" events, keeps it in _ion,
 * and asks processBA to start the intent for a result. The result comes back through
 * onActivityResult as ion_event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _getba()));
mostCurrent._ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{(Object)(mostCurrent._ion),(Object)(_i.getObject())});
return "";
}
public static void  _updateregfails() throws Exception{
// Callers return right after this call. The message and any lockout finish in resume after the
// first WaitFor.
ResumableSub_updateRegFails rsub = new ResumableSub_updateRegFails(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_updateRegFails extends BA.ResumableSub {
public ResumableSub_updateRegFails(upgrade parent) {
this.parent = parent;
}
upgrade parent;
String _extramsgbit = "";
int _res = 0;
long _tryagainticks = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_extramsgbit = ""+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"As you have entered incorrect licence details more than 3 times, you will now have to wait 3 hours before you can try again.";
// Counts this failure. The first three failures show only the plain message, and the fourth and
// later add the lockout text.
_numregfails = (int) (_numregfails+1);
break;

case 1:
this.state = 6;
if (_numregfails>3) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_invalidliccodemsg+_extramsgbit),BA.ObjectToCharSequence(_invalidliccodehdg),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 6;
_res = (Integer) result[0];
// 3*3600*1000 is 10,800,000 ms, or three hours; for example, a current time of 1,000,000 stores
// 10,801,000 as the time when another try is allowed.
_tryagainticks = (long) (anywheresoftware.b4a.keywords.DateTime.getNow()+(3*3600*1000));
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regfailtimekey,BA.NumberToString(_tryagainticks));
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
// After a lockout the screen is left, and the user returns to the main menu.
_restartmainmenu();
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_invalidliccodemsg),BA.ObjectToCharSequence(_invalidliccodehdg),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 6;
_res = (Integer) result[0];
break;

case 6:
this.state = -1;
break;
}
}
}
}
public static void  _upgradedok(String _aliccode,String _aname,String _aemail) throws Exception{
// Shows the success message; the Pro flavour and the registration settings are written only after
// the user dismisses it.
ResumableSub_upgradedOK rsub = new ResumableSub_upgradedOK(null,_aliccode,_aname,_aemail);
rsub.resume(processBA, null);
}
public static class ResumableSub_upgradedOK extends BA.ResumableSub {
public ResumableSub_upgradedOK(upgrade parent,String _aliccode,String _aname,String _aemail) {
this.parent = parent;
this._aliccode = _aliccode;
this._aname = _aname;
this._aemail = _aemail;
}
upgrade parent;
String _aliccode;
String _aname;
String _aemail;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_nowupgradedmsg),BA.ObjectToCharSequence(_nowupgradedtitle),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_res = (Integer) result[0];
// Marks the app as Pro, hides the upgrade option and turns the intro animation setting off.
parent.mostCurrent._co._appflavour = parent.mostCurrent._co._apppro;
parent.mostCurrent._co._showupgradeopt = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._introanimkey,parent.mostCurrent._starter._optionoff);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regnamekey,_aname);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regemailkey,_aemail);
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regliccodekey,_aliccode);
// Saving "0" as the failure time removes any stored lockout time now that the upgrade has
// succeeded.
parent.mostCurrent._statemanager._setsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._regfailtimekey,"0");
parent.mostCurrent._statemanager._savesettings(parent.mostCurrent.activityBA);
_restartmainmenu();
break;

case 1:
this.state = -1;
break;
}
}
}
}
public static void  _warnaboutgetaccountpermission() throws Exception{
// Shows a message explaining the permission, then requests it through _askandgetaccountinfo once
// the message is dismissed.
ResumableSub_warnAboutGetAccountPermission rsub = new ResumableSub_warnAboutGetAccountPermission(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_warnAboutGetAccountPermission extends BA.ResumableSub {
public ResumableSub_warnAboutGetAccountPermission(upgrade parent) {
this.parent = parent;
}
upgrade parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("This app needs your permission to get your email account details."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"If this has not happened before, it will be requested next."),BA.ObjectToCharSequence("Permission Needed"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_res = (Integer) result[0];
_askandgetaccountinfo();
break;

case 1:
this.state = -1;
break;
}
}
}
}
public static void  _warnaboutpickingaccount() throws Exception{
// Shows a message telling the user to pick an account, then opens the chooser through
// _pickaccounttogetemail once the message is dismissed.
ResumableSub_warnAboutPickingAccount rsub = new ResumableSub_warnAboutPickingAccount(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_warnAboutPickingAccount extends BA.ResumableSub {
public ResumableSub_warnAboutPickingAccount(upgrade parent) {
this.parent = parent;
}
upgrade parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("In the next window, please choose your current email account."),BA.ObjectToCharSequence("Choose Email Account"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_res = (Integer) result[0];
_pickaccounttogetemail();
break;

case 1:
this.state = -1;
break;
}
}
}
}
}
