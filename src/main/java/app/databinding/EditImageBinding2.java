package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

/**
 * Holds the image editor's included panel and its vm for a concrete subclass to bind.
 */
public abstract class EditImageBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final PanelBinding imagePanel;
    public EditImageVm vm;

    public EditImageBinding2(final Object o, final View view, final PanelBinding imagePanel) {
        super(o, view, 4);
        this.imagePanel = imagePanel;
    }

    public abstract void setVm(final EditImageVm vm);
}
