/*
 * Checks, under Robolectric, that each help item in the side drawer opens the genhelp screen with
 * a matching heading and the text of its asset file. It also checks that the quick start text
 * keeps its bold, underline and italic styling as spans rather than as literal tags. Each test
 * starts an AppHost at the main menu: openFromDrawer picks an item, asset reads the expected text,
 * and spanned checks one styled run.
 */
package bratero.mealtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    /**
     * Reads a whole asset as UTF-8 text; try-with-resources closes the stream even when reading
     * throws.
     */
    private static String asset(AppHost host, String name) throws Exception {
        try (InputStream in = host.app.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Picks a drawer item, advances the clock 500 ms so the screen can change, then asserts
     * genhelp is current; all five help items share that one screen.
     */
    private static void openFromDrawer(AppHost host, String item) {
        host.menu(item);
        host.advance(500);
        host.current(genhelp.class);
    }

    @Test
    public void theDrawersHelpItemsEachShowTheirText() throws Exception {
        AppHost host = AppHost.startAtMainMenu();
        // Pairs of drawer label and asset file; the label is also the heading the screen must
        // show.
        String[][] screens = { { "Quick Start", "h_quickstart.txt" }, { "General Help", "h_genhelp.txt" },
                { "Hints and Tips", "h_hints.txt" }, { "About", "h_about.txt" }, { "Links", "h_links.txt" } };
        for (String[] s : screens) {
            openFromDrawer(host, s[0]);
            assertEquals(host.screen(), s[0], host.text("lblMainHdg"));
            String expected = asset(host, s[1]).replaceAll("<[bui]>", "").replace("<1>", "Copyright © 2024");
            assertEquals(host.screen(), expected, host.text("lblHelpText"));
            // Once the app has been used, leaving any help screen (the quick start too) goes back to the menu.
            host.back();
            host.current(mainmenu.class);
            assertFalse(host.view("lsvMenuListView").isShown());
        }
    }

    @Test
    public void theHelpTextShowsItsStyles() {
        AppHost host = AppHost.startAtMainMenu();
        openFromDrawer(host, "Quick Start");
        // The cast requires styled text; plain text in the label fails the test here.
        Spanned text = (Spanned) ((TextView) host.view("lblHelpText")).getText();
        String s = text.toString();
        // Passing the shown text as the message prints it when the assertion fails.
        assertFalse(s, s.contains("<b>") || s.contains("<i>") || s.contains("<u>"));
        assertTrue(s, spanned(text, StyleSpan.class, Typeface.BOLD, "Welcome to Meal Time"));
        assertTrue(s, spanned(text, UnderlineSpan.class, -1, "The main menu"));
        assertTrue(s, spanned(text, StyleSpan.class, Typeface.ITALIC, "When you first use the app, press Back"));
    }

    /** Whether a span of the kind (and style) starts where the part does and covers it. */
    private static boolean spanned(Spanned text, Class<?> kind, int style, String part) {
        // Only the first occurrence of part is checked.
        int start = text.toString().indexOf(part);
        // Looks at every span touching the part and keeps one of the given class that starts
        // exactly at the part and ends at or after its end. A style of -1 skips the style check,
        // as for UnderlineSpan; any other style casts to StyleSpan, so it is only for StyleSpan
        // kinds.
        for (Object span : text.getSpans(start, start + part.length(), Object.class))
            if (kind.isInstance(span) && (style < 0 || ((StyleSpan) span).getStyle() == style)
                    && text.getSpanStart(span) == start && text.getSpanEnd(span) >= start + part.length())
                return true;
        return false;
    }
}
