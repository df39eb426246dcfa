/*
 * Binds the holder_simple_edit_caption layout to two variables, a SimpleEditCaptionVm and a
 * CaptionItem, and exposes its container and caption text. An instance comes from inflate or bind.
 * Each variable can be set through its own abstract setter or by id through setVariable, and getVm
 * and getItem read mVm and mItem.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.spectrum.visual.CaptionItem;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

public abstract class SimpleEditCaptionBinding3 extends d1.k_2 {
    public final LinearLayout containerLayout;
    public final TextView captionText;
    protected CaptionItem mItem;
    protected SimpleEditCaptionVm mVm;

    /**
     * container is stored as containerLayout and text as captionText.
     */
    public SimpleEditCaptionBinding3(Object _bindingComponent, View _root,
            LinearLayout container, TextView text) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = container;
        this.captionText = text;
    }
    public abstract void setVm(SimpleEditCaptionVm vm);
    public abstract void setItem(CaptionItem item);

  @Nullable
  public SimpleEditCaptionVm getVm() {
    return mVm;
  }

  @Nullable
  public CaptionItem getItem() {
    return mItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.vm is checked first, then BR.item. Only these two ids return true, and each is cast to
    // its own type before its setter is called. Any other id returns false and changes nothing.
    if (BR.vm == variableId) {
      setVm((SimpleEditCaptionVm) variable);
    } else if (BR.item == variableId) {
      setItem((CaptionItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditCaptionBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditCaptionBinding3>inflateInternal(inflater, R.layout.holder_simple_edit_caption, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditCaptionBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the holder's root must be attached by the caller.
    return ViewDataBinding.<SimpleEditCaptionBinding3>inflateInternal(inflater, R.layout.holder_simple_edit_caption, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditCaptionBinding3 bind(@NonNull View view) {
    // The same default component is used as by both inflate overloads.
    return (SimpleEditCaptionBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_simple_edit_caption);
  }
}
