/*
 * Declares the abstract binding for the save_load_fragment layout. It holds three buttons, a
 * linear progress indicator, a RecyclerView, selection and title bars, and a button toggle group.
 * It also holds one SaveLoadVm variable whose setter a subclass supplies. setVariable maps BR.vm
 * to setVm. The static inflate and bind helpers use the default binding component.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

public abstract class SaveLoadBinding2 extends d1.k_2 {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_ID;
    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView rv;
    public final LinearLayout selectionBar;
    public final LinearLayout titleBar;
    public final MaterialButtonToggleGroup modeToggle;
    // variables
    protected SaveLoadVm vm;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The views arrive already resolved from the layout, and this constructor only stores them.
     * Callers must pass them in this fixed order, with the three buttons before the indicator and
     * the toggle group last.
     */
    public SaveLoadBinding2(Object _bindingComponent, View _root, Button firstButton,
        Button secondButton, Button thirdButton, LinearProgressIndicator progressIndicator,
        RecyclerView rv, LinearLayout selectionBar, LinearLayout titleBar,
        MaterialButtonToggleGroup modeToggle) {
        super(1, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.progressIndicator = progressIndicator;
        this.rv = rv;
        this.selectionBar = selectionBar;
        this.titleBar = titleBar;
        this.modeToggle = modeToggle;
    }

    public abstract void setVm(SaveLoadVm vm);

  @Nullable
  public SaveLoadVm getVm() {
    return vm;
  }

  /**
   * Only BR.vm is accepted; any other id returns false. A non-SaveLoadVm value throws
   * ClassCastException, while null reaches setVm unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((SaveLoadVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SaveLoadBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SaveLoadBinding2>inflateInternal(inflater, R.layout.save_load_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static SaveLoadBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SaveLoadBinding2>inflateInternal(inflater, R.layout.save_load_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for an existing view, using the save_load_fragment layout id and the default
   * component.
   */
  public static SaveLoadBinding2 bind(@NonNull View view) {
    return (SaveLoadBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.save_load_fragment);
  }
}
