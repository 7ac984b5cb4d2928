/*
 * Stateless @Serializable singleton reached through INSTANCE; serializer() unwraps the KSerializer
 * in the shared lazySerializer field, built from a CommentSerializerFactory, and any two instances
 * count as equal.
 */
package com.lanterex.ui.panel.comment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import commentserializers.CommentSerializerFactory;

@Serializable
public final class NewUserCommentsDestination {

    public static final NewUserCommentsDestination INSTANCE = new NewUserCommentsDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new CommentSerializerFactory(8));

    private NewUserCommentsDestination() {
    }

    public final KSerializer<NewUserCommentsDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Same-object shortcut; without it the result would not change, since instanceof alone
        // decides, giving true for any instance and false for null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewUserCommentsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1073167716;
    }

    @Override
    public final String toString() {
        return "NewUserCommentsDestination";
    }
}
