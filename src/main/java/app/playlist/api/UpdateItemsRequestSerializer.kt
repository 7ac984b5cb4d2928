/*
 * Converts UpdateItemsRequest to and from kotlinx.serialization encoders and decoders as a
 * three-element structure whose elements are list_id, items and user_id, all marked required. The
 * descriptor fixes each element's name and index, childSerializers gives one serializer per index
 * in the same order, and deserialize and serialize address elements only by those indices, so all
 * three must change together. Decoding fills local results plus a bit mask of the elements seen
 * and passes both to the UpdateItemsRequest constructor, while encoding writes every element on
 * each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.UpdateItemsRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object UpdateItemsRequestSerializer :
    GeneratedSerializer<UpdateItemsRequest> {
    /**
     * Element indices follow the order of the addElement calls (list_id is 0, items is 1, user_id
     * is 2), and the false flag marks each element as not optional; the count 3 must match the
     * number of elements added.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.UpdateItemsRequest", this, 3).apply {
        addElement("list_id", false)
        addElement("items", false)
        addElement("user_id", false)
    }

    /**
     * Entry positions must line up with the descriptor indices; the list serializer at index 1 is
     * the same one that deserialize and serialize cast and use for items.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        UpdateItemsRequest.childSerializers[1].value,
        Int.serializer()
    )

    /**
     * The two branches fill the same three results, and each bit of bitMask0 records one element
     * index, so the constructor can tell a field that was read from one that was never present.
     */
    override fun deserialize(decoder: Decoder): UpdateItemsRequest {
        val descriptor = descriptor
        var result0 = 0
        var result1: List<*>? = null
        var result2 = 0
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            val inp = this
            // A decoder that reports sequential mode promises every element in index order, so the
            // code reads them straight through without asking for indices.
            if (inp.decodeSequentially()) {
                result0 = inp.decodeIntElement(descriptor, 0)
                result1 =
                    inp.decodeSerializableElement(descriptor, 1,
                        UpdateItemsRequest.childSerializers[1].value as DeserializationStrategy<List<*>>, null)
                result2 = inp.decodeIntElement(descriptor, 2)
                // All three bits are set at once because the sequential branch has just read every
                // element.
                bitMask0 = 0b111
            } else {
                var done = false
                while (!done) {
                    // Indices can arrive in any order; -1 ends the loop and any index outside 0..2
                    // fails with UnknownFieldException. For example, input holding only list_id
                    // and items leaves the mask at 0b011, which is 3.
                    when (val idx = inp.decodeElementIndex(descriptor)) {
                        0 -> {
                            result0 = inp.decodeIntElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0b1
                        }
                        1 -> {
                            result1 =
                                inp.decodeSerializableElement(descriptor, 1,
                                    UpdateItemsRequest.childSerializers[1].value as DeserializationStrategy<List<*>>, result1)
                            bitMask0 = bitMask0 or 0b10
                        }
                        2 -> {
                            result2 = inp.decodeIntElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0b100
                        }
                        -1 -> {
                            done = true
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Runs after either branch, closing the structure that beginStructure opened.
            inp.endStructure(descriptor)
        }
        // bitMask0 tells the constructor which elements were read
        return UpdateItemsRequest(bitMask0, result0, result2, result1)
    }

    /**
     * No default check is made here: all three required elements are written on every call, in
     * index order.
     */
    override fun serialize(encoder: Encoder, `value`: UpdateItemsRequest) {
        val target = value
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, 0, target.listId)
            encodeSerializableElement(descriptor, 1,
                UpdateItemsRequest.childSerializers[1].value as SerializationStrategy<List<*>>, target.items)
            encodeIntElement(descriptor, 2, target.userId)
            endStructure(descriptor)
        }
    }
}
