package d1;

import android.view.View;

/** ViewDataBinding under another name: the short-named base {@link d1.k_2}. */
public abstract class ViewDataBinding extends d1.k_2 {

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
