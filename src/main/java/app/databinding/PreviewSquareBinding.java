/*
 * Binds the holder_media_image layout to a FileItem, holding title and subtitle text, an overlay
 * view and a Square169Layout. The subclass implements setViewModel; inflate and bind create
 * instances, and setVariable forwards BR.viewModel values to it.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui2.FileItem;
import com.ixvinix.visualizationvideomaker.ui.view.Square169Layout;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewSquareBinding extends d1.k_2 {
	/**
	 * The views are taken in the order title, subtitle, overlay, square layout; the first two are
	 * both TextViews, so swapping them compiles but binds the wrong text.
	 */
	public PreviewSquareBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, View overlayView, Square169Layout squareLayout
) {
		super(0, _root, _bindingComponent);
	
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.overlayView = overlayView;
		this.squareLayout = squareLayout;
	}
	public abstract void setViewModel(FileItem ViewModel);
	
	/**
	 * getViewModel reads this field, not mViewModel, so an implementation that set only mViewModel
	 * would leave getViewModel returning null.
	 */
	protected FileItem viewModel;

	/** The item under the name that the Impl reads; setViewModel sets both. */
	protected FileItem mViewModel;
	
	// Views
	public final View overlayView;
	public final Square169Layout squareLayout;
	public final TextView subtitleText;
	public final TextView titleText;

  @Nullable
  public FileItem getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((FileItem) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * With a parent and attachToRoot false, the parent is used only to build layout params and the
   * view is not added to it.
   */
  @NonNull
  public static PreviewSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PreviewSquareBinding>inflateInternal(inflater, R.layout.holder_media_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PreviewSquareBinding>inflateInternal(inflater, R.layout.holder_media_image, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PreviewSquareBinding bind(@NonNull View view) {
    return (PreviewSquareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_media_image);
  }
}
