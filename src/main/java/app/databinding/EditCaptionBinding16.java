package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base binding for the caption editor, holding the two list views and the view model; it observes
 * no local fields.
 */
public abstract class EditCaptionBinding16 extends d1.k_2 {
    public static final int NO_FLAGS = 0;
    public EditCaptionVm captionVm;
    public final RecyclerView captionListView;
    public final RecyclerView styleListView;

    public EditCaptionBinding16(Object bindingComponent, View root, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(0, root, bindingComponent);
        this.captionListView = recyclerView;
        this.styleListView = recyclerView2;
    }

    public abstract void setVm(EditCaptionVm caption);
}
