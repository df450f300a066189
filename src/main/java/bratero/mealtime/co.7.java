package bratero.mealtime;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

// Helpers for reading and writing ingredient preparation, cooking and serving steps,
// text excerpts, and UI colour, scrollbar and speech handling.
public class co {
    private static co mostCurrent = new co();

	/**
	 * Record for one stored step. Flexible and Busy hold 1 for true and 0 for false. Time carries
	 * the start time of cook steps and stays 0 for prep and serve steps.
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
	 * Pairs a text excerpt with the shortcut that _replaceshortcuts swaps for it. An empty
	 * shortcut is never expanded.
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

	public starter _starter = null;
	public statemanager _statemanager = null;

	public static short _viewing = 0;

	/**
	 * The where and order clauses are appended as given, and an empty string leaves that clause
	 * out. No matching rows gives an empty list.
	 */
	public static List _readprepstepstable(BA ba, String _whereclause, String _orderby) throws Exception {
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
			_steprec.MealID = (int) (_clist.GetInt("MealID"));
			_steprec.IngredID = (int) (_clist.GetInt("IngredID"));
			_steprec.StepID = (int) (_clist.GetInt("StepID"));
			_steprec.Time = (int) (0);
			// Time is not read from the table and is always 0 in the returned records. Details is
			// trimmed.
			_steprec.Details = (String) (_clist.GetString("Details").trim());
			_steprec.Duration = (int) (_clist.GetInt("Duration"));
			_steprec.Flexible = (int) (_clist.GetInt("Flexible"));
			_steprec.Busy = (int) (_clist.GetInt("Busy"));
			_steplist.Add((_steprec));
		}
		_clist.Close();
		return _steplist;
	}

	public static String _readservesteprecs(BA ba, int _mreqdmealid, int _reqdingredid) throws Exception {
		new List().Initialize();
		List _cslist;
		int _i;
		_steprectype _curringredservestep;
		String _nextdets;
		int _nextdur;
		int _nextflexi;
		int _nextbusy;
		_cslist = _readservestepstable(ba,
				"MealID = '" + BA.NumberToString(_mreqdmealid) + "' And " + "IngredID = '"
						+ BA.NumberToString(_reqdingredid) + "'",
				"StepID Asc");
		if (_cslist.getSize() > 0) {
			for (_i = 0; _i <= _cslist.getSize() - 1; _i++) {
				_curringredservestep = new _steprectype();
				_curringredservestep = (_steprectype) (_cslist.Get(_i));
				_nextdets = (String) (_curringredservestep.Details);
				_nextdur = (int) (_curringredservestep.Duration);
				_nextflexi = (int) (_curringredservestep.Flexible);
				_nextbusy = (int) (_curringredservestep.Busy);
				// Rows fill the serve arrays by list position, not by StepID, so stored IDs 1 and
				// 3 land in slots 0 and 1. The arrays must have at least as many slots as there
				// are rows.
				_curringredservedets[_i] = _nextdets;
				_curringredservedurn[_i] = _nextdur;
				// The flags are only ever set to true here. A slot that already holds true keeps
				// it when the row stores 0.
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
			_steprec.MealID = (int) (_clist.GetInt("MealID"));
			_steprec.IngredID = (int) (_clist.GetInt("IngredID"));
			_steprec.StepID = (int) (_clist.GetInt("StepID"));
			_steprec.Time = (int) (0);
			_steprec.Details = (String) (_clist.GetString("Details").trim());
			_steprec.Duration = (int) (_clist.GetInt("Duration"));
			_steprec.Flexible = (int) (_clist.GetInt("Flexible"));
			_steprec.Busy = (int) (_clist.GetInt("Busy"));
			_steplist.Add((_steprec));
		}
		_clist.Close();
		return _steplist;
	}

	public static String _stopcookingind = "";
	public static String _continuecookingind = "";

	/**
	 * Replaces the cached excerpt list with a fresh read ordered by text. _replaceshortcuts works
	 * from this list.
	 */
	public static String _readtextexcerptsintolist(BA ba) throws Exception {
		_textexcerptlist.Initialize();
		_textexcerptlist = _readtextexcerptstable(ba, "", "aText Asc");
		return "";
	}

	public static List _readtextexcerptstable(BA ba, String _whereclause, String _orderby) throws Exception {
		List _excerptlist = new List();
		anywheresoftware.b4a.sql.SQL.CursorWrapper _clist = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		String _query;
		int _i;
		String _nextexcerpt;
		String _nextshortcut;
		_excerptlist.Initialize();
		// The three automatic entries always lead the list, ahead of the sorted table rows, with
		// the fixed shortcuts $A, $K and $U. Their excerpts come from the static text fields, so
		// those must be set before this runs.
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
			_nextexcerpt = (String) (_clist.GetString("aText").trim());
			_nextshortcut = (String) (_clist.GetString("Shortcut").trim());
			// A table row whose text equals one of the automatic excerpts is dropped, so each of
			// those texts appears only once, under its fixed shortcut.
			if (_nextexcerpt.equals(_amounttext) == false && _nextexcerpt.equals(_amountmakeuptext) == false
					&& _nextexcerpt.equals(_makeuptext) == false) {
				_textexcerpttype _curredit = new _textexcerpttype();
				_curredit.excerpt = (String) (_nextexcerpt);
				_curredit.shortcut = (String) (_nextshortcut);
				_excerptlist.Add((_curredit));
			}
		}
		_clist.Close();
		return _excerptlist;
	}

	/**
	 * The transfer delimiter, '~' and '|' become '*', '-' and '/', so none of them is left in the
	 * returned text.
	 */
	public static String _removedelims(BA ba, String _sing) throws Exception {
		_sing = _sing.replace(_transferingreddelim, "*");
		_sing = _sing.replace("~", "-");
		_sing = _sing.replace("|", "/");
		return _sing;
	}

	public static String _replaceshortcuts(BA ba, String _sing) throws Exception {
		String _sres;
		int _i;
		_textexcerpttype _currtextexcerpt;
		String _currexcerpt;
		String _currshortcut;
		_sres = _sing;
		// Entries are applied in list order, so the three automatic entries expand first. An
		// excerpt that itself contains a later shortcut is expanded again by that later entry.
		for (_i = 0; _i <= _textexcerptlist.getSize() - 1; _i++) {
			_currtextexcerpt = new _textexcerpttype();
			_currtextexcerpt = (_textexcerpttype) (_textexcerptlist.Get(_i));
			_currexcerpt = (String) (_currtextexcerpt.excerpt);
			_currshortcut = (String) (_currtextexcerpt.shortcut);
			// An empty shortcut is skipped because String.replace with an empty target would
			// insert the excerpt between every character of the text.
			if (_currshortcut.equals("") == false) {
				_sres = _sres.replace(_currshortcut, _currexcerpt);
			}
		}
		return _sres;
	}

	public static String _resizelabeltotext(BA ba, anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas;
		String _t;
		float _sz;
		_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_t = _lbl.getText();
		_sz = (float) (_lbl.getTextSize());
		// The 2 by 2 dip bitmap only gives the canvas something to work on; nothing is drawn, it
		// is needed just to measure the text.
		_b.InitializeMutable((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),
				(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
		_canvas.Initialize2(_b.getObject());
		// Width is measured with the default typeface at the label's text size, whatever typeface
		// the label actually uses. Height is left as it is.
		_lbl.setWidth((int) (_canvas.MeasureStringWidth(_t, anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT, _sz)));
		return "";
	}

	public static String _saveallstepdata(BA ba, int _mreqdmealid, int _reqdingredid) throws Exception {
		int _i;
		_steprectype _curringredstep;
		String _nextdets;
		String _inddets;
		int _tmpflexi;
		int _nextflexi;
		int _tmpbusy;
		int _nextbusy;
		// All stored steps for this meal and ingredient are deleted first, so the loops below
		// write the complete set. Anything not held in the arrays is gone after saving.
		_deletesteps(ba, (int) (_mreqdmealid), (int) (_reqdingredid));
		if (_anyprepdata == true) {
			for (_i = 0; _i <= _lastprepstepidx; _i++) {
				// Only slots whose duration exceeds _emptytimeind are saved. A slot at or below
				// that value counts as empty.
				if (_curringredprepdurn[_i] > _emptytimeind) {
					// Order matters here. The text is cleaned, given a closing full stop if it has
					// none, and marked with the add-ingredient indicator before shortcuts are
					// expanded. The full-stop test therefore sees the typed text, not the expanded
					// excerpts.
					_nextdets = _cleanstepdets(ba, _curringredprepdets[_i]);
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
					_nextflexi = (int) (_tmpflexi);
					if (_curringredprepbusy[_i]) {
						_tmpbusy = (int) (1);
					} else {
						_tmpbusy = (int) (0);
					}
					_nextbusy = (int) (_tmpbusy);
					_curringredstep = new _steprectype();
					_curringredstep.MealID = (int) (_mreqdmealid);
					_curringredstep.IngredID = (int) (_reqdingredid);
					// StepID follows the slot index, not a running count, so skipped slots leave
					// gaps. With slots 0 and 2 filled and slot 1 empty, the rows get StepIDs 1 and
					// 3.
					_curringredstep.StepID = (int) (_i + 1);
					_curringredstep.Time = (int) (0);
					_curringredstep.Details = (String) (_inddets);
					_curringredstep.Duration = (int) (_curringredprepdurn[_i]);
					_curringredstep.Flexible = (int) (_nextflexi);
					_curringredstep.Busy = (int) (_nextbusy);
					_insertingredientpreporservestep(ba, (_steprectype) (_curringredstep), (int) (_prepstepind));
				}
			}
		}
		if (_anycookdata == true) {
			for (_i = 0; _i <= _lastcookstepidx; _i++) {
				// Cook steps are keyed by their start time. Each one is saved with duration 1, as
				// not flexible and as busy.
				if (_curringredcooktime[_i] > _emptytimeind) {
					_nextdets = _cleanstepdets(ba, _curringredcookdets[_i]);
					if (anywheresoftware.b4a.keywords.Common.Not(_nextdets.endsWith("."))) {
						_nextdets = _nextdets + ".";
					}
					_inddets = _insertaddingredind(ba, _nextdets);
					_inddets = _replaceshortcuts(ba, _inddets);
					_nextflexi = (int) (0);
					_nextbusy = (int) (1);
					_curringredstep = new _steprectype();
					_curringredstep.MealID = (int) (_mreqdmealid);
					_curringredstep.IngredID = (int) (_reqdingredid);
					_curringredstep.StepID = (int) (_i + 1);
					_curringredstep.Time = (int) (_curringredcooktime[_i]);
					_curringredstep.Details = (String) (_inddets);
					_curringredstep.Duration = (int) (1);
					_curringredstep.Flexible = (int) (_nextflexi);
					_curringredstep.Busy = (int) (_nextbusy);
					_insertingredientcookstep(ba, (_steprectype) (_curringredstep));
				}
			}
			_curringredstep = new _steprectype();
			_curringredstep.MealID = (int) (_mreqdmealid);
			_curringredstep.IngredID = (int) (_reqdingredid);
			// The stop-cooking marker takes the ID one past the last cook slot. With
			// _lastcookstepidx at 4, cook steps use IDs 1 to 5 and the marker uses 6. It is
			// written whenever _anycookdata is set, even if no cook slot passed the time test.
			_curringredstep.StepID = (int) (_lastcookstepidx + 2);
			_curringredstep.Time = (int) (_curringredstopcooktime);
			_curringredstep.Details = (String) (_stopcookingind);
			_curringredstep.Duration = (int) (1);
			_curringredstep.Flexible = (int) (0);
			_curringredstep.Busy = (int) (1);
			_insertingredientcookstep(ba, (_steprectype) (_curringredstep));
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
					_nextflexi = (int) (_tmpflexi);
					if (_curringredservebusy[_i]) {
						_tmpbusy = (int) (1);
					} else {
						_tmpbusy = (int) (0);
					}
					_nextbusy = (int) (_tmpbusy);
					_curringredstep = new _steprectype();
					_curringredstep.MealID = (int) (_mreqdmealid);
					_curringredstep.IngredID = (int) (_reqdingredid);
					_curringredstep.StepID = (int) (_i + 1);
					_curringredstep.Time = (int) (0);
					_curringredstep.Details = (String) (_inddets);
					_curringredstep.Duration = (int) (_curringredservedurn[_i]);
					_curringredstep.Flexible = (int) (_nextflexi);
					_curringredstep.Busy = (int) (_nextbusy);
					_insertingredientpreporservestep(ba, (_steprectype) (_curringredstep), (int) (_servestepind));
				}
			}
		}
		return "";
	}

	public static String _savehelpadvicegiven(BA ba) throws Exception {
		// The setting is written only the first time. Later calls find the flag already set and
		// skip the save.
		if (anywheresoftware.b4a.keywords.Common.Not((starter._helpadvicegiven))) {
			starter._helpadvicegiven = (boolean) (true);
			statemanager._setsetting(ba, starter._helpadvicegivenkey, starter._optionon);
			statemanager._savesettings(ba);
		}
		return "";
	}

	public static String _setanimation(BA ba, String _nowanimration, String _finishanim) throws Exception {
		anywheresoftware.b4a.agraham.reflection.Reflection _reflector;
		int _intnowanim;
		int _intfinishanim;
		String _packagename;
		_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_packagename = BA.ObjectToString(_reflector.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
		// Animation names are looked up as fields of the app's R.anim class at run time, so they
		// must match the resource names exactly.
		_intnowanim = (int) (BA.ObjectToNumber(_reflector.GetStaticField(_packagename + ".R$anim", _nowanimration)));
		_intfinishanim = (int) (BA.ObjectToNumber(_reflector.GetStaticField(_packagename + ".R$anim", _finishanim)));
		_reflector.Target = _reflector.GetActivity(ba.processBA != null ? ba.processBA : ba);
		// Android applies overridePendingTransition to the transition just started or finished, so
		// this call belongs right after startActivity or finish.
		_reflector.RunMethod4("overridePendingTransition", new Object[] { (Object) (_intnowanim), (Object) (_intfinishanim) },
				new String[] { "java.lang.int", "java.lang.int" });
		return "";
	}

	public static String _setcookstepscolours(BA ba, short _viewmode, int _nostepsviewn,
			anywheresoftware.b4a.objects.EditTextWrapper[] _stepdetltxtedts,
			anywheresoftware.b4a.objects.LabelWrapper[] _durnlbls,
			anywheresoftware.b4a.objects.EditTextWrapper[] _durntxtedts) throws Exception {
		int _textcol;
		int _i;
		// switchObjectToInt yields 0 when _viewmode equals _viewing and -1 otherwise. Viewing mode
		// therefore gets the disabled colour, and every other mode gets the enabled one.
		_textcol = (int) (BA.switchObjectToInt(_viewmode, _viewing));
		switch (_textcol) {
		case 0:
			_textcol = _disabledtextcolour;
			break;
		default:
			_textcol = _enabledtextcolour;
			break;
		}
		// Only the first _nostepsviewn entries are styled, so both edit arrays must hold at least
		// that many views. The typeface is reset to plain normal along with the colour.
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

	public static String _setequipmentcapt(BA ba, anywheresoftware.b4a.objects.SpinnerWrapper _curringredequipmentspin,
			String _ecapt) throws Exception {
		String _sres;
		String _equipmenttest;
		_sres = _ecapt;
		_equipmenttest = _curringredequipmentspin.getSelectedItem().toLowerCase();
		// The match ignores case. On a match the caption becomes _equipmentstr in its own casing;
		// otherwise the given caption is returned unchanged.
		if (_equipmenttest.equals(_equipmentstr.toLowerCase())) {
			_sres = _equipmentstr;
		}
		return _sres;
	}

	public static String _setprepservestepscolours(BA ba, short _viewmode, int _nostepsviewn,
			anywheresoftware.b4a.objects.EditTextWrapper[] _stepdetltxtedts,
			anywheresoftware.b4a.objects.LabelWrapper[] _durnlbls,
			anywheresoftware.b4a.objects.EditTextWrapper[] _durntxtedts) throws Exception {
		int _textcol;
		int _i;
		_textcol = (int) (BA.switchObjectToInt(_viewmode, _viewing));
		switch (_textcol) {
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
		_ingredname = _ingredientname(ba, (int) (_curringredid), false);
		_addedinfo = "After these steps, this ingredient is added to " + _ingredname + ".";
		// Only the first box of each step group is checked. Precedence runs serve, cook,
		// stop-cook, then prep, so the note goes under the last phase that has content and only
		// one label is changed.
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

	public static String _showlistscrollbar(BA ba, anywheresoftware.b4a.objects.ListViewWrapper _scrollableview)
			throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo;
		_jo = new anywheresoftware.b4j.object.JavaObject();
		new anywheresoftware.b4a.phone.Phone();
		// On SDK versions below 23 nothing is changed.
		if ((anywheresoftware.b4a.phone.Phone.getSdkVersion()) >= 23) {
			_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper
					.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _scrollableview.getObject()));
			// A 60000 ms fade keeps the scrollbar visible for a minute after each scroll.
			_jo.RunMethod("setScrollBarFadeDuration", new Object[] { (Object) (60000) });
		}
		return "";
	}

	public static String _showsvscrollbar(BA ba, anywheresoftware.b4a.objects.ScrollViewWrapper _scrollableview)
			throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo;
		_jo = new anywheresoftware.b4j.object.JavaObject();
		new anywheresoftware.b4a.phone.Phone();
		if ((anywheresoftware.b4a.phone.Phone.getSdkVersion()) >= 23) {
			_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper
					.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _scrollableview.getObject()));
			_jo.RunMethod("setScrollBarFadeDuration", new Object[] { (Object) (60000) });
		}
		return "";
	}

	/**
	 * Step times or durations at or below this value mark an empty slot.
	 */
	public static int _emptytimeind = 0;
	public static String _transferingreddelim = "";

	public static String[] _curringredprepdets = null;
	public static int[] _curringredprepdurn = null;
	public static boolean[] _curringredprepflexi = null;
	public static boolean[] _curringredprepbusy = null;
	public static boolean _anyprepdata;
	public static int _lastprepstepidx = 0;
	public static int[] _curringredcooktime = null;
	public static int _curringredstopcooktime = 0;
	public static String[] _curringredcookdets = null;
	public static boolean _anycookdata;
	public static int _lastcookstepidx = 0;
	public static String[] _curringredservedets = null;
	public static int[] _curringredservedurn = null;
	public static boolean[] _curringredserveflexi = null;
	public static boolean[] _curringredservebusy = null;
	public static boolean _anyservedata;
	public static int _lastservestepidx = 0;
	public static int _prepstepind = 0;
	public static int _servestepind = 0;
	public static List _textexcerptlist = null;
	public static String _equipmentstr = "";
	public static String _amounttext = "";
	public static String _amountmakeuptext = "";
	public static String _makeuptext = "";
	public static int _enabledtextcolour = 0;
	public static int _disabledtextcolour = 0;

	public static String _speakwithvolume(BA ba, anywheresoftware.b4a.obejcts.TTS _tts, String _ttext, boolean _flushqueue,
			float _vol) throws Exception {
		anywheresoftware.b4j.object.JavaObject _jo;
		anywheresoftware.b4j.object.JavaObject _hm;
		_hm = new anywheresoftware.b4j.object.JavaObject();
		_jo = new anywheresoftware.b4j.object.JavaObject();
		// The volume is passed as a string under the "volume" key of the speak parameters map,
		// which Android reads as a value from 0 to 1.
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
}
