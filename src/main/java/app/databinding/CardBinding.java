package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.trackitems.AudioTrackItemBase;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an audio track card binding, with included left and right sections.
 */
public abstract class CardBinding
extends ViewDataBinding {
    public final MaterialCardView card;
    public final StatusRowBinding leftSection;
    public AudioTrackItemBase item;
    public final ConstraintLayout root;
    public final AbstractBooleanBinding rightSection;
    public final ShapeableImageView thumbnail;

    public CardBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, StatusRowBinding statusRowBinding, AbstractBooleanBinding abstractBooleanBinding, MaterialCardView materialCardView, ShapeableImageView shapeableImageView) {
        // Reserves six local observable slots for subclasses.
        super(bindingComponent, view, 6);
        // Field root is the constraint layout argument, not necessarily the binding's top view.
        this.root = constraintLayout;
        this.leftSection = statusRowBinding;
        this.rightSection = abstractBooleanBinding;
        this.card = materialCardView;
        this.thumbnail = shapeableImageView;
    }

    public abstract void setItem(AudioTrackItemBase item);
}
