/*
 * Binds the encode result screen. Five view targets follow five MutableStateFlow fields of
 * EncodeResultVm, and three buttons run the play, share and done actions through ClickListener
 * source ids 2, 3 and 1. Each flow owns one dirty bit: resolutionInfo 0x1, processedTime 0x2,
 * fileName 0x4, uriValid 0x8, uriPath 0x10. A new view model sets 0x20, and n() sets 0x40 for the
 * first pass. q() turns change reports for local field ids 0 to 4 into those bits, and h() reads
 * and applies only the flows whose mask meets a pending bit.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import app.billing.prefs.AppController;

import com.ixvinix.visualizationvideomaker.EncodeService;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm;

import java.io.File;
import java.util.Locale;

public final class EncodeResultBinding2 extends EncodeResultBinding implements ClickListener.ClickCallback {

    /**
     * These two views have ids but no binding expression, so they fill slots 8 and 9. Slot 9,
     * scrollContents, is the LinearLayout handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.scrollContents, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    public final Button doneButton;
    public final TextView titleText;
    public final TextView pathText;
    public final TextView uriText;
    public final TextView detailText;
    public final Button playButton;
    public final Button shareButton;
    // listeners
    public final ClickListener playClickListener;
    public final ClickListener shareClickListener;
    public final ClickListener doneClickListener;

    public EncodeResultBinding2(d1.e_2 component, View view) {
        // Ten slots: the root in 0, the seven bound views in 1 to 7, and the two id-only views in
        // 8 and 9.
        this(component, view, d1.k_2.p(component, view, 10, null, sViewsWithIds));
    }

    private EncodeResultBinding2(d1.e_2 component, View view, Object[] views) {
        super(component, view, (LinearLayout) views[9]);
        ((LinearLayout) views[0]).setTag(null);
        this.doneButton = (Button) views[1];
        this.doneButton.setTag(null);

        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);

        this.pathText = (TextView) views[3];
        this.pathText.setTag(null);

        this.uriText = (TextView) views[4];
        this.uriText.setTag(null);

        this.detailText = (TextView) views[5];
        this.detailText.setTag(null);

        this.playButton = (Button) views[6];
        this.playButton.setTag(null);

        this.shareButton = (Button) views[7];
        this.shareButton.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // listeners
        this.playClickListener = new ClickListener(this, 2);
        this.shareClickListener = new ClickListener(this, 3);
        this.doneClickListener = new ClickListener(this, 1);
        n();
    }

    /**
     * Local field 1 is processedTime, so a change there marks 0x2. Only fieldId 0 is accepted; any
     * other id returns false and leaves the flags untouched.
     */
    public final boolean onChangeVmField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is fileName, whose bit 0x4 drives titleText. As with the others, only fieldId
     * 0 sets the bit.
     */
    public final boolean onChangeVmField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 is uriValid, whose bit 0x8 drives the share button's visibility.
     */
    public final boolean onChangeVmField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is resolutionInfo, whose bit 0x1 drives uriText.
     */
    public final boolean onChangeVmField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {

        // These source ids match the listeners built in the constructor: 2 play, 3 share, 1 done.
        // Any other id falls through with no effect.
        switch (sourceId) {
            case 2: {
                EncodeResultVm viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.outputUri
                    Uri viewModelOutputUri = viewModel.getOutputUri();
                    // With no output Uri the play tap does nothing. Otherwise the Uri goes under
                    // the key "uri" to the video player destination through the view model's
                    // state.
                    if (viewModelOutputUri != null) {
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("uri", viewModelOutputUri));
                        viewModel.state.navigate(R.id.action_to_video_player, bundle, null);
                    }
                }
                break;
            }
            case 3: {
                EncodeResultVm viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.outputUri
                    Uri videoUri = viewModel.getOutputUri();
                    if (videoUri != null) {
                        try {
                            // MimeTypeMap may not map mp4 on every device, so the literal
                            // video/mp4 is used as the fallback.
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4");
                            if (mimeType == null) {
                                mimeType = "video/mp4";
                            }
                            String scheme = videoUri.getScheme();
                            String lowerScheme = null;
                            if (scheme != null) {
                                lowerScheme = scheme.toLowerCase(Locale.ROOT);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
                            }
                            // A null scheme leaves lowerScheme null, and areEqual then gives
                            // false. So content Uris, and any scheme other than file, are shared
                            // unchanged.
                            boolean isFile = kotlin.jvm.internal.Intrinsics.areEqual(lowerScheme, "file");
                            AppController state = viewModel.state;
                            if (isFile) {
                                String path = videoUri.getPath();
                                if (path == null) {
                                    path = "";
                                }
                                logging.Logger log = logging.Logger.logger;
                                log.i("videoUri=" + videoUri);
                                log.i("videoUri.path=".concat(path));
                                // a file path has to be shared through the app's FileProvider
                                if (!kotlin.text.StringsKt.isBlank(path)) {
                                    // A blank path keeps the file Uri as it is. Otherwise the
                                    // authority is the package name plus ".provider", and
                                    // getUriForFile throws IllegalArgumentException if the file is
                                    // outside the provider's configured paths. The catch below
                                    // ends the share in that case.
                                    File file = new File(path);
                                    Context context = state.context;
                                    videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoUri, "getUriForFile(...)");
                                }
                            }
                            logging.Logger log = logging.Logger.logger;
                            log.i("Share video MIME=".concat(mimeType));
                            log.i("Share video Uri=" + videoUri);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(mimeType);
                            intent.putExtra("android.intent.extra.STREAM", videoUri);
                            // The chooser title comes from the share_video string through the view
                            // model's state. The chooser is not started here; it is handed on
                            // through stateStore.getIntentRequest().setValue.
                            Intent chooser = Intent.createChooser(intent, state.getString(R.string.share_video));
                            state.stateStore.getIntentRequest().setValue(chooser);
                        } catch (Throwable e) {
                            logging.Logger.d(e);
                        }
                    }
                }
                break;
            }
            case 1: {
                EncodeResultVm viewModel = this.viewModel;
                if (viewModel != null) {
                    // Done needs no Uri. It only moves the UI event state to
                    // EncodeService.State.AllFinished.
                    viewModel.state.getUiEvents().setState(EncodeService.State.AllFinished);
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EncodeResultVm viewModel = this.viewModel;
        // viewModel.uriPath.value
        String viewModelUriPathValue = null;
        // viewModel.resolutionInfo.value
        String viewModelResolutionInfoValue = null;
        // viewModel.processedTime.value
        String viewModelProcessedTimeValue = null;
        // viewModel.fileName.value
        String viewModelFileNameValue = null;
        // viewModel.uriValid.value
        Boolean viewModelUriValidValue = null;

        // 0x7f is the union of all seven bits, so a pass with none of them pending skips every
        // flow read and leaves the values null.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each flow's mask is its own bit plus 0x20 and 0x40, so a new view model or the first
            // pass rereads all five flows. For example, if only uriValid changed, the flags are
            // 0x8, which matches 0x68 but none of 0x61, 0x62, 0x64 or 0x70.
            if ((dirtyFlags & 0x61L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelResolutionInfo = viewModel != null ? viewModel.resolutionInfo : null;
                d1.o_2.a(this, 0, viewModelResolutionInfo);
                if (viewModelResolutionInfo != null) {
                    // read viewModel.resolutionInfo.value
                    viewModelResolutionInfoValue = (String) viewModelResolutionInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelProcessedTime = viewModel != null ? viewModel.processedTime : null;
                d1.o_2.a(this, 1, viewModelProcessedTime);
                if (viewModelProcessedTime != null) {
                    // read viewModel.processedTime.value
                    viewModelProcessedTimeValue = (String) viewModelProcessedTime.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelFileName = viewModel != null ? viewModel.fileName : null;
                d1.o_2.a(this, 2, viewModelFileName);
                if (viewModelFileName != null) {
                    // read viewModel.fileName.value
                    viewModelFileNameValue = (String) viewModelFileName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelUriValid = viewModel != null ? viewModel.uriValid : null;
                d1.o_2.a(this, 3, viewModelUriValid);
                if (viewModelUriValid != null) {
                    // read viewModel.uriValid.value
                    viewModelUriValidValue = (Boolean) viewModelUriValid.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelUriPath = viewModel != null ? viewModel.uriPath : null;
                d1.o_2.a(this, 4, viewModelUriPath);
                if (viewModelUriPath != null) {
                    // read viewModel.uriPath.value
                    viewModelUriPathValue = (String) viewModelUriPath.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0L) {
            // The three listeners are attached only on passes carrying 0x40, the bit n() sets.
            this.doneButton.setOnClickListener(doneClickListener);
            this.playButton.setOnClickListener(playClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
        }
        // Each view is written under the same mask used to read its flow. So with a null view
        // model, or a null flow, null is written to every target on that pass.
        if ((dirtyFlags & 0x64L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFileNameValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathText, viewModelUriPathValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uriText, viewModelResolutionInfoValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelProcessedTimeValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // uriValid's Boolean is passed on unboxed-free, so a null value reaches
            // bindVisibilityOrHide as null.
            BindingAdaptersKt.bindVisibilityOrHide(this.shareButton, viewModelUriValidValue);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmField0(fieldId);
            case 1 :
                return onChangeVmField1(fieldId);
            case 2 :
                return onChangeVmField2(fieldId);
            case 3 :
                return onChangeVmField3(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(EncodeResultVm viewModel) {
        // The view model is stored before 0x20 is set, so the next h() reads the new model's
        // flows. 0x20 sits in every flow mask, so all five targets refresh together.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        f(13);
        s();
    }
}
