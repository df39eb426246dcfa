package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import popupmenu.PopupMenuController;

/**
 * Abstract view-holder base for a list row whose layout exposes a single RecyclerView; subclasses
 * fill in how the item is bound.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {
  public ListItemBindingBase(Object _bindingComponent, View _root
      , RecyclerView recycler
  ) {
    // No observable local fields are tracked here, so the count passed up is zero.
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
  }
  public final RecyclerView recycler;

  public PopupMenuController item;

  public abstract void setItem(PopupMenuController item);

  public static final int bindingVersion = 0;
}
