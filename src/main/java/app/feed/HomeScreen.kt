package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Banner
import app.model.Movie
import app.model.UserPlaylist
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.launch

/**
 * The home tab: the banner slider (moves on every 4 s, D-pad pages it, dots below), then the
 * sections latest movies, series, Korean, Turkish, romance, animations, documentaries, blog posts,
 * best of the site, the weekly schedule and the users' playlists. A "more" link opens a section's
 * list.
 */
@Composable
fun HomeScreen(
    onOpenMovie: (Movie) -> Unit,
    onOpenBanner: (Banner) -> Unit,
    onOpenBlog: (Movie) -> Unit,
    onOpenPlaylist: (UserPlaylist) -> Unit,
    onOpenList: (MovieTypeRequest) -> Unit,
    viewModel: MovieViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item { BannerSlider(state, onOpenBanner) }
        item { MovieRow("آخرین فیلم ها", state.lastMovies, onOpenMovie) { onOpenList(MovieTypeRequest.MOVIES) } }
        item { MovieRow("آخرین سریال ها", state.latestSeries, onOpenMovie) { onOpenList(MovieTypeRequest.SERIES) } }
        item { MovieRow("کره ای", state.latestKorean, onOpenMovie) { onOpenList(MovieTypeRequest.KOREAN) } }
        item { MovieRow("ترکی", state.latestTurkish, onOpenMovie) { onOpenList(MovieTypeRequest.TURKISH) } }
        item { MovieRow("عاشقانه", state.latestRomance, onOpenMovie) { onOpenList(MovieTypeRequest.ROMANCE) } }
        item { MovieRow("انیمیشن", state.latestAnimations, onOpenMovie) { onOpenList(MovieTypeRequest.ANIMATION) } }
        item { MovieRow("مستند", state.latestDocumentaries, onOpenMovie) { onOpenList(MovieTypeRequest.DOCUMENTARY) } }
        item { MovieRow("آخرین مطالب وبلاگ", state.latestBlogs, onOpenBlog, null) }
        item { MovieRow("برترین های کرگدن", state.bestKargadan, onOpenMovie, null) }
        item { WeeklySchedule(state.movieMaps, onOpenMovie) }
        item {
            Section("لیست های کاربران", null) {
                LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(state.userPlaylists, key = { it.id }) { playlist ->
                        PlaylistCard(playlist, { onOpenPlaylist(playlist) }) { liked ->
                            scope.launch { viewModel.toggleLike(playlist.id, liked) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun BannerSlider(state: HomeScreenUiState, onOpenBanner: (Banner) -> Unit) {
    val banners = state.banners
    if (banners.isEmpty()) return
    val pagerState = rememberPagerState { banners.size }
    val scope = rememberCoroutineScope()
    // Keyed on the list, so the auto-advance starts once the banners have arrived.
    LaunchedEffect(banners, pagerState) { pollingLoopContinuation(this, banners, pagerState) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(220.dp)
                .onKeyEvent(remember(state, pagerState, scope) { KeyEventHandler2(state, pagerState, scope) })
                .focusable()
        ) { page ->
            val banner = banners[page]
            Box(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp).clip(RoundedCornerShape(12.dp))
                .clickable(onClick = remember(banner) { BannerClickAction(onOpenBanner, banner, 0) })) {
                AsyncImage(model = banner.poster, contentDescription = banner.title, contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize())
                Column(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .background(AppColors.background.copy(alpha = 0.6f)).padding(8.dp)) {
                    Text(banner.title, color = AppColors.text)
                    Text(listOfNotNull(banner.year, banner.imdbRate?.let { "IMDb $it" }).joinToString(" | "), color = AppColors.accent)
                }
            }
        }
        Row(modifier = Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            repeat(banners.size) { index ->
                Box(modifier = Modifier.size(if (index == pagerState.currentPage) 10.dp else 6.dp).clip(CircleShape)
                    .background(if (index == pagerState.currentPage) AppColors.accent else AppColors.border))
            }
        }
    }
}

@Composable
private fun Section(title: String, onMore: (() -> Unit)?, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = AppColors.text, modifier = Modifier.weight(1f))
            if (onMore != null) TextButton(onClick = onMore) { Text("بیشتر", color = AppColors.accent) }
        }
        content()
    }
}

@Composable
private fun MovieRow(title: String, movies: List<Movie>, onOpen: (Movie) -> Unit, onMore: (() -> Unit)?) {
    if (movies.isEmpty()) return
    Section(title, onMore) {
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(movies, key = { it.id }) { movie -> PosterCard(movie.title, movie.poster) { onOpen(movie) } }
        }
    }
}

@Composable
private fun WeeklySchedule(days: Map<String, MovieVideo>, onOpen: (Movie) -> Unit) {
    if (days.values.all { it.movies.isEmpty() }) return
    val names = listOf("شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه")
    val keys = days.keys.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE }
    val selected = remember(keys) { mutableStateOf(keys.firstOrNull { days[it]?.movies?.isNotEmpty() == true } ?: keys.first()) }
    Section("برنامه پخش هفتگی", null) {
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items(keys) { key ->
                val name = key.toIntOrNull()?.let(names::getOrNull) ?: key
                Text(name, color = if (key == selected.value) AppColors.background else AppColors.text,
                    modifier = Modifier.clip(RoundedCornerShape(12.dp))
                        .background(if (key == selected.value) AppColors.accent else AppColors.linkGradient)
                        .clickable { selected.value = key }.padding(horizontal = 10.dp, vertical = 4.dp))
            }
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(days[selected.value]?.movies.orEmpty(), key = { it.id }) { movie -> PosterCard(movie.title, movie.poster) { onOpen(movie) } }
        }
    }
}

@Composable
private fun PlaylistCard(playlist: UserPlaylist, onOpen: () -> Unit, onLike: (Boolean) -> Unit) {
    val liked = remember(playlist) { mutableStateOf(playlist.userLiked) }
    val count = remember(playlist) { mutableStateOf(playlist.likesCount) }
    Column(modifier = Modifier.width(140.dp)) {
        PosterCard(playlist.title, playlist.cover.orEmpty(), onOpen)
        Text(playlist.authorName, color = AppColors.border)
        TextButton(onClick = {
            liked.value = !liked.value
            count.value += if (liked.value) 1 else -1
            onLike(liked.value)
        }) { Text("${if (liked.value) "♥" else "♡"} ${count.value}", color = AppColors.accent) }
    }
}

@Composable
private fun PosterCard(title: String, poster: String, onClick: () -> Unit) {
    Column(modifier = Modifier.width(120.dp).clickable(onClick = onClick)) {
        AsyncImage(model = poster, contentDescription = title, contentScale = ContentScale.Crop,
            modifier = Modifier.size(120.dp, 180.dp).clip(RoundedCornerShape(12.dp)))
        Text(title, color = AppColors.text, maxLines = 2)
    }
}
