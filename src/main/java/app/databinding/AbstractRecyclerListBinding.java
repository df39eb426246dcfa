package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.colorgrid.ColorPickerViewModel;

/**
 * Base for a binding with two recycler lists sharing one list-state object.
 */
public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public final RecyclerView firstList;
    public ColorPickerViewModel listState;
    public final RecyclerView secondList;
    
    public AbstractRecyclerListBinding(
            Object obj, View rootView, RecyclerView firstList, RecyclerView secondList) {
        // The 2 passed up is the number of observed slots the implementation uses.
        super(obj, rootView, 2);
        this.firstList = firstList;
        this.secondList = secondList;
    }
    
    public abstract void setListState(ColorPickerViewModel listState);
}
