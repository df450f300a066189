package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The runtime's mechanisms (events, resumable subs, the starter, layouts, timers), each through the app's modules. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {

    /** The controller of the activity on top, to pause and resume it as Android does when the user leaves the app. */
    private static ActivityController<? extends Activity> top(AppHost host) {
        return host.stack.get(host.stack.size() - 1);
    }

    /** The row panels of the main menu's list, in order. */
    private static ViewGroup rows(AppHost host) {
        return (ViewGroup) ((ViewGroup) host.view("scvItems")).getChildAt(0);
    }

    /** Opens the first meal's time line and comes back from it: the prompt shows. */
    private static void leaveATimeLineInProgress(AppHost host) {
        TimeLineTest.openTimeLine(host, "Apple Crumble");
        host.click("btnBack");
        host.advance(200);
        host.current(mainmenu.class);
    }

    /**
     * The main menu's "Continue Time Line?" (Yes / No, cancelable) parks its resume sub: a pause closes the box
     * without an answer (nothing runs while paused; the question comes again), Yes reopens the time line, and
     * Back on the box answers CANCEL, which the sub takes as not Yes and forgets the time line.
     */
    @Test
    public void aSubParkedOnAMessageBoxResumesWithTheButtonPressed() {
        AppHost host = AppHost.startAtMainMenu();
        leaveATimeLineInProgress(host);
        assertNotNull(host.screen(), host.dialog());
        top(host).pause().stop();
        host.advance(500);
        assertNull(host.dialog());
        assertEquals("1", statemanager._getsetting(starter.processBA, "timelineinprogress"));
        top(host).restart().start().resume();
        host.advance(500);
        assertTrue(host.screen(), host.screen().contains("Continue Time Line?"));

        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
        assertEquals("1", statemanager._getsetting(starter.processBA, "timelineinprogress"));

        host.click("btnBack");
        host.advance(200);
        assertTrue(host.screen(), host.screen().contains("Continue Time Line?"));
        host.dialog().onBackPressed();
        host.pump();
        host.current(mainmenu.class);
        assertNull(host.screen(), host.dialog());
        assertEquals("0", statemanager._getsetting(starter.processBA, "timelineinprogress"));
    }

    @Test
    public void aSubLeftWaitingOnAnotherScreenDoesNotTakeTheMainMenusAnswer() {
        AppHost host = AppHost.startAtMainMenu();
        host.menu("Settings");
        host.current(thesettings.class);
        assertTrue(host.screen(), host.screen().contains("Cannot Save 'Pro Only' Settings"));
        top(host).pause().stop();
        host.advance(500);
        top(host).restart().start().resume();
        host.advance(500);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click("btnCancel");
        host.advance(500);
        host.current(mainmenu.class);

        leaveATimeLineInProgress(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(gettimeline.class);
    }

    /** Plays Android's part while another app's screen covers the top activity: it pauses and stops, the answer
     *  is handed to it once started again, then it resumes. */
    private static void answerFromAnotherApp(AppHost host, int result, Intent data) {
        Activity a = host.current();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing was asked of another app\n" + host.screen(), asked);
        top(host).pause().stop();
        host.advance(500);
        top(host).restart().start();
        shadowOf(a).receiveResult(asked.intent, result, data);
        host.advance(500);
        assertNull("answered before the activity resumed\n" + host.screen(), host.dialog());
        top(host).resume();
        host.advance(500);
    }

    @Test
    public void exportWaitsForTheSaveAsSubToCompleteAcrossThePickersPause() throws Exception {
        AppHost host = AppHost.startAtMainMenu();
        host.menu("Export/Import");
        host.current(exportimport.class);
        Uri doc = Uri.parse("content://documents/export.db");
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        shadowOf(host.app.getContentResolver()).registerOutputStream(doc, saved);
        host.click("btnExport");
        answerFromAnotherApp(host, Activity.RESULT_OK, new Intent().setData(doc));
        assertTrue(host.screen(), host.screen().contains("Export Successful"));
        assertEquals(new File(host.app.getFilesDir(), "DB/mealtime.db").length(), saved.size());
    }

    @Test
    public void aChosenFileArrivingWhileImportIsPausedIsHandledOnResume() throws Exception {
        AppHost host = AppHost.startAtMainMenu();
        host.menu("Export/Import");
        host.current(exportimport.class);
        Uri doc = Uri.parse("content://documents/mealtime.db");
        File db = new File(host.app.getFilesDir(), "DB/mealtime.db");
        shadowOf(host.app.getContentResolver()).registerInputStreamSupplier(doc, () -> {
            try {
                return new java.io.FileInputStream(db);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        host.click("btnImport");
        answerFromAnotherApp(host, Activity.RESULT_OK, new Intent().setData(doc));
        assertTrue(host.screen(), host.screen().contains("Are you sure you want to import"));
    }

    @Test
    public void aSleepDueWhileTheActivityIsPausedRunsWhenItIsResumed() {
        AppHost host = AppHost.startAtMainMenu();
        int all = co._maxingredlistidx;
        assertTrue(all > 2);
        host.type("txtSearchTerm", "chicken");
        // the search lists the matching rows, then Sleep(100) before it scrolls to the top and notes the last index
        host.click("btnDoSearch");
        top(host).pause();
        host.advance(1000);
        assertEquals("the sleep ended while the main menu was paused", all, co._maxingredlistidx);
        top(host).resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(co._maxingredlistidx), co._maxingredlistidx < all && co._maxingredlistidx >= 0);
    }

    @Test
    public void theSplashWaitsForTheStarterServiceCreateBeforeItsLayout() {
        AppHost.resetProcess();
        AppHost host = new AppHost();
        ActivityController<main> c = org.robolectric.Robolectric.buildActivity(main.class).setup();
        host.stack.add(c);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        Intent service = shadowOf(host.app).peekNextStartedService();
        assertEquals(starter.class.getName(), service.getComponent().getClassName());
        assertEquals("the splash loaded before the starter was created", 0, c.get().layout.getChildCount());
        assertNull(starter.processBA);
        host.pump();
        assertEquals("0", statemanager._getsetting(starter.processBA, "appused"));
        assertTrue(host.screen(), host.screen().contains("Meal Time"));
        assertTrue(starter._sql0.IsInitialized());
    }

    @Test
    public void theSplashTimerTicksOnTheLooperAndStopsWhilePaused() {
        AppHost host = AppHost.start();
        host.advance(1000);
        assertTrue(host.view("lblHob1On").isShown());
        top(host).pause();
        host.advance(10000);
        host.current(main.class);
        assertFalse(host.view("pnlDoneMealGroup").isShown());
        top(host).resume();
        host.advance(5000);
        assertTrue(host.view("pnlDoneMealGroup").isShown());
        host.advance(5000);
        host.current(genhelp.class);
    }

    @Test
    public void withoutWritableStorageTheMajorErrorFinishesTheAppAndEndsItsProcess() {
        AppHost.resetProcess();
        AppHost host = new AppHost();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_UNMOUNTED);
        host.stack.add(org.robolectric.Robolectric.buildActivity(main.class).setup());
        host.pump();
        assertTrue(host.screen(), host.screen().contains("Major Error(s)"));
        assertTrue(host.screen(), host.screen().contains("external storage"));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.stack.isEmpty());
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w600dp-h960dp-xhdpi")
    public void theSplashLayoutLoadsIntoMainsFieldsAndItsDesignerScriptRuns() {
        AppHost host = AppHost.start();
        main m = host.current(main.class);
        int width = m.layout.getWidth();
        assertEquals("Meal Time", m._lblmainhdg.getText());
        assertEquals(width, m._pnlhdg.getWidth());
        assertEquals(width, m._lblmainhdg.getWidth());
        assertEquals(width / 2 - m._pnlcookergroup.getWidth() / 2, m._pnlcookergroup.getLeft(), 1);
    }

    /** A real tap where a view of the layout lies, dispatched through the activity's window. */
    private static void tap(AppHost host, View v) {
        host.advance(100);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        Activity a = host.current();
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.pump();
    }

    /** The ingredient's name as a row shows it on its first line, without the " (subtitle)" after it. */
    private static String rowName(ViewGroup row) {
        return String.valueOf(((android.widget.TextView) row.getChildAt(0)).getText()).trim().replaceAll(" \\(.*\\)$", "");
    }

    /** Rows 1 and on are made by the code, row 0 comes from the layout; each tap runs pnlOneItem_Click with its row as Sender. */
    @Test
    public void aTapOnARowRunsItsModulesHandlerWithThatRowAsSender() {
        AppHost host = AppHost.startAtMainMenu();
        ViewGroup third = (ViewGroup) rows(host).getChildAt(2);
        String name = rowName(third);
        tap(host, third);
        host.current(ingredientpage.class);
        assertTrue(name + "\n" + host.screen(), host.screen().contains(name));
        host.back();
        host.current(mainmenu.class);
        ViewGroup first = (ViewGroup) rows(host).getChildAt(0);
        name = rowName(first);
        tap(host, first);
        host.current(ingredientpage.class);
        assertTrue(name + "\n" + host.screen(), host.screen().contains(name));
    }
}
