/*
 * A question with untyped options, plus nullable male and female variants.
 */
package app.model

data class Question(
    val question: String,
    val options: ArrayList<*>,
    val qFemale: String?,
    val optionsMale: List<Option>?,
    val optionsFemale: List<Option>?
)
