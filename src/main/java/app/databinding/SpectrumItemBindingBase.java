package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.trackitems.CaptionTrackBase;

/**
 * Card row base whose content is an included OptionItemBinding inside a MaterialCardView.
 */
public abstract class SpectrumItemBindingBase extends d1.k_2 {
  public CaptionTrackBase item;

  public final ConstraintLayout root;

  public final OptionItemBinding content;

  public final MaterialCardView card;

  public abstract void setItem(CaptionTrackBase item);

  public SpectrumItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, OptionItemBinding content, MaterialCardView card) {
    // Three local field slots are reserved for observables the subclass tracks.
    super(3, _root, _bindingComponent);
    this.root = root;
    this.content = content;
    this.card = card;
  }
}
