package app.databinding;

import android.view.View;
import android.widget.Button;

import app.trackitems.RenderNoticeTrackItem;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a render notice item binding, exposing its action button; no local fields are observed.
 */
public abstract class ButtonBinding
extends ViewDataBinding {
    public final Button actionButton;
    public RenderNoticeTrackItem item;

    public ButtonBinding(Object bindingComponent, View view, Button button) {
        super(bindingComponent, view, 0);
        this.actionButton = button;
    }

    /**
     * Subclasses bind the given notice item to actionButton.
     */
    public abstract void setItem(RenderNoticeTrackItem item);
}
