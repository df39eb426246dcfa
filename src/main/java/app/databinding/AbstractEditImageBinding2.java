package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four buttons, three nested spectrum control bindings and a mode toggle group.
 */
public abstract class AbstractEditImageBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public EditImageVm mViewModel;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final SpectrumControlsBinding firstItem;
    public final SpectrumControlsBinding secondItem;
    public final SpectrumControlsBinding thirdItem;
    public final MaterialButtonToggleGroup modeGroup;

    static {
        ZERO = 0;
    }

    /**
     * The three SpectrumControlsBinding arguments are nested include bindings, kept so subclasses
     * can pass the view model down to them.
     */
    public AbstractEditImageBinding2(Object _bindingComponent, View _root, Button firstButton,
                                     Button secondButton, Button thirdButton, Button fourthButton,
                                     SpectrumControlsBinding firstItem, SpectrumControlsBinding secondItem,
                                     SpectrumControlsBinding thirdItem,
                                     MaterialButtonToggleGroup modeGroup) {
        // Seven observable slots are reserved for subclasses to register in.
        super(_bindingComponent, _root, 7);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.modeGroup = modeGroup;
    }

    public abstract void setViewModel(EditImageVm viewModel);
}
