package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theTabsListIngredientsMealsAndTimeLines() {
        AppHost host = AppHost.startAtMainMenu();
        // The Ingredients tab is the one shown when the menu opens.
        List<String> ingredients = rows(host);
        assertEquals(ingredients.toString(), 18, ingredients.size());
        assertEquals("Apple Crumble (homemade) | Cooking apples work best.", ingredients.get(0));
        // Equipment rows are indented by eight spaces and have an empty second line, so the exact
        // padded string is matched.
        assertTrue(ingredients.toString(), ingredients.contains("        Baking Dish (20 cm) | "));
        assertTrue(ingredients.toString(), ingredients.contains("Roast Chicken (whole) | A chicken of about 1.6 kg feeds four."));
        CharSequence sauce = line1(row(host, "Bolognese Sauce"));
        assertTrue(sauce instanceof Spanned && ((Spanned) sauce).getSpans(0, sauce.length(), UnderlineSpan.class).length > 0);

        host.click("btnMeals");
        // Each tab or search click is followed by a 200 ms advance so the list is rebuilt before
        // it is read.
        host.advance(200);
        // Meal rows list their ingredients in brackets, in alphabetical order with equipment at
        // the end, e.g. Saucepan after Spaghetti.
        assertEquals(Arrays.asList("Apple Crumble with Custard | (Cream, Crumble, Custard, Baking Dish)",
                "Roast Chicken Dinner | (Carrots, Gravy, Peas, Potatoes, Roast Chicken, Roasting Tin)",
                "Spaghetti Bolognese with Garlic Bread | (Bolognese, Garlic Bread, Spaghetti, Saucepan)"), rows(host));

        // a new meal, saved without ingredients: listed on Meals, not on Time Lines
        host.click("btnNew");
        host.current(mealpage.class);
        host.type("txtMealName", "Beans on Toast");
        host.click("btnSave");
        host.advance(200);
        host.current(mainmenu.class);
        // Meals are listed by name, so Beans on Toast comes second, after Apple Crumble.
        assertEquals("Beans on Toast | ", rows(host).get(1));
        assertEquals(4, rows(host).size());
        host.click("btnTimeLines");
        host.advance(200);
        assertEquals(Arrays.asList("Apple Crumble with Custard", "Roast Chicken Dinner", "Spaghetti Bolognese with Garlic Bread"),
                firstLines(host));
        // The Time Lines tab offers no New button.
        assertFalse(host.view("btnNew").isShown());
    }

    @Test
    public void emptyListsShowTheirMessages() {
        AppHost host = AppHost.startAtMainMenu();
        String noMeals = "You have not saved any meals yet. | (Use the '+' button to add a new meal).";
        // meals without ingredients: listed on Meals, none can make a time line
        starter._sql0.ExecNonQuery("DELETE FROM MealIngredients");
        host.click("btnMeals");
        host.advance(200);
        assertEquals(Arrays.asList("Apple Crumble with Custard | ", "Roast Chicken Dinner | ",
                "Spaghetti Bolognese with Garlic Bread | "), rows(host));
        host.click("btnTimeLines");
        host.advance(200);
        assertEquals(Arrays.asList(noMeals), rows(host));
        // The message row is disabled, so tapping it opens nothing.
        assertFalse(row(host, "You have not").isEnabled());

        // With no ingredients and no meals, each tab shows its own empty message; Time Lines
        // reuses the meals message.
        starter._sql0.ExecNonQuery("DELETE FROM Ingredients");
        starter._sql0.ExecNonQuery("DELETE FROM Meals");
        host.click("btnIngredients");
        host.advance(200);
        assertEquals(Arrays.asList("You have not saved any ingredients yet. | (Use the '+' button to add a new ingredient)."), rows(host));
        assertFalse(row(host, "You have not").isEnabled());
        host.click("btnMeals");
        host.advance(200);
        assertEquals(Arrays.asList(noMeals), rows(host));
        host.click("btnTimeLines");
        host.advance(200);
        assertEquals(Arrays.asList(noMeals), rows(host));
    }

    @Test
    public void searchFindsTheTermAnywhereAndTheCategoryAndClearListsAll() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnNew");
        host.type("txtIngredName", "Nan's Gravy");
        host.click("btnSave");
        host.advance(200);
        host.current(mainmenu.class);
        // The new ingredient brings the 18 sample rows to 19.
        assertEquals(19, rows(host).size());
        host.type("txtSearchTerm", "fridge"); // in the notes of one ingredient
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("Pouring Cream (single)"), firstLines(host));
        assertTrue(host.view("btnClearSearch").isShown());
        assertFalse(host.view("btnDoSearch").isShown());
        // While a search is active, the term box and the category spinner stay locked until the
        // search is cleared.
        assertFalse(host.view("txtSearchTerm").isEnabled() || host.view("spnCategories").isEnabled());
        host.click(row(host, "Pouring Cream")); // the search holds on the way back
        host.current(ingredientpage.class);
        host.back();
        host.advance(200);
        assertEquals(Arrays.asList("Pouring Cream (single)"), firstLines(host));

        host.click("btnClearSearch");
        host.advance(200);
        assertEquals(19, rows(host).size());
        assertEquals("", host.text("txtSearchTerm"));
        assertTrue(host.view("btnDoSearch").isShown() && host.view("txtSearchTerm").isEnabled());

        // Category and term combine: within Equipment, "tin" matches only the Roasting Tin.
        pick(host, "Equipment");
        host.type("txtSearchTerm", "tin");
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("Roasting Tin (large)"), firstLines(host));
        host.click("btnClearSearch");
        // A category with an empty term lists that whole category.
        pick(host, "Equipment");
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("Baking Dish (20 cm)", "Large Saucepan", "Roasting Tin (large)"), firstLines(host));
        host.click("btnClearSearch");

        // Matching ignores case, so "nan's" finds "Nan's Gravy", and it copes with an apostrophe
        // in the term; "Cook's" matches nothing and gives the no-match message.
        host.type("txtSearchTerm", "nan's");
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("Nan's Gravy"), firstLines(host));
        host.click("btnClearSearch");
        host.type("txtSearchTerm", "Cook's");
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("No ingredients match your search terms. | (Please clear the search and try another one)."),
                rows(host));
        host.click("btnClearSearch");

        host.type("txtSearchTerm", "   "); // a blank search lists everything and leaves the search open
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(19, rows(host).size());
        assertTrue(host.view("btnDoSearch").isShown() && host.view("txtSearchTerm").isEnabled());

        host.click("btnMeals"); // the meal search covers the meal's ingredient names
        host.advance(200);
        host.type("txtSearchTerm", "onion");
        ((android.widget.EditText) host.view("txtSearchTerm")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        host.pump();
        host.advance(200);
        assertEquals(Arrays.asList("Spaghetti Bolognese with Garlic Bread"), firstLines(host));
        host.click("btnClearSearch");
        // A category alone on the Meals tab: Desserts holds only the crumble, and Breakfasts holds
        // no meals.
        pick(host, "Desserts");
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("Apple Crumble with Custard"), firstLines(host));
        host.click("btnClearSearch");
        pick(host, "Breakfasts");
        host.click("btnDoSearch");
        host.advance(200);
        assertEquals(Arrays.asList("No meals match your search terms. | (Please clear the search and try another one)."), rows(host));
    }

    /** Christmas rows (ingredients 40-199, meals 4 and 5) are 'Pro' data, left out of a Free app's lists. */
    @Test
    public void christmasRowsAreLeftOutOfAFreeAppsLists() {
        AppHost host = AppHost.startAtMainMenu();
        // Adds ingredient 45 and meal 4, both inside the ranges the Javadoc gives, and links them.
        starter._sql0.ExecNonQuery2("INSERT INTO Ingredients (IngredID, Name, CategoryID) VALUES (?, ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { 45, "Christmas Pudding", 8 }));
        starter._sql0.ExecNonQuery2("INSERT INTO Meals (MealID, Name, CategoryID) VALUES (?, ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { 4, "Christmas Dinner", 1 }));
        starter._sql0.ExecNonQuery2("INSERT INTO MealIngredients (MealID, IngredID) VALUES (?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { 4, 45 }));
        // A user-made ingredient is still listed, so only the Christmas rows are left out.
        host.click("btnNew");
        host.type("txtIngredName", "Brandy Butter");
        host.click("btnSave");
        host.advance(200);
        List<String> names = firstLines(host);
        assertTrue(names.toString(), names.contains("Brandy Butter"));
        assertFalse(names.toString(), names.contains("Christmas Pudding"));
        host.type("txtSearchTerm", "Christmas");
        host.click("btnDoSearch");
        host.advance(200);
        assertTrue(rows(host).get(0), rows(host).get(0).startsWith("No ingredients match"));
        host.click("btnMeals");
        host.advance(200);
        // Meal 4 is not counted; only the three sample meals remain.
        assertEquals(3, rows(host).size());
        host.click("btnTimeLines");
        host.advance(200);
        assertFalse(firstLines(host).toString(), firstLines(host).contains("Christmas Dinner"));
    }

    @Test
    public void tappingARowOpensItAndPlusOpensANewItem() {
        AppHost host = AppHost.startAtMainMenu();
        // Opening a row records its ID (2 for Roast Chicken) and the viewing status in co; New
        // records -1 and the creating status.
        host.click(row(host, "Roast Chicken (whole)"));
        host.current(ingredientpage.class);
        assertEquals(2, co._ingredidselected);
        assertEquals(co._viewing, co._ingredstatus);
        assertEquals("Roast Chicken", host.text("txtIngredName"));
        host.back();
        host.click("btnNew");
        host.current(ingredientpage.class);
        assertEquals(-1, co._ingredidselected);
        assertEquals(co._creating, co._ingredstatus);
        host.back();

        host.click("btnMeals");
        host.advance(200);
        host.click(row(host, "Spaghetti Bolognese"));
        host.current(mealpage.class);
        assertEquals(3, co._mealidselected);
        assertEquals("Spaghetti Bolognese with Garlic Bread", host.text("txtMealName"));
        host.back();
        host.click("btnNew");
        host.current(mealpage.class);
        assertEquals(-1, co._mealidselected);
        assertEquals(co._creating, co._mealstatus);
        host.back();

        // openTimeLine is the helper of TimeLineTest, shared so the meal is opened the same way.
        TimeLineTest.openTimeLine(host, "Apple Crumble");
        assertEquals("Apple Crumble with Custard", host.text("lblMealName"));
        host.back();
        host.answer(AlertDialog.BUTTON_NEGATIVE); // not continuing that time line
        TimeLineTest.openTimeLine(host, "Roast Chicken Dinner");
        assertEquals("Roast Chicken Dinner", host.text("lblMealName"));
    }

    @Test
    public void theHelpPanelShowsTheHomeHelpScrollsMovesAndIsDismissed() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("btnHelp");
        host.advance(100);
        assertTrue(host.view("pnlHelp").isShown() && host.view("pnlCatchClicks").isShown());
        assertEquals("Home Screen", host.text("lblHelpHdg"));
        String help = host.text("lblHelpText");
        // The first opening starts with advice about help windows and sets helpadvicegiven to 1,
        // so later openings begin straight with the screen's help, as checked at the end.
        assertTrue(help, help.startsWith("If this window (or any help window) hides what you want to see"));
        assertTrue(help, help.contains("This is the Home Screen") && help.contains("Upgrading"));
        // Neither the <1> marker nor style tags may show through as text.
        assertFalse(help, help.contains("<1>") || help.contains("<b>"));
        assertEquals("1", statemanager._getsetting(starter.processBA, "helpadvicegiven"));

        View thumb = host.view("pnlScrollThumb");
        View scroll = host.view("scvHelpText");
        int textHeight = host.view("lblHelpText").getLayoutParams().height;
        assertTrue(thumb.isShown());
        // The thumb height is the visible height scaled by visible over text height: a 400 px view
        // over 1600 px of text gives 400 × 400 / 1600 = 100 px. The delta of 1 allows for
        // rounding.
        assertEquals(scroll.getHeight() * scroll.getHeight() / textHeight, thumb.getLayoutParams().height, 1);
        scroll.scrollTo(0, 300);
        host.advance(100);
        // Scrolling moves the thumb by the same ratio: in that example, 300 × 400 / 1600 = 75 px
        // from the top.
        assertEquals(300 * scroll.getHeight() / textHeight, top(thumb), 1);

        View panel = host.view("pnlHelp");
        int left = panel.getLeft(), top = panel.getTop();
        // Dragging the heading moves the panel by the same offsets.
        drag(host, 20, 30);
        assertEquals(left + 20, panel.getLeft());
        assertEquals(top + 30, panel.getTop());
        drag(host, -5000, -5000); // held on the screen
        assertEquals(0, panel.getLeft());
        assertEquals(0, panel.getTop());

        host.click("btnDismissHelp");
        assertFalse(host.view("pnlHelp").isShown() || host.view("pnlCatchClicks").isShown());
        host.click("btnHelp"); // the advice is given once
        assertTrue(host.text("lblHelpText").startsWith("This is the Home Screen"));
    }

    @Test
    public void theDrawerItemsOpenTheirScreens() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("lblHamburgerMenu");
        assertTrue(host.view("lsvMenuListView").isShown());
        // The drawer's entries in order, with blank entries included.
        assertEquals(Arrays.asList("Quick Start", "General Help", "Example Meals", "Hints and Tips", "", "Settings", "About",
                "Links", "Upgrade", "", "Export/Import", "", "Exit"), menuRows(host));
        // The five help rows: HelpScreensTest.
        host.menu(""); // a blank row only closes the drawer
        host.current(mainmenu.class);
        assertFalse(host.view("lsvMenuListView").isShown());
        host.menu("Example Meals");
        host.current(examples.class);
        host.back();
        host.menu("Settings");
        host.current(thesettings.class);
        // co._doingsettings is true while the settings screen is open and false again after Back.
        assertTrue(co._doingsettings);
        host.back();
        host.current(mainmenu.class);
        assertFalse(co._doingsettings);
        host.menu("Export/Import");
        host.current(exportimport.class);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void upgradeWaitsWhileTheFailTimeLiesAheadThenOpens() {
        AppHost host = AppHost.startAtMainMenu();
        long now = anywheresoftware.b4a.keywords.DateTime.getNow();
        // A failure time 150000 ms ahead blocks the upgrade; the message gives that wait as
        // approximately 2 minutes.
        statemanager._setsetting(starter.processBA, "regfailtime", String.valueOf(now + 150000));
        host.menu("Upgrade");
        assertEquals(host.screen(), "Try Again Later", String.valueOf(shadowOf(host.dialog()).getTitle()));
        assertEquals("As you entered incorrect licence details several times, you will now have to wait approximately "
                + "2 minutes until you can try to Upgrade again.", String.valueOf(shadowOf(host.dialog()).getMessage()));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        // A failure time in the past lets Upgrade open its screen.
        statemanager._setsetting(starter.processBA, "regfailtime", String.valueOf(now - 1000));
        host.menu("Upgrade");
        host.current(upgrade.class);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void backClosesTheOpenDrawerElseExitsAndExitEndsTheApp() {
        AppHost host = AppHost.startAtMainMenu();
        host.click("lblHamburgerMenu");
        // The first Back only closes the open drawer; the second ends the menu, leaving no current
        // screen.
        host.back();
        host.current(mainmenu.class);
        assertFalse(host.view("lsvMenuListView").isShown());
        host.back();
        assertNull(host.current());
        // After the restart, 8000 ms are advanced to reach the main menu again before Exit is
        // chosen.
        host.restart();
        host.advance(8000);
        host.menu("Exit");
        assertNull(host.current());
    }

    @Test
    public void aTimeLineInProgressIsOfferedAgain() {
        AppHost host = TimeLineTest.openTimeLine(AppHost.startAtMainMenu(), "Roast Chicken Dinner");
        // Keeps the stored serve time to compare against the resume prompt and after resuming.
        String serve = statemanager._getsetting(starter.processBA, "timelineservetime");
        host.back();
        host.restart();
        host.advance(8000);
        host.current(mainmenu.class);
        AlertDialog d = host.dialog();
        assertEquals(host.screen(), "Continue Time Line?", String.valueOf(shadowOf(d).getTitle()));
        assertEquals("It appears that you have a Time Line in progress:\nRoast Chicken Dinner\n(Expected Serve Time: " + serve
                + ").\n\nDo you wish to continue this Time Line?", String.valueOf(shadowOf(d).getMessage()));
        // Yes reopens the same meal's time line and leaves the stored serve time unchanged.
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
        assertEquals("Roast Chicken Dinner", host.text("lblMealName"));
        assertEquals(serve, statemanager._getsetting(starter.processBA, "timelineservetime"));
        host.back();
        // No on leaving ends the time line and sets timelineinprogress to 0, so the next start
        // asks nothing.
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("0", statemanager._getsetting(starter.processBA, "timelineinprogress"));
        host.restart();
        host.advance(8000);
        host.current(mainmenu.class);
        assertNull(host.screen(), host.dialog());
    }

    /** A search lists the time lines afresh: a long press then selects the meal on its row, whatever was held before. */
    @Test
    public void aSearchStartsTheTimeLineSelectionAfresh() {
        AppHost host = AppHost.startAtMainMenu();
        co._appflavour = co._apppro; // set by the test alone: long presses are Pro Only
        host.click("btnTimeLines");
        // The first long press selects Apple Crumble; the search must drop that selection, so only
        // Spaghetti reaches the time line.
        row(host, "Apple Crumble").performLongClick();
        host.type("txtSearchTerm", "Spaghetti");
        host.click("btnDoSearch");
        host.advance(200);
        row(host, "Spaghetti Bolognese").performLongClick();
        assertTrue(host.view("btnMultiTimeLine").isShown());
        host.click("btnMultiTimeLine");
        assertEquals("Spaghetti Bolognese with Garlic Bread", host.current(gettimeline.class)._lblmealname.getText());
    }

    /** Several meals in progress (stored as "2|3"): Yes reopens the time line of both. */
    @Test
    public void aCombinedTimeLineInProgressReopensWithEachMeal() {
        AppHost host = AppHost.startAtMainMenu();
        // Writes the in-progress settings directly and saves them, so the restarted app reads them
        // at start.
        statemanager._setsetting(starter.processBA, "timelineinprogress", "1");
        statemanager._setsetting(starter.processBA, "timelinemealid", "2|3");
        statemanager._setsetting(starter.processBA, "timelinemeal", "Apple Crumble with Custard, Spaghetti Bolognese with Garlic Bread");
        statemanager._setsetting(starter.processBA, "timelineservetime", "19:30");
        statemanager._savesettings(starter.processBA);
        host.restart();
        host.advance(8000);
        assertTrue(host.screen(), String.valueOf(shadowOf(host.dialog()).getMessage())
                .contains("Apple Crumble with Custard, Spaghetti Bolognese with Garlic Bread\n(Expected Serve Time: 19:30)."));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
        // Both IDs from "2|3" end up in the selected meal list, in their stored order.
        assertEquals("[2, 3]", co._mealidselectedlist.getObject().toString());
    }

    @Test
    public void aFreeAppWithProDataBecomesReadOnly() {
        AppHost host = AppHost.startAtMainMenu();
        // An excerpt with a shortcut is enough Pro data for the restarted Free app to turn
        // read-only and warn.
        starter._sql0.ExecNonQuery2("INSERT INTO TextExcerpts (aText, Shortcut) VALUES (?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { "until golden brown", "$G" }));
        host.restart();
        host.advance(8000);
        host.current(mainmenu.class);
        assertEquals(co._appfreereadonly, co._appflavour);
        AlertDialog d = host.dialog();
        assertEquals(host.screen(), "Data Warning", String.valueOf(shadowOf(d).getTitle()));
        assertEquals(co._prodatawarning + "\n\n" + co._timelinesmsg + "\n\n" + co._upgrademsg, String.valueOf(shadowOf(d).getMessage()));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(host.view("btnNew").isShown());
        assertFalse(host.view("btnTimeLines").isShown());
        host.click("btnMeals");
        host.advance(200);
        assertFalse(host.view("btnNew").isShown());
        // The three meals are still listed while read-only; only the New button is hidden.
        assertEquals(3, rows(host).size());
        host.menu("Export/Import"); // back from there, the warning is not given again
        host.current(exportimport.class);
        host.back();
        host.advance(200);
        host.current(mainmenu.class);
        assertNull(host.screen(), host.dialog());
        assertFalse(host.view("btnNew").isShown() || host.view("btnTimeLines").isShown());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The row panels of the list, top to bottom. */
    private static List<ViewGroup> rowViews(AppHost host) {
        // Rows are the visible ViewGroup children of the panel inside the scroll view; hidden
        // panels and other children are skipped.
        ViewGroup inner = (ViewGroup) ((ViewGroup) host.view("scvItems")).getChildAt(0);
        List<ViewGroup> out = new ArrayList<>();
        for (int i = 0; i < inner.getChildCount(); i++)
            if (inner.getChildAt(i) instanceof ViewGroup && inner.getChildAt(i).getVisibility() == View.VISIBLE)
                out.add((ViewGroup) inner.getChildAt(i));
        // Sorted by the top the app set, since child order need not match screen order.
        out.sort(Comparator.comparingInt(MainMenuTest::top));
        return out;
    }

    /** The top of a view in its panel, as the app set it. */
    private static int top(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Views placed through BALayout keep their position in its LayoutParams.top; other views
        // fall back to getTop.
        return lp instanceof anywheresoftware.b4a.BALayout.LayoutParams ? ((anywheresoftware.b4a.BALayout.LayoutParams) lp).top : v.getTop();
    }

    private static CharSequence line1(ViewGroup row) {
        // The first child of a row is its name line.
        return ((TextView) row.getChildAt(0)).getText();
    }

    /** Each row as "line 1 | line 2". */
    private static List<String> rows(AppHost host) {
        List<String> out = new ArrayList<>();
        for (ViewGroup r : rowViews(host))
            out.add(line1(r) + " | " + ((TextView) r.getChildAt(1)).getText());
        return out;
    }

    private static List<String> firstLines(AppHost host) {
        List<String> out = new ArrayList<>();
        for (ViewGroup r : rowViews(host))
            out.add(line1(r).toString().trim());
        return out;
    }

    /**
     * Returns the first row whose trimmed name line starts with the given text; when none does,
     * the failure message includes the whole screen.
     */
    private static ViewGroup row(AppHost host, String start) {
        for (ViewGroup r : rowViews(host))
            if (line1(r).toString().trim().startsWith(start))
                return r;
        throw new AssertionError("no row " + start + "\n" + host.screen());
    }

    /** Chooses the category in the spinner, as a user picks it. */
    private static void pick(AppHost host, String category) {
        Spinner s = (Spinner) host.view("spnCategories");
        // Stops at the first match and pumps, so the selection is handled before the next step.
        for (int i = 0; i < s.getAdapter().getCount(); i++)
            if (String.valueOf(s.getAdapter().getItem(i)).equals(category)) {
                s.setSelection(i);
                host.pump();
                return;
            }
        // A missing category fails the test instead of searching with the previous choice.
        throw new AssertionError("no category " + category);
    }

    private static List<String> menuRows(AppHost host) {
        // Reads the entries from the adapter, not from the row views shown on screen.
        ListView lv = (ListView) host.view("lsvMenuListView");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            out.add(String.valueOf(lv.getAdapter().getItem(i)));
        return out;
    }

    /** Drags the help panel by its heading: down, move by (dx, dy), up. */
    private static void drag(AppHost host, float dx, float dy) {
        View hdg = host.view("pnlHelpHdg");
        // Touches the heading at (50, 10) and moves to (50 + dx, 10 + dy); e.g. dx 20 and dy 30
        // move the touch to (70, 40).
        hdg.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        hdg.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50 + dx, 10 + dy, 0));
        host.pump();
    }
}
