/*
 * Builds the table that maps each view model class to a supplier object that constructs it on
 * demand. The constructor creates one ViewModelSupplier per view model, each holding the singleton
 * component and a fixed integer index. getHiltViewModelMap registers every supplier under its
 * class's fully qualified name, and LazyClassKeyMap lets callers look entries up by Class. When a
 * supplier's get runs, its index picks one switch case, which pulls the needed dependencies from
 * the singleton component's providers and calls that view model's constructor. No supplier here
 * takes runtime arguments, so the assisted map is empty.
 */
package app.di;

import com.ixvinix.visualizationvideomaker.ui.HomeVm;
import com.ixvinix.visualizationvideomaker.ui.MainVm;
import com.ixvinix.visualizationvideomaker.ui.about.AboutVm;
import com.ixvinix.visualizationvideomaker.ui.debug.DebugVm;
import com.ixvinix.visualizationvideomaker.ui.dialog.DeleteTrackConfirmationVm;
import com.ixvinix.visualizationvideomaker.ui.dialog.DiscardChangeConfirmationVm;
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm;
import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm;
import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm;
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm;
import com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm;
import com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputVm;
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;
import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;
import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;
import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm;
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm;
import com.ixvinix.visualizationvideomaker.ui.popup.PopupDialogVm;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;
import com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm;
import com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm;
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;
import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import androidx.lifecycle.ViewModel;

import app.billing.prefs.AppController;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import runtime.Provider;

/**
 * The supplier fields are public and final and are set once in the constructor.
 * getHiltViewModelMap reads them on each call, so every map built from one factory instance hands
 * out the same supplier objects, even though each call builds a new map around them.
 */
public final class ViewModelMapFactory extends MapProviderFactory {
    /**
     * Given index 0 in the constructor, which routes its get to the case that builds an AboutVm.
     * Every field below follows the same pattern, one per view model, and each field's type
     * argument must name the class its index builds, or callers receive an object of the wrong
     * type.
     */
    public final ViewModelSupplier<AboutVm> aboutVm;

    public final ViewModelSupplier<AudioPickerVm> audioPickerVm;

    public final ViewModelSupplier<AudioSearchVm> audioSearchVm;

    public final ViewModelSupplier<BackgroundColorVm> backgroundColorVm;

    public final ViewModelSupplier<CodeExportVm> codeExportVm;

    public final ViewModelSupplier<CodeImportVm> codeImportVm;

    public final ViewModelSupplier<DebugVm> debugVm;

    public final ViewModelSupplier<DeleteTrackConfirmationVm> deleteTrackConfirmationVm;

    public final ViewModelSupplier<DiscardChangeConfirmationVm> discardChangeConfirmationVm;

    public final ViewModelSupplier<EditAudioVm> editAudioVm;

    public final ViewModelSupplier<EditCaptionVm> editCaptionVm;

    public final ViewModelSupplier<EditImageVm> editImageVm;

    public final ViewModelSupplier<EditInterstitialAdVm> editInterstitialAdVm;

    public final ViewModelSupplier<EditShapeVm> editShapeVm;

    /**
     * The two spectrum view models sit here, between the shape and video-ad editors, and take
     * indexes 14 and 15. Their cases in get are among the few that also read visualizerProvider.
     */
    public final ViewModelSupplier<ZenviNiaShadowVm> zenviNiaShadowVm;

    public final ViewModelSupplier<ZenviNiaVm> zenviNiaVm;

    public final ViewModelSupplier<EditVideoAdVm> editVideoAdVm;

    public final ViewModelSupplier<EncodeAdLoaderVm> encodeAdLoaderVm;

    public final ViewModelSupplier<EncodeErrorVm> encodeErrorVm;

    public final ViewModelSupplier<EncodeResultVm> encodeResultVm;

    /**
     * Holds index 20. Its case builds the view model from shared state, visualizer and billing,
     * the widest dependency set of any case, which it shares with the cases for ZenviNiaVm and
     * PlayerVm.
     */
    public final ViewModelSupplier<DraroVanVm> draroVanVm;

    public final ViewModelSupplier<EncodingVm> encodingVm;

    public final ViewModelSupplier<FolderPickerVm> folderPickerVm;

    public final ViewModelSupplier<FontPickerVm> fontPickerVm;

    public final ViewModelSupplier<HomeVm> homeVm;

    public final ViewModelSupplier<ImagePickerVm> imagePickerVm;

    public final ViewModelSupplier<MainVm> mainVm;

    public final ViewModelSupplier<OkCancelVm> okCancelVm;

    public final ViewModelSupplier<PixabayDownloadVm> pixabayDownloadVm;

    public final ViewModelSupplier<PixabayPickerVm> pixabayPickerVm;

    public final ViewModelSupplier<PlayerSettingsVm> playerSettingsVm;

    public final ViewModelSupplier<PlayerVm> playerVm;

    public final ViewModelSupplier<PopupDialogVm> popupDialogVm;

    public final ViewModelSupplier<PurchaseVm> purchaseVm;

    public final ViewModelSupplier<SaveLoadVm> saveLoadVm;

    public final ViewModelSupplier<SimpleEditAudioVm> simpleEditAudioVm;

    public final ViewModelSupplier<SimpleEditBgImageAdjustVm> simpleEditBgImageAdjustVm;

    public final ViewModelSupplier<SimpleEditBgImagePositionVm> simpleEditBgImagePositionVm;

    public final ViewModelSupplier<SimpleEditBgImageSizeVm> simpleEditBgImageSizeVm;

    public final ViewModelSupplier<SimpleEditBgImageVm> simpleEditBgImageVm;

    public final ViewModelSupplier<SimpleEditCaptionColorVm> simpleEditCaptionColorVm;

    public final ViewModelSupplier<SimpleEditCaptionDetailsVm> simpleEditCaptionDetailsVm;

    public final ViewModelSupplier<SimpleEditCaptionPositionVm> simpleEditCaptionPositionVm;

    public final ViewModelSupplier<SimpleEditCaptionSizeVm> simpleEditCaptionSizeVm;

    public final ViewModelSupplier<SimpleEditCaptionStyleVm> simpleEditCaptionStyleVm;

    public final ViewModelSupplier<SimpleEditCaptionVm> simpleEditCaptionVm;

    public final ViewModelSupplier<SimpleZenviNiaNumBarsVm> simpleZenviNiaNumBarsVm;

    public final ViewModelSupplier<SimpleZenviNiaPositionVm> simpleZenviNiaPositionVm;

    public final ViewModelSupplier<SimpleZenviNiaSizeVm> simpleZenviNiaSizeVm;

    public final ViewModelSupplier<SimpleZenviNiaVm> simpleZenviNiaVm;

    public final ViewModelSupplier<SimpleEditVm> simpleEditVm;

    public final ViewModelSupplier<TextHistoryVm> textHistoryVm;

    public final ViewModelSupplier<TrackListVm> trackListVm;

    public final ViewModelSupplier<VPresetVm> vPresetVm;

    /**
     * Holds index 54, far from draroVanVm's 20 even though both classes live in the
     * encode_settings package; the index, not the package, decides which case runs.
     */
    public final ViewModelSupplier<VideoBitrateInputVm> videoBitrateInputVm;

    /**
     * The last supplier, with index 55, the highest value the switch in ViewModelSupplier.get
     * handles. Adding a view model means a new field, index 56, a matching case and a matching map
     * entry.
     */
    public final ViewModelSupplier<VideoLibraryVm> videoLibraryVm;

    /**
     * Every supplier is given this same singletonComponent, so all view models draw their
     * dependencies from one shared set of providers.
     */
    public ViewModelMapFactory(
            SingletonComponent singletonComponent,
            ActivityComponent activityComponent
    ) {
        // Indexes run from 0 to 55 with no gaps, one per field. Each must be unique and equal to
        // the case number in ViewModelSupplier.get that constructs the field's class, because get
        // consults nothing but the index. For example, aboutVm gets 0, case 0 calls new AboutVm,
        // and the field is typed for AboutVm, so all three agree. Reusing an index would make two
        // fields build the same class.
        aboutVm = new ViewModelSupplier<AboutVm>(singletonComponent, 0);
        audioPickerVm = new ViewModelSupplier<AudioPickerVm>(singletonComponent, 1);
        audioSearchVm = new ViewModelSupplier<AudioSearchVm>(singletonComponent, 2);
        backgroundColorVm = new ViewModelSupplier<BackgroundColorVm>(singletonComponent, 3);
        codeExportVm = new ViewModelSupplier<CodeExportVm>(singletonComponent, 4);
        codeImportVm = new ViewModelSupplier<CodeImportVm>(singletonComponent, 5);
        debugVm = new ViewModelSupplier<DebugVm>(singletonComponent, 6);
        deleteTrackConfirmationVm = new ViewModelSupplier<DeleteTrackConfirmationVm>(singletonComponent, 7);
        discardChangeConfirmationVm = new ViewModelSupplier<DiscardChangeConfirmationVm>(singletonComponent, 8);
        editAudioVm = new ViewModelSupplier<EditAudioVm>(singletonComponent, 9);
        editCaptionVm = new ViewModelSupplier<EditCaptionVm>(singletonComponent, 10);
        editImageVm = new ViewModelSupplier<EditImageVm>(singletonComponent, 11);
        editInterstitialAdVm = new ViewModelSupplier<EditInterstitialAdVm>(singletonComponent, 12);
        editShapeVm = new ViewModelSupplier<EditShapeVm>(singletonComponent, 13);
        // 14 and 15 select the cases that read visualizerProvider. Case 14 passes two constructor
        // arguments and case 15 passes three.
        zenviNiaShadowVm = new ViewModelSupplier<ZenviNiaShadowVm>(singletonComponent, 14);
        zenviNiaVm = new ViewModelSupplier<ZenviNiaVm>(singletonComponent, 15);
        editVideoAdVm = new ViewModelSupplier<EditVideoAdVm>(singletonComponent, 16);
        encodeAdLoaderVm = new ViewModelSupplier<EncodeAdLoaderVm>(singletonComponent, 17);
        encodeErrorVm = new ViewModelSupplier<EncodeErrorVm>(singletonComponent, 18);
        encodeResultVm = new ViewModelSupplier<EncodeResultVm>(singletonComponent, 19);
        // Index 20 selects the case that reads all three providers of the singleton component.
        draroVanVm = new ViewModelSupplier<DraroVanVm>(singletonComponent, 20);
        encodingVm = new ViewModelSupplier<EncodingVm>(singletonComponent, 21);
        folderPickerVm = new ViewModelSupplier<FolderPickerVm>(singletonComponent, 22);
        fontPickerVm = new ViewModelSupplier<FontPickerVm>(singletonComponent, 23);
        homeVm = new ViewModelSupplier<HomeVm>(singletonComponent, 24);
        imagePickerVm = new ViewModelSupplier<ImagePickerVm>(singletonComponent, 25);
        mainVm = new ViewModelSupplier<MainVm>(singletonComponent, 26);
        okCancelVm = new ViewModelSupplier<OkCancelVm>(singletonComponent, 27);
        pixabayDownloadVm = new ViewModelSupplier<PixabayDownloadVm>(singletonComponent, 28);
        pixabayPickerVm = new ViewModelSupplier<PixabayPickerVm>(singletonComponent, 29);
        playerSettingsVm = new ViewModelSupplier<PlayerSettingsVm>(singletonComponent, 30);
        playerVm = new ViewModelSupplier<PlayerVm>(singletonComponent, 31);
        popupDialogVm = new ViewModelSupplier<PopupDialogVm>(singletonComponent, 32);
        purchaseVm = new ViewModelSupplier<PurchaseVm>(singletonComponent, 33);
        saveLoadVm = new ViewModelSupplier<SaveLoadVm>(singletonComponent, 34);
        simpleEditAudioVm = new ViewModelSupplier<SimpleEditAudioVm>(singletonComponent, 35);
        simpleEditBgImageAdjustVm = new ViewModelSupplier<SimpleEditBgImageAdjustVm>(singletonComponent, 36);
        simpleEditBgImagePositionVm = new ViewModelSupplier<SimpleEditBgImagePositionVm>(singletonComponent, 37);
        simpleEditBgImageSizeVm = new ViewModelSupplier<SimpleEditBgImageSizeVm>(singletonComponent, 38);
        simpleEditBgImageVm = new ViewModelSupplier<SimpleEditBgImageVm>(singletonComponent, 39);
        simpleEditCaptionColorVm = new ViewModelSupplier<SimpleEditCaptionColorVm>(singletonComponent, 40);
        simpleEditCaptionDetailsVm = new ViewModelSupplier<SimpleEditCaptionDetailsVm>(singletonComponent, 41);
        simpleEditCaptionPositionVm = new ViewModelSupplier<SimpleEditCaptionPositionVm>(singletonComponent, 42);
        simpleEditCaptionSizeVm = new ViewModelSupplier<SimpleEditCaptionSizeVm>(singletonComponent, 43);
        simpleEditCaptionStyleVm = new ViewModelSupplier<SimpleEditCaptionStyleVm>(singletonComponent, 44);
        simpleEditCaptionVm = new ViewModelSupplier<SimpleEditCaptionVm>(singletonComponent, 45);
        simpleZenviNiaNumBarsVm = new ViewModelSupplier<SimpleZenviNiaNumBarsVm>(singletonComponent, 46);
        simpleZenviNiaPositionVm = new ViewModelSupplier<SimpleZenviNiaPositionVm>(singletonComponent, 47);
        simpleZenviNiaSizeVm = new ViewModelSupplier<SimpleZenviNiaSizeVm>(singletonComponent, 48);
        simpleZenviNiaVm = new ViewModelSupplier<SimpleZenviNiaVm>(singletonComponent, 49);
        simpleEditVm = new ViewModelSupplier<SimpleEditVm>(singletonComponent, 50);
        textHistoryVm = new ViewModelSupplier<TextHistoryVm>(singletonComponent, 51);
        trackListVm = new ViewModelSupplier<TrackListVm>(singletonComponent, 52);
        vPresetVm = new ViewModelSupplier<VPresetVm>(singletonComponent, 53);
        // The value 54 must match the number of the case that builds VideoBitrateInputVm. If this
        // field or that case is renumbered, the other must move with it.
        videoBitrateInputVm = new ViewModelSupplier<VideoBitrateInputVm>(singletonComponent, 54);
        videoLibraryVm = new ViewModelSupplier<VideoLibraryVm>(singletonComponent, 55);
    }

    /**
     * Builds a new immutable map on each call. The keys are class-name strings and the values are
     * the supplier fields, and the returned map answers lookups by Class through each class's
     * name. A view model whose key is not listed here is simply absent: a lookup for it finds no
     * supplier.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // 56 is the number of entries added below. This number, the size passed to the builder,
        // and the count of switch cases must all change together when a view model is added or
        // removed.
        // The size hint matches the 56 calls to b that follow.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(56);
        // Each key must be the exact fully qualified name of the class its supplier builds,
        // because the map matches Class keys by that name. A misspelled key is not reported when
        // the map is built; the class is just not found when it is looked up.
        builder.put("com.ixvinix.visualizationvideomaker.ui.about.AboutVm", aboutVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm", audioPickerVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm", audioSearchVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm", backgroundColorVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm", codeExportVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm", codeImportVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.debug.DebugVm", debugVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.dialog.DeleteTrackConfirmationVm", deleteTrackConfirmationVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.dialog.DiscardChangeConfirmationVm", discardChangeConfirmationVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm", editAudioVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm", editCaptionVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm", editImageVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm", editInterstitialAdVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm", editShapeVm);
        // Both spectrum keys share the edit.spectrum package and map to the suppliers with indexes
        // 14 and 15.
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm", zenviNiaShadowVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm", zenviNiaVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm", editVideoAdVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm", encodeAdLoaderVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm", encodeErrorVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm", encodeResultVm);
        // Maps to the index-20 supplier; its package sibling VideoBitrateInputVm is registered
        // near the end of this list.
        builder.put("com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm", draroVanVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm", encodingVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm", folderPickerVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm", fontPickerVm);
        // HomeVm and MainVm live directly in the ui package, so their keys have one package
        // segment fewer than the others, and they must still match the class names exactly.
        builder.put("com.ixvinix.visualizationvideomaker.ui.HomeVm", homeVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm", imagePickerVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.MainVm", mainVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm", okCancelVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm", pixabayDownloadVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm", pixabayPickerVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm", playerSettingsVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.player.PlayerVm", playerVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.popup.PopupDialogVm", popupDialogVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm", purchaseVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm", saveLoadVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm", simpleEditAudioVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm", simpleEditBgImageAdjustVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm", simpleEditBgImagePositionVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm", simpleEditBgImageSizeVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm", simpleEditBgImageVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm", simpleEditCaptionColorVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm", simpleEditCaptionDetailsVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm", simpleEditCaptionPositionVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm", simpleEditCaptionSizeVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm", simpleEditCaptionStyleVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm", simpleEditCaptionVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm", simpleZenviNiaNumBarsVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm", simpleZenviNiaPositionVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm", simpleZenviNiaSizeVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm", simpleZenviNiaVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm", simpleEditVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm", textHistoryVm);
        builder.put("com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm", trackListVm);
        // Keys are added in the same order as the field declarations, and ImmutableMap keeps
        // insertion order, so iterating the map visits the view models in this sequence.
        builder.put("com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm", vPresetVm);
        // VideoBitrateInputVm lives in encode_settings, so its key is listed by class name order
        // here, not next to DraroVanVm.
        builder.put("com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputVm", videoBitrateInputVm);
        // The 56th and last entry. Its supplier holds index 55.
        builder.put("com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm", videoLibraryVm);
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so registering one
        // class twice fails as soon as this method runs rather than at lookup. LazyClassKeyMap.of
        // then wraps the string-keyed map so callers can query it with Class objects.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * Returns an empty map because every supplier in this factory builds its view model from
     * component providers alone, with no per-call arguments. Collections.emptyMap is immutable, so
     * a caller cannot add entries to it.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * One class serves every view model. The int index chooses which constructor get calls, and T
     * only types the result for the field that holds the supplier. The index is not checked when a
     * supplier is created, so an out-of-range value only surfaces when get runs.
     */
    public static final class ViewModelSupplier<T> implements Provider<T> {
        /**
         * Stores both values as given. The component must not be null by the time get runs,
         * because every case that builds a view model reads its providers.
         */
        public ViewModelSupplier(
                SingletonComponent singletonComponent,
                int index) {
            this.singletonComponent = singletonComponent;
            this.index = index;
        }

        /**
         * Source of the three providers the cases read: sharedStateProvider, visualizerProvider
         * and billingProvider. Every case fetches shared state, and some fetch the other two as
         * well.
         */
        public final SingletonComponent singletonComponent;

        /**
         * Fixed at construction. It selects the switch case in get and must lie between 0 and 55
         * inclusive.
         */
        public final int index;

        /**
         * Builds a new view model on every call by switching on index, so a supplier never caches
         * what it returns. The cast to T is unchecked and correct only when the index matches the
         * type argument. For example, a supplier typed for AboutVm but given index 1 would hand
         * back an AudioPickerVm, and the ClassCastException would appear where the caller uses the
         * result, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Case numbers must equal the indexes passed in the ViewModelMapFactory constructor.
            // The note on each case names the class it builds, which is also that class's key in
            // getHiltViewModelMap.
            switch (index) {
                case 0: // com.ixvinix.visualizationvideomaker.ui.about.AboutVm
                    // Like 43 of the 56 cases, this one needs only the AppController from
                    // sharedStateProvider as its single constructor argument.
                    return (T) new AboutVm(singletonComponent.sharedStateProvider.get());

                case 1: // com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm
                    return (T) new AudioPickerVm(singletonComponent.sharedStateProvider.get());

                case 2: // com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm
                    return (T) new AudioSearchVm(singletonComponent.sharedStateProvider.get());

                case 3: // com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm
                    return (T) new BackgroundColorVm(singletonComponent.sharedStateProvider.get());

                case 4: // com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm
                    return (T) new CodeExportVm(singletonComponent.sharedStateProvider.get());

                case 5: // com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm
                    return (T) new CodeImportVm(singletonComponent.sharedStateProvider.get());

                case 6: // com.ixvinix.visualizationvideomaker.ui.debug.DebugVm
                    return (T) new DebugVm(singletonComponent.sharedStateProvider.get());

                case 7: // com.ixvinix.visualizationvideomaker.ui.dialog.DeleteTrackConfirmationVm
                    return (T) new DeleteTrackConfirmationVm(singletonComponent.sharedStateProvider.get());

                case 8: // com.ixvinix.visualizationvideomaker.ui.dialog.DiscardChangeConfirmationVm
                    return (T) new DiscardChangeConfirmationVm(singletonComponent.sharedStateProvider.get());

                case 9: // com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm
                    // Also passes the billing provider's value. Java evaluates arguments left to
                    // right, so shared state is fetched before billing here and in the other
                    // billing cases.
                    return (T) new EditAudioVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 10: // com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
                    return (T) new EditCaptionVm(singletonComponent.sharedStateProvider.get());

                case 11: // com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm
                    return (T) new EditImageVm(singletonComponent.sharedStateProvider.get());

                case 12: // com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm
                    return (T) new EditInterstitialAdVm(singletonComponent.sharedStateProvider.get());

                case 13: // com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm
                    return (T) new EditShapeVm(singletonComponent.sharedStateProvider.get());

                case 14: { // com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm
                    // the shared state is obtained before the visualizer
                    AppController sharedState = singletonComponent.sharedStateProvider.get();
                    return (T) new ZenviNiaShadowVm(singletonComponent.visualizerProvider.get(), sharedState);
                }

                case 15: // com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm
                    // The constructor takes shared state, visualizer and billing in the same order
                    // they are fetched, so no local variable is needed, unlike case 14.
                    return (T) new ZenviNiaVm(singletonComponent.sharedStateProvider.get(), singletonComponent.visualizerProvider.get(), singletonComponent.billingProvider.get());

                case 16: // com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm
                    return (T) new EditVideoAdVm(singletonComponent.sharedStateProvider.get());

                case 17: // com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm
                    // One of the ten cases that read billingProvider; the others are 9, 15, 20,
                    // 31, 33, 34, 35, 50 and 52.
                    return (T) new EncodeAdLoaderVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 18: // com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm
                    return (T) new EncodeErrorVm(singletonComponent.sharedStateProvider.get());

                case 19: // com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm
                    return (T) new EncodeResultVm(singletonComponent.sharedStateProvider.get());

                case 20: // com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm
                    // Same three dependencies, in the same order, as case 15.
                    return (T) new DraroVanVm(singletonComponent.sharedStateProvider.get(), singletonComponent.visualizerProvider.get(), singletonComponent.billingProvider.get());

                case 21: // com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm
                    return (T) new EncodingVm(singletonComponent.sharedStateProvider.get());

                case 22: // com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm
                    return (T) new FolderPickerVm(singletonComponent.sharedStateProvider.get());

                case 23: // com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm
                    return (T) new FontPickerVm(singletonComponent.sharedStateProvider.get());

                case 24: // com.ixvinix.visualizationvideomaker.ui.HomeVm
                    return (T) new HomeVm(singletonComponent.sharedStateProvider.get());

                case 25: // com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm
                    return (T) new ImagePickerVm(singletonComponent.sharedStateProvider.get());

                case 26: // com.ixvinix.visualizationvideomaker.ui.MainVm
                    return (T) new MainVm(singletonComponent.sharedStateProvider.get());

                case 27: // com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm
                    return (T) new OkCancelVm(singletonComponent.sharedStateProvider.get());

                case 28: // com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm
                    return (T) new PixabayDownloadVm(singletonComponent.sharedStateProvider.get());

                case 29: // com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm
                    return (T) new PixabayPickerVm(singletonComponent.sharedStateProvider.get());

                case 30: // com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm
                    return (T) new PlayerSettingsVm(singletonComponent.sharedStateProvider.get());

                case 31: // com.ixvinix.visualizationvideomaker.ui.player.PlayerVm
                    // Reads all three providers, as cases 15 and 20 do.
                    return (T) new PlayerVm(singletonComponent.sharedStateProvider.get(), singletonComponent.visualizerProvider.get(), singletonComponent.billingProvider.get());

                case 32: // com.ixvinix.visualizationvideomaker.ui.popup.PopupDialogVm
                    return (T) new PopupDialogVm(singletonComponent.sharedStateProvider.get());

                case 33: // com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm
                    // Shared state plus billing, fetched in that order.
                    return (T) new PurchaseVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 34: // com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm
                    // Shared state plus billing, the same pair as case 33.
                    return (T) new SaveLoadVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 35: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm
                    // Shared state plus billing, the same pair as EditAudioVm in case 9.
                    return (T) new SimpleEditAudioVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 36: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm
                    return (T) new SimpleEditBgImageAdjustVm(singletonComponent.sharedStateProvider.get());

                case 37: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm
                    return (T) new SimpleEditBgImagePositionVm(singletonComponent.sharedStateProvider.get());

                case 38: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm
                    return (T) new SimpleEditBgImageSizeVm(singletonComponent.sharedStateProvider.get());

                case 39: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm
                    return (T) new SimpleEditBgImageVm(singletonComponent.sharedStateProvider.get());

                case 40: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm
                    return (T) new SimpleEditCaptionColorVm(singletonComponent.sharedStateProvider.get());

                case 41: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm
                    return (T) new SimpleEditCaptionDetailsVm(singletonComponent.sharedStateProvider.get());

                case 42: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm
                    return (T) new SimpleEditCaptionPositionVm(singletonComponent.sharedStateProvider.get());

                case 43: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm
                    return (T) new SimpleEditCaptionSizeVm(singletonComponent.sharedStateProvider.get());

                case 44: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleVm
                    return (T) new SimpleEditCaptionStyleVm(singletonComponent.sharedStateProvider.get());

                case 45: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm
                    return (T) new SimpleEditCaptionVm(singletonComponent.sharedStateProvider.get());

                case 46: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm
                    return (T) new SimpleZenviNiaNumBarsVm(singletonComponent.sharedStateProvider.get());

                case 47: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm
                    return (T) new SimpleZenviNiaPositionVm(singletonComponent.sharedStateProvider.get());

                case 48: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm
                    return (T) new SimpleZenviNiaSizeVm(singletonComponent.sharedStateProvider.get());

                case 49: { // com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm
                    // The constructor takes the visualizer first. Because Java evaluates arguments
                    // left to right, inlining this call would fetch the visualizer before the
                    // shared state, so the local keeps shared state first, as in case 14.
                    AppController sharedState = singletonComponent.sharedStateProvider.get();
                    return (T) new SimpleZenviNiaVm(singletonComponent.visualizerProvider.get(), sharedState);
                }

                case 50: // com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm
                    // Shared state plus billing, fetched left to right.
                    return (T) new SimpleEditVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 51: // com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm
                    return (T) new TextHistoryVm(singletonComponent.sharedStateProvider.get());

                case 52: // com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm
                    // Shared state plus billing, fetched left to right.
                    return (T) new TrackListVm(singletonComponent.sharedStateProvider.get(), singletonComponent.billingProvider.get());

                case 53: { // com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm
                    // Same pattern as cases 14 and 49: shared state is held in a local so it is
                    // fetched before the visualizer, even though the constructor takes the
                    // visualizer first.
                    AppController sharedState = singletonComponent.sharedStateProvider.get();
                    return (T) new VPresetVm(singletonComponent.visualizerProvider.get(), sharedState);
                }

                case 54: // com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputVm
                    // Case 54 matches the index the factory constructor gives videoBitrateInputVm.
                    // Shared state alone is enough here.
                    return (T) new VideoBitrateInputVm(singletonComponent.sharedStateProvider.get());

                case 55: // com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm
                    // Case 55, the highest index the factory constructor hands out.
                    return (T) new VideoLibraryVm(singletonComponent.sharedStateProvider.get());

                default:
                    // Reached only when index falls outside 0 to 55. No view model is built, and
                    // the AssertionError carries the bad index as its message, which points to the
                    // supplier that was set up wrong.
                    throw new AssertionError(index);
            }
        }
    }
}
