/*
 * Bundles one MBTI result with its scores, save state, character, fictionals, movies and type
 * details.
 */
package app.model

import com.lanterex.data.api.mbti.MbtiCharacter
import com.lanterex.data.api.mbti.MbtiTypeDetails

data class MbtiCompute(
    val mbti: String,
    val scores: Map<*, *>,
    val saved: Boolean?,
    val savedUserId: Int?,
    val mbtiCharacter: MbtiCharacter?,
    val fictionals: List<*>,
    val mbtiMovies: List<*>?,
    val mbtiTypeDetails: MbtiTypeDetails?
)
