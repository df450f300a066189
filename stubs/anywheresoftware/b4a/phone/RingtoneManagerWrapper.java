/*
 * Replaces part of the Phone library (anywheresoftware.b4a.phone.RingtoneManagerWrapper), written
 * from its callers in this app: the default sound URI of a type, and the system ringtone picker,
 * which raises "<event>_PickerResult(success, uri)".
 */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class RingtoneManagerWrapper {
    public static final int TYPE_NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION;

    /** The URI of the default sound of the type, or "" when there is none. */
    public String GetDefault(int type) {
        Uri u = RingtoneManager.getDefaultUri(type);
        return u == null ? "" : u.toString();
    }

    /** Shows the picker with chosenRingtone selected; the picked URI is "" for silence. */
    public void ShowRingtonePicker(final BA ba, String eventName, int type, boolean includeSilence,
            String chosenRingtone) {
        Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, includeSilence);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        if (chosenRingtone != null && chosenRingtone.length() > 0)
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(chosenRingtone));
        final String sub = eventName.toLowerCase(BA.cul) + "_pickerresult";
        final RingtoneManagerWrapper self = this;
        ba.startActivityForResult(new IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri u = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    ba.raiseEvent(self, sub, true, u == null ? "" : u.toString());
                } else {
                    ba.raiseEvent(self, sub, false, "");
                }
            }
        }, i);
    }
}
