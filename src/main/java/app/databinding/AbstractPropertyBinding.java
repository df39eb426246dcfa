/*
 * Base binding for the holder_popup_menu_item layout that carries two variables: a
 * PopupMenuController and a PopupMenuItem. The subclass implements both setters. setVariable
 * chooses between them by BR id, so generic code can fill either one, and the getters return the
 * stored fields.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import binding.ViewDataBinding;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;

public abstract class AbstractPropertyBinding extends ViewDataBinding {
    /**
     * The two variables are independent; either can be set or left null without the other.
     */
    protected PopupMenuController mFirstViewModel;
    protected PopupMenuItem mSecondViewModel;

    public abstract void setFirstViewModel(PopupMenuController firstViewModel);

    public abstract void setSecondViewModel(PopupMenuItem secondViewModel);

    public AbstractPropertyBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

  @Nullable
  public PopupMenuController getFirstViewModel() {
    return mFirstViewModel;
  }

  @Nullable
  public PopupMenuItem getSecondViewModel() {
    return mSecondViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.firstViewModel is checked before BR.secondViewModel, and each id sets only its own field.
    // An unknown id returns false, and a value of the wrong type fails its cast.
    if (BR.firstViewModel == variableId) {
      setFirstViewModel((PopupMenuController) variable);
    } else if (BR.secondViewModel == variableId) {
      setSecondViewModel((PopupMenuItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractPropertyBinding>inflateInternal(inflater, R.layout.holder_popup_menu_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractPropertyBinding>inflateInternal(inflater, R.layout.holder_popup_menu_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractPropertyBinding bind(@NonNull View view) {
    return (AbstractPropertyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_popup_menu_item);
  }
}
