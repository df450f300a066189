/*
 * Drives the settings screen as a user would, through an AppHost that starts the app, finds views
 * by name, clicks and types into them, answers dialogs and moves the clock on, then checks the
 * widgets, the stored setting strings and the starter's fields. Each test starts its own first-run
 * app, and most go through settingsOpen, which opens Settings from the main menu and dismisses the
 * one-time Pro Only note that would otherwise cover the screen. Stored values are read through
 * statemanager with the starter's processBA, and restartAtMainMenu shows what a fresh start reads
 * back. The sound and speech tests register Robolectric shadow listeners before clicking Test, so
 * the media players and audio buffers the app creates are captured.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // ---- what the user does -----------------------------------------------------------------

    @Test
    public void opensShowingTheStoredSettings() {
        // A first-run app already at the main menu, so every setting still holds its default.
        AppHost host = AppHost.startAtMainMenu();
        openSettings(host);
        // The Pro Only note shows on this first opening and has to be answered before the settings
        // views are read.
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // first-run settings of the Free version: intro on, no marquee, 24 hour, border, beep, no speech, no taps
        assertFalse(checked(host, "chkSkipIntro"));
        // In the Free version the Skip Intro box can be seen but is disabled, so it cannot be
        // changed.
        assertFalse(host.view("chkSkipIntro").isEnabled());
        assertFalse(checked(host, "chkMarquee"));
        assertTrue(checked(host, "rdo24hour"));
        assertTrue(checked(host, "chkBorder"));
        assertTrue(checked(host, "chkPlayAlert"));
        assertTrue(checked(host, "rdoBeep"));
        assertFalse(checked(host, "chkSpeakSteps"));
        assertTrue(checked(host, "rdoStepNone"));
        assertEquals(setting("maxnonflexinudge"), text(host, "txtNonFlexiSteps"));
        assertEquals(setting("maxflexinudge"), text(host, "txtFlexiSteps"));
        assertEquals(setting("maxmealnudge"), text(host, "txtMealMins"));
        // The three nudge boxes show the stored strings unchanged, and this pins those first-run
        // values to 5, 15 and 10 minutes.
        assertEquals("5/15/10", text(host, "txtNonFlexiSteps") + "/" + text(host, "txtFlexiSteps") + "/" + text(host, "txtMealMins"));
        // the user lists, read-only, from the database
        assertEquals("[(Tap to view list), Oven, Hob, Microwave, Grill, Slow Cooker, Steamer]", items(host, "spnCookLocs"));
        assertEquals("[(Tap to view list), °C, °F, Gas Mark, %]", items(host, "spnCookUnits"));
        assertEquals("[(Tap to view list), Main Courses, Starters, Desserts, Breakfasts, Light Meals]", items(host, "spnMealCats"));
        // Only one ingredient category is checked; the whole list is the failure message, so a
        // miss shows what the spinner held.
        assertTrue(items(host, "spnIngredCats"), items(host, "spnIngredCats").contains("Potatoes, Rice and Pasta"));
    }

    @Test
    public void theProOnlyNoteIsShownOnceInTheFreeVersion() {
        AppHost host = AppHost.startAtMainMenu();
        openSettings(host);
        assertNotice(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // Answering the note stores "1" under settingswarning, and that flag is what keeps the
        // note from showing again.
        assertEquals("1", setting("settingswarning"));
        host.click("btnCancel");
        openSettings(host);
        // A second opening in the same run shows no dialog; the screen text is the failure
        // message, so any dialog that does appear is shown.
        assertNull(host.screen(), host.dialog());
        host.click("btnCancel");
        // After a restart the note still stays hidden, so the flag is kept across starts rather
        // than only in memory.
        restartAtMainMenu(host);
        openSettings(host);
        assertNull(host.screen(), host.dialog());
    }

    @Test
    public void marqueeAndTappedStepPreviews() {
        AppHost host = settingsOpen();
        TextView sample = (TextView) host.view("lblScrollExample");
        // With the marquee off, the sample is cut with an ellipsis at its end; ticking the box
        // makes it a single selected line that scrolls, because a TextView marquee only runs while
        // the view is selected.
        assertEquals(TextUtils.TruncateAt.END, sample.getEllipsize());
        host.click("chkMarquee");
        assertEquals(TextUtils.TruncateAt.MARQUEE, sample.getEllipsize());
        assertTrue(sample.isSelected());
        assertEquals(1, sample.getMaxLines());
        host.click("chkMarquee");
        assertEquals(TextUtils.TruncateAt.END, sample.getEllipsize());

        TextView missed = (TextView) host.view("lblTestMissing");
        TextView done = (TextView) host.view("lblTestCompleted");
        // Text mode marks a missed step with one underline span and the colour 0xFFFF6347, and a
        // tapped step with grey italic text once it is clicked.
        host.click("rdoStepText");
        assertEquals(0xFFFF6347, missed.getCurrentTextColor());
        assertEquals(1, ((Spanned) missed.getText()).getSpans(0, missed.length(), UnderlineSpan.class).length);
        host.click(done);
        assertEquals(0xFF808080, done.getCurrentTextColor());
        assertEquals(Typeface.ITALIC, done.getTypeface().getStyle());
        // Border mode turns the missed step's text white and gives it a 1 dip border instead; the
        // done step has no border until it is clicked.
        host.click("rdoStepBorders");
        assertEquals(0xFFFFFFFF, missed.getCurrentTextColor());
        assertStroke(missed, 1, 0xFFFF6347);
        assertStroke(done, 0, 0xFFFFFFFF);
        host.click(done);
        assertStroke(done, 1, 0xFFFFFFFF);
        // None removes both the border and the underline span, so changing mode clears the
        // previous mode's marks instead of adding to them.
        host.click("rdoStepNone");
        assertStroke(missed, 0, 0xFFFFFFFF);
        assertEquals(0, ((Spanned) missed.getText()).getSpans(0, missed.length(), UnderlineSpan.class).length);
    }

    @Test
    public void playAlertShowsOrHidesTheAlertOptions() {
        AppHost host = settingsOpen();
        assertEquals(View.VISIBLE, host.view("pnlAlerts").getVisibility());
        host.click("chkPlayAlert");
        // isShown is false when the panel or any parent is hidden, and the screen text confirms
        // that the Choose Sound control went with it.
        assertFalse(host.screen(), host.view("pnlAlerts").isShown());
        assertFalse(host.screen(), host.screen().contains("Choose Sound"));
        host.click("chkPlayAlert");
        assertTrue(host.screen(), host.screen().contains("Choose Sound"));
    }

    @Test
    public void theNotificationSoundIsChosenThroughTheRingtonePicker() {
        AppHost host = settingsOpen();
        // playable registers this content URI with ShadowMediaPlayer, so a player made for it can
        // be prepared and started.
        Uri tone = Uri.parse("content://media/internal/audio/media/42");
        ArrayList<MediaPlayer> players = playable(host, tone);
        host.click("btnChooseNotifSound");
        // Choosing a notification sound also selects the notification radio button, before the
        // picker has returned.
        assertTrue(checked(host, "rdoNotif"));
        Intent picker = answerPicker(host, Activity.RESULT_OK, tone);
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        assertEquals(RingtoneManager.TYPE_NOTIFICATION, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));
        // The picker's result comes back to the settings activity, which must still be the current
        // screen.
        host.current(thesettings.class);
        // Test plays the sound chosen
        host.click("btnTestAlerts");
        // Four seconds reach the step time at which the alert plays (12:35 00 in the beep test's
        // clock), so exactly one player exists by then.
        host.advance(4000);
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(host.app, tone), shadowOf(players.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void testPlaysTheBeepAndShowsTheStepClock() {
        AppHost host = settingsOpen();
        ArrayList<byte[]> beeps = new ArrayList<>();
        // Every buffer written to an AudioTrack is kept, so the beeps can be counted and their
        // length checked.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeps.add(data));
        host.click("btnTestAlerts");
        assertTrue(host.screen(), host.screen().contains("While testing borders and alerts, / the screen is disabled."));
        // While the test runs, this panel covers the screen so that taps cannot reach the
        // settings.
        assertTrue(host.view("pnlCatchClicks").isShown());
        host.advance(3000);
        // The test clock starts at 12:34 56 and runs in real seconds: after 3 s it reads 12:34 59,
        // with no border on the step time and no beep yet.
        assertEquals("12:34 59", clock(host));
        assertStroke(host.view("lblStepTime"), 0, 0xFF7CFC00);
        assertTrue(beeps.isEmpty());
        host.advance(1000);
        assertEquals("12:35 00", clock(host));
        // At 12:35 00 the step time gets its 1 dip green border and the single beep plays.
        assertStroke(host.view("lblStepTime"), 1, 0xFF7CFC00);
        assertEquals(1, beeps.size());
        // 500 ms at 22050 Hz is 11025 samples, at two bytes each.
        assertEquals(22050, beeps.get(0).length); // 500 ms of 16-bit mono at 22050 Hz
        host.advance(4000);
        // Eight seconds after the start the clock reads 12:35 03, not 12:35 04, because the test
        // has ended and the clock has stopped; both overlays are hidden again.
        assertEquals("12:35 03", clock(host));
        assertFalse(host.view("pnlCatchClicks").isShown());
        assertFalse(host.view("lblWaitForTTS").isShown());
        host.click("btnTestAlerts");
        assertTrue(host.screen(), host.screen().contains("If you don't hear sounds/speech, / increase the volume(s) on your device."));
        // A second run shows the volume hint and starts the clock again from 12:34 56.
        assertEquals("12:34 56", clock(host));
    }

    @Test
    public void saveRefusesANudgeMinutesValueOutOfRange() {
        AppHost host = settingsOpen();
        // 11 is one more than the Non-Flexi maximum of 10.
        host.type("txtNonFlexiSteps", "11");
        host.click("btnSave");
        assertDialog(host, "Invalid Value", "Please enter a number of minutes between 1 and 10 into the 'Non-Flexi Steps' box.");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(thesettings.class);
        // The refused save wrote nothing, so the stored value is still the default.
        assertEquals("5", setting("maxnonflexinudge"));
    }

    @Test
    public void saveStoresEverySettingReadBackAfterTheAppRestarts() {
        AppHost host = settingsOpen();
        // Each click toggles a first-run value: 12 hour is selected, and the border and alert are
        // switched off.
        host.click("rdo12hour");
        host.click("chkBorder");
        host.click("chkPlayAlert");
        host.type("txtNonFlexiSteps", "7");
        // The padded " 30 " is stored as "30", so Save trims the box before it checks and stores
        // it.
        host.type("txtFlexiSteps", " 30 ");
        host.click("btnSave");
        host.current(mainmenu.class);
        assertEquals("0", setting("timeformat"));
        assertEquals("0", setting("stepborder"));
        assertEquals("0", setting("playalert"));
        assertEquals("7", setting("maxnonflexinudge"));
        assertEquals("30", setting("maxflexinudge"));
        // The meal box was not touched, so its default of 10 is written back.
        assertEquals("10", setting("maxmealnudge"));

        restartAtMainMenu(host);
        assertEquals(co._appfree, co._appflavour); // the excerpts Save wrote are not taken for 'Pro' data
        // On the restart the starter turns the stored strings into fields: timeformat "0" gives
        // _hour24chosen false, and the nudge strings parse to 7 and 30.
        assertFalse(starter._hour24chosen);
        assertFalse(starter._stepborderchosen);
        assertFalse(starter._playalertchosen);
        assertEquals(7, starter._maxnonflexinudgemins);
        assertEquals(30, starter._maxflexinudgemins);
        openSettings(host);
        // The note was answered before the restart, so no dialog appears.
        assertNull(host.screen(), host.dialog());
        assertTrue(checked(host, "rdo12hour"));
        assertFalse(checked(host, "chkBorder"));
        assertFalse(checked(host, "chkPlayAlert"));
        assertFalse(host.view("pnlAlerts").isShown());
        assertEquals("7", text(host, "txtNonFlexiSteps"));
        assertEquals("30", text(host, "txtFlexiSteps"));
        // Three text excerpts follow the prompt entry.
        assertEquals("[(Tap to view list), <Amount>, <Amount, make up with ...>, <Make up amount/with>]", items(host, "spnTextExcerpts"));
    }

    @Test
    public void cancelLeavesEverythingUnchanged() throws Exception {
        AppHost host = settingsOpen();
        // The stored settings file; its bytes are kept so they can be compared after Cancel.
        File file = new File(host.app.getFilesDir(), "settings.properties");
        byte[] before = Files.readAllBytes(file.toPath());
        host.click("rdo12hour");
        host.click("chkBorder");
        host.type("txtFlexiSteps", "20");
        // The list editor saves on its own and returns to Settings, where the new location already
        // shows in the spinner although Settings itself is unsaved.
        host.click("btnEditApps");
        host.type("txtListItem7", "Air Fryer");
        host.click("btnSave");
        host.current(thesettings.class);
        assertTrue(items(host, "spnCookLocs"), items(host, "spnCookLocs").contains("Air Fryer"));
        host.click("btnCancel");
        host.current(mainmenu.class);
        // Cancel throws away both the edited settings and the list edit: the file bytes match, the
        // starter still holds 24 hour, and the database has no Air Fryer row.
        assertTrue(java.util.Arrays.equals(before, Files.readAllBytes(file.toPath())));
        assertTrue(starter._hour24chosen);
        assertEquals("0", starter._sql0.ExecQuerySingleResult("SELECT COUNT(*) FROM CookingLocations WHERE CookLocationText = 'Air Fryer'"));
        openSettings(host);
        assertTrue(checked(host, "rdo24hour"));
        assertTrue(checked(host, "chkBorder"));
        assertEquals("15", text(host, "txtFlexiSteps"));
        assertEquals("[(Tap to view list), Oven, Hob, Microwave, Grill, Slow Cooker, Steamer]", items(host, "spnCookLocs"));
    }

    // ---- checks and error paths -------------------------------------------------------------

    @Test
    public void saveChecksEachNudgeBoxInTurnAndCutsDecimals() {
        AppHost host = settingsOpen();
        String nonFlexi = "Please enter a number of minutes between 1 and 10 into the 'Non-Flexi Steps' box.";
        String flexi = "Please enter a number of minutes between 1 and 60 into the 'Flexi Steps' box.";
        // Each value is bad for its own reason: 0 is below 1, "0.9" is cut to 0, an empty box and
        // "ten" are not numbers, and -3 is negative; the Flexi box also holds a bad 61.
        for (String bad : new String[] { "0", "0.9", "", "ten", "-3" }) {
            host.type("txtNonFlexiSteps", bad);
            host.type("txtFlexiSteps", "61");
            host.click("btnSave");
            assertDialog(host, "Invalid Value", nonFlexi); // only the first bad box is reported
            host.answer(AlertDialog.BUTTON_POSITIVE);
            // No second dialog follows for the bad Flexi box in the same save.
            assertNull(host.screen(), host.dialog());
        }
        // "10.9" passes and is stored as "10" because the fraction is dropped; rounding would give
        // 11, which is out of range.
        host.type("txtNonFlexiSteps", "10.9");
        // With Non-Flexi valid, Flexi is checked next: 61 is above 60, 0 is below 1, and "x" is
        // not a number.
        for (String bad : new String[] { "61", "0", "x" }) {
            host.type("txtFlexiSteps", bad);
            host.click("btnSave");
            assertDialog(host, "Invalid Value", flexi);
            host.answer(AlertDialog.BUTTON_POSITIVE);
        }
        host.current(thesettings.class);
        // None of the refused saves wrote anything.
        assertEquals("5", setting("maxnonflexinudge"));
        // the meal box cannot be changed in the Free version; its stored value passes
        assertFalse(host.view("txtMealMins").isEnabled());
        // 60 is the upper bound and is accepted.
        host.type("txtFlexiSteps", "60");
        host.click("btnSave");
        host.current(mainmenu.class);
        assertEquals("10", setting("maxnonflexinudge"));
        assertEquals("60", setting("maxflexinudge"));
        assertEquals(10, starter._maxnonflexinudgemins);
    }

    @Test
    public void aFreeSaveLeavesTheProOnlySettingsAsTheyWere() {
        AppHost host = settingsOpen();
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // The Pro Only controls can be changed on screen, but the Free save writes back their
        // stored values; of all these changes only the time format is kept.
        host.click("chkMarquee");
        host.click("btnChooseNotifSound");
        answerPicker(host, Activity.RESULT_OK, tone);
        host.click("chkSpeakSteps");
        host.click("rdoStepBorders");
        assertFalse(host.view("chkSkipIntro").isEnabled());
        assertFalse(host.view("btnEditTextExcerpts").isEnabled());
        host.click("rdo12hour");
        host.click("btnSave");
        host.current(mainmenu.class);
        assertEquals("0", setting("timeformat"));
        assertEquals("1", setting("introanim"));
        assertEquals("0", setting("marquee"));
        assertEquals("1", setting("playbeep"));
        // No notification file is stored, even though a tone was picked.
        assertEquals("", setting("playnotiffile"));
        assertEquals("0", setting("speaksteps"));
        assertEquals("0", setting("texttap"));
        assertEquals("0", setting("tappedstepborder"));
        assertFalse(starter._marqueeon);
        assertTrue(starter._playbeepchosen);
        assertEquals("", starter._playnotiffile);
        // The starter's fields keep the stored Pro Only values as well, so the unsaved choices
        // have no effect anywhere.
        assertFalse(starter._allowtappedtext);
    }

    @Test
    public void testSpeaksTheStepWhenSpeechIsTicked() {
        AppHost host = settingsOpen();
        host.click("chkSpeakSteps");
        // the speech engine answers that it is ready
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Lets the app handle the init result before Test is clicked.
        host.pump();
        host.click("btnTestAlerts");
        host.advance(6000);
        // Nothing has been spoken at 6 s; the step text is spoken at 7 s.
        assertNull(shadowOf(tts).getLastSpokenText());
        host.advance(1000);
        assertEquals("Put the casserole in the oven", shadowOf(tts).getLastSpokenText());
        host.advance(4000);
        // With speech the test runs to 12:35 07, where without speech it stops at 12:35 03.
        assertTrue(host.view("pnlCatchClicks").isShown()); // speech keeps the test going to :07
        host.advance(1000);
        assertEquals("12:35 07", clock(host));
        assertFalse(host.view("pnlCatchClicks").isShown());
    }

    @Test
    public void testReportsASpeechEngineThatFailsAndGoesOnWithoutSpeech() {
        AppHost host = settingsOpen();
        host.click("chkSpeakSteps");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // An engine that fails to start gets a message on screen and is shut down, and the test
        // then runs without speech.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        host.pump();
        assertTrue(host.screen(), host.screen().contains("Text-To-Speech could not be initialized - / Test continues without speech."));
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void aCancelledPickerKeepsTheSoundAlreadyChosen() {
        AppHost host = settingsOpen();
        Uri tone = Uri.parse("content://media/internal/audio/media/42");
        ArrayList<MediaPlayer> players = playable(host, tone);
        host.click("btnChooseNotifSound");
        answerPicker(host, Activity.RESULT_OK, tone);
        host.click("btnChooseNotifSound");
        // A cancelled picker sends no data Intent, and the tone picked first still plays.
        answerPicker(host, Activity.RESULT_CANCELED, null);
        host.click("btnTestAlerts");
        host.advance(4000);
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(host.app, tone), shadowOf(players.get(0)).getDataSource());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Main menu -> drawer -> the Settings row. */
    static thesettings openSettings(AppHost host) {
        host.menu("Settings");
        return host.current(thesettings.class);
    }

    /** A first-run app with Settings open and its one-time note answered. */
    static AppHost settingsOpen() {
        AppHost host = AppHost.startAtMainMenu();
        openSettings(host);
        assertNotice(host);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        return host;
    }

    static void restartAtMainMenu(AppHost host) {
        host.restart();
        // Ten seconds cover the intro after a start, whose timed phases in StartTest add up to 7.8
        // s.
        host.advance(10000);
        host.current(mainmenu.class);
    }

    static void assertNotice(AppHost host) {
        assertDialog(host, "Cannot Save 'Pro Only' Settings", "Please note: some of these settings are labelled 'Pro Only'.\n\n"
                + "You can try them out here, to see how they would work in the Pro version, but you won't be able to save any changes to the 'Pro Only' settings.");
    }

    static void assertDialog(AppHost host, String title, String message) {
        AlertDialog d = host.dialog();
        assertTrue(host.screen(), d != null);
        assertEquals(title, String.valueOf(shadowOf(d).getTitle()));
        assertEquals(message, String.valueOf(shadowOf(d).getMessage()));
    }

    /** Plays Android's ringtone picker: answers the activity result with the sound (or none). */
    static Intent answerPicker(AppHost host, int result, Uri tone) {
        Activity a = host.current();
        // The picker is the next activity the app started for a result; the result is delivered to
        // that same Intent.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertTrue("no picker started", r != null);
        // A null tone sends no data, which is what a cancelled picker returns.
        Intent data = tone == null ? null : new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone);
        shadowOf(a).receiveResult(r.intent, result, data);
        host.pump();
        return r.intent;
    }

    /** The device can play the sound (ringtone volume up); returns the media players made. */
    static ArrayList<MediaPlayer> playable(AppHost host, Uri tone) {
        // The ring stream volume is raised on the audio managers of both the application and the
        // current activity, whichever one the app asks.
        for (Context c : new Context[] { host.app, host.current() })
            ((AudioManager) c.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // MediaInfo gives the sound a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ArrayList<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        return players;
    }

    static void assertStroke(View v, int widthDip, int colour) {
        GradientDrawable d = (GradientDrawable) v.getBackground();
        // Stroke widths are in pixels, so the dip width is scaled by density and truncated; for
        // example, 1 dip at density 1.5 gives 1 px.
        int w = (int) (widthDip * v.getResources().getDisplayMetrics().density);
        assertEquals("stroke width", w, shadowOf(d).getStrokeWidth());
        // A zero-width stroke has no colour worth comparing.
        if (w > 0)
            assertEquals("stroke colour", colour, shadowOf(d).getStrokeColor());
    }

    static String clock(AppHost host) {
        // Joins the hours-and-minutes label and the seconds label with a space, as in "12:34 56".
        return text(host, "lblCurrHHMM") + " " + text(host, "lblCurrSS");
    }

    static boolean checked(AppHost host, String name) {
        return ((CompoundButton) host.view(name)).isChecked();
    }

    static String text(AppHost host, String name) {
        return ((TextView) host.view(name)).getText().toString();
    }

    static String items(AppHost host, String name) {
        Spinner sp = (Spinner) host.view(name);
        ArrayList<String> l = new ArrayList<>();
        for (int i = 0; i < sp.getAdapter().getCount(); i++)
            l.add(String.valueOf(sp.getAdapter().getItem(i)));
        return l.toString();
    }

    static String setting(String key) {
        // Reads the stored string for the key through statemanager, using the starter's processBA.
        return statemanager._getsetting(starter.processBA, key);
    }
}
