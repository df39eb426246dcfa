package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

/**
 * Text history base exposing the list RecyclerView.
 */
public abstract class TextHistoryBindingBase extends ViewDataBinding {
  public TextHistoryVm vm;

  public final RecyclerView recycler;

  public abstract void setVm(TextHistoryVm vm);

  public static final int bindingVersion = 0;

  public TextHistoryBindingBase(Object _bindingComponent, View _root
      , RecyclerView recycler
  ) {
    // Six local field slots are reserved for observables the subclass tracks.
    super(_bindingComponent, _root, 6);
    this.recycler = recycler;
  }
}
