package serial;

import com.lanterex.ui.login.ForgetRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Builds a route's serializer by kind (the lazy serializer of a Java route object); kind 3 is
 * ForgetRoute's.
 */
public final class SerializerSupplier implements Function0<Object> {
    public final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        if (this.kind == 3) {
            return new ObjectSerializer<>("com.lanterex.ui.login.ForgetRoute", ForgetRoute.INSTANCE, new Annotation[0]);
        }
        throw new IllegalArgumentException("SerializerSupplier kind " + this.kind);
    }
}
