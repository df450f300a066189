/*
 * Replaces the core MediaPlayer wrapper (anywheresoftware.b4a.objects.MediaPlayerWrapper), written
 * from its callers in this app: the app only creates one (thesettings' process global _mp) and calls
 * nothing on it, so this is a wrapper of android.media.MediaPlayer with no members of its own.
 */
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
}
