package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base binding for the caption editor, holding the two list views and the view model; it observes
 * no local fields.
 */
public abstract class EditCaptionBinding16 extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public EditCaptionVm captionVm;
    public final RecyclerView captionListView;
    public final RecyclerView styleListView;

    public EditCaptionBinding16(Object bindingComponent, View root, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(bindingComponent, root, 0);
        this.captionListView = recyclerView;
        this.styleListView = recyclerView2;
    }

    public abstract void setVm(EditCaptionVm caption);
}
