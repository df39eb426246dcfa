/*
 * Answers each d_2 query for a left-edge sheet from the owning SideSheetBehavior's G, H, I, J and
 * K fields and the view's own edges. e() and d() bound the sheet's travel, b() turns a position
 * into a fraction between them, and l(), k(), m() and n() decide from edge position, drag delta
 * and fling velocity. Margin reads and writes touch only leftMargin.
 */
package ma;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Sheet geometry for a sheet attached to the left edge of its parent.
public final class a_2 extends d_2 {
    public final SideSheetBehavior<? extends View> a;

    public a_2(SideSheetBehavior<? extends View> behavior) {
        this.a = behavior;
    }

    @Override
    public final int a(ViewGroup.MarginLayoutParams params) {
        return params.leftMargin;
    }

    @Override
    public final float b(int position) {
        float start = e();
        // Linear map with e() at 0 and d() at 1: for H=300, J=0, K=0, e() is -300 and d() is 0, so
        // position -150 gives 0.5.
        return (position - start) / (d() - start);
    }

    @Override
    public final int c(ViewGroup.MarginLayoutParams params) {
        return params.leftMargin;
    }

    @Override
    public final int d() {
        SideSheetBehavior<? extends View> behavior = this.a;
        return Math.max(0, behavior.J + behavior.K);
    }

    @Override
    public final int e() {
        SideSheetBehavior<? extends View> behavior = this.a;
        return -behavior.H - behavior.K;
    }

    @Override
    public final int f() {
        return a.K;
    }

    @Override
    public final int g() {
        return -a.H;
    }

    @Override
    public final <V extends View> int h(V view) {
        return view.getRight() + a.K;
    }

    @Override
    public final int i(CoordinatorLayout layout) {
        return layout.getLeft();
    }

    @Override
    public final int j() {
        return 1;
    }

    @Override
    public final boolean k(float delta) {
        return delta > 0.0F;
    }

    @Override
    public final boolean l(View view) {
        // True when the right edge sits left of half the span d() minus e(); with the numbers
        // above, left of 150.
        return view.getRight() < (d() - e()) / 2;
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
        float left = view.getLeft();
        // Projects the left edge by velocity times G and tests whether the result lies more than
        // 0.5 from zero.
        return Math.abs(velocity * a.G + left) > 0.5F;
    }

    @Override
    public final void o(ViewGroup.MarginLayoutParams params, int leftMargin) {
        params.leftMargin = leftMargin;
    }

    @Override
    public final void p(ViewGroup.MarginLayoutParams params, int position, int leftMargin) {
        // The margin is written only while position does not exceed I.
        if (position <= a.I) {
            params.leftMargin = leftMargin;
        }
    }
}
