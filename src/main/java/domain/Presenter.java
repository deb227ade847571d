package domain;

import provider.ScopedProvider;

/** A presenter built from its use case, its store and two scoped data providers. */
public final class Presenter {
    public static final Companion Companion = new Companion();

    public final UseCase useCase;
    public final ScopedProvider dataSource;
    public final Store store;
    public final ScopedProvider secondDataSource;

    public Presenter(UseCase useCase, ScopedProvider dataSource, Store store, ScopedProvider secondDataSource) {
        this.useCase = useCase;
        this.dataSource = dataSource;
        this.store = store;
        this.secondDataSource = secondDataSource;
    }

    /** Kotlin companion object of Presenter. */
    public static final class Companion {
        private Companion() {
        }
    }
}
