/*
 * Converts RegisterResponse.Profile to and from a two-field structure with the keys display_name
 * and avatar, both optional nullable strings. The descriptor fixes the element order, and
 * childSerializers, deserialize and serialize all use the same indices: 0 for display_name and 1
 * for avatar. Decoding opens the structure, reads elements in order or by index until done, then
 * closes it before building the object. Encoding writes a field only when it is non-null or the
 * encoder asks for defaults.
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
object ProfileSerializer : GeneratedSerializer<RegisterResponse.Profile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.RegisterResponse.Profile", this, 2).apply {
            // Marking both elements optional lets the input omit either key, in which case that
            // field stays null.
            addElement("display_name", true)
            addElement("avatar", true)
        }

    /**
     * Entries must follow the descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): RegisterResponse.Profile {
        val dec = decoder.beginStructure(descriptor)
        var display_name: String? = null
        var avatar: String? = null
        // Formats that promise every element in declared order skip the index loop and read both
        // fields by position.
        if (dec.decodeSequentially()) {
            display_name = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            avatar = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
        } else {
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    // If a key repeats, the later value replaces the earlier one.
                    0 -> display_name = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), display_name)
                    1 -> avatar = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), avatar)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return RegisterResponse.Profile(display_name, avatar)
    }

    override fun serialize(encoder: Encoder, value: RegisterResponse.Profile) {
        val comp = encoder.beginStructure(descriptor)
        // A null field is left out unless the encoder asks for defaults, so under Json's default
        // settings a Profile with both fields null encodes as an empty object.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.display_name != null) {
            comp.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.display_name)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.avatar != null) {
            comp.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.avatar)
        }
        comp.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
