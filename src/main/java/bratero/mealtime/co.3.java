package bratero.mealtime;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.util.Arrays;

public class co {
private static co mostCurrent = new co();
    /**
     * These are record types for ingredient, meal-ingredient, step and cooker-unit rows, plus the
     * timeline and same-temperature results. Initialize sets every field to 0, false or "".
     */
    public static class _ingredientrectype{
public boolean IsInitialized;
public int IngredID;
public String Name;
public String ShortName;
public String SubTitle;
public int CategoryID;
public String Notes;
public String Amounts;
public int CookingTime;
public int CookerUnitsID;
public int CookingTemp;
public int CookLocationID;
public void Initialize() {
IsInitialized = true;
IngredID = 0;
Name = "";
ShortName = "";
SubTitle = "";
CategoryID = 0;
Notes = "";
Amounts = "";
CookingTime = 0;
CookerUnitsID = 0;
CookingTemp = 0;
CookLocationID = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}}
/**
 * These per-meal cooking fields take priority over the ingredient's own when the meal has cooking
 * details for it.
 */
public static class _mealingredrectype{
public boolean IsInitialized;
public int MealID;
public int IngredID;
public int CookingTime;
public int CookerUnitsID;
public int CookingTemp;
public int CookLocationID;
public int FixedTiming;
public double AmountPerPerson;
public String AmountUnits;
public double MakeUpAmount;
public String MakeUpUnits;
public String MakeUpWith;
public double ThisIngredFor;
public void Initialize() {
IsInitialized = true;
MealID = 0;
IngredID = 0;
CookingTime = 0;
CookerUnitsID = 0;
CookingTemp = 0;
CookLocationID = 0;
FixedTiming = 0;
AmountPerPerson = 0;
AmountUnits = "";
MakeUpAmount = 0;
MakeUpUnits = "";
MakeUpWith = "";
ThisIngredFor = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}}
public static class _steprectype{
public boolean IsInitialized;
public int MealID;
public int IngredID;
public int StepID;
public int Time;
public String Details;
public int Duration;
public int Flexible;
public int Busy;
public void Initialize() {
IsInitialized = true;
MealID = 0;
IngredID = 0;
StepID = 0;
Time = 0;
Details = "";
Duration = 0;
Flexible = 0;
Busy = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}}
public static class _cookerunitsrectype{
public boolean IsInitialized;
public int CookerUnitsID;
public String CookerUnitsSetting;
public void Initialize() {
IsInitialized = true;
CookerUnitsID = 0;
CookerUnitsSetting = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}}
public static class _timelinetype{
public boolean IsInitialized;
public String sortKey;
public short prepCookServeInd;
public int mealID;
public int ingredID;
public int stepID;
public int minsBeforeServeStart;
public int minsBeforeServeEnd;
public boolean flexible;
public boolean busy;
public String stepText;
public String stepIngred;
public String stepWithoutIngred;
public short conflictInd;
public String DBStepDets;
public void Initialize() {
IsInitialized = true;
sortKey = "";
prepCookServeInd = 0;
mealID = 0;
ingredID = 0;
stepID = 0;
minsBeforeServeStart = 0;
minsBeforeServeEnd = 0;
flexible = false;
busy = false;
stepText = "";
stepIngred = "";
stepWithoutIngred = "";
conflictInd = 0;
DBStepDets = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}}
public static class _sametemptype{
public boolean IsInitialized;
public boolean sameTemp;
public String CookerUnits;
public int CookingTemp;
public void Initialize() {
IsInitialized = true;
sameTemp = false;
CookerUnits = "";
CookingTemp = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}}
public static boolean _combineingredsps = false;
public static boolean _combineingredsc = false;
public static anywheresoftware.b4a.objects.collections.List  _ingtimelinesteps = null;
public static int _prepstepind = 0;
public static int _cookstepind = 0;
public static int _servestepind = 0;
public static int _emptytempind = 0;
public static String _transferingreddelim = "";
public static String _addingredind = "";
public static anywheresoftware.b4a.objects.collections.List _getingredstepstrings(anywheresoftware.b4a.BA _ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _slist = null;
long _timebase = 0L;
int _lastminsbeforeserve = 0;
int _i = 0;
_timelinetype _tl = null;
dateutils._period _p = null;
long _t = 0L;
String _tstring = "";
String _line = "";
String _total = "";
int _hrsvalue = 0;
int _minsvalue = 0;
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.Initialize();
// This sets the time format for every later DateTime.Time call in the app, not just this list.
if (starter._hour24chosen) { 
DateTime.setTimeFormat("HH:mm");
 }else {
DateTime.setTimeFormat("h:mm");
 };
//all times are shown relative to this base time
_timebase = DateTime.TimeParse(BA.NumberToString(12)+":00");
// These flags are static and are read after the timing calls. Resetting them here stops one
// ingredient's value carrying into the next.
_combineingredsps = false;
_combineingredsc = false;
// This clears the shared static step list before the timing calls fill it again.
_ingtimelinesteps.Initialize();
//serve, cook and prep steps are timed in turn, each starting from the offset the previous one returns
_getingredpreporservesteptimes(_ba,_getingredcooksteptimes(_ba,_getingredpreporservesteptimes(_ba,0,_mealid,_ingredid,_servestepind),_mealid,_ingredid,_cookstepind),_mealid,_ingredid,_prepstepind);
// With no steps the list is returned empty, with no Serve or total lines.
if (_ingtimelinesteps.getSize()>0) { 
// The last step added starts earliest, so its minsBeforeServeStart is the whole span from first
// step to serving.
_tl = (_timelinetype)(_ingtimelinesteps.Get(_ingtimelinesteps.getSize()-1));
_lastminsbeforeserve = _tl.minsBeforeServeStart;
// The list is walked backwards so steps print earliest first. Each step's clock time is 12:00 plus
// (span minus its own offset). For example, with a span of 90, a step at 30 shows 1:00 and Serve
// shows 1:30.
for (_i = _ingtimelinesteps.getSize()-1; _i >= 0; _i--) {
_tl = (_timelinetype)(_ingtimelinesteps.Get(_i));
_p = new dateutils._period();
_p.Minutes = _lastminsbeforeserve-_tl.minsBeforeServeStart;
_t = dateutils._addperiod(_ba,_timebase,_p);
_tstring = DateTime.Time(_t)+" ";
// For a combined ingredient, the first step's line becomes the continue note, and the Serve line
// is left out.
if (_i==0 && _combineingredsc) { 
_line = "(Continue with combined ingredient).";
 }else if (_i==0 && _combineingredsps) { 
_slist.Add((Object)(_tstring+_convertchar1tocap(_ba,_tl.stepText)));
_line = "(Continue with combined ingredient).";
 }else {
_line = _tstring+_convertchar1tocap(_ba,_tl.stepText);
 };
// The check uses the step's own text, so an invisible first step also hides the continue note that
// replaces it.
if (Common.Not(_isinvisiblestep(_ba,_tl.stepText))) { 
_slist.Add((Object)(_line));
};
 }
if (Common.Not(_combineingredsps || _combineingredsc)) { 
_p = new dateutils._period();
_p.Minutes = _lastminsbeforeserve;
_t = dateutils._addperiod(_ba,_timebase,_p);
_slist.Add((Object)(DateTime.Time(_t)+" Serve."));
 };
_slist.Add((Object)(""));
// For example, 60 gives "60 minutes.", 61 gives "1 hr 1 min." and 125 gives "2 hrs 5 mins."; whole
// hours still print "0 mins.".
if (_lastminsbeforeserve<=60) { 
_total = BA.NumberToString(_lastminsbeforeserve)+" minutes.";
 }else {
_hrsvalue = (int) (_lastminsbeforeserve/(double)60);
if (_hrsvalue==1) { 
_total = "1 hr ";
 }else {
_total = BA.NumberToString(_hrsvalue)+" hrs ";
 };
_minsvalue = _lastminsbeforeserve-_hrsvalue*60;
if (_minsvalue==1) { 
_total = _total+"1 min.";
 }else {
_total = _total+BA.NumberToString(_minsvalue)+" mins.";
 };
 };
_slist.Add((Object)("Total Time: "+_total));
 };
return _slist;
}
public static String _getliccode(anywheresoftware.b4a.BA _ba,String _uniquekey,String _username) throws Exception{
//character codes the licence code letters are picked from (placeholder values)
int[] _codesarray = new int[100];
Arrays.fill(_codesarray, 88);
String[] _code = new String[6];
String _val = "";
int _i = 0;
int _k = 0;
int _k1 = 0;
int _newcodesval = 0;
Arrays.fill(_code, "");
//letter 1
_k = 0;
// Each letter is a different weighted sum of the key's and the name's character codes, reduced to
// an index from 0 to 99 into _codesarray. The result is always six characters, and an empty key
// and name give index 0 for every letter.
for (_i = 0; _i <= _uniquekey.length()-1; _i += 2) {
_k = _k+Common.Asc(_uniquekey.charAt(_i));
}
for (_i = 1; _i <= _uniquekey.length()-1; _i += 2) {
_k = _k-Common.Asc(_uniquekey.charAt(_i));
}
_k1 = 0;
for (_i = 0; _i <= _username.length()-1; _i++) {
_k1 = _k1+(_username.length()-_i)*2*Common.Asc(_username.charAt(_i));
}
_k = (int) (Common.Abs(_k+_k1));
// The value is reduced modulo 100, so 1234 becomes 34. The range checks that follow keep the index
// within 0..99.
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[0] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
//letter 2
_k = 0;
for (_i = 0; _i <= _uniquekey.length()-1; _i++) {
_k = _k+(_i+1)*2*Common.Asc(_uniquekey.charAt(_i));
}
_k1 = 0;
for (_i = 0; _i <= _username.length()-1; _i++) {
_k1 = _k1+(_username.length()-_i)*Common.Asc(_username.charAt(_i));
}
_k = (int) (Common.Abs(_k+_k1));
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[1] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
//letter 3
_k = 0;
for (_i = 0; _i <= _uniquekey.length()-1; _i++) {
_k = _k+(_uniquekey.length()-_i)*2*Common.Asc(_uniquekey.charAt(_i));
}
_k1 = 0;
for (_i = 0; _i <= _username.length()-1; _i++) {
_k1 = _k1+Common.Asc(_username.charAt(_i));
}
_k = (int) (Common.Abs(_k+_k1));
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[2] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
//letter 4
_k = 0;
for (_i = 0; _i <= _uniquekey.length()-1; _i++) {
_k = _k+Common.Asc(_uniquekey.charAt(_i));
}
_k1 = 0;
for (_i = 0; _i <= _username.length()-1; _i += 2) {
_k1 = _k1+Common.Asc(_username.charAt(_i));
}
for (_i = 1; _i <= _username.length()-1; _i += 2) {
_k1 = _k1-Common.Asc(_username.charAt(_i));
}
_k = (int) (Common.Abs(_k+_k1));
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[3] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
//letter 5
_k = 0;
for (_i = 0; _i <= _uniquekey.length()-1; _i++) {
_k = _k+Common.Asc(_uniquekey.charAt(_i))*(_i+1);
}
_k1 = 0;
for (_i = 0; _i <= _username.length()-1; _i++) {
_k1 = _k1+(_i+1)*2*Common.Asc(_username.charAt(_i));
}
_k = (int) (Common.Abs(_k+_k1));
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[4] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
//letter 6
_k = 0;
for (_i = 0; _i <= _uniquekey.length()-1; _i++) {
_k = _k+(_uniquekey.length()-_i)*Common.Asc(_uniquekey.charAt(_i));
}
_k1 = 0;
for (_i = 0; _i <= _username.length()-1; _i++) {
_k1 = _k1+Common.Asc(_username.charAt(_i))*(_i+1);
}
_k = (int) (Common.Abs(_k+_k1));
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[5] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
for (_i = 0; _i <= 5; _i++) {
_val = _val+_code[_i];
}
return _val;
}
public static String _getmealname(anywheresoftware.b4a.BA _ba,String _mealid,boolean _short) throws Exception{
int _id = 0;
anywheresoftware.b4a.objects.collections.List _cookdets = null;
_mealrectype _mr = null;
String _ret = "";
String _shortstring = "";
_cookdets = new anywheresoftware.b4a.objects.collections.List();
_cookdets.Initialize();
_cookdets = _readmealstable(_ba,"MealID = '"+_mealid+"'","");
if (_cookdets.getSize()==0) { 
return "(Unknown Meal)";
 }
_mr = (_mealrectype)(_cookdets.Get(0));
_ret = _mr.Name.trim();
// The ID must parse as a number, but it is only parsed once a meal row has been found.
_id = (int) (Double.parseDouble(_mealid));
_shortstring = _getshortmealname(_ba,_id,false);
// The full name is returned when no short name exists, even if _short is set.
if (_short && _shortstring.equals("") == false) { 
return _shortstring;
 }
return _ret;
}
public static String _getshortmealname(anywheresoftware.b4a.BA _ba,int _id,boolean _removebrackets) throws Exception{
anywheresoftware.b4a.objects.collections.List _cookdets = null;
_mealrectype _mr = null;
String _ret = "";
String _fullname = "";
int _i = 0;
_cookdets = new anywheresoftware.b4a.objects.collections.List();
_cookdets.Initialize();
_cookdets = _readmealstable(_ba,"MealID = '"+BA.NumberToString(_id)+"'","");
if (_cookdets.getSize()==0) { 
_ret = "(Unknown Short Meal Name)";
 }else {
_mr = (_mealrectype)(_cookdets.Get(0));
_fullname = _mr.Name.trim();
_ret = _mr.ShortName.trim();
//no short name given, so make one up from the full name
if (_ret.equals("")) { 
// The name is already trimmed, so a space is never at index 0. For example, "Roast chicken" gives
// "Roast", and a name with no space is cut to at most 11 characters.
_i = _fullname.indexOf(" ");
if (_i>=0) { 
_ret = _fullname.substring(0,_i);
 }else {
_ret = _fullname.substring(0,(int) (Common.Min(11,_fullname.length())));
 };
 };
// Only one leading "(" and one trailing ")" are removed, so "(Extra)" becomes "Extra".
if (_removebrackets) { 
if (_ret.startsWith("(")) { 
_ret = _ret.substring(1);
 };
if (_ret.endsWith(")")) { 
_ret = _ret.substring(0,_ret.length()-1);
 };
 };
 };
return _ret;
}
public static String _hidescrollbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv1) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sv1.getObject());
// This calls the Android View method on the native object wrapped by the ScrollView.
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{false});
return "";
}
public static boolean _ingredalreadyhasaddtostep(anywheresoftware.b4a.BA _ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _prepsteps = null;
anywheresoftware.b4a.objects.collections.List _cooksteps = null;
anywheresoftware.b4a.objects.collections.List _servesteps = null;
String _querystring = "";
boolean _added = false;
_prepsteps = new anywheresoftware.b4a.objects.collections.List();
_cooksteps = new anywheresoftware.b4a.objects.collections.List();
_servesteps = new anywheresoftware.b4a.objects.collections.List();
// The delimiter after the ID stops ingredient 1 from matching a step that adds ingredient 12. All
// three step tables are queried even once a match is found.
_querystring = "MealID = '"+BA.NumberToString(_mealid)+"' And Details Like '%"+_transferingreddelim+_addingredind+_transferingreddelim+BA.NumberToString(_ingredid)+_transferingreddelim+"%'";
_prepsteps.Initialize();
_prepsteps = _readprepstepstable(_ba,_querystring,"");
_added = _prepsteps.getSize()!=0;
_cooksteps.Initialize();
_cooksteps = _readcookstepstable(_ba,_querystring,"");
_added = _added || _cooksteps.getSize()!=0;
_servesteps.Initialize();
_servesteps = _readservestepstable(_ba,_querystring,"");
_added = _added || _servesteps.getSize()!=0;
return _added;
}
public static String _ingredientname(anywheresoftware.b4a.BA _ba,int _ingredid,boolean _short) throws Exception{
String _ret = "";
String _shortname = "";
anywheresoftware.b4a.objects.collections.List _ingreds = null;
_ingredientrectype _ir = null;
String _querystring = "";
_ret = "(Unknown Ingredient: ID = "+BA.NumberToString(_ingredid)+")";
_ingreds = new anywheresoftware.b4a.objects.collections.List();
_querystring = "IngredID = '"+BA.NumberToString(_ingredid)+"'";
_ingreds.Initialize();
_ingreds = _readingredientstable(_ba,_querystring,"");
if (_ingreds.getSize()==0) { 
_shortname = "";
 }else {
_ir = (_ingredientrectype)(_ingreds.Get(0));
_ret = _ir.Name;
_shortname = _ir.ShortName;
 };
// The full name or the unknown text is returned when the short name is empty. Unlike meal names,
// this name is not trimmed.
if (_short && _shortname.equals("") == false) { 
return _shortname;
 }
return _ret;
}
public static int _ingredisaddedto(anywheresoftware.b4a.BA _ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _prepsteps = null;
anywheresoftware.b4a.objects.collections.List _cooksteps = null;
anywheresoftware.b4a.objects.collections.List _servesteps = null;
String _querystring = "";
_steprectype _step = null;
_prepsteps = new anywheresoftware.b4a.objects.collections.List();
_cooksteps = new anywheresoftware.b4a.objects.collections.List();
_servesteps = new anywheresoftware.b4a.objects.collections.List();
// This uses the same pattern as _ingredalreadyhasaddtostep. The prep, cook and serve tables are
// searched in that order, and the first match's IngredID is returned, which is the ingredient this
// one is added to.
_querystring = "MealID = '"+BA.NumberToString(_mealid)+"' And Details Like '%"+_transferingreddelim+_addingredind+_transferingreddelim+BA.NumberToString(_ingredid)+_transferingreddelim+"%'";
_prepsteps.Initialize();
_prepsteps = _readprepstepstable(_ba,_querystring,"");
if (_prepsteps.getSize()>0) { 
_step = (_steprectype)(_prepsteps.Get(0));
return _step.IngredID;
 };
_cooksteps.Initialize();
_cooksteps = _readcookstepstable(_ba,_querystring,"");
if (_cooksteps.getSize()>0) { 
_step = (_steprectype)(_cooksteps.Get(0));
return _step.IngredID;
 };
_servesteps.Initialize();
_servesteps = _readservestepstable(_ba,_querystring,"");
if (_servesteps.getSize()>0) { 
_step = (_steprectype)(_servesteps.Get(0));
return _step.IngredID;
 };
//ingredient is not added to any step
return -1;
}
public static _sametemptype  _ingredsatsametemp(anywheresoftware.b4a.BA _ba,int _mealid) throws Exception{
_sametemptype _st = null;
anywheresoftware.b4a.objects.collections.List _ingreds = null;
anywheresoftware.b4a.objects.collections.List _details2 = null;
anywheresoftware.b4a.objects.collections.List _details = null;
int _ct = 0;
int _t = -1;
int _i = 0;
int _limit = 0;
boolean _sametemp = true;
String _querystring = "";
String _units = "";
_ingredientrectype _ingrec = null;
_mealingredrectype _mr = null;
int _ingredid = 0;
int _cookerunitsid = 0;
int _cookingtemp = 0;
int _cooklocationid = 0;
_ingreds = new anywheresoftware.b4a.objects.collections.List();
_details2 = new anywheresoftware.b4a.objects.collections.List();
_ingreds.Initialize();
_details2.Initialize();
// _t starts at -1 and _ct starts at _emptytempind. Each adopts the first value found while it is
// still negative, and any later value that differs clears _sametemp.
_ct = _emptytempind;
_querystring = "MealID = '"+BA.NumberToString(_mealid)+"'";
_ingreds = _readmealingredientstable(_ba,_querystring,"");
_limit = _ingreds.getSize()-1;
for (_i = 0; _i <= _limit; _i++) {
_mr = (_mealingredrectype)(_ingreds.Get(_i));
_ingredid = _mr.IngredID;
//meal specific cooking details override the ingredient's own
if (_anycookdetsforthismealingred(_ba,_mealid,_ingredid)) { 
_querystring = "MealID = '"+BA.NumberToString(_mealid)+"' And IngredID = '"+BA.NumberToString(_ingredid)+"'";
_details = _readmealingredientstable(_ba,_querystring,"");
// Anything other than exactly one matching row sets location -1, which leaves that ingredient out
// of the comparison.
if (_details.getSize()==1) { 
_mr = (_mealingredrectype)(_details.Get(0));
_cooklocationid = _mr.CookLocationID;
_cookerunitsid = _mr.CookerUnitsID;
_cookingtemp = _mr.CookingTemp;
 }else {
_cooklocationid = -1;
 };
 }else {
_querystring = "IngredID = '"+BA.NumberToString(_ingredid)+"'";
_details = _readingredientstable(_ba,_querystring,"");
if (_details.getSize()==1) { 
_ingrec = (_ingredientrectype)(_details.Get(0));
_cooklocationid = _ingrec.CookLocationID;
_cookerunitsid = _ingrec.CookerUnitsID;
_cookingtemp = _ingrec.CookingTemp;
 }else {
_cooklocationid = -1;
 };
 };
//only ingredients at cook location 1 are compared
if (_cooklocationid==1) { 
// A units value of 0 counts as different from any other value, including before a units value has
// been adopted.
if (_cookerunitsid>0 && _t<0) { 
_t = _cookerunitsid;
 }else if (_cookerunitsid!=_t) { 
_sametemp = false;
 };
// For a single-ingredient meal, its temperature is always taken, so that ingredient alone never
// clears _sametemp.
if ((_cookingtemp>0 && _ct<0) || _ingreds.getSize()==1) { 
_ct = _cookingtemp;
 }else if (_cookingtemp!=_ct) { 
_sametemp = false;
 };
 };
 }
_details2.Initialize();
_st = new _sametemptype();
_st.sameTemp = _sametemp;
// With no ingredients at location 1, the result stays true with _t at -1, and the units stay ""
// unless a row matches -1.
if (_sametemp) { 
_details = _readcookerunitstable(_ba,"CookerUnitsID = '"+BA.NumberToString(_t)+"'","");
if (_details.getSize()>0) { 
_units = ((_cookerunitsrectype)(_details.Get(0))).CookerUnitsSetting;
 };
_st.CookerUnits = _units;
_st.CookingTemp = _ct;
 }else {
_st.CookerUnits = "";
// When the temperatures differ, the returned temperature is _emptytempind and the units are empty.
_st.CookingTemp = _emptytempind;
 };
return _st;
}

}
