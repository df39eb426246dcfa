package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm;

/**
 * Base for the simple editor binding, which observes two local fields. It holds the export button,
 * content fragment and tabs.
 */
public abstract class SimpleEditBaseBinding extends ViewDataBinding {

    public SimpleEditVm simpleEditVm;

    public final FragmentContainerView contentFragment;
    public final TabLayout editTabs;
    public final Button exportButton;
    public static final int DEFAULT_EDIT = 0;

    /**
     * The order of the view arguments is export button, content fragment, then tabs.
     */
    public SimpleEditBaseBinding(Object _bindingComponent, View _root, Button exportButton,
            FragmentContainerView contentFragment, TabLayout editTabs) {
        super(_bindingComponent, _root, 2);
        this.exportButton = exportButton;
        this.contentFragment = contentFragment;
        this.editTabs = editTabs;
    }

    public abstract void setVm(SimpleEditVm vm);
}
