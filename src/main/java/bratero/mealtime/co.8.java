package bratero.mealtime;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Arrays;

public class co {
    public static int _curringredreccooktime = 0;
    public static int _curringredcookerunitsid = 0;
    public static int _curringredcookinglocid = 0;
    public static int _curringredcooktemp = 0;
    public static int _maxprepsteps = 0;
    public static int _maxservesteps = 0;
    /**
     * These arrays are shared by the store methods, which index them by step position without
     * resizing.
     */
    public static int[] _curringredpreptime = null;
    public static String[] _curringredprepdets = null;
    public static int[] _curringredprepdurn = null;
    public static boolean[] _curringredprepflexi = null;
    public static boolean[] _curringredprepbusy = null;
    public static int[] _curringredcooktime = null;
    public static int _curringredstopcooktime = 0;
    public static String[] _curringredcookdets = null;
    public static boolean _anycookdata = false;
    public static int _lastcookstepidx = 0;
    public static int[] _curringredservetime = null;
    public static String[] _curringredservedets = null;
    public static int[] _curringredservedurn = null;
    public static boolean[] _curringredserveflexi = null;
    public static boolean[] _curringredservebusy = null;
    public static int _prepstepind = 0;
    public static int _cookstepind = 0;
    public static int _servestepind = 0;
    public static anywheresoftware.b4a.objects.collections.List _allprepsteps = null;
    public static anywheresoftware.b4a.objects.collections.List _allcooksteps = null;
    public static anywheresoftware.b4a.objects.collections.List _allservesteps = null;
    public static anywheresoftware.b4a.objects.collections.List _cookloclist = null;
    public static anywheresoftware.b4a.objects.collections.List _cookunitslist = null;
    public static int _emptytimeind = 0;
    public static int _emptytempind = 0;
    public static String _gasmark = "";
    public static int _mintimeval = 0;
    public static int _maxtimeval = 0;
    public static String _serveearlystr = "";

/**
 * Flexible and Busy are held as ints here, while _steptype2 holds them as booleans.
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
	}
}

public static class _cookerunitsrectype {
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
		return BA.TypeToString(this, false);
	}
}

public static class _cookinglocationsrectype {
	public boolean IsInitialized;
	public int CookLocationID;
	public String CookLocationText;
	public int OvenInd;

	public void Initialize() {
		IsInitialized = true;
		CookLocationID = 0;
		CookLocationText = "";
		OvenInd = 0;
	}

	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}

/**
 * A cook step. An entry with empty Desc is used for the stop cooking time.
 */
public static class _steptype {
	public boolean IsInitialized;
	public int aTime;
	public String Desc;

	public void Initialize() {
		IsInitialized = true;
		aTime = 0;
		Desc = "";
	}

	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}

public static class _steptype2 {
	public boolean IsInitialized;
	public int aTime;
	public String Desc;
	public int Durn;
	public boolean Flexi;
	public boolean Busy;

	public void Initialize() {
		IsInitialized = true;
		aTime = 0;
		Desc = "";
		Durn = 0;
		Flexi = false;
		Busy = false;
	}

	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}

/**
 * Returns the details of one step, found by meal, ingredient and step id. Any step type other than
 * the three indicators gives "(Unknown Step)".
 */
public static String  _steptext(anywheresoftware.b4a.BA __ba,int _pmealid,int _pingredid,int _pstepid,int _psteptype) throws Exception{
anywheresoftware.b4a.objects.collections.List _templist = null;
bratero.mealtime.co._steprectype _strec = null;
String _qry = "";
_templist = new anywheresoftware.b4a.objects.collections.List();
_strec = new bratero.mealtime.co._steprectype();
_qry = "";
_templist.Initialize();
_qry = "MealID = '"+BA.NumberToString(_pmealid)+"' And IngredID = '"+BA.NumberToString(_pingredid)+"' And StepID = '"+BA.NumberToString(_pstepid)+"'";
// the step type picks the table that holds the step
switch (BA.switchObjectToInt(_psteptype,_prepstepind,_cookstepind,_servestepind)) {
case 0: {
_templist = _readprepstepstable(__ba,_qry,"");
 break; }
case 1: {
_templist = _readcookstepstable(__ba,_qry,"");
 break; }
case 2: {
_templist = _readservestepstable(__ba,_qry,"");
 break; }
default: {
return "(Unknown Step)";
 }
}
// Only the first matching row is used, and no match gives the same placeholder text.
if (_templist.getSize()==0) { 
return "(Unknown Step)";
 }else {
_strec = (bratero.mealtime.co._steprectype)(_templist.Get((int) (0)));
 }
return _strec.Details;
}
/**
 * Copies the cooking detail boxes into the current ingredient fields. A blank box stores the
 * matching empty indicator, and decimals are truncated. Example: "12.7" is stored as 12.
 */
public static String  _storecookdetsinfo(anywheresoftware.b4a.BA __ba,anywheresoftware.b4a.objects.EditTextWrapper _ett,anywheresoftware.b4a.objects.EditTextWrapper _ettemp,anywheresoftware.b4a.objects.SpinnerWrapper _spin,anywheresoftware.b4a.objects.SpinnerWrapper _spinloc) throws Exception{
bratero.mealtime.co._cookerunitsrectype _cunitr = null;
bratero.mealtime.co._cookinglocationsrectype _cloc = null;
if (!_ett.getText().trim().equals("")) { 
_curringredreccooktime = (int) (Double.parseDouble(_ett.getText().trim()));
 }else {
_curringredreccooktime = _emptytimeind;
 }
if (!_ettemp.getText().trim().equals("")) { 
_curringredcooktemp = (int) (Double.parseDouble(_ettemp.getText().trim()));
 }else {
_curringredcooktemp = _emptytempind;
 }
// spinner item 0 is not a list entry, so the list index is one less
if (_spin.getSelectedIndex()>=1) { 
_cunitr = new bratero.mealtime.co._cookerunitsrectype();
_cunitr = (bratero.mealtime.co._cookerunitsrectype)(_cookunitslist.Get((int) (_spin.getSelectedIndex()-1)));
_curringredcookerunitsid = _cunitr.CookerUnitsID;
 }else {
// 0 marks that no unit was chosen. The same applies to the location below.
_curringredcookerunitsid = (int) (0);
 }
if (_spinloc.getSelectedIndex()>=1) { 
_cloc = new bratero.mealtime.co._cookinglocationsrectype();
_cloc = (bratero.mealtime.co._cookinglocationsrectype)(_cookloclist.Get((int) (_spinloc.getSelectedIndex()-1)));
_curringredcookinglocid = _cloc.CookLocationID;
 }else {
_curringredcookinglocid = (int) (0);
 }
return "";
}
/**
 * The last entry of _allcooksteps is always taken as the stop cooking time, and the entries before
 * it fill the step arrays in order.
 */
public static String  _storecookstepsinfo(anywheresoftware.b4a.BA __ba,int _maxcooksteps) throws Exception{
int _cti = 0;
bratero.mealtime.co._steptype _sp = null;
_cti = 0;
{
final int step3 = 1;
final int limit3 = (int) (_maxcooksteps-1);
// Every slot is reset first, so slots past the list's entries keep the empty values.
for (_cti = (int) (0) ; (step3 > 0 && _cti <= limit3) || (step3 < 0 && _cti >= limit3); _cti = ((int)(0 + _cti + step3)) ) {
_curringredcooktime[_cti] = _emptytimeind;
_curringredcookdets[_cti] = "";
 }
}
if (_allcooksteps.getSize()>0) { 
// all but the last entry are steps; the last one holds the stop cooking time
{
final int step9 = 1;
// With a single entry the limit is -1, so no step is copied and only the stop time is read.
final int limit9 = (int) (_allcooksteps.getSize()-2);
for (_cti = (int) (0) ; (step9 > 0 && _cti <= limit9) || (step9 < 0 && _cti >= limit9); _cti = ((int)(0 + _cti + step9)) ) {
_sp = new bratero.mealtime.co._steptype();
_sp = (bratero.mealtime.co._steptype)(_allcooksteps.Get(_cti));
_curringredcooktime[_cti] = _sp.aTime;
_curringredcookdets[_cti] = _sp.Desc;
 }
}
_sp = new bratero.mealtime.co._steptype();
_sp = (bratero.mealtime.co._steptype)(_allcooksteps.Get((int) (_allcooksteps.getSize()-1)));
_curringredstopcooktime = _sp.aTime;
 }else {
_curringredstopcooktime = _emptytimeind;
 }
return "";
}
/**
 * The step arrays must hold at least _maxprepsteps slots and at least as many as _allprepsteps has
 * entries.
 */
public static String  _storeprepstepsinfo(anywheresoftware.b4a.BA __ba) throws Exception{
int _pti = 0;
bratero.mealtime.co._steptype2 _sp = null;
_pti = 0;
{
final int step3 = 1;
final int limit3 = (int) (_maxprepsteps-1);
for (_pti = (int) (0) ; (step3 > 0 && _pti <= limit3) || (step3 < 0 && _pti >= limit3); _pti = ((int)(0 + _pti + step3)) ) {
_curringredpreptime[_pti] = _emptytimeind;
_curringredprepdets[_pti] = "";
_curringredprepdurn[_pti] = _emptytimeind;
_curringredprepflexi[_pti] = false;
_curringredprepbusy[_pti] = false;
 }
}
{
// An empty list leaves every slot in its reset state.
final int step7 = 1;
final int limit7 = (int) (_allprepsteps.getSize()-1);
for (_pti = (int) (0) ; (step7 > 0 && _pti <= limit7) || (step7 < 0 && _pti >= limit7); _pti = ((int)(0 + _pti + step7)) ) {
_sp = new bratero.mealtime.co._steptype2();
_sp = (bratero.mealtime.co._steptype2)(_allprepsteps.Get(_pti));
_curringredpreptime[_pti] = _sp.aTime;
_curringredprepdets[_pti] = _sp.Desc;
_curringredprepdurn[_pti] = _sp.Durn;
_curringredprepflexi[_pti] = _sp.Flexi;
_curringredprepbusy[_pti] = _sp.Busy;
 }
}
return "";
}
/**
 * The step arrays must hold at least _maxservesteps slots and at least as many as _allservesteps
 * has entries.
 */
public static String  _storeservestepsinfo(anywheresoftware.b4a.BA __ba) throws Exception{
int _sti = 0;
bratero.mealtime.co._steptype2 _sp = null;
_sti = 0;
{
final int step3 = 1;
final int limit3 = (int) (_maxservesteps-1);
for (_sti = (int) (0) ; (step3 > 0 && _sti <= limit3) || (step3 < 0 && _sti >= limit3); _sti = ((int)(0 + _sti + step3)) ) {
_curringredservetime[_sti] = _emptytimeind;
_curringredservedets[_sti] = "";
_curringredservedurn[_sti] = _emptytimeind;
_curringredserveflexi[_sti] = false;
_curringredservebusy[_sti] = false;
 }
}
{
final int step7 = 1;
final int limit7 = (int) (_allservesteps.getSize()-1);
for (_sti = (int) (0) ; (step7 > 0 && _sti <= limit7) || (step7 < 0 && _sti >= limit7); _sti = ((int)(0 + _sti + step7)) ) {
_sp = new bratero.mealtime.co._steptype2();
_sp = (bratero.mealtime.co._steptype2)(_allservesteps.Get(_sti));
_curringredservetime[_sti] = _sp.aTime;
_curringredservedets[_sti] = _sp.Desc;
_curringredservedurn[_sti] = _sp.Durn;
_curringredserveflexi[_sti] = _sp.Flexi;
_curringredservebusy[_sti] = _sp.Busy;
 }
}
return "";
}
/**
 * Sets the global date and time formats as a side effect, and they stay set for later DateTime
 * calls.
 */
public static int  _trialdaysleft(anywheresoftware.b4a.BA __ba,String _inisdate) throws Exception{
long _trialenddate = 0L;
double _daysleft = 0;
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
// the trial runs until the end of its last day
_trialenddate = DateTime.DateTimeParse(_inisdate,"23:59:59");
// Example: an end date of tomorrow, checked at 10:00 today, is about 1.58 days away, giving 1. On
// the end date itself this gives 0.
_daysleft = (_trialenddate-DateTime.getNow())/(double)(24*3600000);
// Floor rounds down, so once the end has passed the result goes negative. Example: -0.1 days gives
// -1.
return (int) (Common.Floor(_daysleft));
}
/**
 * Cuts text so it fits the label, ending it with " ...". Width is measured with the default
 * typeface at the given size, not the label's own typeface.
 */
public static String  _trunctexttofitlabel(anywheresoftware.b4a.BA __ba,String _strsource,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _startingfontsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _bc = null;
int _i = 0;
String _newstr = "";
boolean _fullltrunc = false;
int _maxchars = 0;
// a small canvas is only needed to measure the text width
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp.InitializeMutable(Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)));
_bc.Initialize2(_bmp.getObject());
_i = 0;
_newstr = "";
_fullltrunc = false;
_maxchars = 0;
{
final int step6 = 1;
final int limit6 = _strsource.length();
// Prefixes grow one character at a time. Once a prefix reaches the label width less 5 dip, later
// passes change nothing, so _maxchars counts up to and including the first character that
// overflows.
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
if (_fullltrunc==false) { 
_newstr = _strsource.substring((int) (0),_i);
_maxchars = (int) (_maxchars+1);
if (_bc.MeasureStringWidth(_newstr,TypefaceWrapper.DEFAULT,_startingfontsize)>=_lbl.getWidth()-Common.DipToCurrent((int) (5))) { 
_fullltrunc = true;
 }
 }
 }
}
if (_fullltrunc==true) { 
// Four characters are dropped to make room for the 4-character " ...". Example: overflow at 20
// characters gives the first 16 plus " ...".
_maxchars = (int) (_maxchars-4);
return _strsource.substring((int) (0),_maxchars)+" ...";
 }else {
// Text that never overflows comes back whole, and an empty source comes back as "".
return _newstr;
 }
}
/**
 * Returns "" when the cooking details pass, otherwise the message to show. Temperature checks come
 * before the Time check.
 */
public static String  _validatecookdets(anywheresoftware.b4a.BA __ba,anywheresoftware.b4a.objects.SpinnerWrapper _spin,anywheresoftware.b4a.objects.EditTextWrapper _edtemptxt,anywheresoftware.b4a.objects.SpinnerWrapper _spinloc,anywheresoftware.b4a.objects.EditTextWrapper _edtimetxt) throws Exception{
int _minvalset = 0;
int _maxvalset = 0;
boolean _validdetscheck = false;
String _selecteditem = "";
int _curringredteststt = 0;
if (_spin.getSelectedIndex()>=1 && _spin.getSelectedIndex()<=4 && _edtemptxt.getText().trim().equals("")) { 
return "Please fill in the 'Temperature' box.";
 }
if (_spin.getSelectedIndex()<=0 && _edtemptxt.getText().trim().equals("")==false) { 
return "Please select the Units from the list.";
 }
// a Time is needed unless nothing at all has been filled in
if ((_spin.getSelectedIndex()<1 && _edtemptxt.getText().trim().equals("") && _spinloc.getSelectedIndex()<1) || _edtimetxt.getText().trim().equals("")==false) { 
_selecteditem = _spin.getSelectedItem();
// Gas mark is matched ignoring case, while the other units must match exactly. Ranges include both
// ends. Example: for °C, 260 passes and 100 fails.
if (_selecteditem.toLowerCase().equals(_gasmark.toLowerCase())) { 
_validdetscheck = true;
_minvalset = (int) (1);
_maxvalset = (int) (10);
 }else if(_selecteditem.equals("°C")) { 
_validdetscheck = true;
_minvalset = (int) (110);
_maxvalset = (int) (260);
 }else if(_selecteditem.equals("°F")) { 
_validdetscheck = true;
_minvalset = (int) (225);
_maxvalset = (int) (500);
 }else if(_selecteditem.equals("%")) { 
_validdetscheck = true;
_minvalset = (int) (10);
_maxvalset = (int) (100);
 }else {
_validdetscheck = false;
 }
if (_validdetscheck==true) { 
// The int cast truncates. Example: 109.9 becomes 109 and fails the °C range.
_curringredteststt = (int) (Double.parseDouble(_edtemptxt.getText().trim()));
if (_curringredteststt<_minvalset || _curringredteststt>_maxvalset) { 
return "Please type in a valid Temperature/Setting (between "+BA.NumberToString(_minvalset)+" and "+BA.NumberToString(_maxvalset)+").";
 }
 }
return "";
 }
return "Please fill in the 'Time' box.";
}
public static String  _validatecookdetsbeforeadjust(anywheresoftware.b4a.BA __ba,anywheresoftware.b4a.objects.SpinnerWrapper _spin,anywheresoftware.b4a.objects.EditTextWrapper _edtemptxt,anywheresoftware.b4a.objects.SpinnerWrapper _spinloc,anywheresoftware.b4a.objects.EditTextWrapper _edtimetxt) throws Exception{
// only the first three units can be adjusted
if (!_edtimetxt.getText().trim().equals("") && !_edtemptxt.getText().trim().equals("") && _spin.getSelectedIndex()>0 && _spin.getSelectedIndex()<=3) { 
return _validatecookdets(__ba,_spin,_edtemptxt,_spinloc,_edtimetxt);
 }
return "Before you can adjust the cooking temperature, you need to fill in the existing cooking details - time, temperature, and units (which should be °C, °F, or Gas Mark).";
}
/**
 * Checks the cooking step rows and, on success, appends them to _allcooksteps. Returns "" when
 * they pass or the first message that applies. Any step needs a stop cooking time, so when steps
 * pass, the stop time is always the last entry added.
 */
public static String  _validatecooksteps(anywheresoftware.b4a.BA __ba,int _maxcooksteps,anywheresoftware.b4a.objects.EditTextWrapper[] _edar,anywheresoftware.b4a.objects.LabelWrapper[] _lblar,anywheresoftware.b4a.objects.EditTextWrapper[] _ettimear,String _stopcooktimestr) throws Exception{
anywheresoftware.b4a.objects.collections.List _poscooksteplist = null;
anywheresoftware.b4a.objects.collections.List _negcooksteplist = null;
String[] _timeval = null;
boolean _partfilled = false;
int _fpi = 0;
boolean _badlonger = false;
boolean _serveearlywas = false;
int _runningtime = 0;
int _i = 0;
boolean _ltcheck = false;
boolean _negltcheck = false;
boolean _longerthanstop = false;
bratero.mealtime.co._steptype _stp = null;
int _striptime = 0;
int _cpi = 0;
boolean _checkst = false;
String _steptime = "";
String _stepdesc = "";
_poscooksteplist = new anywheresoftware.b4a.objects.collections.List();
_negcooksteplist = new anywheresoftware.b4a.objects.collections.List();
_timeval = new String[_maxcooksteps];
Arrays.fill(_timeval,"");
_poscooksteplist.Initialize();
_negcooksteplist.Initialize();
{
final int step55 = 1;
final int limit55 = (int) (_maxcooksteps-1);
for (_fpi = (int) (0) ; (step55 > 0 && _fpi <= limit55) || (step55 < 0 && _fpi >= limit55); _fpi = ((int)(0 + _fpi + step55)) ) {
if (_edar[_fpi].getText().trim().equals("")==false || _lblar[_fpi].getText().trim().equals("")==false || _ettimear[_fpi].getText().trim().equals("")==false) { 
_partfilled = true;
 }
if (Common.Not(_ettimear[_fpi].getText().trim().equals(""))) { 
// The range is checked on the text as typed, so a relative "+30" is checked as 30, not as its
// resolved absolute time.
if (Double.parseDouble(_ettimear[_fpi].getText().trim())>_maxtimeval || Double.parseDouble(_ettimear[_fpi].getText().trim())<_mintimeval) { 
_badlonger = true;
 }
 }
_timeval[_fpi] = _ettimear[_fpi].getText().trim();
 }
}
if (_badlonger==true) { 
return "Some Times are out of range. (Times should be between "+BA.NumberToString(_mintimeval)+" and "+BA.NumberToString(_maxtimeval)+").";
 }
// a time starting with "+" is relative to the previous absolute time
_runningtime = (int) (0);
{
final int step73 = 1;
final int limit73 = (int) (_maxcooksteps-1);
for (_i = (int) (0) ; (step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73); _i = ((int)(0 + _i + step73)) ) {
if (Common.Not(_timeval[_i].equals(""))) { 
if (_timeval[_i].startsWith("+")==true) { 
if (_timeval[_i].length()>1) { 
// A bare "+" repeats the running time. A "+" before any absolute time counts from 0. Example:
// "10", "+5", "+5" become 10, 15, 20.
_runningtime = (int) (_runningtime+Double.parseDouble(_timeval[_i].substring((int) (1))));
 }
_timeval[_i] = BA.NumberToString(_runningtime);
 }else if(_timeval[_i].startsWith("-")==false) { 
_runningtime = (int) (Double.parseDouble(_timeval[_i]));
 }
 }
 }
}
if (_partfilled==true && _stopcooktimestr.equals("")==true) { 
return "If you have any Cooking Steps, you need to fill in a Time in the 'Time and Temperature' section.";
 }
if (_partfilled==true && _badlonger==false) { 
{
final int step88 = 1;
final int limit88 = (int) (_maxcooksteps-1);
for (_cpi = (int) (0) ; (step88 > 0 && _cpi <= limit88) || (step88 < 0 && _cpi >= limit88); _cpi = ((int)(0 + _cpi + step88)) ) {
// With no label, only the typed text forms the details. With a label and a blank or "." entry, the
// text comes from the label.
if (_lblar[_cpi].getText().trim().equals("")) { 
_edar[_cpi].setText(BA.ObjectToCharSequence(_removedelims(__ba,_edar[_cpi].getText())));
 }else if(_edar[_cpi].getText().trim().equals("") || _edar[_cpi].getText().trim().equals(".")) { 
_edar[_cpi].setText(BA.ObjectToCharSequence(_convertaddcodetodefaulttext(__ba,_lblar[_cpi].getText())));
 }
_steptime = _timeval[_cpi];
// The step details are the label text followed by the typed text.
_stepdesc = _lblar[_cpi].getText().trim()+_edar[_cpi].getText().trim();
// a step needs both a time and details, or neither
if ((!_steptime.equals("") && _stepdesc.equals("")) || (_steptime.equals("") && !_stepdesc.equals(""))) { 
_checkst = true;
 }else if(!_steptime.equals("") && !_stepdesc.equals("")) { 
_stp = new bratero.mealtime.co._steptype();
_stp.aTime = (int) (Double.parseDouble(_steptime));
_stp.Desc = _stepdesc;
if (_stp.aTime>=0) { 
_poscooksteplist.Add((Object)(_stp));
 }else {
_negcooksteplist.Add((Object)(_stp));
 }
 }
// This is a case-insensitive substring match, so any details containing the text are refused.
if (_stepdesc.toLowerCase().contains(_serveearlystr.toLowerCase())) { 
_serveearlywas = true;
 }
 }
}
 }
if (_checkst==true) { 
return "Please fill in Times and Details for each step involved in the cooking for this ingredient.";
 }
if (_serveearlywas==true) { 
return "You cannot have a 'Serve Early' step - this has a special meaning in the app.";
 }
// Positive and negative times are ordered separately, each non-decreasing with equal times
// allowed. Example: -30 then -10 passes, -10 then -30 fails.
_ltcheck = true;
{
final int step144 = 1;
final int limit144 = (int) (_poscooksteplist.getSize()-2);
for (_fpi = (int) (0) ; (step144 > 0 && _fpi <= limit144) || (step144 < 0 && _fpi >= limit144); _fpi = ((int)(0 + _fpi + step144)) ) {
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_poscooksteplist.Get(_fpi));
_striptime = _stp.aTime;
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_poscooksteplist.Get((int) (_fpi+1)));
if (_stp.aTime<_striptime) { 
_ltcheck = false;
 }
 }
}
_negltcheck = true;
{
final int step155 = 1;
final int limit155 = (int) (_negcooksteplist.getSize()-2);
for (_fpi = (int) (0) ; (step155 > 0 && _fpi <= limit155) || (step155 < 0 && _fpi >= limit155); _fpi = ((int)(0 + _fpi + step155)) ) {
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_negcooksteplist.Get(_fpi));
_striptime = _stp.aTime;
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_negcooksteplist.Get((int) (_fpi+1)));
if (_stp.aTime<_striptime) { 
_negltcheck = false;
 }
 }
}
if (_ltcheck==false) { 
return "The positive times"+" should be in order, from lowest to highest. Please put the steps in order (or change the times).";
 }
if (_negltcheck==false) { 
return "The negative times"+" should be in order, from lowest to highest. Please put the steps in order (or change the times).";
 }
// A negative step is compared by its size. Example: with a stop time of 60, both 70 and -70 are
// refused, and 60 is accepted.
if (Common.Not(_stopcooktimestr.equals(""))) { 
_striptime = (int) (Double.parseDouble(_stopcooktimestr));
_longerthanstop = false;
{
final int step175 = 1;
final int limit175 = (int) (_poscooksteplist.getSize()-1);
for (_fpi = (int) (0) ; (step175 > 0 && _fpi <= limit175) || (step175 < 0 && _fpi >= limit175); _fpi = ((int)(0 + _fpi + step175)) ) {
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_poscooksteplist.Get(_fpi));
if (_stp.aTime>_striptime) { 
_longerthanstop = true;
 }
 }
}
{
final int step184 = 1;
final int limit184 = (int) (_negcooksteplist.getSize()-1);
for (_fpi = (int) (0) ; (step184 > 0 && _fpi <= limit184) || (step184 < 0 && _fpi >= limit184); _fpi = ((int)(0 + _fpi + step184)) ) {
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_negcooksteplist.Get(_fpi));
if (_stp.aTime*-1>_striptime) { 
_longerthanstop = true;
 }
 }
}
if (_longerthanstop==true) { 
return "Some Cooking Step times are too high (they should not be more than the 'Stop Cooking' time of "+_stopcooktimestr+" minutes).";
 }
 }
// the stop cooking time is kept as the last entry, with no details
if (Common.Not(_stopcooktimestr.equals(""))) {
_stp = new bratero.mealtime.co._steptype();
_stp.aTime = (int) (Double.parseDouble(_stopcooktimestr));
_stp.Desc = "";
_poscooksteplist.Add((Object)(_stp));
 }
{
// Resulting order is positive steps, then negative steps, then the stop time. Example: 10, 20, -5
// with stop 60 gives [10, 20, -5, 60]. Entries are appended, so anything already in _allcooksteps
// stays in front of them.
final int step194 = 1;
final int limit194 = (int) (_poscooksteplist.getSize()-2);
for (_fpi = (int) (0) ; (step194 > 0 && _fpi <= limit194) || (step194 < 0 && _fpi >= limit194); _fpi = ((int)(0 + _fpi + step194)) ) {
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_poscooksteplist.Get(_fpi));
_allcooksteps.Add((Object)(_stp));
 }
}
_allcooksteps.AddAll(_negcooksteplist);
if (_poscooksteplist.getSize()>0) { 
_stp = new bratero.mealtime.co._steptype();
_stp = (bratero.mealtime.co._steptype)(_poscooksteplist.Get((int) (_poscooksteplist.getSize()-1)));
_allcooksteps.Add((Object)(_stp));
 }
if (_allcooksteps.getSize()>0) { 
_anycookdata = true;
// The last step sits just before the stop entry. With only a stop time this gives -1.
_lastcookstepidx = (int) (_allcooksteps.getSize()-2);
 }else {
_anycookdata = false;
_lastcookstepidx = (int) (-1);
 }
return "";
}
/**
 * The licence code must equal _getliccode's result exactly, including case.
 */
public static int  _validateliccode(anywheresoftware.b4a.BA __ba,String _strlic,String _emailaddr,String _device_id) throws Exception{
// 1 means the code does not match, 0 means it is valid
if (_strlic.equals(_getliccode(__ba,_emailaddr,_device_id))==false) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
}
