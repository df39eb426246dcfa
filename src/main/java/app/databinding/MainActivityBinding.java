/*
 * Declares the abstract binding for the main_activity layout. It holds the drawer, frame,
 * navigation-host and navigation views, keeps a MainVm variable that a concrete subclass applies
 * through setViewModel, and offers static inflate and bind entry points that use the library's
 * default binding component.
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
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout frameLayout;
    public final FragmentContainerView mainNavHost;
    public final NavigationView navigationView;
    protected MainVm viewModel;

    public MainActivityBinding(Object obj, View view, FrameLayout frameLayout, DrawerLayout drawerLayout, FragmentContainerView fragmentContainerView, NavigationView navigationView) {
        // The last argument reserves one observed-field slot for the subclass.
        super(obj, view, 1);
        this.frameLayout = frameLayout;
        this.drawerLayout = drawerLayout;
        this.mainNavHost = fragmentContainerView;
        this.navigationView = navigationView;
    }

    public abstract void setViewModel(MainVm mainVm);

  @Nullable
  public MainVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id other than BR.viewModel returns false, telling the caller this layout has no
    // such variable. A matching id is cast to MainVm, so a value of any other type throws
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((MainVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed through to inflation with the same meaning as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast expects that view to come from main_activity.
    return (MainActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity);
  }
}
