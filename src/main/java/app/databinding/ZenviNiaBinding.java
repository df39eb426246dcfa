package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Holds the spectrum editor's two included panels, one for bars and one for colors, plus the vm,
 * for a concrete subclass.
 */
public abstract class ZenviNiaBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final PanelBinding barPanel;
    public final PanelBinding colorPanel;
    public ZenviNiaVm vm;

    public ZenviNiaBinding(final Object o, final View view, final PanelBinding barPanel, final PanelBinding colorPanel) {
        super(o, view, 6);
        this.barPanel = barPanel;
        this.colorPanel = colorPanel;
    }

    public abstract void setVm(final ZenviNiaVm vm);
}
