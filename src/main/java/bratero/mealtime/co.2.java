package bratero.mealtime;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class co {
	private static co mostCurrent = new co();

	/**
	 * Shared accumulator that the step-time methods append timeline entries to. It must be
	 * initialised by the caller, and it is never cleared here.
	 */
	public static List _ingtimelinesteps = null;

	public static List _cookloclist = null;
	public static List _ingredcatlist = null;
	public static List _mealcatlist = null;
	public static List _textexcerptlist = null;

	public static StringUtils _stringutil = null;

	public starter _starter = null;
	public statemanager _statemanager = null;

	//Declare some textual constants for special processing
	public static String _startcookingind = "";
	public static String _stopcookingind = "";

	//Ditto some swapping of ingredients between meals
	public static String _transferingreddelim = "";

	public static String _gasmark = "";
	public static String _unknownamount = "";
	public static String _missingamount = "";
	public static String _missingmakeup = "";
	public static String _amounttext = "";
	public static String _amountmakeuptext = "";
	public static String _makeuptext = "";

	public static int _enabledtextcolour = 0;
	public static int _disabledtextcolour = 0;

	public static int _prepstepind = 0;
	public static int _servestepind = 0;

	/**
	 * Index 0 of both spinners is "(Select)", so spinner index i matches list item i-1. The
	 * default spinner gets the same items and is left with its selection unchanged.
	 */
	public static String _fillspncookinglocs(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _thespn, anywheresoftware.b4a.objects.SpinnerWrapper _defaultspiner) throws Exception {
		_thespn.Clear();
		_thespn.Add("(Select)");
		int _i = 0;
		int _nbrbelow = 0;
		_nbrbelow = (int) (_cookloclist.getSize()- 1);
		for (_i = 0; _i <= _nbrbelow; _i++) {
			 _cookinglocationsrectype temp = new  _cookinglocationsrectype() ; 
			temp = (_cookinglocationsrectype)(_cookloclist.Get(_i));
			_thespn.Add(temp.CookLocationText);
		}
		_defaultspiner.Clear();
		for (_i = 0; _i <= (int) (_thespn.getSize()- 1); _i++) {
			 _defaultspiner.Add(_thespn.GetItem(_i));
		}
		_thespn.setTextColor(_disabledtextcolour);
		_defaultspiner.setTextColor(_enabledtextcolour);
		return "";
	}
	/**
	 * Index 0 is "(Select)", so spinner index i matches category list item i-1.
	 */
	public static String _fillspningredcategories(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _thespn) throws Exception {
		int _i = 0;
		int _nbrbelow = 0;
		_thespn.Clear();
		_thespn.Add("(Select)");
		_nbrbelow = (int) (_ingredcatlist.getSize()- 1);
		for (_i = 0; _i <= _nbrbelow; _i++) {
			 _categoryrectype temp = new  _categoryrectype() ; 
			temp = (_categoryrectype)(_ingredcatlist.Get(_i));
			_thespn.Add(temp.CategoryDesc);
		}
		_thespn.setTextColor(_disabledtextcolour);
		_thespn.setSelectedIndex((int) (0));
		return "";
	}
	public static String _fillspnmealcategories(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _thespn) throws Exception {
		int _i = 0;
		int _nbrbelow = 0;
		_thespn.Clear();
		_thespn.Add("(Select)");
		_nbrbelow = (int) (_mealcatlist.getSize()- 1);
		for (_i = 0; _i <= _nbrbelow; _i++) {
			 _categoryrectype temp = new  _categoryrectype() ; 
			temp = (_categoryrectype)(_mealcatlist.Get(_i));
			_thespn.Add(temp.CategoryDesc);
		}
		_thespn.setTextColor(_disabledtextcolour);
		_thespn.setSelectedIndex((int) (0));
		return "";
	}
	/**
	 * Matches against the amount and make-up excerpts ignore case. Skipped excerpts shift later
	 * positions, so a spinner index cannot be mapped back to a list index.
	 */
	public static String _fillspnusetextexcerpts(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _defaultspiner, boolean _amountavailable, boolean _makeupavailable) throws Exception {
		int _i = 0;
		String _tempstr = "";
		boolean _skip = false;
		int _nbrbelow = 0;
		_defaultspiner.Clear();
		_defaultspiner.Add("(Select Text Excerpt)");
		_nbrbelow = (int) (_textexcerptlist.getSize()- 1);
		for (_i = 0; _i <= _nbrbelow; _i++) {
			 _textexcerpttype temp = new  _textexcerpttype() ; 
			temp = (_textexcerpttype)(_textexcerptlist.Get(_i));
			_tempstr = temp.excerpt;
			//Amount and make up excerpts are only offered when those details are available
			_skip = false;
			if (_tempstr.toLowerCase().equals(_amounttext.toLowerCase())) {
				_skip = !_amountavailable;
			}
			else if (_tempstr.toLowerCase().equals(_amountmakeuptext.toLowerCase())) {
				_skip = !_amountavailable || !_makeupavailable;
			}
			else if (_tempstr.toLowerCase().equals(_makeuptext.toLowerCase())) {
				_skip = !_makeupavailable;
			}
			if (_skip == false) {
				_defaultspiner.Add(_tempstr);
			}
		}
		_defaultspiner.setSelectedIndex((int) (0));
		return "";
	}
	public static float _fittexttolblheight(BA ba, float _maxsize, String _textstr, anywheresoftware.b4a.objects.LabelWrapper _thelbl) throws Exception {
		float _orignalsize = 0f;
		boolean _finisheduok = false;
		float _currentsize = 0f;
		_orignalsize = _thelbl.getTextSize();
		_currentsize = _maxsize;
		_finisheduok = false;
		// The label's text size is changed while measuring and restored before returning, so the
		// caller applies the result. If nothing fits down to size 2, the loop ends and returns
		// 1.5.
		while (_finisheduok == false && _currentsize >= 2) {
			float _testheight = (float) (_stringutil.MeasureMultilineTextHeight(_thelbl.getObject(), BA.ObjectToCharSequence(_textstr)));
			if (_testheight <= _thelbl.getHeight()) {
				_finisheduok = true;
				break;
			}
			_currentsize = (float) (_currentsize-0.5);
			_thelbl.setTextSize(_currentsize);
		}
		_thelbl.setTextSize(_orignalsize);
		return _currentsize;
	}
	public static float _fittexttolblwidth(BA ba, String _textstr, anywheresoftware.b4a.objects.LabelWrapper _thelbl) throws Exception {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dummybmp;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _dummycnvs = null;
		float _currentsize = 0f;
		boolean _finisheduok = false;
		float _textwidth = 0f;
		_dummybmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		// The tiny bitmap only backs a canvas so text can be measured. Width is measured in the
		// default typeface, not the label's own.
		_dummybmp.InitializeMutable(Common.DipToCurrent(2), Common.DipToCurrent(2));
		_dummycnvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_dummycnvs.Initialize2(_dummybmp.getObject());
		_currentsize = (float) (30);
		_finisheduok = false;
		// Tries sizes from 30 down in 0.5 steps and needs a width strictly less than the label's.
		// If nothing fits, 1.5 is returned.
		while (_finisheduok == false && _currentsize >= 2) {
			_textwidth = _dummycnvs.MeasureStringWidth(_textstr, TypefaceWrapper.DEFAULT, _currentsize);
			if (_textwidth < _thelbl.getWidth()) {
				_finisheduok = true;
			}
			else {
				_currentsize = (float) (_currentsize-0.5);
			}
		}
		return _currentsize;
	}
	public static String _formatamountandmakeupdets(BA ba, double _amountperperson, String _amountunits, double _mealserves, double _makeupamount, String _makeupunits, String _makeupwith, boolean _includesign) throws Exception {
		String _tempstr = "";
		// Falls back to the unknown-amount text only when both parts are empty.
		_tempstr = _formatamountdets(ba, _amountperperson, _amountunits, _mealserves) + " " + _formatmakeupdets(ba, _mealserves, _makeupamount, _makeupunits, _makeupwith, _includesign, true, true);
		_tempstr = _tempstr.trim();
		if (_tempstr.equals("") == false) {
			return _tempstr;
		}
		return _unknownamount;
	}
	public static String _formatamountdets(BA ba, double _amountperperson, String _amountunits, double _mealserves) throws Exception {
		// A negative per-person amount means there is no scalable amount. Empty units give the
		// missing-amount text; otherwise the serves count is prefixed with " x " unless serves is
		// near zero.
		if (_amountperperson < 0) {
			if (_amountunits.equals("")) {
				_amountunits = _missingamount;
			}
			else if (!(Common.Abs(_mealserves) < 0.01)) {
				_amountunits = _intorwithdp(ba, _mealserves, 1) + " x " + _amountunits;
			}
		}
		else {
			_amountunits = _formatgroupamount(ba, _amountperperson, _amountunits, _mealserves);
		}
		return _amountunits.trim();
	}
	public static String _formatgroupamount(BA ba, double _amountperperson, String _amountunits, double _mealserves) throws Exception {
		double _amountdbl = 0;
		double _pintsize = 0;
		String _prefix = "";
		String _suffix = " ";
		boolean _isdivided = false;
		boolean _isthousandths = false;
		int _decplaces = 2;
		_amountunits = _amountunits.trim();
		// A serves count near zero is treated as one person, so the per-person amount is shown as
		// it is.
		_mealserves = (Common.Abs(_mealserves) < 0.01 ? 1 : _mealserves);
		//Single word unit abbreviations are written straight after the number
		if (_amountunits.contains(" ") == false) {
			switch (BA.switchObjectToInt(_amountunits, "g", "kg", "ml", "l", "ltr", "oz", "lb", "pt", "qt")) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					_suffix = "";
					break;
				default:
					break;
			}
		}
		// Example: 250 g per person for 6 is 1500 g, over 999.99, so it is shown as kg with 3
		// decimal places passed. 2 oz for 10 is 20 oz, shown as 1.25 lb.
		_amountdbl = _amountperperson * _mealserves;
		switch (BA.switchObjectToInt(_amountunits, "g", "ml", "oz", "fl oz")) {
			case 0:
			case 1:
				if (_amountdbl > 999.99) {
					_amountdbl = _amountdbl / 1000;
					_amountunits = _amountunits.equals("g") ? "kg" : "ltr";
					_isdivided = true;
					_isthousandths = true;
				}
				break;
			case 2:
				if (_amountdbl > 15.99) {
					_amountdbl = _amountdbl / 16;
					_amountunits = "lb";
					_isdivided = true;
				}
				break;
			case 3:
				//Fluid ounces per pint depend on the weight units setting
				_pintsize = (statemanager._getsetting(ba, starter._weightunitskey).equals(BA.NumberToString(starter._startweightimpus)) ? 16 : 20);
				if (_amountdbl > _pintsize - 0.01) {
					_amountdbl = _amountdbl / _pintsize;
					_amountunits = "pt";
					_isdivided = true;
				}
				break;
			default:
				break;
		}
		if (_isdivided) {
			_prefix = (_isthousandths ? _intorwithdp(ba, _amountdbl, 3) : _intorwithdp(ba, _amountdbl, 2));
		}
		else {
			// Undivided amounts of 19.95 or more, and unitless counts, get 0 decimal places. From
			// 0.95 they get 1, and below that 2.
			if (_amountdbl >= 19.95 || _amountunits.equals("")) {
				_decplaces = 0;
			}
			else if (_amountdbl >= 0.95) {
				_decplaces = 1;
			}
			_prefix = _intorwithdp(ba, _amountdbl, _decplaces);
		}
		return (_prefix + _suffix + _amountunits).trim();
	}
	public static String _formatmakeupdets(BA ba, double _mealserves, double _makeupamount, String _makeupunits, String _makeupwith, boolean _includesign, boolean _includeleading, boolean _includemakeupwith) throws Exception {
		String _tempstr = "";
		// Make-up text needs a positive amount plus both units and what to make up with. Without
		// them the result is the missing-make-up text when the sign is wanted, and empty
		// otherwise.
		if (_makeupamount > 0 && _makeupunits.equals("") == false && _makeupwith.equals("") == false) {
			if (_includesign) {
				if (_includemakeupwith) {
					_tempstr = "make up with ";
				}
				_tempstr = _tempstr + _formatgroupamount(ba, _makeupamount, _makeupunits, _mealserves) + " " + _makeupwith;
				if (_includeleading) {
					_tempstr = ", " + _tempstr;
				}
			}
			else {
				_tempstr = " (+ " + _formatgroupamount(ba, _makeupamount, _makeupunits, _mealserves) + " " + _makeupwith + ")";
			}
		}
		else if (_includesign) {
			_tempstr = _missingmakeup;
			if (_includeleading) {
				_tempstr = ", " + _tempstr;
			}
		}
		// Trim removes only spaces, so a leading ", " added above is kept while the bracketed form
		// loses its leading space.
		return _tempstr.trim();
	}
	/**
	 * The result is the location text, then the setting and temperature after a comma. When a
	 * temperature or setting exists but no location matches, there is no leading comma.
	 */
	public static String _getcookdetsstr(BA ba, int _mealid, int _ingredid) throws Exception {
		String _cooktempstr = "";
		String _cooktimestr = "";
		String _cookersetstr = "";
		int _cookerunitsid = 0;
		int _cooklocationid = 0;
		int _temperature = 0;
		boolean _needtotailup = false;
		List _listcooklocation = new List();
		List _listcooktime = new List();
		List _listcookerunits = new List();
		_listcooktime.Initialize();
		_listcooklocation.Initialize();
		_listcookerunits.Initialize();
		// A positive meal ID reads the meal's own settings for the ingredient, otherwise the
		// ingredient's defaults are used. Anything other than exactly one matching row leaves the
		// details empty.
		if (_mealid > 0) {
			_listcooktime = _readmealingredientstable(ba, "MealID = '" + BA.NumberToString(_mealid) + "' And IngredID = '" + BA.NumberToString(_ingredid) + "'", "");
			if (_listcooktime.getSize() == 1) {
				_mealingredrectype _tempmealingred = new _mealingredrectype();
				_tempmealingred = (_mealingredrectype) (_listcooktime.Get(0));
				_cooklocationid = _tempmealingred.CookLocationID;
				_cookerunitsid = _tempmealingred.CookerUnitsID;
				_temperature = _tempmealingred.CookingTemp;
				_needtotailup = true;
			}
		}
		else {
			_listcooktime = _readingredientstable(ba, "IngredID = '" + BA.NumberToString(_ingredid) + "'", "");
			if (_listcooktime.getSize() == 1) {
				_ingredientrectype _tempingred = new _ingredientrectype();
				_tempingred = (_ingredientrectype) (_listcooktime.Get(0));
				_cooklocationid = _tempingred.CookLocationID;
				_cookerunitsid = _tempingred.CookerUnitsID;
				_temperature = _tempingred.CookingTemp;
				_needtotailup = true;
			}
		}
		if (_needtotailup) {
			_cooktempstr = (_temperature > 0 ? BA.NumberToString(_temperature) : "");
			_listcooklocation = _readcookinglocationstable(ba, "CookLocationID = '" + BA.NumberToString(_cooklocationid) + "'", "");
			if (_listcooklocation.getSize() == 1) {
				_cookinglocationsrectype _tempcooklocation = new _cookinglocationsrectype();
				_tempcooklocation = (_cookinglocationsrectype) (_listcooklocation.Get(0));
				_cooktimestr = _tempcooklocation.CookLocationText;
			}
			else {
				_cooktimestr = "";
			}
			_listcookerunits = _readcookerunitstable(ba, "CookerUnitsID = '" + BA.NumberToString(_cookerunitsid) + "'", "");
			if (_listcookerunits.getSize() == 1) {
				_cookerunitsrectype _tempcookerunits = new _cookerunitsrectype();
				_tempcookerunits = (_cookerunitsrectype) (_listcookerunits.Get(0));
				_cookersetstr = _tempcookerunits.CookerUnitsSetting;
			}
			else {
				_cookersetstr = "";
			}
		}
		else {
			_cookersetstr = "";
			_cooktimestr = "";
			_cooktempstr = "";
		}
		if (_temperature > 0 || _cookersetstr.equals("") == false) {
			if (_cooktimestr.equals("") == false) {
				_cooktimestr = _cooktimestr + ", ";
			}
			//A gas mark setting is written before its number, other units after it
			if (_cookersetstr.toLowerCase().equals(_gasmark.toLowerCase())) {
				_cooktimestr = _cooktimestr + _cookersetstr + " " + _cooktempstr;
			}
			else {
				_cooktimestr = _cooktimestr + _cooktempstr + _cookersetstr;
			}
		}
		return _cooktimestr.trim();
	}
	/**
	 * Appends stop, step and start entries to _ingtimelinesteps and returns the start-cooking
	 * time. The serves argument is used as minutes before serve start. With no cook steps nothing
	 * is added and the given time comes back unchanged.
	 */
	public static int _getingredcooksteptimes(BA ba, int _localmealserves, int _mealid, int _ingredid, int _stepused) throws Exception {
		List _liststepstable = new List();
		int _stepct = 0;
		String _cookingind = "";
		int _laststeptime = 0;
		int _laststeplength = 0;
		int _startcookingtime = 0;
		_cookingind = _getcookdetsstr(ba, _mealid, _ingredid);
		if (_cookingind.equals("") == false) {
			_cookingind = " (" + _cookingind + ")";
		}
		_liststepstable.Initialize();
		_liststepstable = _readcookstepstable(ba, "MealID = '" + BA.NumberToString(_mealid) + "' And IngredID = '" + BA.NumberToString(_ingredid) + "'", "StepID Desc");
		if (_liststepstable.getSize() == 0) {
			return _localmealserves;
		}
		{
			final int step31 = 1;
			final int limit31 = (int) (_liststepstable.getSize()-1);
			// Rows come in StepID descending order, so index 0 is the final step. Every earlier
			// step is placed against that final step only, because the last step time and length
			// are never updated after index 0.
			for (_stepct = (int) (0) ; (step31 > 0 && _stepct <= limit31) || (step31 < 0 && _stepct >= limit31); _stepct = ((int)(0 + _stepct + step31)) ) {
				_steprectype _tempstepstable = new _steprectype();
				_tempstepstable = (_steprectype) (_liststepstable.Get(_stepct));
				int _localstepid = 0;
				int _localsteptime = 0;
				String _localsteptext = "";
				_localstepid = _tempstepstable.StepID;
				_localsteptime = _tempstepstable.Time;
				_localsteptext = _steptext(ba, _mealid, _ingredid, _localstepid, _stepused);
				if (_stepct == 0) {
					//The last step marks the end of cooking
					_timelinetype _myentry = new _timelinetype();
					_myentry.minsBeforeServeStart = _localmealserves;
					_myentry.stepText = _stopcookingind + ".";
					_ingtimelinesteps.Add(_myentry);
					_laststeptime = _localmealserves;
					_laststeplength = _localsteptime;
				}
				else {
					// A non-negative Time counts minutes after cooking starts and a negative Time
					// counts minutes before it ends. With a serve offset of 10 and a final step
					// Time of 30, a step of Time 20 lands at 10+30-20 = 20, a step of -5 lands at
					// 15, and cooking starts at 40.
					if (_localsteptime >= 0) {
						_localmealserves = (int) ((_laststeptime + _laststeplength) - _localsteptime);
					}
					else {
						_localmealserves = (int) (_laststeptime - _localsteptime);
					}
					_timelinetype _myentry = new _timelinetype();
					_myentry.minsBeforeServeStart = _localmealserves;
					//Transfer steps hold four delimited parts; only the last is shown
					if (_localsteptext.contains(_transferingreddelim)) {
						// The delimiter is escaped with a backslash to make it literal in the
						// regex, which holds only for a single punctuation character. Text that
						// does not split into exactly four parts is shown whole.
						String[] _mytransdetails = Regex.Split("\\" + _transferingreddelim, _localsteptext);
						if (_mytransdetails.length == 4) {
							_localsteptext = _mytransdetails[3];
						}
					}
					_myentry.stepText = _localsteptext;
					_ingtimelinesteps.Add(_myentry);
				}
			}
		}
		// The start entry is added last and carries the cooking details in brackets after the
		// start indicator.
		_startcookingtime = _laststeptime + _laststeplength;
		_timelinetype _startentry = new _timelinetype();
		_startentry.minsBeforeServeStart = _startcookingtime;
		_startentry.stepText = _startcookingind + _cookingind + ".";
		_ingtimelinesteps.Add(_startentry);
		return _startcookingtime;
	}
	public static int _getingredpreporservesteptimes(BA ba, int _localservesstart, int _mealid, int _ingredid, int _stepind) throws Exception {
		int _localmealserves = 0;
		List _liststepstable = null;
		int _stepct = 0;
		String _filterexpr = "";
		_liststepstable = new List();
		_liststepstable.Initialize();
		_localmealserves = _localservesstart;
		_filterexpr = "MealID = '" + BA.NumberToString(_mealid) + "' And IngredID = '" + BA.NumberToString(_ingredid) + "'";
		// A step indicator matching neither prep nor serve leaves the list empty, so the start
		// time is returned unchanged.
		switch (BA.switchObjectToInt(_stepind, _prepstepind, _servestepind)) {
			case 0:
				_liststepstable = _readprepstepstable(ba, _filterexpr, "StepID Desc");
				break;
			case 1:
				_liststepstable = _readservestepstable(ba, _filterexpr, "StepID Desc");
				break;
		}
		if (_liststepstable.getSize() == 0) {
			return _localmealserves;
		}
		{
			final int step65 = 1;
			final int limit65 = (int) (_liststepstable.getSize()-1);
			// Steps are walked from the last to the first, adding each duration before its entry
			// is recorded, so each entry is the time that step must begin. From 40, a last step of
			// 5 goes at 45 and an earlier step of 10 goes at 55.
			for (_stepct = (int) (0) ; (step65 > 0 && _stepct <= limit65) || (step65 < 0 && _stepct >= limit65); _stepct = ((int)(0 + _stepct + step65)) ) {
				_steprectype _tempstepstable = new _steprectype();
				_tempstepstable = (_steprectype) (_liststepstable.Get(_stepct));
				int _localstepid = 0;
				int _localstepduration = 0;
				int _localstepflexibility = 0;
				int _localstepnumworking = 0;
				String _localsteptext = "";
				_localstepid = _tempstepstable.StepID;
				_localstepduration = _tempstepstable.Duration;
				_localstepflexibility = _tempstepstable.Flexible;
				_localstepnumworking = _tempstepstable.Busy;
				_localmealserves = (int) (_localmealserves + _localstepduration);
				_localsteptext = _steptext(ba, _mealid, _ingredid, _localstepid, _stepind);
				//Transfer steps hold four delimited parts; only the last is shown
				if (_localsteptext.contains(_transferingreddelim)) {
					String[] _mytransdetails = Regex.Split("\\" + _transferingreddelim, _localsteptext);
					if (_mytransdetails.length == 4) {
						_localsteptext = _mytransdetails[3];
					}
				}
				_timelinetype _myentry = new _timelinetype();
				_myentry.minsBeforeServeStart = _localmealserves;
				_myentry.stepText = _localsteptext;
				_ingtimelinesteps.Add(_myentry);
			}
		}
		return _localmealserves;
	}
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
 public String toString() {return BA.TypeToString(this, false);}
}
public static class _mealingredrectype{
public boolean IsInitialized;
public int MealID;
public int IngredID;
public int CookingTime;
public int CookerUnitsID;
public int CookingTemp;
public int CookLocationID;
public int FixedTiming;
/**
 * A negative value is read as having no per-person amount.
 */
public double AmountPerPerson;
public String AmountUnits;
public double MakeUpAmount;
public String MakeUpUnits;
public String MakeUpWith;
public double ThisIngredFor;
public void Initialize() {
IngredID = 0;
MealID = 0;
IsInitialized = true;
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
 public String toString() {return BA.TypeToString(this, false);}
}
public static class _steprectype{
public boolean IsInitialized;
public int MealID;
public int IngredID;
public int StepID;
/**
 * Time drives cook steps, while Duration drives prep and serve steps.
 */
public int Time;
public String Details;
public int Duration;
public int Flexible;
public int Busy;
public void Initialize() {
IngredID = 0;
MealID = 0;
IsInitialized = true;
StepID = 0;
Time = 0;
Details = "";
Duration = 0;
Flexible = 0;
Busy = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}
}
public static class _cookerunitsrectype{
public boolean IsInitialized;
public int CookerUnitsID;
public String CookerUnitsSetting;
public void Initialize() {
CookerUnitsID = 0;
IsInitialized = true;
CookerUnitsSetting = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}
}
public static class _cookinglocationsrectype{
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
 public String toString() {return BA.TypeToString(this, false);}
}
public static class _categoryrectype{
public boolean IsInitialized;
public int CategoryID;
public String CategoryDesc;
public void Initialize() {
IsInitialized = true;
CategoryID = 0;
CategoryDesc = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}
}
public static class _textexcerpttype{
public boolean IsInitialized;
public String excerpt;
public String shortcut;
public void Initialize() {
IsInitialized = true;
excerpt = "";
shortcut = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}
}
}
