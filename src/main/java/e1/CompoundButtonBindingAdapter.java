package e1;

/** CompoundButtonBindingAdapter under another name: {@link b_2}. */
public class CompoundButtonBindingAdapter extends b_2 {
}
