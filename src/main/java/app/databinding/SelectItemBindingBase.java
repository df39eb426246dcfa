package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.trackitems.BaseTrackItem;

/**
 * Card row base whose content is an included SelectionItemBinding inside a MaterialCardView.
 */
public abstract class SelectItemBindingBase extends d1.k_2 {
  public BaseTrackItem item;

  public final ConstraintLayout root;

  public final SelectionItemBinding content;

  public final MaterialCardView card;

  public abstract void setItem(BaseTrackItem item);

  public SelectItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, SelectionItemBinding content, MaterialCardView card) {
    // Three local field slots are reserved for observables the subclass tracks.
    super(3, _root, _bindingComponent);
    this.root = root;
    this.content = content;
    this.card = card;
  }
}
