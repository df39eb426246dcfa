package adapters;

/**
 * The text adapters under the name some bindings use: androidx's TextViewBindingAdapter
 * (setText, getTextString, setTextWatcher), reached through {@link e1.TextViewBindingAdapter}.
 */
public class TextBindingAdapters extends e1.TextViewBindingAdapter {
}
