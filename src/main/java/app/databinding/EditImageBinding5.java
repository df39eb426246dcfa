/*
 * Abstract binding for an image-edit include: a title, a description and a ShapeableImageView
 * preview, all driven by one EditImageVm. Subclasses implement setVm, and setVariable routes the
 * BR.vm id to it. The static helpers inflate or bind edit_image_0_include with the default
 * component.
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
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import databinding.ViewDataBinding;

public abstract class EditImageBinding5
extends ViewDataBinding {
    public final TextView descriptionText;
    public final ShapeableImageView imagePreview;
    public final TextView titleText;
    protected EditImageVm vm;

    /**
     * Both TextViews share a type: the first becomes the title and the second the description, so
     * swapping them would compile without error. The binding component is the last parameter here.
     */
    public EditImageBinding5(View view, TextView textView, TextView textView2, ShapeableImageView shapeableImageView, Object bindingComponent) {
        // Passes 3 as the observed local field count, giving subclasses slots 0 to 2.
        super(3, view, bindingComponent);
        this.titleText = textView;
        this.descriptionText = textView2;
        this.imagePreview = shapeableImageView;
    }

    public abstract void setVm(EditImageVm vm);

  @Nullable
  public EditImageVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.vm only. The cast rejects other types, and null is passed through to setVm.
    if (BR.vm == variableId) {
      setVm((EditImageVm) variable);
    } else {
      // Returning false leaves unknown variable ids to the caller.
      return false;
    }
    return true;
  }

  @NonNull
  public static EditImageBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates edit_image_0_include, attaching it to root only if attachToRoot is true.
    return ViewDataBinding.<EditImageBinding5>inflateInternal(inflater, R.layout.edit_image_0_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditImageBinding5 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditImageBinding5>inflateInternal(inflater, R.layout.edit_image_0_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from edit_image_0_include, and the result is cast to this type.
   */
  public static EditImageBinding5 bind(@NonNull View view) {
    return (EditImageBinding5) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_0_include);
  }
}
