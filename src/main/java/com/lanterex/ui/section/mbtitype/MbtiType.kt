package com.lanterex.ui.section.mbtitype

import kotlinx.serialization.Serializable

/** One of the 16 MBTI types of the type sections: its [code] (e.g. "INTJ"), Persian title and picture. */
@Serializable
data class MbtiType(val code: String, val title: String, val imageUrl: String)
