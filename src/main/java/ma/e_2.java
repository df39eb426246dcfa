/*
 * Callback whose a(View) ignores the view, calls w on the SideSheetBehavior with the state it was
 * built with, and always returns true.
 */
package ma;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import v0.q_2;

public final class e_2 implements q_2 {
    public final SideSheetBehavior a;
    public final int b;

    public e_2(SideSheetBehavior behavior, int state) {
        this.a = behavior;
        this.b = state;
    }

    @Override
    public final boolean a(View view) {
        a.w(b);
        return true;
    }
}
