package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import item.TitleItem;

/**
 * Base binding for a title item with description, hint and action button; no observable fields.
 */
public abstract class TitleDescriptionBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView descriptionView;
    public final TextView hintView;
    public final TextView titleView;

    protected TitleItem viewModel;

    public TitleDescriptionBinding(Object bindingComponent, View root, TextView titleView, Button actionButton, TextView descriptionView, TextView hintView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
    }

    public abstract void setViewModel(TitleItem viewModel);

  @Nullable
  public TitleItem getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((TitleItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TitleDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TitleDescriptionBinding>inflateInternal(inflater, R.layout.holder_oss_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TitleDescriptionBinding>inflateInternal(inflater, R.layout.holder_oss_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static TitleDescriptionBinding bind(@NonNull View view) {
    return (TitleDescriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_oss_item);
  }
}
