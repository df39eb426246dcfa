package d1;

import androidx.databinding.InverseBindingListener;

/** InverseBindingListener under the short name: {@code a} is onChange. */
public interface g_2 extends InverseBindingListener {

    void a();

    @Override
    default void onChange() {
        a();
    }
}
