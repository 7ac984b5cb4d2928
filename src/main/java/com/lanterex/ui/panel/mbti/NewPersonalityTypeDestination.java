/*
 * Stateless @Serializable singleton exposed as INSTANCE; serializer() returns the KSerializer held
 * in the static lazySerializer field, made from a PanelSerializerFactory, and equality is by type
 * only.
 */
package com.lanterex.ui.panel.mbti;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import panelserializers.PanelSerializerFactory;

@Serializable
public final class NewPersonalityTypeDestination {

    public static final NewPersonalityTypeDestination INSTANCE = new NewPersonalityTypeDestination();

    /**
     * Static and final, so one object is shared by all callers of serializer(), which casts it to
     * kotlin.Lazy; k.w0 must therefore return a Lazy.
     */
    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new PanelSerializerFactory(15));

    private NewPersonalityTypeDestination() {
    }

    public final KSerializer<NewPersonalityTypeDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPersonalityTypeDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2074411712;
    }

    @Override
    public final String toString() {
        return "NewPersonalityTypeDestination";
    }
}
