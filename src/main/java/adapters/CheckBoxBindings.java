package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * The check-box adapters under the name some bindings use: androidx's CompoundButtonBindingAdapter,
 * reached through {@link e1.b_2}.
 */
public class CheckBoxBindings {

    private CheckBoxBindings() {
    }

    /** Sets the checked state unless it is already the same. */
    public static void setChecked(CompoundButton view, boolean checked) {
        e1.b_2.a(view, checked);
    }

    /** Calls the listener whenever the checked state changes. */
    public static void setListeners(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        e1.b_2.b(view, checkedAttrChanged);
    }
}
