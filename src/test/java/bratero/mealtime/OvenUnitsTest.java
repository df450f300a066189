/*
 * Tests the first-run Oven Units screen, which is reached by passing the splash and the quick
 * start. The screen records oven type, temperature units and weight units, and it can rewrite the
 * built-in meals' temperatures and amounts. The queries dump only the columns a conversion can
 * touch, and table joins their rows so that a whole table compares against one string. The
 * BUILT_IN constants hold the unconverted values. Each test ticks radio buttons, saves, answers
 * the confirm box, and then checks the tables and the stored settings.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static bratero.mealtime.SettingsTest.assertDialog;
import static bratero.mealtime.SettingsTest.checked;
import static bratero.mealtime.SettingsTest.setting;
import static bratero.mealtime.UserListsTest.table;
import static bratero.mealtime.UserListsTest.tap;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OvenUnitsTest {
    /**
     * Only ingredients with a positive CookingTemp are listed. ORDER BY 1 keeps the rows in the
     * same order as the expected strings.
     */
    static final String OVEN_TEMPS = "SELECT IngredID, CookingTemp, CookerUnitsID FROM Ingredients WHERE CookingTemp > 0 ORDER BY 1";
    static final String MEAL_TEMPS = "SELECT MealID, IngredID, CookingTemp, CookerUnitsID FROM MealIngredients WHERE CookingTemp > 0 ORDER BY 1, 2";
    /**
     * Only rows in one of the six listed units are compared, and amounts are rounded to 2 places
     * so converted values compare as text.
     */
    static final String AMOUNTS = "SELECT MealID, IngredID, ROUND(AmountPerPerson, 2), AmountUnits, ROUND(MakeUpAmount, 2), MakeUpUnits"
            + " FROM MealIngredients WHERE AmountUnits IN ('g', 'ml', 'oz', 'fl oz', 'tbsp', 'tsp') ORDER BY 1, 2";
    /**
     * Each row is IngredID|CookingTemp|CookerUnitsID. The row 5|100|4 keeps these values in every
     * test below, whatever is chosen.
     */
    static final String BUILT_IN_TEMPS = "2|180|1;3|180|1;5|100|4;8|180|1;17|200|1";
    static final String BUILT_IN_MEAL_TEMPS = "1|2|180|1;1|3|180|1;1|5|100|4;2|8|180|1;3|17|200|1";
    /**
     * Each row is MealID|IngredID|amount|units|make-up amount|make-up units; the last field is
     * empty when there are no make-up units.
     */
    static final String BUILT_IN_AMOUNTS = "1|3|250|g|0|;1|4|80|g|0|;1|5|80|g|0|;1|6|10|g|70|ml;2|1|40|ml|0|;"
            + "2|9|6|g|140|ml;3|12|125|g|0|;3|14|15|ml|0|;3|16|100|g|0|";

    // ---- what the user does -----------------------------------------------------------------

    @Test
    public void saveWithAGroupUnchosenSaysSelectionMissing() {
        AppHost host = atOvenUnits();
        tap(host, "rdoGas");
        tap(host, "rdoGasMark");
        tap(host, "rdoFan"); // gas mark stays chosen, though it is now disabled, and °C is not chosen
        assertFalse(host.view("rdoGasMark").isEnabled());
        assertFalse(checked(host, "rdoDegC") || checked(host, "rdoDegF"));
        host.click("btnSave");
        assertDialog(host, "Selection Missing", "Please select an oven type, temperature units, and weight units.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(ovenunits.class);
        // The refused save leaves appused at 0 and leaves the ingredients table as built in.
        assertEquals("0", setting("appused"));
        assertEquals(BUILT_IN_TEMPS, table(OVEN_TEMPS));
        tap(host, "rdoDegC");
        host.click("btnSave");
        // With Fan and °C ticked, the still-ticked but disabled gas mark does not stop the save,
        // and the choices count as unchanged.
        assertDialog(host, "No Changes to Built-In Meals", "For the built-in meals, no changes will be made to temperatures or weights.");
    }

    @Test
    public void fanCelsiusMetricChangesNothing() {
        AppHost host = atOvenUnits();
        host.click("btnSave");
        assertDialog(host, "No Changes to Built-In Meals", "For the built-in meals, no changes will be made to temperatures or weights.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        assertEquals("1", setting("appused"));
        // Besides the stored setting, the starter's in-memory flag also records that the app has
        // been used.
        assertTrue(starter._appusedbefore);
        assertEquals(BUILT_IN_TEMPS, table(OVEN_TEMPS));
        assertEquals(BUILT_IN_MEAL_TEMPS, table(MEAL_TEMPS));
        assertEquals(BUILT_IN_AMOUNTS, table(AMOUNTS));
    }

    @Test
    public void electricFahrenheitImperialUkConvertsTheBuiltInMeals() {
        AppHost host = atOvenUnits();
        tap(host, "rdoElec");
        tap(host, "rdoDegF");
        tap(host, "rdoImpUK");
        host.click("btnSave");
        assertDialog(host, "Changes to Built-In Meals", "For the built-in meals, the following changes will be made:\n\n"
                + "Temperatures: Add 20°C, then convert to °F.\n\nWeights: Convert to oz/fl oz (UK).\n\n(Any conversions will be approximate).\n\n"
                + "Do you want this? (If not, the temperatures and weights for the built-in meals will be left as they are).");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        // Electric adds 20°C before converting, and the expected values fit rounding to the
        // nearest 25°F: 200°C is 392°F and is shown as 400, and 220°C is 428°F and is shown as
        // 425. The units ID becomes 2.
        assertEquals("2|400|2;3|400|2;5|100|4;8|400|2;17|425|2", table(OVEN_TEMPS));
        assertEquals("1|2|400|2;1|3|400|2;1|5|100|4;2|8|400|2;3|17|425|2", table(MEAL_TEMPS));
        // Grams become ounces, e.g. 250 g is 8.82 oz at about 28.35 g per ounce. Rows with a
        // make-up amount keep 10 g or 6 g and convert only the make-up.
        assertEquals("1|3|8.82|oz|0|;1|4|2.82|oz|0|;1|5|2.82|oz|0|;1|6|10|g|2.37|fl oz;2|1|2.5|tbsp|0|;"
                + "2|9|6|g|4.73|fl oz;3|12|4.41|oz|0|;3|14|1|tbsp|0|;3|16|3.53|oz|0|", table(AMOUNTS));
        // Each choice is stored as its position in its group, so 2/2/2 means the second choice in
        // all three groups.
        assertEquals("2/2/2", setting("oventype") + "/" + setting("tempunits") + "/" + setting("weightunits"));
        assertEquals("1", setting("appused"));
    }

    @Test
    public void helpExplainsTheChoices() {
        AppHost host = atOvenUnits();
        host.click("btnGenHelp");
        assertDialog(host, "Oven Type and Units", "The meals that are built-in to the app assume that you are using a Fan oven, °C, and metric weights.\n\n"
                + "If you require something different, select the appropriate options.\n\n"
                + "(When you add your own meals, you can use whichever units you like).\n\n"
                + "The only difference between the UK and US non-metric units is the number of fluid ounces in a pint:\nin the UK, it's 20;\nin the US, it's 16.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(ovenunits.class);
    }

    // ---- checks and error paths -------------------------------------------------------------

    @Test
    public void gasOvenGasMarkImperialUsConvertsToGasMarks() {
        AppHost host = atOvenUnits();
        assertFalse(host.view("rdoGasMark").isEnabled());
        tap(host, "rdoGas");
        tap(host, "rdoGasMark");
        tap(host, "rdoImpUS");
        host.click("btnSave");
        String msg = String.valueOf(org.robolectric.Shadows.shadowOf(host.dialog()).getMessage());
        assertTrue(msg, msg.contains("Temperatures: Add 20°C, then convert to the nearest Gas Mark.\n\nWeights: Convert to oz/fl oz (US)."));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        // 180°C plus 20 gives gas mark 6, and 200°C plus 20 gives gas mark 7; the units ID becomes
        // 3.
        assertEquals("2|6|3;3|6|3;5|100|4;8|6|3;17|7|3", table(OVEN_TEMPS));
        assertEquals("1|2|6|3;1|3|6|3;1|5|100|4;2|8|6|3;3|17|7|3", table(MEAL_TEMPS));
        assertEquals("3/3/3", setting("oventype") + "/" + setting("tempunits") + "/" + setting("weightunits"));
    }

    @Test
    public void fanFahrenheitConvertsTheFanTemperatureAndKeepsTheWeights() {
        AppHost host = atOvenUnits();
        tap(host, "rdoDegF");
        host.click("btnSave");
        String msg = String.valueOf(org.robolectric.Shadows.shadowOf(host.dialog()).getMessage());
        // A fan oven adds nothing before converting: 180°C gives 350 and 200°C gives 400.
        assertTrue(msg, msg.contains("Temperatures: Converted from °C to °F.\n\nWeights: No change."));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        assertEquals("2|350|2;3|350|2;5|100|4;8|350|2;17|400|2", table(OVEN_TEMPS));
        assertEquals(BUILT_IN_AMOUNTS, table(AMOUNTS));
        assertEquals("1/2/1", setting("oventype") + "/" + setting("tempunits") + "/" + setting("weightunits"));
    }

    @Test
    public void electricCelsiusAddsTwentyDegreesOnlyOnce() {
        AppHost host = atOvenUnits();
        tap(host, "rdoElec");
        host.click("btnSave");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        assertEquals("2|200|1;3|200|1;5|100|4;8|200|1;17|220|1", table(OVEN_TEMPS));
        assertEquals("1|2|200|1;1|3|200|1;1|5|100|4;2|8|200|1;3|17|220|1", table(MEAL_TEMPS));
        assertEquals("2/1/1", setting("oventype") + "/" + setting("tempunits") + "/" + setting("weightunits"));
    }

    @Test
    public void answeringNoLeavesTheBuiltInMealsButStillGoesOn() {
        AppHost host = atOvenUnits();
        tap(host, "rdoElec");
        tap(host, "rdoImpUK");
        host.click("btnSave");
        // No leaves the tables as built in, yet the app still counts as used and goes on to the
        // main menu, with the settings read as 1/1/1.
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        host.current(mainmenu.class);
        assertEquals(BUILT_IN_TEMPS, table(OVEN_TEMPS));
        assertEquals(BUILT_IN_AMOUNTS, table(AMOUNTS));
        assertEquals("1/1/1", setting("oventype") + "/" + setting("tempunits") + "/" + setting("weightunits"));
        assertEquals("1", setting("appused"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** First run: the splash, then the quick start, whose Back leads to Oven Units. */
    static AppHost atOvenUnits() {
        AppHost host = AppHost.start();
        // 10 seconds is enough for the splash timer to move on to the quick start page, whose Back
        // opens Oven Units.
        host.advance(10000);
        host.current(genhelp.class);
        host.back();
        host.current(ovenunits.class);
        return host;
    }
}
