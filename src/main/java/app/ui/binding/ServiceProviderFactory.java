/*
 * Builds a DefaultServiceProvider on demand from nine other providers. get() casts each field to
 * Provider and calls it for the context, config, repository, session, executor, store, two caches
 * and clock. It passes the results to the DefaultServiceProvider constructor in that order. Every
 * call to get() creates a new instance and queries each dependency provider again.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.Executor;

import cache.Cache;
import config.Config;
import data.Clock;
import data.Repository;
import di.Provider;
import service.DefaultServiceProvider;
import service.Session;
import store.Store;

public final class ServiceProviderFactory implements Provider {
    public final Object contextProvider;

    public final Object clockProvider;

    public final Object configProvider;

    public final Object executorProvider;

    public final Object primaryCacheProvider;

    public final Object repositoryProvider;

    public final Object secondaryCacheProvider;

    public final Object storeProvider;

    public final Object sessionProvider;

    /**
     * The providers are stored as Object and cast to Provider only in get(). A field of the wrong
     * type therefore fails there, not at construction.
     */
    public ServiceProviderFactory(Object contextProvider, Object configProvider,
            Object repositoryProvider, Object sessionProvider, Object executorProvider,
            Object storeProvider, Object primaryCacheProvider, Object secondaryCacheProvider,
            Object clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.primaryCacheProvider = primaryCacheProvider;
        this.secondaryCacheProvider = secondaryCacheProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return new DefaultServiceProvider((Context) ((Provider) contextProvider).get(),
                (Config) ((Provider) configProvider).get(), (Repository) ((Provider) repositoryProvider).get(),
                (Session) ((Provider) sessionProvider).get(), (Executor) ((Provider) executorProvider).get(),
                (Store) ((Provider) storeProvider).get(), (Cache) ((Provider) primaryCacheProvider).get(),
                (Cache) ((Provider) secondaryCacheProvider).get(), (Clock) ((Provider) clockProvider).get());
    }

    /**
     * This constructor stores views in the provider fields. get() casts every field to Provider,
     * so it can only be used when the stored objects implement Provider.
     */
    public ServiceProviderFactory(LinearLayout contextProvider, ImageView storeProvider, TextView configProvider,
            LinearLayout primaryCacheProvider, TextView repositoryProvider, ImageView secondaryCacheProvider,
            TextView sessionProvider, LinearLayout clockProvider, TextView executorProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.primaryCacheProvider = primaryCacheProvider;
        this.repositoryProvider = repositoryProvider;
        this.secondaryCacheProvider = secondaryCacheProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }
}
