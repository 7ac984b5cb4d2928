/*
 * Exposes the LikeDataSerializer singleton as LikeData's serializer, so each call to serializer()
 * returns that same object.
 */
package movieserializers;

import com.lanterex.data.api.movie.model.LikeData;

import kotlinx.serialization.KSerializer;
import movie.serializers.LikeDataSerializer;

public final class LikeDataCompanion {

    /**
     * Returns the shared serializer instance for LikeData.
     */
    public final KSerializer<LikeData> serializer() {
        return LikeDataSerializer.INSTANCE;
    }
}
