package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

/**
 * Base class for the simple caption editor, which holds only a recycler view.
 */
public abstract class SimpleEditCaptionBinding5 extends d1.k_2 {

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
        super(1, _root, _bindingComponent);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(SimpleEditCaptionVm vm);
}
