/*
 * Defines a field-less, serializable navigation destination exposed as one INSTANCE. Its
 * serializer comes lazily from a SingleTicketDtoListSerializerFactory stored in
 * serializerDelegate, and serializer() reads it back. equals, hashCode and toString depend only on
 * the class, so every instance acts as one value.
 */
package com.lanterex.ui.panel.supportreply;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ticketserializers.SingleTicketDtoListSerializerFactory;

@Serializable
public final class NewSupportRepliesDestination {

    public static final NewSupportRepliesDestination INSTANCE = new NewSupportRepliesDestination();
    // Serializer is created once, on first use.
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SingleTicketDtoListSerializerFactory(10));

    private NewSupportRepliesDestination() {
    }

    public final KSerializer<NewSupportRepliesDestination> serializer() {
        // PUBLICATION mode means racing first calls may each build a serializer, but every caller
        // receives the single published one. The casts expect the delegate to yield a KSerializer.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, a type check alone decides equality.
        if (!(obj instanceof NewSupportRepliesDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant agrees with type-only equality.
        return -759885398;
    }

    @Override
    public final String toString() {
        return "NewSupportRepliesDestination";
    }
}
