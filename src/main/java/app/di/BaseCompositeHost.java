package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import components.GeneratedComponentMarker;

import app.dialog.NewEditConfirmationDialogInjector;

import app.billing.HomeFragmentEntryPoint;
import sydatix.AboutFragmentInjector;
import sydatix.LicenseDisplayFragmentInjector;
import app.debug2.DebugEntryPoint;
import editaudio.EditAudioFragmentInjector;
import editaudio.EditAudioPlaybackRangeFragmentInjector;
import editaudio.EditAudioVolumeFragmentInjector;
import app.fragment.base.EditCaption0EntryPoint;
import app.fragment.base.EditCaptionAdvancedEntryPoint;
import app.fragment.base.EditCaptionColorEntryPoint;
import app.fragment.base.EditCaptionPositionEntryPoint;
import app.fragment.base.EditCaptionRotateEntryPoint;
import app.fragment.base.EditCaptionShadowEntryPoint;
import app.fragment.base.EditCaptionSizeEntryPoint;
import app.fragment.base.FragmentInjector;
import app.editimage.init.EditImage0EntryPoint;
import app.editimage.init.ColorAdjustmentEntryPoint;
import app.editimage.init.ColorBalanceEntryPoint;
import app.editimage.init.ColorFilterEntryPoint;
import app.editimage.init.PositionEntryPoint;
import app.editimage.init.RotateEntryPoint;
import app.editimage.init.SizeEntryPoint;
import ue.EditShape0EntryPoint;
import ue.EditShapeColorEntryPoint;
import ue.EditShapePositionEntryPoint;
import ue.EditShapeRotateEntryPoint;
import ue.EditShapeSizeEntryPoint;
import ue.EditShapeStyleEntryPoint;
import zenvinia.BarTypeDialogEntryPoint;
import zenvinia.SpectrumEntryPoint;
import zenvinia.AdvancedSpectrumEntryPoint;
import zenvinia.ComponentEntryPoint;
import zenvinia.FragmentEntryPoint;
import zenvinia.DialogEntryPoint;
import zenvinia.BarEntryPoint;
import zenvinia.EditEntryPoint;
import zenvinia.LineOptionEntryPoint;
import zenvinia.NumBarsEntryPoint;
import zenvinia.OtherOptionsEntryPoint;
import zenvinia.PlainOptionEntryPoint;
import zenvinia.ShapeOptionEntryPoint;
import zenvinia.WaveOptionEntryPoint;
import zenvinia.ImageOptionEntryPoint;
import zenvinia.ServiceEntryPoint;
import zenvinia.SpectrumFragmentEntryPoint;
import zenvinia.UndoPresetDialogEntryPoint;
import app.drarovan.EncodeCodecFragmentInjector;
import app.drarovan.DraroVanFragmentInjector;
import app.drarovan.VideoBitrateInputDialogInjector;
import ui.Injectable;
import app.ui.picker.PixabayDownloadEntryPoint;
import app.ui.picker.PixabayPickerEntryPoint;
import texthistory.TextHistoryFragmentInjector;
import app.player.PlayerEntryPoint;
import popupmenu.PopupDialogInjector;
import app.purchase.base.PurchaseDialogEntryPoint;
import app.purchase.base.PurchaseErrorEntryPoint;
import app.purchase.base.PurchaseNotAvailableEntryPoint;
import app.purchase.base.PurchaseOwnedEntryPoint;
import app.saveload.CodeExportInjector;
import app.saveload.CodeImportInjector;
import app.saveload.DeleteConfirmationInjector;
import app.saveload.LoadConfirmationInjector;
import app.saveload.SaveLoadBackupInjector;
import app.saveload.SaveLoadInjector;
import app.saveload.SaveLoadRestoreInjector;
import app.simple.AudioEditEntryPoint;
import app.simple.BgImageAdjustEntryPoint;
import app.simple.BgImageEntryPoint;
import app.simple.BgPositionEntryPoint;
import app.simple.BgSizeEntryPoint;
import app.simple.CaptionColorEntryPoint;
import app.simple.CaptionPositionCallbacks;
import app.simple.CaptionSizeCallbacks;
import app.simple.CaptionStyleCallbacks;
import app.simple.AudioMixEntryPoint;
import app.simple.BgImageCropEntryPoint;
import app.simple.CaptionStyleEntryPoint;
import app.simple.TextEntryPoint;
import app.simple.SpectrumDetailsCallbacks;
import app.simple.SpectrumPositionCallbacks;
import app.simple.SpectrumCallbacks;
import zenvinia.BlockOptionEntryPoint;
import app.simple.CaptionSizeEntryPoint;
import zenvinia.CircularOptionEntryPoint;
import zenvinia.ColorsEntryPoint;
import zenvinia.CustomTextureEntryPoint;
import app.fragment.base.EditCaptionOutlineEntryPoint;
import zenvinia.GradientAlphaEntryPoint;
import zenvinia.SpectrumEntryPoint2;

/**
 * Collects the entry-point interfaces of the fragment component.
 */
public abstract class BaseCompositeHost implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        HomeFragmentEntryPoint,
        AboutFragmentInjector,
        LicenseDisplayFragmentInjector,
        DebugEntryPoint,
        EditAudioFragmentInjector,
        EditAudioPlaybackRangeFragmentInjector,
        EditAudioVolumeFragmentInjector,
        EditCaption0EntryPoint,
        EditCaptionAdvancedEntryPoint,
        EditCaptionColorEntryPoint,
        EditCaptionPositionEntryPoint,
        EditCaptionRotateEntryPoint,
        EditCaptionShadowEntryPoint,
        EditCaptionSizeEntryPoint,
        FragmentInjector,
        EditImage0EntryPoint,
        ColorAdjustmentEntryPoint,
        ColorBalanceEntryPoint,
        ColorFilterEntryPoint,
        PositionEntryPoint,
        RotateEntryPoint,
        SizeEntryPoint,
        EditShape0EntryPoint,
        EditShapeColorEntryPoint,
        EditShapePositionEntryPoint,
        EditShapeRotateEntryPoint,
        EditShapeSizeEntryPoint,
        EditShapeStyleEntryPoint,
        BarTypeDialogEntryPoint,
        SpectrumEntryPoint,
        AdvancedSpectrumEntryPoint,
        ComponentEntryPoint,
        FragmentEntryPoint,
        DialogEntryPoint,
        BarEntryPoint,
        EditEntryPoint,
        LineOptionEntryPoint,
        NumBarsEntryPoint,
        OtherOptionsEntryPoint,
        PlainOptionEntryPoint,
        ShapeOptionEntryPoint,
        WaveOptionEntryPoint,
        ImageOptionEntryPoint,
        ServiceEntryPoint,
        SpectrumFragmentEntryPoint,
        UndoPresetDialogEntryPoint,
        EncodeCodecFragmentInjector,
        DraroVanFragmentInjector,
        VideoBitrateInputDialogInjector,
        Injectable,
        PixabayDownloadEntryPoint,
        PixabayPickerEntryPoint,
        TextHistoryFragmentInjector,
        PlayerEntryPoint,
        PopupDialogInjector,
        PurchaseDialogEntryPoint,
        PurchaseErrorEntryPoint,
        PurchaseNotAvailableEntryPoint,
        PurchaseOwnedEntryPoint,
        CodeExportInjector,
        CodeImportInjector,
        DeleteConfirmationInjector,
        LoadConfirmationInjector,
        SaveLoadBackupInjector,
        SaveLoadInjector,
        SaveLoadRestoreInjector,
        AudioEditEntryPoint,
        BgImageAdjustEntryPoint,
        BgImageEntryPoint,
        BgPositionEntryPoint,
        BgSizeEntryPoint,
        CaptionColorEntryPoint,
        CaptionPositionCallbacks,
        CaptionSizeCallbacks,
        CaptionStyleCallbacks,
        AudioMixEntryPoint,
        BgImageCropEntryPoint,
        CaptionStyleEntryPoint,
        TextEntryPoint,
        SpectrumDetailsCallbacks,
        SpectrumPositionCallbacks,
        SpectrumCallbacks,
        BlockOptionEntryPoint,
        CaptionSizeEntryPoint,
        CircularOptionEntryPoint,
        ColorsEntryPoint,
        CustomTextureEntryPoint,
        EditCaptionOutlineEntryPoint,
        GradientAlphaEntryPoint,
        SpectrumEntryPoint2,
        app.ui.fragment.FragmentInjector,
        injectfragment.FragmentInjector,
        injectfragment.ShadowOffsetFragmentInjector,
        injectfragment.ShadowPresetFragmentInjector,
        NewEditConfirmationDialogInjector,
        GeneratedComponentMarker {}
