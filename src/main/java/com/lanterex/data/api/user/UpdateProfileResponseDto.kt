package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * پاسخ آپدیت پروفایل. سرور ممکنه صرفاً پیام بده یا کل پروفایل جدید را برگرداند.
 */
@Serializable
data class UpdateProfileResponseDto(
    val success: Boolean,
    val message: String? = null,
    val user: UserDto? = null      // در صورت وجود، پروفایل آپدیت‌شده
)
