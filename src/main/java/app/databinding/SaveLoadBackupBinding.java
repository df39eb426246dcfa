/*
 * Binds the save layout's button to a click handler that writes a backup zip of the app's tracks.
 * The constructor takes the button from the bound views, tags the root with this binding and
 * requests a full bind; h then attaches the single click listener. On a click, the view model's
 * repository supplies the context and a target URI is chosen by platform version. TrackBackup
 * writes into the opened stream, and the outcome is a message on success or a log line on any
 * failure.
 */
package app.databinding;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import app.billing.prefs.AppController;
import app.billing.prefs.AppFile;
import app.billing.prefs.OutputStreamHolder;
import app.billing.prefs.SdkVersionChecksKt;
import app.callback.ClickListener;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.CoroutineKtKt;
import android.provider.MediaStore;
import app.output.OutputFile;
import app.track.TrackBackup;

import java.io.File;
import java.io.OutputStream;
import java.util.Date;

public final class SaveLoadBackupBinding extends AbstractSaveLoadBinding implements ClickListener.ClickHandler {
    public final ClickListener callback;
    /**
     * Bit 2 requests attaching the click listener and bit 1 records a view model change. It is
     * read and written under the instance lock.
     */
    public long dirtyFlags;

    public SaveLoadBackupBinding(d1.e_2 bindingComponent, View root) {
        // In the bound views array, index 1 is the save button and index 0 the root LinearLayout.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 2, null, null));
    }

    private SaveLoadBackupBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        // Starts with every bit set; n at the end of the constructor replaces this with bit 2
        // alone.
        this.dirtyFlags = -1L;
        this.saveButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single listener with callback id 1 serves the save button, which is why handleClick
        // never looks at the id.
        this.callback = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.saveButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int dirtyFlag, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(SaveLoadVm saveLoadVm) {
        this.viewModel = saveLoadVm;
        this.mViewModel = saveLoadVm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        f(13);
        s();
    }

    @Override
    public final void handleClick(View v, int callbackId) {
        SaveLoadVm backup = this.viewModel;
        if (backup != null) {
            AppController repository = backup.repository;
            CoroutineKtKt.signal(backup.refreshEvents, ViewModelKt.getViewModelScope(backup));
            try {
                ContentResolver resolver = repository.context.getContentResolver();
                // The name is the prefix plus the current local time in the pattern yyyy-MM-dd
                // HH-mm-ss, with hyphens in the time part. The pre-Android 11 branch appends
                // ".zip".
                String name = "VVM BACKUP " + DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date().getTime());
                Uri insert;
                // Newer systems get a MediaStore entry, older ones a plain file in the output directory
                if (SdkVersionChecksKt.isAndroid11OrLater()) {
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    values.put("mime_type", "application/zip");
                    // insert may return null, which the check below turns into an exception.
                    insert = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                } else {
                    OutputFile.OutputFileUtils.INSTANCE.createDownloadDirectory();
                    AppFile appFile = OutputFile.OutputFileUtils.INSTANCE.getDownloadDirectory();
                    File f = new File(appFile.getPath(), name + ".zip");
                    // Uri.fromFile does not return null, so the null check below only matters on
                    // the MediaStore path.
                    insert = Uri.fromFile(f);
                }
                Uri uriExp = insert;
                if (uriExp == null) {
                    throw new Exception("Open output file failed (uri=null)");
                }
                OutputStream os = resolver.openOutputStream(uriExp);
                // Stays null when no stream could be opened
                kotlin.Unit result = null;
                if (os != null) {
                    try {
                        // On failure, closeFinally closes the stream and attaches any close error
                        // to the original, which is then rethrown to the outer catch.
                        new TrackBackup(repository).writeBackupZip(new OutputStreamHolder(os));
                    } catch (Throwable error) {
                        kotlin.io.CloseableKt.closeFinally(os, error);
                        throw error;
                    }
                    kotlin.io.CloseableKt.closeFinally(os, null);
                    result = kotlin.Unit.INSTANCE;
                }
                // result is non-null only when a stream was opened and the zip was written and
                // closed, so this line turns a null stream into an error.
                if (result == null) {
                    throw new Exception("Cannot create zip");
                }
                String message = repository.getStringRes(R.string.backup_succeeded);
                repository.showMessage(message);
            } catch (Throwable th) {
                repository.logMessage("Backup error");
            }
        }
    }
}
