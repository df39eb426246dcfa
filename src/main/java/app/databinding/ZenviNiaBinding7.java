/*
 * Binds the spectrum edit screen to a ZenviNiaVm. Title, subtitle and thumbnail come from state
 * flows, a visible flag switches between a color-balance container and the preview and slider
 * area, a count flag controls the scroll content, and three slider models feed three included
 * slider layouts. Each observed flow or slider is registered under a local field id, and a change
 * arrives in q, which sets that field's bit in mDirtyFlags. executeBindings reads and clears the
 * bits and redoes only the groups whose masks match; bit 0x800 marks a new vm, 0x1000 a full
 * invalidate, and both appear in every value group's mask. Three click listeners route clicks back
 * through _internalCallbackOnClick by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import d1.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.SliderViewModel;
import app.spectrum.visual.SpectrumVisual;

public final class ZenviNiaBinding7 extends ZenviNiaBinding6 implements ClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots in all; slot 8, the scrollContent layout, holds three slider includes at slots
    // 9, 10 and 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(8, 
        new String[] {"slider", "slider", "slider"},
        new int[] {9, 10, 11},
        new int[] {R.layout.slider, R.layout.slider, R.layout.slider});
    sViewsWithIds = new SparseIntArray();
    // The toggle group and the three mode buttons have no expressions, so they are found by id and
    // stored at slots 12 to 15.
    sViewsWithIds.put(R.id.toggleGroup, 12);
    sViewsWithIds.put(R.id.isColorBalanceMode0Checked, 13);
    sViewsWithIds.put(R.id.isColorBalanceMode1Checked, 14);
    sViewsWithIds.put(R.id.isColorBalanceMode2Checked, 15);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout colorBalanceContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout previewLayout;

  @NonNull
  public final android.widget.LinearLayout sliderLayout;

  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final android.widget.LinearLayout scrollContent;

  @NonNull
  public final ClickListener thirdClickListener;

  @NonNull
  public final ClickListener secondClickListener;

  @NonNull
  public final ClickListener firstClickListener;

  public ZenviNiaBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills all sixteen slots from the root, and the private constructor picks out
    // each view by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ZenviNiaBinding7(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slider includes are handed to the superclass in reverse slot order (11, 10, 9), so the
    // superclass constructor decides which inherited slider field gets which slot.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
      , (android.widget.Button) bindings[13]
      , (android.widget.Button) bindings[14]
      , (android.widget.Button) bindings[15]
      , (android.widget.ScrollView) bindings[0]
      , (SpectrumControlsBinding) bindings[11]
      , (SpectrumControlsBinding) bindings[10]
      , (SpectrumControlsBinding) bindings[9]
      , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[12]
      );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.thumbnailView.setTag(null);
    this.colorBalanceContainer = (android.widget.FrameLayout) bindings[1];
    this.colorBalanceContainer.setTag(null);
    this.previewLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.previewLayout.setTag(null);
    this.sliderLayout = (android.widget.LinearLayout) bindings[6];
    this.sliderLayout.setTag(null);
    this.applyButton = (android.widget.Button) bindings[7];
    this.applyButton.setTag(null);
    this.scrollContent = (android.widget.LinearLayout) bindings[8];
    this.scrollContent.setTag(null);
    this.scrollView.setTag(null);
    // Each included slider is registered as a child binding so that it is rebound with this one.
    ViewDataBinding firstBinding = this.firstSliderBinding;
    if (firstBinding != null) {
      setContainedBinding(firstBinding);
    }
    ViewDataBinding secondBinding = this.secondSliderBinding;
    if (secondBinding != null) {
      setContainedBinding(secondBinding);
    }
    ViewDataBinding thirdBinding = this.thirdSliderBinding;
    if (thirdBinding != null) {
      setContainedBinding(thirdBinding);
    }
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.thirdClickListener = new ClickListener(this, 3);
    this.secondClickListener = new ClickListener(this, 2);
    this.firstClickListener = new ClickListener(this, 1);
    // Replaces the initial -1 with 0x1000, which matches every mask in executeBindings, so the
    // first pass reads all values and attaches the listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    // All three included sliders are invalidated too, so every layout is rebuilt in the same pass.
    thirdSliderBinding.invalidateAll();
    secondSliderBinding.invalidateAll();
    firstSliderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work as soon as this binding or any one of the included sliders has some,
    // checking the third slider first.
    if (thirdSliderBinding.hasPendingBindings()) {
        return true;
    }
    if (secondSliderBinding.hasPendingBindings()) {
        return true;
    }
    if (firstSliderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setVm(@Nullable com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x800 is in every value mask, so a new vm causes every value to be read again. The
      // listeners depend on 0x1000 alone and are not reattached.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Local field n sets bit 1 << n when fieldId is 0; for example, field 10 (countFlow) sets
    // 0x400. Any other fieldId or an unknown local field returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedSlider0(fieldId);
      case 1 :
        return onChangeTitleFlow(fieldId);
      case 2 :
        return onChangeIncludedSlider2(fieldId);
      case 3 :
        return onChangeVisibleFlow(fieldId);
      case 4 :
        return onChangeSubtitleFlow(fieldId);
      case 5 :
        return onChangeFirstSliderBinding(fieldId);
      case 6 :
        return onChangeSecondSliderBinding(fieldId);
      case 7 :
        return onChangeThirdSliderBinding(fieldId);
      case 8 :
        return onChangeThumbnailFlow(fieldId);
      case 9 :
        return onChangeIncludedSlider9(fieldId);
      case 10 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x400L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  /**
   * Each of these helpers follows the same rule: fieldId 0 sets the field's own bit and returns
   * true, and anything else returns false.
   */
  public final boolean onChangeIncludedSlider0(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitleFlow(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludedSlider2(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVisibleFlow(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubtitleFlow(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFirstSliderBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondSliderBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeThirdSliderBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeThumbnailFlow(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludedSlider9(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The vm is copied to a local once, so every group in this pass reads the same view model.
    com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
    boolean vmVisibleFlowValueNot = false;
    java.lang.String vmTitleFlowValueGetValue;
    java.lang.Boolean vmVisibleFlowValue;
    java.lang.String vmSubtitleFlowValueGetValue;
    SliderViewModel vmFirstSlider;
    SliderViewModel vmSecondSlider;
    SliderViewModel vmThirdSlider;
    java.lang.String vmThumbnailFlowValueGetValue;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmCountFlowValueGetValue;

    // 0x1dfa is the union of the group masks below. When none of those bits is set, every value
    // falls to the defaults in the else branch.
    if ((dirtyFlags & 0x1dfaL) != 0) {
      // Each group mask is its field bit plus 0x800 and 0x1000. For example, a titleFlow emission
      // sets only 0x2, so this group and the titleText update run while the other groups are
      // skipped.
      if ((dirtyFlags & 0x1802L) != 0) {
        // read vm.titleFlow
        kotlinx.coroutines.flow.MutableStateFlow vmTitleFlow = (vm != null) ? vm.titleFlow : null;
        d1.o_2.a(this, 1, vmTitleFlow);
        // read vm.titleFlow.value
        vmTitleFlowValueGetValue = (vmTitleFlow != null) ? (java.lang.String) vmTitleFlow.getValue() : null;
      } else {
        vmTitleFlowValueGetValue = null;
      }
      // visibleFlow is field 3 with bit 0x8, and its group mask 0x1808 also gates the visibility
      // update of three layouts below.
      if ((dirtyFlags & 0x1808L) != 0) {
        // read vm.visibleFlow
        kotlinx.coroutines.flow.MutableStateFlow vmVisibleFlow = (vm != null) ? vm.visibleFlow : null;
        d1.o_2.a(this, 3, vmVisibleFlow);
        // read vm.visibleFlow.value
        vmVisibleFlowValue = (vmVisibleFlow != null) ? (java.lang.Boolean) vmVisibleFlow.getValue() : null;
        // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleFlow.value)
        vmVisibleFlowValueNot = !safeUnbox(vmVisibleFlowValue);
      } else {
        vmVisibleFlowValue = null;
      }
      if ((dirtyFlags & 0x1810L) != 0) {
        // read vm.subtitleFlow
        kotlinx.coroutines.flow.MutableStateFlow vmSubtitleFlow = (vm != null) ? vm.subtitleFlow : null;
        d1.o_2.a(this, 4, vmSubtitleFlow);
        // read vm.subtitleFlow.value
        vmSubtitleFlowValueGetValue = (vmSubtitleFlow != null) ? (java.lang.String) vmSubtitleFlow.getValue() : null;
      } else {
        vmSubtitleFlowValueGetValue = null;
      }
      // The three sliders are read through getRSlider, getGSlider and getBSlider and registered as
      // local fields 5, 6 and 7, so their changes come back through q cases 5 to 7.
      if ((dirtyFlags & 0x1820L) != 0) {
        // read vm.firstSlider
        vmFirstSlider = (vm != null) ? vm.getRSlider() : null;
        updateRegistration(5, vmFirstSlider);
      } else {
        vmFirstSlider = null;
      }
      if ((dirtyFlags & 0x1840L) != 0) {
        // read vm.secondSlider
        vmSecondSlider = (vm != null) ? vm.getGSlider() : null;
        updateRegistration(6, vmSecondSlider);
      } else {
        vmSecondSlider = null;
      }
      if ((dirtyFlags & 0x1880L) != 0) {
        // read vm.thirdSlider
        vmThirdSlider = (vm != null) ? vm.getBSlider() : null;
        updateRegistration(7, vmThirdSlider);
      } else {
        vmThirdSlider = null;
      }
      // The thumbnail value is a String passed on to loadCoverImage; with a null vm or flow it
      // stays null.
      if ((dirtyFlags & 0x1900L) != 0) {
        // read vm.thumbnailFlow
        kotlinx.coroutines.flow.MutableStateFlow vmThumbnailFlow = (vm != null) ? vm.thumbnailFlow : null;
        d1.o_2.a(this, 8, vmThumbnailFlow);
        // read vm.thumbnailFlow.value
        vmThumbnailFlowValueGetValue = (vmThumbnailFlow != null) ? (java.lang.String) vmThumbnailFlow.getValue() : null;
      } else {
        vmThumbnailFlowValueGetValue = null;
      }
      // countFlow is local field 10, whose bit 0x400 is set by the inline case 10 in q rather than
      // by a helper.
      if ((dirtyFlags & 0x1c00L) != 0) {
        // read vm.countFlow
        kotlinx.coroutines.flow.MutableStateFlow vmCountFlow = (vm != null) ? vm.countFlow : null;
        d1.o_2.a(this, 10, vmCountFlow);
        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.countFlow.value) != 0
        androidxDatabindingViewDataBindingSafeUnboxVmCountFlowValueGetValue = safeUnbox((vmCountFlow != null) ? (java.lang.Integer) vmCountFlow.getValue() : null) != 0;
      } else {
        androidxDatabindingViewDataBindingSafeUnboxVmCountFlowValueGetValue = false;
      }
    } else {
      // These are only defaults: every use below sits behind a mask that is also zero when this
      // branch is taken.
      vmTitleFlowValueGetValue = null;
      vmVisibleFlowValue = null;
      vmSubtitleFlowValueGetValue = null;
      vmFirstSlider = null;
      vmSecondSlider = null;
      vmThumbnailFlowValueGetValue = null;
      vmThirdSlider = null;
      androidxDatabindingViewDataBindingSafeUnboxVmCountFlowValueGetValue = false;
    }
    if ((dirtyFlags & 0x1802L) != 0) {
      // read vm.titleFlow.value
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTitleFlowValueGetValue);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
      // read vm.subtitleFlow.value
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vmSubtitleFlowValueGetValue);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
      // read vm.thumbnailFlow.value
      BindingAdaptersKt.loadCoverImage(this.thumbnailView, vmThumbnailFlowValueGetValue);
    }
    // Only invalidateAll sets 0x1000 in this class, so the three listeners are attached on the
    // first pass and after a full invalidate.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.colorBalanceContainer.setOnClickListener(firstClickListener);
      this.previewLayout.setOnClickListener(secondClickListener);
      this.applyButton.setOnClickListener(thirdClickListener);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
      // The color-balance container gets the negated flag while the preview and slider layouts get
      // the flag itself, so when visibleFlow holds true or false the two sides receive opposite
      // values.
      BindingAdaptersKt.bindVisibility(this.colorBalanceContainer, vmVisibleFlowValueNot);
      // read vm.visibleFlow.value
      BindingAdaptersKt.bindVisibility(this.previewLayout, vmVisibleFlowValue);
      // read vm.visibleFlow.value
      BindingAdaptersKt.bindVisibility(this.sliderLayout, vmVisibleFlowValue);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(vm.countFlow.value) != 0
      BindingAdaptersKt.bindVisibility(this.scrollContent, androidxDatabindingViewDataBindingSafeUnboxVmCountFlowValueGetValue);
    }
    // Each slider model is handed to its included layout only when that slider's bit, the vm bit
    // or the full-invalidate bit is set.
    if ((dirtyFlags & 0x1820L) != 0) {
      // read vm.firstSlider
      this.firstSliderBinding.setItem(vmFirstSlider);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
      // read vm.secondSlider
      this.secondSliderBinding.setItem(vmSecondSlider);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
      // read vm.thirdSlider
      this.thirdSliderBinding.setItem(vmThirdSlider);
    }
    this.thirdSliderBinding.i();
    this.secondSliderBinding.i();
    this.firstSliderBinding.i();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // All three included sliders get the same owner, so they observe with the same lifecycle as
    // this binding.
    super.setLifecycleOwner(lifecycleOwner);
    thirdSliderBinding.setLifecycleOwner(lifecycleOwner);
    secondSliderBinding.setLifecycleOwner(lifecycleOwner);
    firstSliderBinding.setLifecycleOwner(lifecycleOwner);
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
    // localize variables for thread safety
    switch(sourceId) {
    // Source 3, the apply button: passes an empty string to setCustomTexturePath on getTrackL(),
    // then calls notifyChange with "setMedia".
    case 3: {
      // vm
      com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        // clear the media of the track
        SpectrumVisual vmTrack = vm.spectrumVisual;
        vmTrack.getTrackL().setCustomTexturePath("");
        vmTrack.notifyChange("setMedia");
      }
      break;
    }
    // Source 2, the preview layout: navigates to action_to_image_picker with the id of the
    // spectrumVisual track, and does nothing when vm is null.
    case 2: {
      // vm
      com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        int vmTrackInfoId = vm.spectrumVisual.track.id;
        vm.mainVm.navigate(R.id.action_to_image_picker, vmTrackInfoId);
      }
      break;
    }
    // Source 1, the color-balance container: does exactly the same as source 2, so both areas open
    // the same image picker for the same track.
    case 1: {
      // vm
      com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        int vmTrackInfoId = vm.spectrumVisual.track.id;
        vm.mainVm.navigate(R.id.action_to_image_picker, vmTrackInfoId);
      }
      break;
    }
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
        flag 0 (0x1L): included slider (local field 0)
        flag 1 (0x2L): vm.titleFlow
        flag 2 (0x4L): included slider (local field 2)
        flag 3 (0x8L): vm.visibleFlow
        flag 4 (0x10L): vm.subtitleFlow
        flag 5 (0x20L): vm.firstSlider
        flag 6 (0x40L): vm.secondSlider
        flag 7 (0x80L): vm.thirdSlider
        flag 8 (0x100L): vm.thumbnailFlow
        flag 9 (0x200L): included slider (local field 9)
        flag 10 (0x400L): vm.countFlow
        flag 11 (0x800L): vm
        flag 12 (0x1000L): null
  */
}
