package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for caption style. It has two toggle groups, with button1 and button2 listed after
 * the first and button3 after the second, and observes 3 local fields.
 */
public abstract class SimpleEditCaptionStyleBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final MaterialButtonToggleGroup toggleGroup1;

    public final Button button1;

    public final Button button2;

    public final MaterialButtonToggleGroup toggleGroup2;

    public final Button button3;

    public SimpleEditCaptionStyleVm vm;

    /**
     * The parameter order interleaves groups and buttons. Callers must follow it exactly.
     */
    public SimpleEditCaptionStyleBinding(Object _bindingComponent, View _root,
            MaterialButtonToggleGroup toggleGroup1, Button button1,
            Button button2, MaterialButtonToggleGroup toggleGroup2, Button button3) {
        super(_bindingComponent, _root, 3);
        this.toggleGroup1 = toggleGroup1;
        this.button1 = button1;
        this.button2 = button2;
        this.toggleGroup2 = toggleGroup2;
        this.button3 = button3;
    }

    public abstract void setVm(SimpleEditCaptionStyleVm vm);

}
