/*
 * Binds the encode-error screen to an EncodeErrorVm. Three state flows on the view model
 * (storageFull, logText, filePath) drive the card's visibility and two text views, and two buttons
 * send clicks back into the view model's app controller. Each flow is registered under its own
 * local field id. A change on a flow comes in through onFieldChange and ORs one bit into
 * dirtyFlags; setVm and invalidateAll set further bits. executeBindings takes the whole mask at
 * once and refreshes only the views whose bits are set. The report button builds a mail chooser
 * that carries the app version and the current log text.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.EncodeService;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm;

import java.util.Arrays;
import java.util.Objects;

import app.billing.BindingAdaptersKt;
import callback.OnClickListener;
import app.billing.prefs.AppController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EncodeErrorFragmentBinding extends EncodeErrorBinding implements OnClickListener.Listener {

    /**
     * Views without a binding expression are found by id. The scroll view lands in slot 6 of the
     * seven-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.scrollView, 6);
    }

    /**
     * Bit layout: 0x1 storageFull changed, 0x2 logText changed, 0x4 filePath changed, 0x8 a new
     * view model, 0x10 full invalidation, which also attaches the click listeners. The -1 start
     * value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final Button retryButton;
    public final MaterialCardView card;
    public final TextView messageText2;
    public final Button reportButton;
    public final OnClickListener retryListener;
    public final OnClickListener reportListener;

    public EncodeErrorFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, VIEW_IDS));
    }

    private EncodeErrorFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 5 becomes the inherited messageText, which executeBindings fills with the log text.
        // Slots 1 to 4 are the retry button, the card, the file-path text and the report button.
        super(bindingComponent, rootView, (TextView) bindings[5]);
        ScrollView scrollView = (ScrollView) bindings[6];
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.retryButton = (Button) bindings[1];
        this.retryButton.setTag(null);
        this.card = (MaterialCardView) bindings[2];
        this.card.setTag(null);
        this.messageText2 = (TextView) bindings[3];
        this.messageText2.setTag(null);
        this.reportButton = (Button) bindings[4];
        this.reportButton.setTag(null);
        this.messageText.setTag(null);
        // Tagging the root with this binding lets the data-binding lookup return this same
        // instance for the view later.
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        this.retryListener = new OnClickListener(this, 1);
        this.reportListener = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass, which attaches
        // these listeners.
        invalidateAll();
    }

    /**
     * Receives changes for local field 1 (logText). Only fieldId 0, the flow's own value, sets bit
     * 0x2 and reports the change as handled.
     */
    public final boolean onMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives changes for local field 0 (storageFull). fieldId 0 sets bit 0x1; any other id is
     * ignored and returns false.
     */
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Source 1 (retry) sets the UI state to AllFinished, and source 2 (report) builds a SENDTO
        // mail intent. Both do nothing while no view model is bound. Any throwable, including the
        // checked exception getPackageInfo can raise, leaves through sneakyThrow unchanged.
        try {
            if (sourceId != 1) {
                if (sourceId == 2) {
                    EncodeErrorVm vm = this.vm;
                    if (vm != null) {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL",
                                new String[]{"crash_report@mail.example"});
                        AppController pl = vm.appController;
                        Context context = pl.context;
                        PackageInfo info;
                        // From API 33 the PackageInfoFlags overload is used, and older releases
                        // take the int-flag overload. Flags 0 asks for only the basic package
                        // info.
                        if (Build.VERSION.SDK_INT >= 33) {
                            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                                    PackageManager.PackageInfoFlags.of(0L));
                            Objects.requireNonNull(info);
                        } else {
                            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            Objects.requireNonNull(info);
                        }
                        Object[] formatArgs = new Object[2];
                        String versionName;
                        // A null versionName makes requireNonNull throw, so the subject then
                        // carries an empty name instead of failing.
                        try {
                            versionName = info.versionName;
                            Objects.requireNonNull(versionName);
                        } catch (Throwable e) {
                            versionName = "";
                        }
                        formatArgs[0] = versionName;
                        long versionCode = 0L;
                        try {
                            versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
                        } catch (Throwable e) {
                            // version code stays 0 when it cannot be read
                        }
                        // Only the last four digits of the version code are kept, zero-padded. For
                        // example, 20517 becomes 517 and prints as 0517; a code that could not be
                        // read prints 0000.
                        formatArgs[1] = versionCode % 10000L;
                        String versionText = String.format("%s %04d", Arrays.copyOf(formatArgs, 2));
                        intent.putExtra("android.intent.extra.SUBJECT", "Crash report ".concat(versionText));
                        // The mail body is the log text's value at the moment of the click, not at
                        // bind time.
                        intent.putExtra("android.intent.extra.TEXT", vm.logText.getValue());
                        Intent chooser = Intent.createChooser(intent, "Mail");
                        // The chooser is not started here. It is set as the value of the state
                        // store's intent event, so launching it is left to code that observes that
                        // event.
                        pl.stateStore.getIntentEvent().setValue(chooser);
                    }
                }
            } else {
                EncodeErrorVm vm = this.vm;
                if (vm != null) {
                    // Retry is expressed only as a state change on the app controller's UI events.
                    vm.appController.getUiEvents().setState(EncodeService.State.AllFinished);
                }
            }
        } catch (Throwable thrown) {
            // The throw statement satisfies the compiler; sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock. Changes that arrive during the pass
            // therefore set new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EncodeErrorVm vm = this.vm;
        String filePathValue = null;
        Boolean storageFullValue = null;
        String logTextValue = null;

        // 0x1f covers every input bit; when none is set, no flow is read.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 means a storageFull change, a new view model or an invalidation. Each of the
            // three reads pairs its own flow bit with 0x8 and 0x10 in the same way.
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableStateFlow<Boolean> vmStorageFull = null;
                if (vm != null) {
                    // read vm.storageFull
                    vmStorageFull = vm.storageFull;
                }
                // Re-registering under local id 0 replaces the observation of an old view model's
                // flow, or drops it when the flow is null. Later emissions arrive in
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmStorageFull);
                if (vmStorageFull != null) {
                    // read vm.storageFull.getValue()
                    storageFullValue = vmStorageFull.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableStateFlow<String> vmLogText = null;
                if (vm != null) {
                    // read vm.logText
                    vmLogText = vm.logText;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmLogText);
                if (vmLogText != null) {
                    // read vm.logText.getValue()
                    logTextValue = vmLogText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableStateFlow<String> vmFilePath = null;
                if (vm != null) {
                    // read vm.filePath
                    vmFilePath = vm.filePath;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmFilePath);
                if (vmFilePath != null) {
                    // read vm.filePath.getValue()
                    filePathValue = vmFilePath.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation, since the listener objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.retryButton.setOnClickListener(retryListener);
            this.reportButton.setOnClickListener(reportListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Without a view model this passes null, so the card's visibility then depends on how
            // bindVisibility treats null.
            BindingAdaptersKt.bindVisibility(this.card, storageFullValue);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.messageText2, filePathValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The inherited messageText shows the log, while messageText2 shows the file path.
            TextViewBindingAdapter.setText(this.messageText, logTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask counts, because it has no included bindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending change bits are replaced by 0x10, which
            // already refreshes every view.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 is storageFull, 1 is logText and
        // 2 is filePath.
        switch (localFieldId) {
            case 0: {
                StateFlow<?> storageFull = (StateFlow<?>) object;
                return onStateChanged(fieldId);
            }
            case 1: {
                StateFlow<?> logText = (StateFlow<?>) object;
                return onMessageChanged(fieldId);
            }
            case 2: {
                StateFlow<?> filePath = (StateFlow<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setVm(EncodeErrorVm vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 0x8 makes every flow be re-read from the new view model and re-registered.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
