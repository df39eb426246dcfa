package bindingcore;

/** ViewDataBindingKtx under another name: {@link d1.o_2}. */
public class BindingHelper extends d1.o_2 {
}
