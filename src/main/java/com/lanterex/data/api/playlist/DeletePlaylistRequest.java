/*
 * Wraps a single playlist id as an immutable serializable request. The constructor that takes
 * seen0 is the deserializing path and demands the id. The one-argument constructor builds the
 * request directly.
 */
package com.lanterex.data.api.playlist;

import app.playlist.api.DeletePlaylistRequestCompanion;
import app.playlist.api.DeletePlaylistRequestSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DeletePlaylistRequest {
   public final int listId;
   public static final DeletePlaylistRequestCompanion Companion = new DeletePlaylistRequestCompanion();

   public DeletePlaylistRequest(int seen0, int listId) {
      super();
      // The list id is required in the serialized input
      if (1 != (seen0 & 1)) {
         // With seen0 = 0 the id was never decoded, 0 & 1 = 0, and this throws before listId is
         // set.
         PluginExceptionsKt.throwMissingFieldException(
            seen0, 1, DeletePlaylistRequestSerializer.INSTANCE.getDescriptor()
         );
      }
      this.listId = listId;
   }

   /**
    * Direct construction in code; no presence check is made.
    */
   public DeletePlaylistRequest(int listId) {
      this.listId = listId;
   }

   @Override
   public final java.lang.String toString() {
      int listId = this.listId;
      return "DeletePlaylistRequest(list_id=" + listId + ")";
   }

   @Override
   public final int hashCode() {
      // The hash is the id itself, so equal ids always give equal hashes.
      return this.listId;
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeletePlaylistRequest)) {
         return false;
      } else {
         return this.listId == ((DeletePlaylistRequest) other).listId;
      }
   }
}
