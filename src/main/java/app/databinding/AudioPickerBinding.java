/*
 * Holds the views of the audio picker screen and its AudioPickerVm, with no inflation or variable
 * routing of its own; setVm is left to the subclass. Each chip and refresh layout, one list and
 * the empty text are stored under a numbered name and again under a role name used elsewhere, and
 * both names point at the same view object, since the fields are final and assigned from the same
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm;

import databinding.ViewDataBinding;

public abstract class AudioPickerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button confirmButton;

    public final ChipGroup chipGroup;

    public final Chip chipOne;

    public final Chip chipTwo;

    public final Chip chipThree;

    public final Chip chipFour;

    public final Chip chipFive;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final RecyclerView recyclerView3;

    public final RecyclerView recyclerView4;

    public final RecyclerView recyclerView5;

    public final RecyclerView recyclerView6;

    public final SwipeRefreshLayout swipeRefresh1;

    public final SwipeRefreshLayout swipeRefresh2;

    public final SwipeRefreshLayout swipeRefresh3;

    public final SwipeRefreshLayout swipeRefresh4;

    public final SwipeRefreshLayout swipeRefresh5;

    public final TextView emptyText;

    /**
     * Public, with no getter or setVariable route declared here, so this field and the abstract
     * setVm are the only ways in.
     */
    public AudioPickerVm vm;

    // The views under the names the Impl uses: the options button, the five filter chips, the
    // group list, the five lists' refresh layouts and the search text.
    public final Button btnOptions;
    public final Chip chipAll;
    public final Chip chipHistory;
    public final Chip chipFolder;
    public final Chip chipAlbum;
    public final Chip chipArtist;
    public final RecyclerView rvGroups;
    public final SwipeRefreshLayout swipeAll;
    public final SwipeRefreshLayout swipeHistory;
    public final SwipeRefreshLayout swipeFolder;
    public final SwipeRefreshLayout swipeAlbum;
    public final SwipeRefreshLayout swipeArtist;
    public final TextView tvSearchText;

    /**
     * Takes nineteen views in a fixed order; several share a type, so a swapped pair of arguments
     * would compile and store the wrong view under each name.
     */
    public AudioPickerBinding(Object _bindingComponent, View _root,
            Button confirmButton, ChipGroup chipGroup, Chip chipOne, Chip chipTwo, Chip chipThree,
            Chip chipFour, Chip chipFive, RecyclerView recyclerView1, RecyclerView recyclerView2,
            RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5,
            RecyclerView recyclerView6, SwipeRefreshLayout swipeRefresh1,
            SwipeRefreshLayout swipeRefresh2, SwipeRefreshLayout swipeRefresh3,
            SwipeRefreshLayout swipeRefresh4, SwipeRefreshLayout swipeRefresh5, TextView emptyText) {
        super(4, _root, _bindingComponent);
        this.confirmButton = confirmButton;
        this.chipGroup = chipGroup;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.swipeRefresh1 = swipeRefresh1;
        this.swipeRefresh2 = swipeRefresh2;
        this.swipeRefresh3 = swipeRefresh3;
        this.swipeRefresh4 = swipeRefresh4;
        this.swipeRefresh5 = swipeRefresh5;
        this.emptyText = emptyText;
        // Role names follow the same index across chips and refresh layouts: chipTwo and
        // swipeRefresh2 become All, chipFive and swipeRefresh5 History, chipFour and swipeRefresh4
        // Folder, chipOne and swipeRefresh1 Album, chipThree and swipeRefresh3 Artist. Changing
        // one side of a pair without the other breaks that pairing.
        this.btnOptions = confirmButton;
        this.chipAll = chipTwo;
        this.chipHistory = chipFive;
        this.chipFolder = chipFour;
        this.chipAlbum = chipOne;
        this.chipArtist = chipThree;
        // Only recyclerView1 gets a second name; recyclerView2 to recyclerView6 are reachable by
        // number alone, and the search text is the same TextView as emptyText.
        this.rvGroups = recyclerView1;
        this.swipeAll = swipeRefresh2;
        this.swipeHistory = swipeRefresh5;
        this.swipeFolder = swipeRefresh4;
        this.swipeAlbum = swipeRefresh1;
        this.swipeArtist = swipeRefresh3;
        this.tvSearchText = emptyText;
    }

    public abstract void setVm(AudioPickerVm vm);

}
