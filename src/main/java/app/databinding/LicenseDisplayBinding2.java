/*
 * Binds a license screen: a TextView shows the string held by the fragment's contentText
 * StateFlow, and the action button navigates up. The constructor maps four views, clears their
 * tags, stores itself on the root view, and calls invalidateAll to request the first pass.
 * setFragment and flow updates OR bits into dirtyFlags under the object lock. executeBindings
 * takes a snapshot of those bits, clears them, and refreshes only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import binding.BindingComponent;
import binding.BindingHelper;
import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment;
import listener.ClickListener;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LicenseDisplayBinding2 extends LicenseDisplayBinding
        implements ClickListener.ClickCallback {

    /**
     * Puts the scrollView id at slot 3 of the array built by mapViews. The constructor reads slot
     * 0 as the LinearLayout, slot 1 as the action button and slot 2 as the text view.
     */
    public static final SparseIntArray VIEW_INDEXES;

    // views
    public final Button actionButton;
    // OnClickListeners
    public final ClickListener clickListener;
    // dirtyFlags
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.scrollView, 3);
    }

    public LicenseDisplayBinding2(BindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapViews(bindingComponent, root, 4, null, VIEW_INDEXES));
    }

    private LicenseDisplayBinding2(BindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        super(bindingComponent,
                root,
                (TextView) bindings[2]);

        // bind fields
        NestedScrollView scrollView = (NestedScrollView) bindings[3];

        this.textView.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        this.clickListener = new ClickListener(this, 1);

        // Sets only the full-invalidation bit so the first pass installs the click listener and
        // reads the text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String contentTextValue = null;
        LicenseDisplayFragment fragment;

        // Reading and clearing the bits in one locked block ensures a bit set by another thread
        // cannot fall between the read and the reset. Bits set after this block stay for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        fragment = this.mFragment;

        // 0x7 matches any of the three bits. For example, after setFragment only 0x2 is set: 0x2 &
        // 0x7 is non-zero, so the flow is observed again and the text rewritten, but 0x2 & 0x4 is
        // 0, so the click listener is not installed again.
        if ((dirtyFlags & 0x7L) != 0L) {
            StateFlow contentText = fragment != null ? fragment.contentText : null;

            // Observes the flow, or null when there is no fragment, in local slot 0, which
            // onFieldChange sends to onChangeFragmentContentText.
            BindingHelper.observe(this, 0, contentText);

            if (contentText != null) {
                contentTextValue = (String) (contentText.getValue());
            }
        }

        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // With no fragment or no flow the text is set to null.
            TextViewBindingAdapter.setText(textView, contentTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flags) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentContentText((StateFlow) obj, flags);
        }
        return false;
    }

    private boolean onChangeFragmentContentText(StateFlow obj, int dirtyFlags) {
        // Only a change reported with flags 0 sets bit 0x1 and returns true. Any other flags value
        // returns false and leaves dirtyFlags untouched.
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFragment(LicenseDisplayFragment fragment) {
        // The fragment is stored before the bit is set and a rebind is requested, so the next
        // executeBindings reads the new fragment and its flow.
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(View view, int localFieldId) {
        LicenseDisplayFragment fragment = this.mFragment;
        // A click with no fragment set does nothing; otherwise the fragment's nav controller
        // navigates up one level.
        if (fragment != null) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
