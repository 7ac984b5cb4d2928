/*
 * Bundles a repository and a MovieTypeRequest into a no-argument action. invoke() passes both to
 * one of four static MovieRepositoryImpl methods, chosen by variant, and returns that method's
 * result.
 */
package com.lanterex.data.repository.movie;

import functions.ZeroArgAction;

public final class MovieRequestTask implements ZeroArgAction {
   // Selects which repository call invoke() makes
   public final int variant;
   public final MovieTypeRequest request;
   public final MovieRepositoryImpl repository;

   /**
    * This constructor fixes variant at 0, so its tasks always call fetchByType.
    */
   public MovieRequestTask(MovieRepositoryImpl repository, MovieTypeRequest request) {
      this.variant = 0;
      this.request = request;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return MovieRepositoryImpl.fetchByType(this.repository, this.request);
         case 1:
            return MovieRepositoryImpl.loadByType(this.repository, this.request);
         case 2:
            return MovieRepositoryImpl.queryByType(this.repository, this.request);
         // Variants 3 and above, and negative values, all land on requestByType.
         default:
            return MovieRepositoryImpl.requestByType(this.repository, this.request);
      }
   }

   /**
    * Use this constructor to reach loadByType (1), queryByType (2) or requestByType (any other
    * value).
    */
   public MovieRequestTask(MovieRepositoryImpl repository, MovieTypeRequest request, int variant) {
      this.variant = variant;
      this.repository = repository;
      this.request = request;
   }
}
