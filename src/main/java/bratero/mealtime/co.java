/*
 * Holds the shared state and static helpers of a meal-timing app. _process_globals gives the
 * fields their starting values, and _initapp then sets the flavour and help texts and sizes the
 * step slot arrays, so both must run before any step code. Edited steps pass from the
 * _validate*steps methods into the _all*steps lists, through the _store*stepsinfo methods into the
 * slots, and out through _saveallstepdata, which deletes and rewrites a meal and ingredient's
 * rows. The _read*table methods map rows from starter._sql0 to record types. The timing methods
 * turn stored steps into minutes before serving, which _getingredstepstrings shows as clock times.
 */
package bratero.mealtime;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.util.Arrays;

/**
 * Everything here is static apart from the instance fields at the end of the field list.
 * mostCurrent is the one instance, and the code uses it only to reach mostCurrent._starter.
 */
public class co {
	/**
	 * No object stands behind this module, so asking for one always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * One entry of the ingredient list that _addingredstep1 reads by position. Only ingName is
	 * read there; the ID written into the step tag comes from _addingredidselected instead.
	 */
	public static class _addingredtype {
		public boolean IsInitialized;
		public int ingID;
		public String ingName;
		public String ingSubtitle;

		/**
		 * Initialize marks the record ready and sets every field to zero or empty text. Records
		 * created with new and filled directly, as the table readers do, keep IsInitialized false.
		 */
		public void Initialize() {
			IsInitialized = true;
			ingID = 0;
			ingName = "";
			ingSubtitle = "";
		}

		@Override
		public String toString() {
			// BA.TypeToString renders the fields as text; every record type in this module
			// overrides toString the same way.
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * One row of the Ingredients table as _readingredientstable builds it. When CookingTime,
	 * CookingTemp, CookerUnitsID and CookLocationID are all zero or less, the ingredient has no
	 * default cooking details, which is what _anycookdetsforthisingred tests.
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
	 * One row of the MealIngredients table, read by _readmealingredientstable and written by
	 * _insertmealingredrec. Its cooking fields replace the ingredient's own for that meal whenever
	 * _anycookdetsforthismealingred finds any of them positive.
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
	 * One row of IngredientPrepSteps, IngredientCookSteps or IngredientServeSteps. Only the cook
	 * table stores Time, so the prep and serve readers set it to 0. Flexible and Busy hold 1 or 0,
	 * and MealID -1 marks an ingredient's default steps.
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
	 * The single instance through which the static code reaches mostCurrent._starter, for its
	 * database and its trial day count.
	 */
	private static co mostCurrent = new co();
	/**
	 * Current flavour, holding one of the seven codes below, which _process_globals numbers 0 to
	 * 6. _initapp sets free or pro, and _checkandresetappflavour can move free or trial to a
	 * restricted code.
	 */
	public static short _appflavour = 0;
	public static short _appfree = 0;
	public static short _appfreereadonly = 0;
	public static short _apppro = 0;
	public static short _apptrial = 0;
	public static short _apptrialexpirednowfree = 0;
	public static short _apptrialexpirednowrestricted = 0;
	public static short _appprospecial = 0;
	/**
	 * Trial length in days, set to 14 by _process_globals.
	 */
	public static int _numdaystrial = 0;
	/**
	 * Whether an upgrade option is offered. _initapp sets it true and clears it once a matching
	 * licence code is found.
	 */
	public static boolean _showupgradeopt = false;
	public static boolean _returningfrompossflavourchange = false;
	public static String _displayokmsg = "";
	public static String _prodatawarning = "";
	public static String _trialexpiredwarning = "";
	public static String _upgrademsg = "";
	public static String _timelinesmsg = "";
	public static String _equipoffset = "";
	/**
	 * ID boundaries set by _process_globals: example meals up to 3, Xmas meals 4 and 5, example
	 * ingredients up to 31 and Xmas ingredients 40 to 199. _anyamounttags uses _xmasmealid2 and
	 * _maxxmasingredid to leave those built-in rows out.
	 */
	public static int _maxexamplemealid = 0;
	public static int _xmasmealid = 0;
	public static int _xmasmealid2 = 0;
	public static int _maxexampleingredid = 0;
	public static int _minxmasingredid = 0;
	public static int _maxxmasingredid = 0;
	public static String _copyrightstr = "";
	public static String _helpadvice = "";
	/**
	 * Help screen codes 0 to 4 from _process_globals; _helpscreenind holds the one in use.
	 */
	public static short _helpscreenind = 0;
	public static short _genhelpscreen = 0;
	public static short _aboutscreen = 0;
	public static short _quickstartscreen = 0;
	public static short _linksscreen = 0;
	public static short _hintsscreen = 0;
	/**
	 * Mode codes 0 to 3 for viewing, editing, creating and copying, with the matching title words
	 * below. The colour setters grey out step text only in _viewing mode.
	 */
	public static short _viewing = 0;
	public static short _editing = 0;
	public static short _creating = 0;
	public static short _copying = 0;
	public static String _viewtitle = "";
	public static String _edittitle = "";
	public static String _newtitle = "";
	public static String _copytitle = "";
	/**
	 * _itemtype holds one of the item codes 0 to 3 below: none, ingredients, meals or time lines.
	 */
	public static short _itemtype = 0;
	public static short _nonechosen = 0;
	public static short _ingredschosen = 0;
	public static short _mealschosen = 0;
	public static short _timeschosen = 0;
	public static boolean _doingsettings = false;
	/**
	 * Meal screen state, one of finished 0, basics 1 or choosing ingredients 2.
	 */
	public static short _mealscreen = 0;
	public static int _mealfinished = 0;
	public static int _mealbasics = 0;
	public static int _mealchooseingreds = 0;
	public static String _mealsearchterm = "";
	/**
	 * Meal list and selection state for the meal screens; _mealidselectedlist can hold several
	 * selected IDs.
	 */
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
	/**
	 * Ingredient screen state, one of the codes 0 to 4 below; _initapp starts it at
	 * _ingredfinished.
	 */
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
	/**
	 * Change flags, one for each section of the ingredient being edited.
	 */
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
	/**
	 * _getingredstepstrings resets both flags to false before it builds its lines. It reads them
	 * to decide how the first line and the closing Serve line are written.
	 */
	public static boolean _combineingredsps = false;
	public static boolean _combineingredsc = false;
	/**
	 * Time line entries for one ingredient. _getingredstepstrings clears the list, and the timing
	 * methods append to it in the order they run.
	 */
	public static List _ingtimelinesteps = null;
	public static String _possconflict = "";
	public static String _nosteps = "";
	public static String _defstepsstr = "";
	public static String _firstedithintmsg = "";
	public static String _firstedithinttitle = "";
	public static String _marqueeind = "";
	public static String _ellipsizeind = "";
	/**
	 * Step capacities set by _initapp: 12 prep, 12 serve, 12 default cook and 24 meal cook slots,
	 * with 6 steps per section for the free version.
	 */
	public static int _stepspersection = 0;
	public static int _maxstepsfreevsn = 0;
	public static int _maxprepsteps = 0;
	public static int _maxservesteps = 0;
	public static int _maxdefaultcooksteps = 0;
	public static int _maxmealingredcooksteps = 0;
	/**
	 * Slot arrays for the ingredient being edited, each _maxprepsteps long once _initapp has run.
	 * A duration equal to _emptytimeind marks an empty slot, which _saveallstepdata skips.
	 */
	public static int[] _curringredpreptime = null;
	public static String[] _curringredprepdets = null;
	public static int[] _curringredprepdurn = null;
	public static boolean[] _curringredprepflexi = null;
	public static boolean[] _curringredprepbusy = null;
	/**
	 * Set when there are prep steps to save; _lastprepstepidx is the last slot _saveallstepdata
	 * visits.
	 */
	public static boolean _anyprepdata = false;
	public static int _lastprepstepidx = 0;
	/**
	 * _initapp sets this to -2, and the cook and serve counterparts below start the same way.
	 */
	public static int _prepstepstableread = 0;
	/**
	 * Cook slot arrays, each _maxmealingredcooksteps long; a time equal to _emptytimeind marks an
	 * empty slot. The stop time is held apart in _curringredstopcooktime rather than in a slot.
	 */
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
	/**
	 * Serve slot arrays, each _maxservesteps long, with empty slots marked by the duration as for
	 * prep.
	 */
	public static int[] _curringredservetime = null;
	public static String[] _curringredservedets = null;
	public static int[] _curringredservedurn = null;
	public static boolean[] _curringredserveflexi = null;
	public static boolean[] _curringredservebusy = null;
	public static boolean _anyservedata = false;
	public static int _lastservestepidx = 0;
	public static int _servestepstableread = 0;
	/**
	 * Step kind codes 0, 1 and 2 from _process_globals, used to pick a table or a timing route.
	 */
	public static int _prepstepind = 0;
	public static int _cookstepind = 0;
	public static int _servestepind = 0;
	/**
	 * Validated steps waiting to be copied into the slot arrays. The _validate*steps methods
	 * append to these lists and the _store*stepsinfo methods read them.
	 */
	public static List _allprepsteps = null;
	public static List _allcooksteps = null;
	public static List _allservesteps = null;
	/**
	 * State codes 0 to 4 for the Time Lines screen.
	 */
	public static short _timescreen = 0;
	public static int _getmealdets = 0;
	public static int _showtimes = 0;
	public static short _minconflicts = 0;
	public static short _minconflictsbetween = 0;
	public static boolean _mealdetsbtnpressed = false;
	/**
	 * Separator colour parts (alpha, red, green and blue), set to 255, 255, 215 and 0.
	 */
	public static int _sepcoloura = 0;
	public static int _sepcolourr = 0;
	public static int _sepcolourg = 0;
	public static int _sepcolourb = 0;
	public static int _topbarcolour = 0;
	/**
	 * Codes 0 to 5 for the user-defined item kinds named below.
	 */
	public static short _userdefitem = 0;
	public static short _userdefcookinfoapps = 0;
	public static short _userdefcookinfounits = 0;
	public static short _userdefingredcats = 0;
	public static short _userdefmealcats = 0;
	public static short _userdeftextexcerpts = 0;
	/**
	 * Cooking locations in ID order, with _cooklocidmap taking each CookLocationID to its list
	 * position. _readcookdetsintolists fills both, and spinner index i built from the list shows
	 * entry i-1.
	 */
	public static List _cookloclist = null;
	public static Map _cooklocidmap = null;
	/**
	 * Cooker units in ID order with their ID-to-position map, filled the same way.
	 */
	public static List _cookunitslist = null;
	public static Map _cookunitsidmap = null;
	public static List _setgcookloclist = null;
	public static Map _setgcooklocidmap = null;
	public static List _setgcookunitslist = null;
	public static Map _setgcookunitsidmap = null;
	/**
	 * Ingredient categories in ID order with their ID-to-position map. _readcategoriesintolists
	 * fills them and also finds the equipment and combined category IDs.
	 */
	public static List _ingredcatlist = null;
	public static Map _ingredcatidmap = null;
	public static int _equipmentcatid = 0;
	public static int _combinedingredcatid = 0;
	public static List _setgingredcatlist = null;
	public static Map _setgingredcatidmap = null;
	/**
	 * Meal categories in ID order with their ID-to-position map, filled by
	 * _readcategoriesintolists.
	 */
	public static List _mealcatlist = null;
	public static Map _mealcatidmap = null;
	public static List _setgmealcatlist = null;
	public static Map _setgmealcatidmap = null;
	/**
	 * Text excerpts as _readtextexcerptstable returns them, with the three automatic tags first.
	 */
	public static List _textexcerptlist = null;
	public static List _setgtextexcerptlist = null;
	public static List _setgtextshortcutlist = null;
	/**
	 * Words written into time lines and step rows: the start entry text, the stop entry text and
	 * the note shown when cooking continues with a combined ingredient.
	 */
	public static String _startcookingind = "";
	public static String _stopcookingind = "";
	public static String _continuecookingind = "";
	/**
	 * Sentinels set to -100001 and -1.0 by _process_globals, below any real time, temperature or
	 * amount, so a test such as time > _emptytimeind checks that a value is there.
	 */
	public static int _emptytimeind = 0;
	public static int _emptytempind = 0;
	public static double _emptyamountind = 0;
	public static int _tempmealind = 0;
	/**
	 * Add-ingredient tag parts. _transferingreddelim '^' splits a tag and _addingredind '<' marks
	 * an add tag, so the tag for ID 42 reads '^<^42^'. _addingredchar '@ ' starts the visible
	 * text, and _addingredhereind '@' marks the stored details.
	 */
	public static String _transferingreddelim = "";
	public static String _addingredchar = "";
	public static String _addingredind = "";
	public static String _addingredhereind = "";
	public static String _addexcerpthereind = "";
	public static String _paddingstepind = "";
	/**
	 * Further delimiters: '^' inside label tags and '|' between selected meal IDs.
	 */
	public static String _lbltagdelim = "";
	public static String _mealselecteddelim = "";
	/**
	 * Units name compared without case; a match puts the setting before its number.
	 */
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
	/**
	 * Allowed step times in minutes, -1440 to 1440, which is one day either side. Durations are
	 * checked only against _maxtimeval.
	 */
	public static int _mintimeval = 0;
	public static int _maxtimeval = 0;
	/**
	 * _maxcombinemeals is 4, and _timelineselectedlist starts empty.
	 */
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
	/**
	 * Gas mark tables sized 11 by _process_globals. _initapp fills indexes 1 to 10, and index 0
	 * stays 0.
	 */
	public static int[] _mingm = null;
	public static int[] _maxgm = null;
	public static int[] _equivgmtemp = null;
	/**
	 * Text colours assigned in _initapp: opaque white when enabled, mid grey when disabled and
	 * dark green for added-to text.
	 */
	public static int _enabledtextcolour = 0;
	public static int _disabledtextcolour = 0;
	public static int _addtotextcolour = 0;
	public static String _notifuri = "";
	public static String _extappdir = "";
	public static boolean _missedstepborderon = false;
	public static int _scrollbarwidth = 0;
	public static int _helplblcolour = 0;
	public static int _helpscrollbarcolour = 0;
	/**
	 * Measures multi-line text height for _fittexttolblheight.
	 */
	public static StringUtils _stringutil = null;
	public static float _approxlblwfactor = 0f;
	public static float _approxlblhfactor = 0f;
	/**
	 * Instance fields of mostCurrent; of these, the code here reads only _starter.
	 */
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
	 * Fills a step row that adds an ingredient. The visible box gets '@ add <name>.', with the
	 * name taken from list entry _i. The hidden tag label gets the add code, with the ID taken
	 * from _addingredidselected, so both of these have to describe the same ingredient. Returns ""
	 * on success or a prompt otherwise. Example: ID 42 named Carrots gives the text '@ add
	 * Carrots.' and the tag '^<^42^', which _convertaddcodetodefaulttext turns back into the same
	 * text.
	 */
	public static String _addingredstep1(BA _ba, anywheresoftware.b4a.objects.collections.List _ingredlist1,
			int _i, anywheresoftware.b4a.objects.EditTextWrapper _theeditlabel,
			anywheresoftware.b4a.objects.LabelWrapper _thetagwrapperlabel) throws Exception {
		// A negative ID gets the prompt to choose an ingredient.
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
	 * Inserts the excerpt chosen in the spinner at the cursor in the step box. Index 0 is the
	 * '(Select Text Excerpt)' prompt and -1 means nothing is selected, so both return the prompt
	 * message. The item text is used rather than its index because _fillspnusetextexcerpts may
	 * skip entries.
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
			// The cursor goes to the very end of the text, not just after the inserted excerpt.
			_theeditlabel1.setSelectionStart(_theeditlabel1.getText().length());
		};
		return "";
	}
	/**
	 * True when any prep, cook or serve step matching the filter has details containing one of the
	 * three automatic excerpt tags. On the normal path a negative meal or ingredient ID drops that
	 * part of the filter, so passing -1 searches every meal rather than only the defaults. With
	 * both IDs negative only the tag test remains.
	 */
	public static boolean _anyamounttags(BA _ba, int _thismealid, int _thisingredid, boolean _xmaspage)
			throws Exception {
		anywheresoftware.b4a.objects.collections.List _stepslist = null;
		String _whereclause = "";
		_stepslist = new anywheresoftware.b4a.objects.collections.List();
		_whereclause = "";
		// Each tag is placed between % wildcards, so a tag at the start, in the middle or at the
		// end of the details matches.
		_whereclause = "(Details Like '%"+_amounttext+"%' Or Details Like '%"+_amountmakeuptext+"%' Or Details Like '%"+_makeuptext+"%')";
		if (_xmaspage) {
			// Keeps steps whose meal ID is negative or above _xmasmealid2 and whose ingredient ID
			// is above _maxxmasingredid. For example, with _xmasmealid2 = 5, meals 0 to 5 are
			// excluded and meals -1 and 6 are kept.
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
		// Each table is read in turn and the results are OR'ed, so one match in any table is
		// enough.
		_stepslist.Initialize();
		boolean _anystepsfound = false;
		_stepslist = _readprepstepstable(_ba,_whereclause,"");
		_anystepsfound = _stepslist.getSize()>0;
		_stepslist.Initialize();
		_stepslist = _readcookstepstable(_ba,_whereclause,"");
		_anystepsfound = _stepslist.getSize()>0 || _anystepsfound;
		_stepslist.Initialize();
		_stepslist = _readservestepstable(_ba,_whereclause,"");
		_anystepsfound = _stepslist.getSize()>0 || _anystepsfound;
		return _anystepsfound;
	}
	/**
	 * Reads the ingredient's row and reports whether it has any positive cooking time,
	 * temperature, units ID or location ID. A missing row gives false, and only the first row is
	 * looked at.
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
	 * Same test on the MealIngredients row for this meal and ingredient, which holds the meal's
	 * own cooking details.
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
	 * An ingredient has defaults when its own row has cooking details or when any step is stored
	 * for it under meal ID -1.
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
	 * True when MealIngredients has at least one row for the meal.
	 */
	public static boolean _anyingredsthismeal(BA _ba, int _thismealid) throws Exception {
		anywheresoftware.b4a.objects.collections.List _mealingredlist = null;
		String _whereclause = "";
		_mealingredlist = new anywheresoftware.b4a.objects.collections.List();
		_whereclause = "";
		boolean _aningreds = false;
		_whereclause = "MealID = '"+BA.NumberToString(_thismealid)+"'";
		_mealingredlist.Initialize();
		_mealingredlist = _readmealingredientstable(_ba,_whereclause,"");
		if (_mealingredlist.getSize()>0) { 
			_aningreds = true;
		}
		else {
			_aningreds = false;
		};
		return _aningreds;
	}
	/**
	 * True when any step box from _startidx to the last one holds non-blank text; the loop does
	 * not stop at the first hit. A _startidx past the end checks nothing and gives false. Example:
	 * with five boxes and _startidx 3, boxes 3 and 4 are checked.
	 */
	public static boolean _anymorestepdescs(BA _ba, anywheresoftware.b4a.objects.EditTextWrapper[] _stepdetsarray,
			int _startidx) throws Exception {
		int _lastidx = 0;
		int _i = 0;
		boolean _anythingstillthere = false;
		_lastidx = 0;
		_i = 0;
		_anythingstillthere = false;
		_lastidx = _stepdetsarray.length-1;
		_anythingstillthere = false;
		{
			final int step9 = 1;
			final int limit9 = _lastidx;
			_i = _startidx ;
			for (;_i <= limit9 ;_i = _i + step9 ) {
				if ((_stepdetsarray[_i].getText().trim()).equals("") == false) { 
					_anythingstillthere = true;
				};
			}
		};
		return _anythingstillthere;
	}
	/**
	 * Downgrades the flavour when the open database holds pro-only data or the trial has run out.
	 * Free becomes free read-only when pro data is present. Trial becomes expired-restricted or
	 * expired-free once starter's day count is negative. Other flavours pass through unchanged.
	 */
	public static String _checkandresetappflavour(BA _ba) throws Exception {
		boolean _anyprodata = false;
		_anyprodata = false;
		_anyprodata = _dbcontainsprodata(_ba) != 0;
		// switchObjectToInt gives 0 for _appfree, 1 for _apptrial and -1 for anything else; -1
		// matches no case.
		switch (BA.switchObjectToInt(_appflavour,_appfree,_apptrial)) {
		case 0:
			if (_anyprodata) { 
				_appflavour = _appfreereadonly;
			};
			break;
		case 1:
			// _trialdaysleft floors the days left, so the count turns negative on the first day
			// after the end date; for example, -0.2 days floors to -1.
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
	 * Returns the details unchanged: the inserts bind them as a query parameter, so quotes need no
	 * escaping and "Cook's" is stored as "Cook's".
	 */
	public static String _cleanstepdets(BA _ba, String _thedetails) throws Exception {
		return _thedetails;
	}
	/**
	 * Collects the IDs of the ingredients that this ingredient's steps add in, read from the add
	 * tags in its step details. Meal-specific steps are used when there are any, otherwise the
	 * ingredient's defaults under meal -1. With neither, the lists stay empty and so does the map.
	 * Keys are the ID text from each tag, and the value 1 only marks presence, so repeated IDs
	 * collapse into one key.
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
		// This first read only decides which meal ID's steps to use; the lists are reset and read
		// again with the tag filter below.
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
		_thepreplist.Initialize();
		_thecooklist.Initialize();
		_theservelist.Initialize();
		// The LIKE pattern keeps only details that contain the '^<^' start of an add tag.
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
					// Example: '^<^42^@ add Carrots.' splits at each '^' into '', '<', '42' and '@
					// add Carrots.', so the key '42' is stored. Details with any other number of
					// parts are ignored.
					_theds = _r.Split("\\"+_transferingreddelim,_thesteprec.Details);
					if (_theds.length==4) { 
						_retmap.Put((Object)(_theds[(int) (2)]),(Object)(1));
					};
				}
			};
		};
		// The cook and serve lists go through the same split.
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
	/**
	 * Returns the default step text for an add-ingredient code that _addingredstep1 put in a step's
	 * label (delimiter, add indicator, delimiter, ingredient ID, delimiter): the text it puts in the
	 * step's text box, for example "@ add Carrots.". Anything else gives "".
	 */
	public static String _convertaddcodetodefaulttext(anywheresoftware.b4a.BA _ba,String _addcode) throws Exception{
		String _codestart = "";
		String _idstr = "";
		_codestart = _transferingreddelim+_addingredind+_transferingreddelim;
		_addcode = _addcode.trim();
		// The code must start with '^<^', end with '^' and hold at least one character between
		// them. Example: '^<^42^' is 6 characters, longer than 3 + 1, and gives the ID text '42'.
		// '^<^^' is too short and gives "", as does ID text that is not a number.
		if (_addcode.startsWith(_codestart) && _addcode.endsWith(_transferingreddelim) && _addcode.length()>_codestart.length()+_transferingreddelim.length()) { 
			_idstr = _addcode.substring(_codestart.length(),_addcode.length()-_transferingreddelim.length());
			if (Common.IsNumber(_idstr)) { 
				// The ID text goes through a double to an int, so '42.0' also gives 42; the full
				// name is always used, never the short one.
				return _addingredchar+"add "+_ingredientname(_ba,(int) (Double.parseDouble(_idstr)),false)+".";
			};
		};
		return "";
	}
	/**
	 * Returns the text with its first character in capitals. An empty text stays empty.
	 */
	public static String _convertchar1tocap(anywheresoftware.b4a.BA _ba,String _thetext) throws Exception{
		if (_thetext.length()==0) { 
			return "";
		};
		return _thetext.substring((int) (0),(int) (1)).toUpperCase()+_thetext.substring((int) (1));
	}
	/**
	 * Copies an ingredient's steps as they are under one meal (-1: its default steps) to another meal
	 * and ingredient, through the step readers and _saveallstepdata. The readers never clear the step
	 * arrays, so they are emptied first.
	 */
	public static String _copysteps(anywheresoftware.b4a.BA _ba,int _frommealid,int _fromingredid,int _tomealid,int _toingredid) throws Exception{
		_allprepsteps.Initialize();
		_allcooksteps.Initialize();
		_allservesteps.Initialize();
		// The all-steps lists were just cleared, so these calls only reset every slot to its empty
		// marker, and nothing from an earlier edit stays in the time, detail and duration slots.
		_storeprepstepsinfo(_ba);
		_storecookstepsinfo(_ba,_maxmealingredcooksteps);
		_storeservestepsinfo(_ba);
		// The readers then fill slots from 0 in StepID order, and the cook reader takes its last
		// row as the stop time instead of a slot. Example: three prep rows fill prep slots 0 to 2,
		// and the rest stay empty.
		_readprepsteprecs(_ba,_frommealid,_fromingredid);
		_readcooksteprecs(_ba,_frommealid,_fromingredid);
		_readservesteprecs(_ba,_frommealid,_fromingredid);
		// Every slot is offered to the save, which skips the empty ones; cooking has steps when a stop time
		// was read.
		_anyprepdata = Common.True;
		_lastprepstepidx = (int) (_maxprepsteps-1);
		// _storecookstepsinfo left the stop time at _emptytimeind, so this is true only when the
		// cook reader found a row.
		_anycookdata = _curringredstopcooktime>_emptytimeind;
		_lastcookstepidx = (int) (_maxmealingredcooksteps-1);
		_anyservedata = Common.True;
		_lastservestepidx = (int) (_maxservesteps-1);
		// Saves under the target IDs. The cook stop row gets StepID _lastcookstepidx + 2, which is
		// 25 with 24 slots.
		_saveallstepdata(_ba,_tomealid,_toingredid);
		return "";
	}
	/**
	 * Returns the number of the user's own text excerpts in the database open in starter._sql0, so
	 * non-zero means it holds data that only the 'Pro' version can make. The settings screen also
	 * writes the three automatic excerpts into TextExcerpts; _readtextexcerptstable drops those rows
	 * and always puts the three automatic entries first, so those three are taken off its size.
	 */
	public static int _dbcontainsprodata(anywheresoftware.b4a.BA _ba) throws Exception{
		return (int) (_readtextexcerptstable(_ba,"","").getSize()-3);
	}
	/**
	 * Deletes this meal's and ingredient's rows from the prep, cook and serve step tables, so that
	 * _saveallstepdata can write the complete set afresh.
	 */
	public static String _deletesteps(anywheresoftware.b4a.BA _ba,int _mealid,int _ingredid) throws Exception{
		// IDs go in as bound parameters. mostCurrent._starter._sql0 names the same static database
		// that _readprepstepstable reaches as starter._sql0.
		mostCurrent._starter._sql0.ExecNonQuery2("Delete from IngredientPrepSteps Where MealID = ? And IngredID = ?",Common.ArrayToList(new Object[]{BA.NumberToString(_mealid),BA.NumberToString(_ingredid)}));
		mostCurrent._starter._sql0.ExecNonQuery2("Delete from IngredientCookSteps Where MealID = ? And IngredID = ?",Common.ArrayToList(new Object[]{BA.NumberToString(_mealid),BA.NumberToString(_ingredid)}));
		mostCurrent._starter._sql0.ExecNonQuery2("Delete from IngredientServeSteps Where MealID = ? And IngredID = ?",Common.ArrayToList(new Object[]{BA.NumberToString(_mealid),BA.NumberToString(_ingredid)}));
		return "";
	}

	/**
	 * Lists every cooking location after a '(Select)' prompt in _cookloclist order, so spinner
	 * index i shows list entry i-1; _storecookdetsinfo relies on this. The default spinner gets a
	 * copy of the same items. The main spinner is greyed and the default one drawn in the enabled
	 * colour, and neither selection is set here.
	 */
	public static String _fillspncookinglocs(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _thespn, anywheresoftware.b4a.objects.SpinnerWrapper _defaultspinner) throws Exception {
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
		_defaultspinner.Clear();
		// Copies item by item from the spinner just filled, so both show the same list.
		for (_i = 0; _i <= (int) (_thespn.getSize()- 1); _i++) {
			 _defaultspinner.Add(_thespn.GetItem(_i));
		}
		_thespn.setTextColor(_disabledtextcolour);
		_defaultspinner.setTextColor(_enabledtextcolour);
		return "";
	}
	/**
	 * Fills an ingredient category spinner with '(Select)' first, then each description in
	 * _ingredcatlist order, so index i maps to list entry i-1. The selection is reset to the
	 * prompt and the text greyed.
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
	/**
	 * Same as the ingredient version, but from _mealcatlist.
	 */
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
	 * Lists the text excerpts after a prompt, leaving out automatic tags whose details are
	 * missing. '<Amount>' needs an amount, '<Make up amount/with>' needs make-up details, and the
	 * combined tag needs both. User excerpts are always listed. Because entries can be skipped,
	 * spinner positions do not match _textexcerptlist positions.
	 */
	public static String _fillspnusetextexcerpts(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _defaultspinner, boolean _amountavailable, boolean _makeupavailable) throws Exception {
		int _i = 0;
		String _tempstr = "";
		boolean _skip = false;
		int _nbrbelow = 0;
		_defaultspinner.Clear();
		_defaultspinner.Add("(Select Text Excerpt)");
		_nbrbelow = (int) (_textexcerptlist.getSize()- 1);
		for (_i = 0; _i <= _nbrbelow; _i++) {
			 _textexcerpttype temp = new  _textexcerpttype() ; 
			temp = (_textexcerpttype)(_textexcerptlist.Get(_i));
			_tempstr = temp.excerpt;
			//Amount and make up excerpts are only offered when those details are available
			_skip = false;
			// Matching ignores case. Example: with an amount available but no make-up details,
			// '<Amount>' is listed and neither make-up tag is.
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
				_defaultspinner.Add(_tempstr);
			}
		}
		_defaultspinner.setSelectedIndex((int) (0));
		return "";
	}
	/**
	 * Finds the largest text size, stepping down by 0.5 from _maxsize, at which the text's wrapped
	 * height at the label's width fits the label's height. Example: a maximum of 14 that first
	 * fits at 12.5 measures 14, 13.5, 13 and 12.5, then returns 12.5.
	 */
	public static float _fittexttolblheight(BA ba, float _maxsize, String _textstr, anywheresoftware.b4a.objects.LabelWrapper _thelbl) throws Exception {
		float _originalsize = 0f;
		boolean _finishedok = false;
		float _currentsize = 0f;
		_originalsize = _thelbl.getTextSize();
		_currentsize = _maxsize;
		_thelbl.setTextSize(_currentsize);
		_finishedok = false;
		// The label's text size is set to each size as it is measured, from _maxsize down, and
		// restored before returning, so the caller applies the result. If nothing fits down to
		// size 2, the loop ends and returns 1.5.
		while (_finishedok == false && _currentsize >= 2) {
			// The height is measured with the label's current settings, which is why the size is
			// set on the label before each measurement.
			float _testheight = (float) (_stringutil.MeasureMultilineTextHeight(_thelbl.getObject(), BA.ObjectToCharSequence(_textstr)));
			if (_testheight <= _thelbl.getHeight()) {
				_finishedok = true;
				break;
			}
			_currentsize = (float) (_currentsize-0.5);
			_thelbl.setTextSize(_currentsize);
		}
		_thelbl.setTextSize(_originalsize);
		return _currentsize;
	}
	/**
	 * Finds the largest size, stepping down by 0.5 from 30, at which the text on one line in the
	 * default typeface is narrower than the label. The label itself is not changed. If nothing
	 * fits, the loop ends after 57 steps and returns 1.5.
	 */
	public static float _fittexttolblwidth(BA ba, String _textstr, anywheresoftware.b4a.objects.LabelWrapper _thelbl) throws Exception {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dummybmp;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _dummycnvs = null;
		float _currentsize = 0f;
		boolean _finishedok = false;
		float _textwidth = 0f;
		_dummybmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		// The tiny bitmap only backs the canvas used for measuring.
		_dummybmp.InitializeMutable(Common.DipToCurrent(2), Common.DipToCurrent(2));
		_dummycnvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_dummycnvs.Initialize2(_dummybmp.getObject());
		_currentsize = (float) (30);
		_finishedok = false;
		while (_finishedok == false && _currentsize >= 2) {
			_textwidth = _dummycnvs.MeasureStringWidth(_textstr, TypefaceWrapper.DEFAULT, _currentsize);
			// Strictly narrower: a text exactly as wide as the label still shrinks.
			if (_textwidth < _thelbl.getWidth()) {
				_finishedok = true;
			}
			else {
				_currentsize = (float) (_currentsize-0.5);
			}
		}
		return _currentsize;
	}
	/**
	 * Joins the amount text from _formatamountdets with the make-up text from _formatmakeupdets,
	 * which here is the 'make up with' form with a leading comma. The space between the two
	 * survives the trim. Example: 100 g per person for 4, with 50 ml of water each, reads '400g ,
	 * make up with 200ml water'. A blank result becomes _unknownamount.
	 */
	public static String _formatamountandmakeupdets(BA ba, double _amountperperson, String _amountunits, double _mealserves, double _makeupamount, String _makeupunits, String _makeupwith, boolean _includesign) throws Exception {
		String _tempstr = "";
		_tempstr = _formatamountdets(ba, _amountperperson, _amountunits, _mealserves) + " " + _formatmakeupdets(ba, _mealserves, _makeupamount, _makeupunits, _makeupwith, _includesign, true, true);
		_tempstr = _tempstr.trim();
		if (_tempstr.equals("") == false) {
			return _tempstr;
		}
		return _unknownamount;
	}
	/**
	 * A negative per-person amount means there is no numeric amount. Blank units give 'amount?'.
	 * Other units text is shown as it is, prefixed by the serves count when that count is not near
	 * zero; for example, -1, 'tin' and 3 give '3 x tin'. Zero or more goes through
	 * _formatgroupamount.
	 */
	public static String _formatamountdets(BA ba, double _amountperperson, String _amountunits, double _mealserves) throws Exception {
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
	/**
	 * Scales a per-person amount by the number served and picks the units and decimals. A serves
	 * count within 0.01 of zero counts as 1. Grams and millilitres over 999.99 become kg and ltr
	 * with up to 3 decimals. Ounces over 15.99 become lb, and fluid ounces at or above a pint
	 * become pt, both with up to 2 decimals. Example: 300 g for 4 is 1200 g, shown as '1.2kg'.
	 */
	public static String _formatgroupamount(BA ba, double _amountperperson, String _amountunits, double _mealserves) throws Exception {
		double _amountdbl = 0;
		double _pintsize = 0;
		String _prefix = "";
		String _suffix = " ";
		boolean _isdivided = false;
		boolean _isthousandths = false;
		int _decplaces = 2;
		_amountunits = _amountunits.trim();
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
		_amountdbl = _amountperperson * _mealserves;
		// The conversion looks only at the trimmed original units, so units typed as 'kg' are
		// never scaled further.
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
				// The 0.01 allowance lets exactly one pint convert: 20 fl oz with 20 to the pint
				// gives '1 pt'.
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
			// Unconverted amounts get no decimals when they are 19.95 or more or have no units,
			// one decimal from 0.95, and two below that. Example: 2.5 tsp stays '2.5 tsp', and
			// 0.25 tsp shows as '0.25 tsp'.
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
	/**
	 * Formats the make-up part, which needs a positive amount, non-empty units and a make-up-with
	 * text together. With _includesign set, the 'make up with ' words and a leading ', ' are each
	 * optional. Without it, the amount goes in brackets, such as '(+ 200ml water)', and the trim
	 * removes the leading space. When details are missing the result is 'make up with?' if
	 * _includesign is set, otherwise empty text.
	 */
	public static String _formatmakeupdets(BA ba, double _mealserves, double _makeupamount, String _makeupunits, String _makeupwith, boolean _includesign, boolean _includeleading, boolean _includemakeupwith) throws Exception {
		String _tempstr = "";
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
		return _tempstr.trim();
	}
	/**
	 * Describes how an ingredient is cooked, as 'location, setting'. A positive meal ID reads the
	 * meal's MealIngredients row; 0 or -1 reads the ingredient's own row. Each lookup needs
	 * exactly one row, or that part stays empty. Example: location 'Oven', 200 and '°C' give
	 * 'Oven, 200°C', while 'Gas Mark' and 6 give 'Oven, Gas Mark 6'.
	 */
	public static String _getcookdetsstr(BA ba, int _mealid, int _ingredid) throws Exception {
		String _cooktempstr = "";
		String _cookdetsstr = "";
		String _cookersetstr = "";
		int _cookerunitsid = 0;
		int _cooklocationid = 0;
		int _temperature = 0;
		boolean _recfound = false;
		List _listcooklocation = new List();
		List _listcookrecs = new List();
		List _listcookerunits = new List();
		_listcookrecs.Initialize();
		_listcooklocation.Initialize();
		_listcookerunits.Initialize();
		if (_mealid > 0) {
			_listcookrecs = _readmealingredientstable(ba, "MealID = '" + BA.NumberToString(_mealid) + "' And IngredID = '" + BA.NumberToString(_ingredid) + "'", "");
			if (_listcookrecs.getSize() == 1) {
				_mealingredrectype _tempmealingred = new _mealingredrectype();
				_tempmealingred = (_mealingredrectype) (_listcookrecs.Get(0));
				_cooklocationid = _tempmealingred.CookLocationID;
				_cookerunitsid = _tempmealingred.CookerUnitsID;
				_temperature = _tempmealingred.CookingTemp;
				_recfound = true;
			}
		}
		else {
			_listcookrecs = _readingredientstable(ba, "IngredID = '" + BA.NumberToString(_ingredid) + "'", "");
			if (_listcookrecs.getSize() == 1) {
				_ingredientrectype _tempingred = new _ingredientrectype();
				_tempingred = (_ingredientrectype) (_listcookrecs.Get(0));
				_cooklocationid = _tempingred.CookLocationID;
				_cookerunitsid = _tempingred.CookerUnitsID;
				_temperature = _tempingred.CookingTemp;
				_recfound = true;
			}
		}
		// Without a row every part is empty, and the result is "".
		if (_recfound) {
			_cooktempstr = (_temperature > 0 ? BA.NumberToString(_temperature) : "");
			_listcooklocation = _readcookinglocationstable(ba, "CookLocationID = '" + BA.NumberToString(_cooklocationid) + "'", "");
			if (_listcooklocation.getSize() == 1) {
				_cookinglocationsrectype _tempcooklocation = new _cookinglocationsrectype();
				_tempcooklocation = (_cookinglocationsrectype) (_listcooklocation.Get(0));
				_cookdetsstr = _tempcooklocation.CookLocationText;
			}
			else {
				_cookdetsstr = "";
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
			_cookdetsstr = "";
			_cooktempstr = "";
		}
		// The setting part is added only when there is a positive temperature or a units text;
		// with neither, just the location comes back.
		if (_temperature > 0 || _cookersetstr.equals("") == false) {
			if (_cookdetsstr.equals("") == false) {
				_cookdetsstr = _cookdetsstr + ", ";
			}
			//A gas mark setting is written before its number, other units after it
			if (_cookersetstr.toLowerCase().equals(_gasmark.toLowerCase())) {
				_cookdetsstr = _cookdetsstr + _cookersetstr + " " + _cooktempstr;
			}
			else {
				_cookdetsstr = _cookdetsstr + _cooktempstr + _cookersetstr;
			}
		}
		return _cookdetsstr.trim();
	}
	/**
	 * Appends stop, step and start entries to _ingtimelinesteps and returns the start-cooking
	 * time. Cooking stops _minsbeforeserve minutes before serve start. With no cook steps nothing
	 * is added and the given time comes back unchanged.
	 */
	public static int _getingredcooksteptimes(BA ba, int _minsbeforeserve, int _mealid, int _ingredid, int _stepind) throws Exception {
		List _liststepstable = new List();
		int _stepct = 0;
		String _cookdetsstr = "";
		int _laststeptime = 0;
		int _laststeplength = 0;
		int _startcookingtime = 0;
		_cookdetsstr = _getcookdetsstr(ba, _mealid, _ingredid);
		if (_cookdetsstr.equals("") == false) {
			_cookdetsstr = " (" + _cookdetsstr + ")";
		}
		_liststepstable.Initialize();
		// Cook rows are read highest StepID first. _saveallstepdata gives the stop row the highest
		// StepID, so it comes first and anchors every other step.
		_liststepstable = _readcookstepstable(ba, "MealID = '" + BA.NumberToString(_mealid) + "' And IngredID = '" + BA.NumberToString(_ingredid) + "'", "StepID Desc");
		if (_liststepstable.getSize() == 0) {
			return _minsbeforeserve;
		}
		{
			final int step31 = 1;
			final int limit31 = (int) (_liststepstable.getSize()-1);
			for (_stepct = (int) (0) ; (step31 > 0 && _stepct <= limit31) || (step31 < 0 && _stepct >= limit31); _stepct = ((int)(0 + _stepct + step31)) ) {
				_steprectype _tempstepstable = new _steprectype();
				_tempstepstable = (_steprectype) (_liststepstable.Get(_stepct));
				int _localstepid = 0;
				int _localsteptime = 0;
				String _localsteptext = "";
				_localstepid = _tempstepstable.StepID;
				_localsteptime = _tempstepstable.Time;
				_localsteptext = _steptext(ba, _mealid, _ingredid, _localstepid, _stepind);
				// Stop row: its offset is the incoming value, and its Time (the total cooking
				// minutes) becomes _laststeplength. Both stay fixed for the rest of the loop, so
				// every later step is placed from the stop point, not from the step before it.
				if (_stepct == 0) {
					//The last step marks the end of cooking
					_timelinetype _myentry = new _timelinetype();
					_myentry.minsBeforeServeStart = _minsbeforeserve;
					_myentry.stepText = _stopcookingind + ".";
					_ingtimelinesteps.Add(_myentry);
					_laststeptime = _minsbeforeserve;
					_laststeplength = _localsteptime;
				}
				else {
					// A step at Time t minutes after the start sits at stop + total - t, and a
					// negative Time counts back from the stop. Example: a stop at 10 with 40
					// minutes of cooking puts Time 20 at 30 and Time -10 at 20.
					if (_localsteptime >= 0) {
						_minsbeforeserve = (int) ((_laststeptime + _laststeplength) - _localsteptime);
					}
					else {
						_minsbeforeserve = (int) (_laststeptime - _localsteptime);
					}
					_timelinetype _myentry = new _timelinetype();
					_myentry.minsBeforeServeStart = _minsbeforeserve;
					//Transfer steps hold four delimited parts; only the last is shown
					if (_localsteptext.contains(_transferingreddelim)) {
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
		// Cooking starts one full cooking time before the stop: 10 + 40 = 50 in the example. The
		// caller times the prep steps from there.
		_startcookingtime = _laststeptime + _laststeplength;
		_timelinetype _startentry = new _timelinetype();
		_startentry.minsBeforeServeStart = _startcookingtime;
		// The start text carries the cooking details in brackets, such as 'cooking starts (Oven,
		// 200°C).'.
		_startentry.stepText = _startcookingind + _cookdetsstr + ".";
		_ingtimelinesteps.Add(_startentry);
		return _startcookingtime;
	}
	/**
	 * Times an ingredient's prep or serve steps back from a starting offset. Steps are read last
	 * first, each duration is added to a running total, and each entry records the offset at which
	 * its step starts. Example: serve steps Drain 1, Stand 5 and Plates 3, starting from 0, put
	 * Plates at 3, Stand at 8 and Drain at 9, and 9 is returned. Any other step kind reads nothing
	 * and returns the start unchanged.
	 */
	public static int _getingredpreporservesteptimes(BA ba, int _minsbeforeservestart, int _mealid, int _ingredid, int _stepind) throws Exception {
		int _minsbeforeserve = 0;
		List _liststepstable = null;
		int _stepct = 0;
		String _filterexpr = "";
		_liststepstable = new List();
		_liststepstable.Initialize();
		_minsbeforeserve = _minsbeforeservestart;
		_filterexpr = "MealID = '" + BA.NumberToString(_mealid) + "' And IngredID = '" + BA.NumberToString(_ingredid) + "'";
		switch (BA.switchObjectToInt(_stepind, _prepstepind, _servestepind)) {
			case 0:
				_liststepstable = _readprepstepstable(ba, _filterexpr, "StepID Desc");
				break;
			case 1:
				_liststepstable = _readservestepstable(ba, _filterexpr, "StepID Desc");
				break;
		}
		if (_liststepstable.getSize() == 0) {
			return _minsbeforeserve;
		}
		{
			final int step65 = 1;
			final int limit65 = (int) (_liststepstable.getSize()-1);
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
				// Adding the duration before recording the entry places the step's start, not its
				// end, at the stored offset.
				_minsbeforeserve = (int) (_minsbeforeserve + _localstepduration);
				_localsteptext = _steptext(ba, _mealid, _ingredid, _localstepid, _stepind);
				//Transfer steps hold four delimited parts; only the last is shown
				if (_localsteptext.contains(_transferingreddelim)) {
					String[] _mytransdetails = Regex.Split("\\" + _transferingreddelim, _localsteptext);
					if (_mytransdetails.length == 4) {
						_localsteptext = _mytransdetails[3];
					}
				}
				_timelinetype _myentry = new _timelinetype();
				_myentry.minsBeforeServeStart = _minsbeforeserve;
				_myentry.stepText = _localsteptext;
				_ingtimelinesteps.Add(_myentry);
			}
		}
		return _minsbeforeserve;
	}
/**
 * Builds the display lines of one ingredient's time line as clock times, with the earliest step at
 * 12:00 and Serve after the last step, followed by a blank line and the total time. The shared
 * DateTime time format is changed as a side effect. With no steps at all the list comes back
 * empty.
 */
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
if (starter._hour24chosen) { 
DateTime.setTimeFormat("HH:mm");
 }else {
DateTime.setTimeFormat("h:mm");
 };
//all times are shown relative to this base time
_timebase = DateTime.TimeParse(BA.NumberToString(12)+":00");
_combineingredsps = false;
_combineingredsc = false;
_ingtimelinesteps.Initialize();
//serve, cook and prep steps are timed in turn, each starting from the offset the previous one returns
_getingredpreporservesteptimes(_ba,_getingredcooksteptimes(_ba,_getingredpreporservesteptimes(_ba,0,_mealid,_ingredid,_servestepind),_mealid,_ingredid,_cookstepind),_mealid,_ingredid,_prepstepind);
// Serve entries come first in _ingtimelinesteps, then cook, then prep, so the last entry is the
// earliest prep step and its offset is the total time; walking the list backward starts with it.
// Example: a total of 50 shows the first step at 12:00 and Serve at 12:50.
if (_ingtimelinesteps.getSize()>0) { 
_tl = (_timelinetype)(_ingtimelinesteps.Get(_ingtimelinesteps.getSize()-1));
_lastminsbeforeserve = _tl.minsBeforeServeStart;
for (_i = _ingtimelinesteps.getSize()-1; _i >= 0; _i--) {
_tl = (_timelinetype)(_ingtimelinesteps.Get(_i));
_p = new dateutils._period();
// Each entry's clock time is the base plus (total - its offset), so an entry 20 minutes before
// serving, in a 50 minute time line, shows at 12:30.
_p.Minutes = _lastminsbeforeserve-_tl.minsBeforeServeStart;
_t = dateutils._addperiod(_ba,_timebase,_p);
_tstring = DateTime.Time(_t)+" ";
// When a combine flag is set, the entry at index 0, the step closest to serving, is either
// replaced by or followed by a note to continue with the combined ingredient. The Serve line is
// then left out.
if (_i==0 && _combineingredsc) { 
_line = "(Continue with combined ingredient).";
 }else if (_i==0 && _combineingredsps) { 
_slist.Add((Object)(_tstring+_convertchar1tocap(_ba,_tl.stepText)));
_line = "(Continue with combined ingredient).";
 }else {
_line = _tstring+_convertchar1tocap(_ba,_tl.stepText);
 };
// Steps wrapped in '*' are timed but not listed.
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
// Up to 60 minutes the total is shown in minutes, and above that in hours and minutes. Example:
// 135 gives '2 hrs 15 mins.', and 61 gives '1 hr 1 min.'.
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
/**
 * Derives a six-character licence code from a key and a user name. For each position, a different
 * weighted sum of the character codes of both strings is made non-negative and reduced to 0 to 99.
 * That number picks an entry of _codesarray, and the six picks are joined in order.
 */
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
// Position 1: key characters at even positions are added and those at odd positions subtracted,
// and name characters are weighted by twice their distance from the end. Example: key 'AB' and
// name 'C' give 65 - 66 = -1 plus 2 × 67 = 134, which makes index 33.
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
// k - floor(k/100)*100 is the remainder after dividing by 100, an index from 0 to 99 into the
// 100-entry table.
_newcodesval = _k-(int) Common.Floor(_k/(double)100)*100;
if (_newcodesval<0) { 
_newcodesval = _newcodesval+100;
 }else if(_newcodesval>99) { 
_newcodesval = _newcodesval-100;
 };
_code[0] = BA.ObjectToString(Common.Chr(_codesarray[_newcodesval]));
//letter 2
_k = 0;
// Position 2: key characters are weighted by twice their 1-based position, and name characters by
// their distance from the end.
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
// Position 3: key characters are weighted by twice their distance from the end, and name
// characters are summed plainly.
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
// Position 4: key characters are summed plainly, and name characters are alternately added and
// subtracted.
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
// Position 5: key characters are weighted by their 1-based position, and name characters by twice
// theirs.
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
// Position 6: key characters are weighted by their distance from the end, and name characters by
// their 1-based position.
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
// Joins the six characters in order to make the code.
for (_i = 0; _i <= 5; _i++) {
_val = _val+_code[_i];
}
return _val;
}
/**
 * Returns a meal's name, or its short name when _short is set and one can be made; a missing row
 * gives '(Unknown Meal)'. The ID arrives as text and goes into the query as given, then is parsed
 * as a number for the short name lookup.
 */
public static String _getmealname(anywheresoftware.b4a.BA _ba,String _mealid,boolean _short) throws Exception{
int _id = 0;
anywheresoftware.b4a.objects.collections.List _meals = null;
_mealrectype _mr = null;
String _ret = "";
String _shortstring = "";
_meals = new anywheresoftware.b4a.objects.collections.List();
_meals.Initialize();
_meals = _readmealstable(_ba,"MealID = '"+_mealid+"'","");
if (_meals.getSize()==0) { 
return "(Unknown Meal)";
 }
_mr = (_mealrectype)(_meals.Get(0));
_ret = _mr.Name.trim();
_id = (int) (Double.parseDouble(_mealid));
// The short name is fetched even when _short is false, which is a second query on the same meal.
_shortstring = _getshortmealname(_ba,_id,false);
if (_short && _shortstring.equals("") == false) { 
return _shortstring;
 }
return _ret;
}
/**
 * Returns the meal's short name, or makes one from the full name: the first word, or the first 11
 * characters when there is no space. Example: 'Sunday Roast' gives 'Sunday', and
 * 'Spaghettibolognese' gives 'Spaghettibo'. With _removebrackets a leading '(' and a trailing ')'
 * are dropped, so '(Xmas)' gives 'Xmas'; the unknown-meal text keeps its brackets.
 */
public static String _getshortmealname(anywheresoftware.b4a.BA _ba,int _id,boolean _removebrackets) throws Exception{
anywheresoftware.b4a.objects.collections.List _meals = null;
_mealrectype _mr = null;
String _ret = "";
String _fullname = "";
int _i = 0;
_meals = new anywheresoftware.b4a.objects.collections.List();
_meals.Initialize();
_meals = _readmealstable(_ba,"MealID = '"+BA.NumberToString(_id)+"'","");
if (_meals.getSize()==0) { 
_ret = "(Unknown Short Meal Name)";
 }else {
_mr = (_mealrectype)(_meals.Get(0));
_fullname = _mr.Name.trim();
_ret = _mr.ShortName.trim();
//no short name given, so make one up from the full name
if (_ret.equals("")) { 
_i = _fullname.indexOf(" ");
if (_i>=0) { 
_ret = _fullname.substring(0,_i);
 }else {
_ret = _fullname.substring(0,(int) (Common.Min(11,_fullname.length())));
 };
 };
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
/**
 * Turns off the vertical scroll bar by calling the Android View method
 * setVerticalScrollBarEnabled(false) on the wrapped ScrollView.
 */
public static String _hidescrollbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv1) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sv1.getObject());
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{false});
return "";
}
/**
 * True when any prep, cook or serve step of this meal, for any ingredient, carries the add tag for
 * _ingredid, meaning this ingredient is already added in somewhere. Example: ID 42 matches details
 * containing '^<^42^'; the closing '^' stops the tag for ID 4 from matching 42.
 */
public static boolean _ingredalreadyhasaddtostep(anywheresoftware.b4a.BA _ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _prepsteps = null;
anywheresoftware.b4a.objects.collections.List _cooksteps = null;
anywheresoftware.b4a.objects.collections.List _servesteps = null;
String _querystring = "";
boolean _added = false;
_prepsteps = new anywheresoftware.b4a.objects.collections.List();
_cooksteps = new anywheresoftware.b4a.objects.collections.List();
_servesteps = new anywheresoftware.b4a.objects.collections.List();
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
/**
 * Returns the ingredient's name, or its short name when _short is set and the ingredient has one.
 * A missing row gives '(Unknown Ingredient: ID = n)' whatever _short is.
 */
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
if (_short && _shortname.equals("") == false) { 
return _shortname;
 }
return _ret;
}
/**
 * Returns the ID of the ingredient whose step adds _ingredid in this meal, searching prep, then
 * cook, then serve steps and taking the first match. Returns -1 when no step adds it.
 */
public static int _ingredisaddedto(anywheresoftware.b4a.BA _ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _prepsteps = null;
anywheresoftware.b4a.objects.collections.List _cooksteps = null;
anywheresoftware.b4a.objects.collections.List _servesteps = null;
String _querystring = "";
_steprectype _step = null;
_prepsteps = new anywheresoftware.b4a.objects.collections.List();
_cooksteps = new anywheresoftware.b4a.objects.collections.List();
_servesteps = new anywheresoftware.b4a.objects.collections.List();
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
/**
 * Checks whether all of a meal's ingredients at cooking location 1 share one units setting and one
 * temperature. Each ingredient's meal-specific cooking details are used when it has any, otherwise
 * its own. The result carries the shared units text and temperature, or empty units and
 * _emptytempind when they differ.
 */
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
if (_details.getSize()==1) { 
_mr = (_mealingredrectype)(_details.Get(0));
_cooklocationid = _mr.CookLocationID;
_cookerunitsid = _mr.CookerUnitsID;
_cookingtemp = _mr.CookingTemp;
 }else {
// Without exactly one row the location becomes -1, which leaves this ingredient out of the
// comparison.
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
// The first positive units ID becomes the reference, and any later ID that differs clears
// sameTemp, including 0 for no units. A location-1 ingredient with no units before any with units
// also clears it, since 0 differs from the starting -1.
if (_cookerunitsid>0 && _t<0) { 
_t = _cookerunitsid;
 }else if (_cookerunitsid!=_t) { 
_sametemp = false;
 };
// Temperature is compared the same way, from the first positive value; a meal with only one
// ingredient always takes that ingredient's temperature. Example: two ingredients at 200 with the
// same units keep sameTemp true with CookingTemp 200, while 200 and 180 clear it.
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
// With no location-1 ingredient, sameTemp stays true and _t stays -1; the lookup of units ID -1
// then leaves the units text empty unless such a row exists.
if (_sametemp) { 
_details = _readcookerunitstable(_ba,"CookerUnitsID = '"+BA.NumberToString(_t)+"'","");
if (_details.getSize()>0) { 
_units = ((_cookerunitsrectype)(_details.Get(0))).CookerUnitsSetting;
 };
_st.CookerUnits = _units;
_st.CookingTemp = _ct;
 }else {
_st.CookerUnits = "";
_st.CookingTemp = _emptytempind;
 };
return _st;
}

/**
 * Sets up the app after _process_globals. It chooses the flavour from the stored registration,
 * sets colours and step capacities, builds help texts and gas mark tables, and allocates the slot
 * arrays. It has to run before any step method, because the arrays from _process_globals are
 * zero-length.
 */
public static String  _initapp(BA _ba) throws Exception{
String _regname = "";
String _regemail = "";
String _regliccode = "";
// Starts as free with the upgrade offer shown; only a registered name with a matching licence code
// changes that.
_appflavour = _appfree;
_showupgradeopt = true;
// The three stored settings go to _validateliccode as code, name and email, and it hands the name
// on to _getliccode as the key and the email as the user name.
_regname = statemanager._getsetting(_ba,starter._regnamekey);
_regemail = statemanager._getsetting(_ba,starter._regemailkey);
_regliccode = statemanager._getsetting(_ba,starter._regliccodekey);
// A registered name with a valid licence code unlocks the Pro flavour
if ((_regname.equals(""))==false && _validateliccode(_ba,_regliccode,_regname,_regemail)==0) { 
_appflavour = _apppro;
_showupgradeopt = anywheresoftware.b4a.keywords.Common.False;
 };
_enabledtextcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_disabledtextcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128));
_addtotextcolour = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (50),(int) (100),(int) (50));
// -2 marks each step table as not yet read.
_prepstepstableread = (int) (-2);
_cookstepstableread = (int) (-2);
_servestepstableread = (int) (-2);
_ingredscreen = (short) (_ingredfinished);
_returningfrompossflavourchange = anywheresoftware.b4a.keywords.Common.False;
_maxprepsteps = (int) (12);
_maxdefaultcooksteps = (int) (12);
// Meal cook steps get twice the default cook capacity, 24 slots.
_maxmealingredcooksteps = (int) (2*_maxdefaultcooksteps);
_maxservesteps = (int) (12);
_maxstepsfreevsn = (int) (6);
// Sections show 6 steps, the free-version limit.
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
// Serving help reuses the prep text, with 'Prep' replaced by 'Serving'.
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
// Slot arrays sized from the capacities above; detail slots start as empty text rather than null.
_curringredpreptime = new int[_maxprepsteps];
_curringredprepdets = new String[_maxprepsteps];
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
 * Adds the add-here sign to the details part of a step that carries an add tag; text without a
 * four-part add tag comes back unchanged. Example: '^<^42^Mix.' becomes '^<^42^@ Mix.', and
 * '^<^42^*Mix*.' becomes '^<^42^*@ Mix*.'. Details that are already marked, or shorter than two
 * characters, stay as they are.
 */
public static String  _insertaddingredind(BA _ba,String _instr) throws Exception{
String[] _stepparts = null;
String _detailsstr = "";
String _detailsstr1stchar = "";
if (_instr.contains(_transferingreddelim)) { 
_stepparts = new String[(int) (0)];
java.util.Arrays.fill(_stepparts,"");
_stepparts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+_transferingreddelim,_instr);
// The four parts are the empty text before the first '^', the indicator, the ID and the details.
// The string is rebuilt from those parts, so the leading '^' is kept.
if (_stepparts.length==4) { 
if ((_stepparts[(int) (1)]).equals(_addingredind)) { 
_detailsstr = _stepparts[(int) (3)];
// Mark the details with the "add ingredient here" indicator, after any leading * or [ marker
if (_detailsstr.length()>=2) { 
_detailsstr1stchar = BA.ObjectToString(_detailsstr.charAt((int) (0)));
if ((_detailsstr1stchar).equals("*") || (_detailsstr1stchar).equals("[")) { 
if (_detailsstr.charAt((int) (1))!=BA.ObjectToChar(_addingredhereind)) { 
_detailsstr = _detailsstr1stchar+_addingredhereind+" "+_detailsstr.substring((int) (1));
 };
 }else {
if ((_detailsstr1stchar).equals(_addingredhereind)==anywheresoftware.b4a.keywords.Common.False) { 
_detailsstr = _addingredhereind+" "+_detailsstr.substring((int) (0));
 };
 };
 };
_instr = _stepparts[(int) (0)]+_transferingreddelim+_stepparts[(int) (1)]+_transferingreddelim+_stepparts[(int) (2)]+_transferingreddelim+_detailsstr;
 };
 };
 };
return _instr;
}
/**
 * Runs on the starter service's static database, mostCurrent._starter._sql0.
 */
public static String  _insertingredientcookstep(BA _ba,co._steprectype _srec) throws Exception{
String _sqlcmd = "";
// Numeric fields are written into the statement as quoted text. Only Details is bound as a
// parameter, so apostrophes in step text need no escaping.
_sqlcmd = "Insert into IngredientCookSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy) Values('"+BA.NumberToString(_srec.MealID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.IngredID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.StepID)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Time)+"', ";
_sqlcmd = _sqlcmd+"?, ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Duration)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Flexible)+"', ";
_sqlcmd = _sqlcmd+"'"+BA.NumberToString(_srec.Busy)+"'";
_sqlcmd = _sqlcmd+")";
mostCurrent._starter._sql0.ExecNonQuery2(_sqlcmd,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_srec.Details}));
return "";
}
/**
 * Writes one prep or serve step, with Details bound as a parameter. _preporserve picks the table;
 * any other value leaves the table name empty, and the statement then fails.
 */
public static String  _insertingredientpreporservestep(BA _ba,co._steprectype _srec,int _preporserve) throws Exception{
String _tablenamestr = "";
String _sqlcmd = "";
_tablenamestr = "";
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
/**
 * Writes a MealIngredients row, binding the three text fields as parameters and writing the
 * numbers as quoted text.
 */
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
mostCurrent._starter._sql0.ExecNonQuery2(_sqlcmd,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_mealingredrec.AmountUnits,_mealingredrec.MakeUpUnits,_mealingredrec.MakeUpWith}));
return "";
}
/**
 * Opens an empty row at _startingrow by shifting every row from there down one place. _maxsteps is
 * the last index used, not a count, and whatever was in that last row is overwritten. Example:
 * _startingrow 2 and _maxsteps 5 copy row 4 to 5, 3 to 4 and 2 to 3, then blank row 2.
 */
public static String  _insertstepc(BA _ba,int _startingrow,int _maxsteps,EditTextWrapper[] _stepctime,EditTextWrapper[] _stepcdetails,LabelWrapper[] _lblstep) throws Exception{
int _rowctr = 0;
{
final int step3 = -1;
final int limit3 = (int) (_startingrow+1);
// Runs from the bottom up, so each row is copied before it is overwritten.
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
 * Same shift for prep or serve rows, also moving the two check boxes; the new row has both
 * unticked.
 */
public static String  _insertstepps(BA _ba,int _startingrow,int _maxsteps,EditTextWrapper[] _stepptime,EditTextWrapper[] _stepptext,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _steppflexi,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _steppbusy,LabelWrapper[] _lblstep) throws Exception{
int _rowctr = 0;
{
final int step3 = -1;
final int limit3 = (int) (_startingrow+1);
for (_rowctr = _maxsteps ; (step3 > 0 && _rowctr <= limit3) || (step3 < 0 && _rowctr >= limit3); _rowctr = ((int)(0 + _rowctr + step3)) ) {
_stepptime[_rowctr].setText(BA.ObjectToCharSequence(_stepptime[(int) (_rowctr-1)].getText()));
_stepptext[_rowctr].setText(BA.ObjectToCharSequence(_stepptext[(int) (_rowctr-1)].getText()));
_steppflexi[_rowctr].setChecked(_steppflexi[(int) (_rowctr-1)].getChecked());
_steppbusy[_rowctr].setChecked(_steppbusy[(int) (_rowctr-1)].getChecked());
_lblstep[_rowctr].setText(BA.ObjectToCharSequence(_lblstep[(int) (_rowctr-1)].getText()));
 }
};
_stepptime[_startingrow].setText(BA.ObjectToCharSequence(""));
_stepptext[_startingrow].setText(BA.ObjectToCharSequence(""));
_steppflexi[_startingrow].setChecked(anywheresoftware.b4a.keywords.Common.False);
_steppbusy[_startingrow].setChecked(anywheresoftware.b4a.keywords.Common.False);
_lblstep[_startingrow].setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Formats a number as a whole number when it lies within 10^-(dp+1) of one on either side,
 * otherwise with 1 to dp decimals and no grouping. Example with dp 2: 3.0 and 2.9996 give '3',
 * 1.25 gives '1.25' and 1.5 gives '1.5'.
 */
public static String  _intorwithdp(BA _ba,double _number,int _dp) throws Exception{
double _roundingfactor = 0;
double _intpart = 0;
_roundingfactor = anywheresoftware.b4a.keywords.Common.Power(10,-(_dp+1));
_intpart = (int) anywheresoftware.b4a.keywords.Common.Floor(_number+_roundingfactor);
// Show as a whole number when within the rounding factor of one, otherwise with dp decimal places
if (_number-_intpart<_roundingfactor) { 
// Shows the whole number intpart, which may be one above the value, as with 2.9996.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_intpart,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 }else {
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_number,(int) (1),_dp,(int) (1),anywheresoftware.b4a.keywords.Common.False);
 }
}
/**
 * A step is hidden when its text starts with '*' and ends with '*' or '*.'; a lone '*' also
 * counts. Example: '*Spare time*.' is hidden.
 */
public static boolean  _isinvisiblestep(BA _ba,String _stepstr) throws Exception{
if (_stepstr.startsWith("*")) { 
return (_stepstr.endsWith("*.") || _stepstr.endsWith("*"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Tests for ': [' and '].' anywhere in the text, so the bracketed part has to follow ': ' and end
 * just before the full stop.
 */
public static boolean  _isitalicstep(BA _ba,String _stepstr) throws Exception{
return (_stepstr.contains(": [") && _stepstr.contains("]."));
}
/**
 * Case-sensitive search for 'cooking starts' anywhere in the text.
 */
public static boolean  _isstartcookstep(BA _ba,String _stepstr) throws Exception{
if (_stepstr.contains(_startcookingind)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Swaps cook row _rowctr with the row below it. Values taken from the lower row are trimmed, while
 * those taken from _rowctr are not. _rowctr + 1 must be a valid index.
 */
public static String  _movestepdownc(BA _ba,int _rowctr,EditTextWrapper[] _stepctime,EditTextWrapper[] _stepcdetails,LabelWrapper[] _lblstep) throws Exception{
String _tempstepctime = "";
String _tempstepcstep = "";
String _templblstep = "";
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

/**
 * Finds the one character inserted when a text grows by exactly one character: the first position
 * where the two texts differ, or the end when none does. Any other change in length gives position
 * -1 and no character. Example: 'abc' to 'abXc' gives 2 and 'X'. 'ab' to 'aab' gives 1 and 'a',
 * since an insert at 0 or at 1 looks the same. The rest of the text is not compared.
 */
public static _newchartype _newchar(anywheresoftware.b4a.BA ba,String oldString,String newString) throws Exception{
_newchartype res = new _newchartype();
if (newString.length()!=(oldString.length()+1)) {
	res.charPos = -1;
	res.newChar = "";
	return res;
	}
else {
	int i = 0;
	boolean ans = false;
	while (i<=oldString.length()-1 && ans==false) {
		if (oldString.charAt(i) != newString.charAt(i))
			ans = true;
		else
			i = i + 1;
		}
	if (ans)
		res.charPos = i;
	else
		res.charPos = newString.length()-1;
	res.newChar = BA.ObjectToString(newString.charAt(res.charPos));
	}
return res;
}

/**
 * Counts an ingredient's steps for one meal across the prep, cook and serve tables. Meal -1 counts
 * its default steps, and the cook count includes the stop row.
 */
public static int _numstepsforthismealingred(anywheresoftware.b4a.BA ba,int mealid,int ingredid) throws Exception{
List prepstp = null;
List cookstp = null;
List servestp = null;
String wherestr = "";
wherestr = "MealID = '" +BA.NumberToString(mealid)+ "' And IngredID = '" +BA.NumberToString(ingredid)+ "'";
prepstp = new List();
prepstp.Initialize();
cookstp = new List();
cookstp.Initialize();
servestp = new List();
servestp.Initialize();
prepstp = _readprepstepstable(ba,wherestr,"");
cookstp = _readcookstepstable(ba,wherestr,"");
servestp = _readservestepstable(ba,wherestr,"");
return prepstp.getSize()+cookstp.getSize()+servestp.getSize();
}

//swaps step j with step j+1
public static String  _movestepdownps(anywheresoftware.b4a.BA ba,int j,EditTextWrapper[] eds,EditTextWrapper[] ams,CompoundButtonWrapper.CheckBoxWrapper[] cbs,CompoundButtonWrapper.CheckBoxWrapper[] cbsf,LabelWrapper[] lbs) throws Exception{
int k = 0;
String s = "";
boolean b1 = false;
boolean b2 = false;
String s1 = "";
String s2 = "";
// Values from the lower row are trimmed as they move into row j; the two move-up methods do the
// same with the row above.
k = j + 1;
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
// The row above is saved first so that the two rows can be exchanged; cook rows have no check
// boxes to move.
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
// Same exchange as _movestepdownps, but with the row above, including both check boxes.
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
// The context comes from processBA when the BA has one, otherwise from the BA itself.
ctxt.InitializeContext(ba.processBA != null ? ba.processBA : ba);
u.Parse(uristr);
// getRingtone returns an Android Ringtone, which is played at once.
rm.RunMethodJO("getRingtone",new Object[] {ctxt.getObject(),u.getObject()}).RunMethod("play",(Object[])(Common.Null));
return "";
}
/**
 * Gives every field its starting value. _initapp depends on these codes and constants, so it must
 * run after this.
 */
public static String  _process_globals() throws Exception{
// Flavour codes: free 0, free read-only 1, pro 2, trial 3, trial expired to free 4, trial expired
// to restricted 5 and pro special 6.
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
_prodatawarning = "Warning: It appears that you are trying to load data from the 'Pro' version. " +_displayokmsg;
_trialexpiredwarning = "Warning: The trial has expired, and your data contains 'Pro' features. " +_displayokmsg;
_upgrademsg = "If you upgrade to the 'Pro' version, you will have full access to all the features again.";
_timelinesmsg = "Time Lines will also not be available.";
_equipoffset = "        ";
_maxexamplemealid = 3;
_xmasmealid = 4;
_xmasmealid2 = 5;
_maxexampleingredid = 31;
_minxmasingredid = 40;
_maxxmasingredid = 199;
_copyrightstr = "Copyright \u00A9 2024";
_helpadvice = "<i>If this window (or any help window) hides what you want to see, you can move it out of the way: hold down in the white title area (to the left of the 'x' button) and drag the window to where you want it to be.<i>" +"\n\n";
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
_possconflict = "Note: These times ignore possible conflicts with other ingredients.";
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
// Zero-length until _initapp sizes them.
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
// Step kinds: prep 0, cook 1 and serve 2.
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
// Sentinels far below the time range of -1440 to 1440, so they never clash with a real value.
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
_nocookdets = _notimetemp + " or steps";
_nostepsstr = "No steps";
_defaultstepsstr = "Default steps";
_mealstepsstr = "Meal steps";
_unknownamount = "(unknown amount)";
_missingamount = "amount?";
_missingmakeup = "make up with?";
// The three automatic excerpt tags. They are matched exactly when the excerpt table is filtered,
// and without case when the spinner is filled.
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
// Eleven entries, so indexes 1 to 10 can be used directly; _initapp fills them.
_mingm = new int[11];
_maxgm = new int[11];
_equivgmtemp = new int[11];
_enabledtextcolour = 0;
_disabledtextcolour = 0;
_addtotextcolour = 0;
_topbarcolour = -1597894;
_notifuri = "";
_extappdir = "";
_missedstepborderon = false;
// 5 dip, converted to pixels for the current screen.
_scrollbarwidth = Common.DipToCurrent(5);
_helplblcolour = Colors.RGB(250,250,210);
_helpscrollbarcolour = Colors.RGB(224,224,224);
_stringutil = new StringUtils();
_approxlblwfactor = 0.85f;
_approxlblhfactor = 0.75f;
return "";
}
/**
 * Loads ingredient and meal categories in ID order and maps each CategoryID to its list position,
 * which is one less than its spinner index after the '(Select)' prompt. The equipment and combined
 * category IDs are found by matching descriptions without case. Without a match they keep their
 * earlier value, and with duplicates the last match wins.
 */
public static String  _readcategoriesintolists(anywheresoftware.b4a.BA ba) throws Exception{
_categoryrectype cd = null;
int i = 0;
int j = 0;
int kid = 0;
_ingredcatlist.Initialize();
_ingredcatidmap.Initialize();
_ingredcatlist = _readingredcategoriestable(ba,"","CategoryID Asc");
for (i = 0; i<= _ingredcatlist.getSize()-1; i++) {
	cd = new _categoryrectype();
	cd = (_categoryrectype)(_ingredcatlist.Get(i));
	kid = cd.CategoryID;
	_ingredcatidmap.Put((Object)(kid),(Object)(i));
	if (cd.CategoryDesc.toLowerCase().equals(co._equipmentstr.toLowerCase()))
		_equipmentcatid = kid;
	else if (cd.CategoryDesc.toLowerCase().equals(co._combinedstr.toLowerCase()))
		_combinedingredcatid = kid;
	}
//meal categories
_mealcatlist.Initialize();
_mealcatidmap.Initialize();
_mealcatlist = _readmealcategoriestable(ba,"","CategoryID Asc");
for (j = 0; j<= _mealcatlist.getSize()-1; j++) {
	cd = new _categoryrectype();
	cd = (_categoryrectype)(_mealcatlist.Get(j));
	kid = cd.CategoryID;
	_mealcatidmap.Put((Object)(kid),(Object)(j));
	}
return "";
}

/**
 * Loads cooking locations and cooker units in ID order and maps each ID to its list position, so
 * stored IDs can be turned into spinner positions and back.
 */
public static String  _readcookdetsintolists(BA ba) throws Exception{
int ii = 0;
_cookloclist.Initialize();
_cooklocidmap.Initialize();
_cookloclist = _readcookinglocationstable(ba,"","CookLocationID Asc");
// Map each location ID to its position in the list
{
final int step5 = 1;
final int limit5 = (int) (_cookloclist.getSize()-1);
for (ii = (int) (0) ; (step5 > 0 && ii <= limit5) || (step5 < 0 && ii >= limit5); ii = ((int)(0 + ii + step5)) ) {
_cookinglocationsrectype _cooklocrec = new _cookinglocationsrectype();
_cooklocrec = (_cookinglocationsrectype)(_cookloclist.Get(ii));
_cooklocidmap.Put(_cooklocrec.CookLocationID,ii);
 }
};
_cookunitslist.Initialize();
_cookunitsidmap.Initialize();
_cookunitslist = _readcookerunitstable(ba,"","CookerUnitsID Asc");
// Map each cooker units ID to its position in the list
{
final int step12 = 1;
final int limit12 = (int) (_cookunitslist.getSize()-1);
for (ii = (int) (0) ; (step12 > 0 && ii <= limit12) || (step12 < 0 && ii >= limit12); ii = ((int)(0 + ii + step12)) ) {
_cookerunitsrectype _cookunitsrec = new _cookerunitsrectype();
_cookunitsrec = (_cookerunitsrectype)(_cookunitslist.Get(ii));
_cookunitsidmap.Put(_cookunitsrec.CookerUnitsID,ii);
 }
};
return "";
}
/**
 * Reads CookerUnits rows into records. Like every _read*table method, it appends ' Where ' and '
 * Order By ' with the clauses exactly as given, so callers quote their own values; an empty clause
 * leaves that part out. Rows are read by position into new records, and the cursor is closed; no
 * rows gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _readcookerunitstable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._cookerunitsrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM CookerUnits";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
// Last row index, so zero rows gives -1 and the loop does not run.
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._cookerunitsrectype();
_rec.CookerUnitsID = _rsserverset.GetInt("CookerUnitsID");
// Text columns are trimmed as they are read.
_rec.CookerUnitsSetting = _rsserverset.GetString("CookerUnitsSetting").trim();
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Same pattern for CookingLocations, also reading OvenInd.
 */
public static anywheresoftware.b4a.objects.collections.List  _readcookinglocationstable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._cookinglocationsrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM CookingLocations";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._cookinglocationsrectype();
_rec.CookLocationID = _rsserverset.GetInt("CookLocationID");
_rec.CookLocationText = _rsserverset.GetString("CookLocationText").trim();
_rec.OvenInd = _rsserverset.GetInt("OvenInd");
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Loads one meal and ingredient's cook rows into the cook slots in StepID order. Every row but the
 * last goes into slot i with its time, details and duration. The last row is the stop row and sets
 * only _curringredstopcooktime. Example: rows with Times 20, -10 and 40 fill slots 0 and 1 and
 * give a stop time of 40, while a single row gives only a stop time.
 */
public static String  _readcooksteprecs(BA ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.objects.collections.List _recarray = null;
int _ii = 0;
co._steprectype _rec = null;
int _nextpos = 0;
int _cooktime = 0;
String _cookdets = "";
int _cookdurn = 0;
int _cookflexind = 0;
int _cookbusyind = 0;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_recarray = new anywheresoftware.b4a.objects.collections.List();
_ii = 0;
_nextpos = 0;
_rec = new co._steprectype();
_cooktime = 0;
_cookdets = "";
_cookdurn = 0;
_cookflexind = 0;
_cookbusyind = 0;
_recstoreturn.Initialize();
_recarray = _readcookstepstable(ba,"MealID = '"+BA.NumberToString(_mealid)+"' And IngredID = '"+BA.NumberToString(_ingredid)+"'","StepID Asc");
if (_recarray.getSize()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_recarray.getSize()-1);
for (_ii = (int) (0) ; (step11 > 0 && _ii <= limit11) || (step11 < 0 && _ii >= limit11); _ii = ((int)(0 + _ii + step11)) ) {
_rec = (co._steprectype)(_recarray.Get(_ii));
_cooktime = _rec.Time;
_cookdets = _rec.Details;
_cookdurn = _rec.Duration;
_cookflexind = _rec.Flexible;
_cookbusyind = _rec.Busy;
_nextpos = (int) (_ii+1);
if ((_nextpos)<=(_recarray.getSize()-1)) { 
_curringredcooktime[_ii] = _cooktime;
_curringredcookdets[_ii] = _cookdets;
_curringredcookdurn[_ii] = _cookdurn;
// Flags are only ever set true here, never cleared, so slots keep any flag that was already set.
if (_cookflexind==1) { 
_curringredcookflexi[_ii] = true;
 };
if (_cookbusyind==1) { 
_curringredcookbusy[_ii] = true;
 };
 }else {
// The last step only gives the time at which cooking stops
_curringredstopcooktime = _cooktime;
 };
 }
};
 };
return "";
}
/**
 * Reads IngredientCookSteps rows, the only step table that stores Time.
 */
public static anywheresoftware.b4a.objects.collections.List  _readcookstepstable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._steprectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM IngredientCookSteps";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._steprectype();
_rec.MealID = _rsserverset.GetInt("MealID");
_rec.IngredID = _rsserverset.GetInt("IngredID");
_rec.StepID = _rsserverset.GetInt("StepID");
_rec.Time = _rsserverset.GetInt("Time");
_rec.Details = _rsserverset.GetString("Details").trim();
_rec.Duration = _rsserverset.GetInt("Duration");
_rec.Flexible = _rsserverset.GetInt("Flexible");
_rec.Busy = _rsserverset.GetInt("Busy");
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Reads one GenInfo field from the database passed in, not from starter._sql0, with the field name
 * bound as a parameter. Exactly one matching row is needed. Otherwise recFound is false, and
 * because Initialize is not called the numbers are 0 and textField is null.
 */
public static co._geninfotype  _readgeninfotable(BA ba,anywheresoftware.b4a.sql.SQL _exdb,String _fldname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
co._geninfotype _recinfo = null;
String _qrystring = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_recinfo = new co._geninfotype();
_qrystring = "";
_qrystring = "Select * from GenInfo Where FieldName = ?";
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, _exdb.ExecQuery2(_qrystring, new String[] {_fldname})));
if (_rsserverset.getRowCount()==1) { 
_rsserverset.setPosition((int) (0));
_recinfo.recFound = true;
_recinfo.intField = _rsserverset.GetInt("IntField");
_recinfo.realField = _rsserverset.GetDouble("RealField");
_recinfo.textField = _rsserverset.GetString("TextField").trim();
 }else {
_recinfo.recFound = false;
 };
_rsserverset.Close();
return _recinfo;
}
/**
 * Reads IngredientCategories rows.
 */
public static anywheresoftware.b4a.objects.collections.List  _readingredcategoriestable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._categoryrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM IngredientCategories";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._categoryrectype();
_rec.CategoryID = _rsserverset.GetInt("CategoryID");
_rec.CategoryDesc = _rsserverset.GetString("CategoryDesc").trim();
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Reads Ingredients rows with all their columns.
 */
public static anywheresoftware.b4a.objects.collections.List  _readingredientstable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._ingredientrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM Ingredients";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._ingredientrectype();
_rec.IngredID = _rsserverset.GetInt("IngredID");
_rec.Name = _rsserverset.GetString("Name").trim();
_rec.ShortName = _rsserverset.GetString("ShortName").trim();
_rec.SubTitle = _rsserverset.GetString("SubTitle").trim();
_rec.CategoryID = _rsserverset.GetInt("CategoryID");
_rec.Notes = _rsserverset.GetString("Notes").trim();
_rec.Amounts = _rsserverset.GetString("Amounts").trim();
_rec.CookingTime = _rsserverset.GetInt("CookingTime");
_rec.CookerUnitsID = _rsserverset.GetInt("CookerUnitsID");
_rec.CookingTemp = _rsserverset.GetInt("CookingTemp");
_rec.CookLocationID = _rsserverset.GetInt("CookLocationID");
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Reads MealCategories rows.
 */
public static anywheresoftware.b4a.objects.collections.List  _readmealcategoriestable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._categoryrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM MealCategories";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._categoryrectype();
_rec.CategoryID = _rsserverset.GetInt("CategoryID");
_rec.CategoryDesc = _rsserverset.GetString("CategoryDesc").trim();
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Reads MealIngredients rows, reading the amounts as doubles.
 */
public static anywheresoftware.b4a.objects.collections.List  _readmealingredientstable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._mealingredrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM MealIngredients";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._mealingredrectype();
_rec.MealID = _rsserverset.GetInt("MealID");
_rec.IngredID = _rsserverset.GetInt("IngredID");
_rec.CookingTime = _rsserverset.GetInt("CookingTime");
_rec.CookerUnitsID = _rsserverset.GetInt("CookerUnitsID");
_rec.CookingTemp = _rsserverset.GetInt("CookingTemp");
_rec.CookLocationID = _rsserverset.GetInt("CookLocationID");
_rec.FixedTiming = _rsserverset.GetInt("FixedTiming");
_rec.AmountPerPerson = _rsserverset.GetDouble("AmountPerPerson");
_rec.AmountUnits = _rsserverset.GetString("AmountUnits").trim();
_rec.MakeUpAmount = _rsserverset.GetDouble("MakeUpAmount");
_rec.MakeUpUnits = _rsserverset.GetString("MakeUpUnits").trim();
_rec.MakeUpWith = _rsserverset.GetString("MakeUpWith").trim();
_rec.ThisIngredFor = _rsserverset.GetDouble("ThisIngredFor");
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Reads Meals rows, including the last serve time and the group size.
 */
public static anywheresoftware.b4a.objects.collections.List  _readmealstable(BA ba,String _whereclause,String _orderclause) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstojsonset = null;
String _qrystring = "";
int _recordcnt = 0;
int _ii = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsserverset = null;
co._mealrectype _rec = null;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_rstojsonset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qrystring = "";
_recordcnt = 0;
_ii = 0;
_recstoreturn.Initialize();
_qrystring = "SELECT * FROM Meals";
if ((_whereclause).equals("") == false) { 
_qrystring = _qrystring+" Where "+_whereclause;
 };
if ((_orderclause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_orderclause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
_rec = new co._mealrectype();
_rec.MealID = _rsserverset.GetInt("MealID");
_rec.Name = _rsserverset.GetString("Name").trim();
_rec.ShortName = _rsserverset.GetString("ShortName").trim();
_rec.Ingredients = _rsserverset.GetString("Ingredients").trim();
_rec.CategoryID = _rsserverset.GetInt("CategoryID");
_rec.Notes = _rsserverset.GetString("Notes").trim();
_rec.OvenPreheatTime = _rsserverset.GetInt("OvenPreheatTime");
_rec.OvenOffTimeBeforeServing = _rsserverset.GetInt("OvenOffTimeBeforeServing");
_rec.CombineTimeBeforeServe = _rsserverset.GetInt("CombineTimeBeforeServe");
_rec.CookerUnits = _rsserverset.GetString("CookerUnits").trim();
_rec.CookingTemp = _rsserverset.GetInt("CookingTemp");
_rec.LastServeTimeH = _rsserverset.GetInt("LastServeTimeH");
_rec.LastServeTimeM = _rsserverset.GetInt("LastServeTimeM");
_rec.LastStartInM = _rsserverset.GetInt("LastStartInM");
_rec.GroupSizeR = _rsserverset.GetDouble("GroupSizeR");
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Loads one meal and ingredient's prep rows into slots 0 onward in StepID order, with details,
 * duration and flags; the prep time slots are left alone. Flags are only set true here. With no
 * prep rows the slots stay untouched.
 */
public static String  _readprepsteprecs(BA ba,int _mealid,int _ingredid) throws Exception{
anywheresoftware.b4a.objects.collections.List _recstoreturn = null;
anywheresoftware.b4a.objects.collections.List _recarray = null;
int _ii = 0;
co._steprectype _rec = null;
String _details = "";
int _duration = 0;
int _flexind = 0;
int _busyind = 0;
_recstoreturn = new anywheresoftware.b4a.objects.collections.List();
_recarray = new anywheresoftware.b4a.objects.collections.List();
_ii = 0;
_rec = new co._steprectype();
_details = "";
_duration = 0;
_flexind = 0;
_busyind = 0;
_recstoreturn.Initialize();
_recarray = _readprepstepstable(ba,"MealID = '"+BA.NumberToString(_mealid)+"' And IngredID = '"+BA.NumberToString(_ingredid)+"'","StepID Asc");
if (_recarray.getSize()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_recarray.getSize()-1);
for (_ii = (int) (0) ; (step8 > 0 && _ii <= limit8) || (step8 < 0 && _ii >= limit8); _ii = ((int)(0 + _ii + step8)) ) {
_rec = (co._steprectype)(_recarray.Get(_ii));
_details = _rec.Details;
_duration = _rec.Duration;
_flexind = _rec.Flexible;
_busyind = _rec.Busy;
_curringredprepdets[_ii] = _details;
_curringredprepdurn[_ii] = _duration;
if (_flexind==1) { 
_curringredprepflexi[_ii] = true;
 };
if (_busyind==1) { 
_curringredprepbusy[_ii] = true;
 };
 }
};
 };
return "";
}
// Helpers for reading and writing ingredient preparation, cooking and serving steps,
// text excerpts, and UI colour, scrollbar and speech handling.

	public static List _readprepstepstable(BA ba, String _whereclause, String _orderby) throws Exception {
		// Reads IngredientPrepSteps through starter._sql0. The table has no Time column, so Time
		// is set to 0.
		List _steplist = new List();
		anywheresoftware.b4a.sql.SQL.CursorWrapper _clist = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		String _query;
		int _i;
		_steprectype _steprec;
		_steplist.Initialize();
		_query = "SELECT * FROM IngredientPrepSteps";
		if (_whereclause.equals("") == false) {
			_query = _query + " Where " + _whereclause;
		}
		if (_orderby.equals("") == false) {
			_query = _query + " Order By " + _orderby;
		}
		_clist.setObject((android.database.Cursor) (starter._sql0.ExecQuery(_query)));
		for (_i = 0; _i <= _clist.getRowCount() - 1; _i++) {
			_clist.setPosition(_i);
			_steprec = new _steprectype();
			_steprec.MealID = _clist.GetInt("MealID");
			_steprec.IngredID = _clist.GetInt("IngredID");
			_steprec.StepID = _clist.GetInt("StepID");
			_steprec.Time = (int) (0);
			_steprec.Details = _clist.GetString("Details").trim();
			_steprec.Duration = _clist.GetInt("Duration");
			_steprec.Flexible = _clist.GetInt("Flexible");
			_steprec.Busy = _clist.GetInt("Busy");
			_steplist.Add((_steprec));
		}
		_clist.Close();
		return _steplist;
	}

	/**
	 * Loads serve rows into the serve slots, the same way _readprepsteprecs loads prep rows.
	 */
	public static String _readservesteprecs(BA ba, int _reqdmealid, int _reqdingredid) throws Exception {
		List _cslist;
		int _i;
		_steprectype _curringredservestep;
		String _nextdets;
		int _nextdur;
		int _nextflexi;
		int _nextbusy;
		_cslist = _readservestepstable(ba,
				"MealID = '" + BA.NumberToString(_reqdmealid) + "' And " + "IngredID = '"
						+ BA.NumberToString(_reqdingredid) + "'",
				"StepID Asc");
		if (_cslist.getSize() > 0) {
			for (_i = 0; _i <= _cslist.getSize() - 1; _i++) {
				_curringredservestep = new _steprectype();
				_curringredservestep = (_steprectype) (_cslist.Get(_i));
				_nextdets = _curringredservestep.Details;
				_nextdur = _curringredservestep.Duration;
				_nextflexi = _curringredservestep.Flexible;
				_nextbusy = _curringredservestep.Busy;
				_curringredservedets[_i] = _nextdets;
				_curringredservedurn[_i] = _nextdur;
				if (_nextflexi == 1) {
					_curringredserveflexi[_i] = true;
				}
				if (_nextbusy == 1) {
					_curringredservebusy[_i] = true;
				}
			}
		}
		return "";
	}

	/**
	 * Reads IngredientServeSteps; like the prep table, it has no Time column.
	 */
	public static List _readservestepstable(BA ba, String _whereclause, String _orderby) throws Exception {
		List _steplist = new List();
		anywheresoftware.b4a.sql.SQL.CursorWrapper _clist = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		String _query;
		int _i;
		_steprectype _steprec;
		_steplist.Initialize();
		_query = "SELECT * FROM IngredientServeSteps";
		if (_whereclause.equals("") == false) {
			_query = _query + " Where " + _whereclause;
		}
		if (_orderby.equals("") == false) {
			_query = _query + " Order By " + _orderby;
		}
		_clist.setObject((android.database.Cursor) (starter._sql0.ExecQuery(_query)));
		for (_i = 0; _i <= _clist.getRowCount() - 1; _i++) {
			_clist.setPosition(_i);
			_steprec = new _steprectype();
			_steprec.MealID = _clist.GetInt("MealID");
			_steprec.IngredID = _clist.GetInt("IngredID");
			_steprec.StepID = _clist.GetInt("StepID");
			_steprec.Time = (int) (0);
			_steprec.Details = _clist.GetString("Details").trim();
			_steprec.Duration = _clist.GetInt("Duration");
			_steprec.Flexible = _clist.GetInt("Flexible");
			_steprec.Busy = _clist.GetInt("Busy");
			_steplist.Add((_steprec));
		}
		_clist.Close();
		return _steplist;
	}

	/**
	 * Refreshes _textexcerptlist, with the user excerpts sorted by text after the three automatic
	 * tags.
	 */
	public static String _readtextexcerptsintolist(BA ba) throws Exception {
		_textexcerptlist.Initialize();
		_textexcerptlist = _readtextexcerptstable(ba, "", "aText Asc");
		return "";
	}

	/**
	 * Returns the three automatic tags first, with shortcuts $A, $K and $U, then the TextExcerpts
	 * rows in the order asked for. Rows whose text exactly equals one of the tags are skipped, so
	 * no tag appears twice.
	 */
	public static List _readtextexcerptstable(BA ba, String _whereclause, String _orderby) throws Exception {
		List _excerptlist = new List();
		anywheresoftware.b4a.sql.SQL.CursorWrapper _clist = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		String _query;
		int _i;
		String _nextexcerpt;
		String _nextshortcut;
		_excerptlist.Initialize();
		_textexcerpttype _automatictextexcerptrec = new _textexcerpttype();
		_automatictextexcerptrec.excerpt = _amounttext;
		_automatictextexcerptrec.shortcut = "$A";
		_excerptlist.Add((_automatictextexcerptrec));
		_automatictextexcerptrec = new _textexcerpttype();
		_automatictextexcerptrec.excerpt = _amountmakeuptext;
		_automatictextexcerptrec.shortcut = "$K";
		_excerptlist.Add((_automatictextexcerptrec));
		_automatictextexcerptrec = new _textexcerpttype();
		_automatictextexcerptrec.excerpt = _makeuptext;
		_automatictextexcerptrec.shortcut = "$U";
		_excerptlist.Add((_automatictextexcerptrec));
		_query = "SELECT * FROM TextExcerpts";
		if (_whereclause.equals("") == false) {
			_query = _query + " Where " + _whereclause;
		}
		if (_orderby.equals("") == false) {
			_query = _query + " Order By " + _orderby;
		}
		_clist.setObject((android.database.Cursor) (starter._sql0.ExecQuery(_query)));
		for (_i = 0; _i <= _clist.getRowCount() - 1; _i++) {
			_clist.setPosition(_i);
			_nextexcerpt = _clist.GetString("aText").trim();
			_nextshortcut = _clist.GetString("Shortcut").trim();
			if (_nextexcerpt.equals(_amounttext) == false && _nextexcerpt.equals(_amountmakeuptext) == false
					&& _nextexcerpt.equals(_makeuptext) == false) {
				_textexcerpttype _curredit = new _textexcerpttype();
				_curredit.excerpt = _nextexcerpt;
				_curredit.shortcut = _nextshortcut;
				_excerptlist.Add((_curredit));
			}
		}
		_clist.Close();
		return _excerptlist;
	}

	/**
	 * Replaces '^', '~' and '|' in typed step text with '*', '-' and '/'; for example, 'a^b~c|d'
	 * becomes 'a*b-c/d'. The validators run it on rows without an add code, so typed text cannot
	 * form a '^' tag.
	 */
	public static String _removedelims(BA ba, String _sing) throws Exception {
		_sing = _sing.replace(_transferingreddelim, "*");
		_sing = _sing.replace("~", "-");
		_sing = _sing.replace("|", "/");
		return _sing;
	}

	/**
	 * Expands every excerpt shortcut in the text, in list order, so a shortcut that sits inside a
	 * later one is replaced first. Example: 'Add $A.' becomes 'Add <Amount>.', and with '$A'
	 * listed before '$AB', '$AB' becomes '<Amount>B'. Excerpts with an empty shortcut are skipped.
	 */
	public static String _replaceshortcuts(BA ba, String _sing) throws Exception {
		String _sres;
		int _i;
		_textexcerpttype _currtextexcerpt;
		String _currexcerpt;
		String _currshortcut;
		_sres = _sing;
		for (_i = 0; _i <= _textexcerptlist.getSize() - 1; _i++) {
			_currtextexcerpt = new _textexcerpttype();
			_currtextexcerpt = (_textexcerpttype) (_textexcerptlist.Get(_i));
			_currexcerpt = _currtextexcerpt.excerpt;
			_currshortcut = _currtextexcerpt.shortcut;
			if (_currshortcut.equals("") == false) {
				_sres = _sres.replace(_currshortcut, _currexcerpt);
			}
		}
		return _sres;
	}

	/**
	 * Sets the label's width to the single-line width of its text, at its own text size in the
	 * default typeface, with no room left for padding.
	 */
	public static String _resizelabeltotext(BA ba, anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas;
		String _t;
		float _sz;
		_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_t = _lbl.getText();
		_sz = _lbl.getTextSize();
		_b.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent(2),
				anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
		_canvas.Initialize2(_b.getObject());
		_lbl.setWidth((int) (_canvas.MeasureStringWidth(_t, anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT, _sz)));
		return "";
	}

	/**
	 * Replaces all stored steps of one meal and ingredient with the slot contents. The old rows
	 * are deleted, then each filled slot from 0 to the last index is written. StepID is the slot
	 * index + 1, so empty slots leave gaps; for example, filled prep slots 0 and 2 give StepIDs 1
	 * and 3.
	 */
	public static String _saveallstepdata(BA ba, int _reqdmealid, int _reqdingredid) throws Exception {
		int _i;
		_steprectype _curringredstep;
		String _nextdets;
		String _inddets;
		int _tmpflexi;
		int _nextflexi;
		int _tmpbusy;
		int _nextbusy;
		_deletesteps(ba, _reqdmealid, _reqdingredid);
		if (_anyprepdata == true) {
			for (_i = 0; _i <= _lastprepstepidx; _i++) {
				// Prep and serve slots count as filled when the duration is above _emptytimeind,
				// cook slots when the time is.
				if (_curringredprepdurn[_i] > _emptytimeind) {
					_nextdets = _cleanstepdets(ba, _curringredprepdets[_i]);
					// Each text gets a closing '.', then the add-here sign from
					// _insertaddingredind, then its shortcuts expanded.
					if (anywheresoftware.b4a.keywords.Common.Not(_nextdets.endsWith("."))) {
						_nextdets = _nextdets + ".";
					}
					_inddets = _insertaddingredind(ba, _nextdets);
					_inddets = _replaceshortcuts(ba, _inddets);
					if (_curringredprepflexi[_i]) {
						_tmpflexi = (int) (1);
					} else {
						_tmpflexi = (int) (0);
					}
					_nextflexi = _tmpflexi;
					if (_curringredprepbusy[_i]) {
						_tmpbusy = (int) (1);
					} else {
						_tmpbusy = (int) (0);
					}
					_nextbusy = _tmpbusy;
					_curringredstep = new _steprectype();
					_curringredstep.MealID = _reqdmealid;
					_curringredstep.IngredID = _reqdingredid;
					_curringredstep.StepID = (int) (_i + 1);
					_curringredstep.Time = (int) (0);
					_curringredstep.Details = _inddets;
					_curringredstep.Duration = _curringredprepdurn[_i];
					_curringredstep.Flexible = _nextflexi;
					_curringredstep.Busy = _nextbusy;
					_insertingredientpreporservestep(ba, _curringredstep, _prepstepind);
				}
			}
		}
		if (_anycookdata == true) {
			for (_i = 0; _i <= _lastcookstepidx; _i++) {
				if (_curringredcooktime[_i] > _emptytimeind) {
					_nextdets = _cleanstepdets(ba, _curringredcookdets[_i]);
					if (anywheresoftware.b4a.keywords.Common.Not(_nextdets.endsWith("."))) {
						_nextdets = _nextdets + ".";
					}
					_inddets = _insertaddingredind(ba, _nextdets);
					_inddets = _replaceshortcuts(ba, _inddets);
					// Cook steps are stored with Duration 1 and marked busy and not flexible;
					// their timing comes from Time.
					_nextflexi = (int) (0);
					_nextbusy = (int) (1);
					_curringredstep = new _steprectype();
					_curringredstep.MealID = _reqdmealid;
					_curringredstep.IngredID = _reqdingredid;
					_curringredstep.StepID = (int) (_i + 1);
					_curringredstep.Time = _curringredcooktime[_i];
					_curringredstep.Details = _inddets;
					_curringredstep.Duration = (int) (1);
					_curringredstep.Flexible = _nextflexi;
					_curringredstep.Busy = _nextbusy;
					_insertingredientcookstep(ba, _curringredstep);
				}
			}
			// The stop row is written last, with StepID _lastcookstepidx + 2, above every step's
			// ID, so readers that order by StepID find it at the end. Example: _lastcookstepidx 2
			// gives steps 1 to 3 and stop row 4. The stop row is written whenever _anycookdata is
			// set, even with no steps.
			_curringredstep = new _steprectype();
			_curringredstep.MealID = _reqdmealid;
			_curringredstep.IngredID = _reqdingredid;
			_curringredstep.StepID = (int) (_lastcookstepidx + 2);
			_curringredstep.Time = _curringredstopcooktime;
			_curringredstep.Details = _stopcookingind;
			_curringredstep.Duration = (int) (1);
			_curringredstep.Flexible = (int) (0);
			_curringredstep.Busy = (int) (1);
			_insertingredientcookstep(ba, _curringredstep);
		}
		if (_anyservedata == true) {
			for (_i = 0; _i <= _lastservestepidx; _i++) {
				if (_curringredservedurn[_i] > _emptytimeind) {
					_nextdets = _cleanstepdets(ba, _curringredservedets[_i]);
					if (anywheresoftware.b4a.keywords.Common.Not(_nextdets.endsWith("."))) {
						_nextdets = _nextdets + ".";
					}
					_inddets = _insertaddingredind(ba, _nextdets);
					_inddets = _replaceshortcuts(ba, _inddets);
					if (_curringredserveflexi[_i]) {
						_tmpflexi = (int) (1);
					} else {
						_tmpflexi = (int) (0);
					}
					_nextflexi = _tmpflexi;
					if (_curringredservebusy[_i]) {
						_tmpbusy = (int) (1);
					} else {
						_tmpbusy = (int) (0);
					}
					_nextbusy = _tmpbusy;
					_curringredstep = new _steprectype();
					_curringredstep.MealID = _reqdmealid;
					_curringredstep.IngredID = _reqdingredid;
					_curringredstep.StepID = (int) (_i + 1);
					_curringredstep.Time = (int) (0);
					_curringredstep.Details = _inddets;
					_curringredstep.Duration = _curringredservedurn[_i];
					_curringredstep.Flexible = _nextflexi;
					_curringredstep.Busy = _nextbusy;
					_insertingredientpreporservestep(ba, _curringredstep, _servestepind);
				}
			}
		}
		return "";
	}

	/**
	 * Records once that the help advice has been shown: the first call sets the starter flag and
	 * saves the setting, and later calls do nothing.
	 */
	public static String _savehelpadvicegiven(BA ba) throws Exception {
		if (anywheresoftware.b4a.keywords.Common.Not((starter._helpadvicegiven))) {
			starter._helpadvicegiven = true;
			statemanager._setsetting(ba, starter._helpadvicegivenkey, starter._optionon);
			statemanager._savesettings(ba);
		}
		return "";
	}

	/**
	 * Sets the transition for the current activity. The two animation resource IDs are looked up
	 * by name in the app's R$anim class through reflection and passed to
	 * overridePendingTransition. A name with no matching resource makes the lookup fail.
	 */
	public static String _setanimation(BA ba, String _nowanimation, String _finishanim) throws Exception {
		anywheresoftware.b4a.agraham.reflection.Reflection _reflector;
		int _intnowanim;
		int _intfinishanim;
		String _packagename;
		_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_packagename = BA.ObjectToString(_reflector.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
		_intnowanim = (int) (BA.ObjectToNumber(_reflector.GetStaticField(_packagename + ".R$anim", _nowanimation)));
		_intfinishanim = (int) (BA.ObjectToNumber(_reflector.GetStaticField(_packagename + ".R$anim", _finishanim)));
		_reflector.Target = _reflector.GetActivity(ba.processBA != null ? ba.processBA : ba);
		_reflector.RunMethod4("overridePendingTransition", new Object[] { (Object) (_intnowanim), (Object) (_intfinishanim) },
				new String[] { "java.lang.int", "java.lang.int" });
		return "";
	}

	/**
	 * Colours the first _nostepsviewn cook rows, grey in viewing mode and white otherwise, and
	 * resets both text boxes of each row to the normal default typeface.
	 */
	public static String _setcookstepscolours(BA ba, short _viewmode, int _nostepsviewn,
			anywheresoftware.b4a.objects.EditTextWrapper[] _stepdetltxtedts,
			anywheresoftware.b4a.objects.LabelWrapper[] _durnlbls,
			anywheresoftware.b4a.objects.EditTextWrapper[] _durntxtedts) throws Exception {
		int _textcol;
		int _i;
		switch (BA.switchObjectToInt(_viewmode, _viewing)) {
		case 0:
			_textcol = _disabledtextcolour;
			break;
		default:
			_textcol = _enabledtextcolour;
			break;
		}
		for (_i = 0; _i <= _nostepsviewn - 1; _i++) {
			_stepdetltxtedts[_i].setTextColor(_textcol);
			_stepdetltxtedts[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(
					anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT, anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
			_durntxtedts[_i].setTextColor(_textcol);
			_durntxtedts[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(
					anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT, anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
		}
		return "";
	}

	/**
	 * Returns 'Equipment' when the spinner's selected item matches it without regard to case,
	 * otherwise the caption passed in.
	 */
	public static String _setequipmentcapt(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _curringredequipmentspin,
			String _ecapt) throws Exception {
		String _sres;
		String _equipmenttest;
		_sres = _ecapt;
		_equipmenttest = _curringredequipmentspin.getSelectedItem().toLowerCase();
		if (_equipmenttest.equals(_equipmentstr.toLowerCase())) {
			_sres = _equipmentstr;
		}
		return _sres;
	}

	/**
	 * Same colouring for prep or serve rows.
	 */
	public static String _setprepservestepscolours(BA ba, short _viewmode, int _nostepsviewn,
			anywheresoftware.b4a.objects.EditTextWrapper[] _stepdetltxtedts,
			anywheresoftware.b4a.objects.LabelWrapper[] _durnlbls,
			anywheresoftware.b4a.objects.EditTextWrapper[] _durntxtedts) throws Exception {
		int _textcol;
		int _i;
		switch (BA.switchObjectToInt(_viewmode, _viewing)) {
		case 0:
			_textcol = _disabledtextcolour;
			break;
		default:
			_textcol = _enabledtextcolour;
			break;
		}
		for (_i = 0; _i <= _nostepsviewn - 1; _i++) {
			_stepdetltxtedts[_i].setTextColor(_textcol);
			_stepdetltxtedts[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(
					anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT, anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
			_durntxtedts[_i].setTextColor(_textcol);
			_durntxtedts[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(
					anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT, anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL));
		}
		return "";
	}

	/**
	 * Shows where this ingredient goes next. The note appears under the latest section that has a
	 * first step, checking serve steps, then cook steps, then the stop time, then prep steps. With
	 * none of them filled, the prep label says the ingredient is simply added. Only row 0 of each
	 * section is checked, and its text counts as empty only when it is exactly empty.
	 */
	public static String _showaddedtoinfo(BA ba, int _curringredid,
			anywheresoftware.b4a.objects.EditTextWrapper[] _curringredprepsteptxtedts,
			anywheresoftware.b4a.objects.EditTextWrapper[] _curringredcooksteptxtedts,
			anywheresoftware.b4a.objects.EditTextWrapper[] _curringredservesteptxtedts,
			anywheresoftware.b4a.objects.EditTextWrapper _curringredstopcooktxted,
			anywheresoftware.b4a.objects.LabelWrapper _continuecookinglbl,
			anywheresoftware.b4a.objects.LabelWrapper _prepsteplbl,
			anywheresoftware.b4a.objects.LabelWrapper _cooksteplbl,
			anywheresoftware.b4a.objects.LabelWrapper _servesteplbl) throws Exception {
		String _ingredname;
		String _addedinfo;
		_ingredname = _ingredientname(ba, _curringredid, false);
		_addedinfo = "After these steps, this ingredient is added to " + _ingredname + ".";
		if (_curringredservesteptxtedts[0].getText().equals("") == false) {
			_servesteplbl.setText(BA.ObjectToCharSequence(_addedinfo));
			_servesteplbl.setVisible(true);
		} else if (_curringredcooksteptxtedts[0].getText().equals("") == false) {
			_cooksteplbl.setText(BA.ObjectToCharSequence(_addedinfo));
			_cooksteplbl.setVisible(true);
			_continuecookinglbl.setText(BA.ObjectToCharSequence(_continuecookingind));
		} else if (_curringredstopcooktxted.getText().equals("") == false) {
			_cooksteplbl
					.setText(BA.ObjectToCharSequence("After cooking, this ingredient is added to " + _ingredname + "."));
			_cooksteplbl.setVisible(true);
			_continuecookinglbl.setText(BA.ObjectToCharSequence(_continuecookingind));
		} else if (_curringredprepsteptxtedts[0].getText().equals("") == false) {
			_prepsteplbl.setText(BA.ObjectToCharSequence(_addedinfo));
			_prepsteplbl.setVisible(true);
		} else {
			_prepsteplbl.setText(BA.ObjectToCharSequence("This ingredient is added to " + _ingredname + "."));
			_prepsteplbl.setVisible(true);
		}
		return "";
	}

	/**
	 * On SDK 23 or later, sets the list's scroll bar fade duration to 60000 ms; older versions are
	 * left as they are.
	 */
	public static String _showlistscrollbar(BA ba, anywheresoftware.b4a.objects.ListViewWrapper _scrollableview)
			throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo;
		_jo = new anywheresoftware.b4j.object.JavaObject();
		if ((anywheresoftware.b4a.phone.Phone.getSdkVersion()) >= 23) {
			_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper
					.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _scrollableview.getObject()));
			_jo.RunMethod("setScrollBarFadeDuration", new Object[] { (Object) (60000) });
		}
		return "";
	}

	/**
	 * Same scroll bar setting for a ScrollView.
	 */
	public static String _showsvscrollbar(BA ba, anywheresoftware.b4a.objects.ScrollViewWrapper _scrollableview)
			throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo;
		_jo = new anywheresoftware.b4j.object.JavaObject();
		if ((anywheresoftware.b4a.phone.Phone.getSdkVersion()) >= 23) {
			_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper
					.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _scrollableview.getObject()));
			_jo.RunMethod("setScrollBarFadeDuration", new Object[] { (Object) (60000) });
		}
		return "";
	}

	/**
	 * Speaks text through Android's TextToSpeech speak call, passing a parameter map that holds
	 * the volume as text; Android reads it as a float from 0 to 1.
	 */
	public static String _speakwithvolume(BA ba, anywheresoftware.b4a.obejcts.TTS _tts, String _ttext, boolean _flushqueue,
			float _vol) throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo;
		anywheresoftware.b4j.object.JavaObject _hm;
		_hm = new anywheresoftware.b4j.object.JavaObject();
		_jo = new anywheresoftware.b4j.object.JavaObject();
		_hm.InitializeNewInstance("java.util.HashMap",
				new Object[] { (Object) (anywheresoftware.b4a.keywords.Common.createMap(new Object[] {
						(Object) ("volume"), (Object) (BA.NumberToString(_vol)) }).getObject()) });
		_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper
				.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _tts.getObject()));
		// queue mode: 1 adds to the queue, 0 flushes it
		if (!_flushqueue) {
			_jo.RunMethod("speak", new Object[] { _ttext, (Object) 1, _hm.getObject() });
		} else {
			_jo.RunMethod("speak", new Object[] { _ttext, (Object) 0, _hm.getObject() });
		}
		return "";
	}

/**
 * Returns the stored details of one step, found by meal, ingredient and StepID in the table for
 * its step kind. An unknown kind or a missing row gives '(Unknown Step)'.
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
if (_templist.getSize()==0) { 
return "(Unknown Step)";
 }else {
_strec = (bratero.mealtime.co._steprectype)(_templist.Get((int) (0)));
 }
return _strec.Details;
}
/**
 * Copies the cooking details boxes into the current-ingredient fields. Time and temperature are
 * parsed as numbers and cut to whole numbers, so '45.7' becomes 45. Blank boxes give the empty
 * sentinels, and text that is not a number makes parseDouble throw. Units and location are looked
 * up by spinner position, and 0 is stored when the prompt is selected.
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
 * Resets the first _maxcooksteps cook slots to empty, then copies every validated step but the
 * last into slots 0 onward; the last entry gives the stop time. Example: [20 'remove foil', -10
 * 'turn', 40 ''] fills slots 0 and 1 and sets a stop time of 40. With no steps the stop time
 * becomes _emptytimeind. Durations and flags are not touched.
 */
public static String  _storecookstepsinfo(anywheresoftware.b4a.BA __ba,int _maxcooksteps) throws Exception{
int _cti = 0;
bratero.mealtime.co._steptype _sp = null;
_cti = 0;
{
final int step3 = 1;
final int limit3 = (int) (_maxcooksteps-1);
for (_cti = (int) (0) ; (step3 > 0 && _cti <= limit3) || (step3 < 0 && _cti >= limit3); _cti = ((int)(0 + _cti + step3)) ) {
_curringredcooktime[_cti] = _emptytimeind;
_curringredcookdets[_cti] = "";
 }
}
if (_allcooksteps.getSize()>0) { 
// all but the last entry are steps; the last one holds the stop cooking time
{
final int step9 = 1;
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
 * Resets every prep slot to empty and unticked, then copies the validated steps into slots 0
 * onward in list order.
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
 * Same reset and copy for the serve slots.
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
 * Whole days left in a trial that ends at 23:59:59 on the given 'yyyy-MM-dd' date; DateTime's date
 * and time formats stay changed afterwards. Example: with today's date the result is 0, tomorrow's
 * date gives 1, and yesterday's gives -1.
 */
public static int  _trialdaysleft(anywheresoftware.b4a.BA __ba,String _inisdate) throws Exception{
long _trialenddate = 0L;
double _daysleft = 0;
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
// the trial runs until the end of its last day
_trialenddate = DateTime.DateTimeParse(_inisdate,"23:59:59");
// 24*3600000 is one day in milliseconds. Floor rounds down, so a part of a day left counts as 0.
_daysleft = (_trialenddate-DateTime.getNow())/(double)(24*3600000);
return (int) (Common.Floor(_daysleft));
}
/**
 * Returns the text as it is when it fits the label at the given size, otherwise cut short with '
 * ...'. Prefixes one character longer each time are measured until one reaches the label width
 * less 5 dip. _maxchars then counts up to and including that first overflowing character. Empty
 * text comes back empty.
 */
public static String  _trunctexttofitlabel(anywheresoftware.b4a.BA __ba,String _strsource,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _startingfontsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _bc = null;
int _i = 0;
String _newstr = "";
boolean _fulltrunc = false;
int _maxchars = 0;
// a small canvas is only needed to measure the text width
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp.InitializeMutable(Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)));
_bc.Initialize2(_bmp.getObject());
_i = 0;
_newstr = "";
_fulltrunc = false;
_maxchars = 0;
{
final int step6 = 1;
final int limit6 = _strsource.length();
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
if (_fulltrunc==false) { 
_newstr = _strsource.substring((int) (0),_i);
_maxchars = (int) (_maxchars+1);
if (_bc.MeasureStringWidth(_newstr,TypefaceWrapper.DEFAULT,_startingfontsize)>=_lbl.getWidth()-Common.DipToCurrent((int) (5))) { 
_fulltrunc = true;
 }
 }
 }
}
if (_fulltrunc==true) { 
// Four characters are dropped to make room for the 4-character " ...". Example: overflow at 20
// characters gives the first 16 plus " ...", and overflow within the first 4 gives " ..." alone.
_maxchars = (int) (Common.Max(_maxchars-4,0));
return _strsource.substring((int) (0),_maxchars)+" ...";
 }else {
return _newstr;
 }
}
/**
 * Checks the cooking details section and returns an error message or "". Units at spinner
 * positions 1 to 4 need a temperature, and a temperature needs units. A time is required once
 * anything is filled in, and with nothing filled in the section passes. When the units text is Gas
 * Mark, °C, °F or %, the temperature must lie in that unit's range; for example, 300 with °C fails
 * as outside 110 to 260.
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
// The temperature is cut to a whole number before the range check, so 260.9 °C passes.
_curringredteststt = (int) (Double.parseDouble(_edtemptxt.getText().trim()));
if (_curringredteststt<_minvalset || _curringredteststt>_maxvalset) { 
return "Please type in a valid Temperature/Setting (between "+BA.NumberToString(_minvalset)+" and "+BA.NumberToString(_maxvalset)+").";
 }
 }
return "";
 }
return "Please fill in the 'Time' box.";
}
/**
 * Requires a time, a temperature and units at spinner positions 1 to 3 before running the full
 * _validatecookdets check. Otherwise it returns a message naming the details needed.
 */
public static String  _validatecookdetsbeforeadjust(anywheresoftware.b4a.BA __ba,anywheresoftware.b4a.objects.SpinnerWrapper _spin,anywheresoftware.b4a.objects.EditTextWrapper _edtemptxt,anywheresoftware.b4a.objects.SpinnerWrapper _spinloc,anywheresoftware.b4a.objects.EditTextWrapper _edtimetxt) throws Exception{
// only the first three units can be adjusted
if (!_edtimetxt.getText().trim().equals("") && !_edtemptxt.getText().trim().equals("") && _spin.getSelectedIndex()>0 && _spin.getSelectedIndex()<=3) { 
return _validatecookdets(__ba,_spin,_edtemptxt,_spinloc,_edtimetxt);
 }
return "Before you can adjust the cooking temperature, you need to fill in the existing cooking details - time, temperature, and units (which should be °C, °F, or Gas Mark).";
}
/**
 * Validates the cook step rows against the stop time and appends them to _allcooksteps, which is
 * not cleared here. Errors come back in a fixed order: time out of range, missing stop time, a row
 * with only one of time and details, a 'Serve Early' step, times out of order, and times beyond
 * the stop time. On success the list holds the positive steps, then the negative ones, then the
 * stop time as its last entry.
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
// A row counts as begun when its text box, add code label or time box holds anything.
if (_edar[_fpi].getText().trim().equals("")==false || _lblar[_fpi].getText().trim().equals("")==false || _ettimear[_fpi].getText().trim().equals("")==false) { 
_partfilled = true;
 }
if (Common.Not(_ettimear[_fpi].getText().trim().equals(""))) { 
// A lone '+' passes this check; the next loop gives it a time.
if (_ettimear[_fpi].getText().trim().equals("+")==false && (Common.IsNumber(_ettimear[_fpi].getText().trim())==false || Double.parseDouble(_ettimear[_fpi].getText().trim())>_maxtimeval || Double.parseDouble(_ettimear[_fpi].getText().trim())<_mintimeval)) { 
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
// In this loop only non-negative absolute times move the running time. Negative times leave it
// alone, and a lone '+' repeats it. Example: '10', '+5', '+', '-5' and '+3' become 10, 15, 15, -5
// and 18.
for (_i = (int) (0) ; (step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73); _i = ((int)(0 + _i + step73)) ) {
if (Common.Not(_timeval[_i].equals(""))) { 
if (_timeval[_i].startsWith("+")==true) { 
if (_timeval[_i].length()>1) { 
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
// Rows without an add code have the delimiters removed from their text. Rows with an add code and
// no details take the code's default text.
if (_lblar[_cpi].getText().trim().equals("")) { 
_edar[_cpi].setText(BA.ObjectToCharSequence(_removedelims(__ba,_edar[_cpi].getText())));
 }else if(_edar[_cpi].getText().trim().equals("") || _edar[_cpi].getText().trim().equals(".")) { 
_edar[_cpi].setText(BA.ObjectToCharSequence(_convertaddcodetodefaulttext(__ba,_lblar[_cpi].getText())));
 }
_steptime = _timeval[_cpi];
// The stored description is the add code followed by the text, so the tag stays at the front of
// the details.
_stepdesc = _lblar[_cpi].getText().trim()+_edar[_cpi].getText().trim();
// a step needs both a time and details, or neither
if ((!_steptime.equals("") && _stepdesc.equals("")) || (_steptime.equals("") && !_stepdesc.equals(""))) { 
_checkst = true;
 }else if(!_steptime.equals("") && !_stepdesc.equals("")) { 
_stp = new bratero.mealtime.co._steptype();
_stp.aTime = (int) (Double.parseDouble(_steptime));
_stp.Desc = _stepdesc;
// Zero and positive times count from the start of cooking, and negative ones back from its end;
// each kind is kept in row order in its own list.
if (_stp.aTime>=0) { 
_poscooksteplist.Add((Object)(_stp));
 }else {
_negcooksteplist.Add((Object)(_stp));
 }
 }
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
// Each list must already rise in row order, because the steps are not sorted here; for example, a
// row with 20 followed by a row with 10 fails the positive check.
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
// No positive time, and no negative time's size, may exceed the stop time. Example: with a stop
// time of 40, both 45 and -45 fail.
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
final int step194 = 1;
// Copies every positive step except the last entry, which is the stop time just appended; the
// negatives follow, and the stop time is added last.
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
// _lastcookstepidx points at the last real step, one before the stop time. A list holding only the
// stop time gives -1 with _anycookdata still true, so only the stop row is saved.
if (_allcooksteps.getSize()>0) { 
_anycookdata = true;
_lastcookstepidx = (int) (_allcooksteps.getSize()-2);
 }else {
_anycookdata = false;
_lastcookstepidx = (int) (-1);
 }
return "";
}
/**
 * Compares the code exactly, case included, with the code _getliccode makes from the second
 * argument as key and the third as user name.
 */
public static int  _validateliccode(anywheresoftware.b4a.BA __ba,String _strlic,String _emailaddr,String _device_id) throws Exception{
// 1 means the code does not match, 0 means it is valid
if (_strlic.equals(_getliccode(__ba,_emailaddr,_device_id))==false) { 
return (int) (1);
 }else {
return (int) (0);
 }
}

	/**
	 * Appends to _allprepsteps without clearing it, and reads the first _maxprepsteps entries of
	 * each row array.
	 */
	public static String _validateprepsteps(BA _ba,
			EditTextWrapper[] PrepSteps, LabelWrapper[] AddCodeLabels,
			EditTextWrapper[] DurnVals, CompoundButtonWrapper.CheckBoxWrapper[] FlexiBoxes,
			CompoundButtonWrapper.CheckBoxWrapper[] BusyBoxes) throws Exception {
        String strStepDetails, strDurn;
        boolean FlexVal, BusyVal;
        _steptype2 ThisRec;
        boolean GotDataButNoDetails;
        boolean HasServeEarly, InvalidDurn;
        boolean AtLeastOneStepField;

        // Validates Prep steps and populates the _allprepsteps list.
        // Returns with either a zero-length string (in which case validation was OK),
        // or an error description (in which case a fix is required).

        // If all Details are empty and all Durations are empty and no checkboxes are ticked,
        // we'll take this as a sign that there are no preparation steps:
        AtLeastOneStepField = false;
        for (int i = 0; i <= _maxprepsteps-1; i++) {
            if (!AddCodeLabels[i].getText().trim().equals("") ||
                !PrepSteps[i].getText().trim().equals("") ||
                !DurnVals[i].getText().trim().equals("") ||
                FlexiBoxes[i].getChecked() || BusyBoxes[i].getChecked()) AtLeastOneStepField = true;
        }

        if (!AtLeastOneStepField) {
            // There are no preparation steps.
            // Note that validation is considered OK in this case.
        } else {
            GotDataButNoDetails = false;
            HasServeEarly = false;
            InvalidDurn = false;
            for (int i = 0; i <= _maxprepsteps-1; i++) {
	            //Utility  replace step delimiters in step Details:
                if (AddCodeLabels[i].getText().trim().equals(""))
                    PrepSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._removedelims(_ba, (PrepSteps[i].getText()))));
                else {
                    // Add code present with no details: use its default text:
                    if (PrepSteps[i].getText().trim().equals("") || PrepSteps[i].getText().trim().equals("."))
                        PrepSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._convertaddcodetodefaulttext(_ba, (AddCodeLabels[i].getText()))));
                }
                // Get details of this step:
                strStepDetails = AddCodeLabels[i].getText().trim() + PrepSteps[i].getText().trim();
                strDurn = DurnVals[i].getText().trim();
                FlexVal = FlexiBoxes[i].getChecked();
                BusyVal = BusyBoxes[i].getChecked();
                // A row with details is kept. A row without details passes only if its duration is
                // blank and both boxes are unticked. A kept row with a blank duration gets
                // duration 0.
                if ((strDurn.equals("") && !FlexVal && !BusyVal) || !strStepDetails.equals("") ) {
                    // There is data in this control, save it:
                    if (!strStepDetails.equals("")) {
                        ThisRec = new _steptype2();
                        ThisRec.aTime = _emptytimeind;
                        ThisRec.Desc = strStepDetails;
                        if (strDurn.equals(""))
                            ThisRec.Durn = 0;
                        else
                            ThisRec.Durn = (int)(Double.parseDouble(strDurn));
                        ThisRec.Flexi = FlexVal;
                        ThisRec.Busy = BusyVal;
                        // Only rows with details are added, so blank rows between steps leave no
                        // gaps, either in _allprepsteps or in the StepIDs saved later.
                        _allprepsteps.Add(ThisRec);
                    }
                } else {
                    // Ooops this step has no Details but has some other data:
                    GotDataButNoDetails = true;
                }
                if (strStepDetails.toLowerCase().contains(_serveearlystr.toLowerCase()))
                    HasServeEarly = true;
                // Durations are parsed whether or not the row has details, so a duration that is
                // not a number makes parseDouble throw. The allowed range is 0 to 1440.
                if (!strDurn.equals("") && ((Double.parseDouble(strDurn) > _maxtimeval) || (Double.parseDouble(strDurn) < 0)))
                    InvalidDurn = true;
            }
            if (InvalidDurn)
                return "Some Durations are out of range. (Durations should be between 0 and " + BA.NumberToString(_maxtimeval) + ").";
            if (GotDataButNoDetails)
                return "Please fill in Details and Durations (and Flexi/Busy if required) for each step involved in the preparation of this ingredient.";
            if (HasServeEarly)
                return "You cannot have a 'Serve Early' step - this has a special meaning in the app.";
        }
        // We're good:
        // If we have parsed any data into _allprepsteps, record _lastprepstepidx:
        if (_allprepsteps.getSize() > 0) {
            _anyprepdata = true;
            _lastprepstepidx = _allprepsteps.getSize() - 1;
        } else {
            _anyprepdata = false;
            _lastprepstepidx = -1;
        }
        return "";
	}

	/**
	 * Same checks for serve rows, appending to _allservesteps without clearing it.
	 */
	public static String _validateservesteps(BA _ba,
			EditTextWrapper[] ServeSteps, LabelWrapper[] AddCodeLabels,
			EditTextWrapper[] DurnVals, CompoundButtonWrapper.CheckBoxWrapper[] FlexiBoxes,
			CompoundButtonWrapper.CheckBoxWrapper[] BusyBoxes) throws Exception {
        String strStepDetails, strDurn;
        boolean FlexVal, BusyVal;
        _steptype2 ThisRec;
        boolean GotDataButNoDetails;
        boolean HasServeEarly, InvalidDurn;
        boolean AtLeastOneStepField;

        // Validates Serve steps and populates the _allservesteps list.
        // Returns with either a zero-length string (in which case validation was OK),
        // or an error description (in which case a fix is required).

        // If all Details are empty and all Durations are empty and no checkboxes are ticked,
        // we'll take this as a sign that there are no serve steps:
        AtLeastOneStepField = false;
        for (int i = 0; i <= _maxservesteps-1; i++) {
            if (!AddCodeLabels[i].getText().trim().equals("") ||
                !ServeSteps[i].getText().trim().equals("") ||
                !DurnVals[i].getText().trim().equals("") ||
                FlexiBoxes[i].getChecked() || BusyBoxes[i].getChecked()) AtLeastOneStepField = true;
        }
        if (!AtLeastOneStepField) {
            // There are no serving steps... but that is OK!
        } else {
	        GotDataButNoDetails = false;
	        HasServeEarly = false;
	        InvalidDurn = false;
	        for (int i = 0; i <= _maxservesteps-1; i++) {
                //Utility  replace step delimiters in step Details:
                 if (AddCodeLabels[i].getText().trim().equals(""))
	                ServeSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._removedelims(_ba, (ServeSteps[i].getText()))));
                else {
	                // Add code present with no details: use its default text:
	                if (ServeSteps[i].getText().trim().equals("") || ServeSteps[i].getText().trim().equals("."))
	                    ServeSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._convertaddcodetodefaulttext(_ba, (AddCodeLabels[i].getText()))));
                }
                // Get details of this step:
                strStepDetails = AddCodeLabels[i].getText().trim() + ServeSteps[i].getText().trim();
                strDurn = DurnVals[i].getText().trim();
                FlexVal = FlexiBoxes[i].getChecked();
                BusyVal = BusyBoxes[i].getChecked();
                if ((strDurn.equals("") && !FlexVal && !BusyVal) || !strStepDetails.equals("") ) {
	                // There is data in this control, save it:
                    if (!strStepDetails.equals("")) {
	                    ThisRec = new _steptype2();
	                    ThisRec.aTime = _emptytimeind;
	                    ThisRec.Desc = strStepDetails;
	                    if (strDurn.equals(""))
		                    ThisRec.Durn = 0;
	                    else
		                    ThisRec.Durn = (int)(Double.parseDouble(strDurn));
	                    ThisRec.Flexi = FlexVal;
	                    ThisRec.Busy = BusyVal;
	                    _allservesteps.Add(ThisRec);
                    }
                } else {
	                // Ooops this step has no Details but has some other data:
	                GotDataButNoDetails = true;
                }
                if (strStepDetails.toLowerCase().contains(_serveearlystr.toLowerCase()))
                    HasServeEarly = true;
                if (!strDurn.equals("") && ((Double.parseDouble(strDurn) > _maxtimeval) || (Double.parseDouble(strDurn) < 0)))
                    InvalidDurn = true;
	        }
	        if (InvalidDurn)
	            return "Some Durations are out of range. (Durations should be between 0 and " + BA.NumberToString(_maxtimeval) + ").";
	        if (GotDataButNoDetails)
	                return "Please fill in Details and Durations (and Flexi/Busy if required) for each step involved in the serving of this ingredient.";
	        if (HasServeEarly)
		        return "You cannot have a 'Serve Early' step - this has a special meaning in the app.";
        }
		// We're good...
        // If we have parsed any data into _allservesteps, record _lastservestepidx:
        if (_allservesteps.getSize() > 0) {
	        _anyservedata = true;
	        _lastservestepidx = _allservesteps.getSize() - 1;
        } else {
	        _anyservedata = false;
	        _lastservestepidx = -1;
        }
        return "";
    }

    /**
     * For example, 50001 with 60000 passes, while 50002 with any program version fails.
     */
    public static boolean _dbvsnvalid(BA _ba,int DBVersion, 	int ProgVersion) throws Exception {
        // Only database version 50001 is accepted:
        if (DBVersion!=50001)
	        return false;
        // The program version must lie between 50001 and 100000:
        if (ProgVersion < 50001 || ProgVersion > 100000)
            return false;
       return true;
    }
    
    /**
     * One CookerUnits row: an ID and its setting text.
     */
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
    /**
     * One CookingLocations row: the location text and OvenInd, read as an integer.
     */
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
     * Result of _readgeninfotable; recFound tells whether the other fields were read.
     */
    public static class _geninfotype {
        public boolean IsInitialized;
        public boolean recFound;
        public int intField;
        public double realField;
        public String textField;
        public void Initialize() {
            IsInitialized = true;
            recFound = false;
            intField = 0;
            realField = 0;
            textField = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    /**
     * A validated cook step: aTime in minutes from the start (negative means back from the end),
     * and Desc as the add code followed by the text. The stop time entry has an empty Desc.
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
    /**
     * A validated prep or serve step; the validators set aTime to _emptytimeind and Durn to the
     * minutes taken.
     */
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
     * One Meals row as _readmealstable reads it.
     */
    public static class _mealrectype {
        public boolean IsInitialized;
        public int MealID;
        public String Name;
        public String ShortName;
        public String Ingredients;
        public int CategoryID;
        public String Notes;
        public int OvenPreheatTime;
        public int OvenOffTimeBeforeServing;
        public int CombineTimeBeforeServe;
        public String CookerUnits;
        public int CookingTemp;
        public int LastServeTimeH;
        public int LastServeTimeM;
        public int LastStartInM;
        public double GroupSizeR;
        public void Initialize() {
            IsInitialized = true;
            MealID = 0;
            Name = "";
            ShortName = "";
            Ingredients = "";
            CategoryID = 0;
            Notes = "";
            OvenPreheatTime = 0;
            OvenOffTimeBeforeServing = 0;
            CombineTimeBeforeServe = 0;
            CookerUnits = "";
            CookingTemp = 0;
            LastServeTimeH = 0;
            LastServeTimeM = 0;
            LastStartInM = 0;
            GroupSizeR = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    /**
     * One category row, used for both ingredient and meal categories.
     */
    public static class _categoryrectype {
        public boolean IsInitialized;
        public int CategoryID;
        public String CategoryDesc;
        public void Initialize() {
            IsInitialized = true;
            CategoryID = 0;
            CategoryDesc = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    /**
     * A text excerpt and the shortcut that _replaceshortcuts expands into it.
     */
    public static class _textexcerpttype {
        public boolean IsInitialized;
        public String excerpt;
        public String shortcut;
        public void Initialize() {
            IsInitialized = true;
            excerpt = "";
            shortcut = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    /**
     * A time line entry. The timing methods here fill only minsBeforeServeStart, the minutes
     * before serving at which the step starts, and stepText.
     */
    public static class _timelinetype {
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
			return BA.TypeToString(this, false);
		}
    }
    /**
     * Result of _ingredsatsametemp.
     */
    public static class _sametemptype {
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
			return BA.TypeToString(this, false);
		}
    }
    /**
     * Result of _newchar: the inserted character and its position, or -1 and empty text.
     */
    public static class _newchartype {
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
		}
    }
    public static class _flexiconflictinfotype {
        public boolean IsInitialized;
        public int ingredID;
        public short prepCookServeInd;
        public int stepID;
        public int minsBeforeServeStart;
        public int minsBeforeServeEnd;
        public int timeListPos;
        public void Initialize() {
            IsInitialized = true;
            ingredID = 0;
            prepCookServeInd = 0;
            stepID = 0;
            minsBeforeServeStart = 0;
            minsBeforeServeEnd = 0;
            timeListPos = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    public static class _minconflicttype {
        public boolean IsInitialized;
        public int ingredID;
        public int minsChanged;
        public void Initialize() {
            IsInitialized = true;
            ingredID = 0;
            minsChanged = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    public static class _conflictinfotype {
        public boolean IsInitialized;
        public int ingredID;
        public int nonFlexiConflicts;
        public int flexiConflicts;
        public void Initialize() {
            IsInitialized = true;
            ingredID = 0;
            nonFlexiConflicts = 0;
            flexiConflicts = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    public static class _transferingredtype {
        public boolean IsInitialized;
        public int fromIngredID;
        public int toIngredID;
        public int timeBeforeServe;
        public String addMsg;
        public void Initialize() {
            IsInitialized = true;
            fromIngredID = 0;
            toIngredID = 0;
            timeBeforeServe = 0;
            addMsg = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    public static class _listviewdata {
        public boolean IsInitialized;
        public String FirstLine;
        public String SecondLine;
        public void Initialize() {
            IsInitialized = true;
            FirstLine = "";
            SecondLine = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    /**
     * An ingredient's two display lines and selection flag, with the same amount and cooking
     * fields as a MealIngredients row plus equipment and combined flags.
     */
    public static class _ingredinfotype {
        public boolean IsInitialized;
        public int ingredID;
        public String line1;
        public String line2;
        public boolean selected;
        public double amountPerPerson;
        public String amountUnits;
        public double MakeUpAmount;
        public String MakeUpUnits;
        public String MakeUpWith;
        public int CookingTime;
        public int CookerUnitsID;
        public int CookingTemp;
        public int CookLocationID;
        public boolean isEquipment;
        public boolean isCombined;
        public void Initialize() {
            IsInitialized = true;
            ingredID = 0;
            line1 = "";
            line2 = "";
            selected = false;
            amountPerPerson = 0;
            amountUnits = "";
            MakeUpAmount = 0;
            MakeUpUnits = "";
            MakeUpWith = "";
            CookingTime = 0;
            CookerUnitsID = 0;
            CookingTemp = 0;
            CookLocationID = 0;
            isEquipment = false;
            isCombined = false;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    public static class _stepbordertype {
        public boolean IsInitialized;
        public int stepIdx;
        public boolean pastStep;
        public boolean tappedBorderOn;
        public void Initialize() {
            IsInitialized = true;
            stepIdx = 0;
            pastStep = false;
            tappedBorderOn = false;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
}
