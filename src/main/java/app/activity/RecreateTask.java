/*
 * Runs one of several jobs, picked by caseIndex, with target cast to the type that job needs. Case
 * 0 recreates an Activity unless it is already finishing. Case 4 runs a whole video encode for an
 * EncodeService: it loads the saved track list, resolves the audio and the output file, builds a
 * VideoEncodeSession and steps it in a loop that polls the shared UI state for pause and cancel,
 * then in a finally block maps the outcome to a final state and commits or discards the output.
 * Any other index asks the app store for update info and hands it to a MainVm listener on the main
 * thread. Checked exceptions leave run() unwrapped through sneakyThrow.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import reporting.CrashReporter;
import com.ixvinix.visualizationvideomaker.BadTrackParams;
import com.ixvinix.visualizationvideomaker.EncodeError;
import com.ixvinix.visualizationvideomaker.EncodeService;
import com.ixvinix.visualizationvideomaker.NoFatalException;
import com.ixvinix.visualizationvideomaker.OutputFileError;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

import java.io.File;
import java.io.FileDescriptor;
import java.util.List;

import ads.AdsUtils;
import app.billing.prefs.AppController;
import app.billing.prefs.AppFile;
import app.billing.prefs.EncoderPresetProbe;
import app.billing.prefs.StoreUpdateCheckCallback;
import app.billing.prefs.StoreVersionInfo;
import app.track.TrackListAutoSave;
import app.track.ColorPreset;
import app.output.FlagFile;
import app.output.MediaStoreOutputFile;
import app.output.SafOutputFile;
import app.output.OutputFile;
import app.search.SafeWriter;
import app.search.AppSettings;
import app.media.AspectRatio;
import app.di.CancelNotificationAction;
import encoder.AudioPresets;
import encoder.VideoEncodeSession;
import encoder.VideoPresets;
import encoding.EncodeContext;
import kotlin.io.FilesKt;
import text.Strings;
import logging.Logger;
import mediaengine.EncodeStats;
import mediaengine.EncodeStatsTextKt;
import app.media.MediaKind;
import overlay.AudioTrack2;
import overlay.BackgroundTrack;
import overlay.Track;

public final class RecreateTask implements Runnable {
    /**
     * Selects the branch of run(): 0 and 4 have their own cases, and every other value, including
     * 1 to 3, reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Cast inside run() to the type of the chosen branch: Activity for 0, EncodeService for 4,
     * MainVm otherwise; a mismatched pair fails with ClassCastException.
     */
    public final Object target;
    public RecreateTask(int caseIndex, Object target) {

        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * A task queued before finish() was called does nothing, so a finishing Activity is not
     * brought back.
     */
    private void recreateActivity() {
        Activity activity = (Activity) target;
        if (activity.isFinishing()) {
            return;
        }
        // androidx.core's recreate: a plain recreate() from API 28, before that the relaunch
        // through ActivityThread with a fallback to recreate().
        ActivityCompat.recreate(activity);
    }

    @Override
    public final void run() {
        // Every Throwable from any branch, checked or not, is rethrown unchanged through
        // sneakyThrow.
        try {
            switch (caseIndex) {
                case 0:
                    recreateActivity();
                    break;

                // Cases 1 to 3 ran library code that R8 merged into this class (a future countdown,
                // CoroutineWorker's cancel listener, WorkManager's SystemAlarmDispatcher). Their
                // classes are not part of this build and the app never creates this task with these
                // indexes, so their bodies are kept here as text only:
                /*
                // A countdown guarded by fs.lock. Each run decrements pending once. At zero it
                // completes, and below zero it fails with IllegalStateException because it ran
                // more times than expected. Once done is set, later runs return without
                // decrementing, so completion and failure happen at most once.
                case 1: {
                    PendingCountdown fs = (PendingCountdown) target;

                    final Object object = fs.lock;
                    synchronized (object) {
                        if (fs.done) return;
                        fs.pending--;
                        if (fs.pending > 0) {
                            return;
                        } else if (fs.pending < 0) {
                            IllegalStateException ex = new IllegalStateException();
                            fs.fail(ex);
                        } else {
                            fs.complete();
                        }
                    }
                    break;
                }

                case 2: {
                    CoroutineWorker fs = (CoroutineWorker) target;

                    // The job is cancelled only when the future ended in cancellation. Normal or
                    // failed completion leaves it alone.
                    if (fs.B.value instanceof BaseFuture.Cancellation) {
                        Jobs.Defaults.cancel(fs.A);
                    }
                    break;
                }

                case 3: {
                    androidx.work.impl.background.systemalarm.c_2.d(
                            (androidx.work.impl.background.systemalarm.c_2) target);
                    break;
                }
                */

                case 4: {
                    EncodeService fs = (EncodeService) target;

                    final String TAG = "Worker";
                    // Shared encode context: the worker log, the stats and string lookup used
                    // throughout this run come from it, and it is also handed to the session.
                    EncodeContext encoder = fs.encodeContext;
                    // The UI events object is reset and marked Running before any work, because
                    // the encode loop keeps going only while its state stays Running.
                    fs.getAppController().getUiEvents().reset();
                    fs.getAppController().getUiEvents().setState(EncodeService.State.Running);
                    // This writer receives the error text and Throwable in the finally block when
                    // a run fails; clearing both here keeps a previous run's failure from
                    // surviving into this one.
                    SafeWriter encodeErrorWriter = fs.getAppController().getInterstitialLoader();
                    encodeErrorWriter.setError(null);
                    encodeErrorWriter.write("");
                    FlagFile flagFile = fs.flagFile;
                    // Created before the encode starts and deleted in the finally block on every
                    // exit from the encode try.
                    flagFile.create();
                    fs.prepareEncode();
                    fs.updateNotification();
                    // The log header sits in its own try, so a failed package lookup or log write
                    // is only logged and does not stop the encode.
                    try {
                        AppFile logFile = fs.logFile;
                        Context context = fs.getAppController().context;
                        // API 33 added the PackageInfoFlags overload; older releases take the int
                        // flags form.
                        PackageInfo info = (Build.VERSION.SDK_INT >= 33)
                                ? context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0))
                                : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        String versionName = info.versionName != null ? info.versionName : "";
                        long versionCode;
                        try {
                            // Any failure reading the code leaves versionCode at 0 instead of
                            // aborting the header.
                            versionCode = Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(info) : info.versionCode;
                        } catch (Throwable t) {
                            versionCode = 0L;
                        }
                        // Only the last four digits are printed, zero padded: versionName "2.1"
                        // with code 123456 gives "Version 2.1 3456", and code 42 gives "Version
                        // 2.1 0042".
                        logFile.append("Version " + String.format("%s %04d", versionName, versionCode % 10000L));
                        logFile.append(fs.getAppController().openFile("encoders.log").readText());
                        logFile.append("############");
                        logFile.append(" ENCODE LOG");
                        logFile.append("############");
                        logFile.append("Device " + Build.MANUFACTURER + " " + Build.MODEL + " API " + Build.VERSION.SDK_INT);
                        logFile.append("############");
                    } catch (Throwable th) {
                        Logger.ROOT.error(th);
                    }
                    long start = System.currentTimeMillis();
                    // Start as null so the finally block can tell how far the run got before it
                    // ended.
                    OutputFile fo = null;
                    VideoEncodeSession session = null;
                    Throwable error = null;
                    try {
                        encoder.workerLog.R0(TAG, "Loading track list...");
                        // An empty list counts as an expected failure: NoFatalException ends the
                        // run in the Failed state, not Fatal.
                        final List<Track> tracks = TrackListAutoSave.load(fs.getAppController());
                        String logText2 = TrackListAutoSave.describe(tracks);
                        // The track description is attached to crash reports, so any later report
                        // from this run carries it.
                        CrashReporter.getInstance().setCustomKey("tracks", logText2);
                        encoder.workerLog.R0(TAG, "Tracks=" + logText2);
                        if (tracks.isEmpty()) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Track settings load failed"));
                            throw new NoFatalException("Track settings load failed");
                        }
                        encoder.workerLog.R0(TAG, "Loading audio...");
                        // The first AudioTrack2 in list order is the audio source; a list without
                        // one fails the same non-fatal way.
                        final AudioTrack2 track = (AudioTrack2) (tracks.stream().filter(s -> s instanceof AudioTrack2).findFirst().orElse(null));
                        if (track == null) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Audio track not found"));
                            throw new NoFatalException("Audio track not found");
                        }

                        // A blank media path falls back to the bundled asset URL, so an audio
                        // track with no chosen file still encodes.
                        final String audioPath = Strings.isBlank(track.getMediaPath()) ? "file:///android_asset/Wisdom in the Sun.mp3" : track.getMediaPath();
                        String sAPath;
                        try {
                            // Only the extension is logged, with the rest masked:
                            // "/sdcard/Music/song.mp3" is logged as "***.mp3".
                            sAPath = "***." + FilesKt.getExtension(new File(audioPath));
                        } catch (Throwable ex) {
                            Logger.ROOT.error(ex);
                            sAPath = "";
                        }
                        encoder.workerLog.R0(TAG, "path=" + sAPath);
                        String audioName = FilesKt.getNameWithoutExtension(new File(audioPath));
                        // The name becomes the output file name, so a blank one is replaced by
                        // "video" and reported.
                        if (Strings.isBlank(audioName)) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Blank audio name path"));
                            audioName = "video";
                        }
                        encoder.workerLog.f1(TAG, "audioName=" + audioName);

                        encoder.workerLog.R0(TAG, "Check if audio exists...");
                        // The URI is only checked for null here; the session itself is given
                        // audioPath.
                        Uri audioUri = fs.getAppController().trackRepository.getMediaUriByPath(MediaKind.Audio, audioPath);
                        if (audioUri == null) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Audio file not found or you do not have permission"));
                            throw new NoFatalException("Audio file not found or you do not have permission");
                        }
                        encoder.workerLog.R0(TAG, "Audio check successful");

                        encoder.workerLog.R0(TAG, "Creating output file...");
                        Uri outUri = fs.getAppController().getAdController().getOutputSAFUri();

                        // No SAF URI set in settings means the file goes through MediaStore;
                        // otherwise it is written through SAF under outUri.
                        fo =
                                (outUri == null) ? new MediaStoreOutputFile(fs.getAppController(), audioName)
                                        : new SafOutputFile(fs.getAppController(), audioName, outUri);

                        // A null descriptor means the output file could not be opened; the else
                        // branch fails with the file's own error text or a default.
                        FileDescriptor fd = fo.getFileDescriptor();
                        if (fd != null) {
                            EncodeStats perf = encoder.getStats();
                            if (perf != null) {
                                Uri fUri = fo.getFileUri();
                                perf.setOutputFileInfo((fUri != null) ? fUri.toString() : "");
                            }
                            encoder.workerLog.R0(TAG, "Output file is ready");

                            encoder.getLog().R0(TAG, "Creating encoder...");
                            BackgroundTrack dt = (BackgroundTrack) (tracks.stream().filter(s -> s instanceof BackgroundTrack).findFirst().orElse(null));
                            // With no BackgroundTrack, or one without a ratio, the default aspect
                            // ratio is used.
                            AspectRatio aspectRatio = (dt == null || dt.getAspectRatio() == null) ? AspectRatio.getDefault() : dt.getAspectRatio();
                            // Background color comes from the first BackgroundTrack, or black when
                            // there is none.
                            int bgColor = (tracks.stream().filter(s -> s instanceof BackgroundTrack).findFirst().map(p -> ((BackgroundTrack) p).getBackgroundColor()).orElse(ColorPreset.Black.argb()));

                            int videoFps = fs.getAppController().getAdController().getVideoFps();
                            VideoPresets videoPreset = fs.getAppController().getAdController().getVideoPreset();
                            int videoBitrate = fs.getAppController().getAdController().getVideoBitrate();
                            // The audio preset is fixed; only the audio bitrate comes from
                            // settings.
                            AudioPresets audioPreset = AudioPresets.HE_AAC_V1_44100HZ_STEREO;
                            int audioBitrate = fs.getAppController().getAdController().getAudioBitrate();
                            EncoderPresetProbe cp = AppSettings.Companion.defaultCodecSettings(fs.getAppController().getAdController());
                            final String vCodec = cp.selectedVideoPreset(), aCodec = cp.selectedAudioPreset();
                            fs.hasStorageSpace(fd);
                            fs.updateProgress(null);
                            // Track bounds are in milliseconds and the session takes microseconds:
                            // 2500 ms becomes 2,500,000 us.
                            long cutStartUs = track.getStartMs() * 1000L,
                                    cutEndUs = track.getEndMs() * 1000L;
                            // The track model keeps no speed, so the audio plays at normal speed.
                            float audioSpeed = 1f;
                            VideoEncodeSession s = new VideoEncodeSession(
                                    encoder, fd, audioPath,
                                    cutStartUs, cutEndUs, audioSpeed,
                                    tracks,
                                    videoPreset, videoFps, videoBitrate,
                                    aspectRatio, audioPreset, audioBitrate, bgColor,
                                    vCodec, aCodec
                            );
                            session = s;
                            encoder.getLog().R0(TAG, "Encoder created");

                            encoder.getLog().R0(TAG, "Initializing encoder...");
                            // An error recorded by init() is rethrown as it stands, so it ends the
                            // run as Fatal unless it is itself a NoFatalException.
                            s.init();
                            Throwable startError = s.getError();
                            if (startError != null) throw startError;
                            encoder.getLog().R0(TAG, "Check if encoder ready");
                            // A session that initialised without error but is not ready is a
                            // non-fatal failure, using its own message when it has one.
                            if (s.isReady()) {
                                encoder.getLog().R0(TAG, "Encoder successfully created");
                            } else {
                                String message = s.getErrorMessage();
                                if (message == null) message = "Encoder creation failed";
                                CrashReporter.getInstance().recordException(new EncodeError(message));
                                throw new NoFatalException(message);
                            }
                            encoder.getLog().R0(TAG, "Enter encode loop");
                            // nInfoTime and nWriteTime start at 0, so the first pass both reports
                            // progress and checks storage.
                            int count = 0;
                            long nInfoTime = 0, nWriteTime = 0;
                            while (true) {
                                // The loop ends when the session finishes or the shared state
                                // leaves Running, for example when a cancel sets Canceling.
                                if (s.isFinished()) break;

                                if (fs.getAppController().getUiEvents().getState() != EncodeService.State.Running) break;

                                long t = System.currentTimeMillis();
                                // Progress is pushed at most once a second: at t = 10,000 ms the
                                // next update is due at 11,000 ms.
                                if (t >= nInfoTime) {
                                    fs.updateProgress(s);
                                    nInfoTime = t + 1000;
                                }

                                // Free space is checked at most every 5 seconds; running out ends
                                // the run as a non-fatal failure with a localized message.
                                if (t >= nWriteTime) {
                                    if (!fs.hasStorageSpace(fd))
                                        throw new NoFatalException(encoder.getString(R.string.abort_no_storage_space));

                                    nWriteTime = t + 5000;
                                }

                                // One encode step per pass, then any error the step recorded is
                                // rethrown at once.
                                s.step();
                                Throwable err = s.getError();
                                if (err != null) throw err;

                                // Pausing blocks this thread in 100 ms sleeps until the state
                                // changes or the session finishes, then logs the resume.
                                if (fs.getAppController().getUiEvents().getState() == EncodeService.State.Paused && !s.isFinished()) {
                                    encoder.getLog().R0(TAG, "Paused");
                                    while (fs.getAppController().getUiEvents().getState() == EncodeService.State.Paused && !s.isFinished()) Thread.sleep(100);
                                    encoder.getLog().R0(TAG, "Resumed");
                                }
                                count++;
                            }
                            // A null token removes every pending callback and message from this
                            // handler, so none queued during the encode runs after it.
                            fs.getAppController().getUiEvents().getHandler().removeCallbacksAndMessages(null);
                            encoder.getLog().R0(TAG, "Exit encode loop (count=" + count + ")");
                        } else {
                            String message = fo.getError();
                            if (Strings.isBlank(message)) message = "Can not create video file";
                            CrashReporter.getInstance().recordException(new OutputFileError(message, 0));
                            throw new NoFatalException(message);
                        }
                    } catch (Throwable th) {
                        // The error is kept for the finally block, which decides the final state
                        // from its type.
                        error = th;
                        Logger.ROOT.error(th);
                    } finally {
                        encoder.getLog().R0(TAG, "Enter finally block");
                        try {
                            // Deletion failures are only logged so the rest of the cleanup still
                            // runs.
                            fs.flagFile.file.delete();
                        } catch (Throwable t) {
                            Logger.ROOT.error(t);
                        }
                        long time = System.currentTimeMillis() - start;
                        // Elapsed milliseconds with grouping in the default locale, for example
                        // 65432 as "65,432".
                        CrashReporter.getInstance().setCustomKey("encode_elapsed", String.format("%,d", time));
                        // A null session is passed when the run failed before the session was
                        // built.
                        fs.updateProgress(session);
                        // The notification is cancelled on the main thread.
                        AdsUtils.runOnMain(new CancelNotificationAction(fs)::invoke);
                        if (session != null) {
                            try {
                                // A failure in release() is logged and swallowed so the final
                                // state below is still set.
                                session.release();
                            } catch (Throwable t) {
                                session.log.H0("Encoder", "Error in release()", t);
                            }
                        }
                        fs.updateNotification();
                        if (session != null) encoder.getLog().R0(TAG, "Frames: in=" + session.getFramesIn() + " out=" + session.getFramesOut() + " n=" + session.getFrameCount());
                        EncodeStats perf = encoder.getStats();
                        if (perf != null) encoder.getLog().debug(TAG, "Elapsed=" + EncodeStatsTextKt.elapsedText(perf));
                        // Unexpected errors discard the output, append the stack trace to the log
                        // file, publish message and Throwable to the writer, and end in Fatal.
                        if (error != null && !(error instanceof NoFatalException)) {
                            if (fo != null)
                                fo.discard();
                            try {
                                fs.logFile.append(Log.getStackTraceString(error));
                            } catch (Throwable t) {
                                // the failure is reported below even if the log file cannot be written
                            }
                            SafeWriter od = fs.getAppController().getInterstitialLoader();
                            // String.valueOf turns a null message into "null"; the fallback text
                            // covers a blank message.
                            String msg = String.valueOf(error.getMessage());
                            if (Strings.isBlank(msg)) msg = "Unknown error";
                            od.write(msg);
                            od.setError(error);
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Fatal);
                        } else if (error instanceof NoFatalException) {
                            NoFatalException cause = (NoFatalException) error;
                            String message = String.valueOf(cause.getMessage());

                            SafeWriter od = fs.getAppController().getInterstitialLoader();
                            od.write(message);
                            if (fo != null) fo.discard();
                            encoder.getLog().warn(TAG, String.valueOf(cause.getMessage()), null);
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Failed);
                        } else if (fs.getAppController().getUiEvents().getState() == EncodeService.State.Canceling) {
                            if (fo != null) fo.discard();
                            encoder.getLog().R0(TAG, "Encode canceled");
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Canceled);
                        } else {
                            // Any other ending is treated as success: the output is committed and
                            // the encode count is raised before the state becomes Succeeded.
                            encoder.getLog().R0(TAG, "Encode succeeded");
                            fs.showSucceeded(fs.getAppController().getUiEvents().getResult());
                            if (fo != null) fo.commit();
                            fs.getAppController().getAdController().incrementEncodeCount();
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Succeeded);
                        }
                    }
                    encoder.getLog().R0(TAG, "Worker finished");
                    break;
                }

                default: {
                    // Reached by every caseIndex other than 0 and 4.
                    MainVm fs = (MainVm) target;

                    AppController pl = fs.getAppState();
                    // A missing package throws here, outside the inner try, and so leaves run()
                    // through sneakyThrow.
                    if (Build.VERSION.SDK_INT >= 33) {
                        pl.getContext().getPackageManager().getPackageInfo(pl.getContext().getPackageName(), PackageManager.PackageInfoFlags.of(0));
                    } else {
                        pl.getContext().getPackageManager().getPackageInfo(pl.getContext().getPackageName(), 0);
                    }

                    MainVm.UpdateListener listener = new MainVm.UpdateListener(fs);
                    try {
                        // Both listeners run on the main thread; a failed lookup reports
                        // StoreVersionInfo(false, 0L) to the same listener the success callback
                        // feeds.
                        Task<AppUpdateInfo> updateInfo = AppUpdateManagerFactory.create(pl.getContext()).getAppUpdateInfo();
                        StoreUpdateCheckCallback callback = new StoreUpdateCheckCallback(listener);
                        updateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback::invoke);
                        updateInfo.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> listener.invoke(new StoreVersionInfo(false, 0L)));
                    } catch (Throwable ce) {
                        // Errors raised while setting up the request are only logged; the listener
                        // is then never called.
                        Logger.ROOT.error(ce);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Declared to return RuntimeException only so this line can be written as a throw; the
            // call itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, is rethrown as
     * is without being wrapped, which lets run() pass on exceptions its signature cannot declare.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
