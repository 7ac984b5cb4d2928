package app.mapper

import com.lanterex.data.api.movie.model.ActorDetailDto
import kotlinx.coroutines.flow.emptyFlow
import ui.actordetail.PersonDetailUiState

/**
 * Maps a person's detail to the person page's state; the page's titles are set by the caller.
 */
object ActorDetailMapper {

    fun toUiState(dto: ActorDetailDto): PersonDetailUiState = PersonDetailUiState(
        name = dto.name,
        profile = dto.profile,
        imbdProfile = dto.imdb,
        id = dto.id,
        age = dto.age?.toString(),
        birthDay = dto.birthday,
        birthPlace = dto.birthplace,
        job = dto.profession,
        movies = emptyFlow()
    )
}
