/*
 * Binds one color swatch view to a color value and a picker view model. setColor and setColorValue
 * store their argument, set a dirty bit and request a rebind, and executeBindings later takes the
 * bits and pushes the color into the swatch. A tap on the swatch goes through clickListener back
 * to onClick, which passes the current value to the view model. Setters and the binding pass share
 * dirtyFlags, so each read or write of it happens under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.colorgrid.ColorPickerViewModel;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

public final class ColorSampleBinding extends ColorPickerBindingBase implements ClickListener.ClickCallback {

  /**
   * Bit 1 marks color, bit 2 marks colorValue, and bit 4 marks a full invalidate, which also
   * installs the click listener.
   */
  public long dirtyFlags;

  public final ClickListener clickListener;

  // the variables under the names that this class reads; the setters keep the base's fields too
  private ColorPickerViewModel color;
  private Integer colorValue;

  public ColorSampleBinding(DataBindingComponent component, View root) {
    super(component, root, (ColorSampleView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    this.sample.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Id 1 comes back to onClick, which ignores it because this is the only listener.
    this.clickListener = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so the -1 set in the constructor is replaced by the full-rebind
      // bit alone.
      this.dirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void setColor(ColorPickerViewModel color) {
    this.color = color;
    this.mColor = color;
    synchronized(this) {
      // executeBindings tests no bit for color alone, because the view model is only read by
      // onClick when the swatch is tapped.
      this.dirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(13);
    this.requestRebind();
  }

  @Override
  public final void setColorValue(Integer colorValue) {
    this.colorValue = colorValue;
    this.mColorValue = colorValue;
    synchronized(this) {
      this.dirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(1);
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(View view, int id) {
    ColorPickerViewModel color = this.color;
    Integer colorValue = this.colorValue;
    // A tap before setColor does nothing; colorValue may still be null and is passed on as it is.
    if (color != null) {
      color.selectColor(colorValue, false, false);
    }

  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    Integer colorValue = this.colorValue;
    // Mask 6 keeps bits 2 and 4. After setColorValue the flags are 2, and 2 & 6 = 2, so the swatch
    // updates. After setColor alone the flags are 1, and 1 & 6 = 0.
    long colorDirtyFlags = dirtyFlags & 6L;
    if ((dirtyFlags & 4L) != 0L) {
      this.sample.setOnClickListener(this.clickListener);
    }

    if (colorDirtyFlags != 0L) {
      ColorSampleView sample = this.sample;
      // only push the color when it actually changed
      if (colorValue != null && sample.getSampleColor() != colorValue.intValue()) {
        sample.setSampleColor(colorValue);
      }
    }

  }
}
