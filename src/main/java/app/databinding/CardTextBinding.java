/*
 * Binds a card of title, subtitle, footer and action button to a CardTextVm, and routes taps on
 * the subtitle and the button back into the view model's callbacks. A long of dirty bits drives
 * it: setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears those
 * bits under the object lock. When either bit is set it rewrites the four texts and the button
 * visibility, and only when bit 2 is set does it install the two click listeners. Both listeners
 * share onClick and tell themselves apart by the id each ClickListener was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import card.CardTextVm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

public final class CardTextBinding extends TitleDescriptionBinding implements ClickListener.ClickCallback {
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2, so the first pass
     * installs the listeners and also writes the texts, since 3 & 2 is non-zero.
     */
    public long mDirtyFlags = -1;
    public final ClickListener actionButton2;
    public final ClickListener internalCallbackFactory;

    public CardTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    /**
     * bindings holds five views found in the inflated layout: slot 0 is the MaterialCardView root,
     * and slots 1 to 4 go to the superclass.
     */
    private CardTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.footerView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on its root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Id 1 routes to the subtitle callback and id 2 to the action callback; executeBindings
        // attaches the first to subtitleView and the second to actionButton.
        this.actionButton2 = new ClickListener(this, 1);
        this.internalCallbackFactory = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // ClickListener.ClickCallback
    public final void onClick(View view, int i) {
        // A null view model or a null callback makes the tap do nothing.
        if (i != 1) {
            if (i == 2) {
                CardTextVm cardTextVm = this.viewModel;
                if (cardTextVm != null) {
                    Function0<Unit> queryCompletion2 = cardTextVm.onActionClick;
                    if (queryCompletion2 != null) {
                        queryCompletion2.invoke();
                    }
                }
            }
        } else {
            CardTextVm viewModel = this.viewModel;
            if (viewModel != null) {
                Function0<Unit> queryCompletion3 = viewModel.onSubtitleClick;
                if (queryCompletion3 != null) {
                    queryCompletion3.invoke();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and zeroing the bits under the lock means a change flagged while this pass runs
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardTextVm viewModel = this.viewModel;
        boolean hasAction = false;
        String text = null;
        long changed = 3L & j;
        String title;
        String subtitle;
        if (changed != 0L) {
            String footer;
            if (viewModel != null) {
                footer = viewModel.footer;
                title = viewModel.title;
                text = viewModel.actionText;
                subtitle = viewModel.subtitle;
            } else {
                footer = null;
                title = null;
                subtitle = null;
            }
            // Example: actionText "" gives isEmpty true, which the flip below turns to false, so
            // the button is hidden; "Buy" gives false, flipped to true, so it shows.
            if (text != null) {
                hasAction = text.isEmpty();
            }
            hasAction ^= true;
            // text is reused to carry the footer into the footer setText call below.
            text = footer;
        } else {
            title = null;
            subtitle = null;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.footerView, text);
            BindingAdaptersKt.bindVisibilityOrHide(this.actionButton, hasAction);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Only a full invalidate reattaches the listeners; a new view model needs none, because
        // onClick reads this.viewModel at tap time.
        if ((j & 2) != 0) {
            this.actionButton.setOnClickListener(this.internalCallbackFactory);
            this.subtitleView.setOnClickListener(this.actionButton2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so every change notification is declined.
     */
    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void setViewModel(CardTextVm cardTextVm) {
        this.viewModel = cardTextVm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property observers, then schedules a rebind rather than updating the views at
        // once.
        notifyPropertyChanged(8);
        requestRebind();
    }
}
