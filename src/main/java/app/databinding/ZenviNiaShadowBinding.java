package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for spectrum shadow settings. It observes 6 local fields and holds the colour
 * panel, blur slider and touch pad sub-bindings, plus the plain layouts.
 */
public abstract class ZenviNiaShadowBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ColorPanelBinding colorPanel;

    public final LinearLayout offsetLayout;

    public final FrameLayout frameLayout;

    public ZenviNiaShadowVm vm;

    public final LinearLayout presetsLayout;

    public final SliderBinding2 blurSlider;

    public final TabLayout tabLayout;

    public final TouchPadBinding touchPad;

    /**
     * Callers pass views in this parameter order, not in field declaration order. presetsLayout
     * comes first.
     */
    public ZenviNiaShadowBinding(Object _bindingComponent, View _root,
            LinearLayout presetsLayout, ColorPanelBinding colorPanel, LinearLayout offsetLayout,
            FrameLayout frameLayout, SliderBinding2 blurSlider, TabLayout tabLayout,
            TouchPadBinding touchPad) {
        super(_bindingComponent, _root, 6);
        this.presetsLayout = presetsLayout;
        this.colorPanel = colorPanel;
        this.offsetLayout = offsetLayout;
        this.frameLayout = frameLayout;
        this.blurSlider = blurSlider;
        this.tabLayout = tabLayout;
        this.touchPad = touchPad;
    }

    public abstract void setVm(ZenviNiaShadowVm vm);

}
