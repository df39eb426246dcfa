package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.WatchVideoAndHideAdsVm;
import binding.ViewDataBinding;

/**
 * Base for item bindings whose variable is a WatchVideoAndHideAdsVm.
 */
public abstract class SelectBinding extends ViewDataBinding {
    protected WatchVideoAndHideAdsVm mItemVm;

    public abstract void setItemVm(WatchVideoAndHideAdsVm itemVm);

    /** The view model under the name that the Impl reads; setItemVm sets it too. */
    protected WatchVideoAndHideAdsVm itemModel;

    public abstract void setViewModel(WatchVideoAndHideAdsVm viewModel);

    public SelectBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public WatchVideoAndHideAdsVm getItemVm() {
    return mItemVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.itemVm == variableId) {
      setItemVm((WatchVideoAndHideAdsVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectBinding>inflateInternal(inflater, R.layout.watch_video_and_hide_ads, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SelectBinding>inflateInternal(inflater, R.layout.watch_video_and_hide_ads, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SelectBinding bind(@NonNull View view) {
    return (SelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watch_video_and_hide_ads);
  }
}
