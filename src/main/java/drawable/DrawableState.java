/*
 * Drawable constant state that holds configuration flags, an inner state, a tint list and a tint
 * mode. newDrawable hands this state and the resources to a new l0.e_2 instance.
 */
package drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState drawableState;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    @Override
    public final int getChangingConfigurations() {
        int i = changingConfigs;
        Drawable.ConstantState state = drawableState;
        // ORs its own flags with the inner state's flags; with no inner state only its own count,
        // so 0x4 with null gives 0x4.
        return i | (state != null ? state.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        // Delegates with null resources.
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        l0.e_2 drawable = new l0.e_2(this, resources);
        l0.e_2.f();
        return drawable;
    }
}
