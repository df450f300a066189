/*
 * Checks what happens when the app starts: the first run copies the database and shows the splash
 * and then Quick Start, the starter writes its defaults once and reads them on each start, and
 * main loads its lookup lists. Later tests follow the timed intro animation phase by phase, show
 * that the Free flavour forces some settings back on each start, and shadow the asset manager so
 * that a missing database ends the app. Tests change stored settings through statemanager, call
 * savesettings, then restart the host to see what the next start reads.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunPlaysTheSplashThenTheQuickStart() {
        AppHost host = AppHost.start();
        host.current(main.class);
        // The first run copies the database into the files folder under DB and stamps its version
        // row as 50001.
        assertTrue(new File(host.app.getFilesDir(), "DB/mealtime.db").exists());
        assertEquals("50001", starter._sql0.ExecQuerySingleResult("SELECT IntField FROM GenInfo WHERE FieldName = 'DBVsn'"));
        // At 7 s the splash is still on main; by 9 s the Quick Start help screen is open.
        host.advance(7000);
        host.current(main.class);
        host.advance(2000);
        host.current(genhelp.class);
        assertTrue(host.screen(), host.screen().contains("Quick Start"));
    }

    @Test
    public void firstRunGoesOnThroughOvenUnitsToTheMainMenu() {
        AppHost host = AppHost.startAtMainMenu();
        // startAtMainMenu has been through the whole first run, which sets appused to "1".
        assertEquals("1", statemanager._getsetting(starter.processBA, "appused"));
        assertTrue(host.screen(), host.screen().contains("Roast Chicken"));
    }

    /** A 10-inch tablet (800 x 1280 dp): the starter's defaults, the Free flavour and the lookup lists. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void theStarterWritesTheDefaultsOnceReadsThemAndMainLoadsTheLists() {
        // The 800 x 1280 dp qualifier makes the starter class the screen as 10 inch.
        AppHost host = AppHost.start();
        assertEquals(co._appfree, co._appflavour);
        assertTrue(co._showupgradeopt);
        assertEquals(starter._screen10inch, starter._screensize);
        String[][] defaults = { { "introanim", "1" }, { "marquee", "0" }, { "timeformat", "1" }, { "playbeep", "1" },
                { "speaksteps", "0" }, { "texttap", "0" }, { "tappedstepborder", "0" }, { "maxnonflexinudge", "5" },
                { "maxflexinudge", "15" }, { "maxmealnudge", "10" }, { "appused", "0" }, { "helpadvicegiven", "0" },
                { "timelineinprogress", "0" }, { "oventype", "1" }, { "tempunits", "1" }, { "weightunits", "1" },
                { "regfailtime", "0" }, { "expiredate", "" } };
        for (String[] d : defaults)
            assertEquals(d[0], d[1], setting(d[0]));
        // With no licence, the trial days left stay at -1.
        assertEquals(-1, starter._trialdaysleft);
        assertEquals(15, starter._maxflexinudgemins);
        // main's lookup lists, from the database
        assertEquals(6, co._cookloclist.getSize());
        assertEquals(4, co._cookunitslist.getSize());
        assertEquals(10, co._ingredcatlist.getSize());
        assertEquals(5, co._mealcatlist.getSize());
        assertEquals(3, co._textexcerptlist.getSize());

        // A value already chosen is kept and read on the next start; a name with a code that is not a
        // valid licence leaves the app Free.
        statemanager._setsetting(starter.processBA, "maxflexinudge", "25");
        statemanager._setsetting(starter.processBA, "regname", "Ann Example");
        statemanager._setsetting(starter.processBA, "regemail", "ann@example.com");
        statemanager._setsetting(starter.processBA, "regliccode", "12345");
        // savesettings writes the values to the stored file, so the restart reads them back.
        statemanager._savesettings(starter.processBA);
        // a database without its version row gets one, with the app's version
        starter._sql0.ExecNonQuery("DELETE FROM GenInfo WHERE FieldName = 'DBVsn'");
        host.restart();
        // The restart re-creates the missing version row with IntField 50001, RealField -1.0 and
        // TextField 5.0.1, concatenated into one string by the query.
        assertEquals("50001|-1.0|5.0.1", starter._sql0.ExecQuerySingleResult(
                "SELECT IntField || '|' || RealField || '|' || TextField FROM GenInfo WHERE FieldName = 'DBVsn'"));
        assertEquals("25", setting("maxflexinudge"));
        assertEquals(25, starter._maxflexinudgemins);
        // A name, email and code that are not a valid licence leave the flavour Free and the
        // upgrade option shown.
        assertEquals(co._appfree, co._appflavour);
        assertTrue(co._showupgradeopt);
    }

    /** After the first run (appused = "1") the intro plays its timed phases, then the main menu opens. */
    @Test
    public void theIntroPlaysItsTimedPhasesThenTheMainMenuOpens() {
        AppHost host = AppHost.startAtMainMenu();
        // appused is now "1", so this start plays the intro instead of the first-run splash.
        host.restart();
        host.current(main.class);
        assertTrue(shown(host, "pnlCookerGroup"));
        assertFalse(shown(host, "lblHob1On") || shown(host, "pnlDoneMealGroup") || shown(host, "lblSkipIntro"));
        assertTrue(((TextView) host.view("lblBy")).getText().toString().endsWith(" " + co._copyrightstr));
        // Every step label must share the first step's text size, to within 0.01 px.
        float size = ((TextView) host.view("lblFPanStartText")).getTextSize();
        for (String step : new String[] { "lblFPanCombineText", "lblOvenOnText", "lblFPanXferText", "lblCassStartText",
                "lblPanStartText", "lblPanAddText", "lblServeMealText" })
            assertEquals(step, size, ((TextView) host.view(step)).getTextSize(), 0.01);

        // Each advance adds to the last, so the phases are checked at 0.6, 1.6, 2.6, 3.6, 4.8 and
        // 6.3 s, and the main menu opens by 7.8 s.
        host.advance(600); // hob 1 glows, pan 1 is on it, the first step's time is marked
        assertTrue(shown(host, "lblHob1On") && shown(host, "imgPan1"));
        int glow = alpha(host, "pnlHob1Glow");
        // An alpha strictly between 0 and 255 means the glow is part-way through its fade.
        assertTrue("hob 1 glow " + glow, glow > 0 && glow < 255);
        assertTrue(bordered(host, "lblFPanStartTime"));
        assertFalse(greyed(host, "lblFPanStartText"));

        host.advance(1000); // pause 1: the first step has passed
        assertTrue(shown(host, "lblPan1On"));
        assertTrue(greyed(host, "lblFPanStartText"));
        assertFalse(bordered(host, "lblFPanStartTime"));
        assertTrue(bordered(host, "lblFPanCombineTime"));

        host.advance(1000); // the oven glows
        assertTrue(shown(host, "lblOvenOn"));
        glow = alpha(host, "pnlOvenGlow");
        assertTrue("oven glow " + glow, glow > 0 && glow < 255);
        assertTrue(greyed(host, "lblFPanCombineText"));

        host.advance(1000); // hob 2 glows while hob 1 fades; pot and pan 2 shown, pan 1 gone
        assertTrue(shown(host, "imgPot") && shown(host, "imgPan2") && shown(host, "lblHob2On"));
        assertFalse(shown(host, "imgPan1"));
        assertTrue(alpha(host, "pnlHob2Glow") > 0 && alpha(host, "pnlHob1Glow") < 255);
        assertTrue(greyed(host, "lblOvenOnText"));
        // Three step times are bordered at once because those three steps share one time.
        assertTrue(bordered(host, "lblFPanXferTime") && bordered(host, "lblCassStartTime") && bordered(host, "lblPanStartTime"));

        host.advance(1200); // pause 2
        assertTrue(shown(host, "lblPan2On"));
        assertTrue(greyed(host, "lblFPanXferText") && greyed(host, "lblCassStartText") && greyed(host, "lblPanStartText"));

        host.advance(1500); // the finished meal
        host.current(main.class);
        assertFalse(shown(host, "pnlCookerGroup"));
        assertTrue(shown(host, "pnlDoneMealGroup"));
        assertTrue(greyed(host, "lblPanAddText"));
        assertFalse(greyed(host, "lblServeMealText"));
        assertTrue(bordered(host, "lblServeMealTime"));

        host.advance(1500);
        host.current(mainmenu.class);
    }

    /**
     * Setting introanim "0" (no intro) is not kept by the Free flavour: main forces the intro back on at
     * every start, so only a Pro or trial app (which needs a licence) could start without it.
     */
    @Test
    public void aFreeAppForcesTheIntroOnWhenTheSettingIsOff() {
        AppHost host = AppHost.startAtMainMenu();
        statemanager._setsetting(starter.processBA, "introanim", "0");
        statemanager._setsetting(starter.processBA, "speaksteps", "1");
        statemanager._savesettings(starter.processBA);
        host.restart();
        assertEquals("1", setting("introanim"));
        // speaksteps is reset to "0" by the same Free start that turns introanim back on.
        assertEquals("0", setting("speaksteps"));
        // The starter reads the forced value, and the intro then plays its first phase.
        assertTrue(starter._introanimchosen);
        host.advance(600);
        assertTrue(shown(host, "lblHob1On"));
        assertTrue(shown(host, "pnlCookerGroup"));
    }

    /** A device whose app assets lack mealtime.db: the asset manager finds no such asset. */
    @Implements(value = AssetManager.class, isInAndroidSdk = false)
    public static class ShadowAssetsWithoutDb extends ShadowArscAssetManager14 {
        @Implementation
        protected static long nativeOpenAsset(long ptr, String fileName, int accessMode) throws FileNotFoundException {
            if (fileName.equals("mealtime.db"))
                throw new FileNotFoundException(fileName);
            return ShadowArscAssetManager14.nativeOpenAsset(ptr, fileName, accessMode);
        }
    }

    @Test
    @Config(shadows = ShadowAssetsWithoutDb.class)
    public void withoutTheDatabaseInTheAssetsTheMajorErrorEndsTheApp() {
        AppHost host = AppHost.start();
        AlertDialog d = host.dialog();
        assertEquals(host.screen(), "Major Error(s)", String.valueOf(shadowOf(d).getTitle()));
        assertTrue(host.screen(), String.valueOf(shadowOf(d).getMessage())
                .startsWith("* Database file mealtime.db does not exist.\nThe app will be terminated."));
        // Nothing was copied, since the asset could not be opened.
        assertFalse(new File(host.app.getFilesDir(), "DB/mealtime.db").exists());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.advance(10000);
        // Ten seconds after the dialog is answered no activity is current and the main looper has
        // nothing left to run, so the app has ended.
        assertNull(host.screen(), host.current());
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    private static String setting(String key) {
        return statemanager._getsetting(starter.processBA, key);
    }

    private static boolean shown(AppHost host, String name) {
        return host.view(name).getVisibility() == View.VISIBLE;
    }

    private static int alpha(AppHost host, String name) {
        // The glow panels have a plain colour background, and its alpha shows how far the glow has
        // faded in.
        return Color.alpha(((ColorDrawable) host.view(name).getBackground()).getColor());
    }

    /** A step that has passed: italic mid-grey text. */
    private static boolean greyed(AppHost host, String name) {
        TextView t = (TextView) host.view(name);
        // The ITALIC bit is tested with a mask, so bold italic also counts as greyed.
        return t.getCurrentTextColor() == Color.rgb(128, 128, 128) && t.getTypeface() != null
                && (t.getTypeface().getStyle() & android.graphics.Typeface.ITALIC) != 0;
    }

    /** The current step's time: a green border. */
    private static boolean bordered(AppHost host, String name) {
        Drawable d = host.view(name).getBackground();
        // Only a GradientDrawable whose stroke is wider than 0 counts as bordered; any other
        // background does not.
        return d instanceof GradientDrawable && shadowOf((GradientDrawable) d).getStrokeWidth() > 0;
    }
}
