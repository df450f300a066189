/*
 * Tests co's step subs inside a running app that AppHost has brought to the main menu. Each step
 * test fills rows of StepViews and passes them to co's validate subs, which fill co's shared lists
 * _allprepsteps, _allcooksteps and _allservesteps. The tests call Initialize on those lists before
 * every validation. In saveServeSteps the store subs and _saveallstepdata then write the steps to
 * starter._sql0. Results are checked by SQL queries, by the list contents, or by the time line
 * text read through TimeLineTest.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * co's step subs. The step tests drive co's save path as the step editor's Save does: its step
 * views, then co's validators, store subs and _saveallstepdata.
 */
@RunWith(RobolectricTestRunner.class)
public class CoTest {
    /** One group of step rows as the validators take them: text, add-ingredient code, time or duration, flexi, busy. */
    static class StepViews {
        /**
         * Parallel arrays: index i of each array is one step row.
         */
        final EditTextWrapper[] text, time;
        final LabelWrapper[] code;
        final CheckBoxWrapper[] box;

        /**
         * Callers pass co's maximum row count for the step kind, such as co._maxprepsteps; every
         * text starts empty and every new CheckBox starts unchecked.
         */
        StepViews(BA ba, int n) {
            text = new EditTextWrapper[n];
            time = new EditTextWrapper[n];
            code = new LabelWrapper[n];
            box = new CheckBoxWrapper[n];
            for (int i = 0; i < n; i++) {
                (text[i] = new EditTextWrapper()).Initialize(ba, "");
                (time[i] = new EditTextWrapper()).Initialize(ba, "");
                (code[i] = new LabelWrapper()).Initialize(ba, "");
                (box[i] = new CheckBoxWrapper()).setObject(new CheckBox(ba.context));
            }
        }
    }

    /**
     * Works only once AppHost has reached the main menu, so each test calls startAtMainMenu before
     * using it.
     */
    private static BA ba() {
        return mainmenu.mostCurrent.activityBA;
    }

    /** Validates, stores and saves one meal ingredient's steps, as a step editor's Save would. */
    private static void saveServeSteps(int mealId, int ingredId, StepViews serve) throws Exception {
        BA ba = ba();
        // The prep and cook rows stay empty, so only the serve rows carry steps; each validator
        // must answer "" (no error) before the store subs run.
        StepViews prep = new StepViews(ba, co._maxprepsteps), cook = new StepViews(ba, co._maxmealingredcooksteps);
        co._allprepsteps.Initialize();
        co._allcooksteps.Initialize();
        co._allservesteps.Initialize();
        // One checkbox array is passed as both the flexi and the busy boxes.
        assertEquals("", co._validateprepsteps(ba, prep.text, prep.code, prep.time, prep.box, prep.box));
        assertEquals("", co._validatecooksteps(ba, co._maxmealingredcooksteps, cook.text, cook.code, cook.time, ""));
        assertEquals("", co._validateservesteps(ba, serve.text, serve.code, serve.time, serve.box, serve.box));
        co._storeprepstepsinfo(ba);
        co._storecookstepsinfo(ba, co._maxmealingredcooksteps);
        co._storeservestepsinfo(ba);
        // Writes all three stored lists for this meal and ingredient pair.
        co._saveallstepdata(ba, mealId, ingredId);
    }

    private static String timeLine(AppHost host, String meal) {
        return TimeLineTest.texts(TimeLineTest.openTimeLine(host, meal)) + "\n";
    }

    @Test
    public void savingAStepTwiceKeepsItsApostrophe() throws Exception {
        AppHost host = AppHost.startAtMainMenu();
        StepViews serve = new StepViews(ba(), co._maxservesteps);
        serve.text[0].setText("Take the cook's cream out of the fridge.");
        serve.time[0].setText("10");
        // Meal 2, ingredient 1: the first save.
        saveServeSteps(2, 1, serve);
        // The editor shows the stored step again, and it is saved again.
        co._readservesteprecs(ba(), 2, 1);
        // Puts back the text that _readservesteprecs loaded, so the second save takes the stored
        // form of the step.
        serve.text[0].setText(co._curringredservedets[0]);
        saveServeSteps(2, 1, serve);
        // COUNT(*) of 1 shows the second save replaced the first step rather than adding a row,
        // and the text shows the apostrophe survived both saves.
        assertEquals("1|Take the cook's cream out of the fridge.", starter._sql0.ExecQuerySingleResult(
                "SELECT COUNT(*) || '|' || Details FROM IngredientServeSteps WHERE MealID = 2 AND IngredID = 1"));
        // Only the meal's own steps are written afresh: the ingredient's default step stays.
        assertEquals("Take the cream out of the fridge.", starter._sql0.ExecQuerySingleResult(
                "SELECT Details FROM IngredientServeSteps WHERE MealID = -1 AND IngredID = 1"));
        String tl = timeLine(host, "Apple Crumble with Custard");
        // The saved step appears on the time line under the ingredient's name.
        assertTrue(tl, tl.contains(" Pouring Cream: Take the cook's cream out of the fridge.\n"));
    }

    @Test
    public void timeLineLinesStartWithCapitals() {
        AppHost host = AppHost.startAtMainMenu();
        String tl = timeLine(host, "Roast Chicken Dinner");
        // The stored step is "stop cooking".
        assertTrue(tl, tl.contains(" Roast Chicken: Stop cooking.\n"));
        // Fails on any line shaped like "0:15 Roast Chicken: stop..." where a lower-case letter
        // follows the colon.
        assertFalse(tl, java.util.regex.Pattern.compile("(?m)^\\d+:\\d\\d [^:]+: [a-z]").matcher(tl).find());
    }

    /** A label too narrow for a letter gets the " ..." alone. */
    @Test
    public void textCutForANarrowLabelIsTheEllipsisAlone() throws Exception {
        AppHost.startAtMainMenu();
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba(), "");
        // A width of 1 pixel leaves no room for even one letter of the text.
        lbl.setWidth(1);
        assertEquals(" ...", co._trunctexttofitlabel(ba(), "Apple Crumble with Custard", lbl, 16));
    }

    @Test
    public void aBarePlusStepTimeRepeatsTheRunningTime() throws Exception {
        AppHost.startAtMainMenu();
        StepViews cook = new StepViews(ba(), co._maxmealingredcooksteps);
        // Traced: "10" gives 10; a bare "+" repeats the running time, 10; "+5" adds 5 to it,
        // giving 15. The fourth entry, 30, equals the last argument passed to the validator.
        String[][] steps = { { "10", "Stir the sauce." }, { "+", "Taste it." }, { "+5", "Stir it again." } };
        for (int i = 0; i < steps.length; i++) {
            cook.time[i].setText(steps[i][0]);
            cook.text[i].setText(steps[i][1]);
        }
        co._allcooksteps.Initialize();
        assertEquals("", co._validatecooksteps(ba(), co._maxmealingredcooksteps, cook.text, cook.code, cook.time, "30"));
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < co._allcooksteps.getSize(); i++)
            times.append(((co._steptype) co._allcooksteps.Get(i)).aTime).append(' ');
        assertEquals("10 10 15 30 ", times.toString());
        // A bare "-" has no branch of its own: it is answered as a time out of range.
        cook.time[1].setText("-");
        // The list is emptied again so the second run's result is not mixed with the first run's.
        co._allcooksteps.Initialize();
        assertEquals("Some Times are out of range. (Times should be between -1440 and 1440).",
                co._validatecooksteps(ba(), co._maxmealingredcooksteps, cook.text, cook.code, cook.time, "30"));
    }

    @Test
    public void aBlankAddIngredientStepGetsTheTextThatAddingItWrote() throws Exception {
        AppHost.startAtMainMenu();
        StepViews prep = new StepViews(ba(), co._maxprepsteps);
        co._addingredtype beef = new co._addingredtype();
        beef.Initialize();
        beef.ingID = 12;
        beef.ingName = "Minced Beef";
        List choices = new List();
        choices.Initialize();
        choices.Add(beef);
        // The selected id matches beef.ingID, and index 0 picks beef from choices.
        co._addingredidselected = 12;
        assertEquals("", co._addingredstep1(ba(), choices, 0, prep.text[0], prep.code[0]));
        // Keeps the text that _addingredstep1 wrote, then blanks the row to see the validator
        // restore it.
        String written = prep.text[0].getText();
        prep.time[0].setText("5");
        prep.text[0].setText("");
        co._allprepsteps.Initialize();
        assertEquals("", co._validateprepsteps(ba(), prep.text, prep.code, prep.time, prep.box, prep.box));
        assertEquals("@ add Minced Beef.", written);
        assertEquals(written, prep.text[0].getText());
        // Desc carries the ingredient id 12 ahead of the step text.
        assertEquals("^<^12^@ add Minced Beef.", ((co._steptype2) co._allprepsteps.Get(0)).Desc);
    }
}
