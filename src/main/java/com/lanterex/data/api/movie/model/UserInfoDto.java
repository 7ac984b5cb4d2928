/*
 * Pairs an integer id with a watchlist flag as an immutable serializable value. Neither field is
 * required, so decoding partial input succeeds and uses defaults. Equality, hashing and the string
 * form use both fields.
 */
package com.lanterex.data.api.movie.model;

import movieserializers.UserInfoDtoCompanion;

import kotlinx.serialization.Serializable;

@Serializable
public final class UserInfoDto {
   public static final UserInfoDtoCompanion Companion = new UserInfoDtoCompanion();
   public final int id;
   public final boolean inWatchlist;

   public UserInfoDto(int seen0, int id, boolean inWatchlist) {
      super();
      // Fields missing from the serialized input fall back to their defaults
      if ((seen0 & 1) == 0) {
         // Bit 0 clear means the id was absent. With seen0 = 2, the id becomes 0 and the decoded
         // inWatchlist value is kept, because bit 1 is set.
         id = 0;
      }

      this.id = id;
      if ((seen0 & 2) == 0) {
         inWatchlist = false;
      }

      this.inWatchlist = inWatchlist;
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfoDto)) {
         return false;
      } else if (this.id != ((UserInfoDto) other).id) {
         return false;
      } else {
         return this.inWatchlist == ((UserInfoDto) other).inWatchlist;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.id;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Id 4 with
      // inWatchlist true hashes to 4*31+1231 = 1355.
      result = result * 31 + (this.inWatchlist ? 1231 : 1237);
      return result;
   }

   @Override
   public final java.lang.String toString() {
      return "UserInfoDto(id=" + this.id + ", in_watchlist=" + this.inWatchlist + ")";
   }
}
