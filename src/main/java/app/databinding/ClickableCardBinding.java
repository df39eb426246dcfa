/*
 * Concrete binding for a clickable card that shows a permission notice message and runs the
 * notice's click action. setItem sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags, attaches clickListener only on a 0x2 pass, and
 * refreshes the message whenever either bit is set. Clicks arrive in _internalCallbackOnClick,
 * which reads the current item at click time.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlin.jvm.functions.Function0;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;

public final class ClickableCardBinding extends PermissionNoticeBinding implements ClickListener.ClickCallback {

  public final MaterialCardView card;

  /**
   * Starts as all ones, so everything counts as dirty until the first pass of executeBindings().
   */
  public long dirtyFlags = -1L;

  public final ClickListener clickListener;

  public ClickableCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, (TextView) views[1]);
    this.card = (MaterialCardView) views[0];
    this.card.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the first executeBindings pass, gated on bit 0x2, has a
    // listener to attach.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setItem(app.ui.PermissionNotice Item) {
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final app.ui.PermissionNotice Item = this.item;
    // True for either bit, so a new item or a full invalidation both refresh the message, even
    // when the item is null.
    final boolean itemHasPermissionMessage = (dirtyFlags & 0x3L) != 0L;

    if ((dirtyFlags & 2L) != 0L) {
      this.card.setOnClickListener(clickListener);
    }
    if (itemHasPermissionMessage) {
      BindingAdaptersKt.setPermissionMessage(this.messageView, Item);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackArg_1, View callbackArg_0) {
    // The item is read when the click happens, so a click after setItem uses the new item's
    // action. A null item or a null onClick makes the click do nothing.
    app.ui.PermissionNotice jItem = this.item;

    if (jItem != null) {
      Function0 onClick = (Function0) jItem.getOnClick();
      if (onClick != null) {
        onClick.invoke();
      }
    }
  }
}
