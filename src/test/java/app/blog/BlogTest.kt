package app.blog

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.blog.ui.BlogOption
import app.login.appComponent
import app.login.await
import app.login.loaded
import app.login.logInDemo
import app.movie.ui2.BlogDetailViewModel
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.StandInServer

/** The blog list (category, search) and a post's comments, through the app's view models. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {
    private val server = StandInServer.start(0)
    private val component = appComponent(server)
    private val movies = component.movieRepositoryProvider.get() as MovieRepository

    @After
    fun tearDown() = server.stop()

    @Test
    fun listByCategoryAndSearch() {
        val vm = BlogListViewModel(movies)
        vm.updateOption(BlogOption.مصاحبه)
        val interviews = loaded(vm.uiState.value.blogs).map { it.title }
        assertEquals(2, interviews.size)
        assertTrue(interviews.toString(), interviews.all { it.startsWith("Interview:") })
        vm.updateSearch("orchard")
        assertEquals(listOf("The Last Orchard review: roots and rain"), loaded(vm.uiState.value.blogs).map { it.title })
    }

    @Test
    fun postShowsAndTakesCommentsRepliesAndLikes() {
        val users = component.userRepositoryProvider.get() as UserRepository
        logInDemo(users)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = BlogDetailViewModel(SavedStateHandle(mapOf("id" to 508)), users, movies)
        await("post") { vm.uiState.value != null }
        assertEquals("The Last Orchard review: roots and rain", vm.uiState.value!!.title)

        fun lastToast(action: () -> Unit): String? {
            ShadowToast.reset()
            action()
            await("toast") { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("متن دیدگاه خالی است", lastToast { vm.sendComment(context, 508, " ") })
        assertEquals("دیدگاه شما ثبت شد", lastToast { vm.sendComment(context, 508, "A quiet, lovely film") })
        val mine = loaded(vm.combinedState).first { it.content == "A quiet, lovely film" }
        assertEquals("دیدگاه شما ثبت شد", lastToast { vm.sendReply(context, mine.id, "Agreed") })
        assertEquals("رأی شما ثبت شد", lastToast { vm.likeComment(context, mine.id) })
        val comments = loaded(vm.combinedState)
        assertTrue(comments.any { it.content == "Agreed" })
        assertEquals(1, comments.first { it.id == mine.id }.likeCount)
    }
}
