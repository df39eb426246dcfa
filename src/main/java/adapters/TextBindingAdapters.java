package adapters;

/**
 * The text adapters under the name some bindings use: androidx's TextViewBindingAdapter
 * (setText, getTextString, setTextWatcher).
 */
public class TextBindingAdapters extends androidx.databinding.adapters.TextViewBindingAdapter {
}
