package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm;

/**
 * Base for the audio search screen binding, which observes three local fields.
 */
public abstract class AudioSearchBaseBinding extends ViewDataBinding {

    public AudioSearchVm searchVm;

    public final Button clearButton;
    public final RecyclerView resultsList;
    public final TextInputEditText searchInput;
    public static final int DEFAULT_QUERY = 0;

    public AudioSearchBaseBinding(Object _bindingComponent, View _root, Button clearButton,
            RecyclerView resultsList, TextInputEditText searchInput) {
        super(_bindingComponent, _root, 3);
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
    }

    public abstract void setVm(AudioSearchVm vm);
}
