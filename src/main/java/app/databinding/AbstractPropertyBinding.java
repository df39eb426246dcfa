package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;

/**
 * Takes two separate inputs, a controller and an item. Subclasses set each one through its own
 * setter.
 */
public abstract class AbstractPropertyBinding extends ViewDataBinding {
    public PopupMenuController mFirstViewModel;
    public PopupMenuItem mSecondViewModel;

    public abstract void setFirstViewModel(PopupMenuController firstViewModel);

    public abstract void setSecondViewModel(PopupMenuItem secondViewModel);

    public AbstractPropertyBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
