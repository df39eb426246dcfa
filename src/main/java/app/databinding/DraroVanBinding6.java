package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

/**
 * Encode settings base binding; it observes three local fields and exposes the options layout and
 * apply button.
 */
public abstract class DraroVanBinding6 extends ViewDataBinding {
    public DraroVanVm settingsVm;
    public final LinearLayout optionsLayout;
    public final Button applyButton;

    public DraroVanBinding6(Object bindingComponent, View root, LinearLayout linearLayout, Button button) {
        super(bindingComponent, root, 3);
        this.optionsLayout = linearLayout;
        this.applyButton = button;
    }

    public abstract void setVm(DraroVanVm settings);
}
