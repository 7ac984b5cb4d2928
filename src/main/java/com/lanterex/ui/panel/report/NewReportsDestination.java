/*
 * Defines a stateless navigation destination that exists as one shared INSTANCE and is made
 * serializable through a lazily built serializer held in serializerDelegate. serializer() unwraps
 * that delegate on each call. Equality, hashing and text form depend only on the type, so every
 * instance behaves alike.
 */
package com.lanterex.ui.panel.report;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import panelserializers.PanelSerializerFactory;

@Serializable
public final class NewReportsDestination {

    public static final NewReportsDestination INSTANCE = new NewReportsDestination();
    // Serializer is created once, on first use.
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PanelSerializerFactory(20));

    private NewReportsDestination() {
    }

    public final KSerializer<NewReportsDestination> serializer() {
        // In PUBLICATION mode, concurrent first calls may each run the factory, but every caller
        // gets the first value published. The casts expect the delegate to be a Lazy whose value
        // is a KSerializer.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class has no fields, so any object of this type counts as equal, and hashCode
        // returns a fixed constant to keep the equals/hashCode contract.
        if (!(obj instanceof NewReportsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1929243475;
    }

    @Override
    public final String toString() {
        return "NewReportsDestination";
    }
}
