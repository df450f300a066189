package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeLineTest {
    private static AppHost openTimeLine(String meal) {
        AppHost host = AppHost.startAtMainMenu();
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

    @Test
    public void tappingAMealShowsItsTimeLineAndTheMainMenuOffersIt() {
        AppHost host = openTimeLine("Roast Chicken Dinner");
        assertEquals("Roast Chicken Dinner", host.text("lblMealName"));
        String tl = host.text("lblTimeLine");
        assertTrue(tl, tl.startsWith("Roast Chicken:\n12:00 Take the chicken out of the fridge.\n"));
        assertTrue(tl, tl.contains("Gravy:\n12:00 Boil the kettle.\n"));
        // Served after the longest ingredient time: the chicken's 2 hrs 25 mins.
        long serve = Long.parseLong(setting("timelineticks"));
        assertEquals(145 * 60000L, serve - anywheresoftware.b4a.keywords.DateTime.getNow(), 60000L);
        host.back();
        host.current(mainmenu.class);
        assertTrue(prompt(host), prompt(host).contains("\nRoast Chicken Dinner\n"));
    }
}
