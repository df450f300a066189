package bratero.mealtime;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class co {
	
	private static co mostCurrent = new co();
	public static short _appflavour = 0;
	public static short _appfree = 0;
	public static short _apppro = 0;
	public static boolean _showupgradeopt = false;
	public static boolean _returningfrompossflavourchange = false;
	public static short _ingredscreen = 0;
	public static int _ingredfinished = 0;
	public static int _stepspersection = 0;
	public static int _maxstepsfreevsn = 0;
	public static int _maxprepsteps = 0;
	public static int _maxservesteps = 0;
	public static int _maxdefaultcooksteps = 0;
	public static int _maxmealingredcooksteps = 0;
	public static int[] _curringredpreptime = null;
	public static String[] _curringredprepdets = null;
	public static int[] _curringredprepdurn = null;
	public static boolean[] _curringredprepflexi = null;
	public static boolean[] _curringredprepbusy = null;
	public static int _prepstepstableread = 0;
	public static int[] _curringredcooktime = null;
	public static String[] _curringredcookdets = null;
	public static int[] _curringredcookdurn = null;
	public static boolean[] _curringredcookflexi = null;
	public static boolean[] _curringredcookbusy = null;
	public static int _cookstepstableread = 0;
	public static int[] _curringredservetime = null;
	public static String[] _curringredservedets = null;
	public static int[] _curringredservedurn = null;
	public static boolean[] _curringredserveflexi = null;
	public static boolean[] _curringredservebusy = null;
	public static int _servestepstableread = 0;
	public static int _prepstepind = 0;
	public static int _servestepind = 0;
	public static String _startcookingind = "";
	public static String _transferingreddelim = "";
	public static String _addingredind = "";
	public static String _addingredhereind = "";
	public static String _prepneededstr = "";
	public static String _prepexamplestr = "";
	public static String _cookneededstr = "";
	public static String _cookexamplestr = "";
	public static String _serveneededstr = "";
	public static String _serveexamplestr = "";
	public static String _specialcharshelpstr = "";
	public static int[] _mingm = null;
	public static int[] _maxgm = null;
	public static int[] _equivgmtemp = null;
	public static int _enabledtextcolour = 0;
	public static int _disabledtextcolour = 0;
	public static int _addtotextcolour = 0;
	public starter _starter = null;
	public statemanager _statemanager = null;
/**
 * Holds one MealIngredients row. The field order matches the columns in _insertmealingredrec.
 */
public static class _mealingredrectype {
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
/**
 * Every field is reset, so the strings insert as "" rather than null.
 */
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
  return BA.TypeToString(this, false);
}}
/**
 * Holds one step row. Time is written only for cook steps.
 */
public static class _steprectype {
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
  return BA.TypeToString(this, false);
}}
/**
 * Sets the flavour, colours, limits, help texts and step buffers. Every step array is reallocated
 * on each call, which discards any loaded steps.
 */
public static String  _initapp(BA _ba) throws Exception{
String _regname = "";
String _regemail = "";
String _regliccode = "";
// Start as free with the upgrade option shown; only a non-empty registered name with a licence
// code that validates to 0 switches to Pro.
_appflavour = _appfree;
_showupgradeopt = true;
_regname = statemanager._getsetting(_ba,starter._regnamekey);
_regemail = statemanager._getsetting(_ba,starter._regemailkey);
_regliccode = statemanager._getsetting(_ba,starter._regliccodekey);
// A registered name with a valid licence code unlocks the Pro flavour
if ((_regname.equals(""))==false && _validateliccode(_ba,_regliccode,_regname,_regemail)==0) { 
_appflavour = _apppro;
_showupgradeopt = anywheresoftware.b4a.keywords.Common.False;
 };
// Enabled text is opaque white, disabled text is opaque mid grey, and add-to text is opaque dark
// green.
_enabledtextcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_disabledtextcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128));
_addtotextcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (50),(int) (100),(int) (50));
_prepstepstableread = (int) (-2);
_cookstepstableread = (int) (-2);
_servestepstableread = (int) (-2);
_ingredscreen = (short) (_ingredfinished);
_returningfrompossflavourchange = anywheresoftware.b4a.keywords.Common.False;
_maxprepsteps = (int) (12);
_maxdefaultcooksteps = (int) (12);
// A meal ingredient may hold twice the default cook steps: 2 * 12 = 24.
_maxmealingredcooksteps = (int) (2*_maxdefaultcooksteps);
_maxservesteps = (int) (12);
_maxstepsfreevsn = (int) (6);
// A section shows as many steps as the free version allows, which is 6.
_stepspersection = _maxstepsfreevsn;
_prepneededstr = "When you set up a Prep step, you enter the following:\n";
_prepneededstr = _prepneededstr+"\u2022\tSome text to identify the step."+anywheresoftware.b4a.keywords.Common.CRLF;
_prepneededstr = _prepneededstr+"\u2022\tHow long it takes."+anywheresoftware.b4a.keywords.Common.CRLF;
_prepneededstr = _prepneededstr+"\u2022\tWhether you are flexible in when you do this step."+anywheresoftware.b4a.keywords.Common.CRLF;
_prepneededstr = _prepneededstr+"\u2022\tWhether you are busy while doing this step.";
_prepexamplestr = "Suppose you have veg to prepare.\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_prepexamplestr = _prepexamplestr+"First, you need to peel & slice them. This can be done at any time before the next step (so is 'Flexible'), and takes 2 minutes (during which time you cannot do anything else, so you are 'Busy' - unless you have a spare pair of hands available!).\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_prepexamplestr = _prepexamplestr+"You then coat with oil and set aside for 5 minutes (i.e. the timing for this is not flexible, but you can do other things while the veg is set aside).\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_prepexamplestr = _prepexamplestr+"Enter these times/steps as follows:\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_prepexamplestr = _prepexamplestr+"Peel & slice, 2, Flexi=Y, Busy=Y (i.e. tick them both)\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_prepexamplestr = _prepexamplestr+"Coat with oil and set aside, 5, Flexi=N, Busy=N (i.e. leave both unticked)";
_cookneededstr = "When you set up a Cooking step, you enter the following:\n";
_cookneededstr = _cookneededstr+"\u2022\tThe time you start the step, measured from when you start cooking (or use a negative number to indicate a time before cooking ends)."+anywheresoftware.b4a.keywords.Common.CRLF;
_cookneededstr = _cookneededstr+"\u2022\tSome text to identify the step."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookneededstr = _cookneededstr+"You can use + in front of a time to indicate that this step is a number of minutes later than the previous one (for example +5 means this step is 5 minutes after the previous)."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookneededstr = _cookneededstr+"You will also need to put the total cooking time into the Time and Temperature section, towards the top of the screen.";
_cookexamplestr = "Suppose you have an item that you cook for 40 mins."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookexamplestr = _cookexamplestr+"You start cooking in foil, which you remove after 20 mins. You then turn the item 10 mins before cooking ends."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookexamplestr = _cookexamplestr+"Enter these times/steps as follows:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookexamplestr = _cookexamplestr+"20, remove foil"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookexamplestr = _cookexamplestr+"-10, turn"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_cookexamplestr = _cookexamplestr+"<i>Remember to enter the total cooking time (40 minutes) into the Time and Temperature section, towards the top of the screen.<i>";
// The serving help text is derived from the prep text by replacing "Prep", so rewording
// _prepneededstr also changes the serving text.
_serveneededstr = _prepneededstr.replace("Prep","Serving");
_serveexamplestr = "Suppose you have a particular ingredient to serve."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"First, you need to drain it. This can only be done immediately after cooking (so is not 'Flexible'), and takes 1 minute (during which time you cannot do anything else, so you are 'Busy').\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"You then let it stand for 5 minutes (in this case you can do other things while the item is left to stand).\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"Finally (assuming this is a complex meal), you put it onto plates 3 minutes before serving.\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"Enter these times/steps as follows:\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"Drain, 1, Flexi=N, Busy=Y\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"Leave to stand, 5, Flexi=N, Busy=N\n"+anywheresoftware.b4a.keywords.Common.CRLF;
_serveexamplestr = _serveexamplestr+"Put onto plates, 3, Flexi=N, Busy=N";
_specialcharshelpstr = "You may have a step that you want to show in the Time Line in <i>italic<i>, for example a reminder step or a step that isn't too important."+anywheresoftware.b4a.keywords.Common.CRLF;
_specialcharshelpstr = _specialcharshelpstr+"In this case, put a <i>[<i> character at the beginning of the step text, and a <i>]<i> at the end of the text (just before the full-stop)."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_specialcharshelpstr = _specialcharshelpstr+"Alternatively, you may have a step that you don't want to appear in the Time Line at all, for example a 'padding' or 'spare time' step."+anywheresoftware.b4a.keywords.Common.CRLF;
_specialcharshelpstr = _specialcharshelpstr+"In this case, put a * character at the beginning of the step text, and another * at the end of the text (just before the full-stop).";
// Gas mark tables: min/max setting and equivalent temperature for each entry
_mingm[(int) (1)] = (int) (1);
_maxgm[(int) (1)] = (int) (3);
_equivgmtemp[(int) (1)] = (int) (135);
_mingm[(int) (2)] = (int) (1);
_maxgm[(int) (2)] = (int) (4);
_equivgmtemp[(int) (2)] = (int) (149);
_mingm[(int) (3)] = (int) (1);
_maxgm[(int) (3)] = (int) (5);
_equivgmtemp[(int) (3)] = (int) (163);
_mingm[(int) (4)] = (int) (2);
_maxgm[(int) (4)] = (int) (6);
_equivgmtemp[(int) (4)] = (int) (177);
_mingm[(int) (5)] = (int) (3);
_maxgm[(int) (5)] = (int) (7);
_equivgmtemp[(int) (5)] = (int) (191);
_mingm[(int) (6)] = (int) (3);
_maxgm[(int) (6)] = (int) (8);
_equivgmtemp[(int) (6)] = (int) (204);
_mingm[(int) (7)] = (int) (4);
_maxgm[(int) (7)] = (int) (10);
_equivgmtemp[(int) (7)] = (int) (218);
_mingm[(int) (8)] = (int) (5);
_maxgm[(int) (8)] = (int) (10);
_equivgmtemp[(int) (8)] = (int) (232);
_mingm[(int) (9)] = (int) (6);
_maxgm[(int) (9)] = (int) (10);
_equivgmtemp[(int) (9)] = (int) (246);
_mingm[(int) (10)] = (int) (7);
_maxgm[(int) (10)] = (int) (10);
_equivgmtemp[(int) (10)] = (int) (260);
// The step arrays are sized from the maximums set above, so those must be assigned first. The cook
// arrays get 24 slots and the prep and serve arrays get 12.
_curringredpreptime = new int[_maxprepsteps];
_curringredprepdets = new String[_maxprepsteps];
// Filling with "" means unused detail rows read as empty strings rather than null.
java.util.Arrays.fill(_curringredprepdets,"");
_curringredprepdurn = new int[_maxprepsteps];
_curringredprepflexi = new boolean[_maxprepsteps];
_curringredprepbusy = new boolean[_maxprepsteps];
_curringredcooktime = new int[_maxmealingredcooksteps];
_curringredcookdets = new String[_maxmealingredcooksteps];
java.util.Arrays.fill(_curringredcookdets,"");
_curringredcookdurn = new int[_maxmealingredcooksteps];
_curringredcookflexi = new boolean[_maxmealingredcooksteps];
_curringredcookbusy = new boolean[_maxmealingredcooksteps];
_curringredservetime = new int[_maxservesteps];
_curringredservedets = new String[_maxservesteps];
java.util.Arrays.fill(_curringredservedets,"");
_curringredservedurn = new int[_maxservesteps];
_curringredserveflexi = new boolean[_maxservesteps];
_curringredservebusy = new boolean[_maxservesteps];
return "";
}
/**
 * Marks the details part of a transferred-ingredient step with _addingredhereind, keeping any
 * leading * or [ first. For example "*Stir*." becomes "*" + indicator + " Stir*.".
 */
public static String  _insertaddingredind(BA _ba,String _instr) throws Exception{
String[] _stepparts = null;
String _detailsstr = "";
String _detailsstr1stchar = "";
if (_instr.contains(_transferingreddelim)) { 
_stepparts = new String[(int) (0)];
java.util.Arrays.fill(_stepparts,"");
// The delimiter is prefixed with a backslash so Regex.Split treats it as a literal character
// rather than a regex metacharacter. Only strings that split into exactly four parts, with part 1
// equal to _addingredind, are changed; everything else is returned as passed in.
_stepparts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_transferingreddelim,_instr);
if (_stepparts.length==4) { 
if ((_stepparts[(int) (1)]).equals(_addingredind)) { 
_detailsstr = _stepparts[(int) (3)];
// Mark the details with the "add ingredient here" indicator, after any leading * or [ marker
if (_detailsstr.length()>=2) { 
_detailsstr1stchar = BA.ObjectToString(_detailsstr.charAt((int) (0)));
if ((_detailsstr1stchar).equals("*") || (_detailsstr1stchar).equals("[")) { 
// The check on the second character means a repeated call does not insert a second indicator after
// a leading * or [.
if (_detailsstr.charAt((int) (1))!=BA.ObjectToChar(_addingredhereind)) { 
_detailsstr = _detailsstr1stchar+_addingredhereind+" "+_detailsstr.substring((int) (1));
 };
 }else {
// When the indicator is a single character, this check stops a repeated call from prefixing it
// twice. Details shorter than two characters are never marked.
if ((_detailsstr1stchar).equals(_addingredhereind)==anywheresoftware.b4a.keywords.Common.False) { 
_detailsstr = _addingredhereind+" "+_detailsstr.substring((int) (0));
 };
 };
 };
// The parts are rejoined in their original order, so only part 3 differs from the input.
_instr = _stepparts[(int) (0)]+_transferingreddelim+_stepparts[(int) (1)]+_transferingreddelim+_stepparts[(int) (2)]+_transferingreddelim+_detailsstr;
 };
 };
 };
return _instr;
}
/**
 * Runs on mostCurrent._starter._sql0, so _starter must be assigned before any insert in this class
 * is called.
 */
public static String  _insertingredientcookstep(BA _ba,co._steprectype _srec) throws Exception{
String _sqlcmd = "";
_sqlcmd = "Insert into IngredientCookSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy) Values('"+BA.NumberToString(_srec.MealID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.IngredID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.StepID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Time)+"', ";
_sqlcmd = _sqlcmd+"?, ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Duration)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Flexible)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Busy)+"'";
_sqlcmd = _sqlcmd+")";
// Details is bound to the single ? placeholder, so quotes in user text do not break the statement.
// The numeric fields are written as quoted literals.
mostCurrent._starter._sql0.ExecNonQuery2(_sqlcmd,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_srec.Details}));
return "";
}
/**
 * Prep and serve rows have no Time column, unlike cook steps.
 */
public static String  _insertingredientpreporservestep(BA _ba,co._steprectype _srec,int _preporserve) throws Exception{
String _tablenamestr = "";
String _sqlcmd = "";
_tablenamestr = "";
// _preporserve must equal _prepstepind or _servestepind. Any other value leaves the table name
// empty and the insert statement invalid. If both indicators are equal, the prep table wins.
switch (BA.switchObjectToInt(_preporserve,_prepstepind,_servestepind)) {
case 0: {
_tablenamestr = "IngredientPrepSteps";
 break; }
case 1: {
_tablenamestr = "IngredientServeSteps";
 break; }
}
;
_sqlcmd = "Insert into "+_tablenamestr+" (MealID, IngredID, StepID, Details, Duration, Flexible, Busy) Values(";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.MealID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.IngredID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.StepID)+"', ";
_sqlcmd = _sqlcmd+"?, ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Duration)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Flexible)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Busy)+"'";
_sqlcmd = _sqlcmd+")";
mostCurrent._starter._sql0.ExecNonQuery2(_sqlcmd,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_srec.Details}));
return "";
}
public static String  _insertmealingredrec(BA _ba,co._mealingredrectype _mealingredrec) throws Exception{
String _sqlcmd = "";
_sqlcmd = "Insert into MealIngredients (MealID, IngredID, CookingTime, CookerUnitsID, CookingTemp, CookLocationID, FixedTiming, AmountPerPerson, AmountUnits, MakeUpAmount, MakeUpUnits, MakeUpWith, ThisIngredFor) Values('"+BA.NumberToString(_mealingredrec.MealID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.IngredID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.CookingTime)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.CookerUnitsID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.CookingTemp)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.CookLocationID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.FixedTiming)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.AmountPerPerson)+"', ";
_sqlcmd = _sqlcmd+"?, ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.MakeUpAmount)+"', ";
_sqlcmd = _sqlcmd+"?, ";
_sqlcmd = _sqlcmd+"?, ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_mealingredrec.ThisIngredFor)+"'";
_sqlcmd = _sqlcmd+")";
// The list order must match the ? order in the statement: AmountUnits, MakeUpUnits, MakeUpWith.
mostCurrent._starter._sql0.ExecNonQuery2(_sqlcmd,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_mealingredrec.AmountUnits,_mealingredrec.MakeUpUnits,_mealingredrec.MakeUpWith}));
return "";
}
/**
 * Opens an empty row at _startingrow by shifting the rows below it down one place. The arrays need
 * at least _maxsteps + 1 elements, and the text in row _maxsteps is overwritten.
 */
public static String  _insertstepc(BA _ba,int _startingrow,int _maxsteps,EditTextWrapper[] _stepctime,EditTextWrapper[] _stepcdetails,LabelWrapper[] _lblstep) throws Exception{
int _rowctr = 0;
{
final int step3 = -1;
final int limit3 = (int) (_startingrow+1);
// Counting down from the bottom copies each row before it is overwritten. For example, with
// startingrow 2 and maxsteps 5 the copies are 5←4, 4←3, 3←2. If _startingrow >= _maxsteps, no rows
// move.
for (_rowctr = _maxsteps ; (step3 > 0 && _rowctr <= limit3) || (step3 < 0 && _rowctr >= limit3); _rowctr = ((int)(0 + _rowctr + step3)) ) {
_stepctime[_rowctr].setText(BA.ObjectToCharSequence(_stepctime[(int) (_rowctr-1)].getText()));
_stepcdetails[_rowctr].setText(BA.ObjectToCharSequence(_stepcdetails[(int) (_rowctr-1)].getText()));
_lblstep[_rowctr].setText(BA.ObjectToCharSequence(_lblstep[(int) (_rowctr-1)].getText()));
 }
};
_stepctime[_startingrow].setText(BA.ObjectToCharSequence(""));
_stepcdetails[_startingrow].setText(BA.ObjectToCharSequence(""));
_lblstep[_startingrow].setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Same shift as _insertstepc, with the Flexible and Busy checkboxes moved as well.
 */
public static String  _insertstepps(BA _ba,int _startingrow,int _maxsteps,EditTextWrapper[] _stepptime,EditTextWrapper[] _stepptext,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _stepppflexi,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _stepppbusy,LabelWrapper[] _lblstep) throws Exception{
int _rowctr = 0;
{
final int step3 = -1;
final int limit3 = (int) (_startingrow+1);
for (_rowctr = _maxsteps ; (step3 > 0 && _rowctr <= limit3) || (step3 < 0 && _rowctr >= limit3); _rowctr = ((int)(0 + _rowctr + step3)) ) {
_stepptime[_rowctr].setText(BA.ObjectToCharSequence(_stepptime[(int) (_rowctr-1)].getText()));
_stepptext[_rowctr].setText(BA.ObjectToCharSequence(_stepptext[(int) (_rowctr-1)].getText()));
_stepppflexi[_rowctr].setChecked(_stepppflexi[(int) (_rowctr-1)].getChecked());
_stepppbusy[_rowctr].setChecked(_stepppbusy[(int) (_rowctr-1)].getChecked());
_lblstep[_rowctr].setText(BA.ObjectToCharSequence(_lblstep[(int) (_rowctr-1)].getText()));
 }
};
_stepptime[_startingrow].setText(BA.ObjectToCharSequence(""));
_stepptext[_startingrow].setText(BA.ObjectToCharSequence(""));
// The opened row starts with both checkboxes unticked.
_stepppflexi[_startingrow].setChecked(anywheresoftware.b4a.keywords.Common.False);
_stepppbusy[_startingrow].setChecked(anywheresoftware.b4a.keywords.Common.False);
_lblstep[_startingrow].setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _intorwithdp(BA _ba,double _number,int _dp) throws Exception{
double _roundingfactor = 0;
double _intpart = 0;
_roundingfactor = anywheresoftware.b4a.keywords.Common.Power(10,-(_dp+1));
// With dp 1 the factor is 0.01. 2.996 gives floor(3.006) = 3 and a difference below 0.01, so it
// shows "3". 2.5 gives 2 with a difference of 0.5, so it shows "2.5".
_intpart = (int) anywheresoftware.b4a.keywords.Common.Floor(_number+_roundingfactor);
// Show as a whole number when within the rounding factor of one, otherwise with dp decimal places
if (_number-_intpart<_roundingfactor) { 
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_intpart,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 }else {
// At least one and at most dp decimal places are shown, with no grouping.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_number,(int) (1),_dp,(int) (1),anywheresoftware.b4a.keywords.Common.False);
 }
}
public static boolean  _isinvisiblestep(BA _ba,String _stepstr) throws Exception{
if (_stepstr.startsWith("*")) { 
// A lone "*" counts as invisible, because it both starts and ends with *.
return (_stepstr.endsWith("*.") || _stepstr.endsWith("*"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static boolean  _isitalicstep(BA _ba,String _stepstr) throws Exception{
// This matches display text where the step follows ": ", so a bare "[Stir]." returns false. The
// two substrings may appear anywhere in the string.
return (_stepstr.contains(": [") && _stepstr.contains("]."));
}
public static boolean  _isstartcookstep(BA _ba,String _stepstr) throws Exception{
// This is a plain substring test, so the indicator can appear anywhere in the step text.
if (_stepstr.contains(_startcookingind)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Swaps row _rowctr with row _rowctr + 1, so _rowctr + 1 must be a valid index for all three
 * arrays.
 */
public static String  _movestepdownc(BA _ba,int _rowctr,EditTextWrapper[] _stepctime,EditTextWrapper[] _stepcdetails,LabelWrapper[] _lblstep) throws Exception{
String _tempstepctime = "";
String _tempstepcstep = "";
String _templblstep = "";
// Text moving up is trimmed, while text moving down from _rowctr is copied as is.
_tempstepctime = _stepctime[(int) (_rowctr+1)].getText().trim();
_tempstepcstep = _stepcdetails[(int) (_rowctr+1)].getText().trim();
_templblstep = _lblstep[(int) (_rowctr+1)].getText().trim();
_stepctime[(int) (_rowctr+1)].setText(BA.ObjectToCharSequence(_stepctime[_rowctr].getText()));
_stepcdetails[(int) (_rowctr+1)].setText(BA.ObjectToCharSequence(_stepcdetails[_rowctr].getText()));
_lblstep[(int) (_rowctr+1)].setText(BA.ObjectToCharSequence(_lblstep[_rowctr].getText()));
_stepctime[_rowctr].setText(BA.ObjectToCharSequence(_tempstepctime));
_stepcdetails[_rowctr].setText(BA.ObjectToCharSequence(_tempstepcstep));
_lblstep[_rowctr].setText(BA.ObjectToCharSequence(_templblstep));
return "";
}
}
