package ma;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Sheet geometry for a sheet attached to the right edge of its parent.
public final class b_2 extends d_2 {
    public final SideSheetBehavior<? extends View> a;

    public b_2(SideSheetBehavior<? extends View> behavior) {
        this.a = behavior;
    }

    @Override
    public final int a(ViewGroup.MarginLayoutParams params) {
        return params.rightMargin;
    }

    @Override
    public final float b(int position) {
        float width = a.I;
        return (width - position) / (width - d());
    }

    @Override
    public final int c(ViewGroup.MarginLayoutParams params) {
        return params.rightMargin;
    }

    @Override
    public final int d() {
        SideSheetBehavior<? extends View> behavior = this.a;
        // Clamped at 0 so a large H plus K cannot push it below zero.
        return Math.max(0, behavior.I - behavior.H - behavior.K);
    }

    @Override
    public final int e() {
        return a.I;
    }

    @Override
    public final int f() {
        return a.I;
    }

    @Override
    public final int g() {
        return d();
    }

    @Override
    public final <V extends View> int h(V view) {
        return view.getLeft() - a.K;
    }

    @Override
    public final int i(CoordinatorLayout layout) {
        return layout.getRight();
    }

    @Override
    public final int j() {
        return 0;
    }

    @Override
    public final boolean k(float delta) {
        return delta < 0.0F;
    }

    @Override
    public final boolean l(View view) {
        int left = view.getLeft();
        int width = a.I;
        // True when the left edge lies right of the midpoint of d() and I, which is 930 in the
        // example above.
        return left > (d() + width) / 2;
    }

    @Override
    public final boolean m(float velocityX, float velocityY) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            float speed = Math.abs(velocityX);
            // Only mostly horizontal flings faster than 500 count.
            if (speed > 500) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(View view, float velocity) {
        float right = view.getRight();
        // Projects the right edge by velocity times G and tests whether the result lies more than
        // 0.5 from zero.
        return Math.abs(velocity * a.G + right) > 0.5F;
    }

    @Override
    public final void o(ViewGroup.MarginLayoutParams params, int rightMargin) {
        params.rightMargin = rightMargin;
    }

    @Override
    public final void p(ViewGroup.MarginLayoutParams params, int position, int margin) {
        int width = a.I;
        if (position <= width) {
            // The right margin becomes the gap from position to I, and is written only while
            // position does not exceed I.
            params.rightMargin = width - position;
        }
    }
}
