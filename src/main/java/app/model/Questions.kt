package app.model

/**
 * The MBTI test's questions, in the order they are asked.
 */
data class Questions(
    val count: Int,
    val questions: List<Question>
)
