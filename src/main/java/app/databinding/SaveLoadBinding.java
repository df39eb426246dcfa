package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import androidx.databinding.ViewDataBinding;
import app.saveload.SaveListItem;

/**
 * Row binding for a saved entry. It observes one local field. selectedContainer and checkBox
 * present selection, and thumbnail and text views present the entry.
 */
public abstract class SaveLoadBinding extends ViewDataBinding {

    public final View selectedContainer;

    public final CheckBox checkBox;

    public final ImageView thumbnail;

    public final TextView titleText;

    public final TextView nameText;

    public SaveListItem item;

    public SaveLoadVm vm;

    /**
     * The parameter order here is the contract for subclasses.
     */
    public SaveLoadBinding(Object _bindingComponent, View _root,
            View selectedContainer, CheckBox checkBox, ImageView thumbnail, TextView titleText,
            TextView nameText) {
        super(_bindingComponent, _root, 1);
        this.selectedContainer = selectedContainer;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.nameText = nameText;
    }

    public abstract void setVm(SaveLoadVm vm);

    public abstract void setItem(SaveListItem item);

}
