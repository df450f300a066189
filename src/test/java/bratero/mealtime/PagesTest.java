/*
 * Tests the ingredient and meal pages as they are reached from the main menu: viewing built-in
 * items, adding new ones with the New button, and leaving a new page without saving.
 * chooseCategory picks a spinner entry by its text, and single reads the database through
 * starter._sql0, so each test can check the screen and the stored row together.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private static String category(AppHost host) {
        // Reads the spinner's selected item as text, e.g. "Meat".
        return String.valueOf(((Spinner) host.view("spnCategory")).getSelectedItem());
    }

    private static void chooseCategory(AppHost host, String desc) {
        Spinner sp = (Spinner) host.view("spnCategory");
        // If several entries match, the last one is selected; with no match, the selection is left
        // as it was.
        for (int i = 0; i < sp.getCount(); i++)
            if (desc.equals(String.valueOf(sp.getItemAtPosition(i))))
                sp.setSelection(i);
        // Pumping lets the spinner's selection handler run before the test types more or saves.
        host.pump();
    }

    private static String single(String sql) {
        return starter._sql0.ExecQuerySingleResult(sql);
    }

    @Test
    public void tappingAnIngredientShowsItsDetails() {
        AppHost host = AppHost.startAtMainMenu();
        host.tapText("Roast Chicken");
        host.advance(500);
        host.current(ingredientpage.class);
        assertEquals("View Ingredient", host.text("lblMainHdg"));
        assertEquals("Roast Chicken", host.text("txtIngredName"));
        assertEquals("whole", host.text("txtSubTitle"));
        assertEquals("A chicken of about 1.6 kg feeds four.", host.text("txtIngredNotes"));
        assertEquals("Meat", category(host));
        // The cooking line joins the method and the temperature with its units.
        assertEquals("Oven, 180°C", host.text("lblCookDets"));
        // The page opens in view mode, so the name field is disabled until Edit.
        assertFalse(host.view("txtIngredName").isEnabled());
        host.click("btnBack");
        host.current(mainmenu.class);
    }

    @Test
    public void tappingAMealShowsItsDetails() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnMeals");
        host.tapText("Apple Crumble with Custard");
        host.advance(500);
        host.current(mealpage.class);
        assertEquals("Apple Crumble with Custard", host.text("txtMealName"));
        assertEquals("Apple Crumble", host.text("txtShortName"));
        assertEquals("Desserts", category(host));
        assertEquals("Serves 4", host.text("lblServes"));
        String ingreds = host.screen();
        // On the meal page, each ingredient shows its name, its amount with any make-up in
        // brackets, and an S link, each indented by two spaces.
        assertTrue(ingreds, ingreds.contains("  Custard\n  24g (+ 560ml milk)\n  S\n"));
        assertTrue(ingreds, ingreds.contains("  Pouring Cream\n  160ml\n  S\n"));
    }

    @Test
    public void plusThenSaveAddsANewIngredient() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnNew");
        host.current(ingredientpage.class);
        // A new page starts with an empty name; the screen text is the failure message.
        assertEquals(host.screen(), "", host.text("txtIngredName"));
        host.type("txtIngredName", "Brussels Sprouts").type("txtShortName", "Sprouts").type("txtSubTitle", "fresh")
                .type("txtIngredNotes", "Trim the stalks.");
        chooseCategory(host, "Vegetables");
        host.click("btnSave");
        host.advance(500);
        host.current(mainmenu.class);
        assertTrue(host.screen(), host.screen().contains("Brussels Sprouts (fresh)"));
        // The new ingredient is expected to get ID 200, and Vegetables is stored as category 5.
        assertEquals("200|Sprouts|5|Trim the stalks.", single(
                "SELECT IngredID || '|' || ShortName || '|' || CategoryID || '|' || Notes FROM Ingredients WHERE Name = 'Brussels Sprouts'"));
    }

    @Test
    public void plusThenSaveAddsANewMeal() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnMeals");
        host.click("btnNew");
        host.current(mealpage.class);
        host.type("txtMealName", "Sunday Lunch").type("txtShortName", "Lunch").type("txtMealNotes", "For six.");
        chooseCategory(host, "Main Courses");
        host.click("btnSave");
        host.advance(500);
        host.current(mainmenu.class);
        assertTrue(host.screen(), host.screen().contains("Sunday Lunch"));
        // The new meal is expected to get ID 6, and Main Courses is stored as category 1.
        assertEquals("6|Lunch|1|For six.", single(
                "SELECT MealID || '|' || ShortName || '|' || CategoryID || '|' || Notes FROM Meals WHERE Name = 'Sunday Lunch'"));
    }

    @Test
    public void cancelBackAndABlankNameLeaveWithoutSaving() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnNew");
        host.type("txtIngredName", "Leeks");
        host.click("btnCancel");
        host.current(mainmenu.class);
        host.click("btnNew");
        host.type("txtIngredName", "Leeks");
        host.back();
        host.current(mainmenu.class);
        host.click("btnNew");
        // Saving with a blank name stays on the page and shows a toast instead of saving.
        host.click("btnSave");
        host.current(ingredientpage.class);
        assertEquals("Please enter the name of the ingredient.", ShadowToast.getTextOfLatestToast());
        host.back();
        host.click("btnMeals");
        host.click("btnNew");
        host.type("txtMealName", "Leek Soup");
        host.click("btnCancel");
        host.current(mainmenu.class);
        // The counts are still the built-in 18 ingredients and 3 meals, so none of the exits
        // stored anything.
        assertEquals("18", single("SELECT COUNT(*) FROM Ingredients"));
        assertEquals("3", single("SELECT COUNT(*) FROM Meals"));
        assertFalse(host.screen(), host.screen().contains("Leek"));
    }
}
