package e1;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** CompoundButtonBindingAdapter under the short name the bindings use. */
public class b_2 extends CompoundButtonBindingAdapter {

    /** setChecked. */
    public static void a(CompoundButton view, boolean checked) {
        setChecked(view, checked);
    }

    /** setListeners with only the inverse-binding listener. */
    public static void b(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        setListeners(view, null, checkedAttrChanged);
    }
}
