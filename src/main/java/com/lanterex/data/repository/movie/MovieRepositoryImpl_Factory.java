package com.lanterex.data.repository.movie;

import inject.ValueProvider;

import app.movie.api.MovieApi;

/**
 * Builds a fresh MovieRepositoryImpl on every get(), and nothing is cached here.
 */
public final class MovieRepositoryImpl_Factory implements ValueProvider {
   private final ValueProvider apiProvider;

   public MovieRepositoryImpl_Factory(ValueProvider apiProvider) {
      this.apiProvider = apiProvider;
   }

   @Override
   public MovieRepositoryImpl get() {
      // The provider must yield a MovieApi, or the cast throws ClassCastException.
      return newInstance((MovieApi) this.apiProvider.get());
   }

   public static MovieRepositoryImpl_Factory create(ValueProvider apiProvider) {
      return new MovieRepositoryImpl_Factory(apiProvider);
   }

   public static MovieRepositoryImpl newInstance(MovieApi api) {
      return new MovieRepositoryImpl(api);
   }
}
