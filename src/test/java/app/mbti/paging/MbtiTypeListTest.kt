package app.mbti.paging

import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith

/** An MBTI type's titles (PagingMbtiRoute): the menu's test's result card opens them, films first, then series by the switch. */
@RunWith(AndroidJUnit4::class)
class MbtiTypeListTest : StartedApp() {

    @Test
    fun theTypesFilmsThenItsSeries() {
        start("تست شخصیت‌شناسی MBTI")
        listOf("talk with many people", "going out with friends", "facts and experience", "concrete details",
            "logic", "objective", "fixed in advance", "finish early", "دریافت نتیجه", "ESTJ").forEach { tap(it) }
        waitFor("فیلم‌های ESTJ")
        fun titles(series: Boolean) = server.state.titles.values.filter { "ESTJ" in it.mbti && it.series == series }.map { it.title }
        titles(false).forEach { waitFor(it) }
        titles(true).forEach { rule.onNodeWithText(it).assertDoesNotExist() }
        tap("سریال‌ها", scroll = false)
        titles(true).forEach { waitFor(it) }
        titles(false).forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }
}
