/*
 * Replaces the clipboard library class (b4a.util.BClipboard), written from its callers in this app:
 * upgrade creates one in its globals and calls nothing on it, so the class has no members.
 */
package b4a.util;

public class BClipboard {
}
