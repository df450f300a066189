/*
 * Drives the Upgrade screen through AppHost under Robolectric. It covers the licence question,
 * registration with a name and a chosen email account, page two with its compose-email intent,
 * per-page help, and refused licence codes. The host field lives for one test: openUpgrade starts
 * the app only when host is null and reuses it on later visits, so stored settings and lockouts
 * carry across visits. getEmail plays the account chooser by finding the activity started for a
 * result and feeding back an answer, and register builds on it. Results are checked through
 * settings such as regname, regemail, regliccode and regfailtime.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


/**
 * The Upgrade screen, reached from the main menu's drawer. Only wrong licence codes are ever
 * entered: the licence check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * The account every registration here picks. Labels, settings and the mail body are compared
     * with it.
     */
    private static final String EMAIL = "jo.bloggs@example.com";
    private AppHost host;

    // ---------------------------------------------------------------- helpers

    private void openUpgrade() {
        // Only the first visit in a test starts the app. Later visits reuse the same host.
        host = host == null ? AppHost.startAtMainMenu() : host;
        host.menu("Upgrade");
        host.current(upgrade.class);
    }

    private String title() {
        AlertDialog d = host.dialog();
        // Gives null with no dialog open, so an equality check on the title fails with a message
        // rather than throwing.
        return d == null ? null : String.valueOf(shadowOf(d).getTitle());
    }

    private String message() {
        // Unlike title, this needs a dialog to be showing.
        return String.valueOf(shadowOf(host.dialog()).getMessage());
    }

    private String text(String view) {
        return ((TextView) host.view(view)).getText().toString();
    }

    private boolean shown(String view) {
        return host.view(view).isShown();
    }

    private static String setting(String key) {
        return statemanager._getsetting(starter.processBA, key);
    }

    /** Taps Get, reads the advice, and plays the account chooser: the user picks this account (or cancels, null). */
    private Intent getEmail(String account) {
        host.click("btnCheckAccount");
        // Get first shows an advice dialog, and its positive answer starts the chooser.
        assertEquals(host.screen(), "Choose Email Account", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult asked;
        // Skips any started activity whose request code is negative, taking the first one for a
        // result with a code of 0 or more as the chooser. If none is left, asked is null and the
        // next assertion fails.
        do
            asked = shadowOf(host.current()).getNextStartedActivityForResult();
        while (asked != null && asked.requestCode < 0);
        assertTrue("no account chooser\n" + host.screen(), asked != null);
        // With null the app gets RESULT_CANCELED and no data. Otherwise it gets RESULT_OK with
        // KEY_ACCOUNT_NAME set to the account.
        Intent answer = account == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account);
        shadowOf(host.current()).receiveResult(asked.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        // Pumped so the app handles the result before the caller reads labels or dialogs.
        host.pump();
        return asked.intent;
    }

    /** On the licence panel: answers Yes, types the code, and continues. */
    private void enterCode(String code) {
        // Yes is chosen first because Continue stays disabled until an answer is picked.
        host.click("rdoLicYes");
        host.type("txtLicCode", code);
        host.click("btnContinue");
    }

    /** Registers as a user does: No, name, Get, Next. */
    private void register(String name) {
        host.click("rdoLicNo");
        host.click("btnContinue");
        host.type("txtUserName", name);
        getEmail(EMAIL);
        // Ends on page two with the name and email stored.
        host.click("btnNext");
    }

    // ---------------------------------------------------------------- what the user does

    @Test
    public void noLicenceCodeLeadsToTheRegistrationPage() {
        openUpgrade();
        assertEquals("Do you have a licence code for the Pro version?", text("lblRegHdg"));
        assertFalse("Continue waits for an answer", host.view("btnContinue").isEnabled());
        host.click("rdoLicNo");
        host.click("btnContinue");
        assertTrue(shown("pnlPage1"));
        assertFalse(shown("pnlLicCode"));
        assertEquals("Please register by telling us your name and email address:", text("lblRegHdg"));
        // No hides the licence-code panel and shows page 1 with its registration heading and a
        // Next label.
        assertEquals("Next >", text("btnNext"));
    }

    @Test
    public void registrationNeedsANameOfSixAndAChosenEmail_ThenPageTwoShowsTheDetailsAndComposeEmailSendsThem() {
        openUpgrade();
        host.click("rdoLicNo");
        host.click("btnContinue");
        host.type("txtUserName", "Jo Bl");
        host.click("btnNext");
        // Five characters are refused as a name. Six are accepted, after which the missing email
        // is reported.
        assertEquals(host.screen(), "Invalid Name", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.type("txtUserName", "Jo Blo");
        host.click("btnNext");
        assertEquals(host.screen(), "Email Address Missing", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);

        Intent chooser = getEmail(EMAIL);
        assertEquals(EMAIL, text("lblAccName"));
        // The chooser intent's component must name ChooseTypeAndAccountActivity.
        assertTrue(chooser.toString(), String.valueOf(chooser.getComponent()).contains("ChooseTypeAndAccountActivity"));
        host.click("btnNext");
        assertTrue(host.screen(), shown("pnlPage2"));
        assertEquals("Your registration details are:", text("lblRegHdg"));
        assertEquals("Jo Blo", text("lblRegName"));
        assertEquals(EMAIL, text("lblRegEmail"));
        assertEquals("Jo Blo", setting("regname"));
        // Next both shows and stores the details.
        assertEquals(EMAIL, setting("regemail"));

        host.click("btnComposeEmail");
        // The last intent sent outside the app is taken as the mail.
        Intent mail = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A SENDTO with a bare mailto: URI, carrying the recipient, subject and body in extras.
        assertEquals("mailto:", String.valueOf(mail.getData()));
        assertEquals("orders@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Registering the Meal Time App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Name: Jo Blo\n") && body.contains("Email Address: " + EMAIL));

        host.click("btnDone");
        host.current(mainmenu.class);
    }

    @Test
    public void wrongCodesSayNotValid_TheFourthInAVisitLocksUpgradeOutForThreeHours() {
        openUpgrade();
        register("Jo Bloggs");
        host.click("btnDone");
        openUpgrade();
        // A visit after registering finds stored details, so the other-device box starts unticked
        // and codes are checked against them.
        assertFalse("stored details: validate against them", ((android.widget.CheckBox) host.view("chkOtherDevice")).isChecked());
        for (int i = 1; i <= 3; i++) {
            enterCode("WRONG" + i);
            assertEquals(host.screen(), "Licence Code Error", title());
            assertEquals("This is not a valid licence code.", message());
            host.answer(AlertDialog.BUTTON_POSITIVE);
            host.current(upgrade.class);
        }
        // Three wrong codes each say not valid and leave the screen open, and no lockout time is
        // set.
        assertEquals("0", setting("regfailtime"));
        enterCode("WRONG4");
        assertTrue(message(), message().contains("you will now have to wait 3 hours"));
        long now = anywheresoftware.b4a.keywords.DateTime.getNow();
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        // The fourth sets regfailtime to now plus 3 * 3600 * 1000 = 10,800,000 ticks, within 1000,
        // without storing the code or changing the flavour.
        assertEquals(now + 3 * 3600 * 1000L, Long.parseLong(setting("regfailtime")), 1000);
        assertEquals("", setting("regliccode"));
        assertEquals(co._appfree, co._appflavour);

        host.menu("Upgrade");
        assertEquals(host.screen(), "Try Again Later", title());
        // The regex takes 179 or 180 minutes, since some host time passes after the lockout.
        assertTrue(message(), message().matches("(?s).*approximately 1(79|80) minutes until.*"));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
    }

    @Test
    public void nocodeStoresASixDigitNumberAsTheRegistrationDetailsAndShowsIt() {
        openUpgrade();
        // Spaces around the word still count as the special code.
        enterCode(" nocode ");
        assertEquals(host.screen(), "Special Code", title());
        String number = setting("regname");
        assertTrue(number, number.matches("[1-9][0-9]{5}"));
        assertEquals(number, setting("regemail"));
        // The six-digit number has no leading zero and is stored as both name and email. The
        // message quotes it as three digits, a space and three more: 123456 shows as 123 456.
        assertTrue(message(), message().endsWith("Quote the following number: " + number.substring(0, 3) + " " + number.substring(3)));
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(mainmenu.class);
        assertEquals(co._appfree, co._appflavour);
    }

    @Test
    public void detailsFromAnotherDeviceAreConfirmedOnPageOneAndAWrongCodeStoresNothing() {
        openUpgrade();
        host.click("rdoLicYes");
        assertTrue("no stored details: the other-device box starts ticked",
                ((android.widget.CheckBox) host.view("chkOtherDevice")).isChecked());
        host.type("txtLicCode", "ABC12");
        host.click("btnContinue");
        assertEquals("a code from another device must have 6 characters", "Licence Code Error", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);

        host.type("txtLicCode", "ABC123");
        host.click("btnContinue");
        assertTrue(shown("pnlPage1"));
        assertEquals("Please confirm the registration details from the other device.", text("lblRegHdg"));
        // Six characters lead to page 1 in confirm mode, which has its own heading and a Confirm
        // button.
        assertEquals("Confirm", text("btnNext"));
        host.type("txtUserName", "Jo Bloggs");
        getEmail(EMAIL);
        host.click("btnNext");
        assertEquals(host.screen(), "Licence Code Error", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", setting("regname"));
        assertEquals("", setting("regemail"));
        assertEquals("", setting("regliccode"));
        // The code is refused at Confirm, nothing is stored and the flavour stays free.
        assertEquals(co._appfree, co._appflavour);
    }

    @Test
    public void eachPageShowsItsOwnHelp_BackReturnsToTheMainMenu() {
        openUpgrade();
        assertHelp("To upgrade, you need a licence code.");
        host.click("rdoLicNo");
        host.click("btnContinue");
        assertHelp("so please enter them carefully.");
        host.type("txtUserName", "Jo Bloggs");
        getEmail(EMAIL);
        host.click("btnNext");
        assertHelp("These are the registration details that your licence code will be made for.");
        // Prev goes from page 2 to page 1, and Prev2 from page 1 back to the licence panel.
        host.click("btnPrev");
        assertTrue(shown("pnlPage1"));
        host.click("btnPrev2");
        assertTrue(shown("pnlLicCode"));
        enterCode("XYZ789");
        // A code on the other-device path reaches the confirm page, which has its own help.
        assertHelp("Your licence code was made for the name and email address that you registered on your other device.");

        host.click("btnBack");
        host.current(mainmenu.class);
        openUpgrade();
        // Both the Back button and the system back leave for the main menu.
        host.back();
        host.current(mainmenu.class);
    }

    private void assertHelp(String phrase) {
        host.click("btnGenHelp");
        assertTrue(host.screen(), host.view("pnlHelp").isShown());
        assertEquals("Upgrade to Pro", text("lblHelpHdg"));
        // The help text is read from the activity's _lblhelptext field.
        String help = ((upgrade) host.current())._lblhelptext.getText();
        assertTrue(help, help.contains(phrase));
        // Help must hide again before the test goes on with the page.
        host.click("btnDismissHelp");
        assertFalse(host.view("pnlHelp").isShown());
    }

    // ---------------------------------------------------------------- checks and error paths

    @Test
    public void aCodeWithoutStoredDetailsOrACancelledChooserIsRefused_FailuresCountPerVisit() {
        openUpgrade();
        host.click("rdoLicYes");
        ((android.widget.CheckBox) host.view("chkOtherDevice")).setChecked(false);
        host.type("txtLicCode", "WRONG1");
        host.click("btnContinue");
        assertEquals(host.screen(), "No Registration Details", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);

        host.click("rdoLicNo");
        host.click("btnContinue");
        getEmail(null);
        assertEquals(host.screen(), "Account Details Error", title());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        // A cancelled chooser reports an error and leaves the account label empty.
        assertEquals("", text("lblAccName"));

        host.type("txtUserName", "Jo Bloggs");
        getEmail(EMAIL);
        host.click("btnNext");
        host.click("btnDone");
        openUpgrade();
        for (int i = 1; i <= 3; i++) {
            enterCode("WRONG" + i);
            host.answer(AlertDialog.BUTTON_POSITIVE);
        }
        host.click("btnBack");
        openUpgrade();
        enterCode("WRONG4");
        // Three failures and then Back end one visit. The fourth wrong code, on a new visit, only
        // says not valid.
        assertEquals("a new visit counts afresh", "This is not a valid licence code.", message());
        host.answer(AlertDialog.BUTTON_POSITIVE);
        host.current(upgrade.class);
        // No lockout time was set, so failures are counted per visit.
        assertEquals("0", setting("regfailtime"));
    }
}
