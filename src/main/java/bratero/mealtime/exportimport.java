/*
 * Exports the database to a document the user picks, either as the raw .db file or zipped. It
 * imports a chosen .db or .zip back after checking the file type, the zip entry paths, the data
 * version and the app flavour, and it can restore the safe copy kept before the last import. The
 * Android callbacks at the top pass lifecycle, key and menu events to the BA runtime, which raises
 * the lower-case subs further down. Those static subs reach the views and other modules through
 * mostCurrent. Multi-step flows are ResumableSub classes: each resume call runs its state switch
 * until a WaitFor, returns, and is called again with the event result.
 */
package bratero.mealtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static fields outlive any single instance, so a recreated activity finds processBA and the flags
 * below already set; instance fields belong to the current window only.
 */
public class exportimport extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; WaitForLayout,
	 * afterFirstLayout, ResumeMessage and every static sub compare against it or read views
	 * through it.
	 */
	public static exportimport mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a laid-out view; it stops a second poll from
	 * running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that sub receives
	 * it as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate; it holds the subs loaded from this class and
	 * raises every event, while activityBA is rebuilt for each instance.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Null until the first key event; it then caches whether activity_keypress exists, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Does only what needs no view sizes, then defers the rest to afterFirstLayout, which the
     * WaitForLayout poll calls once the layout has a size.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only for the first instance in the process; later instances reuse it
		// and instead finish any older instance left alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.exportimport");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (exportimport).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume, so events during the wait
        // are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before content is set, so this call must stay ahead
        // of setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        
        // Cleared so nothing reaches the previous instance's BA until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout polls this instance's layout instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the first poll posted here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout reports a width. It then writes the measured
	 * width and height into the layout params and calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Either check ends the polling: the layout was already handled, or no instance is
			// current.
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
	 * Builds the per-instance BA and ActivityWrapper, runs the globals, and raises activity_create
	 * then activity_resume. _globals must run first because it creates the wrapper objects that
	 * LoadLayout in activity_create fills.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the layout wait; this stale one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.exportimport");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Reset before any view is created, so the new layout's view ids start again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.exportimport", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (exportimport) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create has run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (exportimport) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection and only on API 11 or later, so the menu
        // is rebuilt from the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates the list on first use; items keep the order added and become menu entries in
	 * onCreateOptionsMenu.
	 */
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
            // The action bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists to receive the click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and the items below are not added.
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
                    // Items flagged addToBar are shown in the action bar; the call goes through
                    // reflection and only runs on API 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased because the subs are looked up by lower-case names; a
			// click raises that name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item whose id equals this constant raises activity_actionbarhomeclick; every other
    // item goes to the superclass.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so the check is made on each focus change.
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
     * _getba turns this class object into a string to find its static processBA field.
     */
    public static Class<?> getObject() {
		return exportimport.class;
	}
    /**
     * Runs activity_keypress for one key. A null or true result counts as handled. A false result
     * on the back key finishes the activity, and false on any other key leaves the key unhandled.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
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
	/**
	 * The back key on API 18 or later is posted to the handler and reported handled at once; other
	 * keys run the sub directly. Here _activity_keypress returns False for back after restarting
	 * the main menu, so runDirectly then finishes this activity.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.keyCode = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before activity_keyup is looked up.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// As in onKeyDown, a null or true result from activity_keyup consumes the key, and false
		// passes it to the superclass.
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
		// setIntent makes later getIntent calls see the new intent instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped while creation is still waiting for layout (_activity is null) or when this instance
     * is no longer current. Open message boxes are dismissed before activity_pause is raised, and
     * isFinishing is passed to it as UserClosed.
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
            BA.LogInfo("** Activity (exportimport) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (exportimport) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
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
		// The reference is dropped once the activity is destroyed, so a later onCreate does not
		// try to finish it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During first creation activityBA is still null, and afterFirstLayout raises activity_resume
     * itself; later resumes post a ResumeMessage instead.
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
      * Posted so activity_resume runs after onResume returns. It is dropped if the activity it was
      * made for is gone or is no longer mostCurrent.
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
            BA.LogInfo("** Activity (exportimport) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// processBA receives every activity result, including the one for the create-document
		// request started in _startactivityforresult through this same processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals and makes fresh wrappers for the view fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One activity_permissionresult event is raised per permission. A grant result of 0 is passed
     * as true and any other value as false, with the two arrays read by the same index.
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
     * Runs main's initializeProcessGlobals by reflection, using the app's package name; any
     * failure is rethrown as a RuntimeException, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _ion = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngenhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
/**
 * Touch point recorded at ACTION_DOWN on the help header; each later touch event moves the panel
 * by its distance from this point.
 */
public static int _helpdownx = 0;
public static int _helpdowny = 0;
/**
 * Zero until activity_create copies the MotionEvent action codes into them for the touch handler's
 * comparisons.
 */
public static int _action_down = 0;
public static int _action_move = 0;
public static int _action_up = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelptext = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Visible height of the help scroll view divided by the text height; set in _finishhelpdisplay and
 * used to place the scroll thumb.
 */
public static float _scrollratio = 0f;
/**
 * Chooses which click-catching panel the dismiss button hides: true hides _pnlcatchclicks, false
 * hides _pnlcatchclicks2.
 */
public static boolean _closepnlcatchclicks = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btndismisshelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrollthumb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrolltrack = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvhelptext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlexportimport = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexport = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimport = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdododbformat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdodozipformat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfileformathdg = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkmoremimetypes = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmoremimetypeshdg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnundoimport = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public ingredientpage _ingredientpage = null;
public mainmenu _mainmenu = null;
public mealpage _mealpage = null;
public starter _starter = null;
public statemanager _statemanager = null;
public thesettings _thesettings = null;
public userdefcooklist _userdefcooklist = null;
public gettimeline _gettimeline = null;
public genhelp _genhelp = null;
public co _co = null;
public examples _examples = null;
public ovenunits _ovenunits = null;
public upgrade _upgrade = null;

/**
 * Loads the layout and puts the help label inside the scroll view, next to a custom scroll track.
 * It also sets the help text size for the screen size, defaults the mime-type checkbox by SDK
 * level, and shows the undo button only when a safe copy of the database exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
float _userfontscale = 0f;
mostCurrent._activity.LoadLayout("ExportImport",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblhelptext.Initialize(mostCurrent.activityBA,"");
// The label starts at full screen size; _finishhelpdisplay later sets its height to the measured
// text height.
mostCurrent._scvhelptext.getPanel().AddView((android.view.View)(mostCurrent._lblhelptext.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblhelptext.setColor(mostCurrent._co._helplblcolour);
mostCurrent._lblhelptext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// switchObjectToInt gives the index of the first matching value: screen5inch gives 0 and size 14,
// screen7inch gives 16, screen10inch gives 18, and any other screensize leaves the layout's size.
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
// The label is narrowed by the scrollbar width, and the track sits in the gap: with a scroll width
// of 600 and a scrollbar width of 20, the label is 580 wide and the track starts 580 past the
// scroll view's left edge.
mostCurrent._lblhelptext.setWidth(mostCurrent._scvhelptext.getWidth()-mostCurrent._co._scrollbarwidth);
mostCurrent._pnlscrolltrack.setLeft((int) (mostCurrent._scvhelptext.getLeft()+mostCurrent._lblhelptext.getLeft()+mostCurrent._lblhelptext.getWidth()));
mostCurrent._pnlscrolltrack.setTop((int) (mostCurrent._scvhelptext.getTop()+mostCurrent._lblhelptext.getTop()));
mostCurrent._pnlscrolltrack.setWidth(mostCurrent._co._scrollbarwidth);
mostCurrent._pnlscrolltrack.setColor(mostCurrent._co._helplblcolour);
mostCurrent._pnlscrollthumb.setLeft((int) (0));
mostCurrent._pnlscrollthumb.setTop((int) (0));
mostCurrent._pnlscrollthumb.setWidth(mostCurrent._pnlscrolltrack.getWidth());
mostCurrent._pnlscrollthumb.setColor(mostCurrent._co._helpscrollbarcolour);
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
// The Reflection listener sends touch events from the help header panel to pnlHelpHdg_Touch, which
// drags the help panel.
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflect.Target = (Object)(mostCurrent._pnlhelphdg.getObject());
_reflect.SetOnTouchListener(processBA,"pnlHelpHdg_Touch");
if (mostCurrent._ph.getSdkVersion()>=30) { 
mostCurrent._chkmoremimetypes.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkmoremimetypes.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Undo is offered only when the safe copy file exists, the same rule the import and undo flows use
// when they finish.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy)) { 
mostCurrent._btnundoimport.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnundoimport.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Dividing by the scale cancels it: a text size of 20 with a font scale of 1.25 becomes 16.
_userfontscale = anywheresoftware.b4a.objects.Accessibility.GetUserFontScale();
// keep the help button text size independent of the user's font scale
mostCurrent._btngenhelp.setTextSize((float) (mostCurrent._btngenhelp.getTextSize()/(double)(_userfontscale)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Back restarts the main menu and returns False, which lets HandleKeyDelayed finish this activity;
 * every other key also returns false and goes to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_restartmainmenu();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Finishes this screen, then starts the main menu.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
_restartmainmenu();
return "";
}
/**
 * Hides the help panel and the catch panel picked by _closepnlcatchclicks.
 */
public static String  _btndismisshelp_click() throws Exception{
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_closepnlcatchclicks==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnlcatchclicks2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The first resume call runs the export until its first WaitFor; the click handler returns at that
 * point.
 */
public static void  _btnexport_click() throws Exception{
ResumableSub_btnExport_Click rsub = new ResumableSub_btnExport_Click(null);
rsub.resume(processBA, null);
}
/**
 * Export flow. If the data contains pro features it asks for confirmation, then builds a dated
 * file name, saves either the raw database or a fresh zip of it through _saveas, reports the
 * outcome and deletes the temporary zip.
 */
public static class ResumableSub_btnExport_Click extends BA.ResumableSub {
public ResumableSub_btnExport_Click(exportimport parent) {
this.parent = parent;
}
exportimport parent;
String _todaystr = "";
String _msg = "";
String _title = "";
String _zipfilename = "";
ArchiverForB4A _arc = null;
String[] _infiles = null;
String _exportfile = "";
String _mimetype = "";
int _res = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_todaystr = "";
_msg = "";
_title = "";
// Temporary archive next to the database, named after it with ".zip" added; it is deleted before
// zipping and again at the end.
_zipfilename = mostCurrent._starter._dbfile+".zip";
_arc = new ArchiverForB4A();
// One-element list holding the single file to archive.
_infiles = new String[(int) (1)];
Arrays.fill(_infiles,"");
_exportfile = "";
// The same generic binary type is used for both .db and .zip exports.
_mimetype = "application/octet-stream";
if (true) break;

case 1:
this.state = 8;
// Only a nonzero result asks for confirmation; otherwise the flow goes straight to building the
// file name in state 8.
if (mostCurrent._co._dbcontainsprodata(mostCurrent.activityBA)!=0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("As your data contains 'Pro' features, you can only use it in a 'Pro' version of the app."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Continue Export?"),BA.ObjectToCharSequence("Pro Data Detected"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// The flow returns here and resumes at state 20 with result[0] holding the dialog response.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 4;
_res = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 7;
// Only a NEGATIVE response ends the export; any other response goes on.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
if (true) return ;
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = 9;
;
// setDateFormat changes the format DateTime.Date uses process-wide, so the date string is six
// digits: two each for year, month and day.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd");
_todaystr = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 if (true) break;

case 9:
this.state = 14;
// With the .db option the database file is streamed as-is; otherwise it is zipped first and the
// archive is streamed.
if (mostCurrent._rdododbformat.getChecked()) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_exportfile = mostCurrent._starter._dbbasefile+_todaystr+".db";
// _saveas returns a resumable wrapper; waiting on its "complete" event resumes at state 21 with
// result[0] holding the Boolean it returned.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile),_mimetype,_exportfile));
this.state = 21;
return;
case 21:
this.state = 14;
_success = (Boolean) result[0];
;
 if (true) break;

case 13:
this.state = 14;
// The old archive is removed first so ZipFiles writes a fresh one; "ZP" is the event prefix for
// the progress subs at the end.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbfolder,_zipfilename);
_infiles[(int) (0)] = mostCurrent._starter._dbfile;
_arc.ZipFiles(processBA,mostCurrent._starter._dbfolder,_infiles,mostCurrent._starter._dbfolder,_zipfilename,"ZP");
_exportfile = mostCurrent._starter._dbbasefile+_todaystr+".zip";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(mostCurrent._starter._dbfolder,_zipfilename),_mimetype,_exportfile));
this.state = 22;
return;
case 22:
this.state = 14;
_success = (Boolean) result[0];
;
 if (true) break;
;

case 14:
this.state = 19;
// _success is false when the create-document request did not return a result of -1, for example
// when the user backed out without saving.
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_msg = "The Export has been successful.";
_title = "Export Successful";
 if (true) break;

case 18:
this.state = 19;
_msg = "The data could not be exported, as you did not save the file.";
_title = "File Not Saved";
 if (true) break;

case 19:
this.state = -1;
;
// _showmsgbox returns once the box is shown, so the zip deletion below runs before the user
// dismisses it.
_showmsgbox(_msg,_title);
// Runs for both formats; in .db format no archive was made during this export.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbfolder,_zipfilename);
if (true) break;

            }
        }
    }
}
/**
 * Reads the help text from the assets and puts the advice text in front of it if that advice has
 * not been given yet. It then shows the text with the first catch panel selected for hiding.
 */
public static String  _btngenhelp_click() throws Exception{
String _titlestr = "";
String _txthelp = "";
_titlestr = "";
_txthelp = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h_export_import.txt");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._helpadvicegiven)) { 
_txthelp = mostCurrent._co._helpadvice+_txthelp;
 };
_titlestr = "Export and Import";
_closepnlcatchclicks = anywheresoftware.b4a.keywords.Common.True;
_finishhelpdisplay(_titlestr,_txthelp);
return "";
}
/**
 * The first resume call runs the import until the file chooser's WaitFor.
 */
public static void  _btnimport_click() throws Exception{
ResumableSub_btnImport_Click rsub = new ResumableSub_btnImport_Click(null);
rsub.resume(processBA, null);
}
/**
 * Import flow: pick a file, copy it into the import folder, check its type (and for zips the entry
 * paths), then read its version and pro-data state through sql0. It refuses by version or flavour,
 * asks for confirmation, replaces the live database after saving a safe copy, and restores that
 * copy if the live file is then missing.
 */
public static class ResumableSub_btnImport_Click extends BA.ResumableSub {
public ResumableSub_btnImport_Click(exportimport parent) {
this.parent = parent;
}
exportimport parent;
String _msg = "";
String _title = "";
String _msgbit = "";
int _currappvsn = 0;
int _importdbvsn = 0;
ArchiverForB4A _arc = null;
String _zipfilename = "";
String _testzipfilename = "";
co._geninfotype _dbvsnrec = null;
String _recid = "";
boolean _prodata = false;
String _choosedbstr = "";
String _choosezipstr = "";
String _allmimes = "";
String _binmimes = "";
String _mimestr = "";
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_msg = "";
_title = "";
_msgbit = "";
// The installed app's version code, checked later against the version stored in the imported data.
_currappvsn = anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
_importdbvsn = (int) (0);
_arc = new ArchiverForB4A();
_zipfilename = mostCurrent._starter._dbfile+".zip";
// A zip is first copied under this separate name so it can be checked before anything is unzipped.
_testzipfilename = mostCurrent._starter._dbfile+".zipt";
_dbvsnrec = new co._geninfotype();
// Id of the record in the imported data's general info table that holds its data version.
_recid = "DBVsn";
_prodata = false;
_choosedbstr = "Choose .db file";
_choosezipstr = "Choose .zip file";
_allmimes = "*";
_binmimes = "octet-stream";
_mimestr = "";
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
// The "cc" prefix makes the chooser's result arrive as cc_result.
_cc.Initialize("cc");
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._chkmoremimetypes.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_mimestr = _allmimes;
 if (true) break;

case 5:
this.state = 6;
_mimestr = _binmimes;
 if (true) break;

case 6:
this.state = 11;
if (mostCurrent._rdododbformat.getChecked()) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_cc.Show(processBA,"application/"+_mimestr,_choosedbstr);
 if (true) break;

case 10:
this.state = 11;
_cc.Show(processBA,"application/"+_mimestr,_choosezipstr);
 if (true) break;

case 11:
this.state = 12;
;
// Resumes at state 90 with result[0] as success, result[1] as the folder and result[2] as the file
// name.
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
this.state = 90;
return;
case 90:
this.state = 12;
_success = (Boolean) result[0];
;
_dir = (String) result[1];
;
_filename = (String) result[2];
;
if (true) break;

case 12:
this.state = 15;
// A chooser closed without a file ends the import with a message.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_msg = "The data could not be imported, as you did not choose a file.";
_title = "File Not Chosen";
_showmsgbox(_msg,_title);
if (true) return ;
 if (true) break;

case 15:
this.state = 30;
if (mostCurrent._rdododbformat.getChecked()) { 
this.state = 17;
}else {
this.state = 23;
}if (true) break;

case 17:
this.state = 18;
// A .db file is copied straight to the name the later steps expect, then its header is checked.
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile);
 if (true) break;

case 18:
this.state = 21;
// A file without the SQLite header is deleted from the import folder, and the import stops.
if (anywheresoftware.b4a.keywords.Common.Not(_issqlitefile(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile))) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile);
_msg = "The data could not be imported, as it is the wrong file type.";
_title = "Wrong File Type";
_showmsgbox(_msg,_title);
if (true) return ;
 if (true) break;

case 21:
this.state = 30;
;
 if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,mostCurrent._starter._dbimportfolder,_testzipfilename);
if (true) break;

case 24:
this.state = 29;
// The entry-path check runs only when the zip signature matches; if either check fails, the test
// copy is deleted and the import stops. Otherwise the archive is unzipped into the import folder
// and the test copy removed.
if (_iszipfile(mostCurrent._starter._dbimportfolder,_testzipfilename) && _zipentrieswithinfolder(mostCurrent._starter._dbimportfolder,_testzipfilename)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_arc.UnZip(processBA,mostCurrent._starter._dbimportfolder,_testzipfilename,mostCurrent._starter._dbimportfolder,"ZP");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,_testzipfilename);
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,_testzipfilename);
_msg = "The data could not be imported, as it is the wrong file type.";
_title = "Wrong File Type";
_showmsgbox(_msg,_title);
if (true) return ;
 if (true) break;

case 29:
this.state = 30;
;
 if (true) break;
;

// The rest of the import needs the unzipped or copied database at this exact folder and name. If
// it is absent (a zip without it), the import stops as a file of the wrong type.
case 30:
this.state = 71;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile)) { 
this.state = 32;
}else {
_msg = "The data could not be imported, as it is the wrong file type.";
_title = "Wrong File Type";
_showmsgbox(_msg,_title);
if (true) return ;
}if (true) break;

case 32:
this.state = 33;
// sql0 is switched from the live database to the imported copy; from here until the Close in state
// 43 it points at the imported file, and dbcontainsprodata is called inside that window.
mostCurrent._starter._sql0.Close();
mostCurrent._starter._sql0.Initialize(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
_dbvsnrec = mostCurrent._co._readgeninfotable(mostCurrent.activityBA,mostCurrent._starter._sql0,_recid);
 if (true) break;

case 33:
this.state = 38;
// With no version record, -9999 is used as the imported version, and dbvsnvalid judges it like any
// other value.
if (_dbvsnrec.recFound) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
_importdbvsn = _dbvsnrec.intField;
 if (true) break;

case 37:
this.state = 38;
_importdbvsn = (int) (-9999);
 if (true) break;

case 38:
this.state = 43;
if (mostCurrent._co._dbcontainsprodata(mostCurrent.activityBA)!=0) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_prodata = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 42:
this.state = 43;
_prodata = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 43:
this.state = 44;
;
mostCurrent._starter._sql0.Close();
if (true) break;

case 44:
this.state = 47;
// A rejected version deletes the imported copy and reopens sql0 on the live database before
// returning; the refusals in states 54 and 69 do the same.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._co._dbvsnvalid(mostCurrent.activityBA,_importdbvsn,_currappvsn))) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_msg = "The Import is not possible, as the version of the imported data is not supported in this version of the app.";
_title = "Invalid Version";
_showmsgbox(_msg,_title);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile);
mostCurrent._starter._sql0.Initialize(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 47:
this.state = 66;
// Index 0 (pro) needs no warning. Trial and both expired-trial flavours (indexes 1 to 3) share
// state 51 by falling through and refuse pro data. Any flavour not listed gets -1 and goes to
// state 59, which allows pro data but adds a warning.
switch (BA.switchObjectToInt(mostCurrent._co._appflavour,mostCurrent._co._apppro,mostCurrent._co._apptrial,mostCurrent._co._apptrialexpirednowfree,mostCurrent._co._apptrialexpirednowrestricted)) {
case 0: {
this.state = 49;
if (true) break;
}
case 1: {
this.state = 51;
}
case 2: {
this.state = 51;
}
case 3: {
this.state = 51;
if (true) break;
}
default: {
this.state = 59;
if (true) break;
}
}
if (true) break;

case 49:
this.state = 66;
_msgbit = "";
 if (true) break;

case 51:
this.state = 52;
;
if (true) break;

case 52:
this.state = 57;
if (_prodata==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
_msg = "The Import is not possible, as you cannot import 'Pro' data into the Trial version.";
_title = "Import Not Allowed";
_showmsgbox(_msg,_title);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile);
mostCurrent._starter._sql0.Initialize(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 56:
this.state = 57;
_msgbit = "";
 if (true) break;

case 57:
this.state = 66;
;
 if (true) break;

case 59:
this.state = 60;
;
if (true) break;

case 60:
this.state = 65;
if (_prodata==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
// The warning is placed in front of the confirmation text shown in state 66.
_msgbit = "WARNING: As the data you are importing contains 'Pro' features (such as text excerpts), you will not be able to amend the data or display Time Lines."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 if (true) break;

case 64:
this.state = 65;
_msgbit = "";
 if (true) break;

case 65:
this.state = 66;
;
 if (true) break;
;

case 66:
this.state = 67;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_msgbit+"Are you sure you want to import data into your Meal Time database?"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"(This will replace all your existing Meal Time data, but a safe copy will be kept)."),BA.ObjectToCharSequence("Confirm Import"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 91;
return;
case 91:
this.state = 67;
_res = (Integer) result[0];
;
if (true) break;

case 67:
this.state = 70;
// Any response other than POSITIVE, a cancel included, discards the imported copy and keeps the
// live database.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile);
mostCurrent._starter._sql0.Initialize(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 70:
this.state = 71;
;
// The live file is copied to the safe copy before it is overwritten, so undo and the recovery in
// state 78 have something to restore; sql0 has been closed since state 43.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile,mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy);
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile,mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbimportfolder,mostCurrent._starter._dbfile);
 if (true) break;
;

case 71:
this.state = 84;
// Success is judged only by the live file existing after the copy.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile)) { 
this.state = 73;
}else {
this.state = 75;
}if (true) break;

case 73:
this.state = 84;
_msg = "The Import has been successful."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"The imported data has been copied into your database.";
_title = "Import Successful";
_showmsgbox(_msg,_title);
 if (true) break;

case 75:
this.state = 76;
_msg = "The data could not be imported, due to an unknown error.";
 if (true) break;

case 76:
this.state = 83;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy)) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
// The safe copy is put back, and it is deleted only once the live file exists again. Because of
// that deletion, the undo button is hidden in state 88.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy,mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile);
 if (true) break;

case 79:
this.state = 82;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile)) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy);
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Your database has been returned to its previous state.";
 if (true) break;

case 82:
this.state = 83;
;
 if (true) break;
;

case 83:
this.state = 84;
_title = "Unknown Error";
_showmsgbox(_msg,_title);
 if (true) break;
;

case 84:
this.state = 89;
// Undo is offered only when a safe copy remains.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy)) { 
this.state = 86;
}else {
this.state = 88;
}if (true) break;

case 86:
this.state = 89;
mostCurrent._btnundoimport.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 88:
this.state = 89;
mostCurrent._btnundoimport.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 89:
this.state = -1;
;
// Every path that reaches here finishes with sql0 on the live database; _checkprostatus may then
// change the flavour to fit the new data.
mostCurrent._starter._sql0.Initialize(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
_checkprostatus();
if (true) break;

            }
        }
    }
}
/**
 * The first resume call runs until the confirmation box's WaitFor.
 */
public static void  _btnundoimport_click() throws Exception{
ResumableSub_btnUndoImport_Click rsub = new ResumableSub_btnUndoImport_Click(null);
rsub.resume(processBA, null);
}
/**
 * Undo flow: show when the safe copy was taken, ask for confirmation, then copy the safe copy over
 * the live database, reopen sql0 on it and delete the safe copy.
 */
public static class ResumableSub_btnUndoImport_Click extends BA.ResumableSub {
public ResumableSub_btnUndoImport_Click(exportimport parent) {
this.parent = parent;
}
exportimport parent;
String _daystr = "";
String _msg = "";
String _title = "";
long _lastmodticks = 0L;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_daystr = "";
_msg = "";
_title = "";
// These formats make DateTime.Date give yyyy-MM-dd and DateTime.Time give HH:mm:ss for the message
// below, and they stay set for the whole process afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_lastmodticks = anywheresoftware.b4a.keywords.Common.File.LastModified(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy);
if (true) break;

case 1:
this.state = 6;
// Same-day is decided by comparing formatted date strings: a match shows "today", otherwise "on"
// is followed by the copy's date.
if ((anywheresoftware.b4a.keywords.Common.DateTime.Date(_lastmodticks)).equals(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_daystr = "today";
 if (true) break;

case 5:
this.state = 6;
_daystr = "on "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_lastmodticks);
 if (true) break;

case 6:
this.state = 7;
;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("The last safe copy of your data was taken "+_daystr+" at "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_lastmodticks)+"."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Are you sure you want to undo the latest import, and replace your data with this safe copy?"),BA.ObjectToCharSequence("Undo Import?"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 7;
_res = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
// Any response other than POSITIVE leaves the database and the safe copy untouched.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) return ;
 if (true) break;

case 10:
this.state = -1;
;
// sql0 is closed before the file is overwritten and reopened after, and the safe copy is deleted
// only once the copy has been made.
mostCurrent._starter._sql0.Close();
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy,mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile);
mostCurrent._starter._sql0.Initialize(mostCurrent._starter._dbfolder,mostCurrent._starter._dbfile,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dbfolder,mostCurrent._starter._dbsafecopy);
_msg = "Your database has been returned to its previous state.";
_title = "Import Undone";
_showmsgbox(_msg,_title);
mostCurrent._btnundoimport.setVisible(anywheresoftware.b4a.keywords.Common.False);
_checkprostatus();
if (true) break;

            }
        }
    }
}
/**
 * Fits the app flavour to whether the current database holds pro data, and shows a message when
 * that limits or frees features. For example, free with pro data becomes free read-only, and
 * read-only with no pro data goes back to free. Pro and trial are left as they are.
 */
public static String  _checkprostatus() throws Exception{
boolean _prodata = false;
String _proerrorstr = "";
String _freeerrorstr = "";
_prodata = false;
_proerrorstr = "";
_freeerrorstr = "";
if (mostCurrent._co._dbcontainsprodata(mostCurrent.activityBA)!=0) { 
_prodata = anywheresoftware.b4a.keywords.Common.True;
 }else {
_prodata = anywheresoftware.b4a.keywords.Common.False;
 };
// The "<1>" placeholder is replaced with the flavour's display word in each branch below.
_proerrorstr = "As this is the <1> version of the app, "+"and your database contains 'Pro' data, you will not be able to amend the data, and Time Lines will not be available.";
_freeerrorstr = "As this is the <1> version of the app, "+"and your database does not contain any 'Pro' data, all 'Free' version features and Time Lines will be available.";
switch (BA.switchObjectToInt(mostCurrent._co._appflavour,mostCurrent._co._apppro,mostCurrent._co._apptrial,mostCurrent._co._appfree,mostCurrent._co._appfreereadonly,mostCurrent._co._apptrialexpirednowfree,mostCurrent._co._apptrialexpirednowrestricted)) {
case 0:
 break;
case 1:
 break;
case 2:
if (_prodata==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._co._appflavour = mostCurrent._co._appfreereadonly;
_showmsgbox(_proerrorstr.replace("<1>","Free"),"Restricted Version");
 };
 break;
case 3:
if (_prodata==anywheresoftware.b4a.keywords.Common.True) { 
_showmsgbox(_proerrorstr.replace("<1>","Restricted"),"Restricted Version");
 }else {
mostCurrent._co._appflavour = mostCurrent._co._appfree;
_showmsgbox(_freeerrorstr.replace("<1>","Free"),"Free Version");
 };
 break;
// Expired-now-free with pro data moves to expired-now-restricted; without pro data nothing
// changes.
case 4:
if (_prodata==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._co._appflavour = mostCurrent._co._apptrialexpirednowrestricted;
_showmsgbox(_proerrorstr.replace("<1>","Trial"),"Restricted Version");
 };
 break;
// Expired-now-restricted keeps its state while pro data remains; otherwise it goes back to
// expired-now-free.
case 5:
if (_prodata==anywheresoftware.b4a.keywords.Common.True) { 
_showmsgbox(_proerrorstr.replace("<1>","Restricted"),"Restricted Version");
 }else {
mostCurrent._co._appflavour = mostCurrent._co._apptrialexpirednowfree;
_showmsgbox(_freeerrorstr.replace("<1>","Trial"),"Free Version");
 };
 break;
}
;
return "";
}
// event signatures for Wait For; never called directly
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * SaveAs reads result[0] as the method name and result[1] as the argument array, where the first
 * argument is the result code and the second is the returned Intent.
 */
public static void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
public static void  _msgbox_result(int _res) throws Exception{
}
/**
 * Sets the help title, records that the advice has been shown, and turns the text's markers into
 * formatting. It then sizes the scroll content, track and thumb from the measured text height and
 * shows the help panel with the first catch panel.
 */
public static String  _finishhelpdisplay(String _title,String _helptext) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
float _textheight = 0f;
mostCurrent._lblhelphdg.setText(BA.ObjectToCharSequence(_title));
mostCurrent._co._savehelpadvicegiven(mostCurrent.activityBA);
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_helptext));
// turn the <u>, <b> and <i> markers of the help text into formatting
_rs.Underscore2("<u>");
_rs.Style2(android.graphics.Typeface.BOLD,"<b>");
_rs.Style2(android.graphics.Typeface.ITALIC,"<i>");
mostCurrent._lblhelptext.setText(BA.ObjectToCharSequence(_rs.getObject()));
_textheight = mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lblhelptext.getObject(),BA.ObjectToCharSequence(_helptext));
// The content panel is at least as tall as the scroll view: text 900 high in a 600-high view gives
// a 900 panel, and text 400 high gives 600.
mostCurrent._scvhelptext.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_textheight,mostCurrent._scvhelptext.getHeight())));
mostCurrent._lblhelptext.setHeight((int) (_textheight));
mostCurrent._co._hidescrollbar(mostCurrent.activityBA,mostCurrent._scvhelptext);
// The track is the shorter of the two heights, so it never extends below the scroll view.
mostCurrent._pnlscrolltrack.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._scvhelptext.getHeight(),mostCurrent._lblhelptext.getHeight())));
if (mostCurrent._lblhelptext.getHeight()>mostCurrent._scvhelptext.getHeight()) { 
// With a 600-high view and 900-high text the ratio is 0.667 and the thumb is 400 high; the largest
// scroll offset, 300, puts the thumb top at 200, so its bottom meets the track's bottom.
_scrollratio = (float) (mostCurrent._scvhelptext.getHeight()/(double)(mostCurrent._lblhelptext.getHeight()));
mostCurrent._pnlscrollthumb.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlscrollthumb.setHeight((int) (mostCurrent._scvhelptext.getHeight()*_scrollratio));
 }else {
mostCurrent._pnlscrollthumb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._scvhelptext.ScrollToNow((int) (0));
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reads this class's static processBA field by name; _startactivityforresult uses it to start an
 * activity for a result.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// the class string starts with "class ", which is cut off to leave the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Empty handlers for the catch panel's click and long click; the events are received and nothing
 * is done.
 */
public static String  _pnlcatchclicks_click() throws Exception{
return "";
}
public static String  _pnlcatchclicks_longclick() throws Exception{
return "";
}
/**
 * Drags the help panel by its header. ACTION_DOWN stores the touch point, and every other action
 * moves the panel by its distance from that point: with top 100, down at y 20 and a move at y 50,
 * the new top is 130. The panel is kept on screen and True is returned on every action.
 */
public static boolean  _pnlhelphdg_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
float _movey = 0f;
float _movex = 0f;
if (_action==_action_down) { 
_helpdownx = (int) (_x);
_helpdowny = (int) (_y);
 }else {
_movey = 0f;
_movex = 0f;
_movey = mostCurrent._pnlhelp.getTop()+_y-_helpdowny;
if (_movey<0) { 
_movey = 0f;};
// The vertical limit keeps the scroll view's top offset within the screen height, so part of the
// panel may still run below the bottom edge.
if (_movey+mostCurrent._scvhelptext.getTop()>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_movey = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._scvhelptext.getTop();
 };
mostCurrent._pnlhelp.setTop((int) (_movey));
_movex = mostCurrent._pnlhelp.getLeft()+_x-_helpdownx;
if (_movex<0) { 
_movex = 0f;};
if (_movex+mostCurrent._pnlhelp.getWidth()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
_movex = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlhelp.getWidth();
 };
mostCurrent._pnlhelp.setLeft((int) (_movex));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Runs before each activity_create, creating new wrappers for every view field and zeroing the
 * static touch and scroll values.
 */
public static String  _globals() throws Exception{
mostCurrent._ion = new Object();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngenhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
_helpdownx = 0;
_helpdowny = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
mostCurrent._lblhelptext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_scrollratio = 0f;
_closepnlcatchclicks = false;
mostCurrent._btndismisshelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblhelphdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhelphdg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrollthumb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrolltrack = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvhelptext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlcatchclicks = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcatchclicks2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlexportimport = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnexport = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnimport = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rdododbformat = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rdodozipformat = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblfileformathdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkmoremimetypes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblmoremimetypeshdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnundoimport = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns false for a missing path, a directory, or a file under 15 bytes. Otherwise it reads the
 * first 15 bytes as UTF-8, compares them with the header text and closes the file before
 * returning.
 */
public static boolean  _issqlitefile(String _dirname,String _filename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
byte[] _buf = null;
String _stringchk = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_buf = new byte[(int) (15)];
;
_stringchk = "";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dirname,_filename)) || anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dirname,_filename)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.File.Size(_dirname,_filename)<15) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_raf.Initialize2(_dirname,_filename,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
// an SQLite database file starts with this 15 character header
_raf.ReadBytes(_buf,(int) (0),(int) (15),(long) (0));
_stringchk = anywheresoftware.b4a.keywords.Common.BytesToString(_buf,(int) (0),(int) (15),"UTF-8");
if ((_stringchk).equals("SQLite format 3")) { 
_raf.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_raf.Close();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Opens the archive and resolves each entry name against the canonical folder. It returns false
 * for an unreadable archive or for any entry that resolves outside the folder, such as "../x.db".
 * The archive is closed in every case.
 */
private static boolean _zipentrieswithinfolder(String _dirname,String _filename) throws Exception{
java.io.File _base = new java.io.File(_dirname).getCanonicalFile();
java.util.zip.ZipFile _zf;
try {
_zf = new java.util.zip.ZipFile(new java.io.File(_dirname,_filename));
} catch (java.io.IOException e) {
return false;
}
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> _entries = _zf.entries();
while (_entries.hasMoreElements()) {
java.io.File _dest = new java.io.File(_base,_entries.nextElement().getName()).getCanonicalFile();
// The separator is added so a sibling folder sharing the prefix is rejected: with base /a/imp, an
// entry resolving to /a/imp2/f starts with "/a/imp" but not with "/a/imp/".
if (!_dest.equals(_base) && !_dest.getPath().startsWith(_base.getPath()+java.io.File.separator)) {
return false;
}
}
} finally {
_zf.close();
}
return true;
}
/**
 * Returns false for a missing path, a directory, or a file under 4 bytes; otherwise the first 4
 * bytes decide, and the file is closed before returning.
 */
public static boolean  _iszipfile(String _dirname,String _filename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
int _zipid = 0;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_zipid = 0;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dirname,_filename)) || anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dirname,_filename)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.File.Size(_dirname,_filename)<4) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_raf.Initialize2(_dirname,_filename,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_zipid = _raf.ReadInt((long) (0));
// 0x04034b50: the "PK\3\4" signature at the start of a zip file, read little endian
if (_zipid==67324752) { 
_raf.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_raf.Close();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Sets _returningfrompossflavourchange to True before starting the main menu with a fade
 * transition; this screen is finished by the caller or by the back-key path.
 */
public static String  _restartmainmenu() throws Exception{
mostCurrent._co._returningfrompossflavourchange = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mainmenu.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
return "";
}
/**
 * Starts the save flow and returns its wrapper after the first WaitFor; the caller waits for the
 * wrapper's "complete" event to get the Boolean result.
 */
public static Common.ResumableSubWrapper  _saveas(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_title);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Asks the user where to save through a create-document request with the title as the suggested
 * name. When the result code is -1, it copies the source stream into the returned document and
 * returns True; otherwise it closes the source and returns False.
 */
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(exportimport parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
exportimport parent;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
String _mimetype;
String _title;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
JavaObject _contentresolver = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);return;}
case 0:
this.state = 1;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
// The request goes out through the "ion" event object, so its result arrives as ion_event, where
// state 5 takes it.
_startactivityforresult(_intent);
Common.WaitFor("ion_event", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
;
_args = (Object[]) result[1];
;
if (true) break;

case 1:
this.state = 4;
// -1 is RESULT_OK
if (-1==BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_result = new anywheresoftware.b4a.objects.IntentWrapper();
_result = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
_ctxt = new JavaObject();
_contentresolver = new JavaObject();
_contentresolver = _ctxt.InitializeContext(processBA).RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens the document's Uri with mode "wt", which writes and truncates any existing content.
_out.setObject((java.io.OutputStream)(_contentresolver.RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),"wt"})));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_source.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
if (true) {
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};

case 4:
this.state = -1;
;
_source.Close();
if (true) {
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

            }
        }
    }
}
/**
 * The scroll offset is scaled by the view-to-text ratio: offset 300 with ratio 0.667 puts the
 * thumb top at 200.
 */
public static String  _scvhelptext_scrollchanged(int _y) throws Exception{
mostCurrent._pnlscrollthumb.setTop((int) (_y*_scrollratio));
return "";
}
/**
 * Shows a message box and returns at its WaitFor, so callers go on without waiting for the user to
 * dismiss it.
 */
public static void  _showmsgbox(String _msg,String _title) throws Exception{
ResumableSub_showMsgBox rsub = new ResumableSub_showMsgBox(null,_msg,_title);
rsub.resume(processBA, null);
}
public static class ResumableSub_showMsgBox extends BA.ResumableSub {
public ResumableSub_showMsgBox(exportimport parent,String _msg,String _title) {
this.parent = parent;
this._msg = _msg;
this._title = _title;
}
exportimport parent;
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
this.state = 1;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_title),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
;
if (true) return ;
if (true) break;

            }
        }
    }
}
/**
 * Creates a listener for the activity-result interface with event prefix "ion" and keeps it in
 * _ion. It then starts the intent through processBA's startActivityForResult, so the result
 * arrives as ion_event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
mostCurrent._ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{mostCurrent._ion,_intent.getObject()});
return "";
}
// progress events of the "ZP" archiver
public static String  _zp_unzipprogression(int _count,String _filename) throws Exception{
return "";
}
public static String  _zp_zipprogression(int _count,String _filename) throws Exception{
return "";
}
}
