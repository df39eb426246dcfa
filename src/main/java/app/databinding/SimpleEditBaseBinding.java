/*
 * Abstract binding for simple_edit_fragment that holds an export button, a FragmentContainerView
 * for the content and a TabLayout of edit tabs, plus a SimpleEditVm variable. A subclass
 * implements setVm, setVariable routes BR.vm to it, and the static helpers build instances from
 * that layout with the default binding component.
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

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm;

public abstract class SimpleEditBaseBinding extends d1.k_2 {

    /**
     * getVm returns this; a subclass's setVm is expected to write it, so it is null until then.
     */
    protected SimpleEditVm simpleEditVm;

    public final FragmentContainerView contentFragment;
    public final TabLayout editTabs;
    public final Button exportButton;
    public static final int DEFAULT_EDIT = 0;

    /**
     * The export button comes first, then the content container and the tabs. These are three
     * different types, so a misordered call fails to compile.
     */
    public SimpleEditBaseBinding(Object _bindingComponent, View _root, Button exportButton,
            FragmentContainerView contentFragment, TabLayout editTabs) {
        // A local field count of 2 is passed along with the root and component.
        super(2, _root, _bindingComponent);
        this.exportButton = exportButton;
        this.contentFragment = contentFragment;
        this.editTabs = editTabs;
    }

    public abstract void setVm(SimpleEditVm vm);

  @Nullable
  public SimpleEditVm getVm() {
    return simpleEditVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((SimpleEditVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditBaseBinding>inflateInternal(inflater, R.layout.simple_edit_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditBaseBinding>inflateInternal(inflater, R.layout.simple_edit_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a simple_edit_fragment view for the cast to hold.
   */
  public static SimpleEditBaseBinding bind(@NonNull View view) {
    return (SimpleEditBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_fragment);
  }
}
