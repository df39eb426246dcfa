package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

/**
 * Base class for the simple caption editor, which holds only a recycler view.
 */
public abstract class SimpleEditCaptionBinding5 extends ViewDataBinding {

    public static final int DEFAULT_ID;
    // variables
    public SimpleEditCaptionVm vm;
    // views
    public final RecyclerView recyclerView;

    static {
        DEFAULT_ID = 0;
    }

    public SimpleEditCaptionBinding5(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        // One local field slot is kept for observed values.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(SimpleEditCaptionVm vm);
}
