/*
 * Holds like, dislike and total counts as an immutable value. The serialization plugin creates it
 * through a constructor that rejects input missing any of the three fields. Equality, hashing and
 * the string form each use the three counts in declaration order.
 */
package com.lanterex.data.api.movie.model;

import movieserializers.LikeDataCompanion;
import movie.serializers.LikeDataSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LikeData {
   public static final LikeDataCompanion Companion = new LikeDataCompanion();
   public final int likes;
   public final int dislikes;
   public final int count;

   public LikeData(int seen0, int likes, int dislikes, int count) {
      super();
      // seen0 is the bit mask of fields present in the serialized input; all three are required
      if ((seen0 & 7) != 7) {
         // Bits 0, 1 and 2 stand for likes, dislikes and count in field order. For seen0 = 5, bit
         // 1 is clear, so 5 & 7 = 5, which is not 7. The call throws, and no field is assigned.
         PluginExceptionsKt.throwMissingFieldException(seen0, 7, LikeDataSerializer.INSTANCE.getDescriptor());
      }

      this.likes = likes;
      this.dislikes = dislikes;
      this.count = count;
   }

   @Override
   public final java.lang.String toString() {
      int likes = this.likes;
      int dislikes = this.dislikes;
      int count = this.count;
      return "LikeData(likes=" + likes + ", dislikes=" + dislikes + ", count=" + count + ")";
   }

   @Override
   public final int hashCode() {
      // For likes 2, dislikes 1 and count 3, the hash is (2*31+1)*31+3 = 63*31+3 = 1956.
      return (this.likes * 31 + this.dislikes) * 31 + this.count;
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LikeData)) {
         return false;
      } else {
         if (this.likes != ((LikeData) other).likes) {
            return false;
         } else if (this.dislikes != ((LikeData) other).dislikes) {
            return false;
         } else {
            return this.count == ((LikeData) other).count;
         }
      }
   }
}
