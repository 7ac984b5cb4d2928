@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.compose

import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blog.ui.ScreenContent
import app.mbti.MbtiState
import app.mbti.paging.MbtiTypes
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.detail.AdVideoPlayer
import app.detail.DetailListContent
import app.detail.DetailScreenContent
import app.detail.DownloadLinkAction
import app.detail.DownloadState
import app.detail.PageSelectAction
import app.detail.PagerContent
import app.detail.VideoAdContent
import app.detail.VisibilityContent
import app.download.ui.DownloadLambda
import app.mbti.paging.ListSizeSupplier
import app.model.CommentModel
import app.model.MovieDetail
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import app.ui.util2.invokeComposable
import coil.compose.AsyncImage
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.DlItemDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.EmptyCoroutineContext
import com.lanterex.R

/**
 * The main-version members of AppHelpers that the build uses: the title page's composer-level
 * parts (CommentsSection and what it draws, moved here from AppHelpers.kt and mended in place) and
 * MbtiSelector (its first-commit lines turned into source form in their own order). AppHelpers.kt (out of the build) holds the
 * rest of the decompiled class: composer-level parts nothing calls and copies of library internals.
 */
@Suppress("UNCHECKED_CAST")
abstract class AppHelpers {
    companion object {

        /**
         * Shows one ad in place. A non-blank videoUrl plays through AdVideoPlayer; any other value
         * loads imageUrl with AsyncImage filling the available space. onAdFinished is reached
         * through a remembered wrapper in both cases: the player receives it as a callback, and
         * the image calls it on tap. Nothing is returned, and recomposition comes back through the
         * restart lambda at the end.
         */
        @JvmStatic
        fun AdContent(videoUrl: String?, imageUrl: String?, onAdFinished: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1646454360)
            // Each argument gets a 3-bit slot in dirty: 4, 32 or 256 when the composer reports a
            // change, and 2, 16 or 128 when not. Masking with 0x93 and comparing to 146 requires
            // all three to be unchanged and bit 0 of changed to be clear.
            val dirty = changed or (if (composer.changed(videoUrl)) 4 else 2) or (if (composer.changed(imageUrl)) 32 else 16) or
                (if (composer.changedInstance(onAdFinished)) 256 else 128)
            // Example: with changed 0 and nothing changed, dirty is 2 | 16 | 128 = 146 and the
            // test passes. If only videoUrl changed, dirty is 4 | 16 | 128 = 148, and 148 and 0x93
            // is 144, so the body runs again.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Composer.Empty is what rememberedValue returns for a slot that has never been
                // written, so the identity checks below detect the first composition at each
                // position.
                val empty = Composer.Empty
                // A null or blank videoUrl takes the image branch. That
                // branch passes imageUrl even when it is null.
                if (videoUrl != null && !videoUrl.isBlank()) {
                    // The two branches open replace groups with different keys. Switching between
                    // video and image therefore drops the other branch's slots, including its
                    // remembered wrapper, instead of reading them as its own.
                    composer.startReplaceGroup(995447991)
                    composer.startReplaceGroup(5004770)
                    // The wrapper around onAdFinished is rebuilt only when that argument changed
                    // (bits 0x380 equal 256); otherwise the remembered instance is reused. Both
                    // branches build the same wrapper.
                    val callbackChanged = (dirty and 0x380) == 256
                    var remembered = composer.rememberedValue()
                    if (callbackChanged || remembered === empty) {
                        remembered = { onAdFinished() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onFinished = remembered as () -> Any?
                    composer.endReplaceGroup()
                    // onFinished is passed rather than onAdFinished itself, so the player sees one
                    // lambda instance for as long as the callback argument stays unchanged.
                    composer.invokeComposable { AdVideoPlayer(videoUrl, null, false, onFinished) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(995571154)
                    val fill: Modifier = Modifier.fillMaxSize()
                    composer.startReplaceGroup(5004770)
                    val callbackChanged = (dirty and 0x380) == 256
                    var remembered = composer.rememberedValue()
                    if (callbackChanged || remembered === empty) {
                        remembered = { onAdFinished() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.endReplaceGroup()
                    // clickable calls the remembered wrapper, and the null content description
                    // leaves the image without an accessibility label.
                    composer.invokeComposable { AsyncImage(imageUrl, null, fill.clickable(onClick = { onClick() })) }
                    composer.endReplaceGroup()
                }
            }
            // The restart lambda gets changed, not dirty, so the next pass recomputes which
            // arguments differ.
            composer.endRestartGroup()?.updateScope { c, _ -> AdContent(videoUrl, imageUrl, onAdFinished, c, changed or 1) }
        }

        /**
         * Draws one comment as a card. An avatar sits on the left. On the right is either a
         * spoiler placeholder or a column holding the author and time, an optional reply line, the
         * comment text, a collapsible reply input and an action row. Likes and dislikes call
         * onLikeClick or onDislikeClick with the whole comment, and onSendClick is only handed to
         * the reply input. Two pieces of UI state live in remembered slots of this call: whether
         * the spoiler was revealed, and whether the reply input is open.
         */
        @JvmStatic
        fun CommentInputBar(
            comment: CommentModel,
            modifier: Modifier?,
            onLikeClick: (Any?) -> Any?,
            onDislikeClick: (Any?) -> Any?,
            onSendClick: (Any?, Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // These fields are read before the restart group opens, so they are read on every
            // call, including calls that end up skipping.
            val replyTo = comment.replyName
            val isHidden = comment.hasSpoil
            val author = comment.user
            composer.startRestartGroup(-708671948)
            val dirtyComment = changed or (if (composer.changed(comment)) 4 else 2)
            val modifierDefault = defaults and 2
            val dirtyModifier: Int
            var resolvedModifier = modifier
            // A set bit 2 in defaults means modifier was omitted. Its slot is then forced to 0x30
            // and Modifier is used instead.
            if (modifierDefault != 0) {
                // 0x30 masked with the skip mask below leaves 0x10, the same bits an unchanged
                // modifier gives, so an omitted modifier never stops the call from skipping.
                dirtyModifier = dirtyComment or 0x30
            } else {
                dirtyModifier = dirtyComment or (if (composer.changed(modifier)) 32 else 16)
            }
            val dirtyLike = dirtyModifier or (if (composer.changedInstance(onLikeClick)) 256 else 128)
            // With changed 0 and all five arguments unchanged, the slots add up to 2 + 16 + 128 +
            // 1024 + 8192 = 9362, the value the skip test below expects. Each further argument's
            // slot sits three bits above the one before it.
            val dirty = dirtyLike or (if (composer.changedInstance(onDislikeClick)) 2048 else 1024) or
                (if (composer.changedInstance(onSendClick)) 16384 else 8192)
            // Masking with 0x2493 and comparing to 9362 requires all five argument slots to be
            // unchanged and bit 0 to be clear before skipping.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Modifier here is the empty modifier companion. The avatar, placeholder and
                // content pieces below start from it, so only the card row picks up the caller's
                // modifier.
                val base = Modifier
                if (modifierDefault != 0) {
                    resolvedModifier = base
                }
                val surface = AppColors.Surface
                val rectangle = RectangleShape
                // The root box uses Modifier; resolvedModifier is applied to the card inside it.
                val rootBackground = base.background(surface, rectangle)
                val topStart = Alignment.TopStart
                // Together with the node calls that follow, this repeats what a Box with TopStart
                // alignment does inline. It chooses the measure policy and creates or reuses a
                // layout node. It then sets the node's measure policy, composition locals, key
                // hash and modifier, in that order, before any child is emitted.
                val rootPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val rootKey = composer.compoundKeyHash.toLong()
                // The xor of the high and low 32 bits, cut to an Int, is the same reduction
                // Long.hashCode uses, and gives the Int that SetCompositeKeyHash receives.
                val rootHash = (rootKey xor (rootKey ushr 32)).toInt()
                val rootLocals = composer.currentCompositionLocalMap
                val rootModifier = composer.materialize(rootBackground)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On the first composition at this position, a new node is created from the
                // constructor. On later passes, useNode steps onto the existing node, and the
                // Updater setters only touch it when a value differs.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered next to the node, so it is applied only on insertion
                // or when this position's hash changed, not on every pass.
                if (composer.inserting || composer.rememberedValue() != rootHash) {
                    composer.updateRememberedValue(rootHash); composer.apply(rootHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rootModifier, setModifier)
                // The caller's modifier goes on the card row, not the root box. A null modifier
                // passed without the default bit still falls back to Modifier here.
                val cardBackground = (resolvedModifier ?: base).fillMaxWidth().background(surface, rectangle)
                val padding = 12f
                // The value 12 serves several roles: the card padding on both axes, the gap
                // between avatar and content, and the corner radius of the inner blocks further
                // down.
                val cardModifier = cardBackground.padding(padding.dp, padding.dp)
                // The card row puts the avatar and the content side by side, 12 apart and aligned
                // to their tops, so a tall comment does not move the avatar down.
                val cardPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(padding.dp), Alignment.Top) }
                val cardKey = composer.compoundKeyHash.toLong()
                val cardHash = (cardKey xor (cardKey ushr 32)).toInt()
                val cardLocals = composer.currentCompositionLocalMap
                val cardMaterialized = composer.materialize(cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != cardHash) {
                    composer.updateRememberedValue(cardHash); composer.apply(cardHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(cardMaterialized, setModifier)
                val overlayShape = RoundedCornerShape(0.dp)
                val avatarSize = 46f
                // The avatar is a 46 square clipped to a circle, with a 1-wide border in
                // AppColors.Border. The clip and the border share one CircleShape, so the border
                // follows the clipped edge.
                val avatarSized = base.size(avatarSize.dp)
                val circle = CircleShape
                val avatarClipped = avatarSized.clip(circle)
                val borderWidth = 1f
                val avatarBordered = avatarClipped.border(borderWidth.dp, AppColors.Border, circle)
                val avatarPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val avatarKey = composer.compoundKeyHash.toLong()
                val avatarHash = (avatarKey xor (avatarKey ushr 32)).toInt()
                val avatarLocals = composer.currentCompositionLocalMap
                val avatarMaterialized = composer.materialize(avatarBordered)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(avatarPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(avatarLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != avatarHash) {
                    composer.updateRememberedValue(avatarHash); composer.apply(avatarHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(avatarMaterialized, setModifier)
                composer.invokeComposable { AsyncImage(author.profileUrl, "", base.size(avatarSize.dp).clip(circle), contentScale = ContentScale.Crop) }
                // As the second child of the avatar box, this overlay is drawn after the image and
                // therefore on top of it. It covers the whole avatar with what shadowOverlay
                // draws.
                composer.invokeComposable { Box(Modifier.fillMaxSize().shadowOverlay(overlayShape, ShadowSpec(15, padding.dp, 40, Color.Black))) }
                // This closes the avatar node, so the spoiler or content block that follows
                // becomes the card row's second child.
                composer.endNode()
                composer.startReplaceGroup(1849434622)
                // revealed is remembered once without a key, starting from !isHidden. A different
                // comment at the same call position keeps the earlier reveal state.
                var rememberedRevealed = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedRevealed === empty) {
                    // A spoiler comment starts hidden (false) and any other comment starts
                    // revealed (true). The branch below reads this state together with isHidden.
                    rememberedRevealed = mutableStateOf(!isHidden)
                    composer.updateRememberedValue(rememberedRevealed)
                }
                val revealed = rememberedRevealed as MutableState<Any?>
                composer.endReplaceGroup()
                // A hidden comment shows a 120-tall placeholder with a reveal button until
                // revealed becomes true. A comment that is not hidden always shows its content.
                if (isHidden && !(revealed.value as Boolean)) {
                    composer.startReplaceGroup(188647036)
                    // The placeholder has the same width, Background color, 12 corner radius and
                    // 16 by 8 padding as the revealed content. Revealing therefore swaps what is
                    // inside the block, and the fixed height of 120 goes away.
                    val hiddenModifier = base.fillMaxWidth().height(120.dp).background(AppColors.Background, RoundedCornerShape(padding.dp))
                        .padding(16.dp, 8.dp)
                    val centerAlignment = Alignment.CenterHorizontally
                    val hiddenPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.Center, centerAlignment) }
                    val hiddenKey = composer.compoundKeyHash.toLong()
                    val hiddenHash = (hiddenKey xor (hiddenKey ushr 32)).toInt()
                    val hiddenLocals = composer.currentCompositionLocalMap
                    val hiddenMaterialized = composer.materialize(hiddenModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(hiddenPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(hiddenLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hiddenHash) {
                        composer.updateRememberedValue(hiddenHash); composer.apply(hiddenHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(hiddenMaterialized, setModifier)
                    val revealText = composer.invokeComposable { stringResource(R.string.show_spoiler) }
                    val revealTextColor = AppColors.TextPrimary
                    val revealButtonColor = AppColors.IconBackground
                    val revealStyle = AppTypography.bodyMedium
                    composer.startReplaceGroup(5004770)
                    var rememberedReveal = composer.rememberedValue()
                    if (rememberedReveal === empty) {
                        // The reveal wrapper is remembered without any key. It only captures
                        // revealed, which is the same remembered state object on every pass, so
                        // there is nothing that would require rebuilding it.
                        rememberedReveal = { revealed.value = true }
                        composer.updateRememberedValue(rememberedReveal)
                    }
                    val onReveal = rememberedReveal as () -> Any?
                    composer.endReplaceGroup()
                    composer.invokeComposable { UiUtils.AppButton(revealText, textStyle = revealStyle, backgroundColor = revealButtonColor,
                        contentColor = revealTextColor, onClick = { onReveal() }) }
                    // Ends must follow the reverse order of their starts: the placeholder column
                    // was opened inside the replace group, so it closes before that group does.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(190084134)
                    val contentWidth = base.fillMaxWidth()
                    val contentColor = AppColors.Background
                    val contentBackground = contentWidth.background(contentColor, RoundedCornerShape(padding.dp))
                    val smallSpacing = 8f
                    val largeSpacing = 16f
                    val contentModifier = contentBackground.padding(largeSpacing.dp, smallSpacing.dp)
                    // The content column stacks its children 8 apart, inside 16 horizontal and 8
                    // vertical padding, on a 12-rounded Background block.
                    val contentPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.spacedBy(smallSpacing.dp), Alignment.Start) }
                    val contentKey = composer.compoundKeyHash.toLong()
                    val contentHash = (contentKey xor (contentKey ushr 32)).toInt()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materialize(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        composer.updateRememberedValue(contentHash); composer.apply(contentHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
                    val headerModifier = base.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween
                    // SpaceBetween has little to do in this row. The author name takes all spare
                    // width through its weight, so the time ends up at the row's end at its
                    // natural width.
                    val headerPolicy = composer.invokeComposable { rowMeasurePolicy(spaceBetween, centerVertically) }
                    val headerKey = composer.compoundKeyHash.toLong()
                    val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        composer.updateRememberedValue(headerHash); composer.apply(headerHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
                    val authorName = author.name
                    val textColor = AppColors.TextPrimary
                    val typography: Typography = AppTypography.typography
                    val bodyStyle = typography.bodyMedium
                    // The constant weight 1.0 always passes this check, which guards the
                    // LayoutWeightElement below.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) is the element RowScope.weight(1f) adds.
                    // With maxLines 1, a long name is cut to one line instead of pushing the time
                    // out of the row.
                    composer.invokeComposable { Text(authorName, Modifier.then(LayoutWeightElement(1.0f, true)), textColor, maxLines = 1, style = bodyStyle) }
                    val date = comment.time

                    val secondaryColor = AppColors.TextSecondary
                    // The time is shown exactly as comment.time holds it, in the smaller style and
                    // the secondary color.
                    composer.invokeComposable { Text(date, color = secondaryColor, maxLines = 1, style = typography.bodySmall) }
                    composer.endNode()
                    // Wrapping the optional reply line in its own replace group keeps the slots of
                    // the comment text, and of everything after it, at the same positions whether
                    // replyTo is null or not.
                    composer.startReplaceGroup(-1037491598)
                    // A null replyTo skips the reply line entirely.
                    if (replyTo != null) {
                        val replyPolicy = composer.invokeComposable { rowMeasurePolicy(spaceBetween, centerVertically) }
                        val replyKey = composer.compoundKeyHash.toLong()
                        val replyHash = (replyKey xor (replyKey ushr 32)).toInt()
                        val replyLocals = composer.currentCompositionLocalMap
                        val replyMaterialized = composer.materialize(base)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(replyPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(replyLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != replyHash) {
                            composer.updateRememberedValue(replyHash); composer.apply(replyHash, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(replyMaterialized, setModifier)
                        val replyIcon = composer.invokeComposable { painterResource(R.drawable.ic_reply) }
                        val accent = AppColors.Accent
                        // The reply icon is a 16 square tinted with AppColors.Accent, placed
                        // before the styled reply text in the same row.
                        composer.invokeComposable { Icon(replyIcon, "", base.size(largeSpacing.dp), accent) }
                        composer.startReplaceGroup(306038780)
                        val annotated = AnnotatedString.Builder()
                        // text and annotated are the same builder. Appending through text, and
                        // later through appended, therefore writes into annotated, whose
                        // toAnnotatedString result is shown below.
                        val text = annotated
                        composer.startReplaceGroup(306040116)
                        val prefixStyle = annotated.pushStyle(
                            typography.bodySmall.copy(color = secondaryColor).toSpanStyle())
                        // Each pushed style is popped in finally, so a failure while appending
                        // cannot leave it applied to later text.
                        val appended = try {
                            // The reply_to resource text is resolved during composition and
                            // appended inside the secondary-color span, and replyTo follows in an
                            // accent span. If the prefix had 9 characters and replyTo had 5, the
                            // two spans would cover ranges 0 to 9 and 9 to 14.
                            text.append(composer.invokeComposable { stringResource(R.string.reply_to) }); text
                        } finally {
                            annotated.pop(prefixStyle)
                        }
                        composer.endReplaceGroup()
                        val nameStyle = annotated.pushStyle(typography.bodySmall.copy(color = accent).toSpanStyle())
                        try {
                            appended.append(replyTo)
                        } finally {
                            annotated.pop(nameStyle)
                        }
                        val replyText = annotated.toAnnotatedString()
                        composer.endReplaceGroup()
                        // The reply line is limited to one line, unlike the comment body below,
                        // which is given no line limit.
                        composer.invokeComposable { Text(replyText, maxLines = 1) }

                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(comment.content, color = textColor, style = typography.bodyMedium) }
                    composer.startReplaceGroup(1849434622)
                    // The reply input starts hidden and is toggled only by the reply button. It is
                    // not reset when comment changes.
                    var rememberedReplyVisible = composer.rememberedValue()
                    if (rememberedReplyVisible === empty) {
                        rememberedReplyVisible = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedReplyVisible)
                    }
                    val replyVisible = rememberedReplyVisible as MutableState<Any?>
                    composer.endReplaceGroup()
                    // rememberComposableLambda keeps one lambda instance at this position and
                    // updates the block it wraps. That block is built from comment, replyVisible
                    // and onSendClick, which is the only place onSendClick is used in this
                    // function.
                    val replyBox = composer.invokeComposable { rememberComposableLambda(424410768, true, DownloadLambda(comment, replyVisible, onSendClick, 2, false)) }
                    // Reading replyVisible.value here subscribes this scope. When the reply button
                    // flips the flag, this part recomposes and AnimatedVisibility runs its enter
                    // or exit transition.
                    composer.invokeComposable { AnimatedVisibility(replyVisible.value as Boolean, content = { replyBox(this, currentComposer, 0) }) }
                    val actionsModifier = base.fillMaxWidth()
                    val actionsPolicy = composer.invokeComposable { rowMeasurePolicy(spaceBetween, centerVertically) }
                    val actionsKey = composer.compoundKeyHash.toLong()
                    val actionsHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = composer.materialize(actionsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != actionsHash) {
                        composer.updateRememberedValue(actionsHash); composer.apply(actionsHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(actionsMaterialized, setModifier)
                    val buttonBorder = 0.5f
                    val verticalPadding = 2f
                    // The reply button gets 8 horizontal and 2 vertical padding, a 0.5 border
                    // width and the secondary text color on the content block's own Background
                    // color.
                    val replyPadding = PaddingValues(smallSpacing.dp, verticalPadding.dp, smallSpacing.dp, verticalPadding.dp)
                    val replyLabel = composer.invokeComposable { stringResource(R.string.reply) }
                    val replyStyle = typography.bodySmall
                    composer.startReplaceGroup(5004770)
                    var rememberedToggle = composer.rememberedValue()
                    if (rememberedToggle === empty) {
                        // Like the reveal wrapper, this toggle needs no key because it only
                        // touches the remembered replyVisible state. Each tap inverts the flag, so
                        // taps alternately open and close the input.
                        rememberedToggle = { replyVisible.value = !(replyVisible.value as Boolean) }
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onReplyClick = rememberedToggle as () -> Any?
                    composer.endReplaceGroup()
                    composer.invokeComposable { UiUtils.AppButton(replyLabel, base, true, contentPadding = replyPadding, borderWidth = buttonBorder.dp,
                        textStyle = replyStyle, backgroundColor = contentColor, contentColor = secondaryColor, onClick = { onReplyClick() }) }
                    val reactionsBackground = base.background(contentColor, RoundedCornerShape(padding.dp))
                    // width(IntrinsicSize.Min) sizes the pill to its children's minimum intrinsic
                    // width instead of letting it stretch. shadow uses the same value of 1 as the
                    // avatar border for its elevation, on the same 12-rounded shape as the
                    // background.
                    val reactionsBordered = reactionsBackground.width(IntrinsicSize.Min).shadow(borderWidth.dp,
                        RoundedCornerShape(padding.dp))
                    val tinySpacing = 4f
                    val reactionsModifier = reactionsBordered.padding(smallSpacing.dp, tinySpacing.dp)
                    val reactionsPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(tinySpacing.dp), centerVertically) }
                    val reactionsKey = composer.compoundKeyHash.toLong()
                    val reactionsHash = (reactionsKey xor (reactionsKey ushr 32)).toInt()
                    val reactionsLocals = composer.currentCompositionLocalMap
                    val reactionsMaterialized = composer.materialize(reactionsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(reactionsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(reactionsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != reactionsHash) {
                        composer.updateRememberedValue(reactionsHash); composer.apply(reactionsHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(reactionsMaterialized, setModifier)
                    val likeIconSize = base.size(largeSpacing.dp)
                    composer.startReplaceGroup(-1633490746)
                    // commentBits isolates the comment's slot: 4 means the composer saw a
                    // different comment, and 2 means the same one.
                    val commentBits = dirty and 0xe
                    // The like and dislike wrappers are rebuilt when the comment changed (slot
                    // value 4) or their own callback changed.
                    val likeInvalid = (commentBits == 4) or ((dirty and 0x380) == 256)
                    var rememberedLike = composer.rememberedValue()
                    if (likeInvalid || rememberedLike === empty) {
                        rememberedLike = { onLikeClick(comment) }
                        composer.updateRememberedValue(rememberedLike)
                    }
                    val onLike = rememberedLike as () -> Any?
                    composer.endReplaceGroup()
                    // pressClickable receives a fresh lambda on each pass, but that lambda only
                    // forwards to the remembered onLike, which stays the same while both comment
                    // and onLikeClick are unchanged.
                    val likeModifier = likeIconSize.pressClickable(onClick = { onLike() })
                    val likeIcon = composer.invokeComposable { painterResource(R.drawable.ic_like) }
                    val iconTint = AppColors.TextSecondary
                    // The pill reads like icon, like count, divider, dislike count, dislike icon,
                    // so the two counts sit on either side of the divider.
                    composer.invokeComposable { Icon(likeIcon, "", likeModifier, iconTint) }
                    // Counts are turned into text with toString and no formatting, so a count of
                    // 1200 is shown as 1200.
                    composer.invokeComposable { Text(comment.likeCount.toString(), color = secondaryColor) }
                    composer.invokeComposable { VerticalDivider() }
                    composer.invokeComposable { Text(comment.disLikeCount.toString(), color = secondaryColor) }
                    val dislikeIconSize = base.size(largeSpacing.dp)
                    composer.startReplaceGroup(-1633490746)
                    // The dislike wrapper tests onDislikeClick's own slot (mask 0x1c00, changed
                    // value 2048), not the like callback's slot, so a new like callback alone does
                    // not rebuild it.
                    val dislikeInvalid = (commentBits == 4) or ((dirty and 0x1c00) == 2048)
                    var rememberedDislike = composer.rememberedValue()
                    if (dislikeInvalid || rememberedDislike === empty) {
                        rememberedDislike = { onDislikeClick(comment) }
                        composer.updateRememberedValue(rememberedDislike)
                    }
                    val onDislike = rememberedDislike as () -> Any?
                    composer.endReplaceGroup()
                    val dislikeModifier = dislikeIconSize.pressClickable(onClick = { onDislike() })
                    composer.invokeComposable { Icon(painterResource(R.drawable.ic_dislike), "", dislikeModifier, iconTint) }
                    // These three ends close, in order, the reactions pill, the action row and the
                    // content column that were opened in this branch.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // The last two ends close the card row and then the root box; the avatar node was
                // already closed earlier.
                composer.endNode()
                composer.endNode()
            }
            // The restart lambda gets the original changed and defaults, so omitted arguments are
            // worked out again on restart.
            composer.endRestartGroup()?.updateScope { c, _ ->
                CommentInputBar(comment, resolvedModifier, onLikeClick, onDislikeClick, onSendClick, c, changed or 1, defaults)
            }
        }

        /**
         * Lays out the detail section: a full-size box holding a LazyColumn, built by
         * DetailListContent from the paged comments and the movie detail, with four
         * AnimatedVisibility overlays above it. Two overlays follow remembered dialog flags, one
         * follows selectedVideo being non-null, and one follows a flag kept with rememberSaveable.
         * Every callback except onPlay goes only to the list content, and onPlay goes only to the
         * overlays.
         */
        @JvmStatic
        fun CommentsSection(
            comments: Flow<PagingData<CommentModel>>,
            ads: DownloadState,
            detail: MovieDetail,
            modifier: Modifier?,
            onOpenMovie: (Any?) -> Any?,
            onOpenGenre: (Any?) -> Any?,
            onOpenMbti: (Any?) -> Any?,
            onPlay: (Any?, Any?, Any?) -> Any?,
            onOpenLink: (Any?) -> Any?,
            onDownload: (Any?) -> Any?,
            onOpenActor: (Any?) -> Any?,
            onOpenDirector: (Any?) -> Any?,
            onLike: (Any?) -> Any?,
            onDislike: (Any?) -> Any?,
            onSave: (Any?) -> Any?,
            onUnsave: (Any?) -> Any?,
            onLikeComment: (Any?) -> Any?,
            onDislikeComment: (Any?) -> Any?,
            onLogin: () -> Any?,
            onSubscribe: () -> Any?,
            onPostComment: (Any?, Any?, Any?) -> Any?,
            onReply: (Any?, Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(954253316)
            // 0xc00 fixes the modifier slot. The passed modifier is not used for layout and is
            // replaced by Modifier.
            var dirty = changed or (if (composer.changedInstance(comments)) 4 else 2) or (if (composer.changed(ads)) 32 else 16) or
                (if (composer.changedInstance(detail)) 256 else 128) or 0xc00 or (if (composer.changedInstance(onOpenMovie)) 16384 else 8192)
            dirty = dirty or (if (composer.changedInstance(onOpenGenre)) 131072 else 65536)
            dirty = dirty or (if (composer.changedInstance(onOpenMbti)) 1048576 else 524288)
            dirty = dirty or (if (composer.changedInstance(onPlay)) 8388608 else 4194304)
            dirty = dirty or (if (composer.changedInstance(onOpenLink)) 67108864 else 33554432)
            dirty = dirty or (if (composer.changedInstance(onDownload)) 536870912 else 268435456)
            // With 22 arguments, the slots fill three words. Only the first word takes changed
            // from the caller; the other two start from 0, so bit 0 of changed can block skipping
            // only through dirty.
            val dirtyCallbacks = (if (composer.changedInstance(onOpenActor)) 4 else 2) or (if (composer.changedInstance(onOpenDirector)) 32 else 16) or
                (if (composer.changedInstance(onLike)) 256 else 128) or (if (composer.changedInstance(onDislike)) 2048 else 1024) or
                (if (composer.changedInstance(onSave)) 16384 else 8192) or (if (composer.changedInstance(onUnsave)) 131072 else 65536) or
                (if (composer.changedInstance(onLikeComment)) 1048576 else 524288) or (if (composer.changedInstance(onDislikeComment)) 8388608 else 4194304) or
                (if (composer.changedInstance(onLogin)) 67108864 else 33554432) or
                (if (composer.changedInstance(onSubscribe)) 536870912 else 268435456)
            val dirtySend = (if (composer.changedInstance(onPostComment)) 4 else 2) or (if (composer.changedInstance(onReply)) 32 else 16)
            // 0x12492493 keeps each slot's unchanged bit plus the two low bits. 306783378 is the
            // ten unchanged values 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 +
            // 33554432 + 268435456 added together, and for the last word, 18 is 2 + 16. All three
            // words must match for the call to skip.
            val resolvedModifier: Modifier?
            if ((dirty and 0x12492493) == 306783378 && (dirtyCallbacks and 0x12492493) == 306783378 &&
                (dirtySend and 0x13) == 18 && composer.skipping
            ) {
                composer.skipToGroupEnd()
                // On a skip, the caller's modifier is kept for the restart lambda; after a full
                // pass it becomes Modifier.
                resolvedModifier = modifier
            } else {
                val fill: Modifier = Modifier.fillMaxSize()
                // The root box fills the available size and uses the TopStart box policy, so the
                // list and the overlays all start at the top-left corner and stack in emission
                // order.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash.toLong()
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(fill)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1849434622)
                var rememberedFirst = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedFirst === empty) {
                    rememberedFirst = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedFirst)
                }
                // The flag is kept as MutableState<Any?> here and cast to MutableState<Boolean>
                // where the overlay content needs it. Both casts refer to the same remembered
                // object.
                val firstDialogVisible = rememberedFirst as MutableState<Any?>
                // Three states are remembered without keys: two dialog flags that start false, and
                // selectedVideo, which starts null.
                composer.endReplaceGroup(); composer.startReplaceGroup(1849434622)
                var rememberedSecond = composer.rememberedValue()
                if (rememberedSecond === empty) {
                    rememberedSecond = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedSecond)
                }
                val secondDialogVisible = rememberedSecond as MutableState<Any?>
                composer.endReplaceGroup(); composer.startReplaceGroup(1849434622)
                var rememberedSelected = composer.rememberedValue()
                if (rememberedSelected === empty) {
                    rememberedSelected = mutableStateOf(null)
                    composer.updateRememberedValue(rememberedSelected)
                }
                val selectedVideo = rememberedSelected as MutableState<Any?>
                composer.endReplaceGroup()
                // collectAsLazyPagingItems collects the paging flow within this composition and
                // returns the LazyPagingItems that the list content reads. Its instance is also
                // part of the rebuild check below.
                val pagingItems = composer.invokeComposable { comments.collectAsLazyPagingItems() }
                val base = Modifier
                val listModifier = base.fillMaxWidth().background(
                    AppColors.Background, RectangleShape)
                composer.startReplaceGroup(-1224400529)
                // Every argument the list content captures, plus pagingItems, is part of this
                // check; onPlay is neither captured nor checked. A newly captured value
                // needs its own test here, or the list keeps a stale lambda.
                val invalid = ((dirtyCallbacks and 0x1c00) == 2048) or (((dirty and 0x70) == 32) or
                    (composer.changedInstance(detail) or ((dirty and 0xe000000) == 67108864) or ((dirty and 0x70000) == 131072)) or
                    ((dirtyCallbacks and 0x70000) == 131072) or ((dirtyCallbacks and 0x380000) == 1048576) or
                    ((dirtyCallbacks and 0xe000) == 16384) or ((0x1c00000 and dirtyCallbacks) == 8388608) or
                    ((dirty and 0x380000) == 1048576) or ((dirtyCallbacks and 0xe) == 4) or ((dirtyCallbacks and 0x70) == 32) or
                    ((dirtyCallbacks and 0xe000000) == 67108864) or ((dirtyCallbacks and 0x70000000) == 536870912) or
                    ((dirty and 0x70000000) == 536870912) or ((dirty and 0xe000) == 16384) or ((dirtySend and 0x70) == 32) or
                    composer.changedInstance(pagingItems) or ((dirtyCallbacks and 0x380) == 256)) or ((dirtySend and 0xe) == 4)
                // Example: if only the onLikeComment instance changed, its slot in dirtyCallbacks
                // reads 1048576 under mask 0x380000. invalid is then true, and a new
                // DetailListContent replaces the remembered one. When every test is false, the old
                // list content is reused.
                var rememberedContent = composer.rememberedValue()
                if (invalid || rememberedContent === empty) {
                    // Both dialog flags go into the list content as the same state objects that
                    // the overlays below read. Any write to them from the list therefore shows or
                    // hides those overlays.
                    rememberedContent = DetailListContent(pagingItems, detail, onOpenLink, ads, onOpenGenre, secondDialogVisible,
                        firstDialogVisible, onUnsave, onLikeComment, onSave, onDislikeComment, onDownload, onOpenMovie,
                        onOpenMbti, onOpenActor, onOpenDirector, onLogin, onSubscribe, onReply,
                        onLike, onDislike, onPostComment)
                    composer.updateRememberedValue(rememberedContent)
                }
                val listContent = rememberedContent as LazyListScope.() -> Unit
                composer.endReplaceGroup()
                composer.invokeComposable { LazyColumn(listModifier, content = listContent) }
                val alignedModifier = Modifier.fillMaxSize()
                val zIndex = 1f
                // Only the first overlay gets fillMaxSize and zIndex 1. The second uses plain
                // Modifier, and the ad and saveable overlays use AnimatedVisibility's default
                // modifier.
                val overlayModifier = alignedModifier.zIndex(zIndex)
                // Three overlays share selectedVideo: the two dialog overlays, and a third that
                // shows whenever selectedVideo holds a link waiting behind a video ad.
                val firstContent = composer.invokeComposable { rememberComposableLambda(1587925602, true,
                    DetailScreenContent(detail, firstDialogVisible as MutableState<Boolean>, ads, onPlay, selectedVideo, 0)) }
                composer.invokeComposable { AnimatedVisibility(firstDialogVisible.value as Boolean, overlayModifier, content = { firstContent(this, currentComposer, 0) }) }
                val secondVisible = secondDialogVisible.value as Boolean
                // The second overlay reuses DetailScreenContent and differs from the first only in
                // the flag it receives and the trailing 1 instead of 0. Both overlays also get
                // ads, onPlay and selectedVideo.
                val secondContent = DetailScreenContent(detail, secondDialogVisible as MutableState<Boolean>, ads, onPlay, selectedVideo, 1)
                val selectedState: State<Any?> = selectedVideo
                val secondLambda = composer.invokeComposable { rememberComposableLambda(-507030503, true, secondContent) }
                composer.invokeComposable { AnimatedVisibility(secondVisible, base, content = { secondLambda(this, currentComposer, 0) }) }
                val adLambda = composer.invokeComposable { rememberComposableLambda(587795930, true, VideoAdContent(onPlay, selectedVideo)) }
                // selectedVideo must hold null or a DownloadState, because any other non-null
                // value makes this cast throw.
                composer.invokeComposable { AnimatedVisibility((selectedState.value as DownloadState?) != null, content = { adLambda(this, currentComposer, 0) }) }
                // The empty input array means no key change ever resets the saved flag.
                // rememberSaveable keeps it across recomposition and restores it through the saved
                // state registry, for example after the activity is recreated.
                val saveableInputs = arrayOf<Any>()
                composer.startReplaceGroup(1849434622)
                var rememberedInit = composer.rememberedValue()
                if (rememberedInit === empty) {
                    rememberedInit = { mutableStateOf(false) }
                    composer.updateRememberedValue(rememberedInit)
                }
                // The initializer lambda is itself remembered, so rememberSaveable receives the
                // same function instance on every pass.
                val initialValue = rememberedInit as () -> Any?
                composer.endReplaceGroup()
                // savedVisible comes from rememberSaveable with no inputs and an initializer that is
                // remembered once.
                val savedVisible = composer.invokeComposable { rememberSaveable(*saveableInputs, init = initialValue as () -> MutableState<Boolean>) } as MutableState<Any?>
                val savedLambda = composer.invokeComposable { rememberComposableLambda(1682622363, true, VisibilityContent(savedVisible as MutableState<Boolean>, 0)) }
                composer.invokeComposable { AnimatedVisibility(savedVisible.value as Boolean, content = { savedLambda(this, currentComposer, 0) }) }
                // Closes the root box that holds the list and all four overlays.
                composer.endNode()
                resolvedModifier = base
            }
            // The restart lambda forwards resolvedModifier, which after a full pass is Modifier
            // rather than what the caller gave.
            composer.endRestartGroup()?.updateScope { c, _ -> CommentsSection(comments, ads, detail, resolvedModifier, onOpenMovie, onOpenGenre, onOpenMbti,
                onPlay, onOpenLink, onDownload, onOpenActor, onOpenDirector, onLike,
                onDislike, onSave, onUnsave, onLikeComment, onDislikeComment, onLogin,
                onSubscribe, onPostComment, onReply, c, changed or 1) }

        }

        /**
         * Shows a movie's download links in a card. Boxes are flattened into items grouped by a
         * lowercase language key, the groups become a row of tab buttons, and a HorizontalPager
         * below shows one page per group through PagerContent. Tapping a tab acts on the shared
         * pagerState, and the tab whose index equals currentPage is drawn in the accent color.
         * onItemClick is only passed on to the pager pages.
         */
        @JvmStatic
        fun MovieDownloadList(list: List<DlBoxDto>, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(78347863)
            // Only the list instance and the onItemClick instance decide skipping. Both unchanged
            // gives 2 | 16 = 18, which the 0x13 mask keeps, while a set bit 0 from the caller
            // breaks the match.
            if (((changed or (if (composer.changedInstance(list)) 4 else 2) or (if (composer.changedInstance(onItemClick)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // LinkedHashMap keeps language groups in the order they are first met, which
                // becomes the tab order below.
                val byType = LinkedHashMap<String, MutableList<DlItemDto>>()
                list.forEach { box ->
                    val boxLanguage = box.type
                    val boxQuality = box.dlCapacity
                    val boxItems = box.items
                    val boxFileUrl = box.quality
                    val boxTitle = box.dlLink
                    val subtitle = box.encoderLink
                    // These log calls run once per box, and the first writes the whole list each
                    // time. Nothing below reads their results.
                    Log.i("AACETEST", list.toString())
                    Log.i("AACETEST", " box.dl_capacity $boxQuality")
                    Log.i("AACETEST", " box.capacity ${box.capacity}")
                    Log.i("AACETEST", " box.items ${boxItems?.firstOrNull()}")
                    // A box with a non-empty item list contributes one copy per item and nothing
                    // from its own title. Only boxes without items reach the title check, and
                    // boxes with neither are dropped.
                    if (boxItems != null && !boxItems.isEmpty()) {
                        boxItems.forEach { item ->
                            val title = item.link
                            // Example, with box.type null, box.quality empty and box.encoderLink
                            // null: an item whose title, quality and type are null and whose link
                            // is "Film.720p.Dubbed.mkv" gets language "dub" and quality "720p",
                            // both from the link text. Its caption is also "dub", so it is copied
                            // into the "dub" group.
                            val language = resolveLanguage(item, boxLanguage, title, subtitle)
                            val quality = resolveQuality(item, boxFileUrl, title)
                            @Suppress("UNUSED_VARIABLE")
                            val capacity = item.dlCapacity?.takeUnless { it.isBlank() }
                                ?: boxQuality?.takeUnless { it.isBlank() }
                            // The caption prefers the item's type, then the box language, then the
                            // resolved language key.
                            val caption = item.type ?: boxLanguage ?: language
                            // copy leaves the source DTO untouched. The grouped list holds new
                            // instances whose quality is the resolved one.
                            val clone = item.copy(quality = quality, type = caption)
                            // getOrPut creates a group the first time its key appears. A later box
                            // with the same key appends to that same list, so one tab can collect
                            // items from several boxes.
                            byType.getOrPut(language) { ArrayList() }.add(clone)
                        }
                        // return@forEach only ends this box's lambda. The loop continues with the
                        // next box, and this box's dlLink branch is skipped.
                        return@forEach
                    }
                    if (boxTitle != null && !boxTitle.isBlank()) {
                        // Here the box's dlLink is the text both resolvers read, with no item to
                        // take a title or quality from.
                        val language = resolveLanguage(null, boxLanguage, boxTitle, subtitle)
                        val quality = resolveQuality(null, boxFileUrl, boxTitle)
                        val capacity = boxQuality?.takeUnless { it.isBlank() } ?: boxQuality
                        // The synthesized item takes language as title and quality as quality, matching the
                        // fields that resolveLanguage and resolveQuality read.
                        val item = DlItemDto(language, quality, capacity, boxTitle, box.dlSub, boxLanguage, box.dlSub, null)
                        byType.getOrPut(language) { ArrayList() }.add(item)
                    }
                }
                Log.i("AACETEST", "movie byType = $byType")
                val cornerRadius = 12f
                // The card has a 2 shadow and a Surface background on the same 12-rounded shape,
                // followed by 12 horizontal and 8 vertical padding.
                val borderShape = RoundedCornerShape(cornerRadius.dp)
                val base = Modifier
                val borderedModifier = base.shadow(2f.dp, borderShape).background(AppColors.Surface,
                    RoundedCornerShape(cornerRadius.dp))
                val spacing = 8f
                val paddedModifier = borderedModifier.padding(cornerRadius.dp, spacing.dp)
                val columnPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
                val columnKey = composer.compoundKeyHash.toLong()
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(paddedModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                composer.startReplaceGroup(1407992452)
                // Keys are turned into a list so tabs can be indexed. An empty map shows the
                // empty-state text instead of tabs.
                val types = byType.keys.toList() as List<*>
                // In the empty branch, both open replace groups end right away. The other branch
                // ends the inner group at once and the outer one after the pager, so each path
                // leaves the nesting balanced.
                composer.startReplaceGroup(-231676078)
                if (types.isEmpty()) {
                    composer.invokeComposable { Text(stringResource(R.string.no_downloads), color = AppColors.TextPrimary) }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    // The page-count lambda is rebuilt when the types list changes, so the pager's
                    // page count follows the number of groups.
                    val typesChanged = composer.changedInstance(types)
                    var rememberedCount = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (typesChanged || rememberedCount === empty) {
                        rememberedCount = ListSizeSupplier(2, types)
                        composer.updateRememberedValue(rememberedCount)
                    }
                    val pageCount = rememberedCount as () -> Any?
                    composer.endReplaceGroup()
                    // The pager starts on page 0 with no offset, and its page count is read
                    // through the remembered supplier rather than fixed when the pager state is
                    // created.
                    val pagerState = composer.invokeComposable { rememberPagerState(0, 0f) { pageCount() as Int } }
                    // The coroutine scope is remembered once at this position, outside any replace
                    // group, and the same instance is handed to every tab's click action.
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === empty) {
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    val centerVertically = Alignment.CenterVertically
                    val tabsPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically) }
                    val tabsKey = composer.compoundKeyHash.toLong()
                    val tabsHash = (tabsKey xor (tabsKey ushr 32)).toInt()
                    val tabsLocals = composer.currentCompositionLocalMap
                    val tabsModifier = composer.materialize(base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(tabsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(tabsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != tabsHash) {
                        composer.updateRememberedValue(tabsHash); composer.apply(tabsHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(tabsModifier, setModifier)
                    // Tabs are emitted in a plain loop with no per-item key, so each tab's
                    // remembered click action is matched by its position in the loop.
                    composer.startReplaceGroup(1466987205)
                    // types.size fixes the number of tab buttons; groups keyed "dub" and "sub"
                    // give two tabs.
                    val count = types.size
                    for (index in 0 until count) {
                        var tabLabel = types[index] as String
                        val lowered = tabLabel.lowercase()
                        // Only the keys "sub" and "dub", compared without case, are replaced by
                        // fixed display strings. Any other key is shown as is.
                        if (lowered == "sub") {
                            tabLabel = "\u0646\u0633\u062e\u0647 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633"
                        } else if (lowered == "dub") {
                            tabLabel = "\u0646\u0633\u062e\u0647 \u062f\u0648\u0628\u0644\u0647"
                        }
                        val tabStyle = AppTypography.bodySmall
                        val tabTextColor = AppColors.TextPrimary
                        // The current page's tab uses AppColors.Accent, and all other tabs use Color.Transparent.
                        val tabColor = if (pagerState.currentPage == index) AppColors.Accent else Color.Transparent
                        composer.startReplaceGroup(-1746271574)
                        // Click wrappers are keyed on scope, pagerState and index, so each tab
                        // keeps its own remembered callback.
                        val tabInvalid = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
                        var rememberedClick = composer.rememberedValue()
                        if (tabInvalid || rememberedClick === empty) {
                            // The tag 0 here, against 1 in MergedSeasonList, is the only
                            // difference between the two lists' tab actions.
                            rememberedClick = PageSelectAction(scope, pagerState, index, 0)
                            composer.updateRememberedValue(rememberedClick)
                        }
                        val onTabClick = rememberedClick as () -> Any?
                        composer.endReplaceGroup()
                        composer.invokeComposable { UiUtils.AppButton(tabLabel, textStyle = tabStyle, backgroundColor = tabColor,
                            contentColor = tabTextColor, onClick = { onTabClick() }) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The pages receive the same key order as the tabs. The byType cast holds
                    // because byType is created as a LinkedHashMap.
                    val pages = composer.invokeComposable { rememberComposableLambda(1570767424, true, PagerContent(types as List<String?>, byType as LinkedHashMap<String, Any?>, onItemClick, 0)) }
                    // heightIn caps the pager's height at 220. The page index the pager supplies
                    // is passed straight to the pages lambda along with the current composer.
                    composer.invokeComposable { HorizontalPager(pagerState, base.heightIn(max = 220f.dp), pageContent = { pages(this, it, currentComposer, 0) }) }
                    composer.endReplaceGroup()
                }
                // Closes the card column opened at the top of the full pass.
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { c, _ -> MovieDownloadList(list, onItemClick, c, changed or 1) }
        }

        /**
         * Returns the first non-blank value among item.quality and boxQuality, and otherwise a
         * resolution found in title. Example: item.quality " " and boxQuality null, with title
         * "Show.S01E02.720p.x265", skip the first two sources and return "720p". A title with no
         * such number gives null.
         */
        @JvmStatic
        fun resolveQuality(item: DlItemDto?, boxQuality: String?, title: String?): String? {
            if (item != null) {
                val fromItem = item.quality?.takeUnless { it.isBlank() }
                if (fromItem != null) return fromItem
            }
            val fromBox = boxQuality?.takeUnless { it.isBlank() }
            if (fromBox != null) return fromBox
            if (title != null) {
                // The pattern takes the first 3- or 4-digit number followed by p as a whole word.
                // "Film.1080p.WEB" gives "1080p" and "720p" matches, but "12p" and "1080px" do
                // not.
                val match = Regex("\\b([0-9]{3,4}p)\\b").find(title)
                if (match != null) {
                    val group = match.groups[1]
                    if (group != null) return group.value
                }
            }
            // null means no source gave a value. Callers store it as is.
            return null
        }

        /**
         * Example: item.title "  DUB " trims to "DUB" and returns "dub". A boxLanguage made only
         * of spaces trims to length 0 and falls through to the text check, like a null one.
         */
        @JvmStatic
        fun resolveLanguage(item: DlItemDto?, boxLanguage: String?, title: String?, description: String?): String {
            // The result is always lowercase and never empty, which lets it serve as a grouping
            // key. item.title is tried first, then boxLanguage, then a guess from the text.
            val fromMetadata = item?.title
                ?.let { it.trim().toString() }
                ?.takeIf { it.length > 0 }
                ?.lowercase()
            if (fromMetadata != null && fromMetadata.length != 0) {
                return fromMetadata
            }
            val fromBox = boxLanguage
                ?.let { it.trim().toString() }
                ?.lowercase()
            if (fromBox != null && fromBox.length != 0) {
                return fromBox
            }
            // title and description are combined with a space separator through joinToString and then
            // lowercased.
            val lower = (arrayOf(title, description).filterNotNull().joinToString(" ") as String).lowercase()
            // A dub marker ("dub", the second literal or "farsi") wins over any subtitle marker.
            // Without one the result is "sub", so every text falls into one of the two groups.
            var result = "dub"
            // Example: title "Movie.1080p.SoftSub" with description null gives
            // "movie.1080p.softsub", which has no dub marker, so the result is "sub". A
            // description of "Farsi audio" would turn it into "dub".
            if (!lower.contains("dub", false) && !lower.contains("\u062f\u0648\u0628\u0644\u0647", false) &&
                !lower.contains("farsi", false)
            ) {
                result = "sub"
                if (!lower.contains("sub", false) && !lower.contains("softsub", false)) {
                    lower.contains("subtitle", false)

                }
            }
            return result
        }

        /**
         * Shows a series' downloads as season tabs over a HorizontalPager. Boxes are grouped by
         * name, then by type; their items are merged and grouped by item title; and each pager
         * page gets one season's map through PagerContent. The layout, tab and pager wiring match
         * MovieDownloadList, with a 700 height cap instead of 220, plus its own texts for the
         * empty case and for a null season name.
         */
        @JvmStatic
        fun MergedSeasonList(list: List<DlBoxDto>, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-63715916)
            if (((changed or (if (composer.changedInstance(list)) 4 else 2) or (if (composer.changedInstance(onItemClick)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // There are three levels: season (box.name), then box.type, then items grouped by
                // item.title, with a null item.title grouped under "". groupBy keeps first-seen order at
                // each level.
                val bySeason = list.groupBy { it.name }.mapValues { seasonEntry ->
                    seasonEntry.value.groupBy { it.type }.mapValues { qualityEntry ->
                        val mergedItems = qualityEntry.value.flatMap { box ->
                            val items = box.items ?: emptyList()
                            // Each item is copied with the box's quality, capacity and type placed in its
                            // quality, dlCapacity and type, overwriting what the item held.
                            items.map { item -> item.copy(quality = box.quality, dlCapacity = box.capacity, type = box.type) }
                        }
                        // Example: two boxes named "S1" with type "1080p", one holding items
                        // titled E01 and E02 and the other an item titled E01, give S1 then 1080p
                        // then {E01: two items, E02: one item}. Each copy carries its own box's
                        // quality, capacity and type.
                        mergedItems.groupBy { it.title ?: "" }
                    }
                }
                Log.i("AACETEST", "mergedBySeason = $bySeason")
                val cornerRadius = 12f
                val borderShape = RoundedCornerShape(cornerRadius.dp)
                val base = Modifier
                val borderedModifier = base.shadow(2f.dp, borderShape).background(AppColors.Surface,
                    RoundedCornerShape(cornerRadius.dp))
                val spacing = 8f
                val paddedModifier = borderedModifier.padding(cornerRadius.dp, spacing.dp)
                val columnPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
                val columnKey = composer.compoundKeyHash.toLong()
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(paddedModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                composer.startReplaceGroup(-1966924688)
                // A box with a null name makes null one of the season keys, which is why the loop
                // below reads each label as String?.
                val seasons = bySeason.keys.toList() as List<*>
                composer.startReplaceGroup(-1587474793)
                // With no boxes there are no seasons, and a fixed text is shown instead of tabs.
                if (seasons.isEmpty()) {
                    composer.invokeComposable { Text("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",
                        color = AppColors.TextPrimary) }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val seasonsChanged = composer.changedInstance(seasons)
                    var rememberedCount = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (seasonsChanged || rememberedCount === empty) {
                        rememberedCount = ListSizeSupplier(3, seasons)
                        composer.updateRememberedValue(rememberedCount)
                    }
                    val pageCount = rememberedCount as () -> Any?
                    composer.endReplaceGroup()
                    val pagerState = composer.invokeComposable { rememberPagerState(0, 0f) { pageCount() as Int } }
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === empty) {
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    val centerVertically = Alignment.CenterVertically
                    val tabsPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically) }
                    val tabsKey = composer.compoundKeyHash.toLong()
                    val tabsHash = (tabsKey xor (tabsKey ushr 32)).toInt()
                    val tabsLocals = composer.currentCompositionLocalMap
                    val tabsModifier = composer.materialize(base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(tabsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(tabsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != tabsHash) {
                        composer.updateRememberedValue(tabsHash); composer.apply(tabsHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(tabsModifier, setModifier)
                    composer.startReplaceGroup(-468508337)
                    val count = seasons.size
                    for (index in 0 until count) {
                        var tabLabel = seasons[index] as String?
                        val tabStyle = AppTypography.bodySmall
                        composer.startReplaceGroup(-468503651)
                        // A null season key is shown as string resource 2131886794.
                        if (tabLabel == null) {
                            tabLabel = composer.invokeComposable { stringResource(R.string.subtitle) }
                        }
                        composer.endReplaceGroup()
                        val tabTextColor = AppColors.TextPrimary
                        val tabColor = if (pagerState.currentPage == index) AppColors.Accent else Color.Transparent
                        composer.startReplaceGroup(-1746271574)
                        val tabInvalid = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
                        var rememberedClick = composer.rememberedValue()
                        if (tabInvalid || rememberedClick === empty) {
                            rememberedClick = PageSelectAction(scope, pagerState, index, 1)
                            composer.updateRememberedValue(rememberedClick)
                        }
                        val onTabClick = rememberedClick as () -> Any?
                        composer.endReplaceGroup()
                        composer.invokeComposable { UiUtils.AppButton(tabLabel, textStyle = tabStyle, backgroundColor = tabColor,
                            contentColor = tabTextColor, onClick = { onTabClick() }) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // bySeason comes from mapValues, which in the Kotlin standard library builds a
                    // LinkedHashMap. This cast therefore holds, and the pages keep the same season
                    // order as the tabs.
                    val pages = composer.invokeComposable { rememberComposableLambda(-1043349781, true, PagerContent(seasons as List<String?>, bySeason as LinkedHashMap<String, Any?>, onItemClick, 1)) }

                    // The season pager allows up to 700 in height, against 220 for the movie list.
                    composer.invokeComposable { HorizontalPager(pagerState, base.heightIn(max = 700f.dp), pageContent = { pages(this, it, currentComposer, 0) }) }
                    composer.endReplaceGroup()
                }
                // Closes the card column opened at the top of the full pass.
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { c, _ -> MergedSeasonList(list, onItemClick, c, changed or 1) }
        }

        /**
         * Draws one download card. A header row holds a badge, the quality and the size, and an
         * action row holds a download button and a copy icon. For series, a second row adds a
         * subtitle button with its own copy icon. Downloads go through onDownloadClick with
         * item.link, or with item.dlSub or item.subtitle for the second button. Copying goes
         * through DownloadLinkAction with the clipboard and context read from composition locals.
         * The passed modifier is kept only for the restart lambda.
         */
        @JvmStatic
        fun DownloadItem(
            isSeries: Boolean,
            quality: String?,
            size: String?,
            item: DlItemDto?,
            modifier: Modifier?,
            onDownloadClick: (Any?) -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1017933157)
            // 0x6000 fixes the modifier slot. The passed modifier is never applied, and the card
            // uses Modifier.
            val dirty = changed or (if (composer.changed(isSeries)) 4 else 2) or (if (composer.changed(quality)) 32 else 16) or
                (if (composer.changed(size)) 256 else 128) or (if (composer.changed(item)) 2048 else 1024) or 0x6000 or
                (if (composer.changedInstance(onDownloadClick)) 131072 else 65536)
            // With changed 0 and nothing changed, the slots add up to 2 + 16 + 128 + 1024 + 8192 +
            // 65536 = 74898. The fixed 0x6000 contributes its 8192 bit under the 0x12493 mask, so
            // the modifier slot reads unchanged.
            val resolvedModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = Modifier
                val cardWidth = base.fillMaxWidth()
                val cardColor = AppColors.Background
                val cardRadius = 20f
                val cardBackground = cardWidth.background(cardColor, RoundedCornerShape(cardRadius.dp))
                val cardPadding = 16f
                val cardModifier = cardBackground.padding(cardPadding.dp, cardPadding.dp)
                // The card stacks the header and action rows 18 apart, inside 16 padding on a
                // 20-rounded Background block.
                val cardPolicy = composer.invokeComposable { columnMeasurePolicy(Arrangement.spacedBy(18f.dp), Alignment.Start) }
                val cardKey = composer.compoundKeyHash.toLong()
                val cardHash = (cardKey xor (cardKey ushr 32)).toInt()
                val cardLocals = composer.currentCompositionLocalMap
                val cardMaterialized = composer.materialize(cardModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != cardHash) {
                    composer.updateRememberedValue(cardHash); composer.apply(cardHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(cardMaterialized, setModifier)
                val headerModifier = base.fillMaxWidth()
                val centerVertically = Alignment.CenterVertically
                val headerSpacing = 10f
                val headerPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(headerSpacing.dp), centerVertically) }
                val headerKey = composer.compoundKeyHash.toLong()
                val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = composer.materialize(headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    composer.updateRememberedValue(headerHash); composer.apply(headerHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
                val badgeText: String
                // The badge text depends only on isSeries. Each choice has its own replace group,
                // so switching the flag does not reuse the other string's slots.
                if (isSeries) {
                    composer.startReplaceGroup(720692224)
                    badgeText = composer.invokeComposable { stringResource(R.string.subtitle) }
                } else {
                    composer.startReplaceGroup(720693509)
                    badgeText = composer.invokeComposable { stringResource(R.string.dubbed) }
                }
                composer.endReplaceGroup()
                val textColor = AppColors.TextPrimary
                val typography: Typography = AppTypography.typography
                val labelStyle = typography.bodySmall
                val accent = AppColors.Accent
                val badgeBackground = base.background(accent, RoundedCornerShape(headerSpacing.dp))
                val smallSpacing = 8f
                // The badge is an accent chip with a 10 corner radius and 8 by 2 padding. The
                // quality and size texts follow it in the header row, 10 apart.
                composer.invokeComposable { Text(badgeText, badgeBackground.padding(smallSpacing.dp, 2f.dp), textColor, style = labelStyle) }
                // Both series and non-series show the passed quality.
                composer.invokeComposable { Text(stringResource(R.string.quality, quality ?: ""), color = textColor,
                    style = typography.bodySmall) }
                composer.invokeComposable { Text(stringResource(R.string.size, size ?: ""), color = textColor,
                    style = typography.bodySmall) }
                composer.endNode()
                // Clipboard and context are read from composition locals once per pass. A new
                // instance of either is caught by the copy wrappers' changedInstance checks and
                // rebuilds them.
                val clipboard = composer.consume(LocalClipboardManager) as ClipboardManager
                val context = composer.consume(LocalContext) as Context
                val actionsPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(smallSpacing.dp), centerVertically) }
                val actionsKey = composer.compoundKeyHash.toLong()
                val actionsHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                val actionsLocals = composer.currentCompositionLocalMap
                val actionsMaterialized = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != actionsHash) {
                    composer.updateRememberedValue(actionsHash); composer.apply(actionsHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(actionsMaterialized, setModifier)
                // The first row takes all of the action row's width through weight 1. Inside it,
                // the download button takes weight 1 again, leaving the copy icon its natural 30
                // size.
                val firstRowModifier = base.then(LayoutWeightElement(1.0f, true))
                val tinySpacing = 4f
                val firstRowPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(tinySpacing.dp), centerVertically) }
                val firstRowKey = composer.compoundKeyHash.toLong()
                val firstRowHash = (firstRowKey xor (firstRowKey ushr 32)).toInt()
                val firstRowLocals = composer.currentCompositionLocalMap
                val firstRowMaterialized = composer.materialize(firstRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(firstRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(firstRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != firstRowHash) {
                    composer.updateRememberedValue(firstRowHash); composer.apply(firstRowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(firstRowMaterialized, setModifier)
                val buttonModifier = base.then(LayoutWeightElement(1.0f, true))
                val buttonStyle = typography.bodySmall
                // Series buttons get spacing of 6; all others use Arrangement.Center.
                val buttonArrangement: Arrangement.Horizontal = if (isSeries) Arrangement.spacedBy(6f.dp) else Arrangement.Center
                // The download button is padded 4 horizontally and 8 vertically and shows the
                // download icon together with its text.
                val buttonPadding = PaddingValues(tinySpacing.dp, smallSpacing.dp, tinySpacing.dp, smallSpacing.dp)
                val downloadText = composer.invokeComposable { stringResource(R.string.download) }
                val downloadIcon: Int? = R.drawable.ic_download
                composer.startReplaceGroup(-1633490746)
                val itemBits = dirty and 0x1c00
                val callbackBits = dirty and 0x70000
                // The download wrapper is rebuilt when item (slot value 2048) or onDownloadClick
                // (131072) changed.
                val downloadInvalid = (itemBits == 2048) or (callbackBits == 131072)
                var rememberedDownload = composer.rememberedValue()
                val empty = Composer.Empty
                if (downloadInvalid || rememberedDownload === empty) {
                    // The link is read from item when the button is tapped. A null item or a null
                    // link makes the tap do nothing.
                    rememberedDownload = { item?.link?.let { onDownloadClick(it) } }
                    composer.updateRememberedValue(rememberedDownload)
                }
                val onDownload = rememberedDownload as () -> Any?
                composer.endReplaceGroup()
                composer.invokeComposable { UiUtils.AppButton(downloadText, buttonModifier, false, false, isSeries, cardRadius.dp, contentPadding = buttonPadding,
                    horizontalArrangement = buttonArrangement, textStyle = buttonStyle, backgroundColor = accent, contentColor = textColor, icon = downloadIcon,
                    onClick = { onDownload() }) }
                val copyIcon = composer.invokeComposable { painterResource(R.drawable.ic_copy) }
                val iconTint = AppColors.TextSecondary
                // The copy icon sits on a 30 square with a 35% accent background and 3 padding, so
                // the glyph is drawn inside a 24 area.
                val copyBackground = base.background(accent.copy(alpha = 0.35f), RoundedCornerShape(smallSpacing.dp))
                val iconBoxSize = 30f
                val copySized = copyBackground.size(iconBoxSize.dp)
                val iconPadding = 3f
                val copyModifier = copySized.padding(iconPadding.dp)
                composer.startReplaceGroup(-1746271574)
                // The copy wrapper depends on item, clipboard and context, and a change in any of
                // them rebuilds it.
                val copyInvalid = (itemBits == 2048) or composer.changedInstance(clipboard) or composer.changedInstance(context)
                var rememberedCopy = composer.rememberedValue()
                if (copyInvalid || rememberedCopy === empty) {
                    // This wrapper is built with item!!, so the card requires a non-null item
                    // whenever the wrapper is first built or rebuilt.
                    rememberedCopy = DownloadLinkAction(item!!, clipboard, context, 0)
                    composer.updateRememberedValue(rememberedCopy)
                }
                val onCopy = rememberedCopy as () -> Any?
                composer.endReplaceGroup()
                // onCopy is the remembered DownloadLinkAction tagged 0, while the series row's
                // copy icon uses tag 1 with the same item, clipboard and context.
                composer.invokeComposable { Icon(copyIcon, "", copyModifier.pressClickable(onClick = { onCopy() }), iconTint) }
                composer.endNode()
                composer.startReplaceGroup(-1816183058)
                // Only series get the second row. Its callbacks use tag 1 where the first row's
                // use 0.
                if (isSeries) {
                    // The second row also takes weight 1 in the action row, so for series the two
                    // rows share the width equally.
                    val secondRowModifier = base.then(LayoutWeightElement(1.0f, true))
                    val secondRowPolicy = composer.invokeComposable { rowMeasurePolicy(Arrangement.spacedBy(tinySpacing.dp), centerVertically) }
                    val secondRowKey = composer.compoundKeyHash.toLong()
                    val secondRowHash = (secondRowKey xor (secondRowKey ushr 32)).toInt()
                    val secondRowLocals = composer.currentCompositionLocalMap
                    val secondRowMaterialized = composer.materialize(secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(secondRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(secondRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != secondRowHash) {
                        composer.updateRememberedValue(secondRowHash); composer.apply(secondRowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(secondRowMaterialized, setModifier)
                    val secondButtonModifier = base.then(LayoutWeightElement(1.0f, true))
                    val secondStyle = typography.bodySmall
                    val wideSpacing = 24f
                    // The subtitle button is padded 24 horizontally and 10 vertically, with accent
                    // text on Surface, where the download button has TextPrimary text on accent.
                    val secondPadding = PaddingValues(wideSpacing.dp, headerSpacing.dp, wideSpacing.dp, headerSpacing.dp)
                    val secondText = composer.invokeComposable { stringResource(R.string.subtitle) }
                    val secondColor = AppColors.Surface
                    composer.startReplaceGroup(-1633490746)
                    val secondInvalid = (itemBits == 2048) or (callbackBits == 131072)
                    var rememberedSecond = composer.rememberedValue()
                    if (secondInvalid || rememberedSecond === empty) {
                        // The second button prefers item.dlSub and falls back to item.subtitle.
                        // When both are null, nothing is sent.
                        rememberedSecond = { (item?.dlSub ?: item?.subtitle)?.let { onDownloadClick(it) } }
                        composer.updateRememberedValue(rememberedSecond)
                    }
                    val onSecond = rememberedSecond as () -> Any?
                    composer.endReplaceGroup()
                    composer.invokeComposable { UiUtils.AppButton(secondText, secondButtonModifier, false, false, true, cardRadius.dp, contentPadding = secondPadding,
                        textStyle = secondStyle, backgroundColor = secondColor, contentColor = accent, onClick = { onSecond() }) }
                    val secondCopyIcon = composer.invokeComposable { painterResource(R.drawable.ic_copy) }
                    val secondCopyModifier = base.background(accent.copy(alpha = 0.35f), RoundedCornerShape(smallSpacing.dp))
                        .size(iconBoxSize.dp).padding(iconPadding.dp)
                    composer.startReplaceGroup(-1746271574)
                    val itemChanged = itemBits == 2048
                    // The inputs are the same as for the first copy wrapper, checked in a
                    // different order. Each wrapper has its own replace group, so they keep
                    // separate remembered values.
                    val secondCopyInvalid = composer.changedInstance(clipboard) or itemChanged or composer.changedInstance(context)
                    var rememberedSecondCopy = composer.rememberedValue()
                    if (secondCopyInvalid || rememberedSecondCopy === empty) {
                        rememberedSecondCopy = DownloadLinkAction(item!!, clipboard, context, 1)
                        composer.updateRememberedValue(rememberedSecondCopy)
                    }
                    val onSecondCopy = rememberedSecondCopy as () -> Any?
                    composer.endReplaceGroup()
                    composer.invokeComposable { Icon(secondCopyIcon, "", secondCopyModifier.pressClickable(onClick = { onSecondCopy() }),
                        iconTint) }
                    composer.endNode()
                }
                // These close the replace group around the series row, then the action row, and
                // finally the card column; the header row was closed earlier.
                composer.endReplaceGroup(); composer.endNode(); composer.endNode()
                // After a full pass, the restart lambda gets Modifier in place of the caller's
                // modifier.
                resolvedModifier = base
            }
            composer.endRestartGroup()?.updateScope { c, _ -> DownloadItem(isSeries, quality, size, item, resolvedModifier, onDownloadClick, c, changed or 1) }
        }

        /**
         * Calls MovieDownloadList with changed 0, so skipping depends only on the composer's
         * comparison of list and onItemClick. This function opens no group of its own.
         */
        @JvmStatic
        fun showDownloads(list: List<DlBoxDto>, onItemClick: (Any?) -> Any?, composer: Composer) {
            MovieDownloadList(list, onItemClick, composer, 0)
        }

        /**
         * Same as showDownloads, but for MergedSeasonList: changed is 0 and no group is opened
         * here.
         */
        @JvmStatic
        fun showMergedSeasons(list: List<DlBoxDto>, onItemClick: (Any?) -> Any?, composer: Composer) {
            MergedSeasonList(list, onItemClick, composer, 0)
        }


        /**
         * Writes the full string form of type, parameters included. For example, application/json
         * with a UTF-8 charset is stored as application/json; charset=UTF-8.
         */
        @JvmStatic
        fun setContentType(builder: HttpRequestBuilder, type: ContentType) {
            val headers = builder.headers
            val value = type.toString()
            // Existing Content-Type values are cleared, so exactly one remains even if the header
            // was repeated.
            headers.set("Content-Type", value)
        }

        /**
         * The change-type screen: a title, a grid of type chips (4 columns in portrait, 8
         * otherwise) with the current pick marked, and a save button that hands the pick to
         * onChange. The pick starts from mbtiType and starts over whenever mbtiType changes; the
         * button spins while uiState is loading. Composer-level, as ScreenContent calls it.
         */
        @JvmStatic
        fun MbtiSelector(
            mbtiType: String,
            onChange: (String) -> Unit,
            uiState: MbtiState,
            modifier: Modifier?,
            options: List<*>?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1613431756)
            // 0x2c00 forces the modifier and options slots to read unchanged. Only mbtiType,
            // onChange and uiState decide whether the call can skip.
            val dirty = changed or (if (composer.changed(mbtiType)) 4 else 2) or (if (composer.changedInstance(onChange)) 32 else 16) or
                (if (composer.changed(uiState)) 256 else 128) or 0x2c00
            // With changed 0 and nothing changed, 2 + 16 + 128 = 146, plus the 0x2400 part of
            // 0x2c00 that the 0x2493 mask keeps (9216), gives 9362. The call can then skip.
            val resolvedModifier: Modifier?
            val resolvedOptions: List<*>?
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedOptions = options
            } else {
                // startDefaults and endDefaults bracket the resolution of the omitted arguments,
                // so on a restart the composer can tell whether the values resolved earlier are
                // still valid.
                composer.startDefaults()
                val base: Modifier = Modifier
                val params: Int
                // The caller's modifier and options are kept only when bit 0 of changed is set and
                // the defaults are valid. In every other case they are replaced by Modifier and
                // the sixteen MbtiTypes.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    // skipToGroupEnd inside the defaults group keeps the slots written when the
                    // defaults were first resolved, rather than resolving them again.
                    composer.skipToGroupEnd()
                    resolvedOptions = options
                    // params clears the options slot bits (0xe000) before the slot tests below.
                    params = dirty and 0xe000.inv()
                    resolvedModifier = modifier
                } else {
                    resolvedOptions = MbtiTypes.MBTI_TYPES
                    params = dirty and 0xe000.inv()
                    resolvedModifier = base
                }
                composer.endDefaults()
                val fillModifier = resolvedModifier!!.then(base.fillMaxSize())
                val background = AppColors.Background
                val rectangle = RectangleShape
                // The scroll state comes from rememberScrollState, so the scroll position survives
                // recomposition and is saved like other saveable state.
                val scrollModifier = fillModifier.background(background, rectangle)
                    .verticalScroll(composer.invokeComposable { rememberScrollState() }, true)
                val padding = 12f
                val paddedModifier = scrollModifier.padding(padding.dp, padding.dp)
                val columnAlignment = Alignment.Start
                // Everything from here to the save button runs inside this Column's content, with
                // children spaced 12 apart and aligned to the start.
                composer.invokeComposable { Column(paddedModifier, Arrangement.spacedBy(padding.dp), columnAlignment) {
                val sectionSpacing = 16f
                Spacer(base.height(sectionSpacing.dp))
                val title = stringResource(R.string.change_mbti_title)
                val textColor = AppColors.TextPrimary
                val typography = AppTypography.typography
                Text(title, color = textColor, style = typography.titleLarge)
                // The caller's modifier is applied here a second time, on the inner column,
                // followed by full width, the Background color and 12 padding.
                val innerModifier = resolvedModifier.fillMaxWidth(1.0f).background(background, rectangle).padding(padding.dp, padding.dp)
                Column(innerModifier, Arrangement.spacedBy(padding.dp), columnAlignment) {
                Text(stringResource(R.string.change_mbti_subtitle), color = AppColors.TextSecondary, style = typography.bodyLarge)
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT: the grid uses four columns
                // in portrait and eight otherwise.
                val columns = if (LocalConfiguration.current.orientation == 1) 4 else 8
                composer.startReplaceGroup(5004770)
                // The selection state is recreated from mbtiType whenever mbtiType changed (slot
                // value 4), which drops any pick that has not been saved.
                val typeChanged = (params and 0xe) == 4
                var rememberedSelection = composer.rememberedValue()
                val empty = Composer.Empty
                if (typeChanged || rememberedSelection === empty) {
                    rememberedSelection = mutableStateOf(mbtiType)
                    composer.updateRememberedValue(rememberedSelection)
                }
                val selection = rememberedSelection as MutableState<String>
                composer.endReplaceGroup()
                // Fixed(columns) splits the width into equal columns after the 8 gaps between
                // them. In portrait, 16 options fill four rows of four; otherwise they fill two
                // rows of eight.
                val cells = GridCells.Fixed(columns)
                // The grid sits inside a vertical scroll, and a lazy grid there needs a bounded
                // height; heightIn(max = 800) supplies that bound.
                val gridModifier = base.fillMaxWidth(1.0f).heightIn(max = 800f.dp)
                val gridSpacing = 8f
                val rowSpacing = Arrangement.spacedBy(gridSpacing.dp)
                val columnSpacing = Arrangement.spacedBy(gridSpacing.dp)
                composer.startReplaceGroup(-1633490746)
                // The grid content is rebuilt when options or the selection state object changes;
                // each cell is ScreenContent's type chip (kind 2).
                val gridInvalid = composer.changedInstance(resolvedOptions) or composer.changed(selection)
                var rememberedContent = composer.rememberedValue()
                if (gridInvalid || rememberedContent === empty) {
                    // items(size) calls the cell builder once for each index from 0 to size - 1. A
                    // null resolvedOptions would throw at the !!, which is why both branches above
                    // give it a value.
                    rememberedContent = { grid: LazyGridScope ->
                        grid.items(resolvedOptions!!.size) { ScreenContent(resolvedOptions, selection, 2)(this, it, currentComposer, 0) }
                    }
                    composer.updateRememberedValue(rememberedContent)
                }
                val gridContent = rememberedContent as LazyGridScope.() -> Unit
                composer.endReplaceGroup()
                // LazyVerticalGrid gets the remembered content, so the grid's item list is only
                // rebuilt when the check above finds a change.
                LazyVerticalGrid(cells, gridModifier, verticalArrangement = rowSpacing, horizontalArrangement = columnSpacing, content = gridContent)
                // isLoading is true only while uiState is MbtiState.Loading.
                val isLoading = uiState is MbtiState.Loading
                val buttonAlignment = Alignment.CenterHorizontally
                // align here is the ColumnScope version, which centers the save button
                // horizontally within the inner column.
                val alignElement = base.align(buttonAlignment)
                val buttonStyle = typography.bodyMedium
                val buttonPadding = PaddingValues(gridSpacing.dp, padding.dp, gridSpacing.dp, padding.dp)
                val buttonColor = AppColors.Background
                composer.startReplaceGroup(-1633490746)
                // The save callback is rebuilt when onChange changed (slot value 32) or the
                // selection state object changes.
                val saveInvalid = ((params and 0x70) == 32) or composer.changed(selection)
                var rememberedSave = composer.rememberedValue()
                if (saveInvalid || rememberedSave === empty) {
                    // selection.value is read when the button is tapped, so onChange receives the
                    // chip picked last, not the one selected when this lambda was built.
                    rememberedSave = { onChange(selection.value) }
                    composer.updateRememberedValue(rememberedSave)
                }
                val onSave = rememberedSave as () -> Unit
                composer.endReplaceGroup()
                // The button uses TextPrimary as its background and Background as its content
                // color, and isLoading goes in its fourth positional argument. The label is a
                // fixed literal, not a string resource.
                UiUtils.AppButton("\u0630\u062e\u06cc\u0631\u0647 \u062a\u0627\u06cc\u067e \u0634\u062e\u0635\u06cc\u062a\u06cc",
                    alignElement, false, isLoading, false, sectionSpacing.dp, contentPadding = buttonPadding, textStyle = buttonStyle,
                    backgroundColor = textColor, contentColor = buttonColor, onClick = onSave)
                }
                } }
            }
            // The restart lambda gets the resolved modifier and options, so a restart keeps the
            // values chosen above.
            composer.endRestartGroup()?.updateScope { c, _ -> MbtiSelector(mbtiType, onChange, uiState, resolvedModifier, resolvedOptions, c, changed or 1) }
        }
    }
}
