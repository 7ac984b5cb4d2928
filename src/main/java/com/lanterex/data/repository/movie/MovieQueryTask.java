/*
 * Bundles a repository, a text and a number into a no-argument action. invoke() forwards these
 * values to one of three static MovieRepositoryImpl methods, chosen by variant, and returns that
 * method's result unchanged.
 */
package com.lanterex.data.repository.movie;

import functions.ZeroArgAction;

public final class MovieQueryTask implements ZeroArgAction {
   // Selects which repository call invoke() makes
   public final int variant;
   public final MovieRepositoryImpl repository;
   public final String text;
   public final int number;

   public MovieQueryTask(MovieRepositoryImpl repository, String text, int number, int variant) {
      this.variant = variant;
      this.repository = repository;
      this.text = text;
      this.number = number;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return MovieRepositoryImpl.fetchByText(this.repository, this.text, this.number);
         case 1:
            return MovieRepositoryImpl.loadByText(this.repository, this.text, this.number);
         // Any variant other than 0 or 1, including negative values, falls through to queryByText.
         default:
            return MovieRepositoryImpl.queryByText(this.repository, this.text, this.number);
      }
   }
}
