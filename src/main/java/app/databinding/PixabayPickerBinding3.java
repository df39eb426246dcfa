package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;

public abstract class PixabayPickerBinding3 extends ViewDataBinding {
    /**
     * NO_FLAGS is always 0.
     */
    public static final int NO_FLAGS;
    public PixabayPickerVm mVm;
    public final Button searchButton;
    public final TextInputEditText queryInput;
    public final TextView statusText;
    public final RecyclerView resultList;
    public final TextInputLayout queryLayout;

    static {
        NO_FLAGS = 0;
    }

    public PixabayPickerBinding3(Object _bindingComponent, View _root
        , Button searchButton, TextInputEditText queryInput, TextView statusText, RecyclerView resultList, TextInputLayout queryLayout) {
        // 3 is passed to the base binding with the root and component.
        super(_bindingComponent, _root, 3);
        this.searchButton = searchButton;
        this.queryInput = queryInput;
        this.statusText = statusText;
        this.resultList = resultList;
        this.queryLayout = queryLayout;
    }
    public abstract void setVm(PixabayPickerVm Vm);
}
