/*
 * A no-argument function that builds a serializer chosen by kind. Only kind 0 is handled, and it
 * yields an ObjectSerializer for the DashBoardRoute singleton. Any other kind makes invoke throw
 * IllegalArgumentException, with the kind in the message.
 */
package app.panel;

import com.lanterex.ui.panel.DashBoardRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class SerializerFactory implements Function0<Object> {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new ObjectSerializer is built on every call, named by the fully qualified
                // class name and given an empty annotation array.
                return new ObjectSerializer<>("com.lanterex.ui.panel.DashBoardRoute", DashBoardRoute.INSTANCE, new Annotation[0]);
            default:
                // The other kinds of this merged class were library code and are left out.
                throw new IllegalArgumentException("SerializerFactory kind " + this.kind);
        }
    }
}
