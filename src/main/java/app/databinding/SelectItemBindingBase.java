package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.trackitems.BaseTrackItem;

/**
 * Card row base whose content is an included SelectionItemBinding inside a MaterialCardView.
 */
public abstract class SelectItemBindingBase extends ViewDataBinding {
  public BaseTrackItem item;

  public final ConstraintLayout root;

  public final SelectionItemBinding content;

  public final MaterialCardView card;

  public abstract void setItem(BaseTrackItem item);

  public SelectItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, SelectionItemBinding content, MaterialCardView card) {
    // Three local field slots are reserved for observables the subclass tracks.
    super(_bindingComponent, _root, 3);
    this.root = root;
    this.content = content;
    this.card = card;
  }
}
