package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm;

/**
 * Base for the audio search screen binding, which observes three local fields.
 */
public abstract class AudioSearchBaseBinding extends d1.k_2 {

    public AudioSearchVm searchVm;

    public final Button clearButton;
    public final RecyclerView resultsList;
    public final TextInputEditText searchInput;
    public static final int DEFAULT_QUERY = 0;

    public AudioSearchBaseBinding(Object _bindingComponent, View _root, Button clearButton,
            RecyclerView resultsList, TextInputEditText searchInput) {
        super(3, _root, _bindingComponent);
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
    }

    public abstract void setVm(AudioSearchVm vm);
}
