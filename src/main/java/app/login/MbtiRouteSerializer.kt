@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.login

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.ui.login.MbtiRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MbtiRouteSerializer : GeneratedSerializer<MbtiRoute> {
    override val descriptor: SerialDescriptor
    init {
        // false marks gender as required, so it counts as a normal element, not an optional one.
        val pluginClass = PluginGeneratedSerialDescriptor("com.lanterex.ui.login.MbtiRoute", MbtiRouteSerializer, 1)
        pluginClass.addElement("gender", false)
        descriptor = pluginClass
    }

    override fun serialize(encoder: Encoder, value: MbtiRoute) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.gender)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): MbtiRoute {
        val str: String?
        val i: Int

        var str2: String? = null
        val composite = decoder.beginStructure(descriptor)
        // Sequential decoding reads index 0 directly and sets the seen-mask to 1 without looping.
        if (composite.decodeSequentially()) {
            str = composite.decodeStringElement(descriptor, 0)
            i = 1
        } else {
            var z = true
            var i2 = 0
            // Reads elements until -1 (done); any index other than 0 throws UnknownFieldException.
            while (z) {
                val decodeElementIndex = composite.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    str2 = composite.decodeStringElement(descriptor, 0)
                    // Bit 0 records that gender was read; if it never arrives the mask stays 0 and
                    // str stays null.
                    i2 = 1 or i2
                }
            }
            i = i2
            str = str2
        }
        composite.endStructure(descriptor)
        // The seen-mask is passed along with the value to the constructor.
        return MbtiRoute(i, str)
    }
}
