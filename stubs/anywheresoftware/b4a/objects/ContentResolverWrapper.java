/*
 * Replaces part of the ContentResolver library (anywheresoftware.b4a.objects.ContentResolverWrapper),
 * written from its callers in this app: only its UriWrapper, which parses text into an
 * android.net.Uri.
 */
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ContentResolverWrapper {

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }
}
