package app.di;

import sydatix.AboutFragmentInjector;
import sydatix.LicenseDisplayFragmentInjector;

import app.billing.HomeFragmentEntryPoint;

import components.GeneratedComponentMarker;

import app.debug2.DebugEntryPoint;

import dialogs.AlertDialogInjector;
import dialogs.ConfirmDialogInjector;
import dialogs.InputDialogInjector;
import dialogs.ListDialogInjector;
import dialogs.MessageDialogInjector;
import dialogs.ProgressDialogInjector;

import editaudio.EditAudioFragmentInjector;
import editaudio.EditAudioPlaybackRangeFragmentInjector;
import editaudio.EditAudioVolumeFragmentInjector;

import app.fragment.base.EditCaption0EntryPoint;
import app.fragment.base.EditCaptionAdvancedEntryPoint;
import app.fragment.base.EditCaptionColorEntryPoint;
import editcaption.EditCaptionFontEntryPoint;
import app.fragment.base.EditCaptionPositionEntryPoint;
import app.fragment.base.EditCaptionRotateEntryPoint;
import app.fragment.base.EditCaptionShadowEntryPoint;
import app.fragment.base.EditCaptionSizeEntryPoint;
import editcaption.FragmentInjector;

import editframe.EditFrameColorEntryPoint;
import editframe.EditFrameEntryPoint;
import editframe.EditFrameSizeEntryPoint;

import app.editimage.init.ColorAdjustmentEntryPoint;
import app.editimage.init.ColorBalanceEntryPoint;
import app.editimage.init.ColorFilterEntryPoint;
import app.editimage.init.EditImage0EntryPoint;
import app.editimage.init.PositionEntryPoint;
import app.editimage.init.RotateEntryPoint;
import app.editimage.init.SizeEntryPoint;

import editlayer.LayerFragmentInjector;
import editlayer.LayerOrderFragmentInjector;
import editlayer.LayerVisibilityFragmentInjector;

import ue.EditShape0EntryPoint;
import ue.EditShapeColorEntryPoint;
import ue.EditShapePositionEntryPoint;
import ue.EditShapeRotateEntryPoint;
import ue.EditShapeSizeEntryPoint;
import ue.EditShapeStyleEntryPoint;

import zenvinia.AdvancedSpectrumEntryPoint;
import zenvinia.BarEntryPoint;
import zenvinia.BarTypeDialogEntryPoint;
import zenvinia.ColorsComponent;
import zenvinia.ComponentEntryPoint;
import zenvinia.DialogEntryPoint;
import zenvinia.EditEntryPoint;
import zenvinia.FragmentEntryPoint;
import zenvinia.ImageOptionEntryPoint;
import zenvinia.LineOptionEntryPoint;
import zenvinia.NumBarsEntryPoint;
import zenvinia.OtherOptionsEntryPoint;
import zenvinia.PlainOptionEntryPoint;
import zenvinia.ServiceEntryPoint;
import zenvinia.ShapeOptionEntryPoint;
import zenvinia.SpectrumActivityEntryPoint;
import zenvinia.SpectrumEntryPoint;
import zenvinia.SpectrumFragmentEntryPoint;
import zenvinia.SpectrumStyleEntryPoint;
import zenvinia.UndoPresetDialogEntryPoint;
import zenvinia.WaveOptionEntryPoint;

import edittext.EditTextEntryPoint;

import edittiming.EditTimingEntryPoint;

import editvideo.EditVideoEntryPoint;

import encode.EncodeFragmentInjector;

import encodeprogress.EncodeProgressEntryPoint;

import app.drarovan.EncodeCodecFragmentInjector;
import app.drarovan.DraroVanFragmentInjector;
import app.drarovan.VideoBitrateInputDialogInjector;

import export.ExportEntryPoint;
import export.ExportResultEntryPoint;

import fonts.FontPickerEntryPoint;
import fonts.FontPreviewEntryPoint;

import gallery.GalleryEntryPoint;

import imagepicker.ImageCropEntryPoint;
import imagepicker.ImagePickerEntryPoint;

import ui.Injectable;

import managers.ActivityComponentEntryPoints;

import app.ui.picker.PixabayDownloadEntryPoint;
import app.ui.picker.PixabayPickerEntryPoint;

import app.player.PlayerEntryPoint;

import popupmenu.PopupDialogInjector;

import preview.PreviewControlsEntryPoint;
import preview.PreviewEntryPoint;
import preview.PreviewSettingsEntryPoint;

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

import settings.SettingsEntryPoint;

import app.simple.AudioEditEntryPoint;
import app.simple.AudioMixEntryPoint;
import app.simple.BgImageAdjustEntryPoint;
import app.simple.BgImageCropEntryPoint;
import app.simple.BgImageEntryPoint;
import app.simple.BgPositionEntryPoint;
import app.simple.BgSizeEntryPoint;
import app.simple.CaptionColorEntryPoint;
import app.simple.CaptionPositionCallbacks;
import app.simple.CaptionSizeCallbacks;
import app.simple.CaptionStyleCallbacks;
import app.simple.CaptionStyleEntryPoint;
import simple.SimpleEditorEntryPoint;
import app.simple.SpectrumCallbacks;
import app.simple.SpectrumDetailsCallbacks;
import app.simple.SpectrumPositionCallbacks;
import app.simple.TextEntryPoint;

import splash.SplashEntryPoint;

import templates.TemplateListEntryPoint;
import templates.TemplatePreviewEntryPoint;

import texthistory.TextHistoryFragmentInjector;

import tutorial.TutorialEntryPoint;
import tutorial.TutorialPageEntryPoint;
import tutorial.TutorialVideoEntryPoint;

/**
 * Collects the entry-point interfaces of the fragment component.
 */
public abstract class BaseCompositeHost implements
        HomeFragmentEntryPoint,
        AboutFragmentInjector,
        LicenseDisplayFragmentInjector,
        DebugEntryPoint,
        AlertDialogInjector,
        ConfirmDialogInjector,
        InputDialogInjector,
        ListDialogInjector,
        MessageDialogInjector,
        ProgressDialogInjector,
        EditAudioFragmentInjector,
        EditAudioPlaybackRangeFragmentInjector,
        EditAudioVolumeFragmentInjector,
        EditCaption0EntryPoint,
        EditCaptionAdvancedEntryPoint,
        EditCaptionColorEntryPoint,
        EditCaptionFontEntryPoint,
        EditCaptionPositionEntryPoint,
        EditCaptionRotateEntryPoint,
        EditCaptionShadowEntryPoint,
        EditCaptionSizeEntryPoint,
        FragmentInjector,
        EditFrameEntryPoint,
        EditFrameColorEntryPoint,
        EditFrameSizeEntryPoint,
        LayerFragmentInjector,
        LayerOrderFragmentInjector,
        LayerVisibilityFragmentInjector,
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
        SpectrumActivityEntryPoint,
        ColorsComponent,
        DialogEntryPoint,
        BarEntryPoint,
        EditEntryPoint,
        LineOptionEntryPoint,
        NumBarsEntryPoint,
        OtherOptionsEntryPoint,
        PlainOptionEntryPoint,
        SpectrumStyleEntryPoint,
        ShapeOptionEntryPoint,
        WaveOptionEntryPoint,
        ImageOptionEntryPoint,
        ServiceEntryPoint,
        SpectrumFragmentEntryPoint,
        UndoPresetDialogEntryPoint,
        EditTextEntryPoint,
        EditTimingEntryPoint,
        EditVideoEntryPoint,
        EncodeFragmentInjector,
        EncodeProgressEntryPoint,
        EncodeCodecFragmentInjector,
        DraroVanFragmentInjector,
        VideoBitrateInputDialogInjector,
        ExportEntryPoint,
        ExportResultEntryPoint,
        FontPickerEntryPoint,
        FontPreviewEntryPoint,
        GalleryEntryPoint,
        ImagePickerEntryPoint,
        ImageCropEntryPoint,
        Injectable,
        PixabayDownloadEntryPoint,
        PixabayPickerEntryPoint,
        TextHistoryFragmentInjector,
        PlayerEntryPoint,
        PreviewEntryPoint,
        PreviewControlsEntryPoint,
        PreviewSettingsEntryPoint,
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
        SimpleEditorEntryPoint,
        SettingsEntryPoint,
        SplashEntryPoint,
        TemplateListEntryPoint,
        TemplatePreviewEntryPoint,
        TutorialEntryPoint,
        TutorialPageEntryPoint,
        TutorialVideoEntryPoint,
        ActivityComponentEntryPoints.FragmentBuilderEntryPoint,
        GeneratedComponentMarker {}
