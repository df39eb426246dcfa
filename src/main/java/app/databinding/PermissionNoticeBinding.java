package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.PermissionViewModel;

/**
 * Base for the permission notice layout. Subclasses implement setViewModel and keep the value in
 * viewModel.
 */
public abstract class PermissionNoticeBinding extends ViewDataBinding {
    public PermissionViewModel viewModel;

    public final TextView label;

    public PermissionNoticeBinding(Object bindingComponent, View rootView, TextView label) {
        // The count of zero local fields means this base observes nothing itself.
        super(bindingComponent, rootView, 0);
        this.label = label;
    }

    public abstract void setViewModel(PermissionViewModel viewModel);
}
