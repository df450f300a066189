/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.AnimationWrapper, Animation
 * library), written from its callers: an alpha animation started on a view. The app names no event
 * for it, so no AnimationEnd is raised.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {

    /** Fades from one alpha to another. */
    public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
        setObject(new AlphaAnimation(fromAlpha, toAlpha));
    }

    /** The duration in milliseconds. */
    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
