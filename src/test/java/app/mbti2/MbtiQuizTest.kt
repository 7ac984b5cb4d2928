package app.mbti2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith

/** The MBTI test (ComposeScreenContent) from the menu's MBTI section and from registration, answered to its computed type. */
@RunWith(AndroidJUnit4::class)
class MbtiQuizTest : StartedApp() {

    /** Answers the stand-in's eight questions with the given options, asks for the result and waits for the type's card. */
    private fun answer(options: List<String>, type: String) {
        options.forEach { tap(it) }
        tap("دریافت نتیجه")
        waitFor(type)
    }

    @Test
    fun fromTheMenuTheAnswersGiveTheirType() {
        start("تست شخصیت‌شناسی MBTI")
        tap("شروع تست MBTI", scroll = false)
        waitFor("سوال 1 از 8")
        rule.onNodeWithText("تست شخصیت‌شناسی MBTI").assertExists()
        answer(listOf("talk with many people", "going out with friends", "facts and experience", "concrete details",
            "logic", "objective", "fixed in advance", "finish early"), "ESTJ")
        // The type's card: its character and description.
        rule.onNodeWithText("Dwight Schrute").assertExists()
        rule.onNodeWithText("Executive: Orderly, direct managers.").assertExists()
        // The card opens the type's titles.
        tap("ESTJ")
        waitFor("فیلم‌های ESTJ")
    }

    @Test
    fun fromRegistrationTheFemaleWordingIsAskedAndTheTypeGoesBackToTheForm() {
        start("ورود / ثبت‌نام")
        tap("ساخت حساب کاربری")
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performClick()
        tap("شروع تست MBTI")
        waitFor("At a party you usually... (female wording)")
        answer(listOf("stay with a few close friends", "a quiet evening alone", "hunches and ideas", "hidden meanings",
            "how people will feel", "empathetic", "open and flexible", "work best at the last minute"), "INFP")
        tap("INFP")
        waitFor("شروع تست MBTI")
        rule.onNodeWithText("INFP").assertExists()
    }
}
