package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.work.CoroutineWorker;

import com.google.android.gms.internal.ads.a92;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.measurement.f9_2;
import com.ixvinix.visualizationvideomaker.BadTrackParams;
import com.ixvinix.visualizationvideomaker.EncodeError;
import com.ixvinix.visualizationvideomaker.EncodeService;
import com.ixvinix.visualizationvideomaker.NoFatalException;
import com.ixvinix.visualizationvideomaker.OutputFileError;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

import coroutines.Jobs;
import futures.BaseFuture;
import sync.PendingCountdown;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.util.List;

import app.billing.prefs.AppController;
import app.billing.prefs.CodecPair;
import app.billing.prefs.LogFile;
import app.billing.prefs.UpdateInfoCallback;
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
import device.DeviceInfo;
import encoder.AudioPresets;
import encoder.VideoEncodeSession;
import encoder.VideoPresets;
import encoding.EncodeContext;
import encoding.EncodeStats;
import files.FileNames;
import infocompat.LongVersionCode;
import listeners.FailureAdapter;
import listeners.SuccessAdapter;
import logging.Logger;
import pkgcompat.Api33Flags;
import pkgcompat.Api33PackageInfo;
import playtasks.PendingResult;
import playtasks.TaskRunners;
import reporting.CrashReporter;
import storage.MediaKind;
import text.Strings;
import tracks.AudioTrack;
import overlay.BackgroundTrack;
import overlay.Track;

/**
 * Runs one of several unrelated jobs picked by caseIndex. The target is cast to the type that case
 * expects, so a target of the wrong type throws ClassCastException, and run() rethrows it.
 */
public final class RecreateTask implements Runnable {
    public final int caseIndex;
    public final Object target;
    public RecreateTask(int caseIndex, Object target) {

        this.caseIndex = caseIndex;
        this.target = target;
    }

    private void recreateActivity() {
        Activity activity = (Activity) target;
        // A finishing activity is not recreated.
        if (activity.isFinishing()) {
            return;
        }

        int currentApiVersion = Build.VERSION.SDK_INT;
        // From API 28 a plain recreate() is used, with no reflective workaround.
        if (currentApiVersion >= 28) {
            Class<?> activityThreadClass = Recreator.activityThreadClass;

            activity.recreate();

            return;
        }
        Class<?> activityThreadClass = Recreator.activityThreadClass;
        boolean isApi26or27 =
                (currentApiVersion == 26) ||
                        (currentApiVersion == 27);
        Method relaunchMethod = Recreator.relaunchMethod;

        // On API 26/27 this path needs relaunchMethod. On every version it needs one of the
        // performStop methods. If either is missing, or any reflective step throws, the code falls
        // through to the plain recreate() at the end.
        if ((!isApi26or27 || (relaunchMethod != null)) &&
                ((Recreator.performStop2Method != null) || (Recreator.performStop3Method != null))) {
            try {
                Object token = Recreator.tokenField.get(activity);
                if (token != null) {
                    Object activityThread = Recreator.mainThreadField.get(activity);
                    if (activityThread != null) {
                        Application application = activity.getApplication();
                        Recreator.LifecycleCallback callback = new Recreator.LifecycleCallback(activity);
                        application.registerActivityLifecycleCallbacks(callback);
                        Handler handler = Recreator.mainHandler;
                        // Posted to the main handler before the relaunch, so it runs only after
                        // this method returns and the relaunch has been requested.
                        handler.post(new JsonBoolWriter(callback, token));
                        try {
                            if (isApi26or27) {
                                // On API 26/27 the activity is relaunched through ActivityThread's hidden method.
                                relaunchMethod.invoke(activityThread, new Object[] {
                                        token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE });
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Posted in finally, so it is queued even if the relaunch throws. It
                            // runs after the post above because both go to the same handler.
                            handler.post(new AppFile(application, callback));
                        }
                        return;
                    }
                }
            } catch (Throwable e) {
                // fall through to the plain recreate below
            }
        }
        // Do the last fallback operation.

        activity.recreate();

    }

    @Override
    public final void run() {
        try {
            switch (caseIndex) {
                case 0:
                    recreateActivity();
                    break;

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

                case 4: {
                    EncodeService fs = (EncodeService) target;

                    final String TAG = "Worker";
                    EncodeContext encoder = fs.encodeContext;
                    fs.getAppController().uiEvents.reset();
                    fs.getAppController().uiEvents.setState(EncodeService.State.Running);
                    SafeWriter encodeErrorWriter = fs.getAppController().interstitialLoader;
                    // Clears the previous run's error and message before this encode starts.
                    encodeErrorWriter.error = null;
                    encodeErrorWriter.write("");
                    FlagFile flagFile = fs.flagFile;
                    flagFile.create();
                    fs.prepareEncode();
                    fs.updateNotification();
                    try {
                        LogFile logFile = fs.logFile;
                        Context context = fs.getAppController().context;
                        PackageInfo info = (Build.VERSION.SDK_INT >= 33)
                                ? Api33PackageInfo.get(context.getPackageManager(), context.getPackageName(), Api33Flags.none())
                                : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // A null versionName is logged as an empty string.
                        String versionName = info.versionName != null ? info.versionName : "";
                        long versionCode;
                        try {
                            versionCode = Build.VERSION.SDK_INT >= 28 ? LongVersionCode.get(info) : info.versionCode;
                        } catch (Throwable t) {
                            // If reading the version code fails, it is logged as "0000".
                            versionCode = 0L;
                        }
                        // Only the last four digits of the version code are logged, zero-padded.
                        // For example, 1234567 logs as "4567" and 12 logs as "0012".
                        logFile.append("Version " + String.format("%s %04d", versionName, versionCode % 10000L));
                        logFile.append(fs.getAppController().openFile("encoders.log").readText());
                        logFile.append("############");
                        logFile.append(" ENCODE LOG");
                        logFile.append("############");
                        logFile.append("Device " + DeviceInfo.describe());
                        logFile.append("############");
                    } catch (Throwable th) {
                        Logger.ROOT.error(th);
                    }
                    // Elapsed time includes loading tracks and creating the output, not just the
                    // encode loop.
                    long start = System.currentTimeMillis();
                    // These start as null so the finally block can tell how far setup got. fo is
                    // discarded and session released only if they were created.
                    OutputFile fo = null;
                    VideoEncodeSession session = null;
                    Throwable error = null;
                    try {
                        encoder.workerLog.R0(TAG, "Loading track list...");
                        final List<Track> tracks = TrackListAutoSave.load(fs.getAppController());
                        String logText2 = TrackListAutoSave.describe(tracks);
                        CrashReporter.getInstance().setCustomKey("tracks", logText2);
                        encoder.workerLog.R0(TAG, "Tracks=" + logText2);
                        if (tracks.isEmpty()) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Track settings load failed"));
                            throw new NoFatalException("Track settings load failed");
                        }
                        encoder.workerLog.R0(TAG, "Loading audio...");
                        final AudioTrack track = (AudioTrack) (tracks.stream().filter(s -> s instanceof AudioTrack).findFirst().orElse(null));
                        if (track == null) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Audio track not found"));
                            throw new NoFatalException("Audio track not found");
                        }

                        // A blank audio path falls back to the bundled asset.
                        final String audioPath = Strings.isBlank(track.path) ? "file:///android_asset/Wisdom in the Sun.mp3" : track.path;
                        String sAPath;
                        try {
                            // Only the extension goes to the worker log, and the file name is
                            // masked. If the extension cannot be read, an empty string is logged
                            // instead.
                            sAPath = "***." + FileNames.extension(new File(audioPath));
                        } catch (Throwable ex) {
                            Logger.ROOT.error(ex);
                            sAPath = "";
                        }
                        encoder.workerLog.R0(TAG, "path=" + sAPath);
                        String audioName = FileNames.nameWithoutExtension(new File(audioPath));
                        // A blank name is replaced with "video" so the output file still gets a
                        // name. This is recorded but does not abort.
                        if (Strings.isBlank(audioName)) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Blank audio name path"));
                            audioName = "video";
                        }
                        encoder.workerLog.f1(TAG, "audioName=" + audioName);

                        encoder.workerLog.R0(TAG, "Check if audio exists...");
                        Uri audioUri = fs.getAppController().trackRepository.getMediaUriByPath(MediaKind.Audio, audioPath);
                        if (audioUri == null) {
                            CrashReporter.getInstance().recordException(new BadTrackParams("Audio file not found or you do not have permission"));
                            throw new NoFatalException("Audio file not found or you do not have permission");
                        }
                        encoder.workerLog.R0(TAG, "Audio check successful");

                        encoder.workerLog.R0(TAG, "Creating output file...");
                        Uri outUri = fs.getAppController().adController.getOutputSAFUri2();

                        // With no SAF output URI the file goes through MediaStore. Otherwise it is
                        // written to the chosen SAF location.
                        fo =
                                (outUri == null) ? new MediaStoreOutputFile(fs.getAppController(), audioName)
                                        : new SafOutputFile(fs.getAppController(), audioName, outUri);

                        FileDescriptor fd = fo.getFileDescriptor();
                        if (fd != null) {
                            EncodeStats perf = encoder.getStats();
                            if (perf != null) {
                                Uri fUri = fo.getFileUri();
                                perf.outputUri = (fUri != null) ? fUri.toString() : "";
                            }
                            encoder.workerLog.R0(TAG, "Output file is ready");

                            encoder.getLog().R0(TAG, "Creating encoder...");
                            BackgroundTrack dt = (BackgroundTrack) (tracks.stream().filter(s -> s instanceof BackgroundTrack).findFirst().orElse(null));
                            AspectRatio aspectRatio = (dt == null || dt.aspectRatio == null) ? AspectRatio.getDefault() : dt.aspectRatio;
                            // With no background track the color falls back to the black preset.
                            int bgColor = (tracks.stream().filter(s -> s instanceof BackgroundTrack).findFirst().map(p -> ((BackgroundTrack) p).color).orElse(ColorPreset.Black.getColor()));

                            int visRes = fs.getAppController().getAdController().getVisRes();
                            VideoPresets videoPreset = fs.getAppController().getAdController().getVideoPreset();
                            int fontScale = fs.getAppController().getAdController().getFontScale();
                            AudioPresets audioPreset = AudioPresets.HE_AAC_V1_44100HZ_STEREO;
                            int fps = fs.getAppController().getAdController().getFps();
                            CodecPair cp = AppSettings.getCodecs(fs.getAppController().getAdController());
                            final String vCodec = cp.getVideoCodec(), aCodec = cp.getAudioCodec();
                            fs.hasStorageSpace(fd);
                            fs.updateProgress(null);
                            // Cut points are converted from ms to µs. For example, 1500 ms becomes
                            // 1,500,000 µs.
                            long cutStartUs = track.getCutStartMs() * 1000L,
                                    cutEndUs = track.getCutEndMs() * 1000L;
                            float audioSpeed = track.getSpeed();
                            VideoEncodeSession s = new VideoEncodeSession(
                                    encoder, fd, audioPath,
                                    cutStartUs, cutEndUs, audioSpeed,
                                    tracks,
                                    videoPreset, visRes, fontScale,
                                    aspectRatio, audioPreset, fps, bgColor,
                                    vCodec, aCodec
                            );
                            session = s;
                            encoder.getLog().R0(TAG, "Encoder created");

                            encoder.getLog().R0(TAG, "Initializing encoder...");
                            s.init();
                            Throwable startError = s.getError();
                            // An error raised during init is rethrown into the outer catch and
                            // treated like any other failure.
                            if (startError != null) throw startError;
                            encoder.getLog().R0(TAG, "Check if encoder ready");
                            if (s.isReady()) {
                                encoder.getLog().R0(TAG, "Encoder successfully created");
                            } else {
                                String message = s.getErrorMessage();
                                // A missing message falls back to a fixed text, so the user always
                                // sees something.
                                if (message == null) message = "Encoder creation failed";
                                CrashReporter.getInstance().recordException(new EncodeError(message));
                                throw new NoFatalException(message);
                            }
                            encoder.getLog().R0(TAG, "Enter encode loop");
                            int count = 0;
                            long nInfoTime = 0, nWriteTime = 0;
                            // The loop stops when the session finishes or the state is no longer
                            // Running, for example after a cancel. Both timers start at 0, so the
                            // first pass always reports progress and checks storage. After that,
                            // progress is sent at most once per second and free space is checked
                            // every 5 seconds.
                            while (true) {
                                if (s.isFinished()) break;

                                if (fs.getAppController().getUiEvents().getState() != EncodeService.State.Running) break;

                                long t = System.currentTimeMillis();
                                if (t >= nInfoTime) {
                                    fs.updateProgress(s);
                                    nInfoTime = t + 1000;
                                }

                                if (t >= nWriteTime) {
                                    if (!fs.hasStorageSpace(fd))
                                        throw new NoFatalException(encoder.getString(R.string.abort_no_storage_space));

                                    nWriteTime = t + 5000;
                                }

                                s.step();
                                Throwable err = s.getError();
                                if (err != null) throw err;

                                // While paused, no frames are stepped. The worker polls every 100
                                // ms until the state changes or the session finishes.
                                if (fs.getAppController().getUiEvents().getState() == EncodeService.State.Paused && !s.isFinished()) {
                                    encoder.getLog().R0(TAG, "Paused");
                                    while (fs.getAppController().getUiEvents().getState() == EncodeService.State.Paused && !s.isFinished()) Thread.sleep(100);
                                    encoder.getLog().R0(TAG, "Resumed");
                                }
                                count++;
                            }
                            // Drops any UI messages still queued from the loop before the outcome
                            // is decided.
                            fs.getAppController().getUiEvents().getHandler().removeCallbacksAndMessages(null);
                            encoder.getLog().R0(TAG, "Exit encode loop (count=" + count + ")");
                        } else {
                            String message = fo.getError();
                            if (Strings.isBlank(message)) message = "Can not create video file";
                            CrashReporter.getInstance().recordException(new OutputFileError(message, 0));
                            throw new NoFatalException(message);
                        }
                    } catch (Throwable th) {
                        error = th;
                        Logger.ROOT.error(th);
                    } finally {
                        encoder.getLog().R0(TAG, "Enter finally block");
                        try {
                            // The flag file is removed on every outcome. A failure to delete it is
                            // only logged.
                            fs.flagFile.file.delete();
                        } catch (Throwable t) {
                            Logger.ROOT.error(t);
                        }
                        long time = System.currentTimeMillis() - start;
                        CrashReporter.getInstance().setCustomKey("encode_elapsed", a92.f(new Object[]{time}, 1, "%,d", "format(...)"));
                        fs.updateProgress(session);
                        // The notification handling and release run even after a failure, because
                        // this is the finally block.
                        xk.y(new CancelNotificationAction(fs));
                        if (session != null) {
                            try {
                                // A failure in release is only logged, so the outcome below is
                                // still decided and published.
                                session.release();
                            } catch (Throwable t) {
                                session.log.H0("Encoder", "Error in release()", t);
                            }
                        }
                        fs.updateNotification();
                        if (session != null) encoder.getLog().R0(TAG, "Frames: in=" + session.getFramesIn() + " out=" + session.getFramesOut() + " n=" + session.getFrameCount());
                        EncodeStats perf = encoder.getStats();
                        if (perf != null) encoder.getLog().R0(TAG, "Elapsed=" + f9_2.t(perf));
                        // Outcomes are checked in order. An unexpected error discards the output,
                        // logs it and sets Fatal. A NoFatalException discards the output and sets
                        // Failed with its message. A Canceling state discards the output and sets
                        // Canceled. Anything else commits the file, counts the encode and sets
                        // Succeeded. Because errors are checked first, an error during cancel is
                        // reported as an error, not as a cancel.
                        if (error != null && !(error instanceof NoFatalException)) {
                            if (fo != null)
                                fo.discard();
                            try {
                                // The failure is still published below even if it cannot be
                                // written to the log file.
                                fs.logFile.append(yk.C(error));
                            } catch (Throwable t) {
                                // the failure is reported below even if the log file cannot be written
                            }
                            SafeWriter od = encoder.this$0.getAppController().interstitialLoader;
                            // String.valueOf turns a null message into "null". So the "Unknown
                            // error" fallback covers only empty or blank messages.
                            String msg = String.valueOf(error.getMessage());
                            if (Strings.isBlank(msg)) msg = "Unknown error";
                            od.write(msg);
                            od.error = error;
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Fatal);
                        } else if (error instanceof NoFatalException) {
                            NoFatalException cause = (NoFatalException) error;
                            String message = String.valueOf(cause.getMessage());

                            SafeWriter od = encoder.this$0.getAppController().interstitialLoader;
                            od.write(message);
                            if (fo != null) fo.discard();
                            android.support.v4.media.a_2.I0(encoder.getLog(), TAG, String.valueOf(cause.getMessage()));
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Failed);
                        } else if (fs.getAppController().getUiEvents().getState() == EncodeService.State.Canceling) {
                            if (fo != null) fo.discard();
                            encoder.getLog().R0(TAG, "Encode canceled");
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Canceled);
                        } else {
                            encoder.getLog().R0(TAG, "Encode succeeded");
                            fs.showSucceeded(fs.getAppController().getUiEvents().getResult());
                            // The output is committed only on success. Every other outcome
                            // discards it.
                            if (fo != null) fo.commit();
                            fs.getAppController().getAdController().incrementEncodeCount();
                            fs.getAppController().getUiEvents().setState(EncodeService.State.Succeeded);
                        }
                    }
                    encoder.getLog().R0(TAG, "Worker finished");
                    break;
                }

                // This case handles every caseIndex above 4. The update listeners run on the main
                // thread. A failure while requesting update info is logged and not rethrown.
                default: {
                    MainVm fs = (MainVm) target;

                    AppController pl = fs.appState;
                    if (Build.VERSION.SDK_INT >= 33) {
                        Api33PackageInfo.get(pl.context.getPackageManager(), pl.context.getPackageName(), Api33Flags.none());
                    } else {
                        pl.context.getPackageManager().getPackageInfo(pl.context.getPackageName(), 0);
                    }

                    MainVm.UpdateListener listener = new MainVm.UpdateListener(fs);
                    try {
                        PendingResult updateInfo = yk.l(pl.context).getAppUpdateInfo();
                        updateInfo.addOnSuccessListener(TaskRunners.MAIN_THREAD, new SuccessAdapter(3, new UpdateInfoCallback(listener)));
                        updateInfo.addOnFailureListener(TaskRunners.MAIN_THREAD, new FailureAdapter(listener));
                    } catch (Throwable ce) {
                        Logger.ROOT.error(ce);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from this block pass through unwrapped. Examples are
            // getPackageInfo, Thread.sleep and the reflective invoke.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased. So the original
     * Throwable is thrown as-is, and the declared return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
