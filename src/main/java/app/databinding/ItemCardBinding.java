package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.trackitems.ImageTrackVm;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for an image track card. It reserves 6 observable field slots and holds two
 * included bindings.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
	public ItemCardBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ItemInfoBinding thumbnailLayout, PickerBinding textLayout, MaterialCardView cardView, ShapeableImageView imageView
) {
		super(_bindingComponent, _root, 6);
	
		this.rootLayout = rootLayout;
		this.thumbnailLayout = thumbnailLayout;
		this.textLayout = textLayout;
		this.cardView = cardView;
		this.imageView = imageView;
	}
	public abstract void setViewModel(ImageTrackVm ViewModel);
	
	public ImageTrackVm viewModel;
	
	// Views
	public final MaterialCardView cardView;
	public final ShapeableImageView imageView;
	public final ConstraintLayout rootLayout;
	public final ItemInfoBinding thumbnailLayout;
	public final PickerBinding textLayout;
}
