package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

/**
 * Holds the save button and the vm for the save/load screen's concrete binding.
 */
public abstract class SaveLoadFragmentBinding extends d1.k_2 {

    public final Button saveButton;
    public SaveLoadVm vm;

    public SaveLoadFragmentBinding(final Object o, final View view, final Button saveButton) {
        super(1, view, o);
        this.saveButton = saveButton;
    }

    public abstract void setVm(final SaveLoadVm vm);
}
