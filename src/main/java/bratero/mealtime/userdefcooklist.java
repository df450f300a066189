/*
 * Lets the user edit one of five user-defined lists, shown as up to 20 editable rows: cooking
 * appliances, temperature units/settings, ingredient categories, meal categories, or text excerpts
 * with shortcuts. The value in co._userdefitem picks which list. The lifecycle methods create a BA
 * context, wait for the first layout, then raise globals, activity_create and activity_resume.
 * Those build the rows, lock the first _mineditableidx fixed rows, tag each row with a record id
 * and fill the text from co's working lists. While editing, text changes and delete buttons only
 * change row state. co's lists change only when Save passes validation and a rewrite method
 * rebuilds the working list and its id-to-position map, after which the screen closes; Cancel
 * closes without writing anything.
 */
package bratero.mealtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts this screen and forwards platform lifecycle, menu, key and permission
 * callbacks through processBA as named events to the static underscore methods below. Because
 * static state is shared between instances, those methods act on whatever instance mostCurrent
 * holds.
 */
public class userdefcooklist extends Activity implements B4AActivity{
	/**
	 * The live instance. Set in onCreate and onResume, cleared in onPause unless dontPause is set,
	 * and read by the static event methods to reach the views.
	 */
	public static userdefcooklist mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width, which stops further polls; reset to false
	 * in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the first-time flag and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created by the first onCreate and reused by later instances;
	 * events and hooks for this screen run through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout around the root layout. It stays null until
	 * then, which onResume relies on to skip its resume message during creation.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Items registered through addMenuItem. Null when none were added, which makes
	 * onCreateOptionsMenu return false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; being weak, it does not keep that instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * events paused.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the activity_keypress handler (this field) and the activity_keyup
     * handler (next field) exist. Null means not checked yet, so each lookup happens once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process creates the shared context and prepares it with this
		// class's methods; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.userdefcooklist");
			processBA.loadHtSubs(this.getClass());
			// Device density is stored once for the layout engine's dip conversions.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An earlier instance that paused without finishing is finished here, so it does not
			// linger beside this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (userdefcooklist).");
				p.finish();
			}
		}
        // Events count as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the window always asks for no title bar;
		// requestFeature has to run before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		// Drops the weak link to any old activity context until afterFirstLayout installs the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted 5 ms later only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops early if layout was already handled
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view has not been measured yet, so the poll is re-posted for
			// another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the root keeps that
			// exact size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context, raises globals and activity_create, then resumes. It returns
	 * early if a newer instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.userdefcooklist");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering before the layout is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch: raises SHELL for the first instance only, raises CREATE with both
        // contexts, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.userdefcooklist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals come first, then this screen's globals, which
        // allocate the view wrappers and _canbedeleted, then activity_create, which reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (userdefcooklist) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start or finish screens; if this instance is no longer current, the
		// resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (userdefcooklist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is invalidated by reflection so it is rebuilt with
        // any items activity_create added; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects a menu item for onCreateOptionsMenu. The list is created on first use and keeps
	 * items in the order they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
	            // When a home-click handler exists, the action bar home button is enabled by
	            // reflection; any failure is only printed.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
		        e.printStackTrace();
	        }
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were registered means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// On API 11 and above, items flagged addToBar are asked by reflection to appear in the
			// action bar.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click on this item raises its lower-cased event name plus "_click", with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id raises activity_actionbarhomeclick and is consumed; every other item
    // goes to the platform default.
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
    // Always returns true so the menu is shown; the hook can adjust it first.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * A listener is created for each menu item in onCreateOptionsMenu, and it always reports the
	 * click as handled.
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
    public static Class<?> getObject() {
		return userdefcooklist.class;
	}
	/**
	 * Runs the activity_keypress handler for one key code, either later from the handler queue
	 * (run, using kc) or straight away (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
            runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            // A null or true result from the handler means the key is consumed.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any handler lookup.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, back is answered true at once and the handler runs later from
            // the queue, where runDirectly may finish the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back below API 18, run the handler now; keys it does not consume
                // fall through to the platform default.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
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
            // Same rule as key press: a null or true result from activity_keyup consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	} 
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No activity wrapper means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (userdefcooklist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (userdefcooklist) Pause event (activity is not paused). **");
        // activity_pause receives the finishing flag as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks events paused and clears mostCurrent; with dontPause the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so the next onCreate can finish it, unless this instance is already finishing.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so no later onCreate tries to finish this instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set here as well as in onCreate so a resumed instance receives the static events again.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised, so it runs after the current lifecycle call
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume. Holds the instance weakly and raises activity_resume only if that
     * instance is still mostCurrent, checking again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            userdefcooklist mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (userdefcooklist) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         // The result goes to processBA first; the hook then receives only the request and result
         // codes, not the data.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and recreates this screen's view wrappers
	 * and flags.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission with its name. The flag is true when the
 * grant result at the same index is 0 and false otherwise.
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
 * Runs the main module's process globals by reflection. Any failure, such as the class or method
 * not being found, is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Number of rows on screen, set to 20 in _globals. It is also the length of _canbedeleted and of
 * the three row arrays built in _activity_create.
 */
public static int _maxlistitems = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvlist = null;
/**
 * Count of leading rows that are fixed for the current list kind; they keep their text and cannot
 * be deleted. Set per kind in _activity_create and used again by the rewrite methods.
 */
public static int _mineditableidx = 0;
/**
 * Highest record id known when the screen opened, taken from the table and the working id map; new
 * rows get ids above it.
 */
public static int _maxdbid = 0;
public static String _somecannotchangeadvicebase = "";
public static String _somecannotchangeadvice = "";
public static String _canchangealladvice = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem7 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem9 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem11 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem12 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem13 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem14 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem15 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem16 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem17 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem18 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem19 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlistitem20 = null;
/**
 * Rows in screen order: index i holds row i's text field, whose tag carries the record id for that
 * row.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _txtlistitemarray = null;
/**
 * Per-row flag that is true when the row may be blank at save time. It is set for new rows and for
 * editable stored rows that pass the kind's in-use check; excerpts have no such check.
 */
public static boolean[] _canbedeleted = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut7 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut9 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut11 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut12 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut13 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut14 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut15 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut16 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut17 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut18 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut19 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtshortcut20 = null;
/**
 * Shortcut field for each row, used only for text excerpts; the copies made for rows after the
 * first start hidden.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _txtshortcutarray = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem11 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem13 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem14 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem15 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem16 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem17 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem18 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem19 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeleteitem20 = null;
/**
 * Delete button for each row; its tag is the row index that _btndeleteitem_click reads.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btndeleteitemarray = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladvicehdg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshortcuthdg = null;
/**
 * References to the app's other modules; this screen uses the shared lists, maps and helpers in
 * _co and the database in _starter.
 */
public b4a.example.dateutils _dateutils = null;
public bratero.mealtime.main _main = null;
public bratero.mealtime.ingredientpage _ingredientpage = null;
public bratero.mealtime.mainmenu _mainmenu = null;
public bratero.mealtime.mealpage _mealpage = null;
public bratero.mealtime.starter _starter = null;
public bratero.mealtime.statemanager _statemanager = null;
public bratero.mealtime.thesettings _thesettings = null;
public bratero.mealtime.exportimport _exportimport = null;
public bratero.mealtime.gettimeline _gettimeline = null;
public bratero.mealtime.genhelp _genhelp = null;
public bratero.mealtime.co _co = null;
public bratero.mealtime.examples _examples = null;
public bratero.mealtime.ovenunits _ovenunits = null;
public bratero.mealtime.upgrade _upgrade = null;
/**
 * Builds the row grid from the first row of the loaded layout, then configures the rows for the
 * kind in co._userdefitem. It sets the heading and advice, locks the fixed rows, decides which
 * stored rows may be deleted and tags every row with its record id. Row text is filled later by
 * _activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _recid = 0;
String _wc = "";
List _existingitems = null;
String _advice = "";
Accessibility _access = null;
float _fontscale = 0f;
// Loading the layout binds the first-row views and panels to the fields with matching names.
mostCurrent._activity.LoadLayout("userdefcooklist",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// The list panel is moved out of the layout into the scroll view's inner panel, at the top-left
// and keeping its size, so the rows can scroll.
mostCurrent._pnllist.RemoveView();
mostCurrent._scvlist.getPanel().AddView((View)(mostCurrent._pnllist.getObject()),(int) (0),(int) (0),mostCurrent._pnllist.getWidth(),mostCurrent._pnllist.getHeight());
// The arrays hold the same wrappers as the numbered fields; at this point rows 2 to 20 are still
// the uninitialized wrappers made in _globals.
mostCurrent._txtlistitemarray = new anywheresoftware.b4a.objects.EditTextWrapper[]{mostCurrent._txtlistitem1,mostCurrent._txtlistitem2,mostCurrent._txtlistitem3,mostCurrent._txtlistitem4,mostCurrent._txtlistitem5,mostCurrent._txtlistitem6,mostCurrent._txtlistitem7,mostCurrent._txtlistitem8,mostCurrent._txtlistitem9,mostCurrent._txtlistitem10,mostCurrent._txtlistitem11,mostCurrent._txtlistitem12,mostCurrent._txtlistitem13,mostCurrent._txtlistitem14,mostCurrent._txtlistitem15,mostCurrent._txtlistitem16,mostCurrent._txtlistitem17,mostCurrent._txtlistitem18,mostCurrent._txtlistitem19,mostCurrent._txtlistitem20};
mostCurrent._txtshortcutarray = new anywheresoftware.b4a.objects.EditTextWrapper[]{mostCurrent._txtshortcut1,mostCurrent._txtshortcut2,mostCurrent._txtshortcut3,mostCurrent._txtshortcut4,mostCurrent._txtshortcut5,mostCurrent._txtshortcut6,mostCurrent._txtshortcut7,mostCurrent._txtshortcut8,mostCurrent._txtshortcut9,mostCurrent._txtshortcut10,mostCurrent._txtshortcut11,mostCurrent._txtshortcut12,mostCurrent._txtshortcut13,mostCurrent._txtshortcut14,mostCurrent._txtshortcut15,mostCurrent._txtshortcut16,mostCurrent._txtshortcut17,mostCurrent._txtshortcut18,mostCurrent._txtshortcut19,mostCurrent._txtshortcut20};
mostCurrent._btndeleteitemarray = new anywheresoftware.b4a.objects.ButtonWrapper[]{mostCurrent._btndeleteitem1,mostCurrent._btndeleteitem2,mostCurrent._btndeleteitem3,mostCurrent._btndeleteitem4,mostCurrent._btndeleteitem5,mostCurrent._btndeleteitem6,mostCurrent._btndeleteitem7,mostCurrent._btndeleteitem8,mostCurrent._btndeleteitem9,mostCurrent._btndeleteitem10,mostCurrent._btndeleteitem11,mostCurrent._btndeleteitem12,mostCurrent._btndeleteitem13,mostCurrent._btndeleteitem14,mostCurrent._btndeleteitem15,mostCurrent._btndeleteitem16,mostCurrent._btndeleteitem17,mostCurrent._btndeleteitem18,mostCurrent._btndeleteitem19,mostCurrent._btndeleteitem20};
// Row 1's delete button gets tag 0, matching the row index the loop below gives every other
// button.
mostCurrent._btndeleteitem1.setTag((Object)(0));
// rows 2 onwards are copies of row 1, placed 1.5 row heights apart
{
final int step1 = 1;
final int limit1 = (int) (_maxlistitems-1);
_i = (int) (1) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
// Row i copies row 1's left edge, size, text size and input type. The prefix "txtListItem" routes
// text changes to _txtlistitem_textchanged. Example: if row 1 is 40 px high, row 3 (i=2) gets top
// 2*1.5*40 = 120 px.
mostCurrent._txtlistitemarray[_i].Initialize(mostCurrent.activityBA,"txtListItem");
mostCurrent._pnllist.AddView((View)(mostCurrent._txtlistitemarray[_i].getObject()),mostCurrent._txtlistitem1.getLeft(),(int) (_i*1.5*mostCurrent._txtlistitem1.getHeight()),mostCurrent._txtlistitem1.getWidth(),mostCurrent._txtlistitem1.getHeight());
mostCurrent._txtlistitemarray[_i].setTextSize(mostCurrent._txtlistitem1.getTextSize());
mostCurrent._txtlistitemarray[_i].setInputType(mostCurrent._txtlistitem1.getInputType());
mostCurrent._txtlistitemarray[_i].setSingleLine(Common.True);
mostCurrent._txtshortcutarray[_i].Initialize(mostCurrent.activityBA,"txtShortcut");
mostCurrent._pnllist.AddView((View)(mostCurrent._txtshortcutarray[_i].getObject()),mostCurrent._txtshortcut1.getLeft(),(int) (_i*1.5*mostCurrent._txtshortcut1.getHeight()),mostCurrent._txtshortcut1.getWidth(),mostCurrent._txtshortcut1.getHeight());
mostCurrent._txtshortcutarray[_i].setTextSize(mostCurrent._txtshortcut1.getTextSize());
mostCurrent._txtshortcutarray[_i].setInputType(mostCurrent._txtshortcut1.getInputType());
mostCurrent._txtshortcutarray[_i].setSingleLine(Common.True);
mostCurrent._txtshortcutarray[_i].setVisible(Common.False);
mostCurrent._btndeleteitemarray[_i].Initialize(mostCurrent.activityBA,"btnDeleteItem");
// Each delete button lines up with the top of its row's text field, and the prefix "btnDeleteItem"
// routes clicks to _btndeleteitem_click.
mostCurrent._pnllist.AddView((View)(mostCurrent._btndeleteitemarray[_i].getObject()),mostCurrent._btndeleteitem1.getLeft(),mostCurrent._txtlistitemarray[_i].getTop(),mostCurrent._btndeleteitem1.getWidth(),mostCurrent._btndeleteitem1.getHeight());
mostCurrent._btndeleteitemarray[_i].setTypeface(mostCurrent._btndeleteitem1.getTypeface());
mostCurrent._btndeleteitemarray[_i].setText(BA.ObjectToCharSequence(mostCurrent._btndeleteitem1.getText()));
mostCurrent._btndeleteitemarray[_i].setTag((Object)(_i));
// Copied delete buttons start disabled; the per-kind code below enables the ones that are allowed.
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
 }
};
{
final int step2 = 1;
// Every row starts as not deletable; the per-kind code below raises the flag where allowed.
final int limit2 = (int) (_canbedeleted.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_canbedeleted[_i] = Common.False;
 }
};
// The panel height reaches the bottom of row 20 plus 20 dip, and the scroll content adds the
// panel's top and 10 dip more, so the last row can scroll fully into view.
mostCurrent._pnllist.setHeight((int) (mostCurrent._txtlistitemarray[(int) (_maxlistitems-1)].getTop()+mostCurrent._txtlistitemarray[(int) (_maxlistitems-1)].getHeight()+Common.DipToCurrent((int) (20))));
mostCurrent._scvlist.getPanel().setHeight((int) (mostCurrent._pnllist.getTop()+mostCurrent._pnllist.getHeight()+Common.DipToCurrent((int) (10))));
mostCurrent._co._showsvscrollbar(mostCurrent.activityBA,mostCurrent._scvlist);
// rows below the stored items get new ids after the current highest database id
switch (BA.switchObjectToInt(mostCurrent._co._userdefitem ,mostCurrent._co._userdefcookinfoapps ,mostCurrent._co._userdefcookinfounits ,mostCurrent._co._userdefingredcats ,mostCurrent._co._userdefmealcats ,mostCurrent._co._userdeftextexcerpts )) {
case 0: {
// Appliances: the first row is fixed.
_mineditableidx = (int) (1);
// The table maximum is parsed as a number; the loop below can raise it to ids held only in the
// working map.
_maxdbid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT MAX(CookLocationID) FROM CookingLocations")));
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence("Editing Cooking Appliances ..."));
// Fills the advice template; for example, "#" becomes "Appliance", so the text begins "You cannot
// change or delete the first Appliance shown below."
_advice = _somecannotchangeadvice.replace("#","Appliance").replace("^","Appliances").replace("@","ingredients/meals");
mostCurrent._lbladvicehdg.setText(BA.ObjectToCharSequence(_advice));
{
final int step3 = 1;
// Row i's id is the i-th key of the working id map, matching the order in which the rewrite
// methods insert ids row by row.
final int limit3 = (int) (mostCurrent._co._setgcooklocidmap.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_recid = (int)(BA.ObjectToNumber(mostCurrent._co._setgcooklocidmap.GetKeyAt(_i)));
// Items added on an earlier visit are not in the table yet, so new ids also go past theirs.
if (_recid>_maxdbid) { 
_maxdbid = _recid;};
// Editable stored rows get an enabled text field. Their delete button is enabled only when no
// ingredient record matches the id in the where clause.
if (_i>=_mineditableidx) { 
_wc = "CookLocationID = '"+BA.NumberToString(_recid)+"'";
_existingitems = new List();
_existingitems = mostCurrent._co._readingredientstable(mostCurrent.activityBA,_wc,"");
// An empty result means the appliance is unused, so the row may be blanked and saved.
if (_existingitems.getSize()==0) { 
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.True);
_canbedeleted[_i] = Common.True;
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
 }else {
// Fixed rows keep both the text field and the delete button disabled.
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
mostCurrent._txtlistitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setTag((Object)(_recid));
 }
};
{
final int step4 = 1;
final int limit4 = (int) (_maxlistitems-1);
// Blank rows run from the map size up to row 20 and are always deletable. Their delete buttons are
// enabled by _txtlistitem_textchanged once text is typed.
_i = mostCurrent._co._setgcooklocidmap.getSize() ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_canbedeleted[_i] = Common.True;
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
// New ids continue from the highest id in the table or the working list. For example, with
// _maxdbid 12 and 5 stored items, row 5 gets id 13 and row 6 gets id 14.
mostCurrent._txtlistitemarray[_i].setTag((Object)(_maxdbid+(_i-mostCurrent._co._setgcooklocidmap.getSize())+1));
 }
};
 break; }
case 1: {
// Units: the first two rows are fixed, and the heading may be shrunk to fit its label.
_mineditableidx = (int) (2);
_maxdbid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT MAX(CookerUnitsID) FROM CookerUnits")));
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence("Editing Temperature Units/Settings ..."));
_shrinktextifreqd();
// For units the fixed count goes into the advice, so "#" becomes "2 Temperature Units/Settings".
_advice = _somecannotchangeadvice.replace("#",BA.NumberToString(_mineditableidx)+" Temperature Units/Settings").replace("^","Units/Settings").replace("@","ingredients/meals");
mostCurrent._lbladvicehdg.setText(BA.ObjectToCharSequence(_advice));
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._co._setgcookunitsidmap.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_recid = (int)(BA.ObjectToNumber(mostCurrent._co._setgcookunitsidmap.GetKeyAt(_i)));
// Items added on an earlier visit are not in the table yet, so new ids also go past theirs.
if (_recid>_maxdbid) { 
_maxdbid = _recid;};
if (_i>=_mineditableidx) { 
// Same in-use check as for appliances, keyed on CookerUnitsID in the ingredient records.
_wc = "CookerUnitsID = '"+BA.NumberToString(_recid)+"'";
_existingitems = new List();
_existingitems = mostCurrent._co._readingredientstable(mostCurrent.activityBA,_wc,"");
if (_existingitems.getSize()==0) { 
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.True);
_canbedeleted[_i] = Common.True;
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
mostCurrent._txtlistitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setTag((Object)(_recid));
 }
};
{
final int step6 = 1;
final int limit6 = (int) (_maxlistitems-1);
_i = mostCurrent._co._setgcookunitsidmap.getSize() ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_canbedeleted[_i] = Common.True;
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
mostCurrent._txtlistitemarray[_i].setTag((Object)(_maxdbid+(_i-mostCurrent._co._setgcookunitsidmap.getSize())+1));
 }
};
 break; }
case 2: {
// Ingredient categories: two fixed rows, with in-use checks on the ingredient records by
// CategoryID.
_mineditableidx = (int) (2);
_maxdbid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT MAX(CategoryID) FROM IngredientCategories")));
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence("Editing Ingredient Categories ..."));
_shrinktextifreqd();
_advice = _somecannotchangeadvice.replace("#",BA.NumberToString(_mineditableidx)+" Categories").replace("^","Categories").replace("@","ingredients");
mostCurrent._lbladvicehdg.setText(BA.ObjectToCharSequence(_advice));
mostCurrent._lbladvicehdg.setText(BA.ObjectToCharSequence(_advice));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._co._setgingredcatidmap.getSize()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_recid = (int)(BA.ObjectToNumber(mostCurrent._co._setgingredcatidmap.GetKeyAt(_i)));
// Items added on an earlier visit are not in the table yet, so new ids also go past theirs.
if (_recid>_maxdbid) { 
_maxdbid = _recid;};
if (_i>=_mineditableidx) { 
_wc = "CategoryID = '"+BA.NumberToString(_recid)+"'";
_existingitems = new List();
_existingitems = mostCurrent._co._readingredientstable(mostCurrent.activityBA,_wc,"");
if (_existingitems.getSize()==0) { 
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.True);
_canbedeleted[_i] = Common.True;
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
mostCurrent._txtlistitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setTag((Object)(_recid));
 }
};
{
final int step8 = 1;
final int limit8 = (int) (_maxlistitems-1);
_i = mostCurrent._co._setgingredcatidmap.getSize() ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_canbedeleted[_i] = Common.True;
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
mostCurrent._txtlistitemarray[_i].setTag((Object)(_maxdbid+(_i-mostCurrent._co._setgingredcatidmap.getSize())+1));
 }
};
 break; }
case 3: {
// Meal categories have no fixed rows, so every stored category is editable.
_mineditableidx = (int) (0);
// MAX is queried only when the table has rows; for an empty table ids start from 0, so the first
// new category gets id 1.
if ((int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT COUNT(*) FROM MealCategories")))>0) { 
_maxdbid = (int)(Double.parseDouble(mostCurrent._starter._sql0.ExecQuerySingleResult("SELECT MAX(CategoryID) FROM MealCategories")));
 }else {
_maxdbid = (int) (0);
 };
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence("Editing Meal Categories ..."));
_advice = _canchangealladvice.replace("#","Category").replace("@","meals");
mostCurrent._lbladvicehdg.setText(BA.ObjectToCharSequence(_advice));
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._co._setgmealcatidmap.getSize()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_recid = (int)(BA.ObjectToNumber(mostCurrent._co._setgmealcatidmap.GetKeyAt(_i)));
// Items added on an earlier visit are not in the table yet, so new ids also go past theirs.
if (_recid>_maxdbid) { 
_maxdbid = _recid;};
if (_i>=_mineditableidx) { 
_wc = "CategoryID = '"+BA.NumberToString(_recid)+"'";
_existingitems = new List();
// Meal categories are checked against the meals table, not the ingredients.
_existingitems = mostCurrent._co._readmealstable(mostCurrent.activityBA,_wc,"");
if (_existingitems.getSize()==0) { 
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.True);
_canbedeleted[_i] = Common.True;
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
mostCurrent._txtlistitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setTag((Object)(_recid));
 }
};
{
final int step10 = 1;
final int limit10 = (int) (_maxlistitems-1);
_i = mostCurrent._co._setgmealcatidmap.getSize() ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
_canbedeleted[_i] = Common.True;
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
mostCurrent._txtlistitemarray[_i].setTag((Object)(_maxdbid+(_i-mostCurrent._co._setgmealcatidmap.getSize())+1));
 }
};
 break; }
case 4: {
// Text excerpts: the first three are fixed. Editable excerpts are always deletable because no
// in-use check applies, and every row is tagged 0 because excerpts carry no ids.
_mineditableidx = (int) (3);
_maxdbid = (int) (0);
mostCurrent._lblmainhdg.setText(BA.ObjectToCharSequence("Editing Text Excerpts ..."));
// Uses the base template ended with ".", so the advice reads "You cannot change or delete the
// first 3 Excerpts shown below." followed by "After that, you can add or change any Excerpts."
_advice = _somecannotchangeadvicebase.replace("#",BA.NumberToString(_mineditableidx)+" Excerpts").replace("^","Excerpts")+".";
mostCurrent._lbladvicehdg.setText(BA.ObjectToCharSequence(_advice));
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._co._setgtextexcerptlist.getSize()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
if (_i>=_mineditableidx) { 
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.True);
_canbedeleted[_i] = Common.True;
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
 }else {
mostCurrent._btndeleteitemarray[_i].setEnabled(Common.False);
mostCurrent._txtlistitemarray[_i].setEnabled(Common.False);
 };
mostCurrent._txtlistitemarray[_i].setTag((Object)(0));
 }
};
{
final int step12 = 1;
final int limit12 = (int) (_maxlistitems-1);
_i = mostCurrent._co._setgtextexcerptlist.getSize() ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_canbedeleted[_i] = Common.True;
mostCurrent._txtlistitemarray[_i].setEnabled(Common.True);
mostCurrent._txtlistitemarray[_i].setTag((Object)(0));
 }
};
 break; }
}
;
// undo the user's font scaling on the advice text
_access = new Accessibility();
_fontscale = _access.GetUserFontScale();
// Dividing by the scale cancels it; for example, with a scale of 1.25 a size of 20 becomes 16.
mostCurrent._lbladvicehdg.setTextSize((float) (mostCurrent._lbladvicehdg.getTextSize()/(double)_fontscale));
return "";
}
/**
 * Nothing is saved on pause; edits exist only in the views until Save.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Copies each stored item's text from co's working list into its row: row i shows item i, and rows
 * past the end of the list are left untouched. This runs on every resume, so each resume rewrites
 * those rows from the working list.
 */
public static String  _activity_resume() throws Exception{
int _i = 0;
bratero.mealtime.co._cookinglocationsrectype _locrecs = null;
bratero.mealtime.co._cookerunitsrectype _unitsrecs = null;
bratero.mealtime.co._categoryrectype _catrecs = null;
switch (BA.switchObjectToInt(mostCurrent._co._userdefitem ,mostCurrent._co._userdefcookinfoapps ,mostCurrent._co._userdefcookinfounits ,mostCurrent._co._userdefingredcats ,mostCurrent._co._userdefmealcats ,mostCurrent._co._userdeftextexcerpts )) {
case 0: {
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._co._setgcookloclist.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
_locrecs = (bratero.mealtime.co._cookinglocationsrectype)(mostCurrent._co._setgcookloclist.Get(_i));
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(_locrecs.CookLocationText));
 }
};
 break; }
case 1: {
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._co._setgcookunitslist.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_unitsrecs = (bratero.mealtime.co._cookerunitsrectype)(mostCurrent._co._setgcookunitslist.Get(_i));
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(_unitsrecs.CookerUnitsSetting));
 }
};
 break; }
case 2: {
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._co._setgingredcatlist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_catrecs = (bratero.mealtime.co._categoryrectype)(mostCurrent._co._setgingredcatlist.Get(_i));
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(_catrecs.CategoryDesc));
 }
};
 break; }
case 3: {
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._co._setgmealcatlist.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_catrecs = (bratero.mealtime.co._categoryrectype)(mostCurrent._co._setgmealcatlist.Get(_i));
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(_catrecs.CategoryDesc));
 }
};
 break; }
case 4: {
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._co._setgtextexcerptlist.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
// For excerpts, both the excerpt row and, from the parallel shortcut list, the shortcut field at
// the same index are filled.
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._co._setgtextexcerptlist.Get(_i))));
 }
};
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._co._setgtextshortcutlist.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
mostCurrent._txtshortcutarray[_i].setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._co._setgtextshortcutlist.Get(_i))));
 }
};
 break; }
}
;
return "";
}
public static String  _btncancel_click() throws Exception{
// Cancel closes the screen without touching co's lists.
mostCurrent._activity.Finish();
return "";
}
/**
 * Blanks the text and shortcut of the row whose index is in the pressed button's tag. The record
 * itself is dropped only when Save rebuilds the list without blank rows.
 */
public static String  _btndeleteitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_i = (int)(BA.ObjectToNumber(_btn.getTag()));
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._txtshortcutarray[_i].setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Validates, then rebuilds the working list for the current kind and closes. A nonzero validation
 * result returns early, leaving the screen open with the rows as edited.
 */
public static String  _btnsave_click() throws Exception{
int _oktosave = 0;
// This switch only separates text excerpts (case 0) from every other kind (default).
switch (BA.switchObjectToInt(mostCurrent._co._userdefitem ,mostCurrent._co._userdeftextexcerpts )) {
case 0: {
_oktosave = _validateexcerptentries();
if (_oktosave != 0) return "";
 break; }
default: {
_oktosave = _validatestdentries();
if (_oktosave != 0) return "";
 break; }
}
;
// The same kind positions as in _activity_create choose the rewrite method.
switch (BA.switchObjectToInt(mostCurrent._co._userdefitem ,mostCurrent._co._userdefcookinfoapps ,mostCurrent._co._userdefcookinfounits ,mostCurrent._co._userdefingredcats ,mostCurrent._co._userdefmealcats ,mostCurrent._co._userdeftextexcerpts )) {
case 0: {
_rewritecookloclist();
 break; }
case 1: {
_rewritecookunitslist();
 break; }
case 2: {
_rewriteingredcategorieslist();
 break; }
case 3: {
_rewritemealcategorieslist();
 break; }
case 4: {
_rewritetextexcerptslist();
 break; }
}
;
mostCurrent._activity.Finish();
return "";
}
/**
 * Resets this screen's fields before activity_create: fresh wrappers for every view, the row count
 * of 20 and the advice templates.
 */
public static String  _globals() throws Exception{
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvlist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// This must be set before _canbedeleted is sized below.
_maxlistitems = (int) (20);
_mineditableidx = 0;
_maxdbid = 0;
// '#', '^' and '@' are replaced with the item names when the screen is shown
_somecannotchangeadvicebase = "You cannot change or delete the first # shown below.\nAfter that, you can add or change any ^";
_somecannotchangeadvice = _somecannotchangeadvicebase+", or delete those you haven't already used in any @.";
_canchangealladvice = "You can add or change any #, or delete those you haven't already used in any @.";
mostCurrent._txtlistitem1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem9 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem10 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem11 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem12 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem13 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem14 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem15 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem16 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem17 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem18 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem19 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtlistitem20 = new anywheresoftware.b4a.objects.EditTextWrapper();
// The three row arrays start empty here; _activity_create replaces them with the 20 numbered
// wrappers.
mostCurrent._txtlistitemarray = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (0)];
{
int d0 = mostCurrent._txtlistitemarray.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._txtlistitemarray[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
// One flag per row, all false until _activity_create sets them.
_canbedeleted = new boolean[_maxlistitems];
;
mostCurrent._txtshortcut1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut9 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut10 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut11 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut12 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut13 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut14 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut15 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut16 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut17 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut18 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut19 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcut20 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtshortcutarray = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (0)];
{
int d0 = mostCurrent._txtshortcutarray.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._txtshortcutarray[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
mostCurrent._btndeleteitem1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem11 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem13 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem14 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem15 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem16 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem17 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem18 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem19 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitem20 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeleteitemarray = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (0)];
{
int d0 = mostCurrent._btndeleteitemarray.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btndeleteitemarray[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._lbladvicehdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshortcuthdg = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The body is empty; the button chosen is read in state 1 of ResumableSub_showMsgBox.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Rebuilds co's working appliance list and id map. Fixed rows are copied from co._cookloclist, not
 * from the rows. Each non-blank editable row becomes a new record with its tag id and trimmed
 * text, and blank rows are dropped so later items move up.
 */
public static String  _rewritecookloclist() throws Exception{
int _i = 0;
bratero.mealtime.co._cookinglocationsrectype _recs = null;
bratero.mealtime.co._cookinglocationsrectype _storerecs = null;
bratero.mealtime.co._cookinglocationsrectype _newrecs = null;
String _newitem = "";
int _recid = 0;
int _x = 0;
mostCurrent._co._setgcookloclist /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
mostCurrent._co._setgcooklocidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Initialize();
// the fixed entries are copied unchanged from the stored list
{
final int step7 = 1;
final int limit7 = (int) (_mineditableidx-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_recs = new bratero.mealtime.co._cookinglocationsrectype();
_storerecs = (bratero.mealtime.co._cookinglocationsrectype)(mostCurrent._co._cookloclist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i));
mostCurrent._co._setgcookloclist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_storerecs));
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
mostCurrent._co._setgcooklocidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_i));
 }
};
// _x is the next list position, so the map holds id to position with no gaps. Example: with one
// fixed row, rows 1 "Hob", 2 blank and 3 "Grill" give Hob position 1 and Grill position 2.
_x = _mineditableidx;
{
final int step15 = 1;
final int limit15 = (int) (_maxlistitems-1);
_i = _mineditableidx ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_newitem = mostCurrent._txtlistitemarray[_i].getText().trim();
if (_newitem.equals("")==Common.False) { 
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
_newrecs = new bratero.mealtime.co._cookinglocationsrectype();
_newrecs.CookLocationID /*int*/  = _recid;
_newrecs.CookLocationText /*String*/  = _newitem;
// Every editable row is rebuilt with OvenInd set to 0.
_newrecs.OvenInd /*int*/  = (int) (0);
mostCurrent._co._setgcookloclist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_newrecs));
mostCurrent._co._setgcooklocidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_x));
_x = (int) (_x+1);
 };
 }
};
return "";
}
/**
 * Same rebuild for temperature units: fixed rows come from co._cookunitslist, and records hold
 * only the id and the setting text.
 */
public static String  _rewritecookunitslist() throws Exception{
int _i = 0;
bratero.mealtime.co._cookerunitsrectype _recs = null;
bratero.mealtime.co._cookerunitsrectype _storerecs = null;
bratero.mealtime.co._cookerunitsrectype _newrecs = null;
String _newitem = "";
int _recid = 0;
int _x = 0;
mostCurrent._co._setgcookunitslist /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
mostCurrent._co._setgcookunitsidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_mineditableidx-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_recs = new bratero.mealtime.co._cookerunitsrectype();
_storerecs = (bratero.mealtime.co._cookerunitsrectype)(mostCurrent._co._cookunitslist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i));
mostCurrent._co._setgcookunitslist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_storerecs));
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
mostCurrent._co._setgcookunitsidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_i));
 }
};
_x = _mineditableidx;
{
final int step15 = 1;
final int limit15 = (int) (_maxlistitems-1);
_i = _mineditableidx ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_newitem = mostCurrent._txtlistitemarray[_i].getText().trim();
if (_newitem.equals("")==Common.False) { 
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
_newrecs = new bratero.mealtime.co._cookerunitsrectype();
_newrecs.CookerUnitsID /*int*/  = _recid;
_newrecs.CookerUnitsSetting /*String*/  = _newitem;
mostCurrent._co._setgcookunitslist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_newrecs));
mostCurrent._co._setgcookunitsidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_x));
_x = (int) (_x+1);
 };
 }
};
return "";
}
/**
 * Same rebuild for ingredient categories, with the fixed rows copied from co._ingredcatlist.
 */
public static String  _rewriteingredcategorieslist() throws Exception{
int _i = 0;
bratero.mealtime.co._categoryrectype _recs = null;
bratero.mealtime.co._categoryrectype _storerecs = null;
bratero.mealtime.co._categoryrectype _newrecs = null;
String _newitem = "";
int _recid = 0;
int _x = 0;
mostCurrent._co._setgingredcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
mostCurrent._co._setgingredcatidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_mineditableidx-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_recs = new bratero.mealtime.co._categoryrectype();
_storerecs = (bratero.mealtime.co._categoryrectype)(mostCurrent._co._ingredcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i));
mostCurrent._co._setgingredcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_storerecs));
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
mostCurrent._co._setgingredcatidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_i));
 }
};
_x = _mineditableidx;
{
final int step15 = 1;
final int limit15 = (int) (_maxlistitems-1);
_i = _mineditableidx ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_newitem = mostCurrent._txtlistitemarray[_i].getText().trim();
if (_newitem.equals("")==Common.False) { 
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
_newrecs = new bratero.mealtime.co._categoryrectype();
_newrecs.CategoryID /*int*/  = _recid;
_newrecs.CategoryDesc /*String*/  = _newitem;
mostCurrent._co._setgingredcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_newrecs));
mostCurrent._co._setgingredcatidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_x));
_x = (int) (_x+1);
 };
 }
};
return "";
}
/**
 * Same rebuild for meal categories. With _mineditableidx at 0 the first loop does not run, so
 * every item comes from the rows.
 */
public static String  _rewritemealcategorieslist() throws Exception{
int _i = 0;
bratero.mealtime.co._categoryrectype _recs = null;
bratero.mealtime.co._categoryrectype _storerecs = null;
bratero.mealtime.co._categoryrectype _newrecs = null;
String _newitem = "";
int _recid = 0;
int _x = 0;
mostCurrent._co._setgmealcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
mostCurrent._co._setgmealcatidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_mineditableidx-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_recs = new bratero.mealtime.co._categoryrectype();
_storerecs = (bratero.mealtime.co._categoryrectype)(mostCurrent._co._mealcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i));
mostCurrent._co._setgmealcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_storerecs));
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
mostCurrent._co._setgmealcatidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_i));
 }
};
_x = _mineditableidx;
{
final int step15 = 1;
final int limit15 = (int) (_maxlistitems-1);
_i = _mineditableidx ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_newitem = mostCurrent._txtlistitemarray[_i].getText().trim();
if (_newitem.equals("")==Common.False) { 
_recid = (int)(BA.ObjectToNumber(mostCurrent._txtlistitemarray[_i].getTag()));
_newrecs = new bratero.mealtime.co._categoryrectype();
_newrecs.CategoryID /*int*/  = _recid;
_newrecs.CategoryDesc /*String*/  = _newitem;
mostCurrent._co._setgmealcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_newrecs));
mostCurrent._co._setgmealcatidmap /*anywheresoftware.b4a.objects.collections.Map*/ .Put((Object)(_recid),(Object)(_x));
_x = (int) (_x+1);
 };
 }
};
return "";
}
/**
 * Rebuilds the parallel excerpt and shortcut lists. Fixed entries come from the
 * co._textexcerptlist records; each non-blank excerpt row then adds its text and its trimmed
 * shortcut, which may be blank. A blank excerpt row drops its shortcut too, so both lists stay the
 * same length.
 */
public static String  _rewritetextexcerptslist() throws Exception{
int _i = 0;
bratero.mealtime.co._textexcerpttype _recs = null;
String _data = "";
String _shortcut = "";
String _newitem = "";
String _sc = "";
mostCurrent._co._setgtextexcerptlist /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
mostCurrent._co._setgtextshortcutlist /*anywheresoftware.b4a.objects.collections.List*/ .Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_mineditableidx-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_recs = new bratero.mealtime.co._textexcerpttype();
_recs = (bratero.mealtime.co._textexcerpttype)(mostCurrent._co._textexcerptlist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i));
_data = _recs.excerpt /*String*/ ;
_shortcut = _recs.shortcut /*String*/ ;
mostCurrent._co._setgtextexcerptlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_data));
mostCurrent._co._setgtextshortcutlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_shortcut));
 }
};
{
final int step12 = 1;
final int limit12 = (int) (_maxlistitems-1);
_i = _mineditableidx ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_newitem = mostCurrent._txtlistitemarray[_i].getText().trim();
_sc = mostCurrent._txtshortcutarray[_i].getText().trim();
if (_newitem.equals("")==Common.False) { 
mostCurrent._co._setgtextexcerptlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_newitem));
mostCurrent._co._setgtextshortcutlist /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(_sc));
 };
 }
};
return "";
}
/**
 * Shows a message box without waiting: the resumable sub returns at its first wait, so the caller
 * carries on at once.
 */
public static void  _showmsgbox(String _msg,String _title) throws Exception{
new ResumableSub_showMsgBox(null,_msg,_title).resume(processBA, null);
}
/**
 * Two-state resumable routine. State 0 shows the box, waits for msgbox_result and moves to state
 * 1. When resumed, state 1 stores the chosen button in _res, and the loop ends at state -1.
 */
public static class ResumableSub_showMsgBox extends BA.ResumableSub {
public ResumableSub_showMsgBox(bratero.mealtime.userdefcooklist parent,String _msg,String _title) {
this.parent = parent;
this._msg = _msg;
this._title = _title;
}
bratero.mealtime.userdefcooklist parent;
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
//C
this.state = -1;
Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_title),processBA);
// resumes here in state 1 with the msgbox result
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
//C
this.state = -1;
// The first result value is the button code from the box; it is kept only in this object.
_res = (Integer) result[0];
break;
}
}
}
}
/**
 * Sets the main heading to the size co._fittexttolblwidth returns, but only when that is smaller,
 * so the heading never grows.
 */
public static String  _shrinktextifreqd() throws Exception{
float _currsize = 0f;
float _newsize = 0f;
_currsize = mostCurrent._lblmainhdg.getTextSize();
_newsize = mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lblmainhdg.getText(),mostCurrent._lblmainhdg);
if (_newsize<_currsize) { 
mostCurrent._lblmainhdg.setTextSize(_newsize);};
return "";
}
/**
 * Keeps row i's delete button in step with its text: enabled only when the text is non-blank and
 * _canbedeleted[i] is true. The sender is found by comparing it against every row; if it matches
 * none, nothing changes.
 */
public static String  _txtlistitem_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _txt = null;
ButtonWrapper _btn = null;
int _i = 0;
int _idx = 0;
_txt = new EditTextWrapper();
_txt.setObject((EditText)(Common.Sender(mostCurrent.activityBA)));
_btn = new ButtonWrapper();
_idx = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._txtlistitemarray.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
if (mostCurrent._txtlistitemarray[_i].equals(_txt)) { 
_idx = _i;};
 }
};
if (_idx>=0) { 
_btn = mostCurrent._btndeleteitemarray[_idx];
if (_new.trim().equals("")==Common.False && _canbedeleted[_idx]) { 
_btn.setEnabled(Common.True);
 }else {
_btn.setEnabled(Common.False);
 };
 };
return "";
}
/**
 * Checks the standard kinds before saving. It returns 0 when the rows may be saved, or 1 after
 * showing an error and focusing the offending row. Rows in use must not be blank, and non-blank
 * names must differ ignoring case, checked in that order.
 */
public static int  _validatestdentries() throws Exception{
String _msg = "";
int _i = 0;
String _thisitem = "";
String _itemtype = "";
int _i2 = 0;
int _found = 0;
String _item = "";
// Appliances and units get their own names, and both category kinds (positions 2 and 3) share
// "Category"; anything else gets an empty name.
switch (BA.switchObjectToInt(mostCurrent._co._userdefitem ,mostCurrent._co._userdefcookinfoapps ,mostCurrent._co._userdefcookinfounits ,mostCurrent._co._userdefingredcats ,mostCurrent._co._userdefmealcats )) {
case 0: {
_itemtype = "Appliance";
 break; }
case 1: {
_itemtype = "Units Setting";
 break; }
case 2: 
case 3: {
_itemtype = "Category";
 break; }
default: {
_itemtype = "";
 break; }
}
;
// "@" names what items are used in: meals for meal categories, ingredients for every other kind.
_msg = "You cannot delete this "+_itemtype+", as you already use it in one or more @.";
if (mostCurrent._co._userdefitem == mostCurrent._co._userdefmealcats) { 
_msg = _msg.replace("@","meals");
 }else {
_msg = _msg.replace("@","ingredients");
 };
// an item that is in use must not be blanked out; restore its stored text
{
final int step13 = 1;
final int limit13 = (int) (_maxlistitems-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
// A blank row that is not deletable gets its text back from co's working list at the same index
// and its cursor moved to the end. Validation stops at the first such row.
if (mostCurrent._txtlistitemarray[_i].getText().trim().equals("") && Common.Not(_canbedeleted[_i])) { 
_showmsgbox(_msg,"Delete Error");
switch (BA.switchObjectToInt(mostCurrent._co._userdefitem ,mostCurrent._co._userdefcookinfoapps ,mostCurrent._co._userdefcookinfounits ,mostCurrent._co._userdefingredcats ,mostCurrent._co._userdefmealcats )) {
case 0: {
_item = ((bratero.mealtime.co._cookinglocationsrectype)(mostCurrent._co._setgcookloclist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i))).CookLocationText /*String*/ ;
 break; }
case 1: {
_item = ((bratero.mealtime.co._cookerunitsrectype)(mostCurrent._co._setgcookunitslist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i))).CookerUnitsSetting /*String*/ ;
 break; }
case 2: {
_item = ((bratero.mealtime.co._categoryrectype)(mostCurrent._co._setgingredcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i))).CategoryDesc /*String*/ ;
 break; }
case 3: {
_item = ((bratero.mealtime.co._categoryrectype)(mostCurrent._co._setgmealcatlist /*anywheresoftware.b4a.objects.collections.List*/ .Get(_i))).CategoryDesc /*String*/ ;
 break; }
}
;
mostCurrent._txtlistitemarray[_i].setText(BA.ObjectToCharSequence(_item));
mostCurrent._txtlistitemarray[_i].RequestFocus();
mostCurrent._txtlistitemarray[_i].setSelectionStart(mostCurrent._txtlistitemarray[_i].getText().length());
return (int) (1);
 };
 }
};
// names must be unique, ignoring case
{
final int step42 = 1;
final int limit42 = (int) (_maxlistitems-1);
_i = (int) (0) ;
for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42) ;_i = ((int)(0 + _i + step42))  ) {
// Each non-blank row is compared only with later rows, so every pair is checked once, and the
// first match stops the scan. Example: rows "Oven", "Grill", "oven" make row 0 match row 2, and
// row 2 gets focus.
_thisitem = mostCurrent._txtlistitemarray[_i].getText().trim();
if (_thisitem.equals("")==Common.False) { 
_i2 = (int) (_i+1);
_found = (int) (0);
while (_i2<=_maxlistitems-1 && _found==0) {
if (mostCurrent._txtlistitemarray[_i2].getText().trim().toLowerCase().equals(_thisitem.toLowerCase())) { 
_found = (int) (1);
 }else {
_i2 = (int) (_i2+1);
 };
 }
;
if (_found!=0) { 
_showmsgbox("You cannot use this "+_itemtype+" name, as you already have one called the same.","Duplicate Error");
mostCurrent._txtlistitemarray[_i2].RequestFocus();
mostCurrent._txtlistitemarray[_i2].setSelectionStart(mostCurrent._txtlistitemarray[_i2].getText().length());
return (int) (1);
 };
 };
 }
};
return 0;
}
/**
 * Excerpt rows pass with no checks, so Save goes straight to _rewritetextexcerptslist.
 */
public static int  _validateexcerptentries() throws Exception{
return 0;
}
}
