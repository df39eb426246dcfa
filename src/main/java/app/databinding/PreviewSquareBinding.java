package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui2.FileItem;
import com.ixvinix.visualizationvideomaker.ui.view.Square169Layout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a 16:9 preview item. It has zero observable field slots.
 */
public abstract class PreviewSquareBinding extends ViewDataBinding {
	public PreviewSquareBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, View overlayView, Square169Layout squareLayout
) {
		super(_bindingComponent, _root, 0);
	
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.overlayView = overlayView;
		this.squareLayout = squareLayout;
	}
	public abstract void setViewModel(FileItem ViewModel);
	
	public FileItem viewModel;
	
	// Views
	public final View overlayView;
	public final Square169Layout squareLayout;
	public final TextView subtitleText;
	public final TextView titleText;
}
