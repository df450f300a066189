/*
 * Robolectric tests open Example Meals from the main menu's drawer and read the recipe text it
 * shows for the meal title tapped.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamplesTest {
    /**
     * After the drawer item, the host is advanced 500 before the examples screen is asserted. The
     * new-meal test repeats this same wait.
     */
    private static AppHost openExamples() {
        AppHost host = AppHost.startAtMainMenu();
        host.menu("Example Meals");
        host.advance(500);
        host.current(examples.class);
        return host;
    }

    private static String recipe(AppHost host) {
        return ((TextView) host.view("lblRecipeText")).getText().toString();
    }

    @Test
    public void exampleMealsShowsARecipe() {
        AppHost host = openExamples();
        host.tapText("Apple Crumble");
        String r = recipe(host);
        // The recipe opens with the meal's title and servings, then each ingredient's amount
        // followed by its timed steps.
        assertTrue(r, r.startsWith("Apple Crumble with Custard\nServes 4\n\nApple Crumble: 1 crumble (20 cm dish)\n"
                + "12:00 Peel, core and slice the apples into the baking dish.\n"));
        assertTrue(r, r.contains("\nCustard: 24g (+ 560ml milk)\n12:00 Mix the custard powder"));
        // The text ends with the equipment list and two line breaks.
        assertTrue(r, r.endsWith("\nBaking Dish\n\n"));
    }

    @Test
    public void onlyTheBuiltInMealsAreExamplesAndEachShowsItsOwnRecipe() {
        // A user meal is saved first to show that it does not join the examples.
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnMeals");
        host.click("btnNew");
        host.type("txtMealName", "Leek Soup").type("txtShortName", "Soup");
        host.click("btnSave");
        host.menu("Example Meals");
        host.advance(500);
        android.view.ViewGroup titles = (android.view.ViewGroup) host.view("pnlMealTitles");
        StringBuilder buttons = new StringBuilder();
        // Only Button children of pnlMealTitles are counted, so any other view in the panel is
        // ignored. The titles are joined in panel order.
        for (int i = 0; i < titles.getChildCount(); i++)
            if (titles.getChildAt(i) instanceof android.widget.Button)
                buttons.append(((TextView) titles.getChildAt(i)).getText()).append('|');
        assertEquals("Roast Chicken|Apple Crumble|Bolognese|", buttons.toString());
        host.tapText("Roast Chicken");
        // Tapping a second title must replace the first recipe, not add to it, which the missing
        // "Roast" checks.
        host.tapText("Bolognese");
        String r = recipe(host);
        assertTrue(r, r.startsWith("Spaghetti Bolognese with Garlic Bread\n"));
        assertFalse(r, r.contains("Roast"));
    }
}
