/*
 * serializer() returns CommentRouteSerializer.INSTANCE, typed as KSerializer<CommentRoute>; the
 * holder has no fields.
 */
package app.panel;

import com.lanterex.ui.panel.CommentRoute;

import kotlinx.serialization.KSerializer;

/**
 * Holder for the CommentRoute serializer.
 */
public final class CommentRouteSerializers {
    public final KSerializer<CommentRoute> serializer() {
        return CommentRouteSerializer.INSTANCE;
    }
}
