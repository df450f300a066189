package bratero.mealtime;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class co {

	/**
	 * The table readers reach _starter._sql0 through this single instance.
	 */
	static private co mostCurrent = new co();

	/**
	 * These are parallel arrays indexed by cook step position. _readcooksteprecs fills them for
	 * every step but the last, whose time goes to _curringredstopcooktime.
	 */
	public static int[] _curringredcooktime = null;
	public static int _curringredstopcooktime = 0;
	public static String[] _curringredcookdets = null;
	public static int[] _curringredcookdurn = null;
	public static boolean[] _curringredcookflexi = null;
	public static boolean[] _curringredcookbusy = null;
	
	/**
	 * These are parallel arrays indexed by prep step position, with one slot per step.
	 */
	public static String[] _curringredprepdets = null;
	public static int[] _curringredprepdurn = null;
	public static boolean[] _curringredprepflexi = null;
	public static boolean[] _curringredprepbusy = null;

	/**
	 * Each list is sorted by ID, and its map gives each ID's position in that list.
	 * _readcookdetsintolists rebuilds both pairs together.
	 */
	public static List _cookloclist = null;
	public static Map _cooklocidmap = null;
	public static List _cookunitslist = null;
	public static Map _cookunitsidmap = null;
	
	/**
	 * Initialize sets IsInitialized and empty defaults, but the table readers build records
	 * without calling it.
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
		}}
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
		}}
	/**
	 * This type is shared by cook and prep steps. Flexible and Busy are ints, and the step readers
	 * treat only 1 as set.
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
		}}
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
		}}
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
		}}
	/**
	 * This is the result of _readgeninfotable. recFound tells whether the other fields hold data
	 * from a row.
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
		}}
/**
 * Rebuilds the location and cooker units lists, each sorted by ID ascending, and maps each ID to
 * its position in its list. For locations with IDs 3 and 7 the map holds 3 to 0 and 7 to 1, so one
 * lookup turns an ID into a list index.
 */
public static String  _readcookdetsintolists(BA ba) throws Exception{
int ii = 0;
_cookloclist.Initialize();
_cooklocidmap.Initialize();
// The map is filled only after this read, so its positions match the ID-ascending order of the
// returned list.
_cookloclist = _readcookinglocationstable(ba,"","CookLocationID Asc");
// Map each location ID to its position in the list
{
final int step5 = 1;
final int limit5 = (int) (_cookloclist.getSize()-1);
// An empty table gives a limit of -1, so the loop is skipped and the map stays empty.
for (ii = (int) (0) ; (step5 > 0 && ii <= limit5) || (step5 < 0 && ii >= limit5); ii = ((int)(0 + ii + step5)) ) {
_cookinglocationsrectype _cooklocrec = new _cookinglocationsrectype();
_cooklocrec = (_cookinglocationsrectype)(_cookloclist.Get(ii));
// A duplicate ID overwrites its earlier entry, so the map keeps the position of the last row with
// that ID.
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
 * Reads CookerUnits rows into a list of _cookerunitsrectype. An empty where or order string leaves
 * that clause out. A non-empty one is appended as written after " Where " or " Order By ".
 */
public static anywheresoftware.b4a.objects.collections.List  _readcookerunitstable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
 };
_rsserverset = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, mostCurrent._starter._sql0.ExecQuery(_qrystring)));
// This is the index of the last row. Zero rows gives -1, so the loop is skipped and an empty list
// is returned.
_recordcnt = (int) (_rsserverset.getRowCount()-1);
{
final int step10 = 1;
final int limit10 = _recordcnt;
for (_ii = (int) (0) ; (step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10); _ii = ((int)(0 + _ii + step10)) ) {
_rsserverset.setPosition(_ii);
// Records are made with new and Initialize is not called, so IsInitialized stays false on every
// record returned.
_rec = new co._cookerunitsrectype();
_rec.CookerUnitsID = _rsserverset.GetInt("CookerUnitsID");
// Text columns are trimmed of surrounding whitespace before storing.
_rec.CookerUnitsSetting = _rsserverset.GetString("CookerUnitsSetting").trim();
_recstoreturn.Add((Object)(_rec));
 }
};
_rsserverset.Close();
return _recstoreturn;
}
/**
 * Reads CookingLocations rows the same way as _readcookerunitstable, with the same rules for empty
 * clauses and zero rows.
 */
public static anywheresoftware.b4a.objects.collections.List  _readcookinglocationstable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Loads the cook steps for one meal and ingredient into the shared _curringredcook arrays and
 * _curringredstopcooktime. The empty string returned carries nothing; the results are the static
 * fields.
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
// StepID Asc ordering is what makes the final row the stop-time step, so the order clause must
// stay.
_recarray = _readcookstepstable(ba,"MealID = '"+BA.NumberToString(_mealid)+"' And IngredID = '"+BA.NumberToString(_ingredid)+"'","StepID Asc");
// With no step rows nothing is written, and _curringredstopcooktime keeps whatever value it had
// before. A single row writes only the stop time.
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
// Every step but the last fills slot _ii of the cook arrays, and the last step only supplies the
// stop time. With three steps timed 0, 10 and 25, slots 0 and 1 are filled and
// _curringredstopcooktime becomes 25. The arrays therefore need at least one slot fewer than the
// number of steps.
if ((_nextpos)<=(_recarray.getSize()-1)) { 
_curringredcooktime[_ii] = _cooktime;
_curringredcookdets[_ii] = _cookdets;
_curringredcookdurn[_ii] = _cookdurn;
// Flags are only ever set to true here, never cleared. A slot keeps true from an earlier
// ingredient unless the arrays are reset before this call. Any indicator value other than 1 leaves
// the slot unchanged.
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
 * Reads IngredientCookSteps rows. _readcooksteprecs relies on the order clause it passes here for
 * its last-step rule.
 */
public static anywheresoftware.b4a.objects.collections.List  _readcookstepstable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Reads one GenInfo row by FieldName from the database passed in, not the starter connection used
 * by the table readers. The name is bound as a query parameter.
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
_rsserverset = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rsserverset, _exdb.ExecQuery2(_qrystring, new String[] {String.valueOf(_fldname)})));
// Only exactly one matching row counts as found. None or several leave recFound false and the
// other fields at Java defaults (0, 0.0 and a null textField), because Initialize is never called
// on _recinfo.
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
 * Reads IngredientCategories rows with the same clause and empty-result rules as the other table
 * readers.
 */
public static anywheresoftware.b4a.objects.collections.List  _readingredcategoriestable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Reads Ingredients rows with the same clause and empty-result rules as the other table readers.
 */
public static anywheresoftware.b4a.objects.collections.List  _readingredientstable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Reads MealCategories rows into the same record type used for ingredient categories.
 */
public static anywheresoftware.b4a.objects.collections.List  _readmealcategoriestable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Reads MealIngredients rows with the same clause and empty-result rules as the other table
 * readers.
 */
public static anywheresoftware.b4a.objects.collections.List  _readmealingredientstable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Reads Meals rows with the same clause and empty-result rules as the other table readers.
 */
public static anywheresoftware.b4a.objects.collections.List  _readmealstable(BA ba,String _whereclause,String _ordericlause) throws Exception{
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
if ((_ordericlause).equals("") == false) { 
_qrystring = _qrystring+" Order By "+_ordericlause;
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
 * Loads the prep steps for one meal and ingredient, in StepID order, into the shared
 * _curringredprep arrays. Unlike cook steps, every row fills a slot, so the arrays need one slot
 * per step.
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
// As with cook steps, only an indicator of 1 sets a flag, and nothing here resets one to false.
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
}
