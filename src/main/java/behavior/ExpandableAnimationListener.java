/*
 * Clears the behavior's x field to null once an animation ends. The platform also calls
 * onAnimationEnd after a cancel, so a cancelled animation clears it too.
 */
package behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableAnimationListener extends AnimatorListenerAdapter {
  public final ExpandableTransformationBehavior behavior;

  public ExpandableAnimationListener(ExpandableTransformationBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    behavior.x = null;
  }
}
