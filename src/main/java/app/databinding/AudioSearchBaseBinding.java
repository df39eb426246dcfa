/*
 * Abstract view binding for the audio_search_fragment layout. It holds the clear button, the
 * results list and the search field, plus one AudioSearchVm variable that a subclass stores
 * through setVm. setVariable sends the BR.vm id to that setter. The static inflate and bind
 * helpers build instances of this type for the same layout, using the default binding component.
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
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm;

public abstract class AudioSearchBaseBinding extends d1.k_2 {

    /**
     * Written by a subclass's setVm and returned as is by getVm, so it stays null until some
     * subclass assigns it.
     */
    protected AudioSearchVm searchVm;

    public final Button clearButton;
    public final RecyclerView resultsList;
    public final TextInputEditText searchEditText;
    public static final int DEFAULT_QUERY = 0;

    public AudioSearchBaseBinding(Object _bindingComponent, View _root, Button clearButton,
            RecyclerView resultsList, TextInputEditText searchEditText) {
        // The three view arguments are kept as public final fields, so each one is fixed for the
        // binding's lifetime.
        super(_bindingComponent, _root, 3);
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.searchEditText = searchEditText;
    }

    public abstract void setVm(AudioSearchVm vm);

  @Nullable
  public AudioSearchVm getVm() {
    return searchVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((AudioSearchVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AudioSearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AudioSearchBaseBinding>inflateInternal(inflater, R.layout.audio_search_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AudioSearchBaseBinding>inflateInternal(inflater, R.layout.audio_search_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed along, so the result is expected to be a binding for
   * audio_search_fragment. The cast fails if the lookup returns another binding type.
   */
  public static AudioSearchBaseBinding bind(@NonNull View view) {
    return (AudioSearchBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.audio_search_fragment);
  }
}
