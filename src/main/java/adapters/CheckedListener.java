/*
 * An implementation supplies only onCheckedChanged, and the default onChange forwards every data
 * binding change signal to it.
 */
package adapters;

/**
 * The inverse-binding listener of a check box: {@link #onCheckedChanged()} runs when the user
 * toggles the box, so the binding can write the new state back.
 */
public interface CheckedListener extends androidx.databinding.InverseBindingListener {

    void onCheckedChanged();

    @Override
    default void onChange() {
        onCheckedChanged();
    }
}
