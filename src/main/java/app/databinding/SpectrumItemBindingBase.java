package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.trackitems.CaptionTrackBase;

/**
 * Card row base whose content is an included OptionItemBinding inside a MaterialCardView.
 */
public abstract class SpectrumItemBindingBase extends ViewDataBinding {
  public CaptionTrackBase item;

  public final ConstraintLayout root;

  public final OptionItemBinding content;

  public final MaterialCardView card;

  public abstract void setItem(CaptionTrackBase item);

  public SpectrumItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, OptionItemBinding content, MaterialCardView card) {
    // Three local field slots are reserved for observables the subclass tracks.
    super(_bindingComponent, _root, 3);
    this.root = root;
    this.content = content;
    this.card = card;
  }
}
