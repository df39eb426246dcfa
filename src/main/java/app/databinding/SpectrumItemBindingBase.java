/*
 * Abstract binding for holder_track_caption. It holds a CaptionTrackBase item, the arrows layout,
 * the card and an included OptionItemBinding. setVariable sends the item id to the abstract
 * setItem, and the static inflate and bind methods create or fetch the binding for that layout.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.trackitems.CaptionTrackBase;

public abstract class SpectrumItemBindingBase extends d1.k_2 {
  protected CaptionTrackBase item;

  public final ConstraintLayout arrowsLayout;

  /**
   * Binding of the included option row; final, so it stays paired with this holder.
   */
  public final OptionItemBinding content;

  public final MaterialCardView card;

  public abstract void setItem(CaptionTrackBase item);

  /**
   * The ConstraintLayout passed as root is the one stored in arrowsLayout.
   */
  public SpectrumItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, OptionItemBinding content, MaterialCardView card) {
    super(_bindingComponent, _root, 3);
    this.arrowsLayout = root;
    this.content = content;
    this.card = card;
  }

  @Nullable
  public CaptionTrackBase getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.item is the only id handled. Others return false, and a non-CaptionTrackBase value throws
    // ClassCastException.
    if (BR.item == variableId) {
      setItem((CaptionTrackBase) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SpectrumItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<SpectrumItemBindingBase>inflateInternal(inflater, R.layout.holder_track_caption, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpectrumItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SpectrumItemBindingBase>inflateInternal(inflater, R.layout.holder_track_caption, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws ClassCastException when the view's binding belongs to another layout type.
   */
  public static SpectrumItemBindingBase bind(@NonNull View view) {
    return (SpectrumItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_caption);
  }
}
