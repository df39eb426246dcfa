/*
 * Fragment-level component reached through ViewModelFactoryImpl.build(). Of its injection methods,
 * only injectNewEditConfirmationDialog and injectDialog assign fields, each taking the value from
 * a provider on the singleton component; every other inject and on...Ready override has an empty
 * body. View model factories are not built here but taken from the activity-level component it
 * holds.
 */
package app.di;

import com.ixvinix.visualizationvideomaker.ui.dialog.NewEditConfirmationDialog;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseNotAvailableDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class DialogInjector extends BaseCompositeHost {

    public DialogInjector(SingletonComponent singletonComponent, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }
    public final SingletonComponent singletonComponent;
    public final ViewModelFactoryComponent viewModelFactoryComponent;

    /**
     * An empty body means the matching target receives nothing from this component; to give one a
     * dependency, assign it from a singletonComponent provider the way injectDialog does.
     */
    @Override public void inject() { }
    @Override public void injectAboutFragment() { }
    @Override public void injectAudioEdit() { }
    @Override public void injectAudioMix() { }
    @Override public void injectBgImage() { }
    @Override public void injectBgImageAdjust() { }
    @Override public void injectBgImageCrop() { }
    @Override public void injectBgPosition() { }
    @Override public void injectBgSize() { }
    @Override public void injectBlockOption() { }
    @Override public void injectCaption() { }
    @Override public void injectCaptionAdvanced() { }
    @Override public void injectCaptionColor() { }
    @Override public void injectCaptionOutline() { }
    @Override public void injectCaptionPosition() { }
    @Override public void injectCaptionRotate() { }
    @Override public void injectCaptionShadow() { }
    @Override public void injectCaptionSize() { }
    @Override public void injectCaptionStyle() { }
    @Override public void injectCircularOption() { }
    @Override public void injectCodeExportFragment() { }
    @Override public void injectCodeImportFragment() { }
    @Override public void injectColorAdjustment() { }
    @Override public void injectColorBalance() { }
    @Override public void injectColorFilter() { }
    @Override public void injectColors() { }
    @Override public void injectCustomTexture() { }
    @Override public void injectDeleteConfirmationDialog() { }
    @Override public void injectDownload() { }
    @Override public void injectDraroVanFragment() { }
    @Override public void injectEditShape0Fragment() { }
    @Override public void injectEditShapeColorFragment() { }
    @Override public void injectEditShapePositionFragment() { }
    @Override public void injectEditShapeRotateFragment() { }
    @Override public void injectEditShapeSizeFragment() { }
    @Override public void injectEditShapeStyleFragment() { }
    @Override public void injectEncodeCodecFragment() { }
    @Override public void injectFragment() { }
    @Override public void injectGradientAlpha() { }
    @Override public void injectHome() { }
    @Override public void injectImageOption() { }
    @Override public void injectLicenseDisplayFragment() { }
    @Override public void injectLineOption() { }
    @Override public void injectLoadConfirmationDialog() { }
    @Override public void injectNumBars() { }
    @Override public void injectOtherOptions() { }
    @Override public void injectPicker() { }
    @Override public void injectPlainOption() { }
    @Override public void injectPosition() { }
    @Override public void injectRotate() { }
    @Override public void injectSaveLoadBackupDialog() { }
    @Override public void injectSaveLoadFragment() { }
    @Override public void injectSaveLoadRestoreDialog() { }
    @Override public void injectShadowOffsetFragment() { }
    @Override public void injectShadowPresetFragment() { }
    @Override public void injectShapeOption() { }
    @Override public void injectSize() { }
    @Override public void injectSpectrum() { }
    @Override public void injectText() { }
    @Override public void injectTextHistoryFragment() { }
    @Override public void injectVideoBitrateInputDialog() { }
    @Override public void injectWaveOption() { }
    /**
     * These callbacks also do nothing when called.
     */
    @Override public void onCaptionReady() { }
    @Override public void onDetailsReady() { }
    @Override public void onPositionReady() { }
    @Override public void onSizeReady() { }
    @Override public void onSpectrumReady() { }
    @Override public void onStyleReady() { }

    /**
     * Sets the dialog's audioPlayerMediator field from billingProvider, which yields the
     * AudioEditState built by SingletonProvider id 1; that binding's get in turn asks
     * visualizerProvider and sharedStateProvider for the engine and AppController it is built
     * from.
     */
    @Override public void injectNewEditConfirmationDialog(NewEditConfirmationDialog dialog) {
        dialog.audioPlayerMediator = singletonComponent.billingProvider.get();
    }

    /**
     * Delegates so that every fragment under one activity gets its factory from the same
     * ViewModelFactoryComponent, with the same view model key set.
     */
    @Override public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Sets the dialog's pl field to the AppController from sharedStateProvider, the same provider
     * that App.pl and EncodeService.appController are filled from.
     */
    @Override public void injectDialog(PurchaseNotAvailableDialog dialog) {
        dialog.pl = singletonComponent.sharedStateProvider.get();
    }
}
