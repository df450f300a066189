/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.objects.AnimationWrapper, Animation
 * library), written from its callers: an alpha animation started on a view, with the AnimationEnd
 * event.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {

    /** Fades from one alpha to another; eventName_animationend is raised at the end if it exists. */
    public void InitializeAlpha(final BA ba, String eventName, float fromAlpha, float toAlpha) {
        Animation a = new AlphaAnimation(fromAlpha, toAlpha);
        setObject(a);
        if (ba == null || eventName == null || eventName.length() == 0)
            return;
        final String sub = eventName.toLowerCase(BA.cul) + "_animationend";
        if (!ba.subExists(sub))
            return;
        final AnimationWrapper self = this;
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                ba.raiseEvent2(self, false, sub, false);
            }
        });
    }

    /** The duration in milliseconds. */
    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
