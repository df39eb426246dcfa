package binding;

/** ViewDataBindingKtx under another name: {@link d1.o_2}. */
public class ViewDataBindingKtx extends d1.o_2 {
}
