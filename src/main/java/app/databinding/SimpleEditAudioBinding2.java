/*
 * Abstract binding for the simple_edit_audio_file_not_selected layout, holding one image view and
 * the SimpleEditAudioVm. inflate and bind create or attach the binding, and setVm, called directly
 * or through setVariable, passes the vm to the subclass.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

import databinding.ViewDataBinding;

public abstract class SimpleEditAudioBinding2 extends ViewDataBinding {

    /**
     * The only view held here; any other view in the layout is reached through getRoot.
     */
    public final ImageView imageView;

    protected SimpleEditAudioVm vm;

    public SimpleEditAudioBinding2(Object _bindingComponent, View _root,
            ImageView imageView) {
        super(1, _root, _bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setVm(SimpleEditAudioVm vm);

  @Nullable
  public SimpleEditAudioVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An id other than vm returns false and leaves vm unchanged.
    if (BR.vm == variableId) {
      setVm((SimpleEditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditAudioBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditAudioBinding2>inflateInternal(inflater, R.layout.simple_edit_audio_file_not_selected, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditAudioBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller attaches getRoot itself.
    return ViewDataBinding.<SimpleEditAudioBinding2>inflateInternal(inflater, R.layout.simple_edit_audio_file_not_selected, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditAudioBinding2 bind(@NonNull View view) {
    // The view must come from the same layout id passed here.
    return (SimpleEditAudioBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_audio_file_not_selected);
  }
}
