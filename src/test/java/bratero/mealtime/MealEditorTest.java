package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MealEditorTest {
    // Roast Potatoes (3) and Carrots (4), each with default steps that only it has
    private static final String POTATO = "Turn the potatoes.", CARROT = "Test the carrots with a knife.";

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
        host.advance(500);
        host.current(mainmenu.class);
        return host;
    }

    private static String timeLine(AppHost host, String meal) {
        return TimeLineTest.openTimeLine(host, meal).screen();
    }

    private static String single(String sql) {
        return starter._sql0.ExecQuerySingleResult(sql);
    }

    @Test
    public void aNewMealWithTickedIngredientsGetsTheirStepsOnItsTimeLine() {
        AppHost host = newMeal("Veg Roast", 3, 4);
        // only the potatoes cook in the oven, so the meal takes their setting
        assertEquals("°C|180", single("SELECT CookerUnits || '|' || CookingTemp FROM Meals WHERE MealID = 6"));
        // a step that names an amount marks the ingredient that has none
        starter._sql0.ExecNonQuery("INSERT INTO IngredientServeSteps (MealID, IngredID, StepID, Details) VALUES (6, 4, 9, 'Serve <Amount>.')");
        host.tapText("Veg Roast");
        host.advance(500);
        assertTrue(host.text("lblIngredients"), host.text("lblIngredients").startsWith("Carrots\n    amount?\nRoast Potatoes\n"));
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
        assertEquals("3", single("SELECT group_concat(IngredID) FROM MealIngredients WHERE MealID = 6"));
        for (String t : new String[] { "Prep", "Cook", "Serve" })
            assertEquals(t, "0", single("SELECT COUNT(*) FROM Ingredient" + t + "Steps WHERE MealID = 6 AND IngredID = 4"));
        String tl = timeLine(host, "Veg Roast");
        assertTrue(tl, tl.contains(POTATO) && !tl.contains(CARROT));
    }

    @Test
    public void aMealWithNoTicksStaysOffTheTimeLinesAndReadOnlyFlavoursCannotEdit() {
        AppHost host = newMeal("Empty Plate");
        host.click("btnTimeLines");
        assertFalse(host.screen(), host.screen().contains("Empty Plate"));
        co._appflavour = co._appfreereadonly;
        host.click("btnMeals");
        host.tapText("Empty Plate");
        host.advance(500);
        host.current(mealpage.class);
        assertFalse(host.view("btnEdit").isShown());
    }
}
