/*
 * Converts EditProfileRequest to and from any kotlinx.serialization format, mapping its ten
 * nullable properties to snake_case keys such as user_id and display_name. The descriptor fixes
 * each element's name and index, and serialize, deserialize and childSerializers all address
 * elements by those same indices. A null property is left out on output unless the format asks for
 * defaults to be written. A key missing from the input decodes to null. The file-level annotations
 * permit use of the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.EditProfileRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implementing GeneratedSerializer lets a format ask for childSerializers as well as calling
 * serialize and deserialize.
 */
object EditProfileRequestSerializer : GeneratedSerializer<EditProfileRequest> {

    /**
     * The element count passed here, ten, must equal the number of addElement calls, giving
     * indices 0 to 9 that every method below relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.EditProfileRequest", this, 10)
        .apply {
            // The true flag marks each element optional, so a missing key is not an error and the
            // property stays null on decode.
            addElement("user_id", true)
            addElement("name", true)
            addElement("first_name", true)
            addElement("last_name", true)
            addElement("display_name", true)
            addElement("city", true)
            addElement("phone", true)
            addElement("bio", true)
            addElement("old_pass", true)
            addElement("new_pass", true)
        }


    /**
     * Each property is written only when it is non-null or when shouldEncodeElementDefault says
     * defaults must be encoded. For example, if name is "Ann" and every other property is null, a
     * format that skips defaults emits only element 1.
     */
    override fun serialize(encoder: Encoder, value: EditProfileRequest) {
        encoder.beginStructure(descriptor).run {
            if (shouldEncodeElementDefault(descriptor, 0) || value.userId != null)
                encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.userId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != null)
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
            if (shouldEncodeElementDefault(descriptor, 2) || value.firstName != null)
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.firstName)
            if (shouldEncodeElementDefault(descriptor, 3) || value.lastName != null)
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.lastName)
            if (shouldEncodeElementDefault(descriptor, 4) || value.displayName != null)
                encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.displayName)
            if (shouldEncodeElementDefault(descriptor, 5) || value.city != null)
                encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.city)
            if (shouldEncodeElementDefault(descriptor, 6) || value.phone != null)
                encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.phone)
            if (shouldEncodeElementDefault(descriptor, 7) || value.bio != null)
                encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.bio)
            if (shouldEncodeElementDefault(descriptor, 8) || value.oldPass != null)
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.oldPass)
            if (shouldEncodeElementDefault(descriptor, 9) || value.newPass != null)
                encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.newPass)
            // Must follow the last element so the format can close the structure it opened with
            // beginStructure.
            endStructure(descriptor)
        }
    }

    /**
     * Order must match the descriptor's indices: index 0 is Int and 1 through 9 are String, all
     * nullable so an explicit null value decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Every local starts as null, so any key absent from the input stays null, in line with the
     * optional flags.
     */
    override fun deserialize(decoder: Decoder): EditProfileRequest {
        val composite = decoder.beginStructure(descriptor)
        var userId: Int? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayName: String? = null
        var city: String? = null
        var phone: String? = null
        var bio: String? = null
        var oldPass: String? = null
        var newPass: String? = null

        // This is true only for formats that promise every element in descriptor order, which lets
        // this branch read indices 0 to 9 directly without asking for each index.
        if (composite.decodeSequentially()) {
            // The current local is passed as the previous value; in this branch it is still null.
            userId = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, userId)
            name = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
            firstName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, firstName)
            lastName =  composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, lastName)
            displayName = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, displayName)
            city = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, city)
            phone = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, phone)
            bio = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, bio)
            oldPass = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, oldPass)
            newPass = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, newPass)
        } else {
            // Otherwise the format reports the index of each key in input order until DECODE_DONE.
            // A key seen twice is decoded again, with the earlier value passed in.
            while (true) {
                // Any index outside 0 to 9, including CompositeDecoder.UNKNOWN_NAME, falls to the
                // else branch and throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 ->  userId = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, userId)
                    1 ->  name = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                    2 ->  firstName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, firstName)
                    3 ->  lastName = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, lastName)
                    4 ->  displayName = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, displayName)
                    5 ->  city = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, city)
                    6 ->  phone = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, phone)
                    7 ->  bio = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, bio)
                    8 ->  oldPass = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, oldPass)
                    9 ->  newPass = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, newPass)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Runs only if decoding finished without throwing, and lets the format finish reading the
        // structure.
        composite.endStructure(descriptor)
        // Named arguments pass each decoded value to the constructor, with null for any key that
        // was absent.
        return EditProfileRequest(
            userId = userId,
            name = name,
            firstName = firstName,
            lastName = lastName,
            displayName = displayName,
            city = city,
            phone = phone,
            bio = bio,
            oldPass = oldPass,
            newPass = newPass
        )
    }

}
