@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.login

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.ui.login.LoginAndRegisterRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LoginAndRegisterRouteSerializer : GeneratedSerializer<LoginAndRegisterRoute> {
    override val descriptor: SerialDescriptor
    init {
        val pluginClass = PluginGeneratedSerialDescriptor("com.lanterex.ui.login.LoginAndRegisterRoute", LoginAndRegisterRouteSerializer, 1)
        // true marks type as optional, so it may be absent on input and then stays null.
        pluginClass.addElement("type", true)
        descriptor = pluginClass
    }

    override fun serialize(encoder: Encoder, value: LoginAndRegisterRoute) {
        val str = value.type
        val composite = encoder.beginStructure(descriptor)
        // A null type is written only when the format asks to encode defaults; a non-null type is
        // always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || str != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), str)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): LoginAndRegisterRoute {
        val str: String?
        val i: Int

        var str2: String? = null
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            // null is passed as the previous value, since nothing has been read yet.
            str = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            i = 1
        } else {
            var z = true
            var i2 = 0
            while (z) {
                val decodeElementIndex = composite.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    // The earlier value is passed as previous, so a repeated type field replaces
                    // the first one.
                    str2 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), str2)
                    // Bit 0 records that type was read; mask 0 with null str means the field was
                    // absent.
                    i2 = 1 or i2
                }
            }
            i = i2
            str = str2
        }
        composite.endStructure(descriptor)
        // The seen-mask is passed along with the value to the constructor.
        return LoginAndRegisterRoute(i, str)
    }
}
