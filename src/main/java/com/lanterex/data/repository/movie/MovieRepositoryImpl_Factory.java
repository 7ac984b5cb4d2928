/*
 * Supplies MovieRepositoryImpl instances for dependency injection. Each get() pulls a MovieApi
 * from the wrapped provider and builds a new repository around it.
 */
package com.lanterex.data.repository.movie;

import javax.inject.Provider;

import app.movie.api.MovieApi;

public final class MovieRepositoryImpl_Factory implements Provider {
   private final Provider apiProvider;

   public MovieRepositoryImpl_Factory(Provider apiProvider) {
      this.apiProvider = apiProvider;
   }

   @Override
   public MovieRepositoryImpl get() {
      // The untyped provider's result is cast to MovieApi. A provider yielding another type fails
      // here with a ClassCastException.
      return newInstance((MovieApi) this.apiProvider.get());
   }

   public static MovieRepositoryImpl_Factory create(Provider apiProvider) {
      return new MovieRepositoryImpl_Factory(apiProvider);
   }

   public static MovieRepositoryImpl newInstance(MovieApi api) {
      return new MovieRepositoryImpl(api);
   }
}
