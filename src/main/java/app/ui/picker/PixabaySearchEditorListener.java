/*
 * Starts an image search on page 1 with the view model's current query when the keyboard's Done
 * action fires.
 */
package app.ui.picker;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;

import kotlin.jvm.internal.Intrinsics;

public final class PixabaySearchEditorListener implements TextView.OnEditorActionListener {
    public final PixabayPickerVm viewModel;

    public PixabaySearchEditorListener(PixabayPickerVm pixabayPickerVm) {
        this.viewModel = pixabayPickerVm;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false so the editor's default handling still runs; for Done the
        // method returns whatever search reports.
        PixabayPickerVm pixabayPickerVm = this.viewModel;
        Intrinsics.checkNotNullParameter(pixabayPickerVm, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE; searching starts at page 1
        return actionId == 6 ? pixabayPickerVm.search((String) pixabayPickerVm.query.getValue(), 1) : false;
    }
}
