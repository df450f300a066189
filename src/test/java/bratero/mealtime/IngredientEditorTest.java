/*
 * Exercises the ingredient page in several ways: creating an ingredient and saving its prep, cook
 * and serve steps; reordering and deleting steps; the checks made on save; the @ shortcut that
 * links another ingredient; the time line view; and the & text excerpt popup. Tests drive the
 * screen through AppHost by view name. For second step rows they set the page's step arrays
 * directly. They check what was stored with SQL run on starter._sql0. Each test starts at the main
 * menu with the sample data, which holds 18 ingredients.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ingredientpage as the editor of an ingredient's default steps (meal ID -1). */
@RunWith(RobolectricTestRunner.class)
public class IngredientEditorTest {
    /** Opens a new ingredient and closes the first-edit hints. */
    private static ingredientpage create(AppHost host, String name) {
        host.click("btnNew");
        // Fails at once if the hints dialog did not appear, before the positive answer is given to
        // whatever dialog is open.
        assertEquals(co._firstedithinttitle, String.valueOf(shadowOf(host.dialog()).getTitle()));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.type("txtIngredName", name);
        return host.current(ingredientpage.class);
    }

    /**
     * Calls setSelection for each entry equal to item, so with duplicates the last one wins, and
     * nothing is selected when none matches.
     */
    private static void choose(AppHost host, String spinner, String item) {
        Spinner sp = (Spinner) host.view(spinner);
        for (int i = 0; i < sp.getCount(); i++)
            if (item.equals(sp.getItemAtPosition(i)))
                sp.setSelection(i);
    }

    /**
     * Flattens prep row i as description|duration|flexible|busy, e.g. "Season the
     * lamb.|5|false|true".
     */
    private static String prep(ingredientpage p, int i) {
        return p._prepdescs[i].getText() + "|" + p._prepdurns[i].getText() + "|" + p._prepflexis[i].getChecked() + "|"
                + p._prepbusys[i].getChecked();
    }

    private static String message(AppHost host) {
        return String.valueOf(shadowOf(host.dialog()).getMessage());
    }

    /**
     * Runs a query on the app's database and returns its single value as a string.
     */
    private static String single(String sql) {
        return starter._sql0.ExecQuerySingleResult(sql);
    }

    @Test
    public void aNewIngredientsStepsAndCookDetailsAreSavedAndShown() {
        AppHost host = AppHost.startAtMainMenu();
        ingredientpage p = create(host, "Roast Lamb");
        // The first step rows are typed into by view name; the second rows are filled through the
        // page's arrays.
        host.type("txtPrepStepDesc1", "Take the lamb out").type("txtPrepStepDurn1", "30");
        p._prepflexis[0].setChecked(true);
        p._prepdescs[1].setText("Season the lamb");
        p._prepdurns[1].setText("5");
        p._prepbusys[1].setChecked(true);
        host.type("txtCookingTime", "60").type("txtCookingTemp", "180");
        choose(host, "spnCookerUnitsID2", "°C");
        choose(host, "spnCookingLoc2", "Oven");
        host.type("txtCookStepTime1", "20").type("txtCookStepDesc1", "Baste");
        // A cook time of +5 is relative: after saving it shows as 25, which is the 20 of the row
        // above plus 5.
        p._cooktimes[1].setText("+5");
        p._cookdescs[1].setText("Turn");
        host.type("txtServeStepDesc1", "Carve").type("txtServeStepDurn1", "10");
        host.click("btnSave");
        host.current(mainmenu.class);
        host.tapText("Roast Lamb");
        p = host.current(ingredientpage.class);
        // Saving adds a full stop to each description, so "Take the lamb out" comes back as "Take
        // the lamb out.".
        assertEquals("Take the lamb out.|30|true|false", prep(p, 0));
        assertEquals("Season the lamb.|5|false|true", prep(p, 1));
        // The location and the temperature with its unit are joined into one label as "Oven,
        // 180°C".
        assertEquals("Oven, 180°C", host.text("lblCookDets"));
        // The stop cooking time of 60 shows in its own label, apart from the cook steps.
        assertEquals("20 Baste.|25 Turn.|60", p._cooktimes[0].getText() + " " + p._cookdescs[0].getText() + "|"
                + p._cooktimes[1].getText() + " " + p._cookdescs[1].getText() + "|" + host.text("lblStopCookTime"));
        assertEquals("Carve.|10", host.text("txtServeStepDesc1") + "|" + host.text("txtServeStepDurn1"));
        // Reopened from the menu, the ingredient is only viewed, so its step boxes are disabled.
        assertFalse(host.view("txtPrepStepDesc1").isEnabled());
    }

    @Test
    public void editMovingAStepUpAndDeletingOneSavesTheNewOrder() {
        AppHost host = AppHost.startAtMainMenu();
        host.tapText("Roast Chicken");
        // Edit asks for confirmation first; the positive button goes on into editing.
        host.click("btnEdit").answer(AlertDialog.BUTTON_POSITIVE);
        ingredientpage p = host.current(ingredientpage.class);
        assertEquals("Edit Ingredient", host.text("lblMainHdg"));
        // A long press on the second prep step's description brings up the step menu, used here to
        // move that step above the first.
        p._prepdescs[1].getObject().performLongClick();
        host.tapText("Move Up");
        host.view("txtCookStepDesc1").performLongClick();
        host.tapText("Delete Step");
        host.click("btnSave");
        assertEquals("View Ingredient", host.text("lblMainHdg"));
        // Reads the saved default steps (MealID -1) of ingredient 2 in StepID order, joined by
        // ';'. The former second step now comes first, and Flexible and Busy are stored as 1 and
        // 0.
        assertEquals("Season the chicken and put it in the roasting tin.|5|0|1;Take the chicken out of the fridge.|30|1|0",
                single("SELECT group_concat(Details || '|' || Duration || '|' || Flexible || '|' || Busy, ';') FROM "
                        + "(SELECT * FROM IngredientPrepSteps WHERE MealID = -1 AND IngredID = 2 ORDER BY StepID)"));
        // With the first cook step deleted, the remaining rows are the -15 step and the 90 stop
        // cooking row.
        assertEquals("-15 Check that the chicken juices run clear.;90 stop cooking", single("SELECT group_concat(Time || ' ' || "
                + "Details, ';') FROM (SELECT * FROM IngredientCookSteps WHERE MealID = -1 AND IngredID = 2 ORDER BY StepID)"));
    }

    @Test
    public void aCookStepAfterTheCookTimeOrATimeWithNoTemperatureGivesCosMessageAndSavesNothing() {
        AppHost host = AppHost.startAtMainMenu();
        create(host, "Stew");
        // A cook step at 40 minutes lies past the 30-minute stop cooking time, so save refuses
        // with a message.
        host.type("txtCookingTime", "30").type("txtCookStepTime1", "40").type("txtCookStepDesc1", "Stir");
        host.click("btnSave");
        assertEquals("Some Cooking Step times are too high (they should not be more than the 'Stop Cooking' time of 30 minutes).",
                message(host));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // With the time lowered to 20 and a unit chosen but no temperature, save stops at the next
        // check.
        host.type("txtCookStepTime1", "20");
        choose(host, "spnCookerUnitsID2", "°C");
        host.click("btnSave");
        assertEquals("Please fill in the 'Temperature' box.", message(host));
        host.current(ingredientpage.class);
        // Neither refused save stored anything: there are still 18 ingredients, and no cook steps
        // for any IngredID above 31.
        assertEquals("18|0", single("SELECT (SELECT COUNT(*) FROM Ingredients) || '|' || COUNT(*) FROM IngredientCookSteps WHERE IngredID > 31"));
    }

    @Test
    public void atInAnEmptyPrepStepAddsThePickedIngredientWhosePageThenSaysSo() {
        AppHost host = AppHost.startAtMainMenu();
        create(host, "Trifle");
        // An @ typed into an empty prep step opens the list of ingredients to add.
        host.type("txtPrepStepDesc1", "@");
        ListView lv = (ListView) host.view("lvAddIngred");
        assertTrue(lv.isShown());
        int cream = -1;
        // Finds the Pouring Cream row and checks on every row that Onion is not offered.
        for (int i = 0; i < lv.getCount(); i++) {
            assertFalse("Onion is added by the Bolognese", "Onion".equals(lv.getItemAtPosition(i).toString()));
            if ("Pouring Cream".equals(lv.getItemAtPosition(i).toString()))
                cream = i;
        }
        lv.performItemClick(null, cream, cream);
        host.pump();
        assertFalse(lv.isShown());
        assertEquals("@ add Pouring Cream.", host.text("txtPrepStepDesc1"));
        host.click("btnSave");
        host.tapText("Pouring Cream");
        // The picked ingredient's own page then names the ingredient it is added to.
        assertTrue(host.view("lblAddToAfterServe").isShown());
        assertEquals("After these steps, this ingredient is added to Trifle.", host.text("lblAddToAfterServe"));
    }

    @Test
    public void timeLineListsTheStepsFromNoonWithTheConflictNoteButNotForReadOnly() {
        AppHost host = AppHost.startAtMainMenu();
        // In the read-only free flavour, an ingredient shows neither Edit nor Time Line.
        co._appflavour = co._appfreereadonly;
        host.tapText("Roast Chicken");
        assertFalse(host.view("btnEdit").isShown() || host.view("btnTimeLine").isShown());
        host.back();
        co._appflavour = co._appfree;
        host.tapText("Roast Chicken");
        host.click("btnTimeLine");
        String tl = host.text("lblHelpText");
        // The time line starts at 12:00 and each step follows the last, so the 30-minute first
        // step puts the second at 12:30.
        assertTrue(tl, tl.startsWith("12:00 Take the chicken out of the fridge.\n12:30 Season the chicken"));
        // It ends with the serve step, the total of 2 hrs 25 mins (12:00 to 14:25) and the
        // possible-conflict note.
        assertTrue(tl, tl.endsWith("\n14:25 Serve.\n\nTotal Time: 2 hrs 25 mins.\n\n" + co._possconflict));
    }

    @Test
    public void ampersandTypedIntoAStepPutsTheChosenExcerptThereForProOnly() throws Exception {
        AppHost host = AppHost.startAtMainMenu();
        create(host, "Stew");
        // Typing in two steps makes the second change add only the &; in the free flavour no popup
        // opens and the & stays in the text.
        host.type("txtPrepStepDesc1", "Fry ").type("txtPrepStepDesc1", "Fry &");
        assertFalse(host.view("pnlPopupMenu").isShown());
        assertEquals("Fry &", host.text("txtPrepStepDesc1"));
        host.click("btnCancel");
        co._appflavour = co._apppro; // set by the test alone
        // Adds an excerpt and reloads the in-memory excerpt list so the popup can offer it.
        starter._sql0.ExecNonQuery("INSERT INTO TextExcerpts (aText, Shortcut) VALUES ('in a hot pan', '')");
        co._readtextexcerptsintolist(starter.processBA);
        host.click("btnNew");
        // The & goes in mid-text, before ". Stir", so the test shows the excerpt replacing it in
        // place.
        host.type("txtPrepStepDesc1", "Fry . Stir").type("txtPrepStepDesc1", "Fry &. Stir");
        assertTrue(host.view("pnlPopupMenu").isShown());
        choose(host, "spnUseTextExcerpt", "in a hot pan");
        host.click("btnUseTextExcerpt");
        // "Fry &. Stir" becomes "Fry in a hot pan. Stir": only the & is replaced.
        assertEquals("Fry in a hot pan. Stir", host.text("txtPrepStepDesc1"));
        assertFalse(host.view("pnlPopupMenu").isShown());
    }
}
