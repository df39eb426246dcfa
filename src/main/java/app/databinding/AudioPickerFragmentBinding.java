/*
 * Binds the audio picker screen's views to an AudioPickerVm, tracking which view-model values
 * changed as bits in mDirtyFlags so that h() recomputes and writes only the view state those bits
 * affect. Change notifications for four view-model flows arrive through q, and each one sets a
 * single bit. setVm sets the view-model bit, and n sets the full-rebind bit. In h the filter,
 * permission, selection and existence values are combined into visibility and enabled states for
 * the chips, options button, permission notice, empty-state text and five swipe lists. Swipe
 * refreshes and the cancel, search and options buttons reach onSwipeRefresh and onClick through
 * numbered listener objects, and those methods call into the view model.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm;

import java.util.ArrayList;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import callback.RefreshListener;
import app.billing.prefs.AppController;
import app.medialist.AudioListType;
import app.picker.ShowSystemFilesToggle;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import app.ui2.FileExistence;

/**
 * Implementing both callback interfaces lets each listener object made in the constructor hand its
 * numeric id back to this binding's onSwipeRefresh or onClick.
 */
public final class AudioPickerFragmentBinding extends AudioPickerBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {
    /**
     * Static tables shared by every instance: the include entry for the permission card and the
     * id-to-slot map for the five lists.
     */
    public static final d1.k_2.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final FrameLayout permissionNoticeContainer;
    public final BaseItemBinding permissionNoticeCard;
    public final FrameLayout emptyStateContainer;
    public final TextView emptyStateText;
    public final Button btnSearch;
    // Bits 0-3: filter, permission, selection and existence flows; bit 4: vm; bit 5: full rebind.
    public long mDirtyFlags;
    /**
     * Click ids are 1 to 3 and refresh ids are 4 to 8, fixed in the constructor and matched by the
     * switch in onSwipeRefresh and the branches in onClick.
     */
    public final RefreshListener refreshListenerAll;
    public final ClickListener clickListenerCancel;
    public final RefreshListener refreshListenerAlbum;
    public final ClickListener clickListenerSearch;
    public final RefreshListener refreshListenerArtist;
    public final ClickListener clickListenerOptions;
    public final RefreshListener refreshListenerHistory;
    public final RefreshListener refreshListenerFolder;
    // The views under the names the picker screen uses: the chips, the index strip, the five lists
    // and the empty-list text that stands for each list's status.
    public final ChipGroup toggleButtonGroup;
    public final RecyclerView indicatorListView, rvListAll, rvListHistory, rvListFolder, rvListAlbum, rvListArtist;
    public final TextView statusAll, statusHistory, statusFolder, statusAlbum, statusArtist;

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned binding's
     * root view itself.
     */
    public static AudioPickerFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.audio_picker_fragment, null, false);
    }

    static {
        // 26 is the number of binding slots, and it matches the count the constructor passes
        // alongside these tables.
        d1.k_2.e_2 sIncludes2 = new d1.k_2.e_2(26);
        sIncludes = sIncludes2;
        // Includes the permission_notice_card layout inside view 12, the permission notice
        // container, and gives its binding slot 20, which the constructor casts to
        // BaseItemBinding.
        sIncludes2.a(12, new String[]{"permission_notice_card"}, new int[]{20}, new int[]{R.layout.permission_notice_card});
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // These entries put the five lists in slots 21 to 25, which the constructor reads for both
        // the superclass views and the rvList fields.
        sViewsWithIds2.put(R.id.rvListAll, 21);
        sViewsWithIds2.put(R.id.rvListHistory, 22);
        sViewsWithIds2.put(R.id.rvListFolder, 23);
        sViewsWithIds2.put(R.id.rvListAlbum, 24);
        sViewsWithIds2.put(R.id.rvListArtist, 25);
    }

    public AudioPickerFragmentBinding(d1.e_2 component, View root) {
        this(component, root, d1.k_2.p(component, root, 26, sIncludes, sViewsWithIds));
    }

    private AudioPickerFragmentBinding(d1.e_2 component, View root, Object[] bindings) {
        // Every cast must match the view type the layout has at that slot, otherwise a
        // ClassCastException is thrown while the binding is built.
        super(component, root, (Button) bindings[4], (ChipGroup) bindings[5], (Chip) bindings[9], (Chip) bindings[6], (Chip) bindings[10], (Chip) bindings[8], (Chip) bindings[7], (RecyclerView) bindings[11], (RecyclerView) bindings[24], (RecyclerView) bindings[21], (RecyclerView) bindings[25], (RecyclerView) bindings[23], (RecyclerView) bindings[22], (SwipeRefreshLayout) bindings[17], (SwipeRefreshLayout) bindings[14], (SwipeRefreshLayout) bindings[18], (SwipeRefreshLayout) bindings[16], (SwipeRefreshLayout) bindings[15], (TextView) bindings[3]);
        // Setting -1 marks every bit dirty, and the call to n() at the end of the constructor then
        // replaces this with only the full-rebind bit.
        this.mDirtyFlags = -1;
        this.btnOptions.setTag(null);
        this.chipGroup.setTag(null);
        this.chipAlbum.setTag(null);
        this.chipAll.setTag(null);
        this.chipArtist.setTag(null);
        this.chipFolder.setTag(null);
        this.chipHistory.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.btnCancel = (Button) bindings[1];
        this.btnCancel.setTag(null);
        this.permissionNoticeContainer = (FrameLayout) bindings[12];
        this.permissionNoticeContainer.setTag(null);
        this.permissionNoticeCard = (BaseItemBinding) bindings[20];
        // The included card binding is registered as contained only when slot 20 is filled.
        if (this.permissionNoticeCard != null) {
            setContainedBinding(this.permissionNoticeCard);
        }
        this.emptyStateContainer = (FrameLayout) bindings[13];
        this.emptyStateContainer.setTag(null);
        this.emptyStateText = (TextView) bindings[19];
        this.emptyStateText.setTag(null);
        this.btnSearch = (Button) bindings[2];
        this.btnSearch.setTag(null);
        this.rvGroups.setTag(null);
        this.swipeAlbum.setTag(null);
        this.swipeAll.setTag(null);
        this.swipeArtist.setTag(null);
        this.swipeFolder.setTag(null);
        this.swipeHistory.setTag(null);
        this.tvSearchText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.refreshListenerAll = new RefreshListener(this, 5);
        this.clickListenerCancel = new ClickListener(this, 1);
        this.refreshListenerAlbum = new RefreshListener(this, 6);
        this.clickListenerSearch = new ClickListener(this, 2);
        this.refreshListenerArtist = new RefreshListener(this, 7);
        this.clickListenerOptions = new ClickListener(this, 3);
        this.refreshListenerHistory = new RefreshListener(this, 8);
        this.refreshListenerFolder = new RefreshListener(this, 4);
        this.toggleButtonGroup = this.chipGroup;
        this.indicatorListView = this.rvGroups;
        this.rvListAll = (RecyclerView) bindings[21];
        this.rvListHistory = (RecyclerView) bindings[22];
        this.rvListFolder = (RecyclerView) bindings[23];
        this.rvListAlbum = (RecyclerView) bindings[24];
        this.rvListArtist = (RecyclerView) bindings[25];
        // All five status fields refer to the same empty-state TextView, so a change made through
        // any one of them shows under every list.
        this.statusAll = this.statusHistory = this.statusFolder = this.statusAlbum = this.statusArtist = this.emptyStateText;
        // Marks a full rebind before the binding is first used.
        n();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeVmFilter(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeVmLoading(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeVmSelection(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeVmExistence(fieldId);
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 1 and returns true, and every other fieldId
     * returns false.
     */
    public final boolean onChangeVmFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Despite its name, this handler sets bit 2, the permission bit, when fieldId is 0.
     */
    public final boolean onChangeVmLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmSelection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8, the existence bit, when fieldId is 0.
     */
    private boolean onChangeVmExistence(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner owner) {
        super.v(owner);
        this.permissionNoticeCard.v(owner);
    }

    @Override
    public final void setVm(AudioPickerVm variable) {
        this.vm = variable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        f(13);
        s();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.permissionNoticeCard.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.permissionNoticeCard.n();
        s();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioPickerVm audioPickerVm = this.vm;
        boolean filterAll;
        boolean filterArtist;
        boolean filterFolder;
        boolean filterHistory;
        boolean filterAlbum;
        String searchText;
        app.ui.PermissionNotice permissionNotice;
        boolean searchMode;
        float optionsAlpha;
        Boolean permissionGrantedValue;
        boolean notSearchMode;
        boolean notSelectionMode;
        boolean permissionGranted;
        boolean permissionDenied;
        boolean optionsEnabled;
        kotlinx.coroutines.flow.MutableStateFlow permissionGrantedFlow;
        boolean showGroupList;
        // 0x3f covers all six source bits. When none is set, every value stays false or null, and
        // no view write below runs, because no derived bit gets added.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 is filter, existence, view-model and full-rebind, meaning every source the list
            // visibility depends on.
            long filterDirty = dirtyFlags & 0x39L;
            if (filterDirty != 0) {
                kotlinx.coroutines.flow.MutableStateFlow filterFlow;
                if (audioPickerVm != null) {
                    filterFlow = audioPickerVm.getListType();
                } else {
                    filterFlow = null;
                }
                d1.o_2.a(this, 0, filterFlow);
                AudioListType filter;
                if (filterFlow != null) {
                    filter = (AudioListType) filterFlow.getValue();
                } else {
                    filter = null;
                }
                // At most one of the five booleans is true, and a null filter or null view model
                // leaves all of them false.
                filterAll = filter == AudioListType.ALL;
                filterArtist = filter == AudioListType.ARTIST;
                filterFolder = filter == AudioListType.FOLDER;
                filterAlbum = filter == AudioListType.ALBUM;
                filterHistory = filter == AudioListType.HISTORY;
                if (filterDirty != 0) {
                    // Each filter boolean adds a derived true-or-false bit that later masks test.
                    // For example, ALBUM adds 2097152 for album plus the false bits 4096, 256, 64
                    // and 1024.
                    dirtyFlags = filterAll ? dirtyFlags | 8192 : dirtyFlags | 4096;
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags = filterArtist ? dirtyFlags | 512 : dirtyFlags | 256;
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags = filterFolder ? dirtyFlags | 128 : dirtyFlags | 64;
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags = filterAlbum ? dirtyFlags | 2097152 : dirtyFlags | 1048576;
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags = filterHistory ? dirtyFlags | 2048 : dirtyFlags | 1024;
                }
                // The group strip shows for every list type except HISTORY, so a null filter also
                // shows it.
                showGroupList = (dirtyFlags & 0x31L) != 0 && filter != AudioListType.HISTORY;
            } else {
                showGroupList = false;
                filterAll = false;
                filterArtist = false;
                filterFolder = false;
                filterAlbum = false;
                filterHistory = false;
            }
            // 0x32 is permission, view-model and full-rebind.
            if ((dirtyFlags & 0x32L) != 0) {
                if (audioPickerVm != null) {
                    permissionGrantedFlow = audioPickerVm.permissionGranted;
                } else {
                    permissionGrantedFlow = null;
                }
                d1.o_2.a(this, 1, permissionGrantedFlow);
                if (permissionGrantedFlow != null) {
                    permissionGrantedValue = (Boolean) permissionGrantedFlow.getValue();
                } else {
                    permissionGrantedValue = null;
                }
                boolean isGranted = d1.k_2.u(permissionGrantedValue);
                permissionGranted = isGranted;
                // Denied is the exact opposite of granted, so exactly one of the notice container
                // and the empty-state container is shown.
                permissionDenied = !isGranted;
            } else {
                permissionGrantedFlow = null;
                permissionGrantedValue = null;
                permissionDenied = false;
                permissionGranted = false;
            }
            // Selection is re-read when permission, selection, existence, view-model or
            // full-rebind is dirty, because the chips depend on it together with permission and
            // the empty text depends on it together with existence.
            if ((dirtyFlags & 0x3eL) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow selectionFlow;
                if (audioPickerVm != null) {
                    selectionFlow = audioPickerVm.selectionMode;
                } else {
                    selectionFlow = null;
                }
                d1.o_2.a(this, 2, selectionFlow);
                boolean selectionMode = d1.k_2.u(selectionFlow != null ? (Boolean) selectionFlow.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags = selectionMode ? dirtyFlags | 524288 : dirtyFlags | 262144;
                }
                notSelectionMode = !selectionMode;
                if ((dirtyFlags & 0x3cL) != 0) {
                    // 32768 marks not-in-selection for the empty-text path, tested at the
                    // existence read. 131072 marks it for the chips and triggers the permission
                    // re-read below.
                    dirtyFlags = notSelectionMode ? dirtyFlags | 32768 : dirtyFlags | 16384;
                }
                if ((dirtyFlags & 0x36L) != 0) {
                    dirtyFlags = notSelectionMode ? dirtyFlags | 131072 : dirtyFlags | 65536;
                }
                long optionsDirty = dirtyFlags & 0x34L;
                if (optionsDirty != 0) {
                    optionsEnabled = d1.k_2.u(notSelectionMode);
                } else {
                    optionsEnabled = false;
                }
                if (optionsDirty != 0) {
                    // In selection mode the options button drops to alpha 0.3, and otherwise it is
                    // fully opaque at 1.0.
                    optionsAlpha = selectionMode ? 0.3F : 1.0F;
                } else {
                    optionsAlpha = 0.0F;
                }
            } else {
                notSelectionMode = false;
                optionsAlpha = 0.0F;
                optionsEnabled = false;
            }
            // searchText, permissionNotice and searchMode are plain fields rather than flows, so
            // they are re-read only on a view-model change or a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                if (audioPickerVm != null) {
                    searchText = audioPickerVm.searchText;
                    permissionNotice = audioPickerVm.permissionNotice;
                    searchMode = audioPickerVm.searchMode;
                } else {
                    permissionNotice = null;
                    searchText = null;
                    searchMode = false;
                }
                notSearchMode = !searchMode;
            } else {
                permissionNotice = null;
                searchText = null;
                searchMode = false;
                notSearchMode = false;
            }
        } else {
            permissionNotice = null;
            searchText = null;
            permissionGrantedValue = null;
            permissionGrantedFlow = null;
            searchMode = false;
            showGroupList = false;
            filterAll = false;
            filterArtist = false;
            filterFolder = false;
            optionsAlpha = 0.0F;
            filterAlbum = false;
            optionsEnabled = false;
            permissionDenied = false;
            permissionGranted = false;
            notSelectionMode = false;
            notSearchMode = false;
            filterHistory = false;
        }
        // The chips also need the permission state when only the selection mode changed.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (audioPickerVm != null) {
                permissionGrantedFlow = audioPickerVm.permissionGranted;
            }
            d1.o_2.a(this, 1, permissionGrantedFlow);
            permissionGranted = d1.k_2.u(permissionGrantedFlow != null ? (Boolean) permissionGrantedFlow.getValue() : permissionGrantedValue);
        }
        boolean filesExist;
        boolean filesNotExist;
        // 0x20aa80 joins the derived bits for each filter being true (8192, 512, 128, 2048,
        // 2097152) with the not-in-selection empty-text bit 32768, so existence is read only when
        // something shown depends on it.
        if ((dirtyFlags & 0x20aa80L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow existenceFlow;
            if (audioPickerVm != null) {
                existenceFlow = audioPickerVm.fileExistence;
            } else {
                existenceFlow = null;
            }
            d1.o_2.a(this, 3, existenceFlow);
            FileExistence existence = existenceFlow != null ? (FileExistence) existenceFlow.getValue() : null;
            // 0x202a80 leaves out 32768, so filesExist needs a matching filter type as well as
            // EXISTS.
            filesExist = (dirtyFlags & 0x202a80L) != 0 && existence == FileExistence.EXISTS;
            if ((dirtyFlags & 0x8000L) != 0) {
                filesNotExist = existence == FileExistence.NOT_EXISTS;
            } else {
                filesNotExist = false;
            }
        } else {
            filesExist = false;
            filesNotExist = false;
        }
        long listsDirty = dirtyFlags & 0x39L;
        boolean showAlbumList;
        boolean showAllList;
        boolean showArtistList;
        boolean showFolderList;
        boolean showHistoryList;
        if (listsDirty != 0) {
            // For example, filter FOLDER with EXISTS makes only showFolderList true. With
            // NOT_EXISTS or a null existence, all five lists hide.
            showFolderList = filterFolder ? filesExist : false;
            showArtistList = filterArtist ? filesExist : false;
            showHistoryList = filterHistory ? filesExist : false;
            showAllList = filterAll ? filesExist : false;
            showAlbumList = filterAlbum ? filesExist : false;
        } else {
            showAlbumList = false;
            showAllList = false;
            showArtistList = false;
            showFolderList = false;
            showHistoryList = false;
        }
        long emptyTextDirty = dirtyFlags & 0x3cL;
        if (emptyTextDirty != 0) {
            // In selection mode the empty-state text is forced hidden, even when no files exist.
            if (!notSelectionMode) {
                filesNotExist = false;
            }
        } else {
            filesNotExist = false;
        }
        long chipsDirty = dirtyFlags & 0x36L;
        boolean chipsEnabled;
        if (chipsDirty != 0) {
            // Chips are enabled only outside selection mode and only when permission is granted.
            // For example, selection mode disables all five chips even with permission.
            chipsEnabled = notSelectionMode ? permissionGranted : false;
        } else {
            chipsEnabled = false;
        }
        // 52 is 0x34: selection, view-model or full-rebind.
        if ((dirtyFlags & 52) != 0) {
            if (d1.k_2.SDK_INT >= 11) {
                this.btnOptions.setAlpha(optionsAlpha);
            }
            this.btnOptions.setEnabled(optionsEnabled);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 32) != 0) {
            this.btnOptions.setOnClickListener(this.clickListenerOptions);
            this.btnCancel.setOnClickListener(this.clickListenerCancel);
            this.btnSearch.setOnClickListener(this.clickListenerSearch);
            this.swipeAlbum.setOnRefreshListener(this.refreshListenerArtist);
            this.swipeAll.setOnRefreshListener(this.refreshListenerFolder);
            this.swipeArtist.setOnRefreshListener(this.refreshListenerHistory);
            this.swipeFolder.setOnRefreshListener(this.refreshListenerAlbum);
            this.swipeHistory.setOnRefreshListener(this.refreshListenerAll);
        }
        // 48 is view-model or full-rebind: search mode hides the options button, chips and search
        // button and shows the search text instead.
        if ((dirtyFlags & 48) != 0) {
            BindingAdaptersKt.setVisibleOrInvisible(this.btnOptions, notSearchMode);
            BindingAdaptersKt.setVisible(this.chipGroup, notSearchMode);
            this.permissionNoticeCard.setNotice(permissionNotice);
            BindingAdaptersKt.setVisible(this.btnSearch, notSearchMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchText, searchText);
            BindingAdaptersKt.setVisible(this.tvSearchText, searchMode);
        }
        if (chipsDirty != 0) {
            this.chipAlbum.setEnabled(chipsEnabled);
            this.chipAll.setEnabled(chipsEnabled);
            this.chipArtist.setEnabled(chipsEnabled);
            this.chipFolder.setEnabled(chipsEnabled);
            this.chipHistory.setEnabled(chipsEnabled);
        }
        // 50 is 0x32: the notice container shows when permission is denied, and the empty-state
        // container shows when it is granted.
        if ((dirtyFlags & 50) != 0) {
            BindingAdaptersKt.setVisible(this.permissionNoticeContainer, permissionDenied);
            BindingAdaptersKt.setVisible(this.emptyStateContainer, permissionGranted);
        }
        if (emptyTextDirty != 0) {
            BindingAdaptersKt.setVisible(this.emptyStateText, filesNotExist);
        }
        // 49 is filter, view-model or full-rebind.
        if ((dirtyFlags & 49) != 0) {
            BindingAdaptersKt.setVisible(this.rvGroups, showGroupList);
        }
        if (listsDirty != 0) {
            BindingAdaptersKt.setVisible(this.swipeAlbum, showAlbumList);
            BindingAdaptersKt.setVisible(this.swipeAll, showAllList);
            BindingAdaptersKt.setVisible(this.swipeArtist, showArtistList);
            BindingAdaptersKt.setVisible(this.swipeFolder, showFolderList);
            BindingAdaptersKt.setVisible(this.swipeHistory, showHistoryList);
        }
        this.permissionNoticeCard.i();
    }

    @Override
    public final void onSwipeRefresh(int sourceId) {
        // Every refresh id from 4 to 8 calls refresh(true) on the view model. With a null view
        // model, or with any other id, nothing happens.
        switch (sourceId) {
            case 4:
                AudioPickerVm audioPickerVm2 = this.vm;
                if (audioPickerVm2 != null) {
                    audioPickerVm2.refresh(true);
                    return;
                }
                return;
            case 5:
                AudioPickerVm audioPickerVm3 = this.vm;
                if (audioPickerVm3 != null) {
                    audioPickerVm3.refresh(true);
                    return;
                }
                return;
            case 6:
                AudioPickerVm audioPickerVm4 = this.vm;
                if (audioPickerVm4 != null) {
                    audioPickerVm4.refresh(true);
                    return;
                }
                return;
            case 7:
                AudioPickerVm audioPickerVm5 = this.vm;
                if (audioPickerVm5 != null) {
                    audioPickerVm5.refresh(true);
                    return;
                }
                return;
            case 8:
                AudioPickerVm audioPickerVm6 = this.vm;
                if (audioPickerVm6 != null) {
                    audioPickerVm6.refresh(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClick(View view, int clickId) {
        AudioPickerVm audioPickerVm;
        // Id 1 is cancel, 2 is search and 3 is options. Any other id, or a null view model, does
        // nothing.
        if (clickId != 1) {
            if (clickId != 2) {
                if (clickId == 3 && (audioPickerVm = this.vm) != null) {
                    // The options popup is built from menu_audio_picker with checkbox choices, run
                    // in the view model's scope, and its selections are handed to a
                    // ShowSystemFilesToggle for the view model.
                    ChoiceType choiceType = ChoiceType.Checkbox;
                    AppController appController = audioPickerVm.appController;
                    Context context = appController.context;
                    kotlinx.coroutines.CoroutineScope viewModelIOScope = androidx.lifecycle.ViewModelKt.getViewModelScope(audioPickerVm);
                    ArrayList arrayList = new ArrayList();
                    // The list holds the show-system-files item id only when the settings enable
                    // that menu entry, and otherwise it stays empty.
                    if (audioPickerVm.settings.isSystemFilesMenuEnabled()) {
                        arrayList.add(Integer.valueOf(R.id.menu_show_system_files));
                    }
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, viewModelIOScope, R.menu.menu_audio_picker, R.string.options, arrayList, java.util.Collections.emptyList(), new ShowSystemFilesToggle(audioPickerVm)));
                }
            } else {
                AudioPickerVm audioPickerVm2 = this.vm;
                if (audioPickerVm2 != null) {
                    // Opens the audio search destination and passes the view model's current
                    // trackId under the key "track_id".
                    audioPickerVm2.appController.navigate(R.id.action_to_audio_search, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("track_id", audioPickerVm2.trackId)}), null);
                }
            }
        } else {
            AudioPickerVm audioPickerVm3 = this.vm;
            if (audioPickerVm3 != null) {
                // Cancel closes the picker by setting the view model's pickerOpen flow to false.
                audioPickerVm3.pickerOpen.setValue(Boolean.FALSE);
            }
        }
    }
}
