/*
 * Replaces part of the Phone library (anywheresoftware.b4a.phone.Phone), written from its callers in
 * this app: the platform's SDK version, and ContentChooser, which lets the user pick a document and
 * raises "<event>_result(success, dir, fileName)" with dir "ContentDir" and the content URI as the
 * file name.
 */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Opens the system picker for content of the mime type, with the title on the chooser. */
        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            final ContentChooser self = this;
            final String sub = eventName + "_result";
            ba.startActivityForResult(new IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    Uri uri = data == null ? null : data.getData();
                    if (resultCode == Activity.RESULT_OK && uri != null)
                        ba.raiseEvent(self, sub, true, "ContentDir", uri.toString());
                    else
                        ba.raiseEvent(self, sub, false, "", "");
                }
            }, Intent.createChooser(i, title));
        }
    }
}
