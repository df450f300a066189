/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.B4AActivity), written from its
 * callers: what every activity module implements.
 */
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
