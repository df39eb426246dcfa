package d1;

/**
 * The data-binding component under the short name the bindings use. It is every other name of the
 * component at once, so the one the mapper hands on reaches each binding's constructor.
 */
public interface e_2 extends androidx.databinding.DataBindingComponent, d1.DataBindingComponent,
        binding.BindingComponent, binding.DataBindingComponent, bindingcore.BindingComponent,
        databinding.DataBindingComponent {
}
