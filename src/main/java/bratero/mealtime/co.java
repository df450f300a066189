package bratero.mealtime;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class co {
	/**
	 * A code module has no instance to return; all its members are static.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * One choice in the add-ingredient list. _addingredstep1 reads it by index and shows ingName.
	 */
	public static class _addingredtype {
		public boolean IsInitialized;
		public int ingID;
		public String ingName;
		public String ingSubtitle;

		public void Initialize() {
			IsInitialized = true;
			ingID = 0;
			ingName = "";
			ingSubtitle = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * One row of the ingredients table as _readingredientstable returns it. A cook field above
	 * zero counts as set.
	 */
	public static class _ingredientrectype {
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
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * One meal-ingredient row as _readmealingredientstable returns it. Its cook fields are tested
	 * against zero in the same way for each meal.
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
		}
	}

	/**
	 * One prep, cook or serve step row. MealID -1 marks an ingredient's default steps, and Details
	 * may hold an added-ingredient tag.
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

	/**
	 * Gives access to the other modules; _checkandresetappflavour reads the starter's trial days
	 * left through it.
	 */
	private static co mostCurrent = new co();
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
	public static List _ingtimelinesteps = null;
	public static String _possconlict = "";
	public static String _nosteps = "";
	public static String _defstepsstr = "";
	public static String _firstedithintmsg = "";
	public static String _firstedithinttitle = "";
	public static String _marqueeind = "";
	public static String _ellipsizeind = "";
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
	public static boolean _anyprepdata = false;
	public static int _lastprepstepidx = 0;
	public static int _prepstepstableread = 0;
	public static int[] _curringredcooktime = null;
	public static int _curringredstopcooktime = 0;
	public static boolean _defaultcooktimeneeded = false;
	public static String[] _curringredcookdets = null;
	public static int[] _curringredcookdurn = null;
	public static boolean[] _curringredcookflexi = null;
	public static boolean[] _curringredcookbusy = null;
	public static boolean _anycookdata = false;
	public static int _lastcookstepidx = 0;
	public static int _cookstepstableread = 0;
	public static int[] _curringredservetime = null;
	public static String[] _curringredservedets = null;
	public static int[] _curringredservedurn = null;
	public static boolean[] _curringredserveflexi = null;
	public static boolean[] _curringredservebusy = null;
	public static boolean _anyservedata = false;
	public static int _lastservestepidx = 0;
	public static int _servestepstableread = 0;
	public static int _prepstepind = 0;
	public static int _cookstepind = 0;
	public static int _servestepind = 0;
	public static List _allprepsteps = null;
	public static List _allcooksteps = null;
	public static List _allservesteps = null;
	public static short _timescreen = 0;
	public static int _getmealdets = 0;
	public static int _showtimes = 0;
	public static short _minconflicts = 0;
	public static short _minconflictsbetween = 0;
	public static boolean _mealdetsbtnpressed = false;
	public static int _sepcoloura = 0;
	public static int _sepcolourr = 0;
	public static int _sepcolourg = 0;
	public static int _sepcolourb = 0;
	public static int _topbarcolour = 0;
	public static short _userdefitem = 0;
	public static short _userdefcookinfoapps = 0;
	public static short _userdefcookinfounits = 0;
	public static short _userdefingredcats = 0;
	public static short _userdefmealcats = 0;
	public static short _userdeftextexcerpts = 0;
	public static List _cookloclist = null;
	public static Map _cooklocidmap = null;
	public static List _cookunitslist = null;
	public static Map _cookunitsidmap = null;
	public static List _setgcookloclist = null;
	public static Map _setgcooklocidmap = null;
	public static List _setgcookunitslist = null;
	public static Map _setgcookunitsidmap = null;
	public static List _ingredcatlist = null;
	public static Map _ingredcatidmap = null;
	public static int _equipmentcatid = 0;
	public static int _combinedingredcatid = 0;
	public static List _setgingredcatlist = null;
	public static Map _setgingredcatidmap = null;
	public static List _mealcatlist = null;
	public static Map _mealcatidmap = null;
	public static List _setgmealcatlist = null;
	public static Map _setgmealcatidmap = null;
	public static List _textexcerptlist = null;
	public static List _setgtextexcerptlist = null;
	public static List _setgtextshortcutlist = null;
	public static String _startcookingind = "";
	public static String _stopcookingind = "";
	public static String _continuecookingind = "";
	public static int _emptytimeind = 0;
	public static int _emptytempind = 0;
	public static double _emptyamountind = 0;
	public static int _tempmealind = 0;
	public static String _transferingreddelim = "";
	public static String _addingredchar = "";
	public static String _addingredind = "";
	public static String _addingredhereind = "";
	public static String _addexcerpthereind = "";
	public static String _paddingstepind = "";
	public static String _lbltagdelim = "";
	public static String _mealselecteddelim = "";
	public static String _gasmark = "";
	public static String _equipmentstr = "";
	public static String _combinedstr = "";
	public static String _nonerrorstr = "";
	public static String _defaultind = "";
	public static String _yestimetemp = "";
	public static String _notimetemp = "";
	public static String _nocookdets = "";
	public static String _nostepsstr = "";
	public static String _defaultstepsstr = "";
	public static String _mealstepsstr = "";
	public static String _unknownamount = "";
	public static String _missingamount = "";
	public static String _missingmakeup = "";
	public static String _amounttext = "";
	public static String _amountmakeuptext = "";
	public static String _makeuptext = "";
	public static int _mintimeval = 0;
	public static int _maxtimeval = 0;
	public static int _maxcombinemeals = 0;
	public static List _timelineselectedlist = null;
	public static String _servemealstr = "";
	public static String _serveearlystr = "";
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
	public static String _notifuri = "";
	public static String _extappdir = "";
	public static boolean _missedstepborderon = false;
	public static int _scrollbarwidth = 0;
	public static int _helplblcolour = 0;
	public static int _helpscrollbarcolour = 0;
	public static StringUtils _stringutil = null;
	public static float _approxlblwfactor = 0f;
	public static float _approxlblhfactor = 0f;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public ingredientpage _ingredientpage = null;
	public mainmenu _mainmenu = null;
	public mealpage _mealpage = null;
	public starter _starter = null;
	public statemanager _statemanager = null;
	public thesettings _thesettings = null;
	public exportimport _exportimport = null;
	public userdefcooklist _userdefcooklist = null;
	public gettimeline _gettimeline = null;
	public genhelp _genhelp = null;
	public examples _examples = null;
	public ovenunits _ovenunits = null;
	public upgrade _upgrade = null;

	/**
	 * Item _i of the list and _addingredidselected must refer to the same ingredient, because the
	 * shown name comes from the list and the stored ID from the selected value. A negative
	 * selection returns a prompt for the user and leaves both labels untouched. An empty return
	 * means the labels were set.
	 */
	public static String _addingredstep1(BA _ba, anywheresoftware.b4a.objects.collections.List _ingredlist1,
			int _i, anywheresoftware.b4a.objects.EditTextWrapper _theeditlabel,
			anywheresoftware.b4a.objects.LabelWrapper _thetagwrapperlabel) throws Exception {
		if (_addingredidselected >= 0) {
			_addingredtype _addingr = new co._addingredtype();
			_addingr = (co._addingredtype)(_ingredlist1.Get(_i));
			_theeditlabel.setText(BA.ObjectToCharSequence(_addingredchar+"add "+_addingr.ingName+"."));
			// The tag label carries the chosen ingredient ID between delimiters
			_thetagwrapperlabel.setText(BA.ObjectToCharSequence(_transferingreddelim+_addingredind+_transferingreddelim+BA.NumberToString(_addingredidselected)+_transferingreddelim));
			return "";
		}
		else {
			return "Please select the ingredient you want to add at this step.";
		}
	}
	/**
	 * Returns a message for the user when no excerpt is chosen. Otherwise it inserts the trimmed
	 * excerpt at the cursor and returns an empty string.
	 */
	public static String _addtextexcerpt(BA _ba, anywheresoftware.b4a.objects.SpinnerWrapper _chosentextspinner1,
			anywheresoftware.b4a.objects.EditTextWrapper _theeditlabel1, String _tagindicator,
			String _shortcutind) throws Exception {
		anywheresoftware.b4a.keywords.StringBuilderWrapper _currdetssb = null;
		String _chosentext = "";
		String _currdets = "";
		_currdetssb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
		_chosentext = "";
		_currdets = "";
		// Index 0 is refused along with -1 (nothing selected), so the spinner's first entry can
		// never be inserted.
		if (_chosentextspinner1.getSelectedIndex()<=0) { 
			return "Please select the text you would like to use in this step.";
		}
		else {
			_chosentext = _chosentextspinner1.getSelectedItem().trim();
			_currdets = _theeditlabel1.getText();
			_currdetssb.Initialize();
			_currdetssb.Append(_currdets);
			// Insert the chosen text at the cursor position
			_currdetssb.Insert(_theeditlabel1.getSelectionStart(),_chosentext);
			_theeditlabel1.setText(BA.ObjectToCharSequence(_currdetssb.ToString()));
			// The cursor goes to the end of the whole text, not to the end of the inserted
			// excerpt.
			_theeditlabel1.setSelectionStart(_theeditlabel1.getText().length());
		};
		return "";
	}
	/**
	 * True when any prep, cook or serve step holds one of the amount texts. A negative meal or
	 * ingredient ID drops that filter, so -1 searches all meals rather than only default steps.
	 * With _xmaspage set, both ID arguments are ignored.
	 */
	public static boolean _anyamounttags(BA _ba, int _thismealid, int _thisingredid, boolean _xmaspage)
			throws Exception {
		anywheresoftware.b4a.objects.collections.List _stepslist = null;
		String _whereclause = "";
		_stepslist = new anywheresoftware.b4a.objects.collections.List();
		_whereclause = "";
		_whereclause = "(Details Like '%"+_amounttext+"%' Or Details Like '%"+_amountmakeuptext+"%' Or Details Like '%"+_makeuptext+"%')";
		if (_xmaspage) {
			// Keeps steps whose meal ID is negative or above _xmasmealid2 and whose ingredient ID
			// is above _maxxmasingredid. For example, with _xmasmealid2 = 20, meals 0 to 20 are
			// excluded and meals -1 and 21 are kept.
			_whereclause = _whereclause+" And (mealID < 0 Or mealID > "+BA.NumberToString(_xmasmealid2)+") And (IngredID > "+BA.NumberToString(_maxxmasingredid)+")";
		}
		else {
			if (_thismealid>=0) { 
				_whereclause = _whereclause+" And mealID = '"+BA.NumberToString(_thismealid)+"'";
			};
			if (_thisingredid>=0) { 
				_whereclause = _whereclause+" And ingredID = '"+BA.NumberToString(_thisingredid)+"'";
			};
		};
		_stepslist.Initialize();
		boolean _anystepsfound = false;
		_stepslist = _readprepstepstable(_ba,_whereclause,"");
		_anystepsfound = _stepslist.getSize()>0;
		_stepslist.Initialize();
		_stepslist = _readcookstepstable(_ba,_whereclause,"");
		// All three tables are always read, and the result is true if any one of them has a match.
		_anystepsfound = _stepslist.getSize()>0 || _anystepsfound;
		_stepslist.Initialize();
		_stepslist = _readservestepstable(_ba,_whereclause,"");
		_anystepsfound = _stepslist.getSize()>0 || _anystepsfound;
		return _anystepsfound;
	}
	/**
	 * True when the ingredient's record has a cooking time, temperature, cooker units or location
	 * above zero. Only the first matching row is checked, and an unknown ID gives false.
	 */
	public static boolean _anycookdetsforthisingred(BA _ba, int _thisingredid) throws Exception {
		anywheresoftware.b4a.objects.collections.List _ingredlist = null;
		co._ingredientrectype _thisingrec = null;
		_ingredlist = new anywheresoftware.b4a.objects.collections.List();
		boolean _anycookdets = false;
		_ingredlist.Initialize();
		_ingredlist = _readingredientstable(_ba,"IngredID = '"+BA.NumberToString(_thisingredid)+"'","");
		_anycookdets = false;
		if (_ingredlist.getSize()>0) { 
			_thisingrec = new co._ingredientrectype();
			_thisingrec = (co._ingredientrectype)(_ingredlist.Get((int) (0)));
			if (_thisingrec.CookingTime>0 || _thisingrec.CookingTemp>0 || _thisingrec.CookerUnitsID>0 || _thisingrec.CookLocationID>0) { 
				_anycookdets = true;
			};
		};
		return _anycookdets;
	}
	/**
	 * Applies the same test to the row for this meal and ingredient, and gives false when no such
	 * row exists.
	 */
	public static boolean _anycookdetsforthismealingred(BA _ba, int _thismealid, int _thisingredid) throws Exception {
		anywheresoftware.b4a.objects.collections.List _mealingredlist = null;
		co._mealingredrectype _thismealingredrec = null;
		_mealingredlist = new anywheresoftware.b4a.objects.collections.List();
		boolean _anycookdets = false;
		_mealingredlist.Initialize();
		_mealingredlist = _readmealingredientstable(_ba,"MealID = '"+BA.NumberToString(_thismealid)+"' And IngredID = '"+BA.NumberToString(_thisingredid)+"'","");
		_anycookdets = false;
		if (_mealingredlist.getSize()>0) { 
			_thismealingredrec = new co._mealingredrectype();
			_thismealingredrec = (co._mealingredrectype)(_mealingredlist.Get((int) (0)));
			if (_thismealingredrec.CookingTime>0 || _thismealingredrec.CookingTemp>0 || _thismealingredrec.CookerUnitsID>0 || _thismealingredrec.CookLocationID>0) { 
				_anycookdets = true;
			};
		};
		return _anycookdets;
	}
	/**
	 * True when the ingredient has default cook details or at least one default step.
	 */
	public static boolean _anydefaultsthisingred(BA _ba, int _thisingredid) throws Exception {
		int _numdefaultsteps = 0;
		boolean _anycookdets = false;
		_numdefaultsteps = 0;
		_anycookdets = _anycookdetsforthisingred(_ba,_thisingredid);
		// Meal ID -1 holds the ingredient's default steps
		_numdefaultsteps = _numstepsforthismealingred(_ba,(int) (-1),_thisingredid);
		return _anycookdets || _numdefaultsteps>0;
	}
	/**
	 * True when the meal has at least one meal-ingredient row.
	 */
	public static boolean _anyingredsthismeal(BA _ba, int _thismealid) throws Exception {
		anywheresoftware.b4a.objects.collections.List _mealslist = null;
		String _whereclause = "";
		_mealslist = new anywheresoftware.b4a.objects.collections.List();
		_whereclause = "";
		boolean _aningreds = false;
		_whereclause = "MealID = '"+BA.NumberToString(_thismealid)+"'";
		_mealslist.Initialize();
		_mealslist = _readmealingredientstable(_ba,_whereclause,"");
		if (_mealslist.getSize()>0) { 
			_aningreds = true;
		}
		else {
			_aningreds = false;
		};
		return _aningreds;
	}
	/**
	 * True when any step text from _startidx to the last field is non-blank after trimming. A
	 * start past the last index gives false, and a negative start throws an index error. Every
	 * field in the range is checked.
	 */
	public static boolean _anymorestepdescs(BA _ba, anywheresoftware.b4a.objects.EditTextWrapper[] _stepdetsarray,
			int _startidx) throws Exception {
		int _lastidx = 0;
		int _i = 0;
		boolean _anightstillthere = false;
		_lastidx = 0;
		_i = 0;
		_anightstillthere = false;
		_lastidx = _stepdetsarray.length-1;
		_anightstillthere = false;
		{
			final int step9 = 1;
			final int limit9 = _lastidx;
			_i = _startidx ;
			for (;_i <= limit9 ;_i = _i + step9 ) {
				if ((_stepdetsarray[_i].getText().trim()).equals("") == false) { 
					_anightstillthere = true;
				};
			}
		};
		return _anightstillthere;
	}
	/**
	 * Lowers the flavour to what the data allows. Free with pro data becomes free read-only. A
	 * trial past its last day becomes expired-restricted with pro data and expired-free without
	 * it. Any other flavour is left as it is.
	 */
	public static String _checkandresetappflavour(BA _ba) throws Exception {
		boolean _anyprodata = false;
		_anyprodata = false;
		_anyprodata = _dbcontainsprodata(_ba) != 0;
		// Case 0 matches _appfree and case 1 matches _apptrial. The flavour constants must hold
		// distinct values for this switch to tell them apart.
		switch (BA.switchObjectToInt(_appflavour,_appfree,_apptrial)) {
		case 0:
			if (_anyprodata) { 
				_appflavour = _appfreereadonly;
			};
			break;
		case 1:
			// Zero days left still counts as trial; only a negative count ends it.
			if (mostCurrent._starter._trialdaysleft<0) { 
				if (_anyprodata) { 
					_appflavour = _apptrialexpirednowrestricted;
				}else {
					_appflavour = _apptrialexpirednowfree;
				};
			};
			break;
		}
;
		return "";
	}
	/**
	 * Apply this once per value. A second pass doubles the quotes again: "Cook's" becomes
	 * "Cook''s", then "Cook''''s".
	 */
	public static String _cleanstepdets(BA _ba, String _thedetails) throws Exception {
		// Escape single quotes for use in SQL
		_thedetails = _thedetails.replace("'","''");
		return _thedetails;
	}
	/**
	 * Returns the IDs of ingredients added by tags in this meal-ingredient's steps, with 1 as each
	 * value, so an ingredient added in several steps appears once. Keys are the ID text taken from
	 * the step details, so lookups must use the string form of an ID. The map is empty when there
	 * are no steps or no tags.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _constituentingredmap(BA _ba, int _themealid,
			int _thisingredid) throws Exception {
		anywheresoftware.b4a.objects.collections.Map _retmap = null;
		anywheresoftware.b4a.objects.collections.List _thepreplist = null;
		anywheresoftware.b4a.objects.collections.List _thecooklist = null;
		anywheresoftware.b4a.objects.collections.List _theservelist = null;
		String _wherestring = "";
		boolean _anystepstoread = false;
		int _i = 0;
		co._steprectype _thesteprec = null;
		anywheresoftware.b4a.keywords.Regex _r = null;
		String[] _theds = null;
		_retmap = new anywheresoftware.b4a.objects.collections.Map();
		_thepreplist = new anywheresoftware.b4a.objects.collections.List();
		_thecooklist = new anywheresoftware.b4a.objects.collections.List();
		_theservelist = new anywheresoftware.b4a.objects.collections.List();
		_wherestring = "";
		_anystepstoread = false;
		_i = 0;
		_thesteprec = new co._steprectype();
		_r = Common.Regex;
		_theds = new String[(int) (0)];
		java.util.Arrays.fill(_theds,"");
		_retmap.Initialize();
		_wherestring = "MealID = '"+BA.NumberToString(_themealid)+"' And IngredID = '"+BA.NumberToString(_thisingredid)+"'";
		_thepreplist.Initialize();
		_thecooklist.Initialize();
		_theservelist.Initialize();
		_thepreplist = _readprepstepstable(_ba,_wherestring,"");
		_thecooklist = _readcookstepstable(_ba,_wherestring,"");
		_theservelist = _readservestepstable(_ba,_wherestring,"");
		// Defaults (meal -1) are used only when this meal has no steps at all for the ingredient.
		// If it has steps but none carry a tag, the result is empty and the defaults are not
		// consulted.
		if (_thepreplist.getSize()>0 || _thecooklist.getSize()>0 || _theservelist.getSize()>0) { 
			_anystepstoread = true;
		}
		else {
			// No meal-specific steps: fall back to the ingredient's default steps, if any
			if (_anydefaultsthisingred(_ba,_thisingredid)) { 
				_anystepstoread = true;
				_themealid = (int) (-1);
			}else {
				_anystepstoread = false;
				_themealid = (int) (0);
			};
		};
		// Cleared so that, when there is nothing to read, the three loops below see empty lists.
		_thepreplist.Initialize();
		_thecooklist.Initialize();
		_theservelist.Initialize();
		if (_anystepstoread) { 
			// Only steps that carry an added-ingredient tag
			_wherestring = "MealID = '"+BA.NumberToString(_themealid)+"' And IngredID = '"+BA.NumberToString(_thisingredid)+"' And Details Like '%"+_transferingreddelim+_addingredind+_transferingreddelim+"%'";
			_thepreplist = _readprepstepstable(_ba,_wherestring,"");
			_thecooklist = _readcookstepstable(_ba,_wherestring,"");
			_theservelist = _readservestepstable(_ba,_wherestring,"");
		};
		// A tag splits into 4 parts; the third part is the added ingredient's ID
		if (_thepreplist.getSize()>0) { 
			{
				final int step54 = 1;
				final int limit54 = (int) ((_thepreplist.getSize()-1));
				_i = (int) (0) ;
				for (;_i <= limit54 ;_i = _i + step54 ) {
					_thesteprec = (co._steprectype)(_thepreplist.Get(_i));
					_theds = new String[(int) (0)];
					java.util.Arrays.fill(_theds,"");
					// The leading backslash escapes only the first character of the delimiter, so
					// the split is literal only while the delimiter is one character. A tag inside
					// text (text, delimiter, indicator, delimiter, 12, delimiter, text) gives four
					// parts with the ID "12" third. A step with two tags gives more parts and is
					// skipped, as is one with no tag.
					_theds = _r.Split("\\"+_transferingreddelim,_thesteprec.Details);
					if (_theds.length==4) { 
						_retmap.Put((Object)(_theds[(int) (2)]),(Object)(1));
					};
				}
			};
		};
		if (_thecooklist.getSize()>0) { 
			{
				final int step61 = 1;
				final int limit61 = (int) ((_thecooklist.getSize()-1));
				_i = (int) (0) ;
				for (;_i <= limit61 ;_i = _i + step61 ) {
					_thesteprec = (co._steprectype)(_thecooklist.Get(_i));
					_theds = new String[(int) (0)];
					java.util.Arrays.fill(_theds,"");
					_theds = _r.Split("\\"+_transferingreddelim,_thesteprec.Details);
					if (_theds.length==4) { 
						_retmap.Put((Object)(_theds[(int) (2)]),(Object)(1));
					};
				}
			};
		};
		if (_theservelist.getSize()>0) { 
			{
				final int step68 = 1;
				final int limit68 = (int) ((_theservelist.getSize()-1));
				_i = (int) (0) ;
				for (;_i <= limit68 ;_i = _i + step68 ) {
					_thesteprec = (co._steprectype)(_theservelist.Get(_i));
					_theds = new String[(int) (0)];
					java.util.Arrays.fill(_theds,"");
					_theds = _r.Split("\\"+_transferingreddelim,_thesteprec.Details);
					if (_theds.length==4) { 
						_retmap.Put((Object)(_theds[(int) (2)]),(Object)(1));
					};
				}
			};
		};
		return _retmap;
	}
}
