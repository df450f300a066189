/*
 * Drives the Export/Import screen from the main menu's drawer, with the test standing in for the
 * system pickers. asked takes the next intent the activity started for a result. saveAs answers a
 * create-document request with a content Uri backed by an in-memory stream and returns the bytes
 * the app wrote. choose answers a content chooser with a Uri that reads a prepared file. Prepared
 * files are copies of DB/mealtime.db in the cache dir, changed by SQL, or single-entry zips. The
 * shared host field is created by openExportImport, or earlier by tests that need the app's files
 * before the screen opens.
 */
package bratero.mealtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Export/Import, reached from the main menu's drawer as a user does; the test plays the pickers. */
@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    /**
     * Null until the first use, so a test may start the app itself, prepare files, and still open
     * the screen on the same host.
     */
    private AppHost host;

    // ---------------------------------------------------------------- helpers

    private Activity openExportImport() {
        // An existing host is reused so files already prepared against this app's directories stay
        // valid.
        host = host == null ? AppHost.startAtMainMenu() : host;
        host.menu("Export/Import");
        return host.current(exportimport.class);
    }

    private String title() {
        AlertDialog d = host.dialog();
        // Null when no dialog shows, so a failed assertion reports a missing dialog instead of
        // throwing.
        return d == null ? null : String.valueOf(shadowOf(d).getTitle());
    }

    /** The dialogs showing, oldest first (a message can show over another). */
    private static java.util.List<AlertDialog> showing() {
        // ShadowDialog keeps every dialog ever shown, so only those still showing are kept, in the
        // order they were shown.
        java.util.ArrayList<AlertDialog> r = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing())
                r.add((AlertDialog) d);
        return r;
    }

    /**
     * Stacked titles are joined with ", ", for example "Import Successful, Restricted Version"
     * when a version message shows over the success message.
     */
    private static String titles() {
        StringBuilder sb = new StringBuilder();
        for (AlertDialog d : showing())
            sb.append(sb.length() == 0 ? "" : ", ").append(shadowOf(d).getTitle());
        return sb.toString();
    }

    /** Presses OK on each dialog showing, newest first, as a user clears them. */
    private void okAll() {
        // The list is read again after each click, because closing one dialog can show another.
        // The loop ends only when none is showing, and pump lets the app's posted work run between
        // clicks.
        for (java.util.List<AlertDialog> l = showing(); !l.isEmpty(); l = showing()) {
            l.get(l.size() - 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            host.pump();
        }
    }

    private String message() {
        return String.valueOf(shadowOf(host.dialog()).getMessage());
    }

    private File dbFile(String name) {
        return new File(host.app.getFilesDir(), "DB/" + name);
    }

    /** The intent the app started for a result, which the test answers as the picker. */
    private ShadowActivity.IntentForResult asked() {
        // Started intents with a negative request code expect no result, so they are consumed and
        // skipped. The assertion prints the screen when no picker was started at all.
        ShadowActivity.IntentForResult r;
        do
            r = shadowOf(host.current()).getNextStartedActivityForResult();
        while (r != null && r.requestCode < 0);
        assertTrue("no picker was started\n" + host.screen(), r != null);
        return r;
    }

    /** Plays the document picker: the user saves as a new document, which the test then reads. */
    private byte[] saveAs(ShadowActivity.IntentForResult asked) throws IOException {
        // nanoTime keeps each Uri distinct, so the two saves in the export test do not share a
        // stream.
        Uri uri = Uri.parse("content://test.documents/saved" + System.nanoTime());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Registering the stream makes the app's writes to this Uri land in out.
        shadowOf(host.app.getContentResolver()).registerOutputStream(uri, out);
        // The result carries the Uri as its data, as a create-document picker returns it.
        shadowOf(host.current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        host.pump();
        // The bytes are read only after pump, once the app has finished writing.
        return out.toByteArray();
    }

    private void cancel(ShadowActivity.IntentForResult asked) {
        shadowOf(host.current()).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        host.pump();
    }

    /** Plays the content chooser: the user picks this file, offered as a content Uri. */
    private Intent choose(File f) {
        ShadowActivity.IntentForResult asked = asked();
        // The Uri ends with the file's name, so a chosen file keeps its .db or .zip ending.
        Uri uri = Uri.parse("content://test.documents/" + f.getName());
        // The supplier opens a fresh stream on each call, so the app can read the file more than
        // once. The checked IOException is wrapped because the supplier cannot throw it.
        shadowOf(host.app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        shadowOf(host.current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        host.pump();
        // The app's own chooser intent is returned, so tests can check its title and its inner
        // intent.
        return asked.intent;
    }

    /** A copy of the app's database, changed by the statements given. */
    private File copyOfDb(String name, String... sql) throws IOException {
        // The copy is made in the cache dir, outside DB/, so preparing it leaves the database the
        // app has open untouched. REPLACE_EXISTING lets a test reuse a name.
        File f = new File(host.app.getCacheDir(), name);
        Files.copy(dbFile("mealtime.db").toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The statements run through the platform SQLite API, and the database is closed before
        // the file is offered, so the changes are fully written.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String s : sql)
            db.execSQL(s);
        db.close();
        return f;
    }

    /**
     * Writes a one-entry zip whose entry name is taken as given, so a name such as
     * "../DB/mealtime.db" can be tested.
     */
    private static File zipOf(File dir, String zipName, String entry, byte[] content) throws IOException {
        File z = new File(dir, zipName);
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(z))) {
            zos.putNextEntry(new ZipEntry(entry));
            zos.write(content);
            zos.closeEntry();
        }
        return z;
    }

    /**
     * Renaming ingredient 1 gives a change the tests can see: name() reads "Imported Pie" only
     * while the imported data is in use.
     */
    private static final String RENAME = "UPDATE Ingredients SET Name = 'Imported Pie' WHERE IngredID = 1";
    /**
     * A TextExcerpts row is what these tests use as 'Pro' data.
     */
    private static final String PRO_EXCERPT = "INSERT INTO TextExcerpts (aText, Shortcut) VALUES ('a pinch of salt', '$S')";

    /** The name of ingredient 1 in the database the app has open ("Pouring Cream" as installed). */
    private String name() {
        return starter._sql0.ExecQuerySingleResult("SELECT Name FROM Ingredients WHERE IngredID = 1");
    }

    private Intent importDb(File f) {
        // The .db format is selected on every call, because an earlier step may have chosen .zip.
        host.click("rdoDoDbFormat");
        host.click("btnImport");
        return choose(f);
    }

    // ---------------------------------------------------------------- what the user does

    @Test
    public void exportSavesTheDatabaseAsDbAndAsZipToThePickedDocument() throws Exception {
        openExportImport();
        byte[] db = Files.readAllBytes(dbFile("mealtime.db").toPath());
        // The date comes from the app's own DateTime clock in yyMMdd form, the same value the
        // suggested file names carry.
        String today = new SimpleDateFormat("yyMMdd").format(new Date(anywheresoftware.b4a.keywords.DateTime.getNow()));

        host.click("rdoDoDbFormat");
        host.click("btnExport");
        ShadowActivity.IntentForResult asked = asked();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.intent.getAction());
        assertEquals("mealtime" + today + ".db", asked.intent.getStringExtra(Intent.EXTRA_TITLE));
        // A .db export must be byte for byte the database file.
        assertArrayEquals(db, saveAs(asked));
        assertEquals(host.screen(), "Export Successful", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);

        host.click("rdoDoZipFormat");
        host.click("btnExport");
        asked = asked();
        assertEquals("mealtime" + today + ".zip", asked.intent.getStringExtra(Intent.EXTRA_TITLE));
        byte[] zip = saveAs(asked);
        assertEquals(host.screen(), "Export Successful", title());
        // The .zip export must hold exactly one entry, mealtime.db, with the same bytes.
        try (ZipInputStream zis = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            ZipEntry e = zis.getNextEntry();
            assertEquals("mealtime.db", e.getName());
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            zis.transferTo(content);
            assertArrayEquals(db, content.toByteArray());
            assertNull("one entry only", zis.getNextEntry());
        }
        // The zip built under DB/ for the export is deleted after the save.
        assertFalse("the zip made for the export is removed", dbFile("mealtime.db.zip").exists());
    }

    @Test
    public void exportCancelledInThePickerSaysFileNotSaved() throws Exception {
        openExportImport();
        host.click("rdoDoZipFormat");
        host.click("btnExport");
        // Cancelling the picker must say the file was not saved and leave no temporary zip behind.
        cancel(asked());
        assertEquals(host.screen(), "File Not Saved", title());
        assertFalse(dbFile("mealtime.db.zip").exists());
    }

    @Test
    public void exportOfDataWithTextExcerptsAsksFirstAndNoStopsIt() throws Exception {
        openExportImport();
        starter._sql0.ExecNonQuery(PRO_EXCERPT);
        host.click("rdoDoDbFormat");
        host.click("btnExport");
        // 'Pro' data makes the export ask before any picker is started.
        assertEquals(host.screen(), "Pro Data Detected", title());
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        // After No, nothing was started outside the app, so the export stopped before the picker.
        assertTrue("No stops the export: " + host.outside, host.outside.isEmpty());

        host.click("btnExport");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // Asking again and answering Yes goes on to the picker and a normal save.
        assertTrue(saveAs(asked()).length > 0);
        assertEquals(host.screen(), "Export Successful", title());
    }

    @Test
    public void importOfADbFileReplacesTheDatabaseKeepingASafeCopy() throws Exception {
        // The app is started before copyOfDb, because the copy is taken from the app's
        // DB/mealtime.db. The bytes are read before the import, to compare with the safe copy
        // afterwards.
        host = AppHost.startAtMainMenu();
        File imported = copyOfDb("mine.db", RENAME);
        byte[] before = Files.readAllBytes(dbFile("mealtime.db").toPath());
        openExportImport();
        assertFalse(host.view("btnUndoImport").getVisibility() == View.VISIBLE);

        Intent chooser = importDb(imported);
        assertEquals("Choose .db file", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("all types shown from SDK 30", "application/*",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertEquals(host.screen(), "Confirm Import", title());
        // Plain data gets a confirmation without the 'Pro' warning.
        assertFalse(message(), message().contains("WARNING"));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(host.screen(), "Import Successful", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);

        assertEquals("Imported Pie", name());
        assertArrayEquals("the safe copy holds the data before", before, Files.readAllBytes(dbFile("mealtime.db.copy").toPath()));
        // The staged file under import/ is removed once the import succeeds.
        assertFalse(new File(host.app.getFilesDir(), "import/mealtime.db").exists());
        assertEquals(View.VISIBLE, host.view("btnUndoImport").getVisibility());
        host.back();
        host.current(mainmenu.class);
        // The main menu is rebuilt from the imported data, so the new name shows and the old one
        // does not.
        assertTrue(host.screen(), host.screen().contains("Imported Pie") && !host.screen().contains("Pouring Cream"));
    }

    @Test
    public void exportWritesAZipThatImportUnzips() throws Exception {
        openExportImport();
        host.click("rdoDoZipFormat");
        host.click("btnExport");
        byte[] zip = saveAs(asked());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // The saved bytes are written to a file so the import can read them back.
        File exported = new File(host.app.getCacheDir(), "mealtime.zip");
        Files.write(exported.toPath(), zip);
        // The live data is changed after the export, so getting "Pouring Cream" back proves the
        // zip was unpacked and used.
        starter._sql0.ExecNonQuery(RENAME);

        // .zip is still the selected format from the export.
        host.click("btnImport");
        choose(exported);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(host.screen(), "Import Successful", title());
        assertEquals("the exported data is back", "Pouring Cream", name());
        // The staged .zipt file is removed after unzipping.
        assertFalse(new File(host.app.getFilesDir(), "import/mealtime.db.zipt").exists());
    }

    @Test
    public void undoImportRestoresTheSafeCopyAndHidesItsButton() throws Exception {
        host = AppHost.startAtMainMenu();
        File imported = copyOfDb("mine.db", RENAME);
        openExportImport();
        importDb(imported);
        // The first Yes confirms the import, and the second closes its success message.
        host.answer(AlertDialog.BUTTON_POSITIVE).answer(AlertDialog.BUTTON_POSITIVE);
        host.back();
        openExportImport();
        // The button's visibility is restored when the screen opens again, so the undo survives
        // leaving the screen.
        assertEquals("shown again on a later visit", View.VISIBLE, host.view("btnUndoImport").getVisibility());

        host.click("btnUndoImport");
        assertEquals(host.screen(), "Undo Import?", title());
        // The confirmation names when the safe copy was taken.
        assertTrue(message(), message().contains("taken today at"));
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("No keeps the import", "Imported Pie", name());

        host.click("btnUndoImport");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(host.screen(), "Import Undone", title());
        assertEquals("Pouring Cream", name());
        // A finished undo deletes the safe copy and hides its button, so a second undo is not
        // offered.
        assertFalse(dbFile("mealtime.db.copy").exists());
        assertFalse(host.view("btnUndoImport").getVisibility() == View.VISIBLE);
    }

    @Test
    public void helpPanelOpensAndCloses_BackReturnsToTheMainMenu() throws Exception {
        openExportImport();
        host.click("btnGenHelp");
        assertEquals(View.VISIBLE, host.view("pnlHelp").getVisibility());
        assertEquals("Export and Import", ((TextView) host.view("lblHelpHdg")).getText().toString());
        assertTrue(host.screen(), host.screen().contains("Use this screen to keep a copy of your Meal Time data"));
        // Opening help sets the helpadvicegiven setting to "1".
        assertEquals("the help advice is noted as given", "1", statemanager._getsetting(starter.processBA, "helpadvicegiven"));
        host.click("btnDismissHelp");
        assertFalse(host.view("pnlHelp").getVisibility() == View.VISIBLE);
        // Dismissing help also hides pnlCatchClicks, so clicks reach the screen again.
        assertFalse(host.view("pnlCatchClicks").getVisibility() == View.VISIBLE);

        // Both the screen's back button and the system back lead to the main menu.
        host.click("btnBack");
        host.current(mainmenu.class);
        host.menu("Export/Import");
        host.back();
        host.current(mainmenu.class);
        assertTrue(host.screen(), host.screen().contains("Roast Chicken"));
    }

    // ---------------------------------------------------------------- checks and error paths

    @Test
    public void importRefusesFilesOfTheWrongTypeAndANotChosenFile() throws Exception {
        openExportImport();
        File text = new File(host.app.getCacheDir(), "notes.db");
        Files.write(text.toPath(), "just some notes, not a database".getBytes(StandardCharsets.UTF_8));
        // The plain database copy is valid as a .db file but not as a zip, which makes it the
        // first wrong-type case in .zip mode.
        File db = copyOfDb("plain.db");
        // One zip's entry path leads out of the import folder, and another zip holds an entry not
        // named mealtime.db. Both must be refused.
        File escaping = zipOf(host.app.getCacheDir(), "escape.zip", "../DB/mealtime.db", Files.readAllBytes(db.toPath()));
        File noDb = zipOf(host.app.getCacheDir(), "other.zip", "other.db", Files.readAllBytes(db.toPath()));
        // The live database is read only after the test files are made, so only the import
        // attempts below are checked against it.
        byte[] before = Files.readAllBytes(dbFile("mealtime.db").toPath());

        importDb(text);
        assertEquals(host.screen(), "Wrong File Type", title());
        // A refused .db file must leave no staged copy under import/.
        assertFalse(new File(host.app.getFilesDir(), "import/mealtime.db").exists());
        host.answer(AlertDialog.BUTTON_POSITIVE);

        host.click("rdoDoZipFormat");
        for (File f : new File[] { db, escaping, noDb }) {
            host.click("btnImport");
            choose(f);
            assertEquals(f.getName() + "\n" + host.screen(), "Wrong File Type", title());
            host.answer(AlertDialog.BUTTON_POSITIVE);
            assertFalse(new File(host.app.getFilesDir(), "import/mealtime.db.zipt").exists());
        }

        // The extra MIME types option changes the inner intent's type for .zip files to
        // application/octet-stream.
        host.click("chkMoreMimeTypes");
        host.click("btnImport");
        ShadowActivity.IntentForResult chooser = asked();
        assertEquals("Choose .zip file", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("application/octet-stream",
                ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        cancel(chooser);
        // Cancelling the chooser must leave the live database as it was and create no safe copy.
        assertEquals(host.screen(), "File Not Chosen", title());
        assertArrayEquals(before, Files.readAllBytes(dbFile("mealtime.db").toPath()));
        assertFalse(dbFile("mealtime.db.copy").exists());
    }

    @Test
    public void importOfAnotherVersionOrAnsweredNoLeavesTheDatabaseInUse() throws Exception {
        host = AppHost.startAtMainMenu();
        // Two copies are refused on version: one with a DBVsn value the app rejects, and one with
        // its DBVsn row removed. The third copy is valid and is used to test the No answer.
        File newer = copyOfDb("newer.db", RENAME, "UPDATE GenInfo SET IntField = 50002 WHERE FieldName = 'DBVsn'");
        File noVersion = copyOfDb("noversion.db", RENAME, "DELETE FROM GenInfo WHERE FieldName = 'DBVsn'");
        File good = copyOfDb("good.db", RENAME);
        openExportImport();
        for (File f : new File[] { newer, noVersion }) {
            importDb(f);
            assertEquals(f.getName() + "\n" + host.screen(), "Invalid Version", title());
            host.answer(AlertDialog.BUTTON_POSITIVE);
            // After a refused version, the app must be back on its own database.
            assertEquals("the app's own database is open again", "Pouring Cream", name());
        }
        importDb(good);
        host.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Pouring Cream", name());
        // Answering No to Confirm Import leaves the data in use and creates no safe copy.
        assertFalse(dbFile("mealtime.db.copy").exists());
    }

    @Test
    public void proDataIsRefusedInTheExpiredTrialFlavours() throws Exception {
        // Only the restricted flavours are set here: nothing in a test passes the licence check.
        host = AppHost.startAtMainMenu();
        File pro = copyOfDb("pro.db", RENAME, PRO_EXCERPT);
        openExportImport();
        // In both expired-trial flavours, 'Pro' data is refused before any confirmation, and the
        // flavour stays as it was.
        for (short flavour : new short[] { co._apptrialexpirednowfree, co._apptrialexpirednowrestricted }) {
            co._appflavour = flavour;
            importDb(pro);
            assertEquals("flavour " + flavour + "\n" + host.screen(), "Import Not Allowed", title());
            host.answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals("Pouring Cream", name());
            assertEquals(flavour, co._appflavour);
        }
    }

    @Test
    public void proDataIsWarnedAboutInFreeAndTheFlavourFollowsTheData() throws Exception {
        host = AppHost.startAtMainMenu();
        File pro = copyOfDb("pro.db", RENAME, PRO_EXCERPT);
        File plain = copyOfDb("plain.db");
        openExportImport();
        // The app starts in the free flavour.
        assertEquals(co._appfree, co._appflavour);

        importDb(pro);
        assertTrue(message(), message().startsWith("WARNING: As the data you are importing contains 'Pro' features"));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // Two dialogs show, one over the other, so titles() checks them together and okAll clears
        // both.
        assertEquals("Import Successful, Restricted Version", titles());
        // The flavour follows the data: importing 'Pro' data in free makes the app read-only, and
        // importing plain data afterwards makes it free again.
        assertEquals("Free with 'Pro' data becomes read-only", co._appfreereadonly, co._appflavour);
        okAll();

        importDb(plain);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Import Successful, Free Version", titles());
        assertEquals(co._appfree, co._appflavour);
        okAll();

        // With plain data, the expired-restricted flavour becomes expired-free rather than plain
        // free.
        co._appflavour = co._apptrialexpirednowrestricted;
        importDb(plain);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Import Successful, Free Version", titles());
        assertEquals(co._apptrialexpirednowfree, co._appflavour);
    }

    @Test
    public void undoOfAProImportGivesTheFreeFlavourBack() throws Exception {
        host = AppHost.startAtMainMenu();
        // Only the excerpt is added, so the undo can be checked through the excerpt count and the
        // flavour.
        File pro = copyOfDb("pro.db", PRO_EXCERPT);
        openExportImport();
        importDb(pro);
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // okAll closes both the success and the version messages.
        okAll();
        assertEquals(co._appfreereadonly, co._appflavour);

        host.click("btnUndoImport");
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Import Undone, Free Version", titles());
        assertEquals(co._appfree, co._appflavour);
        // The installed data has no text excerpts, so a count of 0 shows the pre-import data is
        // back.
        assertEquals("0", starter._sql0.ExecQuerySingleResult("SELECT COUNT(*) FROM TextExcerpts"));
    }
}
