/*
 * Smoke tests that open every screen once, from a fresh start through the splash, the quick start,
 * Oven Units and the main menu's drawer and lists. They also check that the main menu's two lists
 * show each ingredient and meal name held in the database. A screen that fails to open stops the
 * walk at that step.
 */
package bratero.mealtime;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private static void drawer(AppHost host, String item) {
        // Opens the named drawer entry and waits for the new screen.
        host.menu(item);
        host.advance(500);
    }

    /** Each screen's designer script runs on its layout as the screen opens: a view it names that the layout lacks stops the screen. */
    @Test
    public void everyScreenOpensFromTheAppsOwnStart() {
        AppHost host = AppHost.start();
        host.current(main.class);
        host.advance(10000);
        host.current(genhelp.class);
        host.back();
        host.current(ovenunits.class);
        host.click("btnSave");
        // Accepts the default Fan, °C and metric choices, which bring up the "No Changes" box.
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.advance(1000);
        host.current(mainmenu.class);
        drawer(host, "Settings");
        host.current(thesettings.class);
        // The settings page opens with a message box that must be dismissed before its buttons can
        // be used.
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click("btnEditApps");
        host.advance(500);
        host.current(userdefcooklist.class);
        host.back();
        host.current(thesettings.class);
        host.back();
        host.current(mainmenu.class);
        drawer(host, "Export/Import");
        host.current(exportimport.class);
        host.back();
        host.advance(500);
        drawer(host, "Upgrade");
        host.current(upgrade.class);
        host.back();
        host.advance(500);
        drawer(host, "Example Meals");
        host.current(examples.class);
        host.back();
        host.tapText("Carrots");
        host.current(ingredientpage.class);
        host.back();
        host.click("btnMeals");
        host.tapText("Roast Chicken Dinner");
        host.current(mealpage.class);
        host.back();
        TimeLineTest.openTimeLine(host, "Roast Chicken Dinner");
    }

    @Test
    public void theMainMenuListsTheBuiltInIngredientsAndMeals() {
        AppHost host = AppHost.startAtMainMenu();
        String ingredients = host.screen();
        host.click("btnMeals");
        String meals = host.screen();
        Cursor c = starter._sql0.ExecQuery("SELECT Name FROM Ingredients");
        while (c.moveToNext())
            assertTrue(c.getString(0) + "\n" + ingredients, ingredients.contains("\n  " + c.getString(0)));
        c = starter._sql0.ExecQuery("SELECT Name FROM Meals");
        while (c.moveToNext())
            assertTrue(c.getString(0) + "\n" + meals, meals.contains("\n  " + c.getString(0) + "\n"));
    }
}
