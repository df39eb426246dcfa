package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

import androidx.databinding.ViewDataBinding;
import app.colorgrid.PresetGradientItem;

/**
 * Holds one preset view. Zero observable slots means changes show only when setViewModel is called
 * again.
 */
public abstract class AbstractColorPresetBinding extends ViewDataBinding {
    public PresetGradientItem mViewModel;
    public final ColorPresetView presetView;

    public AbstractColorPresetBinding(Object _bindingComponent, View _root,
                                      ColorPresetView presetView) {
        super(_bindingComponent, _root, 0);
        this.presetView = presetView;
    }

    public abstract void setViewModel(PresetGradientItem viewModel);
}
