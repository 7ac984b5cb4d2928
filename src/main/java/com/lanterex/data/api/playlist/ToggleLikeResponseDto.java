/*
 * Holds the result of toggling a like on a list: who acted, which list, the new liked state and
 * the resulting like count. The plugin builds it through a constructor that rejects input lacking
 * any of the four fields. Equality, hashing and the string form use all four fields in declaration
 * order.
 */
package com.lanterex.data.api.playlist;

import app.playlist.api.ToggleLikeResponseDtoCompanion;
import app.playlist.api.ToggleLikeResponseDtoSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ToggleLikeResponseDto {
   public static final ToggleLikeResponseDtoCompanion Companion = new ToggleLikeResponseDtoCompanion();
   public final int userId;
   public final int listId;
   public final boolean liked;
   public final int likesCount;

   /**
    * The parameter order puts liked first, ahead of seen0, which is unlike the field order.
    * Callers must pass the boolean before the mask, or the arguments shift into the wrong fields.
    */
   public ToggleLikeResponseDto(boolean liked, int seen0, int userId, int listId, int likesCount) {
      super();
      // All four fields are required in the serialized input
      if ((seen0 & 15) != 15) {
         // 15 has bits 0 through 3 set, one per field. seen0 = 11 leaves bit 2 clear (11 & 15 =
         // 11), so this throws.
         PluginExceptionsKt.throwMissingFieldException(seen0, 15, ToggleLikeResponseDtoSerializer.INSTANCE.getDescriptor());
      }

      this.userId = userId;
      this.listId = listId;
      this.liked = liked;
      this.likesCount = likesCount;
   }

   @Override
   public final int hashCode() {
      // For userId 1, listId 2, liked true and likesCount 3: (1*31+2) = 33, then 33*31+1231 =
      // 2254, then 2254*31+3 = 69877.
      return ((this.userId * 31 + this.listId) * 31 + (this.liked ? 1231 : 1237)) * 31 + this.likesCount;
   }

   @Override
   public final java.lang.String toString() {
      int userId = this.userId;
      int listId = this.listId;
      boolean liked = this.liked;
      int likesCount = this.likesCount;
      return "ToggleLikeResponseDto(userId="
         + userId
         + ", listId="
         + listId
         + ", liked="
         + liked
         + ", likes_count="
         + likesCount
         + ")";
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToggleLikeResponseDto)) {
         return false;
      } else if (this.userId != ((ToggleLikeResponseDto) other).userId) {
         return false;
      } else if (this.listId != ((ToggleLikeResponseDto) other).listId) {
         return false;
      } else if (this.liked != ((ToggleLikeResponseDto) other).liked) {
         return false;
      } else {
         return this.likesCount == ((ToggleLikeResponseDto) other).likesCount;
      }
   }
}
