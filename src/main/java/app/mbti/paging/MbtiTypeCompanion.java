/*
 * Returns the MbtiTypeSerializer singleton as the KSerializer for MbtiType values.
 */
package app.mbti.paging;

import com.lanterex.ui.section.mbtitype.MbtiType;

import kotlinx.serialization.KSerializer;

public final class MbtiTypeCompanion {
    public final KSerializer<MbtiType> serializer() {
        return MbtiTypeSerializer.INSTANCE;
    }
}
