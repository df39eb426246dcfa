package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

/**
 * Abstract activity binding; the generated subclass supplies setViewModel and the binding logic.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout frameLayout;
    public final FragmentContainerView fragmentContainer;
    public final NavigationView navigationView;
    public MainVm viewModel;

    public MainActivityBinding(Object obj, View view, FrameLayout frameLayout, DrawerLayout drawerLayout, FragmentContainerView fragmentContainerView, NavigationView navigationView) {
        // One observable slot is reserved for the generated subclass.
        super(obj, view, 1);
        this.frameLayout = frameLayout;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainerView;
        this.navigationView = navigationView;
    }

    public abstract void setViewModel(MainVm mainVm);
}
