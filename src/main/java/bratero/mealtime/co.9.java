package bratero.mealtime;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds the shared step-validation state, the step validators, the version check and the record
 * types used across the app.
 */
public class co {

	/**
	 * These are the loop bounds for the step rows. Each control array handed to the validate
	 * methods must be at least this long.
	 */
	public static int _maxprepsteps = 0, _maxservesteps = 0;
	
	public static boolean _anyprepdata = false, _anyservedata = false;
	public static int _lastprepstepidx = 0, _lastservestepidx = 0;
	
	/**
	 * Both lists are null until assigned. They must be initialized before either validate method
	 * runs, because Add and getSize are called on them unconditionally.
	 */
	public static List _allprepsteps = null, _allservesteps = null;
	
	/**
	 * _maxtimeval is the inclusive upper limit for a step Duration, and it appears in the range
	 * error message.
	 */
	public static int _emptytimeind = 0, _maxtimeval = 0;

	/**
	 * This text is matched case-insensitively against each step's combined text; any step
	 * containing it is rejected.
	 */
	public static String _serveearlystr = "";

	public static String _validateprepsteps(BA _ba,
			EditTextWrapper[] PrepSteps, LabelWrapper[] DurnText,
			EditTextWrapper[] DurnVals, CompoundButtonWrapper.CheckBoxWrapper[] FlexiBoxes,
			CompoundButtonWrapper.CheckBoxWrapper[] BusyBoxes) throws Exception {
        String strStepDetails, strDurn;
        boolean FlexVal, BusyVal;
        _steptype2 ThisRec;
        boolean GotDetailsButNoDurn;
        boolean HasserveEarly, InvalidDurn;
        boolean AtLeastOneStepField;

        // Validates Prep steps and populates the _allprepsteps list.
        // Returns with either a zero-length string (in which case validation was OK),
        // or an error description (in which case a fix is required).

        // If all Details are empty and all Durations are empty and no checkboxes are ticked,
        // we'll take this as a sign that there are no preparation steps:
        AtLeastOneStepField = false;
        // Every array passed in must hold at least _maxprepsteps elements, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i <= _maxprepsteps-1; i++) {
            if (!DurnText[i].getText().trim().equals("") ||
                !PrepSteps[i].getText().trim().equals("") ||
                !DurnVals[i].getText().trim().equals("") ||
                FlexiBoxes[i].getChecked() || BusyBoxes[i].getChecked()) AtLeastOneStepField = true;
        }

        // A form with nothing entered counts as valid. Control still falls through to the flag
        // update below.
        if (!AtLeastOneStepField) {
            // There are no preparation steps.
            // Note that validation is considered OK in this case.
        } else {
            GotDetailsButNoDurn = false;
            HasserveEarly = false;
            InvalidDurn = false;
            for (int i = 0; i <= _maxprepsteps-1; i++) {
	            //Utility  cut step delimiters at start and end of step Details:
                if (DurnText[i].getText().trim().equals(""))
                    PrepSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._removedelims(_ba, (PrepSteps[i].getText()))));
                else {
                    // Add code present with no details: use its default text:
                    if (PrepSteps[i].getText().trim().equals("") || PrepSteps[i].getText().trim().equals("."))
                        PrepSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._convertaddcodetodefaulttext(_ba, (DurnText[i].getText()))));
                }
                // Get details of this step:
                strStepDetails = DurnText[i].getText().trim() + PrepSteps[i].getText().trim();
                strDurn = DurnVals[i].getText().trim();
                FlexVal = FlexiBoxes[i].getChecked();
                BusyVal = BusyBoxes[i].getChecked();
                // A row is kept only when it has Details; a row with no Details passes only if its
                // Duration is blank and neither Flexi nor Busy is ticked. Any other combination
                // (e.g. a Duration of 10 with no Details) sets the error flag and adds nothing.
                if ((strDurn.equals("") && !FlexVal && !BusyVal) || !strStepDetails.equals("") ) {
                    // There is data in this control, save it:
                    if (!strStepDetails.equals("")) {
                        ThisRec = new _steptype2();
                        // aTime is not worked out here; every new record starts with
                        // _emptytimeind.
                        ThisRec.aTime = _emptytimeind;
                        ThisRec.Desc = strStepDetails;
                        // An empty Duration is stored as 0. The row gets this far only because it
                        // has Details.
                        if (strDurn.equals(""))
                            ThisRec.Durn = 0;
                        else
                            ThisRec.Durn = (int)(Double.parseDouble(strDurn));
                        ThisRec.Flexi = FlexVal;
                        ThisRec.Busy = BusyVal;
                        // Records are appended, and this method never clears the list. Rows saved
                        // before an error return stay in it. A second call adds to what is already
                        // there unless the list is reset between calls.
                        _allprepsteps.Add(ThisRec);
                    }
                } else {
                    // Ooops this step has no Details but has some other data:
                    GotDetailsButNoDurn = true;
                }
                // This is a case-insensitive substring test on the add-code text plus the Details,
                // so a match anywhere in the combined text is rejected.
                if (strStepDetails.toLowerCase().contains(_serveearlystr.toLowerCase()))
                    HasserveEarly = true;
                // The range check is inclusive, so 0 and _maxtimeval are both accepted; -0.5
                // fails. A Duration that is not a number makes Double.parseDouble throw
                // NumberFormatException, which leaves this method through its throws clause rather
                // than as an error string.
                if (!strDurn.equals("") && ((Double.parseDouble(strDurn) > _maxtimeval) || (Double.parseDouble(strDurn) < 0)))
                    InvalidDurn = true;
            }
            // Only one message is returned, in this order: range, then missing Details, then Serve
            // Early. All rows are scanned first, so a later row can still set any of the flags.
            if (InvalidDurn)
                return "Some Durations are out of range. (Durations should be between 0 and " + BA.NumberToString(_maxtimeval) + ").";
            if (GotDetailsButNoDurn)
                return "Please fill in Details and Durations (and Flexi/Busy if required) for each step involved in the preparation of this ingredient.";
            if (HasserveEarly)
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
	 * This mirrors _validateprepsteps field for field and rule for rule, but it reads the serve
	 * arrays and writes _allservesteps, _anyservedata and _lastservestepidx. A change to one
	 * usually needs the same change in the other.
	 */
	public static String _validateservesteps(BA _ba,
			EditTextWrapper[] ServeSteps, LabelWrapper[] DurnText,
			EditTextWrapper[] DurnVals, CompoundButtonWrapper.CheckBoxWrapper[] FlexiBoxes,
			CompoundButtonWrapper.CheckBoxWrapper[] BusyBoxes) throws Exception {
        String strStepDetails, strDurn;
        boolean FlexVal, BusyVal;
        _steptype2 ThisRec;
        boolean GotDetailsButNoDurn;
        boolean HasserveEarly, InvalidDurn;
        boolean AtLeastOneStepField;

        // Validates Serve steps and populates the _allservesteps list.
        // Returns with either a zero-length string (in which case validation was OK),
        // or an error description (in which case a fix is required).

        // If all Details are empty and all Durations are empty and no checkboxes are ticked,
        // we'll take this as a sign that there are no serve steps:
        AtLeastOneStepField = false;
        // Every array passed in must hold at least _maxservesteps elements.
        for (int i = 0; i <= _maxservesteps-1; i++) {
            if (!DurnText[i].getText().trim().equals("") ||
                !ServeSteps[i].getText().trim().equals("") ||
                !DurnVals[i].getText().trim().equals("") ||
                FlexiBoxes[i].getChecked() || BusyBoxes[i].getChecked()) AtLeastOneStepField = true;
        }
        if (!AtLeastOneStepField) {
            // There are no serving steps... but that is OK!
        } else {
	        GotDetailsButNoDurn = false;
	        HasserveEarly = false;
	        InvalidDurn = false;
	        for (int i = 0; i <= _maxservesteps-1; i++) {
                //Utility  cut step delimiters at start and end of step Details:
                 if (DurnText[i].getText().trim().equals(""))
	                ServeSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._removedelims(_ba, (ServeSteps[i].getText()))));
                else {
	                // Add code present with no details: use its default text:
	                if (ServeSteps[i].getText().trim().equals("") || ServeSteps[i].getText().trim().equals("."))
	                    ServeSteps[i].setText(BA.ObjectToCharSequence(bratero.mealtime.co._convertaddcodetodefaulttext(_ba, (DurnText[i].getText()))));
                }
                // Get details of this step:
                strStepDetails = DurnText[i].getText().trim() + ServeSteps[i].getText().trim();
                strDurn = DurnVals[i].getText().trim();
                FlexVal = FlexiBoxes[i].getChecked();
                BusyVal = BusyBoxes[i].getChecked();
                // Same rule as for prep rows: only rows with Details are saved. A Duration or a
                // ticked box without Details is an error.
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
	                    // Appended, never cleared here. Rows saved before an error return stay in
	                    // the list.
	                    _allservesteps.Add(ThisRec);
                    }
                } else {
	                // Ooops this step has no Details but has some other data:
	                GotDetailsButNoDurn = true;
                }
                if (strStepDetails.toLowerCase().contains(_serveearlystr.toLowerCase()))
                    HasserveEarly = true;
                // This check is inclusive at both ends. A non-numeric Duration throws here or at
                // the parse above.
                if (!strDurn.equals("") && ((Double.parseDouble(strDurn) > _maxtimeval) || (Double.parseDouble(strDurn) < 0)))
                    InvalidDurn = true;
	        }
	        if (InvalidDurn)
	            return "Some Durations are out of range. (Durations should be between 0 and " + BA.NumberToString(_maxtimeval) + ").";
	        if (GotDetailsButNoDurn)
	                return "Please fill in Details and Durations (and Flexi/Busy if required) for each step involved in the serving of this ingredient.";
	        if (HasserveEarly)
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
     * The database version must equal 50001 exactly. The program version range is inclusive: 50001
     * and 100000 pass, 100001 fails.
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
     * Each record type follows the same pattern. Initialize sets IsInitialized and resets every
     * field to 0, false or an empty string. toString goes through BA.TypeToString.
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
     * These are the records built by the validate methods. Durn is a whole number, and Flexi and
     * Busy copy the checkbox states.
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
     * Flexible and Busy are ints here but booleans in _steptype2, so moving values between the two
     * types needs a conversion.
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
     * Initialize leaves every field at its zero value, including sortKey as an empty string.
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
