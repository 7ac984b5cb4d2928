/*
 * Drives the signed-in app's blog screens through the Compose rule and checks each step against
 * app.server's state. The post test opens the server's first blog post from the home feed,
 * comments on it, likes the comment, replies to it, and then taps each share button. The list test
 * picks a category, then searches, then opens a match. send serves both the comment and the reply.
 * The share loop needs the four packages installed in Robolectric's package manager first, so that
 * each share intent can name its app.
 */
package app.blog

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import lists.openFromMenu
import lists.scrollTo
import lists.scrollToText
import lists.waitForText
import org.junit.Assert.assertEquals
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The blog list by category and by search, and a post opened from the home's latest posts: its text, a comment with a like and a reply, and its four share links. */
@RunWith(AndroidJUnit4::class)
class BlogTest : StartedApp(signedIn = true) {
    /**
     * The first test scrolls the home screen to this post's title, so the feed has to list it.
     */
    private val post = app.server.state.blogs.values.first()
    /**
     * rule.onNode fails when more than one node accepts text, so only one input may be on screen
     * each time this runs.
     */
    private fun send(text: String) {
        rule.scrollTo(hasSetTextAction())
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("ارسال").performClick()
    }

    @Test
    fun aPostShowsItsTextTakesCommentsLikesAndRepliesAndSharesItsLink() {
        // Moves the paused Compose clock 3 seconds ahead, past the splash, so the home feed can
        // show.
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForText("آخرین فیلم ها")
        rule.scrollToText(post.title)
        rule.onNodeWithText(post.title).performClick()
        rule.waitForText("This post is stand-in text about", substring = true)

        send("A quiet, lovely film")
        rule.scrollToText("A quiet, lovely film")
        // single fails if the text was stored zero times or twice, so a double submit fails here.
        val comment = app.server.state.comments.values.single { it.content == "A quiet, lovely film" }
        assertEquals(post.id, comment.postId)
        // A new comment starts at 0 likes, and one tap must turn its label to 1.
        rule.onNodeWithText("👍 0").performClick()
        rule.scrollToText("👍 1")
        rule.onNodeWithText("پاسخ").performClick()
        send("Agreed")
        rule.scrollToText("Agreed")
        // The reply's parent must be the first comment's id.
        assertEquals(comment.id, app.server.state.comments.values.single { it.content == "Agreed" }.parent)

        val apps = listOf("Telegram" to "org.telegram.messenger", "WhatsApp" to "com.whatsapp",
            "Twitter" to "com.twitter.android", "Facebook" to "com.facebook.katana")
        // Robolectric's package manager starts with none of these apps installed. Each package is
        // installed here so that the share buttons have a target.
        apps.forEach { (_, name) -> shadowOf(app.context.packageManager).installPackage(PackageInfo().apply {
            packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } }) }
        // The expected shared text is the server's base URL plus the post slug, with a trailing
        // slash.
        val link = "${app.server.baseUrl}/blog/${post.slug}/"
        apps.forEach { (button, name) ->
            rule.scrollTo(hasText(button))
            rule.onNodeWithText(button).performClick()
            // nextStartedActivity consumes one recorded start, so each click's intent is read
            // before the next click.
            val shared = shadowOf(rule.activity).nextStartedActivity
            // The button name is the assertion message, so a failure names the share target.
            assertEquals(button, listOf(name, link), listOf(shared.`package`, shared.getStringExtra(Intent.EXTRA_TEXT)))
        }
    }

    // The list screen doesn't scroll: a phone's height shows its category menu.
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun theListShowsACategoryAndASearchAndOpensAPost() {
        rule.openFromMenu("وبلاگ")
        rule.waitForText("همه")
        rule.onNodeWithText("همه").performClick()
        rule.onNodeWithText("مصاحبه").performClick()
        // Every interview post must be reachable after the category tap. Posts of other categories
        // are not checked.
        app.server.state.blogs.values.filter { it.category.slug == "interview" }.forEach { rule.scrollToText(it.title) }
        rule.onNode(hasSetTextAction()).performTextInput("orchard")
        // The query is typed in lower case but matched against "Orchard", so the search is
        // expected to ignore case. single also requires exactly one such post.
        val found = app.server.state.blogs.values.single { "Orchard" in it.title }
        rule.scrollToText(found.title)
        // onLast picks the last of the nodes that show this title.
        rule.onAllNodesWithText(found.title).onLast().performClick()
        // joinToString's default ", " separator joins the related post titles into the expected
        // text.
        rule.waitForText("This post is stand-in text about ${found.related.joinToString { app.server.state.postTitle(it) }}", substring = true)
    }
}
