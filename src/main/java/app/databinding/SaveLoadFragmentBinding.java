package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

/**
 * Holds the save button and the vm for the save/load screen's concrete binding.
 */
public abstract class SaveLoadFragmentBinding extends ViewDataBinding {

    public final Button saveButton;
    public SaveLoadVm vm;

    public SaveLoadFragmentBinding(final Object o, final View view, final Button saveButton) {
        super(o, view, 1);
        this.saveButton = saveButton;
    }

    public abstract void setVm(final SaveLoadVm vm);
}
