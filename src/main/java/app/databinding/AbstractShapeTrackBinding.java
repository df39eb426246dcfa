package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.ui.view.ShapeTrackIconView;

import androidx.databinding.ViewDataBinding;
import app.trackitems.ShapeTrackVm;

/**
 * The field named root is a child ConstraintLayout passed in separately from _root.
 */
public abstract class AbstractShapeTrackBinding extends ViewDataBinding {
    public ShapeTrackVm mViewModel;
    public final ConstraintLayout root;
    public final ContentItemBinding itemInfo;
    public final MaterialCardView card;
    public final ShapeTrackIconView icon;

    public AbstractShapeTrackBinding(Object _bindingComponent, View _root,
                                     ConstraintLayout root, ContentItemBinding itemInfo,
                                     MaterialCardView card, ShapeTrackIconView icon) {
        // Three observable slots are reserved for subclasses.
        super(_bindingComponent, _root, 3);
        this.root = root;
        this.itemInfo = itemInfo;
        this.card = card;
        this.icon = icon;
    }

    public abstract void setViewModel(ShapeTrackVm viewModel);
}
