/*
 * Abstract binding for the audio track holder: a card containing a thumbnail, a container and two
 * included sections, all driven by one AudioTrackItemBase variable. Concrete subclasses implement
 * setItem, and setVariable routes the generic variable id to it. The static inflate and bind
 * helpers create the holder_track_audio layout, or attach to an existing one, using the default
 * component.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.trackitems.AudioTrackItemBase;
import databinding.ViewDataBinding;

public abstract class CardBinding
extends ViewDataBinding {
    public final MaterialCardView card;
    /**
     * A nested binding for an included layout, held as a binding object with its own variables
     * rather than as a view.
     */
    public final StatusRowBinding leftSection;
    protected AudioTrackItemBase item;
    public final ConstraintLayout container;
    /**
     * The second included section, also held as a binding object.
     */
    public final AbstractBooleanBinding rightSection;
    public final ShapeableImageView thumbnail;

    public CardBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, StatusRowBinding statusRowBinding, AbstractBooleanBinding abstractBooleanBinding, MaterialCardView materialCardView, ShapeableImageView shapeableImageView) {
        // Passes 6 as the count of observed local fields, so subclasses have slots 0 to 5 for
        // registering observables.
        super(6, view, bindingComponent);
        this.container = constraintLayout;
        this.leftSection = statusRowBinding;
        this.rightSection = abstractBooleanBinding;
        this.card = materialCardView;
        this.thumbnail = shapeableImageView;
    }

    public abstract void setItem(AudioTrackItemBase item);

  @Nullable
  public AudioTrackItemBase getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.item is handled. A value that is not an AudioTrackItemBase fails the cast, while
    // null reaches setItem unchanged.
    if (BR.item == variableId) {
      setItem((AudioTrackItemBase) variable);
    } else {
      // False reports that this layout has no variable with that id.
      return false;
    }
    return true;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root supplies only layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.holder_track_audio, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.holder_track_audio, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from holder_track_audio for the returned binding to fit this type.
   */
  public static CardBinding bind(@NonNull View view) {
    return (CardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_audio);
  }
}
