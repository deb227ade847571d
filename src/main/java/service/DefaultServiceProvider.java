/*
 * Bundles the dependencies of a service provider into one immutable object. The constructor stores
 * each argument unchanged in a public final field, and callers read those fields directly. No
 * argument is checked, so a null passed in stays null in its field.
 */
package service;

import android.content.Context;

import java.util.concurrent.Executor;

import cache.Cache;
import config.Config;
import data.Clock;
import data.Repository;
import store.Store;

/** The service provider, holding every dependency it was built with. */
public final class DefaultServiceProvider {
    public final Context context;
    public final Config config;
    public final Repository repository;
    public final Session session;
    public final Executor executor;
    public final Store store;
    /**
     * The two caches share a type, so only the constructor argument order tells them apart:
     * swapping those two arguments swaps the fields without any error.
     */
    public final Cache primaryCache;
    public final Cache secondaryCache;
    public final Clock clock;

    public DefaultServiceProvider(Context context, Config config, Repository repository, Session session,
            Executor executor, Store store, Cache primaryCache, Cache secondaryCache, Clock clock) {
        this.context = context;
        this.config = config;
        this.repository = repository;
        this.session = session;
        this.executor = executor;
        this.store = store;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.clock = clock;
    }
}
