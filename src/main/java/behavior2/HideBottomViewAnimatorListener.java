/*
 * Holds one HideBottomViewOnScrollBehavior and, when an animation it listens to ends, sets that
 * behavior's E field back to null; the other callbacks keep AnimatorListenerAdapter's empty
 * defaults.
 */
package behavior2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideBottomViewAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public HideBottomViewAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        behavior.E = null;
    }
}
