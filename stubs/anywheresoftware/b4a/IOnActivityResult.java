/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.IOnActivityResult), written from its
 * callers: what receives the result of BA.startActivityForResult.
 */
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
