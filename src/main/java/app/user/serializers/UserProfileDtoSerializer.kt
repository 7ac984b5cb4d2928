/*
 * Converts UserProfileDto to and from any kotlinx.serialization format with the same plan as the
 * dashboard links serializer, but over eighteen elements. The descriptor fixes each element's
 * index, childSerializers supplies one serializer per index, and both deserialize and serialize
 * address every element by that index. Only user_id is marked as required. The rest are optional
 * strings, a roles list, two booleans and two ints. Decoding starts each field at null, false or
 * 0, records the keys present in an 18-bit mask and hands mask and values to the DTO's
 * constructor. Encoding omits nulls, an empty roles list, false and 0 unless the encoder asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.UserProfileDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserProfileDtoSerializer : GeneratedSerializer<UserProfileDto> {

    /**
     * Indices 0 to 17 follow the addElement order and must match the index literals in both decode
     * paths, in serialize and in childSerializers. user_id is the only element flagged as not
     * optional, and the count passed in must equal the number of elements added.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.UserProfileDto", this, 18).apply {
            addElement("user_id", isOptional = false)
            addElement("user_login", isOptional = true)
            addElement("display_name", isOptional = true)
            addElement("first_name", isOptional = true)
            addElement("last_name", isOptional = true)
            addElement("email", isOptional = true)
            addElement("avatar_url", isOptional = true)
            addElement("personality_type", isOptional = true)
            addElement("city", isOptional = true)
            addElement("phone", isOptional = true)
            addElement("bio", isOptional = true)
            addElement("profile_html", isOptional = true)
            addElement("registered", isOptional = true)
            addElement("roles", isOptional = true)
            addElement("can_edit", isOptional = true)
            addElement("vip_active", isOptional = true)
            addElement("vip_remaining", isOptional = true)
            addElement("vip_total", isOptional = true)
        }

    /**
     * Position n must be the serializer for element n: index 0 is a plain int, 1 to 12 are
     * nullable strings, 13 is the roles list serializer held by UserProfileDto, 14 and 15 are
     * booleans, and 16 and 17 are ints. The descriptor, built with this object, reads its element
     * types from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializers = StringSerializer.nullable
        return arrayOf(
            IntSerializer, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers, stringSerializers,
            UserProfileDto.childSerializers[13].value,
            BooleanSerializer, BooleanSerializer, IntSerializer, IntSerializer,
        )
    }

    /**
     * Reads the eighteen elements into local variables and then builds the DTO. The casts are
     * needed because UserProfileDto's childSerializers entry 13 is typed with an unknown element
     * type, while the decode calls need a strategy for List<String>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserProfileDto {
        val composite = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were present in the input
        var seen1 = 0
        // These starting values are what the constructor receives for any element missing from the
        // input, and that element's bit in seen1 stays clear.
        var userId = 0
        var userLogin: String? = null
        var displayName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var avatarUrl: String? = null
        var personalityType: String? = null
        var city: String? = null
        var phone: String? = null
        var bio: String? = null
        var profileHtml: String? = null
        var registered: String? = null
        var roles: List<String>? = null
        var canEdit = false
        var vipActive = false
        var vipRemaining = 0
        var vipTotal = 0
        // Decoders that read in order get all eighteen elements by index in one pass, with no key
        // lookup.
        if (composite.decodeSequentially()) {
            userId = composite.decodeIntElement(descriptor, 0)
            userLogin = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            displayName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            firstName = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            lastName = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            email = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            avatarUrl = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            personalityType = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            city = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            phone = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, null)
            bio = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, null)
            profileHtml = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, null)
            registered = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
            // Roles use the non-nullable decode call with UserProfileDto's list serializer, so
            // this path stores whatever list the decoder returns.
            roles = composite.decodeSerializableElement(descriptor, 13, UserProfileDto.childSerializers[13].value as DeserializationStrategy<List<String>>, null)
            canEdit = composite.decodeBooleanElement(descriptor, 14)
            vipActive = composite.decodeBooleanElement(descriptor, 15)
            vipRemaining = composite.decodeIntElement(descriptor, 16)
            vipTotal = composite.decodeIntElement(descriptor, 17)
            // 0x3FFFF is 262143, which has the low eighteen bits set and marks elements 0 to 17 as
            // present.
            seen1 = 0x3FFFF
        } else {
            var decodeIfDone = true
            while (decodeIfDone) {
                // Keys may arrive in any order, and each branch stores its value and sets bit i.
                // For example, input with only user_id and vip_active gives seen1 = 1 or (1 shl
                // 15) = 32769, and every other field keeps its starting value. The value -1 ends
                // the loop, and any other unlisted index throws.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        // This method raises no error of its own when user_id is absent; it only
                        // leaves userId at 0 and bit 0 clear.
                        userId = composite.decodeIntElement(descriptor, 0)
                        seen1 = seen1 or (1 shl 0)
                    }
                    1 -> {
                        // If a string key repeats, it decodes again, the later value replaces the
                        // earlier one, and the same bit is set again.
                        userLogin = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, userLogin)
                        seen1 = seen1 or (1 shl 1)
                    }
                    2 -> {
                        displayName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, displayName)
                        seen1 = seen1 or (1 shl 2)
                    }
                    3 -> {
                        firstName = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, firstName)
                        seen1 = seen1 or (1 shl 3)
                    }
                    4 -> {
                        lastName = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, lastName)
                        seen1 = seen1 or (1 shl 4)
                    }
                    5 -> {
                        email = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, email)
                        seen1 = seen1 or (1 shl 5)
                    }
                    6 -> {
                        avatarUrl = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, avatarUrl)
                        seen1 = seen1 or (1 shl 6)
                    }
                    7 -> {
                        personalityType = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, personalityType)
                        seen1 = seen1 or (1 shl 7)
                    }
                    8 -> {
                        city = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, city)
                        seen1 = seen1 or (1 shl 8)
                    }
                    9 -> {
                        phone = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, phone)
                        seen1 = seen1 or (1 shl 9)
                    }
                    10 -> {
                        bio = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, bio)
                        seen1 = seen1 or (1 shl 10)
                    }
                    11 -> {
                        profileHtml = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, profileHtml)
                        seen1 = seen1 or (1 shl 11)
                    }
                    12 -> {
                        registered = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, registered)
                        seen1 = seen1 or (1 shl 12)
                    }
                    13 -> {
                        roles = composite.decodeSerializableElement(descriptor, 13, UserProfileDto.childSerializers[13].value as DeserializationStrategy<List<String>>, roles)
                        seen1 = seen1 or (1 shl 13)
                    }
                    14 -> {
                        // Booleans and ints use the primitive decode calls, which take no previous
                        // value, so a repeated key simply overwrites.
                        canEdit = composite.decodeBooleanElement(descriptor, 14)
                        seen1 = seen1 or (1 shl 14)
                    }
                    15 -> {
                        vipActive = composite.decodeBooleanElement(descriptor, 15)
                        seen1 = seen1 or (1 shl 15)
                    }
                    16 -> {
                        vipRemaining = composite.decodeIntElement(descriptor, 16)
                        seen1 = seen1 or (1 shl 16)
                    }
                    17 -> {
                        vipTotal = composite.decodeIntElement(descriptor, 17)
                        seen1 = seen1 or (1 shl 17)
                    }
                    -1 -> decodeIfDone = false
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closes the structure after the last element is read and before the DTO is built.
        composite.endStructure(descriptor)
        return UserProfileDto(
            seen1, userId, userLogin, displayName, firstName, lastName, email, avatarUrl, personalityType, city, phone,
            bio, profileHtml, registered, roles, canEdit, vipActive, vipRemaining, vipTotal,
        )
    }

    /**
     * Writes user_id every time, and writes each other element only when it differs from its
     * starting value or the encoder asks for defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UserProfileDto) {
        val composite = encoder.beginStructure(descriptor)
        // output and serialDesc are aliases of composite and descriptor, used only for the user_id
        // write.
        val output = composite
        val serialDesc = descriptor
        // user_id is written with no condition, which matches its required flag in the descriptor.
        output.encodeIntElement(serialDesc, 0, value.userId)
        // Strings 1 to 12 are skipped when null unless defaults are requested, and a non-null
        // string is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.userLogin != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.userLogin)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.displayName != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.displayName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.firstName != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.firstName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.lastName != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.lastName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.email != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.email)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.avatarUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.avatarUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.personalityType != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.personalityType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.city != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.city)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.phone != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.phone)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.bio != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.bio)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.profileHtml != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.profileHtml)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.registered != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.registered)
        }
        // The != compares list contents, so an empty roles list is left out unless defaults are
        // requested, and a non-empty one is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.roles != emptyList<Any>()) {
            composite.encodeSerializableElement(descriptor, 13, UserProfileDto.childSerializers[13].value as SerializationStrategy<List<String>>, value.roles)
        }
        // Booleans are written only when true and ints only when non-zero, unless defaults are
        // requested. For example, a vipRemaining of 0 with defaults off leaves vip_remaining out,
        // and decoding that output keeps its starting value of 0.
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.canEdit) {
            composite.encodeBooleanElement(descriptor, 14, value.canEdit)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.vipActive) {
            composite.encodeBooleanElement(descriptor, 15, value.vipActive)
        }
        // The remaining-count and total-count ints follow the same rule, so for example vipTotal 5
        // is always written and vipTotal 0 only when defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.vipRemaining != 0) {
            composite.encodeIntElement(descriptor, 16, value.vipRemaining)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.vipTotal != 0) {
            composite.encodeIntElement(descriptor, 17, value.vipTotal)
        }
        // Closes the structure once all written elements have been emitted.
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
