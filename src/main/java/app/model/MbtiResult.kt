package app.model

/** The MBTI test's outcome handed back to the register card: the computed [type] (e.g. "INTJ"). */
data class MbtiResult(val type: String)
