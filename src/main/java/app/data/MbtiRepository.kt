package app.data

import app.mbti.MbtiApi
import app.model.MbtiCompute
import app.model.Option
import app.model.Question
import app.model.Questions
import com.lanterex.data.api.mbti.OptionDto

/**
 * Loads the MBTI questions and computes a type from the chosen options.
 */
class MbtiRepository(private val api: MbtiApi) {

    suspend fun getQuestions(): Questions {
        val response = api.fetchQuestions()
        return Questions(
            count = response.count,
            questions = response.questions.map {
                Question(
                    question = it.question,
                    options = ArrayList(it.options.map { option -> option.toOption() }),
                    qFemale = it.qFemale,
                    optionsMale = it.optionsMale?.map { option -> option.toOption() },
                    optionsFemale = it.optionsFemale?.map { option -> option.toOption() }
                )
            }
        )
    }

    /**
     * Sends the score maps of the chosen options; with save the server also stores the type for
     * the signed-in user.
     */
    suspend fun computeResult(answers: List<Option>, save: Boolean): MbtiCompute {
        @Suppress("UNCHECKED_CAST")
        val response = api.compute(answers.map { it.scores as Map<String, Int> }, save)
        return MbtiCompute(
            mbti = response.mbti,
            scores = response.scores,
            saved = response.saved,
            savedUserId = response.saved_user_id,
            mbtiCharacter = response.mbti_character,
            fictionals = response.fictionals,
            mbtiMovies = response.mbti_movies,
            mbtiTypeDetails = response.mbti_type_details
        )
    }

    private fun OptionDto.toOption() = Option(text, scores)
}
