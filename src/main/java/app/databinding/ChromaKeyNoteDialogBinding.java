package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.player_settings.ChromaKeyNoteDialog;

/**
 * Abstract base for the chroma key note dialog binding. Unlike most of these bases, the subclass
 * chooses the local field count.
 */
public abstract class ChromaKeyNoteDialogBinding extends ViewDataBinding {
    public static final int ZERO;
    public ChromaKeyNoteDialog mVm;

    static {
        ZERO = 0;
    }

    public ChromaKeyNoteDialogBinding(int localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, localFieldCount);
    }
    public abstract void setVm(ChromaKeyNoteDialog vm);

}
