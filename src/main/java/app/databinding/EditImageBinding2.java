package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

/**
 * Holds the image editor's included panel and its vm for a concrete subclass to bind.
 */
public abstract class EditImageBinding2 extends d1.k_2 {

    public static final int NO_ID = 0;
    public final PanelBinding imagePanel;
    public EditImageVm vm;

    public EditImageBinding2(final Object o, final View view, final PanelBinding imagePanel) {
        super(4, view, o);
        this.imagePanel = imagePanel;
    }

    public abstract void setVm(final EditImageVm vm);
}
