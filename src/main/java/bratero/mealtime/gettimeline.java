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
	public static gettimeline mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // processBA is created once per process and kept across activity instances. A later
        // instance instead finishes the one remembered in previousOne.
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
        // The activity stays marked as paused until afterFirstLayout has raised the create and
        // resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
	
        // This is cleared so no event reaches an older activity's BA while this one waits for its
        // first layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.gettimeline");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
		// activity_create may have opened or finished another instance; resume is skipped if this
		// one is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gettimeline) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the code still runs below API 11.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
		return gettimeline.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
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
		// Stores the new intent so later getIntent calls see it instead of the first one.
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
        // When dontPause is set, the pause event is still raised, but the activity is not marked
        // paused and mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (gettimeline) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gettimeline) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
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
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		 
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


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
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static void initializeProcessGlobals() {
    try {
        // Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
        // rethrown unchecked and stops the create.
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
public anywheresoftware.b4a.objects.LabelWrapper _lbltimeline = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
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
mostCurrent._activity.LoadLayout("GetTimeLine",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblmainhdg.setColor(mostCurrent._co._topbarcolour);
// The time line is shown in a label made here, at the top of scvTimeLine's inner panel.
mostCurrent._lbltimeline.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvtimeline.getPanel().AddView((android.view.View)(mostCurrent._lbltimeline.getObject()),(int) (0),(int) (0),mostCurrent._scvtimeline.getWidth(),mostCurrent._scvtimeline.getHeight());
mostCurrent._lbltimeline.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_showtimeline();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back leaves the screen without saving anything: returning False lets HandleKeyDelayed finish
// this activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Once the screen is closed the selection is cleared, so that the main menu's Time Lines tab can
// open a single meal again.
if (_userclosed) { 
mostCurrent._co._mealidselectedlist.Initialize();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmealname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvtimeline = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbltimeline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _savetimelineinprogress(String _mealids,String _mealnames,int _maxmins) throws Exception{
long _servetime = 0L;
b4a.example.dateutils._period _p = null;
// Reopening the time line that is already in progress (the main menu's "Continue Time Line?")
// keeps its serve time; any other one is served the longest ingredient time from now.
if (mostCurrent._starter._timelineinprogress && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealidkey)).equals(_mealids) && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimetickskey)).equals("") == false) { 
_servetime = (long)(Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelineservetimetickskey)));
 }else {
_p = new b4a.example.dateutils._period();
_p.Minutes = _maxmins;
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
public static String  _showtimeline() throws Exception{
anywheresoftware.b4a.objects.collections.List _allmealingreds = null;
co._mealingredrectype _mirec = null;
anywheresoftware.b4a.objects.collections.List _steps = null;
co._timelinetype _tl = null;
String _mealids = "";
String _mealnames = "";
String _mealname = "";
String _timeline = "";
float _textheight = 0f;
int _mealid = 0;
int _maxmins = 0;
int _i = 0;
int _j = 0;
int _k = 0;
_allmealingreds = mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,"","");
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
// Combined meals each get their name above their ingredients.
if (mostCurrent._co._mealidselectedlist.getSize()>1) { 
_timeline = _timeline+_mealname+":"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 };
{
final int step2 = 1;
final int limit2 = (int) (_allmealingreds.getSize()-1);
for (_j = (int) (0) ; (step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2); _j = ((int)(0 + _j + step2)) ) {
_mirec = (co._mealingredrectype)(_allmealingreds.Get(_j));
if (_mirec.MealID==_mealid) { 
_steps = mostCurrent._co._getingredstepstrings(mostCurrent.activityBA,_mealid,_mirec.IngredID);
// Ingredients without steps (such as equipment) give no lines and are left out.
if (_steps.getSize()>0) { 
// The last step that co timed starts earliest, so its minutes before serving are the
// ingredient's whole time.
_tl = (co._timelinetype)(mostCurrent._co._ingtimelinesteps.Get((int) (mostCurrent._co._ingtimelinesteps.getSize()-1)));
_maxmins = (int) (anywheresoftware.b4a.keywords.Common.Max(_maxmins,_tl.minsBeforeServeStart));
_timeline = _timeline+mostCurrent._co._ingredientname(mostCurrent.activityBA,_mirec.IngredID,anywheresoftware.b4a.keywords.Common.False).trim()+":"+anywheresoftware.b4a.keywords.Common.CRLF;
{
final int step3 = 1;
final int limit3 = (int) (_steps.getSize()-1);
for (_k = (int) (0) ; (step3 > 0 && _k <= limit3) || (step3 < 0 && _k >= limit3); _k = ((int)(0 + _k + step3)) ) {
_timeline = _timeline+BA.ObjectToString(_steps.Get(_k))+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_timeline = _timeline+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 };
 }
};
 }
};
mostCurrent._lblmealname.setText(BA.ObjectToCharSequence(_mealnames));
if (_maxmins>0) { 
_savetimelineinprogress(_mealids,_mealnames,_maxmins);
 }else {
_timeline = _timeline+"There are no steps to time.";
 };
mostCurrent._lbltimeline.setText(BA.ObjectToCharSequence(_timeline));
// The inner panel is at least as tall as the view, so a short time line still fills it.
_textheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltimeline.getObject()),BA.ObjectToCharSequence(_timeline)));
mostCurrent._scvtimeline.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_textheight,mostCurrent._scvtimeline.getHeight())));
mostCurrent._lbltimeline.setHeight((int) (_textheight));
mostCurrent._scvtimeline.ScrollToNow((int) (0));
return "";
}
static class WaitForLayout implements Runnable {

public void run() {
// afterFirstLayout stops the create from running twice when this runnable is posted more than
// once.
if (afterFirstLayout)
			return;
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
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
}
}
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		gettimeline mc = mostCurrent;
		// The message is dropped if another instance became current or this one paused before it
		// ran.
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gettimeline) Resume **");
		// Rechecked because mostCurrent may change while the resume is being logged.
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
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
