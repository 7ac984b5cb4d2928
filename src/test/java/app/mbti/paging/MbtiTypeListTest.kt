package app.mbti.paging

import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith

/** The MBTI section from the menu: its type list, a type's tap opens its titles (PagingMbtiRoute), films first, then series by the switch. */
@RunWith(AndroidJUnit4::class)
class MbtiTypeListTest : StartedApp() {

    @Test
    fun aTypesTapShowsItsFilmsThenItsSeries() {
        start("تست شخصیت‌شناسی MBTI")
        tap("معمار (INTJ)")
        waitFor("فیلم‌های INTJ")
        fun titles(series: Boolean) = server.state.titles.values.filter { "INTJ" in it.mbti && it.series == series }.map { it.title }
        titles(false).forEach { waitFor(it) }
        titles(true).forEach { rule.onNodeWithText(it).assertDoesNotExist() }
        tap("سریال‌ها", scroll = false)
        titles(true).forEach { waitFor(it) }
        titles(false).forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }
}
