/*
 * Abstract binding for holder_track_spectrum. It holds a BaseTrackItem, the arrows layout, the
 * card and the binding of an included SelectionItemBinding. setVariable sends the item id to the
 * abstract setItem, and the static inflate and bind methods create or fetch the binding for that
 * layout.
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

import app.trackitems.BaseTrackItem;

public abstract class SelectItemBindingBase extends d1.k_2 {
  protected BaseTrackItem item;

  public final ConstraintLayout arrowsLayout;

  /**
   * The included row's own binding; it is final, so it stays paired with this card for life.
   */
  public final SelectionItemBinding content;

  public final MaterialCardView card;

  public abstract void setItem(BaseTrackItem item);

  /**
   * The ConstraintLayout given as root is stored as arrowsLayout.
   */
  public SelectItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, SelectionItemBinding content, MaterialCardView card) {
    super(_bindingComponent, _root, 3);
    this.arrowsLayout = root;
    this.content = content;
    this.card = card;
  }

  @Nullable
  public BaseTrackItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false without effect for ids other than BR.item; a wrong type throws
    // ClassCastException.
    if (BR.item == variableId) {
      setItem((BaseTrackItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SelectItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is allowed; attachToRoot decides whether the view joins it.
    return ViewDataBinding.<SelectItemBindingBase>inflateInternal(inflater, R.layout.holder_track_spectrum, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SelectItemBindingBase>inflateInternal(inflater, R.layout.holder_track_spectrum, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException for a view whose binding is of another type.
   */
  public static SelectItemBindingBase bind(@NonNull View view) {
    return (SelectItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_spectrum);
  }
}
