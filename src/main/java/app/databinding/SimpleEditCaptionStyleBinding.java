/*
 * Abstract binding for the simple caption style layout: two toggle groups, bold and italics
 * buttons and a font button, tied to a SimpleEditCaptionStyleVm. inflate and bind create or attach
 * it, and setVm, called directly or through setVariable, passes the vm to the subclass, with getVm
 * reading back the protected field.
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
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm;

import databinding.ViewDataBinding;

public abstract class SimpleEditCaptionStyleBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final MaterialButtonToggleGroup styleToggleGroup;

    public final Button isBold;

    public final Button isItalics;

    public final MaterialButtonToggleGroup italicsToggleGroup;

    public final Button fontButton;

    /** The bold and italics buttons under the names the style screen reads. */
    public final Button boldButton;
    public final Button italicsButton;

    protected SimpleEditCaptionStyleVm vm;

    /**
     * The two toggle groups share a type, as do the three buttons, so argument order must follow
     * the parameter list exactly.
     */
    public SimpleEditCaptionStyleBinding(Object _bindingComponent, View _root,
            MaterialButtonToggleGroup styleToggleGroup, Button isBold,
            Button isItalics, MaterialButtonToggleGroup italicsToggleGroup, Button fontButton) {
        super(_bindingComponent, _root, 3);
        this.styleToggleGroup = styleToggleGroup;
        this.isBold = isBold;
        this.isItalics = isItalics;
        this.italicsToggleGroup = italicsToggleGroup;
        this.fontButton = fontButton;
        // The second names are assigned from the same constructor arguments, so boldButton is
        // isBold and italicsButton is isItalics; checked state or listeners set through one name
        // are seen through the other.
        this.boldButton = isBold;
        this.italicsButton = isItalics;
    }

    public abstract void setVm(SimpleEditCaptionStyleVm vm);

  @Nullable
  public SimpleEditCaptionStyleVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the vm id is handled; other ids return false.
    if (BR.vm == variableId) {
      setVm((SimpleEditCaptionStyleVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditCaptionStyleBinding>inflateInternal(inflater, R.layout.simple_edit_caption_style_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the root to a container.
    return ViewDataBinding.<SimpleEditCaptionStyleBinding>inflateInternal(inflater, R.layout.simple_edit_caption_style_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditCaptionStyleBinding bind(@NonNull View view) {
    // Works only on a view from simple_edit_caption_style_fragment.
    return (SimpleEditCaptionStyleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_caption_style_fragment);
  }
}
