/*
 * A static pass-through that answers whether Hilt's fragment getContext fix is disabled for the
 * given context.
 */
package ag;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix under the short name: {@code a} is isFragmentGetContextFixDisabled. */
public class a_2 {

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
