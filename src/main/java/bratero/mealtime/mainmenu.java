/*
 * Runs the home screen: a top bar with a slide-out left menu, tabs that list ingredients, meals,
 * or meals that can go into a time line, and a search box with a category spinner that filters
 * those lists. The Android lifecycle methods create one BA for the process and one for each
 * activity instance. They wait until the root layout has a size, then raise the globals,
 * activity_create and activity_resume events that the static underscore methods handle. Handlers
 * keep their state in static fields and in the shared co and starter members, reached through
 * mostCurrent, so they depend on an instance being current. Listing goes through _listitems, which
 * picks the ingredient or the meal filler from co._itemtype. Each filler queries the tables,
 * writes the first result into the template row and adds new rows below it for the rest.
 */
package bratero.mealtime;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items and raise events against this
 * activity. The underscore methods are static and reach the live views only through mostCurrent.
 */
public class mainmenu extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use. onCreate and onResume set it. onPause
	 * clears it unless dontPause is set, so a handler run after a pause finds it null.
	 */
	public static mainmenu mostCurrent;
	/**
	 * Becomes true once WaitForLayout has copied the measured size into the layout params. It
	 * stops further polling, and onCreate sets it back to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to
	 * activity_create as the first-time flag and, in shell mode, decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built in the first onCreate of the process and kept for every later instance. Event
	 * dispatch, hooks, sub lookups and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, bound to this activity's layout in afterFirstLayout. It stays null until
	 * then, and onResume relies on that to tell a first creation from a return to the screen.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into options-menu entries by onCreateOptionsMenu; it stays
     * null when no item was ever added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * marked as running.
     */
    public static boolean dontPause;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Positions of the drawer titles inside _menuopts. All of them read zero until _globals assigns 0
 * to 12, so titles can only be stored after the globals event, which afterFirstLayout raises
 * before activity_create.
 */
public static short _menuoptquickstartidx = 0;
public static short _menuoptgenhelpidx = 0;
public static short _menuoptexamplesidx = 0;
public static short _menuopthintsidx = 0;
public static short _menuoptblank1idx = 0;
public static short _menuoptsettingsidx = 0;
public static short _menuoptaboutidx = 0;
public static short _menuoptlinksidx = 0;
public static short _menuoptupgradeidx = 0;
public static short _menuoptblank2idx = 0;
public static short _menuoptexportimportidx = 0;
public static short _menuoptblank3idx = 0;
public static short _menuoptexitidx = 0;
/**
 * Highest title index; _globals sizes _menuopts as _maxmenuidx+1, which gives 13 slots, 0 to 12.
 */
public static short _maxmenuidx = 0;
/**
 * Drawer titles indexed by the fields above. The three blank slots stay empty and become spacer
 * rows, and the item-click handler matches a tapped row by these texts.
 */
public static String[] _menuopts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btningredients = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmeals = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntimelines = null;
public anywheresoftware.b4a.objects.IME _ime0 = null;
public b4xdrawer _drawer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhamburgermenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmainhdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltopbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenupanel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lsvmenulistview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltesttext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnew = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearchterm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndosearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclearsearch = null;
/**
 * Pattern of the text search in force, already wrapped in % signs, or empty when there is none.
 * activity_resume reuses it so a search survives a trip to another screen.
 */
public static String _itemsearchterm = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btndismisshelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelphdg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrollthumb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscrolltrack = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvhelptext = null;
/**
 * Touch point inside the help header at the last down action. Each later action moves the help
 * panel by the offset from this point.
 */
public static int _helpdownx = 0;
public static int _helpdowny = 0;
/**
 * Motion action codes compared in _pnlhelphdg_touch. They read zero until activity_create assigns
 * them after _globals has reset them.
 */
public static int _action_down = 0;
public static int _action_move = 0;
public static int _action_up = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelptext = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Visible height of the help scroll view divided by the help text height.
 * _scvhelptext_scrollchanged multiplies a scroll position by it to place the thumb.
 */
public static float _scrollratio = 0f;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcatchclicks = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncategories = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblitemline1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblitemline2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllistitems = null;
/**
 * Template row from the layout. activity_create moves it into the item scroll panel, and the
 * fillers write the first result or the empty-list message into it. Its left, top, width and
 * height also position every row added in code.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnloneitem = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvitems = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlitemsep = null;
/**
 * Holds every view made by _additemtolist, so _removeaddedviews can detach them all before a list
 * is rebuilt.
 */
public anywheresoftware.b4a.objects.collections.List _addedviewlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmultitimeline = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public ingredientpage _ingredientpage = null;
public mealpage _mealpage = null;
public starter _starter = null;
public statemanager _statemanager = null;
public thesettings _thesettings = null;
public exportimport _exportimport = null;
public userdefcooklist _userdefcooklist = null;
public gettimeline _gettimeline = null;
public genhelp _genhelp = null;
public co _co = null;
public examples _examples = null;
public ovenunits _ovenunits = null;
public upgrade _upgrade = null;

    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in a process builds processBA, loads the sub table and sets the
		// device scale. Later creations finish an older instance that is still alive instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bratero.mealtime", "bratero.mealtime.mainmenu");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainmenu).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has raised activity_create and
        // clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, because Android refuses window
		// features once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
// Drops the link to the previous activity BA; afterFirstLayout stores the new one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the layout poll for this instance runs, even if an earlier instance had
		// set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted 5 ms later, and only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the measured width
	 * and height into its layout params and calls afterFirstLayout. It acts on whatever instance
	 * is mostCurrent when it runs, and it stops if there is none or if the layout was already
	 * handled.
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
	 * Skips an instance that stopped being current before its first layout finished.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bratero.mealtime", "bratero.mealtime.mainmenu");
        
        // Kept as a weak reference so the process-wide BA does not hold this activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only and CREATE on every creation,
        // and the activity wrapper is then rebuilt for this activity.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bratero.mealtime.mainmenu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come first, then the globals event that makes empty
        // view wrappers, then activity_create, which loads layouts into them, then
        // activity_resume.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (mainmenu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume and
		// stays marked as paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and later, so Android
        // rebuilds the menu from items added during activity_create. A failure here is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the item list on first use; items keep the order in which they were added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns on the action-bar home button only if an activity_actionbarhomeclick sub exists. A
	 * hook that returns true takes over the menu completely. Otherwise each stored item becomes an
	 * entry whose click raises the item's event name in lower case with _click appended, and items
	 * flagged addToBar go to the bar on API 11 and later.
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
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * The home button arrives as android.R.id.home and is raised as activity_actionbarhomeclick.
  * Stored items have their own click listeners, so any other id goes to the framework.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu, then returns true so the menu is always shown.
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
     * Forwards focus changes only when the matching sub exists, which saves a dispatch on every
     * change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name from the UI thread with the item title as the sender.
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
		return mainmenu.class;
	}
    /**
     * Cached answers to whether the key subs exist: null until the first key event, then fixed for
     * the life of this instance.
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
            // On API 18 and later, Back is consumed at once and the key-press sub runs from the
            // handler a message later. There a false result finishes the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // Other keys run the sub immediately. A false result that is not for Back falls
                // through to the framework's default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * A hook can take the key first. Otherwise a null result from activity_keyup counts as
	 * handled, the same as true.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	 * setIntent makes later getIntent calls return this new intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built the wrapper, or for an instance that is no
     * longer current. Otherwise it dismisses any open message box, raises activity_pause with
     * isFinishing as UserClosed and, unless dontPause is set, marks the process paused and clears
     * mostCurrent.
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
            BA.LogInfo("** Activity (mainmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mainmenu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is merely pausing is remembered, so a later onCreate can finish
        // it; a finishing one is left alone.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Forgets the remembered instance so that no later onCreate tries to finish it.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is set before the resume message is posted, and the message checks it when it
     * runs.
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
     * Posted by onResume. When it runs, it raises activity_resume only if the activity it was made
     * for is still current, so a resume overtaken by a pause or by a newer instance is dropped.
     * mostCurrent is checked again right before the event is raised.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            mainmenu current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainmenu) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first, which delivers it to whatever registered for it; the
	 * hook then receives only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which makes fresh view wrappers before activity_create loads
	 * the layouts.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, reading both arrays by the same index;
     * a grant result of 0 is reported as true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Finds the main class by package name and runs its process-globals setup by reflection. Any
 * failure is rethrown unchecked, which stops the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Builds the screen. It makes a drawer whose left panel is 60% of the screen wide and loads the
 * centre and left layouts. It then styles the menu list by screen size, moves the template row
 * into the scroll panel, shows any message for the app flavour, and lays out the help text with
 * its own scroll bar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _lvitemheight = 0;
float _lblfontsize = 0f;
int _tlvimagesize = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _fitsize = 0f;
// The drawer wraps the activity view, and it has to be initialized before its panels can load
// layouts.
mostCurrent._drawer._initialize(mostCurrent.activityBA,mainmenu.getObject(),"Drawer",(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._drawer._getcenterpanel().LoadLayout("MainMenu",mostCurrent.activityBA);
mostCurrent._drawer._getleftpanel().LoadLayout("MainLeftMenu",mostCurrent.activityBA);
mostCurrent._pnltopbar.setColor(mostCurrent._co._topbarcolour);
mostCurrent._lblhamburgermenu.setColor(mostCurrent._co._topbarcolour);
mostCurrent._pnlmenupanel.setColor(mostCurrent._co._topbarcolour);
// These texts are also the values that the drawer click handler compares, so renaming a title
// changes both the row and the match.
mostCurrent._menuopts[(int) (_menuoptquickstartidx)] = "Quick Start";
mostCurrent._menuopts[(int) (_menuoptgenhelpidx)] = "General Help";
mostCurrent._menuopts[(int) (_menuoptexamplesidx)] = "Example Meals";
mostCurrent._menuopts[(int) (_menuopthintsidx)] = "Hints and Tips";
mostCurrent._menuopts[(int) (_menuoptblank1idx)] = "";
mostCurrent._menuopts[(int) (_menuoptsettingsidx)] = "Settings";
mostCurrent._menuopts[(int) (_menuoptaboutidx)] = "About";
mostCurrent._menuopts[(int) (_menuoptlinksidx)] = "Links";
mostCurrent._menuopts[(int) (_menuoptupgradeidx)] = "Upgrade";
mostCurrent._menuopts[(int) (_menuoptblank2idx)] = "";
mostCurrent._menuopts[(int) (_menuoptexportimportidx)] = "Export/Import";
mostCurrent._menuopts[(int) (_menuoptblank3idx)] = "";
mostCurrent._menuopts[(int) (_menuoptexitidx)] = "Exit";
// switchObjectToInt returns the position of the matching value, so cases 0, 1 and 2 are the 5, 7
// and 10 inch sizes.
switch (BA.switchObjectToInt(mostCurrent._starter._screensize,mostCurrent._starter._screen5inch,mostCurrent._starter._screen7inch,mostCurrent._starter._screen10inch)) {
case 0: {
_lvitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_lblfontsize = (float) (12);
// The icon is half the row height: a 40 dip row on a 5 inch screen gives a 20 dip icon.
_tlvimagesize = (int) (_lvitemheight/(double)2);
 break; }
case 1: {
_lvitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_lblfontsize = (float) (15);
_tlvimagesize = (int) (_lvitemheight/(double)2);
 break; }
case 2: {
_lvitemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_lblfontsize = (float) (18);
_tlvimagesize = (int) (_lvitemheight/(double)2);
 break; }
}
;
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().Label.setTextSize(_lblfontsize);
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The icon sits 10 dip from the left and is centred vertically. At density 1, a 50 px row and a 25
// px icon give a top of (50-25)/2 = 12.5, which the int cast makes 12.
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),((int) ((_lvitemheight-_tlvimagesize)/(double)2)),_tlvimagesize,_tlvimagesize);
// An alpha of 0 leaves the image view's background fully transparent.
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().ImageView.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().Label.setHeight(_lvitemheight);
mostCurrent._lsvmenulistview.getTwoLinesAndBitmap().setItemHeight(_lvitemheight);
// _addoptstomenu reads _menuopts, so it has to come after the titles are stored above.
_addoptstomenu();
mostCurrent._addedviewlist.Initialize();
mostCurrent._pnlitemsep.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(mostCurrent._co._sepcoloura,mostCurrent._co._sepcolourr,mostCurrent._co._sepcolourg,mostCurrent._co._sepcolourb));
// The template row is taken out of its layout parent and put at 0,0 in the scroll view's inner
// panel. Rows added later use the same coordinates and scroll with it.
mostCurrent._pnloneitem.RemoveView();
mostCurrent._scvitems.getPanel().AddView((android.view.View)(mostCurrent._pnloneitem.getObject()),(int) (0),(int) (0),mostCurrent._pnloneitem.getWidth(),mostCurrent._pnloneitem.getHeight());
mostCurrent._ime0.Initialize("IME");
// Each creation starts on the ingredients tab with no search and the settings flag cleared.
mostCurrent._co._doingsettings = anywheresoftware.b4a.keywords.Common.False;
_itemsearchterm = "";
mostCurrent._co._itemtype = mostCurrent._co._ingredschosen;
// _togglebuttons reads co._itemtype, which is set just above. No list is filled here;
// activity_resume, raised right after this, calls _listitems.
_togglebuttons();
mostCurrent._co._fillspningredcategories(mostCurrent.activityBA,mostCurrent._spncategories);
// When returning from a possible flavour change the message is skipped once, and the flag is
// cleared so the next creation shows it again.
if (mostCurrent._co._returningfrompossflavourchange) { 
mostCurrent._co._returningfrompossflavourchange = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Free read-only gets the data warning, an active trial gets the days-left notice, and the two
// expired-trial states get their own texts. Any other flavour shows nothing.
switch (BA.switchObjectToInt(mostCurrent._co._appflavour,mostCurrent._co._appfreereadonly,mostCurrent._co._apptrial,mostCurrent._co._apptrialexpirednowfree,mostCurrent._co._apptrialexpirednowrestricted)) {
case 0: {
_giveprodatawarning1();
 break; }
case 1: {
_givetrialinprogressmsg();
 break; }
case 2: {
_givetrialexpirednowfreemsg();
 break; }
case 3: {
_giveprodatawarning2();
 break; }
}
;
 };
// The help text label is made in code and added to the help scroll view at full screen size; its
// width is narrowed below to leave room for the scroll bar.
mostCurrent._lblhelptext.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvhelptext.getPanel().AddView((android.view.View)(mostCurrent._lblhelptext.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblhelptext.setColor(mostCurrent._co._helplblcolour);
mostCurrent._lblhelptext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
switch (BA.switchObjectToInt(mostCurrent._starter._screensize,mostCurrent._starter._screen5inch,mostCurrent._starter._screen7inch,mostCurrent._starter._screen10inch)) {
case 0: {
mostCurrent._lblhelptext.setTextSize((float) (14));
 break; }
case 1: {
mostCurrent._lblhelptext.setTextSize((float) (16));
 break; }
case 2: {
mostCurrent._lblhelptext.setTextSize((float) (18));
 break; }
}
;
// The label gives up one scroll-bar width, and the track fills that strip. With a scroll view 300
// wide at left 20 and a bar 10 wide, the label is 290 wide and the track starts at 20+0+290 = 310.
mostCurrent._lblhelptext.setWidth((int) (mostCurrent._scvhelptext.getWidth()-mostCurrent._co._scrollbarwidth));
mostCurrent._pnlscrolltrack.setLeft((int) (mostCurrent._scvhelptext.getLeft()+mostCurrent._lblhelptext.getLeft()+mostCurrent._lblhelptext.getWidth()));
mostCurrent._pnlscrolltrack.setTop((int) (mostCurrent._scvhelptext.getTop()+mostCurrent._lblhelptext.getTop()));
mostCurrent._pnlscrolltrack.setWidth(mostCurrent._co._scrollbarwidth);
// The track is never taller than the visible view, and it shrinks to the text height when the text
// is shorter.
mostCurrent._pnlscrolltrack.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._scvhelptext.getHeight(),mostCurrent._lblhelptext.getHeight())));
mostCurrent._pnlscrolltrack.setColor(mostCurrent._co._helplblcolour);
mostCurrent._pnlscrollthumb.setLeft((int) (0));
mostCurrent._pnlscrollthumb.setTop((int) (0));
mostCurrent._pnlscrollthumb.setWidth(mostCurrent._pnlscrolltrack.getWidth());
mostCurrent._pnlscrollthumb.setColor(mostCurrent._co._helpscrollbarcolour);
// Touch action codes: down, move, up
_action_down = 0;
_action_move = 2;
_action_up = 1;
// Reflection attaches a raw touch listener to the help header. Its events go to _pnlhelphdg_touch,
// which returns true so the header keeps receiving the move actions.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._pnlhelphdg.getObject());
_r.SetOnTouchListener(processBA,"pnlHelpHdg_Touch");
// The test label is three quarters of the Ingredients button's width. If the fitted size is
// smaller than the current one, all three tab buttons take it, so their texts stay the same size;
// a button 200 wide fits its text into 150.
mostCurrent._lbltesttext.setWidth((int) (mostCurrent._btningredients.getWidth()*0.75));
mostCurrent._lbltesttext.setHeight(mostCurrent._btningredients.getHeight());
mostCurrent._lbltesttext.setText(BA.ObjectToCharSequence(mostCurrent._btningredients.getText()));
_fitsize = mostCurrent._co._fittexttolblwidth(mostCurrent.activityBA,mostCurrent._lbltesttext.getText(),mostCurrent._lbltesttext);
if (_fitsize<mostCurrent._btningredients.getTextSize()) { 
mostCurrent._btningredients.setTextSize(_fitsize);
mostCurrent._btnmeals.setTextSize(_fitsize);
mostCurrent._btntimelines.setTextSize(_fitsize);
 };
return "";
}
/**
 * Back closes the drawer when it is open and otherwise exits the app. In both cases it returns
 * True so the key is consumed. Other keys return false and reach the framework.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._drawer._getleftopen()) { 
mostCurrent._drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
 }else {
_exitapp();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
return false;
}
/**
 * Nothing is saved on pause; list state is rebuilt from the tables on each resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the resume sub, which runs synchronously until it first waits for a message box.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Keeps its locals as fields and its place in state. resume loops from state to state until it
 * reaches -1 or waits, and the runtime calls resume again with the dialog result in result[0].
 * parent is null here; parent.mostCurrent still resolves because mostCurrent is static.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
int _ii = 0;
int _mealid = 0;
int _res = 0;
String _mealids = "";
String[] _parts = null;
String _mealidstr = "";
int step21;
int limit21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ii = (int) (0);
_mealid = (int) (0);
if (true) break;

case 1:
this.state = 10;
// After the settings screen the search is cleared and the spinner is refilled with the categories
// of the current tab.
if (parent.mostCurrent._co._doingsettings) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._co._doingsettings = anywheresoftware.b4a.keywords.Common.False;
_resetsearchviews();
if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._co._itemtype==parent.mostCurrent._co._ingredschosen) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._co._fillspningredcategories(mostCurrent.activityBA,parent.mostCurrent._spncategories);
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._co._fillspnmealcategories(mostCurrent.activityBA,parent.mostCurrent._spncategories);
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = 11;
;
// Relists with the stored pattern and the spinner's current index, so a search in force when the
// screen was left is shown again, unless settings just cleared it.
parent.mostCurrent._listitems(parent.mostCurrent._itemsearchterm,parent.mostCurrent._spncategories.getSelectedIndex());
if (true) break;

case 11:
this.state = 24;
// A time line recorded as in progress makes the screen ask whether to reopen it, each time it
// resumes, until the answer is No.
if (parent.mostCurrent._starter._timelineinprogress) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// Yes and No buttons, no icon, and the box cannot be cancelled by tapping outside. The meal name
// and serve time come from stored settings.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("It appears that you have a Time Line in progress:\n"+parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._timelinemealkey)+"\n"+"(Expected Serve Time: "+parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,parent.mostCurrent._starter._timelineservetimekey)+").\n\n"+"Do you wish to continue this Time Line?"),BA.ObjectToCharSequence("Continue Time Line?"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 14;
_res = (Integer) result[0];
;
if (true) break;

case 14:
this.state = 23;
// Yes rebuilds the selected-meal list from the stored ids and reopens the time line. No clears the
// stored flag.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 16;
}else {
this.state = 22;
}if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._co._mealidselectedlist.Initialize();
_mealids = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,mostCurrent._starter._timelinemealidkey);
_parts = new String[(int) (0)];
java.util.Arrays.fill(_parts,"");
// The delimiter gets a leading backslash so a regex symbol is taken literally. With a delimiter
// such as |, the text 12|34 splits into 12 and 34.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+parent.mostCurrent._co._mealselecteddelim,_mealids);
if (true) break;

case 17:
this.state = 20;
this.step21 = 1;
// The limit is length-1, so the loop runs once for each part.
this.limit21 = (int) (_parts.length-1);
_ii = (int) (0) ;
this.state = 26;
if (true) break;

case 19:
this.state = 27;
_mealidstr = _parts[_ii];
// Parsed as a double and cut to int, so both 12 and 12.0 give 12.
_mealid = (int)(Double.parseDouble(_mealidstr));
parent.mostCurrent._co._mealidselectedlist.Add((Object)(_mealid));
 if (true) break;

case 20:
this.state = 23;
;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._gettimeline.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 22:
this.state = 23;
// The flag is stored off and saved, and the in-memory copy is cleared, so the question is not
// asked again.
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,parent.mostCurrent._starter._timelineinprogresskey,parent.mostCurrent._starter._optionoff);
parent.mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
parent.mostCurrent._starter._timelineinprogress = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

case 26:
this.state = 20;
// Test for a counted loop: with step 1 it continues while _ii is at most the limit, and a limit of
// -1 skips the body.
if ((this.step21 > 0 && _ii <= this.limit21) || (this.step21 < 0 && _ii >= this.limit21)) this.state = 19;
if (true) break;

case 27:
this.state = 26;
_ii = ((int)(0 + _ii + step21)) ;
if (true) break;

            }
        }
    }
}
/**
 * Clears the drawer list and refills it from _menuopts in a fixed order, loading each icon from
 * the assets folder; blank titles get no bitmap and act as spacers. The Upgrade row is added only
 * when co._showupgradeopt is set, and the rows after it then move up one place.
 */
public static String  _addoptstomenu() throws Exception{
mostCurrent._lsvmenulistview.Clear();
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptquickstartidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_10054593_Alex Sample 512.png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptgenhelpidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconarchive_Help_Designer (Sam Example).png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptexamplesidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_150302_Chris Placeholder.png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuopthintsidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_4516299_Dana Example.png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptblank1idx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptsettingsidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconarchive_Gear_Designer (Sam Example).png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptaboutidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconarchive_Info_Designer (Sam Example).png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptlinksidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_422083_Evan Sample_256.png").getObject()));
if (mostCurrent._co._showupgradeopt) { 
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptupgradeidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_pro-gold-icon-button_212961_artistuser.png").getObject()));
 };
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptblank2idx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptexportimportidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vecteezy_16510023_Frank Example_256.png").getObject()));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptblank3idx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lsvmenulistview.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._menuopts[(int) (_menuoptexitidx)]),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Visualpharm-Must-Have-Log-Out.256.png").getObject()));
return "";
}
/**
 * Builds one row in code: a panel holding two labels and a separator. Each copies its place, size
 * and text style from the matching template view. The panel sits at the template top plus listid
 * times the template height, so with a 60 px template at top 0, listid 3 lands at 180. Every new
 * view goes into _addedviewlist.
 */
public static String  _additemtolist(int _listid,int _theidofitem,String _line1,String _line2,boolean _topic,boolean _usesrichstring,boolean _isequipment) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.PanelWrapper _linep = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_linep = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pnlOneItem");
_l1.Initialize(mostCurrent.activityBA,"lblItemLine1");
_l2.Initialize(mostCurrent.activityBA,"lblItemLine2");
_linep.Initialize(mostCurrent.activityBA,"pnlItemSep");
_p.AddView((android.view.View)(_l1.getObject()),mostCurrent._lblitemline1.getLeft(),mostCurrent._lblitemline1.getTop(),mostCurrent._lblitemline1.getWidth(),mostCurrent._lblitemline1.getHeight());
_l1.setText(BA.ObjectToCharSequence(_line1));
_l1.setTextSize(mostCurrent._lblitemline1.getTextSize());
_l1.setTextColor(mostCurrent._lblitemline1.getTextColor());
// The ingredient filler passes its combined flag here, so combined ingredients show fully
// underlined while other rows get a plain typeface.
if (_usesrichstring) { 
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_line1));
_rs.Underscore((int) (0),_line1.length());
_l1.setText(BA.ObjectToCharSequence(_rs.getObject()));
 }else {
_l1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
 };
_l1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// With the marquee setting on, the labels scroll instead of being cut short by the filler.
if (mostCurrent._starter._marqueeon) { 
_setellipsize(_l1,mostCurrent._co._marqueeind);};
mostCurrent._addedviewlist.Add((Object)(_l1.getObject()));
_p.AddView((android.view.View)(_l2.getObject()),mostCurrent._lblitemline2.getLeft(),mostCurrent._lblitemline2.getTop(),mostCurrent._lblitemline2.getWidth(),mostCurrent._lblitemline2.getHeight());
_l2.setText(BA.ObjectToCharSequence(_line2));
_l2.setTextSize(mostCurrent._lblitemline2.getTextSize());
_l2.setTextColor(mostCurrent._lblitemline2.getTextColor());
_l2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._starter._marqueeon) { 
_setellipsize(_l2,mostCurrent._co._marqueeind);};
mostCurrent._addedviewlist.Add((Object)(_l2.getObject()));
_p.AddView((android.view.View)(_linep.getObject()),mostCurrent._pnlitemsep.getLeft(),mostCurrent._pnlitemsep.getTop(),mostCurrent._pnlitemsep.getWidth(),mostCurrent._pnlitemsep.getHeight());
_linep.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(mostCurrent._co._sepcoloura,mostCurrent._co._sepcolourr,mostCurrent._co._sepcolourg,mostCurrent._co._sepcolourb));
mostCurrent._addedviewlist.Add((Object)(_linep.getObject()));
// Rows are added to the scroll view's inner panel, beside the template row that activity_create
// placed there.
mostCurrent._scvitems.getPanel().AddView((android.view.View)(_p.getObject()),mostCurrent._pnloneitem.getLeft(),(int) (mostCurrent._pnloneitem.getTop()+mostCurrent._pnloneitem.getHeight()*_listid),mostCurrent._pnloneitem.getWidth(),mostCurrent._pnloneitem.getHeight());
// Starts fully transparent; a tap turns it grey and a time-line selection turns it blue.
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_p.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The tag holds the position in the list
_p.setTag((Object)(_listid));
mostCurrent._addedviewlist.Add((Object)(_p.getObject()));
if (true) return "";
return "";
}
/**
 * Resetting clears the stored pattern and sets the spinner to 0, so the list is rebuilt
 * unfiltered.
 */
public static String  _btnclearsearch_click() throws Exception{
_resetsearchviews();
_listitems(_itemsearchterm,mostCurrent._spncategories.getSelectedIndex());
return "";
}
/**
 * Hides the help panel together with the panel that catches clicks behind it.
 */
public static String  _btndismisshelp_click() throws Exception{
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A blank term with no category restores the search controls and lists everything. Otherwise the
 * term is wrapped for a LIKE match, the controls are locked and the Clear button shown, and the
 * keyboard is hidden.
 */
public static String  _btndosearch_click() throws Exception{
String _searchstrwithwildcard = "";
int _selidx = 0;
_searchstrwithwildcard = mostCurrent._txtsearchterm.getText().trim();
_selidx = mostCurrent._spncategories.getSelectedIndex();
// Spinner index 0 means no category, so a blank term with index 0 is treated as no search at all.
if ((_searchstrwithwildcard.equals("")) && (_selidx<1)) { 
mostCurrent._btnclearsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndosearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spncategories.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtsearchterm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Wraps the term to match anywhere: egg becomes %egg%. With a blank term but a category, the
// pattern is %%, which matches any non-null text, so the category does the filtering.
_searchstrwithwildcard = "%"+_searchstrwithwildcard+"%";
mostCurrent._btndosearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spncategories.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtsearchterm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnclearsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime0.HideKeyboard(mostCurrent.activityBA);
 };
// Stored before listing, so activity_resume can apply the same pattern again.
_itemsearchterm = _searchstrwithwildcard;
_listitems(_searchstrwithwildcard,_selidx);
return "";
}
/**
 * Loads the home help text from the assets folder, styles its markers, measures its height and
 * sizes the scroll panel, track and thumb from that before showing the help and the catch panel.
 */
public static String  _btnhelp_click() throws Exception{
String _helptext = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
float _labelheight = 0f;
mostCurrent._lblhelphdg.setText(BA.ObjectToCharSequence("Home Screen"));
_helptext = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h_home.txt");
// The <1> marker takes the upgrade paragraph when that option is shown and is removed otherwise.
_helptext = _helptext.replace("<1>",(mostCurrent._co._showupgradeopt ? anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h_home_upgrade.txt") : ""));
// The general advice is put in front only while the starter says it has not yet been given; saving
// the flag afterwards stops it from appearing again.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._helpadvicegiven)) { 
_helptext = mostCurrent._co._helpadvice+_helptext;};
mostCurrent._co._savehelpadvicegiven(mostCurrent.activityBA);
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_helptext));
// Text between each pair of markers is underlined, bolded or italicised.
_rs.Underscore2("<u>");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"<b>");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC,"<i>");
mostCurrent._lblhelptext.setText(BA.ObjectToCharSequence(_rs.getObject()));
_labelheight = (float) (mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lblhelptext.getObject(),BA.ObjectToCharSequence(_helptext)));
// The inner panel is at least as tall as the view, so short text does not shrink the scroll area.
mostCurrent._scvhelptext.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_labelheight,mostCurrent._scvhelptext.getHeight())));
mostCurrent._lblhelptext.setHeight((int) (_labelheight));
mostCurrent._co._hidescrollbar(mostCurrent.activityBA,mostCurrent._scvhelptext);
mostCurrent._pnlscrolltrack.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._scvhelptext.getHeight(),mostCurrent._lblhelptext.getHeight())));
// Show the scroll thumb only when the text is taller than the view
if (mostCurrent._lblhelptext.getHeight()>mostCurrent._scvhelptext.getHeight()) { 
// With a 400 px view and 1000 px of text, the ratio is 0.4 and the thumb is 160 px tall.
_scrollratio = (float) (mostCurrent._scvhelptext.getHeight()/(double)mostCurrent._lblhelptext.getHeight());
mostCurrent._pnlscrollthumb.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlscrollthumb.setHeight((int) (mostCurrent._scvhelptext.getHeight()*_scrollratio));
 }else {
mostCurrent._pnlscrollthumb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Each opening starts at the top of the text.
mostCurrent._scvhelptext.ScrollToNow((int) (0));
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlcatchclicks.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The item type is set first because _togglebuttons and _listitems both depend on it. The reset
 * clears the pattern, so the list starts unfiltered, and the spinner is then refilled with
 * ingredient categories.
 */
public static String  _btningredients_click() throws Exception{
mostCurrent._co._itemtype = mostCurrent._co._ingredschosen;
_togglebuttons();
_resetsearchviews();
_listitems(_itemsearchterm,(int) (0));
mostCurrent._co._fillspningredcategories(mostCurrent.activityBA,mostCurrent._spncategories);
return "";
}
/**
 * Same order as the ingredients tab, but listing meals and filling meal categories.
 */
public static String  _btnmeals_click() throws Exception{
mostCurrent._co._itemtype = mostCurrent._co._mealschosen;
_togglebuttons();
_resetsearchviews();
_listitems(_itemsearchterm,(int) (0));
mostCurrent._co._fillspnmealcategories(mostCurrent.activityBA,mostCurrent._spncategories);
return "";
}
/**
 * The button hides itself and opens the time-line screen, which reads the meal ids gathered by
 * long clicks.
 */
public static String  _btnmultitimeline_click() throws Exception{
mostCurrent._btnmultitimeline.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gettimeline.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
return "";
}
/**
 * On the Time Lines tab nothing happens, and _togglebuttons keeps this button hidden there.
 */
public static String  _btnnew_click() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._co._itemtype,mostCurrent._co._ingredschosen,mostCurrent._co._mealschosen,mostCurrent._co._timeschosen)) {
case 0: {
// -1 marks a new item
mostCurrent._co._ingredidselected = (int) (-1);
mostCurrent._co._ingredstatus = mostCurrent._co._creating;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ingredientpage.getObject()));
 break; }
case 1: {
// Both ids are set to -1, so the meal page opens with neither a meal nor an ingredient chosen.
mostCurrent._co._mealidselected = (int) (-1);
mostCurrent._co._ingredidselected = (int) (-1);
mostCurrent._co._mealstatus = mostCurrent._co._creating;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mealpage.getObject()));
 break; }
}
;
return "";
}
/**
 * Sets the time-lines type and uses the meal filler, which lists only meals with ingredients, with
 * meal categories in the spinner.
 */
public static String  _btntimelines_click() throws Exception{
mostCurrent._co._itemtype = mostCurrent._co._timeschosen;
// Both selection lists are emptied before the time lines are listed.
mostCurrent._co._mealidselectedlist.Initialize();
mostCurrent._co._timelineselectedlist.Initialize();
_togglebuttons();
_resetsearchviews();
_listitems(_itemsearchterm,(int) (0));
mostCurrent._co._fillspnmealcategories(mostCurrent.activityBA,mostCurrent._spncategories);
return "";
}
/**
 * Asks the runtime to end the application, then returns False; the Exit menu branch does nothing
 * further with the result.
 */
public static boolean  _exitapp() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Starts the ingredient filler, which runs without waiting until its final 100 ms pause.
 */
public static void  _fillingredlist(String _searchterm,int _selidx) throws Exception{
ResumableSub_fillIngredList rsub = new ResumableSub_fillIngredList(null,_searchterm,_selidx);
rsub.resume(processBA, null);
}
/**
 * Lists ingredients matching the pattern, the flavour limit and the chosen category. Each row
 * shows the name, with the equipment prefix and the subtitle in brackets, above the notes.
 * co._ingredlist gets the ids in display order, so a row's tag indexes it. For a pro user
 * searching egg in spinner entry 2, the clause is the four LIKE tests joined by And with
 * CategoryID equal to the id of category-list entry 1.
 */
public static class ResumableSub_fillIngredList extends BA.ResumableSub {
public ResumableSub_fillIngredList(mainmenu parent,String _searchterm,int _selidx) {
this.parent = parent;
this._searchterm = _searchterm;
this._selidx = _selidx;
}
mainmenu parent;
String _searchterm;
int _selidx;
int _ii = 0;
String _line1 = "";
String _line2 = "";
String _ingredname = "";
String _subtitle = "";
String _whereclause = "";
String _orderclause = "";
anywheresoftware.b4a.objects.collections.List _reclist = null;
int _lookforcatid = 0;
int _ingredid = 0;
int _catid = 0;
boolean _iscombined = false;
boolean _isequipment = false;
co._categoryrectype _catrec = null;
co._ingredientrectype _ingredrec = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
int step48;
int limit48;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ii = (int) (0);
_line1 = "";
_line2 = "";
_ingredname = "";
_subtitle = "";
_whereclause = "";
_orderclause = "";
_reclist = new anywheresoftware.b4a.objects.collections.List();
_lookforcatid = 0;
_ingredid = 0;
_catid = 0;
_iscombined = false;
_isequipment = false;
// Old rows are removed and the id list restarts empty before the query, so row tags and
// _ingredlist stay aligned.
_removeaddedviews();
parent.mostCurrent._co._ingredlist.Initialize();
if (true) break;

case 1:
this.state = 6;
if ((_searchterm).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_whereclause = "";
 if (true) break;

case 5:
{
this.state = 6;
// Single quotes are doubled so the term stays inside the SQL literal
String _safeterm = _searchterm.replace("'","''");
_whereclause = "(Name Like '"+_safeterm+"' Or ShortName Like '"+_safeterm+"' Or Notes Like '"+_safeterm+"' Or SubTitle Like '"+_safeterm+"')";
 if (true) break;
}

case 6:
this.state = 13;
// Every flavour other than pro gets the ID-range condition below.
if (parent.mostCurrent._co._appflavour!=parent.mostCurrent._co._apppro) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 if (true) break;

case 9:
this.state = 12;
if ((_whereclause).equals("") == false) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_whereclause = _whereclause+" And ";
 if (true) break;

case 12:
this.state = 13;
// Leave out the Christmas ingredients
_whereclause = _whereclause+"(IngredID < '"+BA.NumberToString(parent.mostCurrent._co._minxmasingredid)+"' Or IngredID > '"+BA.NumberToString(parent.mostCurrent._co._maxxmasingredid)+"')";
 if (true) break;

case 13:
this.state = 20;
if (_selidx>=1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
this.state = 19;
if ((_whereclause).equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_whereclause = _whereclause+" And ";
 if (true) break;

case 19:
this.state = 20;
;
_catrec = new co._categoryrectype();
// The spinner's first row means no category, so spinner index n reads entry n-1 of the category
// list.
_catrec = (co._categoryrectype)(parent.mostCurrent._co._ingredcatlist.Get((int) (_selidx-1)));
_lookforcatid = _catrec.CategoryID;
_whereclause = _whereclause+"(CategoryID = '"+BA.NumberToString(_lookforcatid)+"')";
 if (true) break;

case 20:
this.state = 21;
;
// Sorted by name and then notes; the rows keep this order and so does _ingredlist.
_orderclause = "Name, Notes";
_reclist.Initialize();
_reclist = parent.mostCurrent._co._readingredientstable(mostCurrent.activityBA,_whereclause,_orderclause);
if (true) break;

case 21:
this.state = 81;
if (_reclist.getSize()==0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The text of the message depends on whether any filter was in force: none means nothing is saved
// yet, and any filter means nothing matched.
if ((_searchterm).equals("") && _selidx<=0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_line1 = "You have not saved any ingredients yet.";
_line2 = "(Use the '+' button to add a new ingredient).";
 if (true) break;

case 28:
this.state = 29;
_line1 = "No ingredients match your search terms.";
_line2 = "(Please clear the search and try another one).";
 if (true) break;

case 29:
this.state = 81;
;
parent.mostCurrent._lblitemline1.setText(BA.ObjectToCharSequence(_line1));
parent.mostCurrent._lblitemline2.setText(BA.ObjectToCharSequence(_line2));
// The template row is disabled, so tapping the message opens nothing.
parent.mostCurrent._pnloneitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (128),(int) (128),(int) (128)));
parent.mostCurrent._pnloneitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 80;
this.step48 = 1;
this.limit48 = (int) (_reclist.getSize()-1);
_ii = (int) (0) ;
this.state = 82;
if (true) break;

case 34:
this.state = 35;
_ingredrec = new co._ingredientrectype();
_ingredrec = (co._ingredientrectype)(_reclist.Get(_ii));
_ingredid = _ingredrec.IngredID;
_ingredname = _ingredrec.Name;
_subtitle = _ingredrec.SubTitle;
_catid = _ingredrec.CategoryID;
if (true) break;

case 35:
this.state = 40;
// Category ids decide the style: combined ingredients are underlined and equipment gets
// co._equipoffset in front of its name.
if (_catid==parent.mostCurrent._co._combinedingredcatid) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
_iscombined = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 39:
this.state = 40;
_iscombined = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 40:
this.state = 45;
if (_catid==parent.mostCurrent._co._equipmentcatid) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
_isequipment = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 44:
this.state = 45;
_isequipment = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 45:
this.state = 46;
;
_line1 = _ingredname;
if (true) break;

case 46:
this.state = 49;
if (_isequipment) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_line1 = parent.mostCurrent._co._equipoffset+_line1;
 if (true) break;

case 49:
this.state = 52;
;
if ((_subtitle).equals("") == false) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
// A subtitle goes in brackets after the name, as in Flour (plain); an empty subtitle adds nothing.
_line1 = _line1+" ("+_subtitle+")";
 if (true) break;

case 52:
this.state = 53;
;
_line2 = _ingredrec.Notes;
parent.mostCurrent._co._ingredlist.Add((Object)(_ingredid));
// The hidden test label takes the width and text size of the line it stands for, so co can cut the
// text to fit when the marquee is off.
parent.mostCurrent._lbltesttext.setWidth(parent.mostCurrent._lblitemline1.getWidth());
parent.mostCurrent._lbltesttext.setTextSize(parent.mostCurrent._lblitemline1.getTextSize());
if (true) break;

case 53:
this.state = 56;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._marqueeon)) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_line1 = parent.mostCurrent._co._trunctexttofitlabel(mostCurrent.activityBA,_line1,parent.mostCurrent._lbltesttext,parent.mostCurrent._lbltesttext.getTextSize());
 if (true) break;

case 56:
this.state = 57;
;
parent.mostCurrent._lbltesttext.setWidth(parent.mostCurrent._lblitemline2.getWidth());
parent.mostCurrent._lbltesttext.setTextSize(parent.mostCurrent._lblitemline2.getTextSize());
if (true) break;

case 57:
this.state = 60;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._marqueeon)) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
_line2 = parent.mostCurrent._co._trunctexttofitlabel(mostCurrent.activityBA,_line2,parent.mostCurrent._lbltesttext,parent.mostCurrent._lbltesttext.getTextSize());
 if (true) break;

case 60:
this.state = 79;
;
// The first item reuses the layout's template panel
if (_ii==0) { 
this.state = 62;
}else {
this.state = 78;
}if (true) break;

case 62:
this.state = 63;
parent.mostCurrent._lblitemline1.setText(BA.ObjectToCharSequence(_line1));
if (true) break;

case 63:
this.state = 68;
if (_iscombined) { 
this.state = 65;
}else {
this.state = 67;
}if (true) break;

case 65:
this.state = 68;
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_line1));
_rs.Underscore((int) (0),_line1.length());
parent.mostCurrent._lblitemline1.setText(BA.ObjectToCharSequence(_rs.getObject()));
 if (true) break;

case 67:
this.state = 68;
parent.mostCurrent._lblitemline1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
 if (true) break;

case 68:
this.state = 69;
;
parent.mostCurrent._lblitemline1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 69:
this.state = 72;
if (parent.mostCurrent._starter._marqueeon) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
_setellipsize(parent.mostCurrent._lblitemline1,parent.mostCurrent._co._marqueeind);
 if (true) break;

case 72:
this.state = 73;
;
parent.mostCurrent._lblitemline2.setText(BA.ObjectToCharSequence(_line2));
parent.mostCurrent._lblitemline2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 73:
this.state = 76;
if (parent.mostCurrent._starter._marqueeon) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_setellipsize(parent.mostCurrent._lblitemline2,parent.mostCurrent._co._marqueeind);
 if (true) break;

case 76:
this.state = 79;
;
parent.mostCurrent._pnloneitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (128),(int) (128),(int) (128)));
// The template row's tag is 0, matching the first entry of _ingredlist.
parent.mostCurrent._pnloneitem.setTag((Object)(_ii));
parent.mostCurrent._pnloneitem.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 78:
this.state = 79;
// Second and later records become new rows whose tag is their loop index.
_additemtolist(_ii,_ingredrec.IngredID,_line1,_line2,anywheresoftware.b4a.keywords.Common.False,_iscombined,_isequipment);
 if (true) break;

case 79:
this.state = 83;
;
 if (true) break;

case 80:
this.state = 81;
;
 if (true) break;

case 81:
this.state = -1;
;
// The panel is tall enough for every row, with at least one for the message: 5 records with 60 px
// rows give 300, and none gives 60.
parent.mostCurrent._scvitems.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_reclist.getSize(),1)*parent.mostCurrent._pnloneitem.getHeight()));
parent.mostCurrent._co._showsvscrollbar(mostCurrent.activityBA,parent.mostCurrent._scvitems);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 84;
return;
case 84:
this.state = -1;
;
parent.mostCurrent._scvitems.FullScroll(anywheresoftware.b4a.keywords.Common.False);
// The highest valid list index, -1 when nothing was listed.
parent.mostCurrent._co._maxingredlistidx = (int) (parent.mostCurrent._co._ingredlist.getSize()-1);
if (true) break;

case 82:
this.state = 80;
if ((this.step48 > 0 && _ii <= this.limit48) || (this.step48 < 0 && _ii >= this.limit48)) this.state = 34;
if (true) break;

case 83:
this.state = 82;
_ii = ((int)(0 + _ii + step48)) ;
if (true) break;

            }
        }
    }
}
/**
 * Starts the meal filler, which both the Meals and the Time Lines tabs use.
 */
public static void  _fillmeallist(String _searchterm,int _selidx) throws Exception{
ResumableSub_fillMealList rsub = new ResumableSub_fillMealList(null,_searchterm,_selidx);
rsub.resume(processBA, null);
}
/**
 * Lists meals that match the pattern, the category and the flavour limit; on the Time Lines tab
 * only meals with at least one ingredient are listed. Each row shows the meal name above a
 * bracketed, sorted list of its ingredients followed by its equipment. Ingredients already inside
 * a combined ingredient of that meal are left out. co._meallist and, on Time Lines,
 * co._timelineselectedlist get one entry per listed row.
 */
public static class ResumableSub_fillMealList extends BA.ResumableSub {
public ResumableSub_fillMealList(mainmenu parent,String _searchterm,int _selidx) {
this.parent = parent;
this._searchterm = _searchterm;
this._selidx = _selidx;
}
mainmenu parent;
String _searchterm;
int _selidx;
int _ii = 0;
int _jj = 0;
int _kk = 0;
int _currlistidx = 0;
String _line1 = "";
String _line2 = "";
String _line2i = "";
String _line2e = "";
int _mealid = 0;
int _ingredid = 0;
String _ingredname = "";
String _whereclause = "";
String _orderclause = "";
anywheresoftware.b4a.objects.collections.List _inglist = null;
anywheresoftware.b4a.objects.collections.List _mllist = null;
anywheresoftware.b4a.objects.collections.List _mlinglist = null;
anywheresoftware.b4a.objects.collections.List _noncombinedingredidlist = null;
anywheresoftware.b4a.objects.collections.List _equipmentnamelist = null;
anywheresoftware.b4a.objects.collections.List _ingrednamelist = null;
int _lookforcatid = 0;
boolean _isequipment = false;
boolean _iscombined = false;
anywheresoftware.b4a.objects.collections.List _allingredids = null;
anywheresoftware.b4a.objects.collections.Map _constituentingredids = null;
int _possconstituentingredid = 0;
co._categoryrectype _catrec = null;
co._mealrectype _mlrec = null;
co._mealingredrectype _mlingrec = null;
co._ingredientrectype _ingredrec = null;
anywheresoftware.b4a.objects.collections.Map _oneingredconstituentmap = null;
int _constituentingredid = 0;
BA.IterableList group105;
int index105;
int groupLen105;
int step59;
int limit59;
int step75;
int limit75;
int step81;
int limit81;
int step113;
int limit113;
int step121;
int limit121;
int step131;
int limit131;
int step139;
int limit139;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ii = (int) (0);
_jj = (int) (0);
_kk = (int) (0);
_currlistidx = (int) (0);
_line1 = "";
_line2 = "";
_line2i = "";
_line2e = "";
_mealid = 0;
_ingredid = 0;
_ingredname = "";
_whereclause = "";
_orderclause = "";
_inglist = new anywheresoftware.b4a.objects.collections.List();
_mllist = new anywheresoftware.b4a.objects.collections.List();
_mlinglist = new anywheresoftware.b4a.objects.collections.List();
_noncombinedingredidlist = new anywheresoftware.b4a.objects.collections.List();
_equipmentnamelist = new anywheresoftware.b4a.objects.collections.List();
_ingrednamelist = new anywheresoftware.b4a.objects.collections.List();
_lookforcatid = 0;
_isequipment = false;
_iscombined = false;
_allingredids = new anywheresoftware.b4a.objects.collections.List();
_constituentingredids = new anywheresoftware.b4a.objects.collections.Map();
_possconstituentingredid = 0;
_inglist.Initialize();
_mllist.Initialize();
// Starts at -1 and rises by one for each meal that is listed, so the first listed meal gets index
// 0 even when earlier meals were skipped.
_currlistidx = (int) (-1);
_removeaddedviews();
parent.mostCurrent._co._meallist.Initialize();
parent.mostCurrent._co._timelineselectedlist.Initialize();
if (true) break;

case 1:
this.state = 6;
if ((_searchterm).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_whereclause = "";
 if (true) break;

case 5:
{
this.state = 6;
// Single quotes are doubled so the term stays inside the SQL literal
String _safeterm = _searchterm.replace("'","''");
_whereclause = "(Name Like '"+_safeterm+"' Or ShortName Like '"+_safeterm+"' Or Ingredients Like '"+_safeterm+"' Or Notes Like '"+_safeterm+"')";
 if (true) break;
}

case 6:
this.state = 13;
;
if (_selidx>=1) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 if (true) break;

case 9:
this.state = 12;
if ((_whereclause).equals("") == false) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_whereclause = _whereclause+" And ";
 if (true) break;

case 12:
this.state = 13;
;
_catrec = new co._categoryrectype();
// As in the ingredient list, spinner index n maps to entry n-1 of the meal category list.
_catrec = (co._categoryrectype)(parent.mostCurrent._co._mealcatlist.Get((int) (_selidx-1)));
_lookforcatid = _catrec.CategoryID;
_whereclause = _whereclause+"(CategoryID = '"+BA.NumberToString(_lookforcatid)+"')";
 if (true) break;

case 13:
this.state = 20;
;
if (parent.mostCurrent._co._appflavour!=parent.mostCurrent._co._apppro) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 19;
if ((_whereclause).equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_whereclause = _whereclause+" And ";
 if (true) break;

case 19:
this.state = 20;
;
// Leave out the Christmas meals
_whereclause = _whereclause+"(MealID <> '"+BA.NumberToString(parent.mostCurrent._co._xmasmealid)+"') And (MealID <> '"+BA.NumberToString(parent.mostCurrent._co._xmasmealid2)+"')";
 if (true) break;

case 20:
this.state = 21;
;
_orderclause = "Name";
_mllist = parent.mostCurrent._co._readmealstable(mostCurrent.activityBA,_whereclause,_orderclause);
if (true) break;

case 21:
this.state = 152;
if (_mllist.getSize()==0) { 
this.state = 23;
}else {
this.state = 35;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
if ((_searchterm).equals("") && _selidx<=0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_line1 = "You have not saved any meals yet.";
_line2 = "(Use the '+' button to add a new meal).";
 if (true) break;

case 28:
this.state = 29;
_line1 = "No meals match your search terms.";
_line2 = "(Please clear the search and try another one).";
 if (true) break;

case 29:
this.state = 30;
;
parent.mostCurrent._lblitemline1.setText(BA.ObjectToCharSequence(_line1));
parent.mostCurrent._lblitemline2.setText(BA.ObjectToCharSequence(_line2));
parent.mostCurrent._pnloneitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (128),(int) (128),(int) (128)));
parent.mostCurrent._pnloneitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 30:
this.state = 33;
if (parent.mostCurrent._co._itemtype==parent.mostCurrent._co._timeschosen) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
// On Time Lines, the message row also gets one entry, so the list is never empty.
parent.mostCurrent._co._timelineselectedlist.Add((Object)(anywheresoftware.b4a.keywords.Common.False));
 if (true) break;

case 33:
this.state = 152;
;
 if (true) break;

case 35:
this.state = 36;
;
if (true) break;

case 36:
this.state = 151;
this.step59 = 1;
this.limit59 = (int) (_mllist.getSize()-1);
_ii = (int) (0) ;
this.state = 153;
if (true) break;

case 38:
this.state = 39;
_mlrec = new co._mealrectype();
_mlrec = (co._mealrectype)(_mllist.Get(_ii));
_mealid = _mlrec.MealID;
_line1 = _mlrec.Name;
// The constituent set is rebuilt for each meal, because combined ingredients can differ between
// meals.
_constituentingredids.Initialize();
_whereclause = "MealID = '"+BA.NumberToString(_mealid)+"'";
_orderclause = "";
_mlinglist.Initialize();
_mlinglist = parent.mostCurrent._co._readmealingredientstable(mostCurrent.activityBA,_whereclause,_orderclause);
if (true) break;

case 39:
this.state = 150;
// Time lines only list meals that have ingredients
if (parent.mostCurrent._co._itemtype==parent.mostCurrent._co._mealschosen || _mlinglist.getSize()>0) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
// The index grows only for meals that are listed, so row tags and co._meallist positions match.
_currlistidx = (int) (_currlistidx+1);
_allingredids.Initialize();
_ingrednamelist.Initialize();
_equipmentnamelist.Initialize();
_noncombinedingredidlist.Initialize();
if (true) break;

case 42:
this.state = 45;
this.step75 = 1;
this.limit75 = (int) (_mlinglist.getSize()-1);
_jj = (int) (0) ;
this.state = 155;
if (true) break;

case 44:
this.state = 156;
_mlingrec = new co._mealingredrectype();
_mlingrec = (co._mealingredrectype)(_mlinglist.Get(_jj));
_ingredid = _mlingrec.IngredID;
// The meal's ingredient ids are gathered first, then examined one by one in the loop that follows.
_allingredids.Add((Object)(_ingredid));
 if (true) break;

case 45:
this.state = 69;
;
this.step81 = 1;
this.limit81 = (int) (_allingredids.getSize()-1);
_jj = (int) (0) ;
this.state = 157;
if (true) break;

case 47:
this.state = 48;
_ingredid = (int)(BA.ObjectToNumber(_allingredids.Get(_jj)));
_ingredname = parent.mostCurrent._co._ingredientname(mostCurrent.activityBA,_ingredid,anywheresoftware.b4a.keywords.Common.True);
_whereclause = "IngredID = '"+BA.NumberToString(_ingredid)+"'";
_orderclause = "";
_isequipment = anywheresoftware.b4a.keywords.Common.False;
_iscombined = anywheresoftware.b4a.keywords.Common.False;
// The ingredient record decides the category. When no record is found, both flags stay false and
// the ingredient is listed as plain.
_inglist = parent.mostCurrent._co._readingredientstable(mostCurrent.activityBA,_whereclause,_orderclause);
if (true) break;

case 48:
this.state = 57;
if (_inglist.getSize()>0) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_ingredrec = new co._ingredientrectype();
_ingredrec = (co._ingredientrectype)(_inglist.Get((int) (0)));
if (true) break;

case 51:
this.state = 56;
if (_ingredrec.CategoryID==parent.mostCurrent._co._equipmentcatid) { 
this.state = 53;
}else if (_ingredrec.CategoryID==parent.mostCurrent._co._combinedingredcatid) { 
this.state = 55;
}if (true) break;

case 53:
this.state = 56;
_isequipment = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 55:
this.state = 56;
_iscombined = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 56:
this.state = 57;
;
 if (true) break;

case 57:
this.state = 68;
;
if (_isequipment) { 
this.state = 59;
}else if (_iscombined) { 
this.state = 61;
}else {
this.state = 67;
}if (true) break;

case 59:
this.state = 68;
_equipmentnamelist.Add((Object)(_ingredname));
 if (true) break;

case 61:
this.state = 62;
_ingrednamelist.Add((Object)(_ingredname));
_oneingredconstituentmap = new anywheresoftware.b4a.objects.collections.Map();
_oneingredconstituentmap.Initialize();
// The keys of this map are the ids that make up the combined ingredient in this meal; they are
// added to the meal's constituent set.
_oneingredconstituentmap = parent.mostCurrent._co._constituentingredmap(mostCurrent.activityBA,_mealid,_ingredid);
if (true) break;

case 62:
this.state = 65;
group105 = _oneingredconstituentmap.Keys();
index105 = 0;
groupLen105 = group105.getSize();
this.state = 159;
if (true) break;

case 64:
this.state = 160;
// Only the keys are tested later, so the set stays a set of constituent ids.
_constituentingredids.Put((Object)(_constituentingredid),(Object)(1));
 if (true) break;

case 65:
this.state = 68;
;
 if (true) break;

case 67:
this.state = 68;
_noncombinedingredidlist.Add((Object)(_ingredid));
 if (true) break;

case 68:
this.state = 158;
;
 if (true) break;

case 69:
this.state = 80;
;
// Drop ingredients that are already part of a combined ingredient
if (_noncombinedingredidlist.getSize()>0) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
 if (true) break;

case 72:
this.state = 79;
this.step113 = -1;
this.limit113 = (int) (0);
// Walks backwards so that RemoveAt does not shift entries that have not been checked yet.
_kk = (int) (_noncombinedingredidlist.getSize()-1) ;
this.state = 161;
if (true) break;

case 74:
this.state = 75;
_possconstituentingredid = (int)(BA.ObjectToNumber(_noncombinedingredidlist.Get(_kk)));
if (true) break;

case 75:
this.state = 78;
if (_constituentingredids.ContainsKey((Object)(_possconstituentingredid))) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_noncombinedingredidlist.RemoveAt(_kk);
 if (true) break;

case 78:
this.state = 162;
;
 if (true) break;

case 79:
this.state = 80;
;
 if (true) break;

case 80:
this.state = 87;
;
if (_noncombinedingredidlist.getSize()>0) { 
this.state = 82;
}if (true) break;

case 82:
this.state = 83;
 if (true) break;

case 83:
this.state = 86;
this.step121 = 1;
this.limit121 = (int) (_noncombinedingredidlist.getSize()-1);
_jj = (int) (0) ;
this.state = 163;
if (true) break;

case 85:
this.state = 164;
// The plain ingredients left after that removal join the combined names in the list that is sorted
// below.
_ingredname = parent.mostCurrent._co._ingredientname(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_noncombinedingredidlist.Get(_jj))),anywheresoftware.b4a.keywords.Common.True);
_ingrednamelist.Add((Object)(_ingredname));
 if (true) break;

case 86:
this.state = 87;
;
 if (true) break;

case 87:
this.state = 88;
;
_line2 = "";
_line2i = "";
_line2e = "";
if (true) break;

case 88:
this.state = 99;
if (_ingrednamelist.getSize()>0) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 91;
// Sorted in ascending order, so the names appear alphabetically.
_ingrednamelist.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 91:
this.state = 98;
this.step131 = 1;
this.limit131 = (int) (_ingrednamelist.getSize()-1);
_jj = (int) (0) ;
this.state = 165;
if (true) break;

case 93:
this.state = 94;
 if (true) break;

case 94:
this.state = 97;
// The text built so far is tested for the whole name between its ", " separators, so a name
// already listed is not added again, while one that is only part of a longer name still is.
if (anywheresoftware.b4a.keywords.Common.Not((", "+_line2i).contains(", "+BA.ObjectToString(_ingrednamelist.Get(_jj))+", "))) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
// With Egg whites already in the text, the next name Egg is tested as ", Egg, " against ", Egg
// whites, ", is not found, and is added.
_line2i = _line2i+BA.ObjectToString(_ingrednamelist.Get(_jj))+", ";
 if (true) break;

case 97:
this.state = 166;
;
 if (true) break;

case 98:
this.state = 99;
;
 if (true) break;

case 99:
this.state = 120;
;
// When equipment is present, the trailing separator is cut from the equipment text and the
// ingredient text keeps its own, so Eggs, Flour, plus Whisk reads Eggs, Flour, Whisk. Without
// equipment, the ingredient text loses its trailing comma instead.
if (_equipmentnamelist.getSize()>0) { 
this.state = 101;
}else {
this.state = 115;
}if (true) break;

case 101:
this.state = 102;
_equipmentnamelist.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 102:
this.state = 109;
this.step139 = 1;
this.limit139 = (int) (_equipmentnamelist.getSize()-1);
_jj = (int) (0) ;
this.state = 167;
if (true) break;

case 104:
this.state = 105;
 if (true) break;

case 105:
this.state = 108;
if (anywheresoftware.b4a.keywords.Common.Not((", "+_line2e).contains(", "+BA.ObjectToString(_equipmentnamelist.Get(_jj))+", "))) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 108;
_line2e = _line2e+BA.ObjectToString(_equipmentnamelist.Get(_jj))+", ";
 if (true) break;

case 108:
this.state = 168;
;
 if (true) break;

case 109:
this.state = 110;
;
_line2e = _line2e.trim();
if (true) break;

case 110:
this.state = 113;
if (_line2e.endsWith(",")) { 
this.state = 112;
}if (true) break;

case 112:
this.state = 113;
_line2e = _line2e.substring((int) (0),_line2e.length()-1);
 if (true) break;

case 113:
this.state = 120;
;
 if (true) break;

case 115:
this.state = 116;
_line2i = _line2i.trim();
if (true) break;

case 116:
this.state = 119;
if (_line2i.endsWith(",")) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
_line2i = _line2i.substring((int) (0),_line2i.length()-1);
 if (true) break;

case 119:
this.state = 120;
;
 if (true) break;

case 120:
this.state = 121;
;
// Joined and then bracketed, giving (Eggs, Flour, Whisk); a meal with no ingredients gets an empty
// second line.
_line2 = _line2i+_line2e;
if (true) break;

case 121:
this.state = 124;
if ((_line2).equals("") == false) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
_line2 = "("+_line2+")";
 if (true) break;

case 124:
this.state = 125;
;
// The meal id is added at the same position as its row tag, so a click can look it up.
parent.mostCurrent._co._meallist.Add((Object)(_mealid));
if (true) break;

case 125:
this.state = 128;
if (parent.mostCurrent._co._itemtype==parent.mostCurrent._co._timeschosen) { 
this.state = 127;
}if (true) break;

case 127:
this.state = 128;
parent.mostCurrent._co._timelineselectedlist.Add((Object)(anywheresoftware.b4a.keywords.Common.False));
 if (true) break;

case 128:
this.state = 129;
;
parent.mostCurrent._lbltesttext.setWidth(parent.mostCurrent._lblitemline1.getWidth());
parent.mostCurrent._lbltesttext.setTextSize(parent.mostCurrent._lblitemline1.getTextSize());
if (true) break;

case 129:
this.state = 132;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._marqueeon)) { 
this.state = 131;
}if (true) break;

case 131:
this.state = 132;
_line1 = parent.mostCurrent._co._trunctexttofitlabel(mostCurrent.activityBA,_line1,parent.mostCurrent._lbltesttext,parent.mostCurrent._lbltesttext.getTextSize());
 if (true) break;

case 132:
this.state = 133;
;
parent.mostCurrent._lbltesttext.setWidth(parent.mostCurrent._lblitemline2.getWidth());
parent.mostCurrent._lbltesttext.setTextSize(parent.mostCurrent._lblitemline2.getTextSize());
if (true) break;

case 133:
this.state = 136;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._marqueeon)) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 136;
_line2 = parent.mostCurrent._co._trunctexttofitlabel(mostCurrent.activityBA,_line2,parent.mostCurrent._lbltesttext,parent.mostCurrent._lbltesttext.getTextSize());
 if (true) break;

case 136:
this.state = 149;
;
// The first listed meal reuses the layout's template panel
if (_currlistidx==0) { 
this.state = 138;
}else {
this.state = 148;
}if (true) break;

case 138:
this.state = 139;
parent.mostCurrent._lblitemline1.setText(BA.ObjectToCharSequence(_line1));
parent.mostCurrent._lblitemline1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 139:
this.state = 142;
if (parent.mostCurrent._starter._marqueeon) { 
this.state = 141;
}if (true) break;

case 141:
this.state = 142;
_setellipsize(parent.mostCurrent._lblitemline1,parent.mostCurrent._co._marqueeind);
 if (true) break;

case 142:
this.state = 143;
;
parent.mostCurrent._lblitemline2.setText(BA.ObjectToCharSequence(_line2));
parent.mostCurrent._lblitemline2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 143:
this.state = 146;
if (parent.mostCurrent._starter._marqueeon) { 
this.state = 145;
}if (true) break;

case 145:
this.state = 146;
_setellipsize(parent.mostCurrent._lblitemline2,parent.mostCurrent._co._marqueeind);
 if (true) break;

case 146:
this.state = 149;
;
parent.mostCurrent._pnloneitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (128),(int) (128),(int) (128)));
parent.mostCurrent._pnloneitem.setTag((Object)(_currlistidx));
parent.mostCurrent._pnloneitem.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 148:
this.state = 149;
// Meal rows are never underlined, so the style flags are all false.
_additemtolist(_currlistidx,_mealid,_line1,_line2,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 149:
this.state = 150;
;
 if (true) break;

case 150:
this.state = 154;
;
 if (true) break;

case 151:
this.state = 152;
// When every meal read was skipped (time lines need ingredients), no row was written: the template
// row gets the empty-list message, as when no meal was read.
if (_currlistidx==-1) this.state = 23;
;
 if (true) break;

case 152:
this.state = -1;
;
// Sized from the number of meals read, with at least one row for the message.
parent.mostCurrent._scvitems.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_mllist.getSize(),1)*parent.mostCurrent._pnloneitem.getHeight()));
parent.mostCurrent._co._showsvscrollbar(mostCurrent.activityBA,parent.mostCurrent._scvitems);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 169;
return;
case 169:
this.state = -1;
;
parent.mostCurrent._scvitems.FullScroll(anywheresoftware.b4a.keywords.Common.False);
// The highest valid index into co._meallist, -1 when no meal was listed.
parent.mostCurrent._co._maxmeallistidx = (int) (parent.mostCurrent._co._meallist.getSize()-1);
if (true) break;

case 153:
this.state = 151;
if ((this.step59 > 0 && _ii <= this.limit59) || (this.step59 < 0 && _ii >= this.limit59)) this.state = 38;
if (true) break;

case 154:
this.state = 153;
_ii = ((int)(0 + _ii + step59)) ;
if (true) break;

case 155:
this.state = 45;
if ((this.step75 > 0 && _jj <= this.limit75) || (this.step75 < 0 && _jj >= this.limit75)) this.state = 44;
if (true) break;

case 156:
this.state = 155;
_jj = ((int)(0 + _jj + step75)) ;
if (true) break;

case 157:
this.state = 69;
if ((this.step81 > 0 && _jj <= this.limit81) || (this.step81 < 0 && _jj >= this.limit81)) this.state = 47;
if (true) break;

case 158:
this.state = 157;
_jj = ((int)(0 + _jj + step81)) ;
if (true) break;

case 159:
this.state = 65;
// Walks the keys of one combined ingredient's map by position until all of them are added.
if (index105 < groupLen105) {
this.state = 64;
_constituentingredid = (int)(BA.ObjectToNumber(group105.Get(index105)));
}
if (true) break;

case 160:
this.state = 159;
index105++;
if (true) break;

case 161:
this.state = 79;
if ((this.step113 > 0 && _kk <= this.limit113) || (this.step113 < 0 && _kk >= this.limit113)) this.state = 74;
if (true) break;

case 162:
this.state = 161;
_kk = ((int)(0 + _kk + step113)) ;
if (true) break;

case 163:
this.state = 86;
if ((this.step121 > 0 && _jj <= this.limit121) || (this.step121 < 0 && _jj >= this.limit121)) this.state = 85;
if (true) break;

case 164:
this.state = 163;
_jj = ((int)(0 + _jj + step121)) ;
if (true) break;

case 165:
this.state = 98;
if ((this.step131 > 0 && _jj <= this.limit131) || (this.step131 < 0 && _jj >= this.limit131)) this.state = 93;
if (true) break;

case 166:
this.state = 165;
_jj = ((int)(0 + _jj + step131)) ;
if (true) break;

case 167:
this.state = 109;
if ((this.step139 > 0 && _jj <= this.limit139) || (this.step139 < 0 && _jj >= this.limit139)) this.state = 104;
if (true) break;

case 168:
this.state = 167;
_jj = ((int)(0 + _jj + step139)) ;
if (true) break;

            }
        }
    }
}
/**
 * Shows the read-only data warning followed by the time-lines and upgrade texts, and finishes once
 * the box is closed.
 */
public static void  _giveprodatawarning1() throws Exception{
ResumableSub_giveProDataWarning1 rsub = new ResumableSub_giveProDataWarning1(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_giveProDataWarning1 extends BA.ResumableSub {
public ResumableSub_giveProDataWarning1(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
String _msg = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_msg = "";
_msg = parent.mostCurrent._co._prodatawarning+"\n\n"+parent.mostCurrent._co._timelinesmsg+"\n\n"+parent.mostCurrent._co._upgrademsg;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Data Warning"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
;
if (true) break;

            }
        }
    }
}
/**
 * Same as the first warning but starts with the restricted-trial text.
 */
public static void  _giveprodatawarning2() throws Exception{
ResumableSub_giveProDataWarning2 rsub = new ResumableSub_giveProDataWarning2(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_giveProDataWarning2 extends BA.ResumableSub {
public ResumableSub_giveProDataWarning2(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
String _msg = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_msg = "";
_msg = parent.mostCurrent._co._trialexpiredwarning+"\n\n"+parent.mostCurrent._co._timelinesmsg+"\n\n"+parent.mostCurrent._co._upgrademsg;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Data Warning"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
;
if (true) break;

            }
        }
    }
}
/**
 * Tells the user the trial reverted to the free version and adds the upgrade text.
 */
public static void  _givetrialexpirednowfreemsg() throws Exception{
ResumableSub_giveTrialExpiredNowFreeMsg rsub = new ResumableSub_giveTrialExpiredNowFreeMsg(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_giveTrialExpiredNowFreeMsg extends BA.ResumableSub {
public ResumableSub_giveTrialExpiredNowFreeMsg(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
String _msg = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_msg = "";
_msg = "The trial has expired. The app has reverted to the 'Free' version.\n\n"+parent.mostCurrent._co._upgrademsg;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Trial Expired"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
;
if (true) break;

            }
        }
    }
}
/**
 * Shows the trial notice with a days-left sentence.
 */
public static void  _givetrialinprogressmsg() throws Exception{
ResumableSub_giveTrialInProgressMsg rsub = new ResumableSub_giveTrialInProgressMsg(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_giveTrialInProgressMsg extends BA.ResumableSub {
public ResumableSub_giveTrialInProgressMsg(mainmenu parent) {
this.parent = parent;
}
mainmenu parent;
String _msg = "";
String _daysleft = "";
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
_daysleft = "";
if (true) break;

case 1:
this.state = 8;
// The day count picks the sentence: 0 gives the last-day text, 1 the singular one, and any other
// value is printed, so 5 reads There are 5 days left in the trial.
switch (BA.switchObjectToInt(parent.mostCurrent._starter._trialdaysleft,0,1)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
default: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 8;
_daysleft = "This is the last day of the trial.";
 if (true) break;

case 5:
this.state = 8;
_daysleft = "There is 1 day left in the trial.";
 if (true) break;

case 7:
this.state = 8;
_daysleft = "There are "+BA.NumberToString(parent.mostCurrent._starter._trialdaysleft)+" days left in the trial.";
 if (true) break;

case 8:
this.state = -1;
;
_msg = "This is the trial version of the app, where you can try all of the 'Pro' features. \n\n"+_daysleft;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Trial In Progress"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = -1;
_res = (Integer) result[0];
;
if (true) break;

            }
        }
    }
}
/**
 * Runs on the globals event before activity_create. It makes fresh wrappers that the loaded
 * layouts then fill, resets the search and help state, and sets the title indexes 0 to 12.
 */
public static String  _globals() throws Exception{
mostCurrent._btningredients = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmeals = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntimelines = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ime0 = new anywheresoftware.b4a.objects.IME();
mostCurrent._drawer = new b4xdrawer();
mostCurrent._lblhamburgermenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmainhdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltopbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lsvmenulistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_menuoptquickstartidx = (short) (0);
_menuoptgenhelpidx = (short) (1);
_menuoptexamplesidx = (short) (2);
_menuopthintsidx = (short) (3);
_menuoptblank1idx = (short) (4);
_menuoptsettingsidx = (short) (5);
_menuoptaboutidx = (short) (6);
_menuoptlinksidx = (short) (7);
_menuoptupgradeidx = (short) (8);
_menuoptblank2idx = (short) (9);
_menuoptexportimportidx = (short) (10);
_menuoptblank3idx = (short) (11);
_menuoptexitidx = (short) (12);
_maxmenuidx = (short) (12);
// 13 slots, each set to an empty string, so unset titles read as blank rather than null.
_menuopts = new String[(int) (_maxmenuidx+1)];
java.util.Arrays.fill(_menuopts,"");
mostCurrent._lbltesttext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnnew = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtsearchterm = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btndosearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclearsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
_itemsearchterm = "";
mostCurrent._btndismisshelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblhelphdg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhelphdg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrollthumb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlscrolltrack = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvhelptext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_helpdownx = 0;
_helpdowny = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
mostCurrent._lblhelptext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_scrollratio = 0f;
mostCurrent._btnhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlcatchclicks = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spncategories = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblitemline1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblitemline2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnllistitems = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnloneitem = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvitems = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlitemsep = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._addedviewlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btnmultitimeline = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}

/**
 * Runs activity_keypress for one key. A true or null result consumes the key; a false result on
 * Back finishes the activity; any other key returns false to the caller.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int kc) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
        if (res == null || res == true) {
            return true;
        }
        else if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

}
/**
 * Tapping the menu label opens the drawer's left panel.
 */
public static String  _lblhamburgermenu_click() throws Exception{
mostCurrent._drawer._setleftopen(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Routes by co._itemtype: ingredients have their own filler, while meals and time lines share the
 * meal filler, which checks the type itself.
 */
public static String  _listitems(String _searchterm,int _selidx) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._co._itemtype,mostCurrent._co._ingredschosen,mostCurrent._co._mealschosen,mostCurrent._co._timeschosen)) {
case 0: {
_fillingredlist(_searchterm,_selidx);
 break; }
case 1: 
case 2: {
_fillmeallist(_searchterm,_selidx);
 break; }
}
;
return "";
}
/**
 * Starts the drawer click sub; the position is passed along but matching is done on the row's
 * value.
 */
public static void  _lsvmenulistview_itemclick(int _position,Object _value) throws Exception{
ResumableSub_lsvMenuListView_ItemClick rsub = new ResumableSub_lsvMenuListView_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Closes the drawer, then compares the tapped value with the titles. Matching the text rather than
 * the position keeps each row mapped correctly when the Upgrade row is left out. Blank spacer
 * titles are not in the switch, so a spacer tap does nothing.
 */
public static class ResumableSub_lsvMenuListView_ItemClick extends BA.ResumableSub {
public ResumableSub_lsvMenuListView_ItemClick(mainmenu parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
mainmenu parent;
int _position;
Object _value;
long _tryagainticks = 0L;
int _nummins = 0;
String _timestr = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 36;
// switchObjectToInt gives the position in this list of ten titles, which skips the three blanks,
// so case 8 is Export/Import and case 9 is Exit.
switch (BA.switchObjectToInt(_value,mostCurrent._menuopts[mostCurrent._menuoptquickstartidx],mostCurrent._menuopts[mostCurrent._menuoptgenhelpidx],mostCurrent._menuopts[mostCurrent._menuoptexamplesidx],mostCurrent._menuopts[mostCurrent._menuopthintsidx],mostCurrent._menuopts[mostCurrent._menuoptsettingsidx],mostCurrent._menuopts[mostCurrent._menuoptaboutidx],mostCurrent._menuopts[mostCurrent._menuoptlinksidx],mostCurrent._menuopts[mostCurrent._menuoptupgradeidx],mostCurrent._menuopts[mostCurrent._menuoptexportimportidx],mostCurrent._menuopts[mostCurrent._menuoptexitidx])) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
case 5: {
this.state = 13;
if (true) break;
}
case 6: {
this.state = 15;
if (true) break;
}
case 7: {
this.state = 17;
if (true) break;
}
case 8: {
this.state = 29;
if (true) break;
}
case 9: {
this.state = 31;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 36;
parent.mostCurrent._co._helpscreenind = parent.mostCurrent._co._quickstartscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._genhelp.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 5:
this.state = 36;
parent.mostCurrent._co._helpscreenind = parent.mostCurrent._co._genhelpscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._genhelp.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 7:
this.state = 36;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._examples.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 9:
this.state = 36;
parent.mostCurrent._co._helpscreenind = parent.mostCurrent._co._hintsscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._genhelp.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 11:
this.state = 36;
// The flag tells activity_resume to clear the search and refill the spinner after the settings
// screen.
parent.mostCurrent._co._doingsettings = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._thesettings.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 13:
this.state = 36;
parent.mostCurrent._co._helpscreenind = parent.mostCurrent._co._aboutscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._genhelp.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 15:
this.state = 36;
parent.mostCurrent._co._helpscreenind = parent.mostCurrent._co._linksscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._genhelp.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 if (true) break;

case 17:
this.state = 18;
// Minutes left before another upgrade attempt is allowed
_tryagainticks = (long)(Double.parseDouble(parent.mostCurrent._statemanager._getsetting(mostCurrent.activityBA,parent.mostCurrent._starter._regfailtimekey)));
// Milliseconds left are turned into whole minutes and truncated: 300000 ms ahead gives 5, 90 s
// gives 1, and a time already passed gives 0 or less, which opens the Upgrade page directly.
_nummins = (int) (((_tryagainticks-anywheresoftware.b4a.keywords.DateTime.getNow())/(double)1000)/(double)60);
_timestr = "";
if (true) break;

case 18:
this.state = 27;
if (_nummins>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 26;
if (_nummins==1) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_timestr = "1 minute";
 if (true) break;

case 25:
this.state = 26;
_timestr = BA.NumberToString(_nummins)+" minutes";
 if (true) break;

case 26:
this.state = 27;
;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("As you entered incorrect licence details several times, you will now have to wait approximately "+_timestr+" until you can try to Upgrade again."),BA.ObjectToCharSequence("Try Again Later"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 37;
return;
// Once the wait message is closed the sub returns, so the Upgrade page opens only when no wait is
// left.
case 37:
this.state = 27;
_res = (Integer) result[0];
;
return;

case 27:
this.state = 36;
;
// Upgrade and Export/Import also finish this screen, so it is created again when the user comes
// back.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._upgrade.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
parent.mostCurrent._activity.Finish();
 if (true) break;

case 29:
this.state = 36;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._exportimport.getObject()));
parent.mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
parent.mostCurrent._activity.Finish();
 if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 35;
// Exit runs _exitapp; its False result leads straight to the end state.
if (_exitapp()) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * No body; the message-box results here are read by the WaitFor calls in the resumable subs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _finishhelpdisplay() throws Exception{
return "";
}
/**
 * While the help is open this panel is visible, and these empty handlers consume its taps and long
 * taps.
 */
public static String  _pnlcatchclicks_click() throws Exception{
return "";
}
public static String  _pnlcatchclicks_longclick() throws Exception{
return "";
}
/**
 * A down action records where the header was grabbed. Every other action, up included, moves the
 * panel by the offset from that point, clamped so its left edge stays at 0 or more, its right edge
 * stays on screen, and the help text's top stays above the bottom of the screen. Returning true
 * keeps the events coming.
 */
public static boolean  _pnlhelphdg_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
float _newtop = 0f;
float _newleft = 0f;
if (_action==_action_down) { 
_helpdownx = (int) (_x);
_helpdowny = (int) (_y);
 }else {
// Drag the help panel, keeping it on screen
_newtop = (float) (mostCurrent._pnlhelp.getTop()+_y-_helpdowny);
if (_newtop<0) { 
_newtop = (float) (0);};
if ((mostCurrent._scvhelptext.getTop()+_newtop)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_newtop = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._scvhelptext.getTop());};
mostCurrent._pnlhelp.setTop((int) (_newtop));
_newleft = (float) (mostCurrent._pnlhelp.getLeft()+_x-_helpdownx);
if (_newleft<0) { 
_newleft = (float) (0);};
if ((mostCurrent._pnlhelp.getWidth()+_newleft)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
_newleft = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlhelp.getWidth());};
mostCurrent._pnlhelp.setLeft((int) (_newleft));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * The tapped panel's tag is its row index, which is used to look up the id in the list built by
 * the matching filler.
 */
public static String  _pnloneitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _listid = 0;
int _mealid = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_listid = (int) (BA.ObjectToNumber(_p.getTag()));
switch (BA.switchObjectToInt(mostCurrent._co._itemtype,mostCurrent._co._ingredschosen,mostCurrent._co._mealschosen,mostCurrent._co._timeschosen)) {
case 0: {
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128)));
// The meal id -2 goes with an ingredient opened for viewing from this screen.
mostCurrent._co._mealidselected = (int) (-2);
mostCurrent._co._ingredidselected = (int)(BA.ObjectToNumber(mostCurrent._co._ingredlist.Get(_listid)));
mostCurrent._co._ingredstatus = mostCurrent._co._viewing;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ingredientpage.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 break; }
case 1: {
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128)));
mostCurrent._co._mealidselected = (int)(BA.ObjectToNumber(mostCurrent._co._meallist.Get(_listid)));
mostCurrent._co._mealstatus = mostCurrent._co._viewing;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mealpage.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 break; }
case 2: {
// On Time Lines, a plain tap opens one meal's time line only while no meals are selected by long
// clicks; otherwise a toast asks the user to clear the selection.
if (mostCurrent._co._mealidselectedlist.getSize()==0) { 
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128)));
_mealid = (int)(BA.ObjectToNumber(mostCurrent._co._meallist.Get(_listid)));
mostCurrent._co._mealidselectedlist.Add((Object)(_mealid));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gettimeline.getObject()));
mostCurrent._co._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You need to deselect the highlighted meals, before you can tap the single one that you want."),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
return "";
}
/**
 * Works only on the Time Lines tab and only for the pro and trial flavours. It toggles the tapped
 * meal's selection, colours the row blue or clear, rebuilds the selected ids from the parallel
 * flag list and shows the combine button while anything is selected.
 */
public static String  _pnloneitem_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _listid = 0;
boolean _alreadysel = false;
int _ll = 0;
int _ii = 0;
int _mealid = 0;
switch (BA.switchObjectToInt(mostCurrent._co._itemtype,mostCurrent._co._ingredschosen,mostCurrent._co._mealschosen,mostCurrent._co._timeschosen)) {
case 0: 
case 1: {
if (true) return "";
 break; }
case 2: {
if (mostCurrent._co._appflavour!=mostCurrent._co._apppro && mostCurrent._co._appflavour!=mostCurrent._co._apptrial) { 
if (true) return "";
 };
 break; }
}
;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_listid = (int) (BA.ObjectToNumber(_p.getTag()));
// Toggle the selection of this meal
_alreadysel = BA.ObjectToBoolean(mostCurrent._co._timelineselectedlist.Get(_listid));
if (_alreadysel) { 
mostCurrent._co._timelineselectedlist.Set(_listid,(Object)(anywheresoftware.b4a.keywords.Common.False));
_alreadysel = anywheresoftware.b4a.keywords.Common.False;
 }else {
// The cap is checked against the selection before this tap: with a cap of 3 and three meals
// already chosen, a fourth stays off and the toast explains why.
if (mostCurrent._co._mealidselectedlist.getSize()<mostCurrent._co._maxcombinemeals) { 
mostCurrent._co._timelineselectedlist.Set(_listid,(Object)(anywheresoftware.b4a.keywords.Common.True));
_alreadysel = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You can only combine up to "+BA.NumberToString(mostCurrent._co._maxcombinemeals)+" meals into a Time Line."),anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_alreadysel) { 
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
 };
// Rebuild the list of selected meal IDs
mostCurrent._co._mealidselectedlist.Initialize();
// Scans the flag list in step with co._meallist, so flags at 1 and 3 add the meal ids at positions
// 1 and 3 in list order.
_ll = (int) (mostCurrent._co._timelineselectedlist.getSize()-1);
{
final int step113 = 1;
final int limit113 = _ll;
_ii = (int) (0) ;
for (;(step113 > 0 && _ii <= limit113) || (step113 < 0 && _ii >= limit113) ;_ii = ((int)(0 + _ii + step113))  ) {
if (BA.ObjectToBoolean(mostCurrent._co._timelineselectedlist.Get(_ii))==anywheresoftware.b4a.keywords.Common.True) { 
_mealid = (int)(BA.ObjectToNumber(mostCurrent._co._meallist.Get(_ii)));
mostCurrent._co._mealidselectedlist.Add((Object)(_mealid));
 };
 }
};
if (mostCurrent._co._mealidselectedlist.getSize()>0) { 
mostCurrent._btnmultitimeline.setVisible(anywheresoftware.b4a.keywords.Common.True);
}else {
mostCurrent._btnmultitimeline.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Detaches every view recorded by _additemtolist and then empties the record. The template row is
 * not in the record and stays.
 */
public static String  _removeaddedviews() throws Exception{
int _ii = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._addedviewlist.getSize()-1);
_ii = (int) (0) ;
for (;(step1 > 0 && _ii <= limit1) || (step1 < 0 && _ii >= limit1) ;_ii = ((int)(0 + _ii + step1))  ) {
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._addedviewlist.Get(_ii))));
_cv.RemoveView();
 }
};
mostCurrent._addedviewlist.Initialize();
return "";
}
/**
 * Puts the search controls back in their idle state and clears the stored pattern; the caller
 * relists afterwards.
 */
public static String  _resetsearchviews() throws Exception{
mostCurrent._spncategories.setSelectedIndex((int) (0));
mostCurrent._txtsearchterm.setText(BA.ObjectToCharSequence(""));
_itemsearchterm = "";
mostCurrent._btnclearsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndosearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spncategories.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtsearchterm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Continues the help example: with a ratio of 0.4, a scroll position of 600, the maximum for 1000
 * px of text in a 400 px view, puts the thumb at 240, its bottom at the track's end.
 */
public static String  _scvhelptext_scrollchanged(int _newvalue) throws Exception{
mostCurrent._pnlscrollthumb.setTop((int) (_newvalue*_scrollratio));
return "";
}
/**
 * Sets one-line ellipsizing on a label through reflection; the mode text is passed to setEllipsize
 * as the name of a TruncateAt value.
 */
public static void  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _textview,String _mode) throws Exception{
ResumableSub_SetEllipsize rsub = new ResumableSub_SetEllipsize(null,_textview,_mode);
rsub.resume(processBA, null);
}
public static class ResumableSub_SetEllipsize extends BA.ResumableSub {
public ResumableSub_SetEllipsize(mainmenu parent,anywheresoftware.b4a.objects.LabelWrapper _textview,String _mode) {
this.parent = parent;
this._textview = _textview;
this._mode = _mode;
}
mainmenu parent;
anywheresoftware.b4a.objects.LabelWrapper _textview;
String _mode;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_textview.getObject());
_r.RunMethod2("setLines",BA.NumberToString(1),"java.lang.int");
_r.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_r.RunMethod2("setEllipsize",_mode,"android.text.TextUtils$TruncateAt");
// Selection is set after a layout pass so the marquee starts
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
;
// A marquee runs only while its view is selected, so selection is turned on here.
_r.RunMethod2("setSelected",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
if (true) break;

            }
        }
    }
}
/**
 * Picking a category does not relist; the search button reads the spinner's index when it is
 * pressed.
 */
public static String  _spncategories_itemclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Gives all three tab buttons a dark grey 2 dip border with grey text and hides the new and
 * combine buttons. It then marks the chosen tab with a green border and white text and shows the
 * new button for the ingredients and meals tabs only.
 */
public static String  _togglebuttons() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bordercd = null;
_bordercd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bordercd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (63),(int) (63),(int) (63)));
mostCurrent._btningredients.setBackground((android.graphics.drawable.Drawable)(_bordercd.getObject()));
mostCurrent._btningredients.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
_bordercd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (63),(int) (63),(int) (63)));
mostCurrent._btnmeals.setBackground((android.graphics.drawable.Drawable)(_bordercd.getObject()));
mostCurrent._btnmeals.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
_bordercd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (63),(int) (63),(int) (63)));
mostCurrent._btntimelines.setBackground((android.graphics.drawable.Drawable)(_bordercd.getObject()));
mostCurrent._btntimelines.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
mostCurrent._btnnew.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmultitimeline.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(mostCurrent._co._itemtype,mostCurrent._co._ingredschosen,mostCurrent._co._mealschosen,mostCurrent._co._timeschosen)) {
case 0: {
_bordercd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (124),(int) (252),(int) (0)));
mostCurrent._btningredients.setBackground((android.graphics.drawable.Drawable)(_bordercd.getObject()));
mostCurrent._btningredients.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
mostCurrent._btnnew.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_bordercd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (124),(int) (252),(int) (0)));
mostCurrent._btnmeals.setBackground((android.graphics.drawable.Drawable)(_bordercd.getObject()));
mostCurrent._btnmeals.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
mostCurrent._btnnew.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_bordercd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (124),(int) (252),(int) (0)));
mostCurrent._btntimelines.setBackground((android.graphics.drawable.Drawable)(_bordercd.getObject()));
mostCurrent._btntimelines.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
 break; }
}
;
// Restricted versions cannot create items or time lines
switch (BA.switchObjectToInt(mostCurrent._co._appflavour,mostCurrent._co._appfreereadonly,mostCurrent._co._apptrialexpirednowrestricted)) {
case 0: 
case 1: {
mostCurrent._btnnew.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntimelines.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Enter on a blank field does nothing; otherwise it runs the same search as the button.
 */
public static String  _txtsearchterm_enterpressed() throws Exception{
if ((mostCurrent._txtsearchterm.getText().trim()).equals("")) { 
if (true) return "";};
_btndosearch_click();
return "";
}
}
