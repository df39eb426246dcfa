package e1;

/** TextViewBindingAdapter under another name: {@link e_2}. */
public class TextViewBindingAdapter extends e_2 {
}
