/*
 * Replaces the TTS library (anywheresoftware.b4a.obejcts.TTS, the package name as the library spells
 * it), written from its callers in this app: it starts Android's TextToSpeech engine, raises
 * "<event>_ready(success)" when the engine answers, and releases it. getObject() is the
 * TextToSpeech, on which the app calls speak itself.
 */
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TTS extends AbsObjectWrapper<TextToSpeech> {

    public void Initialize(final BA ba, String eventName) {
        final String sub = eventName.toLowerCase(BA.cul) + "_ready";
        final TTS self = this;
        setObject(new TextToSpeech(ba.context, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                ba.raiseEventFromUI(self, sub, status == TextToSpeech.SUCCESS);
            }
        }));
    }

    /** Shuts the engine down; safe when it was never started. */
    public void Release() {
        TextToSpeech t = getObjectOrNull();
        if (t != null)
            t.shutdown();
        setObject(null);
    }
}
