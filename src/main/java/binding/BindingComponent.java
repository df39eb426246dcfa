package binding;

/** The data-binding component under another name; {@link d1.e_2} is all of them. */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
