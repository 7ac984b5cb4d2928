/*
 * Returns the shared ProfileSerializer instance for RegisterResponse.Profile values.
 */
package com.lanterex.data.api.user;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerHolder {
   public final KSerializer<RegisterResponse.Profile> serializer() {
      return ProfileSerializer.INSTANCE;
   }
}
