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

import app.trackitems.ImageTrackVm;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;
import d1.k_2;

/**
 * Binding base for an image track card. It reserves 6 observable field slots and holds two
 * included bindings.
 */
public abstract class ItemCardBinding extends k_2 {
	public ItemCardBinding(Object _bindingComponent, View _root, ConstraintLayout arrowContainer, ItemInfoBinding itemInfo, PickerBinding picker, MaterialCardView card, ShapeableImageView imageView
) {
		super(6, _root, _bindingComponent);
	
		this.arrowContainer = arrowContainer;
		this.itemInfo = itemInfo;
		this.picker = picker;
		this.card = card;
		this.imageView = imageView;
	}
	public abstract void setViewModel(ImageTrackVm ViewModel);
	
	protected ImageTrackVm viewModel;
	
	// Views
	public final MaterialCardView card;
	public final ShapeableImageView imageView;
	public final ConstraintLayout arrowContainer;
	public final ItemInfoBinding itemInfo;
	public final PickerBinding picker;

  @Nullable
  public ImageTrackVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ImageTrackVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.holder_track_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.holder_track_image, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return (ItemCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_image);
  }
}
