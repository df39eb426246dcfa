/*
 * Binds one downloadable image item to a PixabayDownloadVm. The layout holds a preview image, an
 * action row with cancel and download buttons, and a progress row with a bar and a retry button.
 * Four flows drive the views: downloading state, maximum progress, current progress and preview
 * URL. Changes on those flows reach q(), which sets one dirty bit per flow; h() then refreshes
 * only the views tied to the set bits. The download button enqueues a DownloadManager request and
 * guards it with the downloading flow, while cancel and retry both close the view model.
 */
package app.databinding;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import app.ui.picker.PixabayImage;
import app.ui.picker.StartDownloadCoroutine;

public final class PixabayItemBinding2 extends PixabayDownloadBinding implements ClickListener.ClickHandler {

    /**
     * Uses eight bindings slots and no extra id map. Slot 0 is the container, 1 the image view
     * handed to the super constructor, 2 the action row, 3 cancel, 4 download, 5 the progress row,
     * 6 the progress bar and 7 retry.
     */
    public PixabayItemBinding2(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 8, null, null));
    }

    private PixabayItemBinding2(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.actionRow = (LinearLayout) bindings[2];
        this.actionRow.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.downloadButton = (Button) bindings[4];
        this.downloadButton.setTag(null);
        this.progressRow = (LinearLayout) bindings[5];
        this.progressRow.setTag(null);
        this.progressBar = (LinearProgressIndicator) bindings[6];
        this.progressBar.setTag(null);
        this.retryButton = (Button) bindings[7];
        this.retryButton.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new ClickListener(this, 2);
        // Click source ids are 1 for cancel, 2 for download and 3 for retry. onClick switches on
        // these ids, and h() attaches callback 22 to cancel, 23 to download and 24 to retry.
        mCallback24 = new ClickListener(this, 3);
        mCallback22 = new ClickListener(this, 1);
        // n() sets the bits to 0x20 alone. Every mask in h() includes 0x20, so the first pass
        // installs the click listeners and reads all four flows.
        n();
    }

    /**
     * These handlers act only on field id 0; other ids report no change. The bits are downloading
     * 0x1, onChangeProgressFlag for progressMax 0x2, onChangeFileNameFlag for previewUrl 0x4, and
     * progress 0x8, handled inline in q().
     */
    public final boolean onChangeDownloadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProgressFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFileNameFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            // Download button, source id 2.
            case 2: {
                // localize variables for thread safety
                PixabayDownloadVm viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    kotlinx.coroutines.flow.MutableStateFlow isDownloading = viewModel.isDownloading;
                    // ignore the click while a download is already running
                    if (!((Boolean) isDownloading.getValue())) {
                        // The flag is set before any work, so a second click during this call or
                        // while the download runs finds it true and does nothing. The catch block
                        // clears the flag again on failure.
                        isDownloading.setValue(Boolean.TRUE);
                        try {
                            PixabayImage image = viewModel.getItem();
                            // A missing item or DownloadManager is turned into an exception. The
                            // catch block below then resets the flag and reports the message.
                            if (image == null) {
                                throw new Exception("Image not found");
                            }
                            DownloadManager downloadManager = viewModel.downloadManager;
                            if (downloadManager == null) {
                                throw new Exception("Download manager not found");
                            }
                            String directory = Environment.DIRECTORY_DOWNLOADS;
                            // For image id 42 this gives /Pixabay/42.jpg inside the public
                            // Downloads directory.
                            String subPath = "/Pixabay/" + image.getId() + ".jpg";
                            // enqueue returns the download id, which is kept on the view model.
                            // The request writes to the public Downloads sub path and is allowed
                            // over metered and roaming networks.
                            viewModel.downloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(image.downloadUrl)).setNotificationVisibility(2)
                                    .setDestinationInExternalPublicDir(directory, subPath).setAllowedOverMetered(true)
                                    .setAllowedOverRoaming(true));
                            viewModel.setDownloading(true);
                            // startDownload receives the same manager, directory and sub path that
                            // the request writes to.
                            viewModel.startDownload(downloadManager, directory, subPath);
                        } catch (Throwable e) {
                            timber.log.Timber.e(e);
                            // Clearing the flag lets the download button start a new attempt after
                            // a failure.
                            isDownloading.setValue(Boolean.FALSE);
                            String message = e.getMessage();
                            // A throwable with no message is reported with a fixed fallback text.
                            String errorText = message == null ? "Some error occurred" : message;
                            viewModel.errorReporter.report(errorText);
                        }
                    }
                }
                break;
            }
            // Retry (source 3) and cancel (source 1) both call close() on the view model, and both
            // do nothing when it is null.
            case 3: {
                // localize variables for thread safety
                PixabayDownloadVm viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PixabayDownloadVm viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }

    /**
     * The bit layout is 0x1 isDownloading, 0x2 progressMax, 0x4 previewUrl, 0x8 progress, 0x10 a
     * new view model and 0x20 the initial pass. Each read and its matching view write test the
     * flow's bit plus 0x10 and 0x20. A progress-only change (0x8) therefore re-reads progress and
     * calls setProgress without touching visibility, max or the preview image.
     */
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PixabayDownloadVm viewModel = this.viewModel;
        boolean progressIndeterminate;
        String previewUrl;
        int progress;
        int progressMax;
        boolean notDownloading;
        Boolean isDownloading;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // progressIndeterminate starts true, and only a non-zero max clears it. A max of 0
            // leaves the bar indeterminate with max 0; a max of 500 makes it determinate with max
            // 500. When 0x32 is clear, the false fallback is never written, because
            // setIndeterminate also sits behind 0x32.
            progressIndeterminate = true;
            if ((dirtyFlags & 0x31L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelIsDownloading;
                if (viewModel != null) {
                    viewModelIsDownloading = viewModel.isDownloading;
                } else {
                    viewModelIsDownloading = null;
                }
                // Local field id 0 here must match case 0 in q(), which routes to
                // onChangeDownloadingFlag. The other three flows use ids 1 to 3 the same way.
                d1.o_2.a(this, 0, viewModelIsDownloading);
                if (viewModelIsDownloading != null) {
                    isDownloading = (Boolean) viewModelIsDownloading.getValue();
                } else {
                    isDownloading = null;
                }
                // A null view model or null flow leaves isDownloading null. notDownloading is the
                // negation of the d1.k_2.u result for that value.
                notDownloading = !d1.k_2.u(isDownloading);
            } else {
                isDownloading = null;
                notDownloading = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelProgressMax;
                if (viewModel != null) {
                    viewModelProgressMax = viewModel.progressMax;
                } else {
                    viewModelProgressMax = null;
                }
                d1.o_2.a(this, 1, viewModelProgressMax);
                // A null view model or flow passes a null Integer to d1.k_2.t. The progress read
                // below handles its value the same way.
                progressMax = d1.k_2.t(viewModelProgressMax != null ? (Integer) viewModelProgressMax.getValue() : null);
                // the bar stays indeterminate until the total size is known
                if (progressMax != 0) {
                    progressIndeterminate = false;
                }
            } else {
                progressMax = 0;
                progressIndeterminate = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelPreviewUrl;
                if (viewModel != null) {
                    viewModelPreviewUrl = viewModel.previewUrl;
                } else {
                    viewModelPreviewUrl = null;
                }
                d1.o_2.a(this, 2, viewModelPreviewUrl);
                if (viewModelPreviewUrl != null) {
                    previewUrl = (String) viewModelPreviewUrl.getValue();
                } else {
                    previewUrl = null;
                }
            } else {
                previewUrl = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                d1.o_2.a(this, 3, viewModelProgress);
                progress = d1.k_2.t(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
            } else {
                progress = 0;
            }
        } else {
            progressMax = 0;
            progress = 0;
            isDownloading = null;
            notDownloading = false;
            progressIndeterminate = false;
            previewUrl = null;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // The action row gets notDownloading, while the progress row gets the raw Boolean,
            // which can be null.
            BindingAdaptersKt.bindVisibility(this.actionRow, notDownloading);
            BindingAdaptersKt.bindVisibility(this.progressRow, isDownloading);
        }
        // Click listeners are attached only on the initial 0x20 pass.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.cancelButton.setOnClickListener(mCallback22);
            this.downloadButton.setOnClickListener(mCallback23);
            this.retryButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.progressBar.setIndeterminate(progressIndeterminate);
            this.progressBar.setMax(progressMax);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The preview URL, possibly null, goes to loadCoverImage together with the image view
            // received from the super constructor.
            BindingAdaptersKt.loadCoverImage(imageView, previewUrl);
        }
    }

    /**
     * Reports whether any dirty bit is pending, checked under the lock that h() uses.
     */
    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the bits with 0x20. Pending flow bits can be dropped, because every read in h()
     * also tests 0x20.
     */
    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        s();
    }

    /**
     * Local field ids 0 to 3 match the ids that h() passes to d1.o_2.a: 0 isDownloading, 1
     * progressMax, 2 previewUrl and 3 progress. Any other id returns false. The cast throws
     * ClassCastException for an object that is not a StateFlow.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeDownloadingFlag(fieldId);
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeProgressFlag(fieldId);
            }
            case 2: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeFileNameFlag(fieldId);
            }
            case 3: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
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

    /**
     * Stores the view model both in the private field that h() and onClick read and in the
     * inherited mViewModel. It then sets 0x10 so the next pass re-reads all four flows.
     */
    @Override
    public final void setViewModel(PixabayDownloadVm viewModel) {
        this.viewModel = viewModel;
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        f(13);
        s();
    }
    // views
    private PixabayDownloadVm viewModel;
    public final FrameLayout container;
    public final LinearLayout actionRow;
    public final Button cancelButton;
    public final Button downloadButton;
    public final LinearLayout progressRow;
    public final LinearProgressIndicator progressBar;
    public final Button retryButton;
    // callbacks
    public final ClickListener mCallback23;
    public final ClickListener mCallback24;
    public final ClickListener mCallback22;
    // dirty flag
    public long mDirtyFlags = -1L;
}
