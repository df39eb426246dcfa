package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the image editor binding, exposing title, description and preview views.
 */
public abstract class EditImageBinding5
extends ViewDataBinding {
    public final TextView descriptionText;
    public final ShapeableImageView imagePreview;
    public final TextView titleText;
    public EditImageVm vm;

    /**
     * The first text view becomes the title and the second the description, so argument order
     * matters.
     */
    public EditImageBinding5(View view, TextView textView, TextView textView2, ShapeableImageView shapeableImageView, Object bindingComponent) {
        super(bindingComponent, view, 3);
        this.titleText = textView;
        this.descriptionText = textView2;
        this.imagePreview = shapeableImageView;
    }

    public abstract void setVm(EditImageVm vm);
}
