/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.Regex), written from its
 * callers in this app: splitting text around a regular expression.
 */
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** The parts of text between the matches of pattern; trailing empty parts are dropped. */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
