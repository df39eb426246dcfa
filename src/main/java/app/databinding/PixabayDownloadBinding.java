/*
 * Declares the binding type for the pixabay_download_fragment layout. It holds the image view and
 * the current PixabayDownloadVm, routes the generic variable setter to setViewModel, and offers
 * static inflate and bind helpers. Those helpers go through DataBindingUtil's default component.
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
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm;

public abstract class PixabayDownloadBinding extends d1.k_2 {

    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }
    protected PixabayDownloadVm mViewModel;
    public final ImageView imageView;

    public PixabayDownloadBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 4);
        this.imageView = imageView;
    }
    public abstract void setViewModel(PixabayDownloadVm viewModel);

  @Nullable
  public PixabayDownloadVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((PixabayDownloadVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PixabayDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the overload below passes a
    // null root and false.
    return ViewDataBinding.<PixabayDownloadBinding>inflateInternal(inflater, R.layout.pixabay_download_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PixabayDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PixabayDownloadBinding>inflateInternal(inflater, R.layout.pixabay_download_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PixabayDownloadBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (PixabayDownloadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pixabay_download_fragment);
  }
}
