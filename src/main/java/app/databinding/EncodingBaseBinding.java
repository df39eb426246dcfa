package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;

/**
 * Base for the encoding screen binding, which observes six local fields.
 */
public abstract class EncodingBaseBinding extends ViewDataBinding {

    public EncodingVm encodingVm;

    public final Button cancelButton;
    public final LinearLayout optionsContainer;
    public final LinearLayout progressContainer;
    public final ScrollView scrollView;
    public final TextView statusText;
    public static final int DEFAULT_STATE = 0;

    /**
     * Note the argument order: progressContainer is passed before optionsContainer, even though
     * the fields are declared the other way.
     */
    public EncodingBaseBinding(Object _bindingComponent, View _root, Button cancelButton,
            LinearLayout progressContainer, LinearLayout optionsContainer,
            ScrollView scrollView, TextView statusText) {
        super(_bindingComponent, _root, 6);
        this.cancelButton = cancelButton;
        this.progressContainer = progressContainer;
        this.optionsContainer = optionsContainer;
        this.scrollView = scrollView;
        this.statusText = statusText;
    }

    public abstract void setVm(EncodingVm vm);
}
