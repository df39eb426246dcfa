/*
 * Base binding for the holder_track_shape layout that holds a ShapeTrackVm plus handles to its
 * ConstraintLayout, a nested ContentItemBinding, a MaterialCardView and a ShapeTrackIconView. The
 * concrete subclass from inflate or bind supplies those views and implements setViewModel.
 * setVariable maps the BR.viewModel id onto that setter.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.ui.view.ShapeTrackIconView;

import binding.ViewDataBinding;
import app.trackitems.ShapeTrackVm;

public abstract class AbstractShapeTrackBinding extends ViewDataBinding {
    protected ShapeTrackVm mViewModel;
    /**
     * Named root0 and filled from the constructor's root parameter; it is separate from the _root
     * view passed to the superclass.
     */
    public final ConstraintLayout root0;
    public final ContentItemBinding itemInfo;
    public final MaterialCardView card;
    public final ShapeTrackIconView icon;

    public AbstractShapeTrackBinding(Object _bindingComponent, View _root,
                                     ConstraintLayout root, ContentItemBinding itemInfo,
                                     MaterialCardView card, ShapeTrackIconView icon) {
        // Passes the binding component first and 3 last, the reverse of the argument order the
        // other constructors in this package use.
        super(_bindingComponent, _root, 3);
        this.root0 = root;
        this.itemInfo = itemInfo;
        this.card = card;
        this.icon = icon;
    }

    public abstract void setViewModel(ShapeTrackVm viewModel);

  @Nullable
  public ShapeTrackVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted. Other ids return false, null is forwarded, and a wrong type
    // fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((ShapeTrackVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractShapeTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractShapeTrackBinding>inflateInternal(inflater, R.layout.holder_track_shape, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractShapeTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractShapeTrackBinding>inflateInternal(inflater, R.layout.holder_track_shape, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractShapeTrackBinding bind(@NonNull View view) {
    // Looks up the binding of an existing holder_track_shape view through the default binding
    // component.
    return (AbstractShapeTrackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_shape);
  }
}
