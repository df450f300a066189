/*
 * Replaces the core Intent wrapper (anywheresoftware.b4a.objects.IntentWrapper), written from its
 * callers in this app: it builds an android.content.Intent (action, data, category, type, extras)
 * and reads extras back.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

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

    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String)
            i.putExtra(name, (String) value);
        else if (value instanceof String[])
            i.putExtra(name, (String[]) value);
        else if (value instanceof CharSequence)
            i.putExtra(name, (CharSequence) value);
        else if (value instanceof Integer)
            i.putExtra(name, (Integer) value);
        else if (value instanceof Long)
            i.putExtra(name, (Long) value);
        else if (value instanceof Double)
            i.putExtra(name, (Double) value);
        else if (value instanceof Float)
            i.putExtra(name, (Float) value);
        else if (value instanceof Boolean)
            i.putExtra(name, (Boolean) value);
        else if (value instanceof Parcelable)
            i.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable)
            i.putExtra(name, (Serializable) value);
        else
            i.putExtra(name, String.valueOf(value));
    }

    /** The extra's value, or null when the intent has no such extra. */
    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }
}
