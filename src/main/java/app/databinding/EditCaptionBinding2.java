package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Holds the caption editor's included panel and its vm for a concrete subclass to bind.
 */
public abstract class EditCaptionBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final PanelBinding captionPanel;
    public EditCaptionVm vm;

    public EditCaptionBinding2(final Object o, final View view, final PanelBinding captionPanel) {
        super(o, view, 4);
        this.captionPanel = captionPanel;
    }

    /**
     * Implementations store the vm and schedule a rebind.
     */
    public abstract void setVm(final EditCaptionVm vm);
}
