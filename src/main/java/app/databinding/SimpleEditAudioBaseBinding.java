/*
 * Abstract binding for simple_edit_audio_fragment. It exposes a ScrollView and carries a
 * SimpleEditAudioVm variable. A subclass implements setVm, setVariable forwards BR.vm to it, and
 * the static helpers inflate or bind this layout.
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
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

public abstract class SimpleEditAudioBaseBinding extends d1.k_2 {

    /**
     * Returned by getVm; a subclass's setVm is expected to set it.
     */
    protected SimpleEditAudioVm simpleAudioVm;

    public final ScrollView scrollView;
    public static final int DEFAULT_SCROLL = 0;

    public SimpleEditAudioBaseBinding(Object _bindingComponent, View _root, ScrollView scrollView) {
        // A local field count of 4 is passed, and the scroll view is kept as a final field.
        super(4, _root, _bindingComponent);
        this.scrollView = scrollView;
    }

    public abstract void setVm(SimpleEditAudioVm vm);

  @Nullable
  public SimpleEditAudioVm getVm() {
    return simpleAudioVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((SimpleEditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditAudioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditAudioBaseBinding>inflateInternal(inflater, R.layout.simple_edit_audio_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditAudioBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditAudioBaseBinding>inflateInternal(inflater, R.layout.simple_edit_audio_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires a view from simple_edit_audio_fragment.
   */
  public static SimpleEditAudioBaseBinding bind(@NonNull View view) {
    return (SimpleEditAudioBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_audio_fragment);
  }
}
