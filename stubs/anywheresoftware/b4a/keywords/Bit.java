/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.Bit), written from its
 * callers in this app: bitwise operations on ints.
 */
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}
