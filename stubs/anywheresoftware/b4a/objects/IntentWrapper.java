/*
 * Replaces the core Intent wrapper (anywheresoftware.b4a.objects.IntentWrapper), written from its
 * callers in this app: it builds an android.content.Intent (action, data, category, type, extras)
 * and reads extras back.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;


public class IntentWrapper extends AbsObjectWrapper<Intent> {

    /** A new intent with the action and, unless uri is empty, the data URI. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    /** Sets the mime type, keeping the data URI if there is one. */
    public void SetType(String type) {
        Intent i = getObject();
        if (i.getData() != null)
            i.setDataAndType(i.getData(), type);
        else
            i.setType(type);
    }

    /** The app passes texts and an array of texts (the email addresses). */
    public void PutExtra(String name, Object value) {
        if (value instanceof String[])
            getObject().putExtra(name, (String[]) value);
        else
            getObject().putExtra(name, String.valueOf(value));
    }

    /** The extra's value, or null when the intent has no such extra. */
    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }
}
