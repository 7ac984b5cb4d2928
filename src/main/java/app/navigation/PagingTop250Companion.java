/*
 * Returns the shared PagingTop250Serializer.INSTANCE as the KSerializer for PagingTop250 on every
 * call.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PagingTop250;

import kotlinx.serialization.KSerializer;

public final class PagingTop250Companion {
    public final KSerializer<PagingTop250> serializer() {
        return PagingTop250Serializer.INSTANCE;
    }
}
