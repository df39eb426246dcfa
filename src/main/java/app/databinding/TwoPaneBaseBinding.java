/*
 * Abstract binding for home_fragment. Its layout is split into left and right FrameLayout panes
 * separated by a divider view, each pane paired with a FragmentContainerView. It carries a
 * nullable HomeVm variable set through the abstract setVm, with static helpers to inflate or bind
 * the layout.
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
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.ixvinix.visualizationvideomaker.ui.HomeVm;

public abstract class TwoPaneBaseBinding extends d1.k_2 {
    public static final int DEFAULT_PANE = 0;
    public final View divider;
    public final FragmentContainerView homePlayerNavHost;
    public final FrameLayout leftPane;
    public final FragmentContainerView homeUiNavHost;
    public final FrameLayout rightPane;

    /**
     * The left fragment argument is stored as homePlayerNavHost and the right one as
     * homeUiNavHost. Both are FragmentContainerViews, so passing them in the wrong order still
     * compiles and swaps the two hosts.
     */
    public TwoPaneBaseBinding(Object _bindingComponent, View _root,
            FrameLayout leftPane, FragmentContainerView leftFragment,
            FrameLayout rightPane, FragmentContainerView rightFragment,
            View divider) {
        // A local field count of 0 is passed with the root and component.
        super(0, _root, _bindingComponent);
        this.leftPane = leftPane;
        this.homePlayerNavHost = leftFragment;
        this.rightPane = rightPane;
        this.homeUiNavHost = rightFragment;
        this.divider = divider;
    }

    @Nullable
    protected HomeVm mVm;

    public abstract void setVm(@Nullable HomeVm vm);

  @Nullable
  public HomeVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((HomeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TwoPaneBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TwoPaneBaseBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoPaneBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TwoPaneBaseBinding>inflateInternal(inflater, R.layout.home_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to home_fragment for the cast to succeed.
   */
  public static TwoPaneBaseBinding bind(@NonNull View view) {
    return (TwoPaneBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_fragment);
  }
}
