package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.colorgrid.ColorPickerViewModel;

/**
 * Base for a binding with two recycler lists sharing one list-state object.
 */
public abstract class AbstractRecyclerListBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final RecyclerView firstList;
    public ColorPickerViewModel listState;
    public final RecyclerView secondList;
    
    public AbstractRecyclerListBinding(
            Object obj, View rootView, RecyclerView firstList, RecyclerView secondList) {
        // The 2 passed up is the number of observed slots the implementation uses.
        super(2, rootView, obj);
        this.firstList = firstList;
        this.secondList = secondList;
    }
    
    public abstract void setListState(ColorPickerViewModel listState);
}
