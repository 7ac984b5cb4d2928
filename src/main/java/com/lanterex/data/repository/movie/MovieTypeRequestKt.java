/*
 * Defines two fixed, ordered lists of MovieTypeRequest values, one for films and one for series.
 * Each list is built once when the class loads. The getters hand every caller the same list
 * instance.
 */
package com.lanterex.data.repository.movie;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MovieTypeRequestKt {
   /**
    * 23 film types, kept in the order written, so index 0 is CRIME and the last entry is COUP. The
    * film list is not a mirror of the series list. It has no thriller, documentary, romance or
    * animation entry, and it includes MUSIC, WESTERN and COUP, which have no series counterpart
    * here.
    */
   private static final List<MovieTypeRequest> filmsTypes = CollectionsKt.listOf(new MovieTypeRequest[]{
      MovieTypeRequest.CRIME,
      MovieTypeRequest.DRAMA,
      MovieTypeRequest.HISTORICAL,
      MovieTypeRequest.WAR,
      MovieTypeRequest.ACTION,
      MovieTypeRequest.ADVENTURE,
      MovieTypeRequest.SCIFI,
      MovieTypeRequest.MYSTERY,
      MovieTypeRequest.HORROR,
      MovieTypeRequest.FANTASY,
      MovieTypeRequest.COMEDY,
      MovieTypeRequest.FAMILY,
      MovieTypeRequest.MUSICAL,
      MovieTypeRequest.DETECTIVE,
      MovieTypeRequest.SHORT,
      MovieTypeRequest.SPORTS,
      MovieTypeRequest.REALITY,
      MovieTypeRequest.SPORTS_SHOW,
      MovieTypeRequest.TALK_SHOW,
      MovieTypeRequest.GAME_SHOW,
      MovieTypeRequest.MUSIC,
      MovieTypeRequest.WESTERN,
      MovieTypeRequest.COUP
   });

   /**
    * 24 series types, kept in the order written, starting at CRIME_SERIES and ending at
    * GAME_SHOW_SERIES.
    */
   private static final List<MovieTypeRequest> seriesTypes = CollectionsKt.listOf(new MovieTypeRequest[]{
      MovieTypeRequest.CRIME_SERIES,
      MovieTypeRequest.DRAMA_SERIES,
      MovieTypeRequest.THRILLER_SERIES,
      MovieTypeRequest.DOCUMENTARY_SERIES,
      MovieTypeRequest.HISTORICAL_SERIES,
      MovieTypeRequest.WAR_SERIES,
      MovieTypeRequest.ACTION_SERIES,
      MovieTypeRequest.ADVENTURE_SERIES,
      MovieTypeRequest.SCIFI_SERIES,
      MovieTypeRequest.MYSTERY_SERIES,
      MovieTypeRequest.HORROR_SERIES,
      MovieTypeRequest.FANTASY_SERIES,
      MovieTypeRequest.ROMANCE_SERIES,
      MovieTypeRequest.ANIMATION_SERIES,
      MovieTypeRequest.COMEDY_SERIES,
      MovieTypeRequest.FAMILY_SERIES,
      MovieTypeRequest.MUSICAL_SERIES,
      MovieTypeRequest.DETECTIVE_SERIES,
      MovieTypeRequest.SHORT_SERIES,
      MovieTypeRequest.SPORTS_SERIES,
      MovieTypeRequest.REALITY_TV_SERIES,
      MovieTypeRequest.SPORTS_SHOW_SERIES,
      MovieTypeRequest.TALK_SHOW_SERIES,
      MovieTypeRequest.GAME_SHOW_SERIES
   });

   /**
    * Returns the same shared list on every call; no copy is made.
    */
   public static final List<MovieTypeRequest> getFilmsTypes() {
      return filmsTypes;
   }

   /**
    * Returns the same shared series list on every call.
    */
   public static final List<MovieTypeRequest> getSeriesTypes() {
      return seriesTypes;
   }
}
