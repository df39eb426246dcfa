package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

/**
 * Text history base exposing the list RecyclerView.
 */
public abstract class TextHistoryBindingBase extends d1.k_2 {
  public TextHistoryVm vm;

  public final RecyclerView recycler;

  public abstract void setVm(TextHistoryVm vm);

  public static final int bindingVersion = 0;

  public TextHistoryBindingBase(Object _bindingComponent, View _root
      , RecyclerView recycler
  ) {
    // Six local field slots are reserved for observables the subclass tracks.
    super(6, _root, _bindingComponent);
    this.recycler = recycler;
  }
}
