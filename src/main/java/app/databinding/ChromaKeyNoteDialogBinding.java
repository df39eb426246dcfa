/*
 * Binds the chroma_key_note_dialog layout to a ChromaKeyNoteDialog object. An instance comes from
 * one of the two inflate overloads or from bind on an existing view. The object is then supplied
 * either directly through setVm or by id through setVariable, and getVm reads back whatever the
 * concrete subclass kept in mVm. No view fields are exposed, so the layout's views are reached
 * only through the root.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.player_settings.ChromaKeyNoteDialog;

public abstract class ChromaKeyNoteDialogBinding extends d1.k_2 {
    public static final int ZERO;
    protected ChromaKeyNoteDialog mVm;

    static {
        ZERO = 0;
    }

    public ChromaKeyNoteDialogBinding(int localFieldCount, View _root, Object _bindingComponent) {
        super(localFieldCount, _root, _bindingComponent);
    }
    public abstract void setVm(ChromaKeyNoteDialog vm);

  @Nullable
  public ChromaKeyNoteDialog getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the BR.vm id is accepted. Any other id returns false and leaves mVm untouched, and a
    // non-null object of another type fails at the cast with ClassCastException.
    if (BR.vm == variableId) {
      setVm((ChromaKeyNoteDialog) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ChromaKeyNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChromaKeyNoteDialogBinding>inflateInternal(inflater, R.layout.chroma_key_note_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChromaKeyNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view comes back detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<ChromaKeyNoteDialogBinding>inflateInternal(inflater, R.layout.chroma_key_note_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ChromaKeyNoteDialogBinding bind(@NonNull View view) {
    // Uses the same default binding component from DataBindingUtil as both inflate overloads.
    return (ChromaKeyNoteDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chroma_key_note_dialog);
  }
}
