/*
 * Abstract base for a card binding with a title, description and hint text views, an action
 * button, and a CardTextVm variable set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.ViewDataBinding;
import card.CardTextVm;

public abstract class TitleDescriptionBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView descriptionView;
    public final TextView hintView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public CardTextVm viewModel;

    public TitleDescriptionBinding(Object bindingComponent, View root, TextView titleView, Button actionButton, TextView descriptionView, TextView hintView) {
        // subtitleView and footerView are the same objects as descriptionView and hintView, so a
        // change made through either name shows on the same view.
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
        this.subtitleView = descriptionView;
        this.footerView = hintView;
    }

    public abstract void setViewModel(CardTextVm viewModel);
}
