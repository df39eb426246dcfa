/*
 * Abstract binding for encoding_fragment. It exposes a cancel button, progress and options
 * containers, a scroll view and a status text, plus one EncodingVm variable. contentsLayout and
 * scrollView are second references to the options container and scroll view, assigned in the
 * constructor. A subclass implements setVm, and setVariable routes BR.vm to it.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;

public abstract class EncodingBaseBinding extends d1.k_2 {

    /**
     * getVm returns this field, which a subclass's setVm is expected to set.
     */
    protected EncodingVm encodingVm;

    public final Button cancelButton;
    public final LinearLayout optionsContainer;
    public final LinearLayout progressContainer;
    public final ScrollView scrollContents;
    public final TextView statusText;
    /** optionsContainer and scrollContents under the names the Impl uses. */
    public final LinearLayout contentsLayout;
    public final ScrollView scrollView;
    public static final int DEFAULT_STATE = 0;

    /**
     * Argument order is cancel, progress, options, scroll and then status. Swapping the two
     * LinearLayouts would silently swap progressContainer and optionsContainer, since both have
     * the same type.
     */
    public EncodingBaseBinding(Object _bindingComponent, View _root, Button cancelButton,
            LinearLayout progressContainer, LinearLayout optionsContainer,
            ScrollView scrollContents, TextView statusText) {
        super(_bindingComponent, _root, 6);
        this.cancelButton = cancelButton;
        this.progressContainer = progressContainer;
        this.optionsContainer = optionsContainer;
        this.scrollContents = scrollContents;
        this.statusText = statusText;
        // Both aliases are assigned from the same arguments as optionsContainer and
        // scrollContents, so each pair refers to one object.
        this.contentsLayout = optionsContainer;
        this.scrollView = scrollContents;
    }

    public abstract void setVm(EncodingVm vm);

  @Nullable
  public EncodingVm getVm() {
    return encodingVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((EncodingVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EncodingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EncodingBaseBinding>inflateInternal(inflater, R.layout.encoding_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EncodingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EncodingBaseBinding>inflateInternal(inflater, R.layout.encoding_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes encoding_fragment; a view of another layout fails here.
   */
  public static EncodingBaseBinding bind(@NonNull View view) {
    return (EncodingBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encoding_fragment);
  }
}
