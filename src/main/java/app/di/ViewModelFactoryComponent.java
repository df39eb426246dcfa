/*
 * Activity-level component that supplies the view model key map and factory pieces used by Hilt's
 * default view model factories, and builds fragment-level components. getViewModelKeys turns a
 * fixed set of view model class names into a map, and getHiltInternalFactoryFactory pairs that map
 * with a fresh SavedStateComponent builder. Fragment builders receive this component, so fragments
 * reach view models through the same logic.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * Activity-level component: supplies the view model keys and the factory builder.
 */
public final class ViewModelFactoryComponent extends BaseActivityHost {

    public ViewModelFactoryComponent(SingletonComponent singletonComponent, ActivityComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ActivityComponent activityRetainedComponent;
    public final ViewModelFactoryComponent selfRef = this;

    /**
     * Builds a new map on each call, with every class name mapped to true; LazyClassKeyMap
     * presents the string-keyed map as one keyed by Class, as the return type requires. A name
     * listed twice just overwrites its own true entry.
     */
    @Override public Map<Class<?>, Boolean> getViewModelKeys() {
        Map<String, Boolean> keys = new HashMap<>();
        for (String name : viewModelClassNames()) keys.put(name, true);
        return LazyClassKeyMap.of(keys);
    }

    /**
     * Guava's ImmutableSet.of takes six fixed elements and then an array for the rest, which is
     * why the list switches to new String[] after the sixth name. The set keeps insertion order
     * and drops duplicates. A view model whose fully qualified class name is missing here, or
     * misspelled, gets no entry in getViewModelKeys.
     */
    public ImmutableSet<String> viewModelClassNames() {
        return ImmutableSet.of("com.ixvinix.visualizationvideomaker.ui.about.AboutVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm",
            "com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm",
            "com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm",
            "com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm",
            new String[]{"com.ixvinix.visualizationvideomaker.ui.debug.DebugVm",
            "com.ixvinix.visualizationvideomaker.ui.dialog.DeleteTrackConfirmationVm",
            "com.ixvinix.visualizationvideomaker.ui.dialog.DiscardChangeConfirmationVm",
            "com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm",
            "com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm",
            "com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm",
            "com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm",
            "com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm",
            "com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm",
            "com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm",
            "com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm",
            "com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm",
            "com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm",
            "com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm",
            "com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm",
            "com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm",
            "com.ixvinix.visualizationvideomaker.ui.HomeVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm",
            "com.ixvinix.visualizationvideomaker.ui.MainVm",
            "com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm",
            "com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm",
            "com.ixvinix.visualizationvideomaker.ui.player.PlayerVm",
            "com.ixvinix.visualizationvideomaker.ui.popup.PopupDialogVm",
            "com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm",
            "com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm",
            "com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm",
            "com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm",
            "com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm",
            "com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm",
            "com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputVm",
            "com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm"});
    }

    /**
     * Returns a new builder on each call; it holds nothing beyond the two components.
     */
    @Override public SavedStateComponent getViewModelComponentBuilder() { return new SavedStateComponent(singletonComponent, activityRetainedComponent); }

    @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Recomputes the key map and creates a new SavedStateComponent on every call; nothing here
        // is cached between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new SavedStateComponent(singletonComponent, activityRetainedComponent));
    }

    /**
     * Empty body: the activity receives no fields from this component.
     */
    @Override public void inject() { }

    /**
     * Passes selfRef so the fragment component, and the DialogInjector it builds, delegate factory
     * lookups back to this activity component.
     */
    @Override public ViewModelFactoryImpl fragmentComponentBuilder() {
        return new ViewModelFactoryImpl(singletonComponent, activityRetainedComponent, selfRef);
    }
}
