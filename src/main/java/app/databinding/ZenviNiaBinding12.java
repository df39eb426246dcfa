package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the spectrum editor binding, exposing the included spectrum controls.
 */
public abstract class ZenviNiaBinding12
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final SpectrumControlsBinding controls;
    public ZenviNiaVm vm;

    public ZenviNiaBinding12(Object bindingComponent, View view, SpectrumControlsBinding spectrumControlsBinding) {
        // Reserves two local observable slots for subclasses.
        super(bindingComponent, view, 2);
        this.controls = spectrumControlsBinding;
    }

    public abstract void setVm(ZenviNiaVm vm);
}
