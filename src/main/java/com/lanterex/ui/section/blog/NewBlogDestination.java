/*
 * Serializable stateless singleton: the private constructor leaves INSTANCE as the only instance,
 * and serializer() hands out a KSerializer built once by a lazy holder. Equality, hashing and text
 * form are fixed, so every instance compares equal and prints its class name.
 */
package com.lanterex.ui.section.blog;

import sectionnav.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewBlogDestination {

    public static final NewBlogDestination INSTANCE = new NewBlogDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(5));

    private NewBlogDestination() {
    }

    public final KSerializer<NewBlogDestination> serializer() {
        // PUBLICATION mode lets concurrent first calls each run the initializer, but all callers
        // get the first value stored.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewBlogDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -83102405;
    }

    @Override
    public final String toString() {
        return "NewBlogDestination";
    }
}
