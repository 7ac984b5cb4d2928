/*
 * Stateless @Serializable singleton used through INSTANCE; serializer() unwraps the KSerializer
 * kept behind lazySerializer, built from a PanelSerializerFactory, and instances are equal to one
 * another.
 */
package com.lanterex.ui.panel.playlist;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import panelserializers.PanelSerializerFactory;

@Serializable
public final class NewMyPlaylistsDestination {

    public static final NewMyPlaylistsDestination INSTANCE = new NewMyPlaylistsDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new PanelSerializerFactory(16));

    private NewMyPlaylistsDestination() {
    }

    public final KSerializer<NewMyPlaylistsDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewMyPlaylistsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant to match equals, which makes all instances equal; equal objects must hash
        // alike, so this value has to stay the same for every instance.
        return 441589851;
    }

    @Override
    public final String toString() {
        return "NewMyPlaylistsDestination";
    }
}
