/*
 * Static wrappers that route a check box's checked state and its change listener to androidx's
 * CompoundButton adapter; the private constructor keeps the class from being instantiated.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * The check-box adapters under the name some bindings use: androidx's CompoundButtonBindingAdapter,
 * called directly.
 */
public class CheckBoxBindings {

    private CheckBoxBindings() {
    }

    /** Sets the checked state unless it is already the same. */
    public static void setChecked(CompoundButton view, boolean checked) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /** Calls the listener whenever the checked state changes. */
    public static void setListeners(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        // Passing null as the plain checked-change listener leaves only the inverse-binding
        // listener to be notified.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }
}
