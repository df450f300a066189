/*
 * Robolectric tests that create, edit and view meals through AppHost, which starts the app and
 * clicks, types and taps views by their names. newMeal builds a meal from the Meals tab with
 * chosen ingredient boxes ticked and returns to the main menu. rows reads the shown rows of a meal
 * page's ingredient list, and steps opens one ingredient's steps inside a meal. single queries the
 * app's database directly through starter._sql0. Each test checks both what the screens show and
 * what the tables hold, and each helper expects to be called from the main menu.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MealEditorTest {
    // Roast Potatoes (3) and Carrots (4), each with default steps that only it has
    private static final String POTATO = "Turn the potatoes.", CARROT = "Test the carrots with a knife.";

    /**
     * The box is found by its tag, which must equal the boxed ingredient ID; a tag stored as
     * another type would not match.
     */
    private static CheckBox box(AppHost host, int ingredId) {
        return host.view("scvIngredients").findViewWithTag(ingredId);
    }

    /** Saves a new meal from the Meals tab with these ingredients ticked. */
    private static AppHost newMeal(String name, int... ingredIds) {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnMeals");
        host.click("btnNew");
        host.type("txtMealName", name);
        for (int id : ingredIds)
            host.click(box(host, id));
        host.click("btnSave");
        // Lets the save and the return to the main menu finish before the next line expects the
        // main menu on top.
        host.advance(500);
        host.current(mainmenu.class);
        return host;
    }

    private static String timeLine(AppHost host, String meal) {
        // Goes through TimeLineTest to open the named meal's time line and returns the whole
        // screen's text.
        return TimeLineTest.openTimeLine(host, meal).screen();
    }

    /** The texts of the meal page's ingredient rows, in order, joined by |. */
    private static String rows(AppHost host) {
        // The scroll view's first child holds one view per row, and each is cast to TextView.
        // Hidden rows are skipped, so a result such as "Carrots|amount?|S|Roast Potatoes|S" lists
        // only what the user sees.
        ViewGroup p = (ViewGroup) ((ViewGroup) host.view("scvIngredients")).getChildAt(0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i).getVisibility() == View.VISIBLE)
                sb.append(sb.length() > 0 ? "|" : "").append(((TextView) p.getChildAt(i)).getText());
        return sb.toString();
    }

    /** Opens the meal from the Meals tab and its ingredient's steps in this meal with S. */
    private static ingredientpage steps(AppHost host, String meal, int ingredId) {
        host.click("btnMeals");
        host.tapText(meal);
        host.advance(500);
        // Uses the same tag lookup as box, so the view clicked is the one tagged with the
        // ingredient ID on the meal page.
        host.click(host.view("scvIngredients").findViewWithTag(ingredId));
        return host.current(ingredientpage.class);
    }

    private static String single(String sql) {
        // Returns a single value from the query, which the assertions compare as text, e.g. "3"
        // for a count.
        return starter._sql0.ExecQuerySingleResult(sql);
    }

    @Test
    public void aNewMealWithTickedIngredientsGetsTheirStepsOnItsTimeLine() {
        // The new meal is expected to get MealID 6, and the queries below use that ID.
        AppHost host = newMeal("Veg Roast", 3, 4);
        // only the potatoes cook in the oven, so the meal takes their setting
        assertEquals("°C|180", single("SELECT CookerUnits || '|' || CookingTemp FROM Meals WHERE MealID = 6"));
        // a step that names an amount marks the ingredient that has none
        starter._sql0.ExecNonQuery("INSERT INTO IngredientServeSteps (MealID, IngredID, StepID, Details) VALUES (6, 4, 9, 'Serve <Amount>.')");
        host.tapText("Veg Roast");
        host.advance(500);
        // Carrots comes before Roast Potatoes, and each ingredient's entries end with its S link;
        // the added serve step gives Carrots the extra "amount?" row.
        assertEquals("Carrots|amount?|S|Roast Potatoes|S", rows(host));
        host.back();
        String tl = timeLine(host, "Veg Roast");
        assertTrue(tl, tl.contains(POTATO) && tl.contains(CARROT));
    }

    @Test
    public void editingToUntickAnIngredientDropsItAndItsSteps() {
        AppHost host = newMeal("Veg Roast", 3, 4);
        host.tapText("Veg Roast");
        host.advance(500);
        assertTrue(host.view("btnEdit").isShown());
        host.click("btnEdit");
        // Unticks the carrots and then cancels, so the later check can show that Cancel stored
        // nothing.
        host.click(box(host, 4));
        host.click("btnCancel");
        host.tapText("Veg Roast");
        host.advance(500);
        host.click("btnEdit");
        // Cancel kept both, and the meal's own ingredients start ticked
        assertTrue(box(host, 3).isChecked() && box(host, 4).isChecked());
        host.click(box(host, 4));
        host.click("btnSave");
        host.advance(500);
        // Only ingredient 3 is still linked to meal 6 after the save.
        assertEquals("3", single("SELECT group_concat(IngredID) FROM MealIngredients WHERE MealID = 6"));
        // The table name is built from each step kind, e.g. IngredientCookSteps, and every one
        // must be empty for the carrots in meal 6.
        for (String t : new String[] { "Prep", "Cook", "Serve" })
            assertEquals(t, "0", single("SELECT COUNT(*) FROM Ingredient" + t + "Steps WHERE MealID = 6 AND IngredID = 4"));
        String tl = timeLine(host, "Veg Roast");
        assertTrue(tl, tl.contains(POTATO) && !tl.contains(CARROT));
    }

    @Test
    public void aMealWithNoTicksStaysOffTheTimeLinesAndReadOnlyFlavoursCannotEdit() {
        AppHost host = newMeal("Empty Plate");
        host.click("btnTimeLines");
        // A meal saved with no ingredients ticked must not be listed among the time lines.
        assertFalse(host.screen(), host.screen().contains("Empty Plate"));
        // Switches the flavour after the save, so only the page opened next is shown read-only.
        co._appflavour = co._appfreereadonly;
        host.click("btnMeals");
        host.tapText("Empty Plate");
        host.advance(500);
        host.current(mealpage.class);
        assertFalse(host.view("btnEdit").isShown());
    }

    @Test
    public void sOpensTheMealsOwnStepsWhoseEditReachesOnlyThisMeal() {
        AppHost host = newMeal("Veg Roast", 3, 4);
        ingredientpage p = steps(host, "Veg Roast", 4);
        assertEquals("View Veg Roast: Carrots", host.text("lblMainHdg"));
        assertEquals("Peel and slice the carrots.", p._prepdescs[0].getText());
        host.click("btnEdit");
        // The first edit shows a hints box that must be answered before the form takes input.
        host.answer(AlertDialog.BUTTON_POSITIVE); // the first-edit hints
        // Inside a meal, the ingredient's name is locked and its cooking time is hidden; only the
        // steps can be edited.
        assertFalse(host.view("txtIngredName").isEnabled() || host.view("txtCookingTime").isShown());
        host.type("txtPrepStepDesc1", "Scrub the carrots").type("txtPrepStepDurn1", "3");
        host.click("btnSave");
        // The saved step gains a full stop: "Scrub the carrots" is shown as "Scrub the carrots.".
        assertEquals("Scrub the carrots.", p._prepdescs[0].getText());
        host.back();
        host.back();
        // Two Backs return from the steps page and the meal page before the time line is opened
        // from the main menu.
        String tl = TimeLineTest.texts(TimeLineTest.openTimeLine(host, "Veg Roast"));
        assertTrue(tl, tl.contains(" Carrots: Scrub the carrots.\n"));
        // the defaults and Roast Chicken Dinner's copy keep the step
        assertEquals("Peel and slice the carrots.|Peel and slice the carrots.|10",
                single("SELECT group_concat(Details, '|') || '|' || MIN(Duration) FROM IngredientPrepSteps WHERE MealID IN (-1, 1) AND IngredID = 4 AND StepID = 1"));
        host.back();
        host.click("btnIngredients");
        host.tapText("Carrots");
        // The same ingredient opened from the Ingredients tab still shows its default step, so the
        // edit reached only this meal.
        assertEquals("Peel and slice the carrots.", host.current(ingredientpage.class)._prepdescs[0].getText());
    }

    @Test
    public void aMealsCookStepAfterItsCookTimeIsRefusedAndNothingSaved() {
        AppHost host = AppHost.startAtMainMenu();
        ingredientpage p = steps(host, "Roast Chicken Dinner", 4);
        host.click("btnEdit");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // 20 minutes is more than the 15 minutes this meal cooks the carrots, so the save must be
        // refused.
        p._cooktimes[0].setText("20"); // the meal cooks the carrots for 15 minutes
        host.click("btnSave");
        assertEquals("Some Cooking Step times are too high (they should not be more than the 'Stop Cooking' time of 15 minutes).",
                String.valueOf(shadowOf(host.dialog()).getMessage()));
        // The stored step time is still 10, so nothing was written when the save was refused.
        assertEquals("10", single("SELECT Time FROM IngredientCookSteps WHERE MealID = 1 AND IngredID = 4 AND StepID = 1"));
    }

    @Test
    public void theMealPagesTimeLineButtonOpensTheMealsTimeLine() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnMeals");
        host.tapText("Apple Crumble");
        host.advance(500);
        host.click("btnTimeLine");
        host.advance(500);
        host.current(gettimeline.class);
        assertEquals("Apple Crumble with Custard", host.text("lblMealName"));
        // The time line screen opens with its meal details panel showing.
        assertTrue(host.view("pnlGetMealDets").isShown());
    }

    @Test
    public void aReadOnlyFlavourSeesAMealsStepsWithoutEditOrTimeLine() {
        AppHost host = AppHost.startAtMainMenu();
        // The flavour is set before the meal page opens, so both the meal page and the steps page
        // come up read-only.
        co._appflavour = co._apptrialexpirednowrestricted;
        host.click("btnMeals");
        host.tapText("Roast Chicken Dinner");
        host.advance(500);
        assertFalse(host.view("btnTimeLine").isShown());
        host.click(host.view("scvIngredients").findViewWithTag(4));
        ingredientpage p = host.current(ingredientpage.class);
        assertEquals("Peel and slice the carrots.", p._prepdescs[0].getText());
        assertFalse(host.view("btnEdit").isShown());
    }
}
