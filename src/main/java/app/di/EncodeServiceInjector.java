/*
 * Service-scoped component whose one job is filling EncodeService's appController field from the
 * application's sharedStateProvider.
 */
package app.di;

import com.ixvinix.visualizationvideomaker.EncodeService;

public final class EncodeServiceInjector extends BaseRepository {

    public EncodeServiceInjector(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
    public final SingletonComponent singletonComponent;

    @Override public void injectEncodeService(EncodeService service) {

        service.appController = singletonComponent.sharedStateProvider.get();
    }
}
