/*
 * One kind/target pair stands behind seven callback interfaces, which are served by five methods:
 * a cursor transform, a native-component availability handler, a result handler, player listener
 * events and a toolbar menu click. Only invoke and onResult switch on kind. apply, onAvailable and
 * onMenuItemClick cast target directly, so each instance must carry the target type that the
 * interface it is handed to expects. The folder-picker branch of onResult takes a chosen
 * document-tree URI, proves that the folder is readable and writable, and only then saves it in
 * the app settings.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import analytics.PlayerEventListener;
import app.billing.prefs.SafUriSetProperty;
import app.property.PropertyRef;
import app.search.AppSettings;
import app.spectrum.visual.SpectrumVisual;
import callback.ObjectCallback;
import checks.NullChecks;
import codec.Encoding;
import com.google.android.gms.internal.ads.xk;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerDialog;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;
import crashlytics.NativeSessionApi;
import crashlytics.NativeSessionManager;
import deferred.DeferredValue;
import deferred.ValueProvider;
import docs.DocumentFiles;
import docs.DocumentNode;
import handler.ObjectHandler;
import logging.Logger;
import metrics.DroppedEvent;
import result.Outcome;
import result.ResultCallback;
import storage.EventStore;
import support.Listeners;
import text.LogMessages;
import util.CollectionUtils;

import java.util.Map;
import java.util.Set;

public final class TaskDispatcher implements Listeners.Event, EventStore.Transform, ObjectCallback, DeferredValue.Handler, ObjectHandler, Toolbar.h_2, ResultCallback {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        eventStore.getClass();
        // Same row shape as the other dropped-event transform: column 0 is a count and column 1 a
        // string, and each row is recorded as dropped with reason MESSAGE_TOO_OLD. Null is always
        // returned.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final void onAvailable(ValueProvider provider) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.target;
        nativeSessionManager.getClass();
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at that
        // level. The provider's value is then stored in the manager's nativeApi whether or not
        // anything was logged.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeSessionManager.nativeApi.set((NativeSessionApi) provider.get());
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 9 ignores the permission-result map and only asks the fragment to update its
            // permission state. Every other kind is handled as a folder-picker result.
            case 9:
                DraroVanFragment draroVanFragment = (DraroVanFragment) target;
                Map<String, Boolean> map = (Map) obj;
                int fragmentFlag = DraroVanFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(draroVanFragment, "this$0");
                draroVanFragment.updatePermissionState();
                return;
            default:
                FolderPickerDialog folderPickerDialog = (FolderPickerDialog) target;
                Outcome outcome = (Outcome) obj;
                int dialogFlag = FolderPickerDialog.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(folderPickerDialog, "this$0");
                // Only a result code of -1 with an intent carrying a data URI continues; any other
                // result returns without touching settings.
                if (outcome.resultCode == -1) {
                    Intent intent = outcome.intent;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            Logger.Sink logger = Logger.INSTANCE;
                            logger.debug("SAF URI=".concat(xk.m(data)));
                            logger.debug(LogMessages.concat("SAF PATH=", data.getPath()));
                            // Persistable permission is taken before validation, so it stays
                            // granted even if the folder then fails the checks below.
                            folderPickerDialog.T().getContentResolver().takePersistableUriPermission(data, 3);
                            Context context = folderPickerDialog.T();
                            try {
                                // Any failure from here jumps to the catch, which posts the
                                // folder-not-writable message and returns before the URI is saved.
                                // This includes the Exceptions thrown below and anything
                                // DocumentFiles or DocumentNode raises.
                                DocumentNode directory = DocumentFiles.fromTree(context, data);
                                if (!directory.canRead()) {
                                    throw new Exception("Directory is not readable " + data);
                                }
                                if (!directory.canWrite()) {
                                    throw new Exception("Directory is not writable " + data);
                                }
                                // Probe the folder by creating and then deleting a temporary document.
                                Context directoryContext = directory.context;
                                Uri directoryUri = directory.uri;
                                DocumentNode tempDocument = null;
                                Uri uri = null;
                                try {
                                    // A failed createDocument is swallowed and leaves uri null,
                                    // which the check below turns into the same not-writable
                                    // exception.
                                    uri = DocumentsContract.createDocument(directoryContext.getContentResolver(), directoryUri, "video/mp4",
                                            "tmp_visualization");
                                } catch (Exception ignored) {
                                }
                                if (uri != null) {
                                    tempDocument = new DocumentNode(directoryContext, uri);
                                }
                                if (tempDocument == null) {
                                    throw new Exception("Directory is not writable " + data);
                                }
                                // The probe document must itself be readable and writable before
                                // it is deleted.
                                if (!tempDocument.canRead()) {
                                    throw new Exception("Doc is not readable " + tempDocument.uri);
                                }
                                if (!tempDocument.canWrite()) {
                                    throw new Exception("Doc is not writable " + tempDocument.uri);
                                }
                                tempDocument.delete();
                            } catch (Throwable unused) {
                                FolderPickerVm viewModel = folderPickerDialog.getViewModel();
                                String message = folderPickerDialog.p(R.string.folder_is_not_writable);
                                NullChecks.checkResultNotNull(message, "getString(...)");
                                viewModel.messages.post(message);
                                return;
                            }
                            // On success the URI becomes the current safUri. It is also added to a
                            // mutable copy of the saved safUris set, which is then written back; a
                            // URI already in the set is not duplicated.
                            AppSettings appSettings = folderPickerDialog.getViewModel().settings;
                            appSettings.getClass();
                            PropertyRef<Object>[] properties = AppSettings.PROPERTIES;
                            PropertyRef<Object> safUriProperty = properties[25];
                            appSettings.safUri.setValue(appSettings, data, safUriProperty);
                            PropertyRef<Object> safUrisProperty = properties[26];
                            SafUriSetProperty safUriSetProperty = appSettings.safUris;
                            Set uris = CollectionUtils.toMutableSet((Iterable) (Set) safUriSetProperty.getValue(appSettings, safUrisProperty));
                            uris.add(data);
                            safUriSetProperty.setValue(appSettings, uris, properties[26]);
                            // Z() runs only after both settings have been written.
                            folderPickerDialog.Z();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 to 2 pass, in turn, the PlaybackState parameters, the player's media
            // metadata and the owning player's playlist metadata to the listener's X, n0 and a0.
            // Any other kind treats the listener as a PlayerEventListener and ignores target.
            case 0:
                PlaybackState playbackState = (PlaybackState) target;
                ((androidx.media3.common.p_2.c_2) obj).X(playbackState.parameters);
                return;
            case 1:
                PlayerImpl player = (PlayerImpl) target;
                ((androidx.media3.common.p_2.c_2) obj).n0(player.mediaMetadata);
                return;
            case 2:
                PlayerImpl.ComponentListener componentListener = (PlayerImpl.ComponentListener) target;
                ((androidx.media3.common.p_2.c_2) obj).a0(componentListener.this$0.playlistMetadata);
                return;
            default:
                ((PlayerEventListener) obj).onPlayerEvent();
                return;
        }
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        ZenviNiaVm zenviNiaVm = (ZenviNiaVm) this.target;
        NullChecks.checkParameterNotNull(zenviNiaVm, "this$0");
        int itemId = menuItem.getItemId();
        // Menu items other than delete-track and reset-geometry are ignored.
        if (itemId == R.id.menu_delete_track) {
            int trackId = zenviNiaVm.visual.track.id;
            // The delete path only navigates to the confirmation destination with the visual's
            // track id; nothing is removed here.
            zenviNiaVm.navigator.navigate(R.id.action_to_delete_track_confirmation, trackId);
        } else if (itemId == R.id.menu_reset_geometry) {
            // Reset puts the visual back at position 0,0 with size 1 by 1, keeps the circle ratio,
            // clears both flips and zeroes both offsets.
            zenviNiaVm.visual.setX(0.0f);
            zenviNiaVm.visual.setY(0.0f);
            zenviNiaVm.visual.setW(1.0f);
            zenviNiaVm.visual.setH(1.0f);
            zenviNiaVm.visual.setKeepCircleRatio(true);
            SpectrumVisual flipXOwner = zenviNiaVm.visual;
            flipXOwner.getClass();
            PropertyRef<Object>[] properties = SpectrumVisual.PROPERTIES;
            PropertyRef<Object> flipXProperty = properties[25];
            Boolean bool = Boolean.FALSE;
            flipXOwner.flipX.setValue(flipXOwner, bool, flipXProperty);
            SpectrumVisual flipYOwner = zenviNiaVm.visual;
            flipYOwner.getClass();
            PropertyRef<Object> flipYProperty = properties[26];
            flipYOwner.flipY.setValue(flipYOwner, bool, flipYProperty);
            SpectrumVisual offsetXOwner = zenviNiaVm.visual;
            offsetXOwner.getClass();
            PropertyRef<Object> offsetXProperty = properties[4];
            Float offsetX = Float.valueOf(0.0f);
            offsetXOwner.offsetX.setValue(offsetXOwner, offsetX, offsetXProperty);
            SpectrumVisual offsetYOwner = zenviNiaVm.visual;
            offsetYOwner.getClass();
            PropertyRef<Object> offsetYProperty = properties[5];
            Float offsetY = Float.valueOf(0.0f);
            offsetYOwner.offsetY.setValue(offsetYOwner, offsetY, offsetYProperty);
            // refresh runs last, so it sees every reset value.
            zenviNiaVm.refresh();
        }
    }

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
