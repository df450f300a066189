/*
 * Robolectric tests that drive the list editor (userdefcooklist) through an AppHost opened on the
 * settings screen. Each test clicks an edit button, types into the numbered rows txtListItemN,
 * deletes or saves, and then reads back the editor rows, the settings spinners and the database
 * tables as strings using the helpers at the end. The editor's Save returns to thesettings and
 * updates its spinner, but the first test shows the table unchanged until the settings screen's
 * own Save. Error paths are checked through the dialogs, which are answered with BUTTON_POSITIVE.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static bratero.mealtime.SettingsTest.assertDialog;
import static bratero.mealtime.SettingsTest.items;
import static bratero.mealtime.SettingsTest.settingsOpen;
import static bratero.mealtime.SettingsTest.text;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    // ---- what the user does -----------------------------------------------------------------

    @Test
    public void cookingAppliancesAreAddedRenamedAndDeletedThenSavedToTheirTable() {
        AppHost host = settingsOpen();
        host.click("btnEditApps");
        host.current(userdefcooklist.class);
        assertEquals("Editing Cooking Appliances ...", text(host, "lblMainHdg"));
        // Seven rows are the six stored appliances plus one blank row for a new item, so the
        // string ends in "|" followed by empty text.
        assertEquals("Oven|Hob|Microwave|Grill|Slow Cooker|Steamer|", rows(host, 7));
        host.type("txtListItem4", "Dad's Barbecue");
        host.type("txtListItem7", "Air Fryer");
        // Deleting blanks the row but keeps its place, which is why row 6 reads empty in the next
        // assertion while Air Fryer stays in row 7.
        tap(host, "btnDeleteItem6");
        assertEquals("Oven|Hob|Microwave|Dad's Barbecue|Slow Cooker||Air Fryer", rows(host, 7));
        host.click("btnSave");
        host.current(thesettings.class);
        assertEquals("[(Tap to view list), Oven, Hob, Microwave, Dad's Barbecue, Slow Cooker, Air Fryer]", items(host, "spnCookLocs"));
        // After the editor's Save, the spinner already shows the new list while the table still
        // holds the old rows.
        assertEquals("1|Oven|1;2|Hob|0;3|Microwave|0;4|Grill|0;5|Slow Cooker|0;6|Steamer|0", table("SELECT * FROM CookingLocations ORDER BY 1"));
        host.click("btnSave");
        host.current(mainmenu.class);
        // Renaming row 4 keeps id 4, the deleted Steamer loses id 6, and Air Fryer takes 7, the
        // next id after 6; only Oven keeps 1 in the third column.
        assertEquals("1|Oven|1;2|Hob|0;3|Microwave|0;4|Dad's Barbecue|0;5|Slow Cooker|0;7|Air Fryer|0", table("SELECT * FROM CookingLocations ORDER BY 1"));
    }

    // ---- checks and error paths -------------------------------------------------------------

    @Test
    public void fixedAndUsedItemsCannotBeDeleted() {
        AppHost host = settingsOpen();
        host.click("btnEditUnits");
        assertEquals("Editing Temperature Units/Settings ...", text(host, "lblMainHdg"));
        // Four stored units plus the blank row give five rows.
        assertEquals("°C|°F|Gas Mark|%|", rows(host, 5));
        // the first two are fixed; % is used by an ingredient; Gas Mark is not used
        assertFalse(host.view("txtListItem1").isEnabled());
        assertFalse(host.view("txtListItem2").isEnabled());
        // Row 2 is fixed, row 3 (Gas Mark) is unused and row 4 (%) is used, so only row 3 may be
        // deleted, even though row 4 can still be edited.
        assertFalse(host.view("btnDeleteItem2").isEnabled());
        assertTrue(host.view("btnDeleteItem3").isEnabled());
        assertFalse(host.view("btnDeleteItem4").isEnabled());
        assertTrue(host.view("txtListItem4").isEnabled());
        // a new item can be deleted as soon as it has text
        assertFalse(host.view("btnDeleteItem5").isEnabled());
        host.type("txtListItem5", "Mark");
        assertTrue(host.view("btnDeleteItem5").isEnabled());
        // A single space counts as no text, so the button turns off again.
        host.type("txtListItem5", " ");
        assertFalse(host.view("btnDeleteItem5").isEnabled());
        // blanking the used one by hand is refused on Save, and its text put back
        host.type("txtListItem4", "");
        host.click("btnSave");
        assertDialog(host, "Delete Error", "You cannot delete this Units Setting, as you already use it in one or more ingredients.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(userdefcooklist.class);
        assertEquals("%", text(host, "txtListItem4"));
        assertTrue(host.view("txtListItem4").hasFocus());
        host.click("btnCancel");
        assertEquals("[(Tap to view list), °C, °F, Gas Mark, %]", items(host, "spnCookUnits"));
    }

    @Test
    public void aDuplicateNameIsRefusedWhateverItsCase() {
        AppHost host = settingsOpen();
        host.click("btnEditIngredCats");
        assertEquals("Editing Ingredient Categories ...", text(host, "lblMainHdg"));
        host.type("txtListItem11", "Other");
        // Surrounding spaces and a different case still match Meat.
        host.type("txtListItem12", "  mEAT ");
        host.click("btnSave");
        assertDialog(host, "Duplicate Error", "You cannot use this Category name, as you already have one called the same.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(userdefcooklist.class);
        assertTrue(host.view("txtListItem12").hasFocus()); // Meat (row 3) is checked before Other (row 10)
        host.type("txtListItem12", "Spices");
        host.click("btnSave");
        assertDialog(host, "Duplicate Error", "You cannot use this Category name, as you already have one called the same.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // With row 12 fixed, row 11's "Other" now clashes with row 10.
        assertTrue(host.view("txtListItem11").hasFocus());
        host.type("txtListItem11", "Herbs");
        host.click("btnSave");
        host.current(thesettings.class);
        host.click("btnSave");
        // The two new rows get ids 11 and 12 in row order.
        assertEquals("11|Herbs;12|Spices", table("SELECT * FROM IngredientCategories WHERE CategoryID > 10 ORDER BY 1"));
        host.current(mainmenu.class);
        // The screen text is passed as the assertion message so that a failure shows it.
        assertTrue(host.screen(), host.screen().contains("  - Other\n  - Herbs\n  - Spices\n"));
    }

    @Test
    public void mealCategoriesAreCheckedAgainstTheMealsAndAllCanBeRenamed() {
        AppHost host = settingsOpen();
        host.click("btnEditMealCats");
        assertEquals("Editing Meal Categories ...", text(host, "lblMainHdg"));
        assertEquals("You can add or change any Category, or delete those you haven't already used in any meals.", text(host, "lblAdviceHdg"));
        assertTrue(host.view("txtListItem1").isEnabled());
        assertFalse(host.view("btnDeleteItem1").isEnabled()); // Main Courses: used by two meals
        assertTrue(host.view("btnDeleteItem2").isEnabled()); // Starters: not used
        // A used meal category is refused on Save, just as a used unit is.
        host.type("txtListItem1", "");
        host.click("btnSave");
        assertDialog(host, "Delete Error", "You cannot delete this Category, as you already use it in one or more meals.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.type("txtListItem1", "Mains");
        tap(host, "btnDeleteItem2");
        // With five categories stored, row 6 is the blank row, and Suppers is given id 6 while
        // Starters' id 2 is gone.
        host.type("txtListItem6", "Suppers");
        host.click("btnSave");
        host.current(thesettings.class);
        host.click("btnSave");
        assertEquals("1|Mains;3|Desserts;4|Breakfasts;5|Light Meals;6|Suppers", table("SELECT * FROM MealCategories ORDER BY 1"));
    }

    @Test
    public void itemsAddedOnTwoVisitsBeforeSavingGetTheirOwnIds() {
        AppHost host = settingsOpen();
        host.click("btnEditApps");
        host.type("txtListItem7", "Air Fryer");
        host.click("btnSave");
        host.click("btnEditApps");
        // Air Fryer, which so far was saved only in the editor, comes back as stored row 7,
        // leaving row 8 blank.
        assertEquals("Oven|Hob|Microwave|Grill|Slow Cooker|Steamer|Air Fryer|", rows(host, 8));
        host.type("txtListItem8", "Wok");
        host.click("btnSave");
        host.current(thesettings.class);
        assertEquals("[(Tap to view list), Oven, Hob, Microwave, Grill, Slow Cooker, Steamer, Air Fryer, Wok]", items(host, "spnCookLocs"));
        host.click("btnSave");
        host.current(mainmenu.class);
        // The two items added on separate visits, and saved in one settings Save, get distinct ids
        // 7 and 8.
        assertEquals("7|Air Fryer;8|Wok", table("SELECT CookLocationID, CookLocationText FROM CookingLocations WHERE CookLocationID > 6 ORDER BY 1"));
    }

    @Test
    public void cancelInTheEditorDropsTheChange() {
        AppHost host = settingsOpen();
        host.click("btnEditApps");
        host.type("txtListItem2", "Stove");
        host.type("txtListItem7", "Air Fryer");
        // Cancel drops both the rename and the new row, as the spinner and the reopened editor
        // show.
        host.click("btnCancel");
        host.current(thesettings.class);
        assertEquals("[(Tap to view list), Oven, Hob, Microwave, Grill, Slow Cooker, Steamer]", items(host, "spnCookLocs"));
        host.click("btnEditApps");
        assertEquals("Oven|Hob|Microwave|Grill|Slow Cooker|Steamer|", rows(host, 7));
    }

    @Test
    public void textExcerptsCannotBeEditedInTheFreeVersion() {
        AppHost host = settingsOpen();
        assertFalse(host.view("btnEditTextExcerpts").isEnabled());
        // The button is disabled, but the spinner still lists the excerpts.
        assertEquals("[(Tap to view list), <Amount>, <Amount, make up with ...>, <Make up amount/with>]", items(host, "spnTextExcerpts"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The texts of the editor's first n rows, joined with |. */
    static String rows(AppHost host, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= n; i++)
            sb.append(i > 1 ? "|" : "").append(((EditText) host.view("txtListItem" + i)).getText());
        return sb.toString();
    }

    /** A user can tap only an enabled view. */
    static void tap(AppHost host, String name) {
        View v = host.view(name);
        // The test fails with "<name> is disabled" rather than clicking a view that the user could
        // not press.
        assertTrue(name + " is disabled", v.isEnabled());
        host.click(v);
    }

    /** The rows of a query, columns joined with | and rows with ;. */
    static String table(String sql) {
        // The query runs through starter._sql0, so it sees whatever the app has saved so far.
        Cursor c = starter._sql0.ExecQuery(sql);
        StringBuilder sb = new StringBuilder();
        try {
            while (c.moveToNext()) {
                // Rows are separated by ';' and columns by '|', so two rows of two columns read
                // "1|Oven;2|Hob".
                if (sb.length() > 0)
                    sb.append(';');
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i > 0 ? "|" : "").append(c.getString(i));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a read throws.
            c.close();
        }
        return sb.toString();
    }
}
