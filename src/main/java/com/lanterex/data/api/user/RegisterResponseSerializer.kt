/*
 * Converts RegisterResponse to and from a seven-field structure: status, message, user_id,
 * username, mbti_type, email and a nested profile handled by ProfileSerializer. The descriptor,
 * childSerializers and both directions share element indices 0 to 6, so a new field needs a
 * matching entry in each. Every element is optional. Deserialize starts from defaults of 0, empty
 * string or null and overwrites only the fields it reads. Serialize omits any field equal to that
 * default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanterex.data.api.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RegisterResponseSerializer : GeneratedSerializer<RegisterResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.RegisterResponse", this, 7).apply {
            addElement("status", true)
            addElement("message", true)
            addElement("user_id", true)
            addElement("username", true)
            addElement("mbti_type", true)
            addElement("email", true)
            addElement("profile", true)
        }

    /**
     * status and message use non-nullable serializers while the other five fields are nullable;
     * the order must match the descriptor's indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, ProfileSerializer.nullable)

    override fun deserialize(decoder: Decoder): RegisterResponse {
        val dec = decoder.beginStructure(descriptor)
        // Fields left out of the input keep these defaults
        var status = 0
        var message = ""
        var user_id: Int? = null
        var username: String? = null
        var mbti_type: String? = null
        var email: String? = null
        var profile: RegisterResponse.Profile? = null
        // The sequential path reads all seven elements by position, so it relies on every one
        // being present and in order.
        if (dec.decodeSequentially()) {
            status = dec.decodeIntElement(descriptor, 0)
            message = dec.decodeStringElement(descriptor, 1)
            user_id = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            username = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            mbti_type = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            email = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            profile = dec.decodeNullableSerializableElement(descriptor, 6, ProfileSerializer, null)
        } else {
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    // status and message are read with the primitive element calls, matching their
                    // non-null types.
                    0 -> status = dec.decodeIntElement(descriptor, 0)
                    1 -> message = dec.decodeStringElement(descriptor, 1)
                    2 -> user_id = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), user_id)
                    3 -> username = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), username)
                    4 -> mbti_type = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), mbti_type)
                    5 -> email = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), email)
                    // A nested profile object is decoded by ProfileSerializer; if the key repeats,
                    // the later value replaces the earlier one.
                    6 -> profile = dec.decodeNullableSerializableElement(descriptor, 6, ProfileSerializer, profile)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after the last element is read, pairing with beginStructure
        // above.
        dec.endStructure(descriptor)
        return RegisterResponse(status, message, user_id, username, mbti_type, email, profile)
    }

    override fun serialize(encoder: Encoder, value: RegisterResponse) {
        val comp = encoder.beginStructure(descriptor)
        // Example: with status 0 and message "", a format that skips defaults writes neither key,
        // and decoding that output restores 0 and "" from the defaults set in deserialize.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.status != 0) {
            comp.encodeIntElement(descriptor, 0, value.status)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.message != "") {
            comp.encodeStringElement(descriptor, 1, value.message)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 2) || value.userId != null) {
            comp.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.userId)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 3) || value.username != null) {
            comp.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.username)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 4) || value.mbtiType != null) {
            comp.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.mbtiType)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 5) || value.email != null) {
            comp.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.email)
        }
        // The profile is written only when present, and then by ProfileSerializer, which skips its
        // own null display_name and avatar in the same way.
        if (comp.shouldEncodeElementDefault(descriptor, 6) || value.profile != null) {
            comp.encodeNullableSerializableElement(descriptor, 6, ProfileSerializer, value.profile)
        }
        comp.endStructure(descriptor)
    }
    /**
     * RegisterResponse has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
