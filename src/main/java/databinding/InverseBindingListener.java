package databinding;

/** InverseBindingListener under another name. */
public interface InverseBindingListener extends androidx.databinding.InverseBindingListener {
}
