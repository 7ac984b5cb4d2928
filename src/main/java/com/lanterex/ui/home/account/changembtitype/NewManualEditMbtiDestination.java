/*
 * Stateless @Serializable singleton: INSTANCE is the one object other code uses, serializer()
 * reads its KSerializer through the shared lazySerializer field built from a
 * DestinationSerializerFactory, and equality goes by type.
 */
package com.lanterex.ui.home.account.changembtitype;

import serializers.DestinationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewManualEditMbtiDestination {

    public static final NewManualEditMbtiDestination INSTANCE = new NewManualEditMbtiDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new DestinationSerializerFactory(19));

    private NewManualEditMbtiDestination() {
    }

    public final KSerializer<NewManualEditMbtiDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewManualEditMbtiDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equals treats all instances as one value, and equal objects must share
        // a hash code; keep it fixed while equals compares by type only.
        return 535129298;
    }

    @Override
    public final String toString() {
        return "NewManualEditMbtiDestination";
    }
}
