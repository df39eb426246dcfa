/*
 * Binds the spectrum color editing screen to a ZenviNiaVm. The screen has a main layout that is
 * hidden while the gradient is being edited, a cancel button, and a button that shows the current
 * fill type and opens a fill type popup. Two flows are observed, the fill type text and the
 * gradient's isEditing flag, and q() maps each one to its own bit of mDirtyFlags. h() reads and
 * applies only the parts whose bits are set. Clicks reach onClick with event id 1 for cancel and 2
 * for the fill type button.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import kotlin.collections.CollectionsKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.billing.prefs.AppController;
import zenvinia.FillTypeSelector;
import app.media.FillType;
import obvelin.GradientState;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;
import app.spectrum.visual.SpectrumVisual;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SpectrumEditBinding2 extends ZenviNiaBinding5 implements ClickListener.ClickHandler {

    /**
     * Maps the colorsNavHost id, which has no binding expression, to slot 4 so the constructor can
     * pass the fragment container to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colorsNavHost, 4);
    }
    // views
    public final LinearLayout mainLayout;
    public final Button cancelButton;
    public final Button mboundView3;
    // listeners
    public final ClickListener fillTypeListener;
    public final ClickListener cancelListener;
    protected ZenviNiaVm mViewModel;

    private static Object[] p(d1.e_2 bindingComponent, View root, int count, d1.k_2.e_2 includes, SparseIntArray viewsWithIds) {
        return d1.k_2.p(bindingComponent, root, count, includes, viewsWithIds);
    }




    public SpectrumEditBinding2(d1.e_2 bindingComponent, View root) {

        // Five slots: 0 is the root, 1 is mainLayout, 2 is cancelButton, 3 is the fill type button
        // and 4 is the nav host from sViewsWithIds.
        this(bindingComponent, root, p(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SpectrumEditBinding2(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((FragmentContainerView) bindings[4]));

        ((LinearLayout) bindings[0]).setTag(null);
        this.mainLayout = ((LinearLayout) bindings[1]);
        this.mainLayout.setTag(null);
        this.cancelButton = ((Button) bindings[2]);
        this.cancelButton.setTag(null);
        this.mboundView3 = ((Button) bindings[3]);
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These event ids pick the branch in onClick: 2 opens the fill type popup and 1 navigates
        // back.
        this.fillTypeListener = new ClickListener(this, 2);
        this.cancelListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local field 0 is viewModel.fillTypeText, marked as bit 0x1 through onChangeVm. Local
        // field 1 is viewModel.gradientVm.isEditing, marked as bit 0x2. In both cases only fieldId
        // 0 marks a bit and returns true.
        switch (localFieldId) {
            case 0 : {
                StateFlow fillTypeText = (StateFlow) object;
                return onChangeVm(fieldId);
            }
            case 1 : {
                StateFlow isEditing = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    public final boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ZenviNiaVm Vm) {
        this.mViewModel = Vm;
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model rereads both flows.
            mDirtyFlags |= 0x4L;
        }
        f(13);
        super.s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Invalidate-all bit 0x8, the only bit that attaches the click listeners.
            mDirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ZenviNiaVm viewModel = mViewModel;
        // viewModel.fillTypeText
        String viewModelFillTypeText = null;
        // !safeUnbox(viewModel.gradientVm.isEditing)
        boolean notEditing = false;

        // 0xf means any of the four bits, and the inner masks split it: 0xd is the fill type text,
        // view-model or invalidate-all bit, and 0xe is the isEditing, view-model or invalidate-all
        // bit. Example: only isEditing changed, so dirtyFlags is 0x2 and 0x2 & 0xd is 0. The
        // button text is left alone while the main layout's visibility is recomputed.
        if (((dirtyFlags & 0xfL) != 0)) {
            if (((dirtyFlags & 0xdL) != 0)) {
                MutableStateFlow fillTypeText = null;
                if (viewModel != null) {
                    // read viewModel.fillTypeText
                    fillTypeText = viewModel.fillTypeText;
                }
                // Called even with a null flow, using the same local id 0 that q() routes to bit
                // 0x1.
                d1.o_2.a(this, 0, fillTypeText);
                if (fillTypeText != null) {
                    viewModelFillTypeText = (String) fillTypeText.getValue();
                }
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                GradientState gradientVm = null;
                if (viewModel != null) {
                    // read viewModel.gradientVm
                    gradientVm = viewModel.gradientVm;
                }
                // The view model and its gradientVm may each be null, and either one leaves
                // isEditing null.
                MutableStateFlow isEditing = null;
                if (gradientVm != null) {
                    // read viewModel.gradientVm.isEditing
                    isEditing = gradientVm.isEditing;
                }
                d1.o_2.a(this, 1, isEditing);
                notEditing = !d1.k_2.u(isEditing != null ? (Boolean) isEditing.getValue() : null);
            }
        }
        if (((dirtyFlags & 0xeL) != 0)) {
            // mainLayout takes the negated editing flag.
            BindingAdaptersKt.visibility(this.mainLayout, notEditing);
        }
        if (((dirtyFlags & 0x8L) != 0)) {
            this.cancelButton.setOnClickListener(this.cancelListener);
            this.mboundView3.setOnClickListener(this.fillTypeListener);
        }
        // Written whenever 0xd matches, so a null view model or a null flow sets null text.
        if (((dirtyFlags & 0xdL) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFillTypeText);
        }
    }
    @Override
    public final void onClick(View view, int bindingEventId) {
        switch (bindingEventId) {
            case 1 : {
                // localize variables for thread safety
                // viewModel
                ZenviNiaVm viewModel = mViewModel;
                if (viewModel != null) {
                    AppController appController = viewModel.appController;
                    // Cancel does nothing without a view model or an app controller. Otherwise
                    // navigateBack is called with false.
                    if (appController != null) {
                        appController.navigateBack(false);
                    }
                }

                break;
            }
            case 2 : {
                // localize variables for thread safety
                // viewModel
                ZenviNiaVm viewModel = mViewModel;
                if (viewModel != null) {
                    ChoiceType choiceType = ChoiceType.Radio;
                    AppController appController = viewModel.appController;
                    Context context = appController.context;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    // Builds one popup item per FillType entry, in entry order, using the entry's
                    // ordinal as the item id and a localized label. The list capacity is the
                    // entries' size, or 10 when the iterable is not a collection.
                    Iterable iterable = FillType.getEntries();
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList items = new ArrayList<>(capacity);
                    for (FillType fillType : (Iterable<FillType>) iterable) {
                        int ordinal = fillType.ordinal();
                        String label;
                        switch (fillType) {
                            case Solid:
                                label = appController.getString(R.string.solid);
                                break;
                            case YGradient:
                                label = appController.getString(R.string.y_gradient);
                                break;
                            case XGradient:
                                label = appController.getString(R.string.x_gradient);
                                break;
                            case CustomTexture:
                                label = appController.getString(R.string.custom_texture);
                                break;
                            // Reached for any FillType other than the four handled. It throws
                            // NoWhenBranchMatchedException, so no popup is shown.
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        items.add(new PopupMenuItem(ordinal, label, "", "", null, false));
                    }
                    SpectrumVisual spectrumVisual = viewModel.spectrumVisual;
                    // Index 36 has to match the position of the fill type delegate in the
                    // delegated property array of SpectrumVisual.
                    // the current fill type is preselected in the popup
                    List selected = CollectionsKt.listOf(spectrumVisual.getFillType().ordinal());
                    // The selector holds the view model and is the last argument to the
                    // controller. The popup's title is R.string.fill_type, and the second list
                    // passed is empty.
                    FillTypeSelector selector = new FillTypeSelector(viewModel);
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, items, R.string.fill_type, selected, java.util.Collections.emptyList(), selector));
                }

                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fillTypeText
        flag 1 (0x2L): viewModel.gradientVm.isEditing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
