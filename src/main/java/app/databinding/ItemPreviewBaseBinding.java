/*
 * Abstract binding for the holder_media_audio row layout. It holds three thumbnails, a badge
 * image, title, subtitle and duration texts and a divider, and carries one MediaItem variable
 * under BR.mediaItem instead of a view model. A subclass implements setMediaItem, and setVariable
 * sends the BR.mediaItem id there.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui2.MediaItem;

public abstract class ItemPreviewBaseBinding extends d1.k_2 {

    /**
     * getMediaItem returns this as stored; a subclass's setMediaItem is expected to write it.
     */
    protected MediaItem mediaItem;

    public final ShapeableImageView badgeImage;
    public final TextView durationText;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ShapeableImageView thumbnailOne;
    public final ShapeableImageView thumbnailThree;
    public final ShapeableImageView thumbnailTwo;

    /**
     * Views arrive as thumbnails one to three, title, subtitle, duration, divider and badge. Three
     * arguments share the ShapeableImageView type, so a subclass that swaps them would assign the
     * wrong thumbnail without any compile error.
     */
    public ItemPreviewBaseBinding(Object _bindingComponent, View _root,
            ShapeableImageView thumbnailOne,
            ShapeableImageView thumbnailTwo,
            ShapeableImageView thumbnailThree,
            TextView titleText,
            TextView subtitleText,
            TextView durationText,
            View divider,
            ShapeableImageView badgeImage) {
        // A local field count of 0 is passed, with root and component forwarded.
        super(0, _root, _bindingComponent);
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.divider = divider;
        this.badgeImage = badgeImage;
    }

    public abstract void setMediaItem(MediaItem mediaItem);

  @Nullable
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.mediaItem == variableId) {
      setMediaItem((MediaItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ItemPreviewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemPreviewBaseBinding>inflateInternal(inflater, R.layout.holder_media_audio, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemPreviewBaseBinding>inflateInternal(inflater, R.layout.holder_media_audio, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a holder_media_audio view; other layouts fail the cast.
   */
  public static ItemPreviewBaseBinding bind(@NonNull View view) {
    return (ItemPreviewBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_media_audio);
  }
}
