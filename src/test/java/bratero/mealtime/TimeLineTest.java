/*
 * Drives the meal-time app under Robolectric to check its time-line screen: picking a meal, taking
 * its details (Start in minutes or a Serve-at clock time), and reading the rows of timed steps
 * that follow. The helpers chain on one AppHost. details opens a meal's details panel and
 * openTimeLine also presses OK. rows, texts and row read the scroll view's rows, and at turns
 * minutes before serving into an expected clock time. Expected times come from the timelineticks
 * setting, read through statemanager, so at only works once a time line has been built. Some tests
 * insert meals through starter._sql0 before opening a line, and some restart the host to check
 * that a continued line comes back the same.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

/**
 * Runs under Robolectric, so views, dialogs, audio tracks and the system clock are shadows that
 * the tests can read or move.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineTest {
    /** Taps the meal on the Time Lines tab: its time line opens on the meal details. */
    static AppHost details(AppHost host, String meal) {
        host.click("btnTimeLines");
        host.tapText(meal);
        // The host is advanced by 500 after the tap, so the screen the tap starts has run before
        // its panel is checked.
        host.advance(500);
        host.current(gettimeline.class);
        // host.screen() is the assertion message, so a failure prints what is on screen.
        assertTrue(host.screen(), host.view("pnlGetMealDets").isShown());
        return host;
    }

    /** Opens the meal's time line and takes the details with OK: Start in 0 unless chosen before. */
    static AppHost openTimeLine(AppHost host, String meal) {
        // Returns what click returns, so callers can go on chaining calls on the same host.
        return details(host, meal).click("btnOK");
    }

    private static String prompt(AppHost host) {
        AlertDialog d = host.dialog();
        // The null test comes first, so a missing dialog fails the assertion instead of reaching
        // shadowOf with null.
        assertTrue(host.screen(), d != null && "Continue Time Line?".equals(String.valueOf(shadowOf(d).getTitle())));
        return String.valueOf(shadowOf(d).getMessage());
    }

    private static String setting(String key) {
        // Gives each setting as a string. An empty timelineticks means no time line has been
        // built.
        return statemanager._getsetting(starter.processBA, key);
    }

    /** The time line's rows, earliest first. */
    static ArrayList<TextView> rows(AppHost host) {
        // The scroll view holds one layout whose children are the rows. Each child is cast to
        // TextView, so any other kind of child throws ClassCastException.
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
        // An index past the last row throws IndexOutOfBoundsException, which fails the test.
        return rows(host).get(i).getText().toString();
    }

    /** The clock time that many minutes before the recorded serve time. */
    static String at(int mins) {
        // Example: with timelineticks at 18:00, at(145) subtracts 145 * TicksPerMinute and gives
        // 15:35 in the app's time format. An empty setting makes parseLong throw
        // NumberFormatException.
        return DateTime.Time(Long.parseLong(setting("timelineticks")) - mins * DateTime.TicksPerMinute);
    }

    @Test
    public void tappingAMealShowsItsTimeLineAndTheMainMenuOffersIt() {
        AppHost host = openTimeLine(AppHost.startAtMainMenu(), "Roast Chicken Dinner");
        assertEquals("Roast Chicken Dinner", host.text("lblMealName"));
        // Served after the longest ingredient time: the chicken's 2 hrs 25 mins, starting now.
        long serve = Long.parseLong(setting("timelineticks"));
        // Compared within 1000 ticks, because a little host time passes between building the line
        // and reading the clock here.
        assertEquals(145 * DateTime.TicksPerMinute, serve - DateTime.getNow(), 1000L);
        assertEquals(at(145) + " Roast Chicken: Take the chicken out of the fridge.", row(host, 0));
        // Matched anywhere on screen with a newline after it, so the gravy step's clock time and
        // row position are left unchecked.
        assertTrue(host.screen(), host.screen().contains(" Gravy: Boil the kettle.\n"));
        host.back();
        host.current(mainmenu.class);
        // Going back while a line runs makes the main menu ask to continue it, and the prompt puts
        // the meal's name on a line of its own.
        assertTrue(prompt(host), prompt(host).contains("\nRoast Chicken Dinner\n"));
    }

    /** Chooses Serve at the clock time that many minutes from now (to the minute) and presses OK; gives that time. */
    private static long serveAt(AppHost host, int mins) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateTime.getNow() + mins * DateTime.TicksPerMinute);
        // Seconds and milliseconds are zeroed because the form takes only an hour and a minute, so
        // the returned ticks match the serve time the app builds. Example: at 14:37:25 with mins
        // 120 this types 16 and 37 and returns 16:37:00.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        host.click("rdoServeAt");
        host.type("txtServeHour", String.valueOf(c.get(Calendar.HOUR_OF_DAY)));
        host.type("txtServeMin", String.valueOf(c.get(Calendar.MINUTE)));
        host.click("btnOK");
        return c.getTimeInMillis();
    }

    /** Spaghetti Bolognese's kept choice: serve hour|minute|Start in. */
    private static String choice() {
        // MealID 3's kept hour, minute and Start in, joined with bars in SQL so the whole choice
        // is compared in one string.
        return starter._sql0.ExecQuerySingleResult("SELECT LastServeTimeH || '|' || LastServeTimeM || '|' || LastStartInM FROM Meals WHERE MealID = 3");
    }

    private static String last(AppHost host) {
        // Rows run earliest first, so this is the Serve row.
        return row(host, rows(host).size() - 1);
    }

    @Test
    public void aMealOpensOnItsDetailsAtStartInZeroAndOkGivesTodaysTimes() {
        AppHost host = details(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        assertTrue(((CompoundButton) host.view("rdoStartIn")).isChecked());
        assertEquals("0", host.text("txtStartIn"));
        host.click("btnOK");
        assertFalse(host.view("pnlGetMealDets").isShown());
        assertTrue(host.view("btnMealDets").isShown());
        // Bolognese runs 52 minutes from its first step to serving, so with Start in 0 the serve
        // time is 52 minutes from now, within 1000 ticks.
        assertEquals(52 * DateTime.TicksPerMinute, Long.parseLong(setting("timelineticks")) - DateTime.getNow(), 1000L);
        assertTrue(row(host, 0), row(host, 0).startsWith(DateTime.Time(DateTime.getNow()) + " Bolognese Sauce: Peel"));
    }

    @Test
    public void serveAtAClockTimeServesThenIsKeptInTheMealAndShownNextTime() {
        AppHost host = details(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        long serve = serveAt(host, 120);
        assertEquals(DateTime.Time(serve) + " Serve.", last(host));
        // The first step falls 52 minutes before the chosen serve time.
        assertTrue(row(host, 0), row(host, 0).startsWith(DateTime.Time(serve - 52 * DateTime.TicksPerMinute) + " Bolognese Sauce: Peel"));
        String[] hm = DateTime.Time(serve).split(":");
        // The expected hour and minute are taken from the shown serve time, and parseInt drops a
        // leading zero (09:05 is kept as 9|5). Start in is kept as _emptytimeind.
        assertEquals(Integer.parseInt(hm[0]) + "|" + Integer.parseInt(hm[1]) + "|" + co._emptytimeind, choice());
        host.back();
        // Answering No to the continue prompt stays on the main menu, so the meal can be opened
        // again.
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        details(host, "Spaghetti Bolognese");
        assertTrue(((CompoundButton) host.view("rdoServeAt")).isChecked());
        assertEquals(String.valueOf(Integer.parseInt(hm[0])), host.text("txtServeHour"));
        // The hour box shows no leading zero, but the minute is compared with the raw part of the
        // time, so a minute such as 05 keeps both digits.
        assertEquals(hm[1], host.text("txtServeMin"));
    }

    @Test
    public void startInMinutesPutsTheFirstStepThatFarFromNow() {
        AppHost host = details(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        host.type("txtStartIn", "10");
        host.click("btnOK");
        assertTrue(row(host, 0), row(host, 0).startsWith(DateTime.Time(DateTime.getNow() + 10 * DateTime.TicksPerMinute) + " Bolognese Sauce: Peel"));
    }

    @Test
    public void aServeTimeTooSoonOrAWrongMinuteGivesAMessageAndChangesNothing() {
        AppHost host = details(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        // Both values are taken before serveAt. earliest is one tick short of 53 minutes from now,
        // which shows the minute at or just after now + 52. At 14:00:30 this gives 14:53:29.999
        // and shows 14:53, but at 14:00:00 exactly it shows 14:52.
        String earliest = DateTime.Time(DateTime.getNow() + 53 * DateTime.TicksPerMinute - 1), kept = choice();
        // 10 minutes is less than the 52 the line needs, so the app refuses it.
        serveAt(host, 10);
        assertEquals("The time line takes 52 minutes: the earliest serve time is " + earliest + ".",
                String.valueOf(shadowOf(host.dialog()).getMessage()));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // 75 lies outside 0 to 59 and gives a second message.
        host.type("txtServeMin", "75");
        host.click("btnOK");
        assertTrue(host.screen(), String.valueOf(shadowOf(host.dialog()).getMessage()).contains("a minute from 0 to 59"));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.view("pnlGetMealDets").isShown());
        // Neither refusal built a line or changed the kept choice.
        assertEquals("", setting("timelineticks"));
        assertEquals(kept, choice());
    }

    @Test
    public void continuingAfterARestartShowsTheChosenServeTimeWithoutTheDetails() {
        AppHost host = details(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        String serve = DateTime.Time(serveAt(host, 120));
        host.restart();
        // Advanced by 8000 after the restart, so the continue prompt is showing before it is read.
        host.advance(8000);
        assertTrue(prompt(host), prompt(host).contains("(Expected Serve Time: " + serve + ")"));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
        // Continuing goes straight to the rows with the details panel hidden, and the kept serve
        // time is used.
        assertFalse(host.view("pnlGetMealDets").isShown());
        assertEquals(serve + " Serve.", last(host));
    }

    /** Several meals (Pro Only) started at different times: each starts then, the last served at 0, and a continued line keeps them. */
    @Test
    public void severalMealsEachStartInTheirOwnMinutes() {
        AppHost host = AppHost.startAtMainMenu();
        // The flavour is set to the Pro value before the list is used.
        co._appflavour = co._apppro;
        host.click("btnTimeLines");
        ViewGroup list = (ViewGroup) ((ViewGroup) host.view("scvItems")).getChildAt(0);
        list.getChildAt(0).performLongClick(); // Apple Crumble
        // Meals are picked by list position with long clicks. A plain tap opens a single meal's
        // details instead, as details shows.
        list.getChildAt(2).performLongClick(); // Spaghetti Bolognese
        host.click("btnMultiTimeLine");
        host.current(gettimeline.class);
        // OK starts hidden, and tapping No comes before the minutes are typed and OK is pressed.
        assertFalse(host.view("btnOK").isShown());
        host.tapText("No");
        ((gettimeline) host.current())._txtmealstartins[1].setText("30");
        host.click("btnOK");
        long now = DateTime.getNow();
        assertTrue(row(host, 0), row(host, 0).startsWith(DateTime.Time(now) + " "));
        assertTrue(texts(host), texts(host).contains(DateTime.Time(now + 30 * DateTime.TicksPerMinute) + " Bolognese Sauce: Peel"));
        // The last bar-separated offset must be 0.
        assertTrue(setting("timelinemultioffsets"), setting("timelinemultioffsets").endsWith("|0"));
        String times = texts(host);
        host.restart();
        host.advance(8000);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // The joined rows, saved before the restart, must match exactly after continuing, so both
        // meals keep their start times.
        assertEquals(times, texts(host.advance(100)));
    }

    @Test
    public void aMealsIngredientsStepsAreInterleavedInTimeOrder() {
        AppHost host = openTimeLine(AppHost.startAtMainMenu(), "Spaghetti Bolognese");
        // Each entry is minutes before serving, a space, then how the row's text begins. Split
        // with a limit of 2 keeps that text whole. Example: 47 Bolognese Sauce: @ add Olive Oil
        // expects the row to start with at(47) followed by that text. Rows at the same minute must
        // follow this order.
        String[] steps = { "52 Bolognese Sauce: Peel and chop", "47 Bolognese Sauce: @ add Olive Oil",
                "45 Bolognese Sauce: @ add Onion", "40 Bolognese Sauce: @ add Minced Beef",
                "32 Bolognese Sauce: Cooking starts (Hob).", "32 Bolognese Sauce: @ add Chopped Tomatoes",
                "22 Spaghetti: Bring a large pan", "17 Bolognese Sauce: Stir", "16 Garlic Bread: Unwrap",
                "14 Garlic Bread: Cooking starts", "12 Spaghetti: Cooking starts", "7 Spaghetti: Stir",
                "5 Garlic Bread: Check", "2 Bolognese Sauce: Stop cooking.", "2 Bolognese Sauce: Season",
                "2 Spaghetti: Stop cooking.", "2 Spaghetti: Drain", "2 Garlic Bread: Stop cooking.",
                "2 Garlic Bread: Slice", "0 Serve." };
        ArrayList<TextView> rows = rows(host);
        // The count must match, so an extra or a missing step fails.
        assertEquals(host.screen(), steps.length, rows.size());
        for (int i = 0; i < steps.length; i++) {
            String[] s = steps[i].split(" ", 2);
            assertTrue(row(host, i), row(host, i).startsWith(at(Integer.parseInt(s[0])) + " " + s[1]));
        }
        // The Serve row uses the stored timelineservetime text.
        assertEquals(setting("timelineservetime") + " Serve.", row(host, steps.length - 1));
        // Row 4, the Hob cooking start, is bold. Row 5, an add step at the same minute, is normal.
        assertEquals(Typeface.BOLD, rows.get(4).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, rows.get(5).getTypeface().getStyle());
    }

    /** The beep is the Free version's alert: speech, a notification sound and tapped-step looks are Pro Only. */
    @Test
    public void aStepFallingDueIsBorderedAndBeepsUnlessPlayAlertIsOff() {
        AppHost host = AppHost.startAtMainMenu();
        ArrayList<byte[]> beeps = new ArrayList<>();
        // Each buffer written to a shadowed AudioTrack is kept, so beeps.size() counts the beeps.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeps.add(data));
        openTimeLine(host, "Spaghetti Bolognese");
        assertEquals(1, beeps.size()); // the first step is due as the time line starts
        ArrayList<TextView> rows = rows(host);
        SettingsTest.assertStroke(rows.get(1), 0, 0);
        // 52 - 47 = 5, so after five minutes the second step is due. Row 1's stroke goes from 0, 0
        // to 1, 0xFF7CFC00 and row 0's goes back to 0, 0.
        host.advance(5 * DateTime.TicksPerMinute);
        SettingsTest.assertStroke(rows.get(0), 0, 0);
        SettingsTest.assertStroke(rows.get(1), 1, 0xFF7CFC00);
        assertEquals(2, beeps.size());
        host.back();
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        SettingsTest.openSettings(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // The click toggles Play Alert, which the test expects to be on so that it ends off.
        host.click("chkPlayAlert");
        host.click("btnSave");
        openTimeLine(host, "Spaghetti Bolognese");
        host.advance(5 * DateTime.TicksPerMinute);
        SettingsTest.assertStroke(rows(host).get(1), 1, 0xFF7CFC00);
        // The due row is still bordered, but the beep count stays at 2.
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
        // (37 - hour) % 24 hours takes the clock to 13:xx with the minute unchanged. At 9 it adds
        // (37 - 9) % 24 = 4 hours, at 20 it adds 17, and at 13 it adds 0.
        ShadowSystemClock.advanceBy(Duration.ofHours((37 - c.get(Calendar.HOUR_OF_DAY)) % 24)); // to 13:xx
        openTimeLine(host, "Spaghetti Bolognese");
        // In 12-hour format 13:xx shows as 1:xx, and the current-time label follows the same
        // format.
        assertTrue(row(host, 0), row(host, 0).matches("1:\\d\\d Bolognese Sauce: Peel and chop the onion\\."));
        assertTrue(host.text("lblCurrHHMM"), host.text("lblCurrHHMM").matches("1:\\d\\d"));
    }

    /** Meal 6: two ingredients whose only steps are Busy over the same 5 minutes before serving. */
    private static void clashMeal(AppHost host) {
        // Meal 6 takes ingredients 12 and 13, each with one 5-minute step with Busy set to 1, so
        // both fill the same 5 minutes before serving. Values are bound to the ? placeholders from
        // the lists built by Common.ArrayToList.
        starter._sql0.ExecNonQuery2("INSERT INTO Meals (MealID, Name) VALUES (6, ?)", Common.ArrayToList(new Object[] { "Mince and Onion" }));
        for (int id = 12; id <= 13; id++) {
            starter._sql0.ExecNonQuery2("INSERT INTO MealIngredients (MealID, IngredID) VALUES (6, ?)", Common.ArrayToList(new Object[] { id }));
            starter._sql0.ExecNonQuery2("INSERT INTO IngredientPrepSteps (MealID, IngredID, StepID, Details, Duration, Busy) VALUES (6, ?, 1, ?, 5, 1)",
                    Common.ArrayToList(new Object[] { id, "Get it ready." }));
        }
        // Opened only after the rows are inserted, so the line is built from them.
        openTimeLine(host, "Mince and Onion");
    }

    @Test
    public void aConflictIsCountedAndYesMovesItsStepEarlierForGood() {
        AppHost host = AppHost.startAtMainMenu();
        clashMeal(host);
        assertEquals("Conflicts: 1", host.text("lblConflicts"));
        // The one clash is counted, and row 1 gets background colour 0xFF800000.
        assertEquals(0xFF800000, ((GradientDrawable) rows(host).get(1).getBackground()).getColor().getDefaultColor());
        host.click("btnReduceConflicts");
        host.click("btnNoMinConflicts");
        assertFalse(host.view("pnlMinConflicts").isShown());
        // No closes the panel and leaves the steps in place, with Minced Beef still 5 minutes
        // before serving.
        assertEquals(at(5) + " Minced Beef: Get it ready.", row(host, 0));
        host.click("btnReduceConflicts");
        // Yes moves Minced Beef 5 minutes earlier so it ends as Onion starts, at 10 and 5 minutes
        // before serving, which leaves no conflict.
        host.click("btnYesMinConflicts");
        assertTrue(host.view("lblAllConflictsRemoved").isShown());
        assertFalse(host.view("pnlConflicts").isShown());
        // a new time line: served its longest span, the moved step's 10 minutes, from now
        assertEquals(10 * DateTime.TicksPerMinute, Long.parseLong(setting("timelineticks")) - DateTime.getNow(), 1000L);
        String moved = at(10) + " Minced Beef: Get it ready.\n" + at(5) + " Onion: Get it ready.\n" + at(0) + " Serve.";
        assertEquals(moved, texts(host));
        host.restart();
        host.advance(8000);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
        // The moved times come back after a restart, so the move is stored and not only drawn.
        assertEquals(moved, texts(host));
    }

    /** The details again from the times: Back returns to them; OK with another start re-times, the fix kept. */
    @Test
    public void mealDetsThenOkWithAnotherStartRetimesTheRowsKeepingTheFix() {
        AppHost host = AppHost.startAtMainMenu();
        clashMeal(host);
        host.click("btnReduceConflicts");
        host.click("btnYesMinConflicts");
        host.click("btnNoMinConflicts");
        String moved = texts(host);
        host.click("btnMealDets");
        // The details reopen with Start in at 0, the value the line was built with.
        assertEquals("0", host.text("txtStartIn"));
        host.back();
        host.current(gettimeline.class);
        // Back from the details shows the same rows again.
        assertEquals(moved, texts(host));
        host.click("btnMealDets");
        host.type("txtStartIn", "20");
        host.click("btnOK");
        // Re-timed from now + 20 with Minced Beef still first, so the earlier move is kept and no
        // conflict panel shows.
        assertEquals(DateTime.Time(DateTime.getNow() + 20 * DateTime.TicksPerMinute) + " Minced Beef: Get it ready.", row(host, 0));
        assertFalse(host.view("pnlConflicts").isShown());
    }

    @Test
    public void minutesSetBelowWhatTheMoveNeedsRemoveNoConflict() {
        AppHost host = AppHost.startAtMainMenu();
        SettingsTest.openSettings(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // 4 minutes is below the 5 the Minced Beef step needs to move, so Yes then removes
        // nothing.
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
