package bratero.mealtime;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.util.Arrays;

public class co {

//values are set in _process_globals
    
public static short _appflavour = 0;
public static short _appfree = 0;
    public static short _appfreereadonly = 0;
    public static short _apppro = 0;
    public static short _apptrial = 0;
    public static short _apptrialexpirednowfree = 0;
    public static short _apptrialexpirednowrestricted = 0;
    public static short _appprospecial = 0;
public static int _numdaystrial = 0;
public static boolean _showupgradeopt = false;

public static boolean _returningfrompossflavourchange = false;
public static String _displayokmsg = "";
public static String _prodatawarning = "";
public static String _trialexpiredwarning = "";
public static String _upgrademsg = "";
public static String _timelinesmsg = "";
    public static String _equipoffset = "";
public static int _maxexamplemealid = 0;
public static int _xmasmealid = 0;
public static int _xmasmealid2 = 0;
public static int _maxexampleingredid = 0;
public static int _minxmasingredid = 0;
public static int _maxxmasingredid = 0;

public static String _copyrightstr = "";
public static String _helpadvice = "";
public static short _helpscreenind = 0;
public static short _genhelpscreen = 0;
public static short _aboutscreen = 0;
public static short _quickstartscreen = 0;
public static short _linksscreen = 0;
public static short _hintsscreen = 0;

public static short _viewing = 0;
public static short _editing = 0;
public static short _creating = 0;
public static short _copying = 0;
public static String _viewtitle = "";
public static String _edittitle = "";
public static String _newtitle = "";
public static String _copytitle = "";

public static short _itemtype = 0;
public static short _nonechosen = 0;
public static short _ingredschosen = 0;
public static short _mealschosen = 0;
public static short _timeschosen = 0;
    
public static boolean _doingsettings = false;

//for the Meals form
public static short _mealscreen = 0;
public static int _mealfinished = 0;
public static int _mealbasics = 0;
public static int _mealchooseingreds = 0;

public static String _mealsearchterm = "";
public static List _meallist = null;
public static int _mealidselected = 0;
public static List _mealidselectedlist = null;
public static int _currmeallistidx = 0;
public static int _maxmeallistidx = 0;
public static int _meallongclicklistidx = 0;

public static short _mealstatus = 0;
public static String _mealtitlebit = "";
public static String _currmealname = "";
public static String _currmealshortname = "";
public static String _currmealnotes = "";
public static int _currmealovenpreheattime = 0;
public static int _currmealovenofftime = 0;
public static double _currmealgroupsizer = 0;
public static int _currmealcategoryidx = 0;

//for the Ingredients form
public static short _ingredscreen = 0;
public static int _ingredfinished = 0;
public static int _ingredbasics = 0;
public static int _ingredprepsteps = 0;
public static int _ingredcooksteps = 0;
public static int _ingredservesteps = 0;

public static String _ingredsearchterm = "";
public static List _ingredlist = null;
public static int _ingredidselected = 0;
public static int _curringredlistidx = 0;
public static int _maxingredlistidx = 0;
public static int _ingredlongclicklistidx = 0;

public static boolean _ingredbasicschanged = false;
public static boolean _ingredprepstepschanged = false;
public static boolean _ingredcookstepschanged = false;
public static boolean _ingredservestepschanged = false;

public static short _ingredstatus = 0;
public static String _ingredtitlebit = "";
public static String _curringredname = "";
public static String _curringredshortname = "";
public static String _curringrednotes = "";
public static String _curringredsubtitle = "";
public static String _curringredamounts = "";
public static int _curringredreccooktime = 0;
public static int _curringredcookerunitsid = 0;
public static int _curringredcookinglocid = 0;
public static int _curringredcooktemp = 0;
public static int _curringredcategoryid = 0;
public static int _addingredidselected = 0;
public static boolean _combineingredsps = false;
public static boolean _combineingredsc = false;

//for IngredientTimeLines
public static List _ingtimelinesteps = null;

public static String _possconlict = "";

public static String _nosteps = "";

public static String _defstepsstr = "";

public static String _firstedithintmsg = "";
public static String _firstedithinttitle = "";

//for Steps
public static String _marqueeind = "";
public static String _ellipsizeind = "";
public static int _stepspersection = 0;
public static int _maxstepsfreevsn = 0;
public static int _maxprepsteps = 0;
public static int _maxservesteps = 0;
public static int _maxdefaultcooksteps = 0;
public static int _maxmealingredcooksteps = 0;

public static _newchartype _newchar(anywheresoftware.b4a.BA ba,String oldString,String newString) throws Exception{
_newchartype res = new _newchartype();
// Detects a single typed character: newString must be exactly one character longer than oldString,
// otherwise charPos is -1 and newChar is empty. Example: "abc" to "abxc" gives charPos 2 and
// newChar "x".
if (newString.length()!=(oldString.length()+1)) {
	res.charPos = -1;
	res.newChar = "";
	return res;
	}
else {
	int i = 0;
	boolean ans = false;
	// Stops at the first index where the strings differ, which is where the insertion happened.
	while (i<=oldString.length()-1 && ans==false) {
		if (oldString.charAt(i) != newString.charAt(i))
			ans = true;
		else
			i = i + 1;
		}
	// No difference within oldString means the character was appended or repeats its neighbour.
	// Example: "ab" to "abb" gives charPos 2, the last position of the run of "b".
	if (ans)
		res.charPos = i;
	else
		res.charPos = newString.length()-1;
	res.newChar = BA.ObjectToString(newString.charAt(res.charPos));
	}
return res;
}

public static int _numstepsforthismealingred(anywheresoftware.b4a.BA ba,int mealid,int ingredid) throws Exception{
List prepstp = null;
List cookstp = null;
List servestp = null;
String whrnstr = "";
// The IDs are compared as quoted text in the filter. Example: meal 3 and ingredient 31 give
// "MealID = '3' And IngredID = '31'".
whrnstr = "MealID = '" +BA.NumberToString(mealid)+ "' And IngredID = '" +BA.NumberToString(ingredid)+ "'";
prepstp = new List();
prepstp.Initialize();
cookstp = new List();
cookstp.Initialize();
servestp = new List();
servestp.Initialize();
// Each read replaces the list created above, so the count comes only from the rows the three step
// tables return for this meal and ingredient.
prepstp = _readprepstepstable(ba,whrnstr,"");
cookstp = _readcookstepstable(ba,whrnstr,"");
servestp = _readservestepstable(ba,whrnstr,"");
// Total steps across prep, cook and serve for the pair. Zero means the pair has no steps of any
// kind.
return prepstp.getSize()+cookstp.getSize()+servestp.getSize();
}

public static int _curringredpreptime[] = null;

public static String _curringredprepdets[] = null;

public static int _curringredprepdurn[] = null;

public static boolean _anyprepdata = false;
    
public static class _newchartype{
public boolean IsInitialized;
public String newChar;
public int charPos;
public void Initialize() {
IsInitialized = true;
newChar = "";
charPos = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
//swaps step j with step j+1
public static String  _movestepdownps(anywheresoftware.b4a.BA ba,int j,EditTextWrapper[] eds,EditTextWrapper[] ams,CompoundButtonWrapper.CheckBoxWrapper[] cbs,CompoundButtonWrapper.CheckBoxWrapper[] cbsf,LabelWrapper[] lbs) throws Exception{
int k = 0;
String s = "";
boolean b1 = false;
boolean b2 = false;
String s1 = "";
String s2 = "";
// j+1 must be a valid index in all five arrays, so j cannot be the last step.
k = j + 1;
// Row k is saved first because both rows are overwritten in place; the saved text is trimmed.
s = eds[k].getText().trim();
s1 = ams[k].getText().trim();
b1 = cbs[k].getChecked();
b2 = cbsf[k].getChecked();
s2 = lbs[k].getText().trim();
eds[k].setText(BA.ObjectToCharSequence(eds[j].getText()));
ams[k].setText(BA.ObjectToCharSequence(ams[j].getText()));
cbs[k].setChecked(cbs[j].getChecked());
cbsf[k].setChecked(cbsf[j].getChecked());
lbs[k].setText(BA.ObjectToCharSequence(lbs[j].getText()));
eds[j].setText(BA.ObjectToCharSequence(s));
ams[j].setText(BA.ObjectToCharSequence(s1));
cbs[j].setChecked(b1);
cbsf[j].setChecked(b2);
lbs[j].setText(BA.ObjectToCharSequence(s2));
return "";
}
//swaps step j with step j-1
public static String  _movestepupc(anywheresoftware.b4a.BA ba,int j,EditTextWrapper[] eds,EditTextWrapper[] ams,LabelWrapper[] lbs) throws Exception{
int k = 0;
String s = "";
String s1 = "";
String s2 = "";
// j must be at least 1. Only the text fields and labels move here, since this version takes no
// check boxes.
k = j - 1;
s = eds[k].getText().trim();
s1 = ams[k].getText().trim();
s2 = lbs[k].getText().trim();
eds[k].setText(BA.ObjectToCharSequence(eds[j].getText()));
ams[k].setText(BA.ObjectToCharSequence(ams[j].getText()));
lbs[k].setText(BA.ObjectToCharSequence(lbs[j].getText()));
eds[j].setText(BA.ObjectToCharSequence(s));
ams[j].setText(BA.ObjectToCharSequence(s1));
lbs[j].setText(BA.ObjectToCharSequence(s2));
return "";
}
//swaps step j with step j-1
public static String  _movestepupps(anywheresoftware.b4a.BA ba,int j,EditTextWrapper[] eds,EditTextWrapper[] ams,CompoundButtonWrapper.CheckBoxWrapper[] cbs,CompoundButtonWrapper.CheckBoxWrapper[] cbsf,LabelWrapper[] lbs) throws Exception{
int k = 0;
String s = "";
boolean b1 = false;
boolean b2 = false;
String s1 = "";
String s2 = "";
// j must be at least 1 so that k is a valid index in all five arrays.
k = j - 1;
s = eds[k].getText().trim();
s1 = ams[k].getText().trim();
b1 = cbs[k].getChecked();
b2 = cbsf[k].getChecked();
s2 = lbs[k].getText().trim();
eds[k].setText(BA.ObjectToCharSequence(eds[j].getText()));
ams[k].setText(BA.ObjectToCharSequence(ams[j].getText()));
cbs[k].setChecked(cbs[j].getChecked());
cbsf[k].setChecked(cbsf[j].getChecked());
lbs[k].setText(BA.ObjectToCharSequence(lbs[j].getText()));
eds[j].setText(BA.ObjectToCharSequence(s));
ams[j].setText(BA.ObjectToCharSequence(s1));
cbs[j].setChecked(b1);
cbsf[j].setChecked(b2);
lbs[j].setText(BA.ObjectToCharSequence(s2));
return "";
}
//plays the ringtone found at the given uri
public static String  _playringtone(anywheresoftware.b4a.BA ba,String uristr) throws Exception{
JavaObject rm = new JavaObject();
JavaObject ctxt = new JavaObject();
ContentResolverWrapper.UriWrapper u = new ContentResolverWrapper.UriWrapper();
rm.InitializeStatic("android.media.RingtoneManager");
// Uses the process context when one exists, otherwise the given BA.
ctxt.InitializeContext(ba.processBA != null ? ba.processBA : ba);
u.Parse(uristr);
// Looks up the ringtone for the parsed uri and plays it straight away; no handle to it is kept, so
// it cannot be stopped from here.
rm.RunMethodJO("getRingtone",new Object[] {ctxt.getObject(),u.getObject()}).RunMethod("play",(Object[])(Common.Null));
return "";
}
public static String  _process_globals() throws Exception{
// Flavour codes must stay distinct. The starting flavour, 0, is the same value as _appfree.
_appflavour = 0;
_appfree = 0;
_appfreereadonly = 1;
_apppro = 2;
_apptrial = 3;
_apptrialexpirednowfree = 4;
_apptrialexpirednowrestricted = 5;
_appprospecial = 6;
_numdaystrial = 14;
_showupgradeopt = false;
_returningfrompossflavourchange = false;
_displayokmsg = "The app will display all the data, but you will not be able to amend it.";
// _displayokmsg must be assigned before these two warnings, because they append its current text.
_prodatawarning = "Warning: It appears that you are trying to load data from the 'Pro' version. " +_displayokmsg;
_trialexpiredwarning = "Warning: The trial has expired, and your data contains 'Pro' features. " +_displayokmsg;
_upgrademsg = "If you upgrade to the 'Pro' version, you will have full access to all the features again.";
_timelinesmsg = "Time Lines will also not be available.";
_equipoffset = "        ";
// Example meals use IDs up to 3, the Christmas meals are 4 and 5, example ingredients go up to 31
// and Christmas ingredients run from 40 to 199. Changing these moves items between groups.
_maxexamplemealid = 3;
_xmasmealid = 4;
_xmasmealid2 = 5;
_maxexampleingredid = 31;
_minxmasingredid = 40;
_maxxmasingredid = 199;
_copyrightstr = "Copyright \u00A9 2024";
_helpadvice = "<i>If this window (or any help window) hides what you want to see, you can move it out of the way: hold down in the white title area (to the left of the 'x' button) and drag the window to where you want it to be.<i>" +"\n\n";
// The help, edit-mode, item-type and form-screen codes below are compared by value, so codes
// within one group must not repeat.
_helpscreenind = 0;
_genhelpscreen = 0;
_aboutscreen = 1;
_quickstartscreen = 2;
_linksscreen = 3;
_hintsscreen = 4;
_viewing = 0;
_editing = 1;
_creating = 2;
_copying = 3;
_viewtitle = "View";
_edittitle = "Edit";
_newtitle = "New";
_copytitle = "Copy";
_itemtype = 0;
_nonechosen = 0;
_ingredschosen = 1;
_mealschosen = 2;
_timeschosen = 3;
_doingsettings = false;
_mealscreen = 0;
_mealfinished = 0;
_mealbasics = 1;
_mealchooseingreds = 2;
_mealsearchterm = "";
_meallist = new List();
_mealidselected = 0;
_mealidselectedlist = new List();
_currmeallistidx = 0;
_maxmeallistidx = 0;
_meallongclicklistidx = 0;
_mealstatus = 0;
_mealtitlebit = "";
_currmealname = "";
_currmealshortname = "";
_currmealnotes = "";
_currmealovenpreheattime = 0;
_currmealovenofftime = 0;
_currmealgroupsizer = 0;
_currmealcategoryidx = 0;
_ingredscreen = 0;
_ingredfinished = 0;
_ingredbasics = 1;
_ingredprepsteps = 2;
_ingredcooksteps = 3;
_ingredservesteps = 4;
_ingredsearchterm = "";
_ingredlist = new List();
_ingredidselected = 0;
_curringredlistidx = 0;
_maxingredlistidx = 0;
_ingredlongclicklistidx = 0;
_ingredbasicschanged = false;
_ingredprepstepschanged = false;
_ingredcookstepschanged = false;
_ingredservestepschanged = false;
_ingredstatus = 0;
_ingredtitlebit = "";
_curringredname = "";
_curringredshortname = "";
_curringrednotes = "";
_curringredsubtitle = "";
_curringredamounts = "";
_curringredreccooktime = 0;
_curringredcookerunitsid = 0;
_curringredcookinglocid = 0;
_curringredcooktemp = 0;
_curringredcategoryid = 0;
_addingredidselected = 0;
_combineingredsps = false;
_combineingredsc = false;
_ingtimelinesteps = new List();
_possconlict = "Note: These times ignore possible conflicts with other ingredients.";
_nosteps = "This ingredient has no <1>Prep./Cooking/Serving Steps<2>.";
_defstepsstr = "These are the default (normal) steps for this item. If you have a meal that requires different steps, you can specify those steps in the meal, which will override these defaults.";
_firstedithintmsg = "As this is the first time you have edited steps, a few hints are shown below. (These hints are repeated in the appropriate help windows):" +"\n\n"+ "* Long-hold in a 'Step Details' box to get more options, for example inserting/deleting/moving steps." +"\n\n"+ "* Type @ into an empty 'Step Details' box to add/combine ingredients." +"\n\n"+ "* (Pro Only) Type & into a 'Step Details' box to add a text excerpt at the current cursor position.";
_firstedithinttitle = "Hints for Editing Steps";
_marqueeind = "MARQUEE";
_ellipsizeind = "END";
_stepspersection = 0;
_maxstepsfreevsn = 0;
_maxprepsteps = 0;
_maxservesteps = 0;
_maxdefaultcooksteps = 0;
_maxmealingredcooksteps = 0;
// These arrays start empty, so the Arrays.fill calls here have nothing to fill yet.
_curringredpreptime = new int[0];
_curringredprepdets = new String[0];
Arrays.fill(_curringredprepdets,"");
_curringredprepdurn = new int[0];
_curringredprepflexi = new boolean[0];
_curringredprepbusy = new boolean[0];
_anyprepdata = false;
_lastprepstepidx = 0;
_prepstepstableread = 0;
_curringredcooktime = new int[0];
_curringredstopcooktime = 0;
_defaultcooktimeneeded = false;
_curringredcookdets = new String[0];
Arrays.fill(_curringredcookdets,"");
_curringredcookdurn = new int[0];
_curringredcookflexi = new boolean[0];
_curringredcookbusy = new boolean[0];
_anycookdata = false;
_lastcookstepidx = 0;
_cookstepstableread = 0;
_curringredservetime = new int[0];
_curringredservedets = new String[0];
Arrays.fill(_curringredservedets,"");
_curringredservedurn = new int[0];
_curringredserveflexi = new boolean[0];
_curringredservebusy = new boolean[0];
_anyservedata = false;
_lastservestepidx = 0;
_servestepstableread = 0;
_prepstepind = 0;
_cookstepind = 1;
_servestepind = 2;
_allprepsteps = new List();
_allcooksteps = new List();
_allservesteps = new List();
//for the Time Lines form
_timescreen = 0;
_getmealdets = 1;
_showtimes = 2;
_minconflicts = 3;
_minconflictsbetween = 4;
_mealdetsbtnpressed = false;
// Separator colour as alpha, red, green and blue, each in the range 0 to 255.
_sepcoloura = 255;
_sepcolourr = 255;
_sepcolourg = 215;
_sepcolourb = 0;
_topbarcolour = -1597894;
_userdefitem = 0;
_userdefcookinfoapps = 1;
_userdefcookinfounits = 2;
_userdefingredcats = 3;
_userdefmealcats = 4;
_userdeftextexcerpts = 5;
//for User Defined Items
_cookloclist = new List();
_cooklocidmap = new Map();
_cookunitslist = new List();
_cookunitsidmap = new Map();
_setgcookloclist = new List();
_setgcooklocidmap = new Map();
_setgcookunitslist = new List();
_setgcookunitsidmap = new Map();
_ingredcatlist = new List();
_ingredcatidmap = new Map();
_equipmentcatid = 0;
_combinedingredcatid = 0;
_setgingredcatlist = new List();
_setgingredcatidmap = new Map();
_mealcatlist = new List();
_mealcatidmap = new Map();
_setgmealcatlist = new List();
_setgmealcatidmap = new Map();
_textexcerptlist = new List();
_setgtextexcerptlist = new List();
_setgtextshortcutlist = new List();
_startcookingind = "cooking starts";
_stopcookingind = "stop cooking";
_continuecookingind = "Continue Cooking with combined ingredient";
// These markers lie outside the -1440 to 1440 range set by _mintimeval and _maxtimeval, so they
// cannot be mistaken for a real time.
_emptytimeind = -100001;
_emptytempind = -100001;
_emptyamountind = -1.0;
_tempmealind = -99;
//for Meal & Ingredient Forms
_transferingreddelim = "^";
_addingredchar = "@ ";
_addingredind = "<";
_addingredhereind = "@";
_addexcerpthereind = "&";
_paddingstepind = ".";
_lbltagdelim = "^";
_mealselecteddelim = "|";
_gasmark = "Gas Mark";
_equipmentstr = "Equipment";
_combinedstr = "Combined";
_nonerrorstr = "NONERROR";
_defaultind = "#";
_yestimetemp = "Time/temp.";
_notimetemp = "No time/temp.";
// Built from _notimetemp, so it must stay after that assignment; the result is "No time/temp. or
// steps".
_nocookdets = _notimetemp + " or steps";
_nostepsstr = "No steps";
_defaultstepsstr = "Default steps";
_mealstepsstr = "Meal steps";
_unknownamount = "(unknown amount)";
_missingamount = "amount?";
_missingmakeup = "make up with?";
_amounttext = "<Amount>";
_amountmakeuptext = "<Amount, make up with ...>";
_makeuptext = "<Make up amount/with>";
_mintimeval = -1440;
_maxtimeval = 1440;
_maxcombinemeals = 4;
_timelineselectedlist = new List();
_servemealstr = "Serve the Meal";
_serveearlystr = "Serve Early";
_prepneededstr = "";
_prepexamplestr = "";
_cookneededstr = "";
_cookexamplestr = "";
_serveneededstr = "";
_serveexamplestr = "";
_specialcharshelpstr = "";
// Eleven entries each, all zero here.
_mingm = new int[11];
_maxgm = new int[11];
_equivgmtemp = new int[11];
_enabledtextcolour = 0;
_disabledtextcolour = 0;
_addtotextcolour = 0;
// The same value as the earlier assignment, so the top bar colour does not change.
_topbarcolour = -1597894;
_notifuri = "";
_extappdir = "";
_missedstepborderon = false;
// Five dips converted to pixels for the current screen density.
_scrollbarwidth = Common.DipToCurrent(5);
_helplblcolour = Colors.RGB(250,250,210);
_helpscrollbarcolour = Colors.RGB(224,224,224);
_stringutil = new StringUtils();
_approxlblwfactor = 0.85f;
_approxlblhfactor = 0.75f;
return "";
}
/**
 * Rebuilds the ingredient and meal category lists. Each ID map sends a CategoryID to that
 * category's index in its list, so a list and its map must always be rebuilt together.
 */
public static String  _readcategoriesintolists(anywheresoftware.b4a.BA ba) throws Exception{
_categoryrectype cd = null;
int i = 0;
int j = 0;
int kid = 0;
_ingredcatlist.Initialize();
_ingredcatidmap.Initialize();
// Rows come in ascending CategoryID order, so each map value equals the row's position in the
// list.
_ingredcatlist = _readingredcategoriestable(ba,"","CategoryID Asc");
for (i = 0; i<= _ingredcatlist.getSize()-1; i++) {
	cd = new _categoryrectype();
	cd = (_categoryrectype)(_ingredcatlist.Get(i));
	kid = cd.CategoryID;
	_ingredcatidmap.Put((Object)(kid),(Object)(i));
	// The special categories are found by description, ignoring case. If several match, the last
	// one read wins. If none match, the previous ID is kept, because it is not reset here.
	if (cd.CategoryDesc.toLowerCase().equals(co._equipmentstr.toLowerCase()))
		_equipmentcatid = kid;
	else if (cd.CategoryDesc.toLowerCase().equals(co._combinedstr.toLowerCase()))
		_combinedingredcatid = kid;
	}
//meal categories
_mealcatlist.Initialize();
_mealcatidmap.Initialize();
_mealcatlist = _readmealcategoriestable(ba,"","CategoryID Asc");
// Meal categories get the same ID-to-index map but have no special categories.
for (j = 0; j<= _mealcatlist.getSize()-1; j++) {
	cd = new _categoryrectype();
	cd = (_categoryrectype)(_mealcatlist.Get(j));
	kid = cd.CategoryID;
	_mealcatidmap.Put((Object)(kid),(Object)(j));
	}
return "";
}
}
