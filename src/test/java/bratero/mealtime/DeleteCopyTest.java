/*
 * Robolectric tests drive the app from the main menu through AppHost, clicking views by name and
 * answering dialogs, then read the database the app has open through starter._sql0 with raw SQL.
 * Helpers create an ingredient and reach its Confirm Delete dialog, list an ingredient's rows in
 * the three step tables, and capture a meal's time line before returning to the main menu. The
 * tests cover deleting and refusing to delete ingredients, deleting a meal whose time line is in
 * progress, copying a meal and an ingredient, and hiding both buttons in a read-only flavour.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delete and Copy in the view mode of ingredientpage and mealpage. */
@RunWith(RobolectricTestRunner.class)
public class DeleteCopyTest {
    private static String single(String sql) {
        // Results come back as text, so counts compare as strings such as "0" or "1".
        return starter._sql0.ExecQuerySingleResult(sql);
    }

    /** The step rows of an ingredient under a meal, in order. */
    private static String steps(int meal, int ingred) {
        // For each of the Prep, Cook and Serve tables, one line is built: the rows ordered by
        // StepID, joined by ';', with their fields joined by '|'. A table with no rows yields
        // group_concat's NULL, which shows as "null". An ingredient with no steps left therefore
        // reads "null\nnull\nnull\n", as the first delete test expects. The tests pass -1 as the
        // meal, the MealID the serve step inserted in the refusal test also uses.
        StringBuilder sb = new StringBuilder();
        for (String t : new String[] { "Prep", "Cook", "Serve" })
            sb.append(single("SELECT group_concat(Time || '|' || Details || '|' || Duration || '|' || Flexible || '|' || Busy, ';') FROM (SELECT * FROM Ingredient"
                    + t + "Steps WHERE MealID = " + meal + " AND IngredID = " + ingred + " ORDER BY StepID)")).append('\n');
        return sb.toString();
    }

    /** Saves a new ingredient with one prep step, opens it and presses Delete; returns its ID with Confirm Delete open. */
    private static int deleteNewIngredient(AppHost host, String name) {
        // btnNew on the main menu raises a dialog that must be answered Yes before the form opens.
        // Only the first prep step is filled, so exactly one prep row is saved, which the first
        // test counts before deleting.
        host.click("btnNew");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.type("txtIngredName", name).type("txtPrepStepDesc1", "Whip the cream").type("txtPrepStepDurn1", "5");
        host.click("btnSave");
        host.tapText(name);
        assertTrue(host.view("btnDelete").isShown());
        host.click("btnDelete");
        assertEquals("Confirm Delete", String.valueOf(shadowOf(host.dialog()).getTitle()));
        // The ID is read by name while Confirm Delete is still open, so the row still exists. The
        // name goes into the SQL unquoted, so it must contain no apostrophe.
        return Integer.parseInt(single("SELECT IngredID FROM Ingredients WHERE Name = '" + name + "'"));
    }

    private static String timeLine(AppHost host, String meal) {
        // The regex drops the first word and its space from each line, so two time lines compare
        // by the rest of each line.
        String tl = TimeLineTest.texts(TimeLineTest.openTimeLine(host, meal)).replaceAll("(?m)^\\S+ ", "");
        while (!(host.current() instanceof mainmenu))
            host.back();
        // Back on the main menu, a dialog offers the time line in progress, and No declines it so
        // the next step starts from the plain menu.
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        return tl;
    }

    @Test
    public void aNewIngredientDeletedWithYesLeavesTheListAndTakesItsSteps() {
        AppHost host = AppHost.startAtMainMenu();
        int id = deleteNewIngredient(host, "Trifle");
        // The prep row is counted before Yes to show the later "null" lines come from the delete
        // and not from a step that was never saved.
        assertEquals("1", single("SELECT COUNT(*) FROM IngredientPrepSteps WHERE IngredID = " + id));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        assertFalse(host.screen(), host.screen().contains("Trifle"));
        // Ingredient count and step lines are joined into one string, so a single comparison
        // proves the row and all three step sets are gone.
        assertEquals("0|null\nnull\nnull\n", single("SELECT COUNT(*) FROM Ingredients WHERE IngredID = " + id) + "|" + steps(-1, id));
    }

    @Test
    public void noKeepsTheIngredient() {
        AppHost host = AppHost.startAtMainMenu();
        int id = deleteNewIngredient(host, "Trifle");
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        // No leaves the user on the ingredient page rather than the main menu.
        host.current(ingredientpage.class);
        assertEquals("1", single("SELECT COUNT(*) FROM Ingredients WHERE IngredID = " + id));
    }

    private static String refusal(AppHost host, String ingred) {
        // The ingredient is tapped on the current list, and the dialog's OK only closes the
        // refusal. The count then checks that the row survived, and back leaves the page for the
        // caller's next step.
        host.tapText(ingred);
        host.click("btnDelete");
        String msg = String.valueOf(shadowOf(host.dialog()).getMessage());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(ingredientpage.class);
        assertEquals("1", single("SELECT COUNT(*) FROM Ingredients WHERE Name = '" + ingred + "'"));
        host.back();
        return msg;
    }

    @Test
    public void anIngredientInAMealOrAddedByAnothersStepsIsRefusedWithTheMessageAndKept() {
        AppHost host = AppHost.startAtMainMenu();
        // Roast Potatoes is used by a meal in the installed data, so its refusal names meals.
        assertEquals("You cannot delete this Ingredient, as you already use it in one or more meals.", refusal(host, "Roast Potatoes"));
        // Pouring Cream's serve steps add Sprinkles, which no meal uses
        starter._sql0.ExecNonQuery("INSERT INTO Ingredients (IngredID, Name) VALUES (200, 'Sprinkles')");
        starter._sql0.ExecNonQuery("INSERT INTO IngredientServeSteps (MealID, IngredID, StepID, Details, Duration) VALUES (-1, 1, 9, '^<^200^@ add Sprinkles.', 1)");
        // Sprinkles was added by SQL behind the app, so the ingredient list is opened to get a
        // button for it. Its refusal names ingredients, because the only use is another
        // ingredient's serve step.
        host.click("btnIngredients");
        assertEquals("You cannot delete this Ingredient, as you already use it in one or more ingredients.", refusal(host, "Sprinkles"));
    }

    @Test
    public void aDeletedMealTakesItsIngredientsAndStepsAndEndsItsTimeLineInProgress() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnMeals");
        host.click("btnNew");
        host.type("txtMealName", "Veg Roast");
        // The ingredient buttons in the scroll view are tagged with their IngredIDs, so 3 and 4
        // pick those two ingredients.
        for (int id : new int[] { 3, 4 })
            host.click(host.view("scvIngredients").findViewWithTag(id));
        host.click("btnSave");
        // Opening the time line makes Veg Roast the time line in progress before it is deleted.
        TimeLineTest.openTimeLine(host, "Veg Roast");
        while (!(host.current() instanceof mainmenu))
            host.back();
        // the main menu offers the time line in progress; the meal is opened instead
        host.click("btnMeals");
        host.tapText("Veg Roast");
        host.click("btnDelete");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        // No dialog shows on the main menu after the delete, because the in-progress setting was
        // switched off rather than left pointing at a missing meal.
        assertNull(host.dialog());
        assertEquals(starter._optionoff, statemanager._getsetting(starter.processBA, starter._timelineinprogresskey));
        assertFalse(host.screen(), host.screen().contains("Veg Roast"));
        host.click("btnTimeLines");
        assertFalse(host.screen(), host.screen().contains("Veg Roast"));
        // 6 is the MealID the new meal receives in the installed database, the same ID the copy
        // test reads. One query checks the meal row, its ingredient links and its step rows in all
        // three step tables.
        assertEquals("0|0|0", single("SELECT (SELECT COUNT(*) FROM Meals WHERE MealID = 6) || '|' || (SELECT COUNT(*) FROM MealIngredients "
                + "WHERE MealID = 6) || '|' || COUNT(*) FROM (SELECT MealID FROM IngredientPrepSteps UNION ALL SELECT MealID FROM "
                + "IngredientCookSteps UNION ALL SELECT MealID FROM IngredientServeSteps) WHERE MealID = 6"));
    }

    @Test
    public void copyingAMealGivesItsIngredientsAndTimeLineUnderANewName() {
        AppHost host = AppHost.startAtMainMenu();
        // The original's time line is captured before the copy, so the comparison is against the
        // data as installed.
        String original = timeLine(host, "Roast Chicken Dinner");
        host.click("btnMeals");
        host.tapText("Roast Chicken Dinner");
        assertTrue(host.view("btnCopy").isShown());
        host.click("btnCopy");
        assertEquals("Edit Meal|Copy of Roast Chicken Dinner", host.text("lblMainHdg") + "|" + host.text("txtMealName"));
        // Cancel on the copy's edit page still leaves the copy saved, since the following checks
        // find it under MealID 6.
        host.click("btnCancel");
        host.current(mainmenu.class);
        // group_concat lists IngredIDs in row order, so matching strings mean the same
        // ingredients, in the same order, were linked to the copy.
        assertEquals(single("SELECT group_concat(IngredID) FROM MealIngredients WHERE MealID = 1"),
                single("SELECT group_concat(IngredID) FROM MealIngredients WHERE MealID = 6"));
        assertEquals(original, timeLine(host, "Copy of Roast Chicken Dinner"));
    }

    @Test
    public void copyingAnIngredientCopiesItsDetailsAndSteps() {
        AppHost host = AppHost.startAtMainMenu();
        host.tapText("Bolognese Sauce");
        assertTrue(host.view("btnCopy").isShown());
        host.click("btnCopy");
        // Copying an ingredient asks first, and Yes opens the copy in edit mode.
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Copy of Bolognese Sauce", host.text("txtIngredName"));
        host.click("btnCancel");
        int id = Integer.parseInt(single("SELECT IngredID FROM Ingredients WHERE Name = 'Copy of Bolognese Sauce'"));
        // The copy becomes the selected ingredient in the shared co state.
        assertEquals(co._ingredidselected, id);
        // 11 is the IngredID of Bolognese Sauce in the installed data, and its steps are compared
        // through the same -1 meal that holds them.
        assertEquals(steps(-1, 11), steps(-1, id));
        String cols = "SELECT ShortName || SubTitle || CategoryID || Notes || CookingTime || CookerUnitsID || CookingTemp || CookLocationID FROM Ingredients WHERE IngredID = ";
        assertEquals(single(cols + 11), single(cols + id));
    }

    @Test
    public void neitherButtonShowsForAReadOnlyFlavour() {
        AppHost host = AppHost.startAtMainMenu();
        // The flavour is set on the static co field before any page opens, so both pages build
        // their buttons with it.
        co._appflavour = co._appfreereadonly;
        host.tapText("Roast Chicken");
        assertFalse(host.view("btnCopy").isShown() || host.view("btnDelete").isShown());
        host.back();
        host.click("btnMeals");
        host.tapText("Roast Chicken Dinner");
        host.current(mealpage.class);
        assertFalse(host.view("btnCopy").isShown() || host.view("btnDelete").isShown());
    }
}
