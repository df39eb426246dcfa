/*
 * Fills a popup menu row from a PopupMenuController. The controller's title goes into titleText,
 * and its close-on-select flag drives the container's visibility. A click on openButton signals
 * the controller's events in its scope. setItem and n set bits in mDirtyFlags, and h takes and
 * clears them, writing only the parts those bits cover.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.coroutine.CoroutineKtKt;
import popupmenu.PopupMenuController;

public final class PixabayItemBinding extends ListItemBindingBase implements ClickListener.ClickCallback {
  /**
   * Puts R.id.rv in slot 4 of the five-slot bindings array, which the constructor passes on as the
   * recycler.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.rv, 4);
  }

  public PixabayItemBinding(d1.e_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, d1.k_2.p(_bindingComponent, _root, 5, null, viewIdMap));
  }

  /**
   * Slots: 0 root LinearLayout, 1 container, 2 titleText, 3 openButton, 4 recycler. The click
   * callback is created before n() so the first pass can attach it.
   */
  private PixabayItemBinding(d1.e_2 _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (RecyclerView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.openButton = (Button) bindings[3];
    this.openButton.setTag(null);
    setRootTag(_root);
    mCallback25 = new ClickListener(this, 1);
    n();
  }

  @Override
  public final void n() {
    synchronized(this) {
        // Bit 0x2 is the first-pass bit: it attaches the click listener and, being inside the 0b11
        // mask, also writes the title and visibility.
        mDirtyFlags = 0b10L;
    }
    s();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void setItem(PopupMenuController Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0b1L;
    }
    notifyPropertyChanged(BR.item);
    requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // No observable fields are tracked, so no field change ever marks this binding dirty.
    return false;
  }
  @Override
  public final void h() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PopupMenuController item = this.item;
    // Example: a first pass with no item gives mask 0x2, so the title is set to null and false is
    // passed for the container visibility.
    long itemFlags = dirtyFlags & 0b11L;
    String itemTitle;
    boolean itemCloseOnSelect;

    if (itemFlags != 0L && item != null) {
        itemTitle = item.getTitle();
        itemCloseOnSelect = item.getCloseOnSelect();
    } else {
        itemTitle = null;
        itemCloseOnSelect = false;
    }
    if (itemFlags != 0L) {
      BindingAdaptersKt.bindVisibility(this.container, itemCloseOnSelect);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
    }
    // The listener is attached only on the first pass; later setItem calls reuse it, and onClick
    // reads the current item.
    if ((dirtyFlags & 0b10L) != 0L) {
      this.openButton.setOnClickListener(mCallback25);
    }
  }
  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    PopupMenuController item = this.item;
    // The source id is ignored; a click with no item does nothing.
    if (item != null) {
      CoroutineKtKt.signal(item.getEvents(), item.getScope());
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  public final LinearLayout container;
  public final TextView titleText;
  public final Button openButton;
  public final ClickListener mCallback25;
}
