/*
 * Declares the abstract binding for the simple_edit_caption_fragment layout. It holds one
 * RecyclerView and one SimpleEditCaptionVm variable, whose setter a subclass implements.
 * setVariable routes BR.vm to that setter. The static helpers inflate or bind through the default
 * component.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

public abstract class SimpleEditCaptionBinding5 extends d1.k_2 {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_ID;
    // variables
    protected SimpleEditCaptionVm vm;
    // views
    public final RecyclerView recyclerView;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The RecyclerView comes already resolved from the layout and is only stored.
     */
    public SimpleEditCaptionBinding5(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        super(1, _root, _bindingComponent);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(SimpleEditCaptionVm vm);

  @Nullable
  public SimpleEditCaptionVm getVm() {
    return vm;
  }

  /**
   * Any id other than BR.vm returns false. A value that is not a SimpleEditCaptionVm throws
   * ClassCastException, while null reaches setVm.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((SimpleEditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditCaptionBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditCaptionBinding5>inflateInternal(inflater, R.layout.simple_edit_caption_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static SimpleEditCaptionBinding5 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditCaptionBinding5>inflateInternal(inflater, R.layout.simple_edit_caption_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditCaptionBinding5 bind(@NonNull View view) {
    return (SimpleEditCaptionBinding5) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_caption_fragment);
  }
}
