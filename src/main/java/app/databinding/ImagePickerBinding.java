/*
 * Drives the image picker screen's views from an ImagePickerVm. It watches four state flows, read
 * from vm.isRefreshing(), isLoading, listState and filterType, and records which changed as bits
 * in mDirtyFlags. h() then recomputes only the view properties those bits reach, adding higher
 * derived bits during the pass to decide which further values must be read. Bits 0x1 to 0x8 are
 * set from q() when a watched flow reports a change, 0x10 by setVm, and 0x20 by n(). Clicks and
 * pull-to-refresh gestures reach the vm through listeners created in the constructor and routed by
 * source id. Two included bindings, mboundView15 and permissionNotice, are fed from the same pass
 * and follow this binding's n(), l() and v().
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.medialist.ImageListType;
import app.ui2.FileExistence;
import app.ui2.listener.ClickListener;
import app.ui2.listener.RefreshListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm;

import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;

import ui.OptionsMenuListener;

import java.util.ArrayList;

public final class ImagePickerBinding extends ImagePickerBindingBase implements ClickListener.ClickCallback, RefreshListener.RefreshCallback  {

    public static final d1.k_2.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 20 matches the slot count the constructor passes to d1.k_2.p. The included
        // layouts are paired with slots 15 and 16, which the private constructor reads as
        // mboundView15 and permissionNotice.
        sIncludes = new d1.k_2.e_2(20);
        sIncludes.a(1, 
            new String[] {"image_picker_pixabay_link"},
            new int[] {15},
            new int[] {R.layout.image_picker_pixabay_link});
        sIncludes.a(9, 
            new String[] {"permission_notice_card"},
            new int[] {16},
            new int[] {R.layout.permission_notice_card});
        // Slots 17 to 19 hold the three RecyclerViews by id: rvListAll in 17, rvListHistory in 18
        // and rvListFolder in 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvListAll, 17);
        sViewsWithIds.put(R.id.rvListHistory, 18);
        sViewsWithIds.put(R.id.rvListFolder, 19);
    }
    public final FrameLayout mboundView10;
    public final ImagePickerBindingBase2 mboundView15;
    public final Button optionsButton;
    public final FrameLayout permissionContainer;
    public final BaseItemBinding permissionNotice;
    public final ClickListener mCallback12;
    public final ClickListener mCallback1;
    public final RefreshListener mCallback9;
    public final RefreshListener mCallback10;
    public final RefreshListener mCallback11;

    public ImagePickerBinding(d1.e_2 bindingComponent, View root) {
        // The Object array returned here is indexed 0 to 19 by the private constructor, one slot
        // per bound view or included binding.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ImagePickerBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // Order matters here: the three lists go in as slots 17, 19, 18, which sViewsWithIds maps
        // to rvListAll, rvListFolder and rvListHistory.
        super(bindingComponent, root
            , (Button) bindings[4]
            , (ChipGroup) bindings[5]
            , (Chip) bindings[6]
            , (Chip) bindings[8]
            , (Chip) bindings[7]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[18]
            , (SwipeRefreshLayout) bindings[11]
            , (SwipeRefreshLayout) bindings[13]
            , (SwipeRefreshLayout) bindings[12]
            , (TextView) bindings[3]
            );
        this.applyButton.setTag(null);
        this.filterChipGroup.setTag(null);
        this.chipAll.setTag(null);
        this.chipFolder.setTag(null);
        this.chipHistory.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        // hiddenView and mboundView10 refer to the same FrameLayout, so a visibility change made
        // through either name affects the other.
        this.hiddenView = this.mboundView10;
        this.mboundView15 = (ImagePickerBindingBase2) bindings[15];
        if (this.mboundView15 != null) {
            setContainedBinding(this.mboundView15);
        }
        this.optionsButton = (Button) bindings[2];
        this.optionsButton.setTag(null);
        this.permissionContainer = (FrameLayout) bindings[9];
        this.permissionContainer.setTag(null);
        this.permissionNotice = (BaseItemBinding) bindings[16];
        if (this.permissionNotice != null) {
            setContainedBinding(this.permissionNotice);
        }
        this.emptyText.setTag(null);
        this.allRefresh.setTag(null);
        this.folderRefresh.setTag(null);
        this.historyRefresh.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can later be looked
        // up from the view alone.
        root.setTag(R.id.dataBinding, this);
        // The source ids 1 and 2 match the cases of _internalCallbackOnClick, and ids 3 to 5 match
        // those of _internalCallbackOnRefresh.
        mCallback12 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new RefreshListener(this, 3);
        mCallback10 = new RefreshListener(this, 4);
        mCallback11 = new RefreshListener(this, 5);
        // Runs last, after every field is assigned, because n() sets the first-pass bit 0x20 and
        // then calls into both included bindings.
        n();
    }

    public final boolean onChangeVmListState(int fieldId) {
        // Only fieldId 0 marks listState dirty with bit 0x4 and returns true. Any other id returns
        // false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmSelectedItem(int fieldId) {
        // fieldId 0 sets bit 0x1, the bit for the flow read from vm.isRefreshing(). Other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmIsLoading(int fieldId) {
        // fieldId 0 sets bit 0x2 for isLoading. Other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Per the listeners set in h(), id 3 comes from allRefresh, 4 from historyRefresh and 5
        // from folderRefresh. All three make the same call, onRefresh(true). A null vm or an
        // unknown id does nothing.
        switch (sourceId) {
            case 3 : {
                ImagePickerVm vm = mVm;
                if (vm != null) {
                    vm.onRefresh(true);
                }
                break;
            }
            case 4 : {
                ImagePickerVm vm = mVm;
                if (vm != null) {
                    vm.onRefresh(true);
                }
                break;
            }
            case 5 : {
                ImagePickerVm vm = mVm;
                if (vm != null) {
                    vm.onRefresh(true);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Per h(), id 1 comes from optionsButton through mCallback1 and id 2 from applyButton
        // through mCallback12. With a null vm neither case acts.
        switch (sourceId) {
            case 1 : {
                ImagePickerVm vm = mVm;
                if (vm != null) {
                    vm.onClick();
                }
                break;
            }
            case 2 : {
                ImagePickerVm vm = mVm;
                if (vm != null) {
                    // show the options popup menu with checkbox items
                    ChoiceType choiceType = ChoiceType.Checkbox;
                    AppController appController = vm.appController;
                    Context context = appController.context;
                    // viewModelScope belongs to the vm and is cancelled when the vm is cleared, so
                    // any work the popup starts in it ends with the vm.
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
                    // R.id.menu_show_system_files starts out checked only when the vm's prefs
                    // report showSystemFiles(). Otherwise no item starts checked.
                    ArrayList<Integer> checkedIds = new ArrayList<>();
                    if (vm.prefs.showSystemFiles()) {
                        checkedIds.add(Integer.valueOf(R.id.menu_show_system_files));
                    }
                    OptionsMenuListener listener = new OptionsMenuListener(vm);
                    // The popup uses the R.menu.menu_image_picker items with R.string.options as
                    // its title resource. An empty list fills the slot after checkedIds, and
                    // OptionsMenuListener carries selections back to the vm.
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, R.menu.menu_image_picker,
                            R.string.options, checkedIds, java.util.Collections.emptyList(), listener));
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // Takes the flags and clears them in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImagePickerVm vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow vmSelectedItem;
        boolean vmIsLoaded;
        Boolean vmSelectedItemValue;
        boolean notVmIsLoaded;
        boolean vmSelectedItemUnboxed;
        boolean notVmIsLoading;
        String vmDisplayName;
        boolean filterIsFolder;
        boolean filterIsAll;
        boolean filterIsHistory;
        app.ui.PermissionNotice vmPermissionRequest;
        boolean applyButtonEnabled;
        boolean notVmSelectedItemUnboxed;
        float applyButtonAlpha;
        // 0x3f covers all six tracked bits. A pass with none of them set skips every read and uses
        // the defaults in the else branch.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x31 combines the isRefreshing flow, a new vm and the first pass. These are the
            // events that can change the selection-driven values.
            long dirtySelectedItem = dirtyFlags & 0x31L;
            if (dirtySelectedItem != 0L) {
                if (vm != null) {
                    // read vm.selectedItem
                    vmSelectedItem = vm.isRefreshing();
                    // read vm.isLoaded
                    vmIsLoaded = vm.isLoaded;
                } else {
                    // With no vm, the flow is null and isLoaded is false, so the views get the
                    // not-loaded, not-selected state.
                    vmSelectedItem = null;
                    vmIsLoaded = false;
                }
                // Passes the flow with local id 0, the id that q() routes back to
                // onChangeVmSelectedItem.
                d1.o_2.a(this, 0, vmSelectedItem);
                if (vmSelectedItem != null) {
                    vmSelectedItemValue = (Boolean) vmSelectedItem.getValue();
                } else {
                    vmSelectedItemValue = null;
                }
                notVmIsLoaded = !vmIsLoaded;
                if (dirtySelectedItem != 0L) {
                    // Adds derived bit 0x80000 when not loaded, or 0x40000 when loaded. 0x80000 is
                    // one of the two bits that trigger the second isRefreshing read further down.
                    dirtyFlags |= notVmIsLoaded ? 524288L : 262144L;
                }
                boolean selectedItemUnboxed = d1.k_2.u(vmSelectedItemValue);
                vmSelectedItemUnboxed = selectedItemUnboxed;
                notVmSelectedItemUnboxed = !selectedItemUnboxed;
            } else {
                vmSelectedItem = null;
                vmSelectedItemValue = null;
                vmIsLoaded = false;
                notVmSelectedItemUnboxed = false;
                notVmIsLoaded = false;
                vmSelectedItemUnboxed = false;
            }
            // 0x37 covers the isRefreshing flow, isLoading, listState, a new vm and the first
            // pass. Each of these outcomes depends on whether loading is in progress.
            if ((dirtyFlags & 0x37L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmIsLoading;
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                } else {
                    vmIsLoading = null;
                }
                // Local id 1 routes back through q() to onChangeVmIsLoading.
                d1.o_2.a(this, 1, vmIsLoading);
                boolean isLoadingUnboxed = d1.k_2.u(vmIsLoading != null ? (Boolean) vmIsLoading.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isLoadingUnboxed ? 32768L : 16384L;
                }
                notVmIsLoading = !isLoadingUnboxed;
                // Bit 0x800 means not loading. It is part of the mask that triggers the listState
                // read, and it is the only bit that lets listNotExists become true.
                if ((dirtyFlags & 0x36L) != 0L) {
                    if (notVmIsLoading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x33L) != 0L) {
                    // Bit 0x2000 also means not loading. Together with 0x80000, it triggers the
                    // second isRefreshing read below.
                    dirtyFlags |= notVmIsLoading ? 8192L : 4096L;
                }
                long dirtyApplyButton = dirtyFlags & 0x32L;
                if (dirtyApplyButton != 0L) {
                    applyButtonEnabled = d1.k_2.u(notVmIsLoading);
                } else {
                    applyButtonEnabled = false;
                }
                // Example: with isLoading true the alpha is 0.3, and with false it is 1.0. The 0.0
                // fallback is never written, because the alpha is applied only under the same 0x32
                // mask.
                applyButtonAlpha = dirtyApplyButton != 0L ? isLoadingUnboxed ? 0.3F : 1.0F : 0.0F;
            } else {
                applyButtonAlpha = 0.0F;
                notVmIsLoading = false;
                applyButtonEnabled = false;
            }
            // displayName and permissionRequest are plain fields rather than flows, so nothing
            // watches them. They are read again only for a new vm (0x10) or on the first pass
            // (0x20).
            if ((dirtyFlags & 0x30L) != 0L && vm != null) {
                // read vm.displayName
                vmDisplayName = vm.displayName;
                // read vm.permissionRequest
                vmPermissionRequest = vm.permissionRequest;
            } else {
                vmDisplayName = null;
                vmPermissionRequest = null;
            }
            // 0x3c covers listState, filterType, a new vm and the first pass. All of these decide
            // which of the three lists may be shown.
            long dirtyFilterType = dirtyFlags & 0x3cL;
            if (dirtyFilterType != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmFilterType;
                if (vm != null) {
                    // read vm.filterType
                    vmFilterType = vm.filterType;
                } else {
                    vmFilterType = null;
                }
                // Local id 3 is handled inline in q(), where it sets bit 0x8.
                d1.o_2.a(this, 3, vmFilterType);
                ImageListType vmFilterTypeValue;
                if (vmFilterType != null) {
                    vmFilterTypeValue = (ImageListType) vmFilterType.getValue();
                } else {
                    vmFilterTypeValue = null;
                }
                // A null flow or a null value makes all three comparisons false, so every list is
                // hidden below.
                filterIsFolder = vmFilterTypeValue == ImageListType.FOLDER;
                filterIsAll = vmFilterTypeValue == ImageListType.ALL;
                filterIsHistory = vmFilterTypeValue == ImageListType.HISTORY;
                if (dirtyFilterType != 0L) {
                    // Each filter outcome sets its own bit: 0x80 for folder, 0x200 for all and
                    // 0x20000 for history. Their union with 0x800 forms the 0x20a80 mask that
                    // triggers the listState read.
                    dirtyFlags |= filterIsFolder ? 128L : 64L;
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    dirtyFlags |= filterIsAll ? 512L : 256L;
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    dirtyFlags |= filterIsHistory ? 131072L : 65536L;
                }
            } else {
                filterIsHistory = false;
                filterIsFolder = false;
                filterIsAll = false;
            }
        } else {
            vmSelectedItem = null;
            vmDisplayName = null;
            vmPermissionRequest = null;
            vmSelectedItemValue = null;
            vmIsLoaded = false;
            filterIsHistory = false;
            applyButtonAlpha = 0.0F;
            notVmSelectedItemUnboxed = false;
            applyButtonEnabled = false;
            filterIsFolder = false;
            filterIsAll = false;
            notVmIsLoaded = false;
            vmSelectedItemUnboxed = false;
            notVmIsLoading = false;
        }
        // 0x82000 is not loading (0x2000) or not loaded (0x80000). Reading the flow again here
        // means chipsEnabled sees its current value even on a pass started only by an isLoading
        // change, where the 0x31 branch was skipped.
        if ((dirtyFlags & 0x82000L) != 0L) {
            if (vm != null) {
                vmSelectedItem = vm.isRefreshing();
            }
            d1.o_2.a(this, 0, vmSelectedItem);
            // If the vm gave no flow, the value captured earlier, possibly null, is used instead.
            vmSelectedItemUnboxed = d1.k_2.u(vmSelectedItem != null ? (Boolean) vmSelectedItem.getValue() : vmSelectedItemValue);
        }
        boolean listNotExists;
        boolean listExists;
        // listState is read only when a filter matched or loading has finished, since otherwise
        // neither listExists nor listNotExists can be true.
        if ((dirtyFlags & 0x20a80L) != 0L) {
            kotlinx.coroutines.flow.MutableStateFlow vmListState;
            if (vm != null) {
                // read vm.listState
                vmListState = vm.listState;
            } else {
                vmListState = null;
            }
            // Local id 2 routes back through q() to onChangeVmListState.
            d1.o_2.a(this, 2, vmListState);
            FileExistence vmListStateValue = vmListState != null ? (FileExistence) vmListState.getValue() : null;
            // listExists needs one of the filter bits 0x80, 0x200 or 0x20000 together with EXISTS.
            // listNotExists needs the not-loading bit 0x800 together with NOT_EXISTS.
            listExists = (dirtyFlags & 0x20280L) != 0L && vmListStateValue == FileExistence.EXISTS;
            listNotExists = (dirtyFlags & 0x800L) != 0L && vmListStateValue == FileExistence.NOT_EXISTS;
        } else {
            listExists = false;
            listNotExists = false;
        }
        long dirtyLists = dirtyFlags & 0x3cL;
        boolean showHistoryList;
        boolean showFolderList;
        boolean showAllList;
        if (dirtyLists != 0L) {
            // Example: with filterType ALL and listState EXISTS, showAllList is true and the other
            // two are false. Any other list state hides all three.
            showFolderList = filterIsFolder ? listExists : false;
            showAllList = filterIsAll ? listExists : false;
            showHistoryList = filterIsHistory ? listExists : false;
        } else {
            showHistoryList = false;
            showFolderList = false;
            showAllList = false;
        }
        long dirtyEmptyText = dirtyFlags & 0x36L;
        // Example: with isLoading false and listState NOT_EXISTS, showEmptyText is true. While
        // loading it stays false whatever the list state.
        boolean showEmptyText = dirtyEmptyText != 0L && notVmIsLoading && listNotExists;
        long dirtyChips = dirtyFlags & 0x33L;
        boolean chipsEnabled;
        if (dirtyChips != 0L) {
            // The chips are enabled only when not loading, and then they follow the value read
            // from vm.isRefreshing().
            chipsEnabled = notVmIsLoading ? vmSelectedItemUnboxed : false;
        } else {
            chipsEnabled = false;
        }
        long dirtySelection = dirtyFlags & 0x31L;
        // && binds tighter than ?:, so this reads (dirty && not loaded) ? value : false.
        // showPixabayLink is true only when the vm is not loaded and the isRefreshing value is
        // true.
        boolean showPixabayLink = dirtySelection != 0L && notVmIsLoaded ? vmSelectedItemUnboxed : false;
        if ((dirtyFlags & 0x32L) != 0L) {
            if (d1.k_2.SDK_INT >= 11) {
                this.applyButton.setAlpha(applyButtonAlpha);
            }
            this.applyButton.setEnabled(applyButtonEnabled);
        }
        // Bit 0x20 is set only by n(), so the five listeners are attached on the first pass and
        // not again when the vm changes.
        if ((0x20L & dirtyFlags) != 0L) {
            this.applyButton.setOnClickListener(mCallback12);
            this.optionsButton.setOnClickListener(mCallback1);
            this.allRefresh.setOnRefreshListener(mCallback9);
            this.folderRefresh.setOnRefreshListener(mCallback11);
            this.historyRefresh.setOnRefreshListener(mCallback10);
        }
        // These properties depend only on the vm reference itself, so they are rewritten only for
        // a new vm or on the first pass. The same vm is also passed on to the included link
        // binding.
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.applyButton, notVmIsLoaded);
            BindingAdaptersKt.bindVisibility(this.filterChipGroup, notVmIsLoaded);
            this.mboundView15.setVm(vm);
            this.permissionNotice.setVm(vmPermissionRequest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, vmDisplayName);
            BindingAdaptersKt.bindVisibility(this.statusText, vmIsLoaded);
        }
        if (dirtyChips != 0L) {
            // All three chips share one enabled state, so no filter can be switched while loading.
            this.chipAll.setEnabled(chipsEnabled);
            this.chipFolder.setEnabled(chipsEnabled);
            this.chipHistory.setEnabled(chipsEnabled);
        }
        if (dirtySelection != 0L) {
            // mboundView10 and permissionContainer receive opposite booleans for the same
            // isRefreshing value.
            BindingAdaptersKt.bindVisibility(this.mboundView10, vmSelectedItemUnboxed);
            BindingAdaptersKt.bindVisibility(this.mboundView15.getRoot(), showPixabayLink);
            BindingAdaptersKt.bindVisibility(this.permissionContainer, notVmSelectedItemUnboxed);
        }
        if (dirtyEmptyText != 0L) {
            BindingAdaptersKt.bindVisibility(this.emptyText, showEmptyText);
        }
        if (dirtyLists != 0L) {
            BindingAdaptersKt.bindVisibility(this.allRefresh, showAllList);
            BindingAdaptersKt.bindVisibility(this.folderRefresh, showFolderList);
            BindingAdaptersKt.bindVisibility(this.historyRefresh, showHistoryList);
        }
        mboundView15.i();
        permissionNotice.i();
    }

    @Override
    public final boolean l() {
        // Returns true when this binding has any dirty bit, or when either included binding's l()
        // returns true. Only the check on this binding's own flags takes the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView15.l()) {
            return true;
        }
        if (permissionNotice.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
                // Replaces the flags rather than adding to them, leaving only the first-pass bit
                // 0x20. Every mask in h() contains that bit, so the next pass rewrites every
                // property.
                mDirtyFlags = 0x20L;
        }
        // Both included bindings get n() as well before s() runs for this binding.
        mboundView15.n();
        permissionNotice.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // localFieldId is the id each flow was given in h(): 0 for the isRefreshing flow, 1 for
        // isLoading, 2 for listState and 3 for filterType. An unknown local id returns false.
        switch (localFieldId) {
            case 0 : {
                kotlinx.coroutines.flow.StateFlow vmSelectedItem = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmSelectedItem(fieldId);
            }
            case 1 : {
                kotlinx.coroutines.flow.StateFlow vmIsLoading = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmIsLoading(fieldId);
            }
            case 2 : {
                kotlinx.coroutines.flow.StateFlow vmListState = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmListState(fieldId);
            }
            case 3 : {
                kotlinx.coroutines.flow.StateFlow vmFilterType = (kotlinx.coroutines.flow.StateFlow) object;
                // As with the other flows, only fieldId 0 marks filterType dirty, here with bit
                // 0x8.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner down to both included bindings after the superclass call.
        super.v(lifecycleOwner);
        mboundView15.v(lifecycleOwner);
        permissionNotice.v(lifecycleOwner);
    }

    @Override
    public final void setVm(ImagePickerVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every top-level mask of h(), so a new vm, or null, causes every
            // property to be read again on the next pass.
            mDirtyFlags |= 0x10L;
        }
        f(13);
        s();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedItem
        flag 1 (0x2L): vm.isLoading
        flag 2 (0x4L): vm.listState
        flag 3 (0x8L): vm.filterType
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
