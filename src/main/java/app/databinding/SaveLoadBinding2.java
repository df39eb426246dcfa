package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

/**
 * Base class for the save/load screen binding; subclasses fill its views from the layout.
 */
public abstract class SaveLoadBinding2 extends ViewDataBinding {

    /**
     * A constant set to 0 in the static block below.
     */
    public static final int DEFAULT_ID;
    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final MaterialButtonToggleGroup modeToggle;
    // variables
    public SaveLoadVm vm;

    static {
        DEFAULT_ID = 0;
    }

    public SaveLoadBinding2(Object _bindingComponent, View _root, Button firstButton,
        Button secondButton, Button thirdButton, LinearProgressIndicator progressIndicator,
        RecyclerView recyclerView, LinearLayout contentLayout, LinearLayout emptyLayout,
        MaterialButtonToggleGroup modeToggle) {
        // One local field slot is kept for observed values.
        super(_bindingComponent, _root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.modeToggle = modeToggle;
    }

    public abstract void setVm(SaveLoadVm vm);
}
