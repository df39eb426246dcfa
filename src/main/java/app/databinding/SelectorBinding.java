package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.ui2.KeyedItem;
import binding.ViewDataBinding;

/**
 * Base for item bindings whose variable is a KeyedItem. The subclass sets the number of observable
 * slots.
 */
public abstract class SelectorBinding extends ViewDataBinding {
    protected KeyedItem mItemVm;

    public abstract void setKeyedItem(KeyedItem itemVm);

    public SelectorBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public KeyedItem getKeyedItem() {
    return mItemVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.keyedItem == variableId) {
      setKeyedItem((KeyedItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectorBinding>inflateInternal(inflater, R.layout.holder_media_indicator, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SelectorBinding>inflateInternal(inflater, R.layout.holder_media_indicator, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SelectorBinding bind(@NonNull View view) {
    return (SelectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_media_indicator);
  }
}
