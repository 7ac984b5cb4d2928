/*
 * Defines a navigation destination without fields, exposed as a single INSTANCE and serialized
 * through a lazily created serializer. serializer() reads the lazy delegate. Equality, hash and
 * string form are fixed per type, so all instances behave the same.
 */
package com.lanterex.ui.panel.saved;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import panelserializers.PanelSerializerFactory;

@Serializable
public final class NewSavedItemsDestination {

    public static final NewSavedItemsDestination INSTANCE = new NewSavedItemsDestination();
    // Serializer is created once, on first use.
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PanelSerializerFactory(26));

    private NewSavedItemsDestination() {
    }

    public final KSerializer<NewSavedItemsDestination> serializer() {
        // Concurrent first calls may run the factory more than once under PUBLICATION, but only
        // one result is kept and returned to everyone.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class equals any other, since nothing distinguishes them.
        if (!(obj instanceof NewSavedItemsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash keeps equal objects hashing alike.
        return -1351864486;
    }

    @Override
    public final String toString() {
        return "NewSavedItemsDestination";
    }
}
