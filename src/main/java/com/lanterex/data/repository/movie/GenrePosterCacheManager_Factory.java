/*
 * Builds a GenrePosterCacheManager from two stored dependency sources. create and the constructor
 * only keep the sources. Each get() call asks both sources for their values, casts them to the
 * manager's constructor types, and builds a new manager through newInstance.
 */
package com.lanterex.data.repository.movie;

import X1.h;

import remote.ApiService;

public final class GenrePosterCacheManager_Factory implements v8.c_2 {
    private final v8.c_2 dataStoreProvider;
    private final v8.c_2 apiProvider;

    public GenrePosterCacheManager_Factory(v8.c_2 dataStoreProvider, v8.c_2 apiProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.apiProvider = apiProvider;
    }

    public static GenrePosterCacheManager_Factory create(v8.c_2 dataStoreProvider, v8.c_2 apiProvider) {
        return new GenrePosterCacheManager_Factory(dataStoreProvider, apiProvider);
    }

    public static GenrePosterCacheManager newInstance(h dataStore, ApiService api) {
        return new GenrePosterCacheManager(dataStore, api);
    }

    @Override
    public GenrePosterCacheManager get() {
        // dataStoreProvider is queried before apiProvider. If a source yields a value of the wrong
        // type, the cast fails here with ClassCastException.
        return newInstance((h) this.dataStoreProvider.get(), (ApiService) this.apiProvider.get());
    }
}
