/*
 * Builder for service-scoped components: service(Service) returns this builder so calls chain, and
 * each build() returns a new EncodeServiceInjector sharing the one SingletonComponent.
 */
package app.di;

import android.app.Service;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    public ServiceComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
    public final SingletonComponent singletonComponent;

    @Override public ServiceComponentBuilder service(Service service) { return this; }

    @Override public EncodeServiceInjector build() { return new EncodeServiceInjector(singletonComponent); }
}
