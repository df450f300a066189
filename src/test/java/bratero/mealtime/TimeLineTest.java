package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeLineTest {
    static AppHost openTimeLine(AppHost host, String meal) {
        host.click("btnTimeLines");
        host.tapText(meal);
        host.advance(500);
        host.current(gettimeline.class);
        return host;
    }

    private static String prompt(AppHost host) {
        AlertDialog d = host.dialog();
        assertTrue(host.screen(), d != null && "Continue Time Line?".equals(String.valueOf(shadowOf(d).getTitle())));
        return String.valueOf(shadowOf(d).getMessage());
    }

    private static String setting(String key) {
        return statemanager._getsetting(starter.processBA, key);
    }

    /** The time line's rows, earliest first. */
    static ArrayList<TextView> rows(AppHost host) {
        ViewGroup p = (ViewGroup) ((ViewGroup) host.view("scvTimeLine")).getChildAt(0);
        ArrayList<TextView> rows = new ArrayList<>();
        for (int i = 0; i < p.getChildCount(); i++)
            rows.add((TextView) p.getChildAt(i));
        return rows;
    }

    static String texts(AppHost host) {
        StringBuilder sb = new StringBuilder();
        for (TextView r : rows(host))
            sb.append(sb.length() > 0 ? "\n" : "").append(r.getText());
        return sb.toString();
    }

    static String row(AppHost host, int i) {
        return rows(host).get(i).getText().toString();
    }

    /** The clock time that many minutes before the recorded serve time. */
    static String at(int mins) {
        return DateTime.Time(Long.parseLong(setting("timelineticks")) - mins * 60000L);
    }

    @Test
    public void tappingAMealShowsItsTimeLineAndTheMainMenuOffersIt() {
        AppHost host = openTimeLine(AppHost.startAtMainMenu(), "Roast Chicken Dinner");
        assertEquals("Roast Chicken Dinner", host.text("lblMealName"));
        // Served after the longest ingredient time: the chicken's 2 hrs 25 mins, starting now.
        long serve = Long.parseLong(setting("timelineticks"));
        assertEquals(145 * 60000L, serve - DateTime.getNow(), 1000L);
        assertEquals(at(145) + " Roast Chicken: Take the chicken out of the fridge.", row(host, 0));
        assertTrue(host.screen(), host.screen().contains(" Gravy: Boil the kettle.\n"));
        host.back();
        host.current(mainmenu.class);
        assertTrue(prompt(host), prompt(host).contains("\nRoast Chicken Dinner\n"));
    }

    @Test
    public void aMealsIngredientsStepsAreInterleavedInTimeOrder() {
        AppHost host = openTimeLine(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        String[] steps = { "52 Bolognese Sauce: Peel and chop", "47 Bolognese Sauce: @ add Olive Oil",
                "45 Bolognese Sauce: @ add Onion", "40 Bolognese Sauce: @ add Minced Beef",
                "32 Bolognese Sauce: Cooking starts (Hob).", "32 Bolognese Sauce: @ add Chopped Tomatoes",
                "22 Spaghetti: Bring a large pan", "17 Bolognese Sauce: Stir", "16 Garlic Bread: Unwrap",
                "14 Garlic Bread: Cooking starts", "12 Spaghetti: Cooking starts", "7 Spaghetti: Stir",
                "5 Garlic Bread: Check", "2 Bolognese Sauce: Stop cooking.", "2 Bolognese Sauce: Season",
                "2 Spaghetti: Stop cooking.", "2 Spaghetti: Drain", "2 Garlic Bread: Stop cooking.",
                "2 Garlic Bread: Slice", "0 Serve." };
        ArrayList<TextView> rows = rows(host);
        assertEquals(host.screen(), steps.length, rows.size());
        for (int i = 0; i < steps.length; i++) {
            String[] s = steps[i].split(" ", 2);
            assertTrue(row(host, i), row(host, i).startsWith(at(Integer.parseInt(s[0])) + " " + s[1]));
        }
        assertEquals(setting("timelineservetime") + " Serve.", row(host, steps.length - 1));
        assertEquals(Typeface.BOLD, rows.get(4).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, rows.get(5).getTypeface().getStyle());
    }

    /** The beep is the Free version's alert: speech, a notification sound and tapped-step looks are Pro Only. */
    @Test
    public void aStepFallingDueIsBorderedAndBeepsUnlessPlayAlertIsOff() {
        AppHost host = AppHost.startAtMainMenu();
        ArrayList<byte[]> beeps = new ArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeps.add(data));
        openTimeLine(host, "Spaghetti Bolognese");
        assertEquals(1, beeps.size()); // the first step is due as the time line starts
        ArrayList<TextView> rows = rows(host);
        SettingsTest.assertStroke(rows.get(1), 0, 0);
        host.advance(5 * 60000);
        SettingsTest.assertStroke(rows.get(0), 0, 0);
        SettingsTest.assertStroke(rows.get(1), 1, 0xFF7CFC00);
        assertEquals(2, beeps.size());
        host.back();
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        SettingsTest.openSettings(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click("chkPlayAlert");
        host.click("btnSave");
        openTimeLine(host, "Spaghetti Bolognese");
        host.advance(5 * 60000);
        SettingsTest.assertStroke(rows(host).get(1), 1, 0xFF7CFC00);
        assertEquals(2, beeps.size());
    }

    @Test
    public void twelveHourFormatShowsTwelveHourTimes() {
        AppHost host = AppHost.startAtMainMenu();
        SettingsTest.openSettings(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click("rdo12hour");
        host.click("btnSave");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateTime.getNow());
        ShadowSystemClock.advanceBy(Duration.ofHours((37 - c.get(Calendar.HOUR_OF_DAY)) % 24)); // to 13:xx
        openTimeLine(host, "Spaghetti Bolognese");
        assertTrue(row(host, 0), row(host, 0).matches("1:\\d\\d Bolognese Sauce: Peel and chop the onion\\."));
        assertTrue(host.text("lblCurrHHMM"), host.text("lblCurrHHMM").matches("1:\\d\\d"));
    }

    /** Meal 6: two ingredients whose only steps are Busy over the same 5 minutes before serving. */
    private static void clashMeal(AppHost host) {
        starter._sql0.ExecNonQuery2("INSERT INTO Meals (MealID, Name) VALUES (6, ?)", Common.ArrayToList(new Object[] { "Mince and Onion" }));
        for (int id = 12; id <= 13; id++) {
            starter._sql0.ExecNonQuery2("INSERT INTO MealIngredients (MealID, IngredID) VALUES (6, ?)", Common.ArrayToList(new Object[] { id }));
            starter._sql0.ExecNonQuery2("INSERT INTO IngredientPrepSteps (MealID, IngredID, StepID, Details, Duration, Busy) VALUES (6, ?, 1, ?, 5, 1)",
                    Common.ArrayToList(new Object[] { id, "Get it ready." }));
        }
        openTimeLine(host, "Mince and Onion");
    }

    @Test
    public void aConflictIsCountedAndYesMovesItsStepEarlierForGood() {
        AppHost host = AppHost.startAtMainMenu();
        clashMeal(host);
        assertEquals("Conflicts: 1", host.text("lblConflicts"));
        assertEquals(0xFF800000, ((GradientDrawable) rows(host).get(1).getBackground()).getColor().getDefaultColor());
        host.click("btnReduceConflicts");
        host.click("btnNoMinConflicts");
        assertFalse(host.view("pnlMinConflicts").isShown());
        assertEquals(at(5) + " Minced Beef: Get it ready.", row(host, 0));
        host.click("btnReduceConflicts");
        host.click("btnYesMinConflicts");
        assertTrue(host.view("lblAllConflictsRemoved").isShown());
        assertFalse(host.view("pnlConflicts").isShown());
        // a new time line: served its longest span, the moved step's 10 minutes, from now
        assertEquals(10 * 60000L, Long.parseLong(setting("timelineticks")) - DateTime.getNow(), 1000L);
        String moved = at(10) + " Minced Beef: Get it ready.\n" + at(5) + " Onion: Get it ready.\n" + at(0) + " Serve.";
        assertEquals(moved, texts(host));
        host.restart();
        host.advance(8000);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
        assertEquals(moved, texts(host));
    }

    @Test
    public void minutesSetBelowWhatTheMoveNeedsRemoveNoConflict() {
        AppHost host = AppHost.startAtMainMenu();
        SettingsTest.openSettings(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.type("txtNonFlexiSteps", "4");
        host.click("btnSave");
        clashMeal(host);
        host.click("btnReduceConflicts");
        host.click("btnYesMinConflicts");
        assertTrue(host.view("lblNoConflictsRemoved").isShown());
        assertEquals("Conflicts: 1", host.text("lblConflicts"));
        assertEquals(at(5) + " Minced Beef: Get it ready.", row(host, 0));
    }
}
