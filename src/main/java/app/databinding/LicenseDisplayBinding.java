package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the license screen, which exposes its text view and lets subclasses accept the
 * fragment.
 */
public abstract class LicenseDisplayBinding extends ViewDataBinding {
    public static final int NONE;
    @Nullable
    public com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment mFragment;
    @NonNull
    public final android.widget.TextView textView;

    static {
        NONE = 0;
    }

    public LicenseDisplayBinding(Object _bindingComponent, View _root
        , android.widget.TextView textView
        ) {
        // The 1 is the number of observable fields that subclasses may register.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

    public abstract void setFragment(@Nullable com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment Fragment);
}
