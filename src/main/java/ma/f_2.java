/*
 * Animator update listener that moves a sheet's margin: each frame it passes the animated
 * fraction, the start margin c and 0 to j9.a_2.c and hands the result to o() on the behavior's
 * current w delegate.
 */
package ma;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class f_2 implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior a;
    public final ViewGroup.MarginLayoutParams b;
    public final int c;
    public final View d;

    public f_2(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.a = behavior;
        this.b = params;
        this.c = startMargin;
        this.d = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        d_2 delegate = a.w;
        int margin = j9.a_2.c(animator.getAnimatedFraction(), c, 0);
        delegate.o(b, margin);
        // A changed margin only shows after a new layout pass.
        d.requestLayout();
    }
}
