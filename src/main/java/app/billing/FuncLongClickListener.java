/*
 * Adapts a no-argument Kotlin function into a long-click listener that invokes it on every long
 * press.
 */
package app.billing;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FuncLongClickListener implements View.OnLongClickListener {
    public final Function0<?> func;

    public FuncLongClickListener(Function0<?> longClickListener) {
        this.func = longClickListener;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Function0<?> function = this.func;
        Intrinsics.checkNotNullParameter(function, "$func");
        function.invoke();
        // Returning true reports the long click as handled, so no ordinary click follows it.
        return true;
    }
}
