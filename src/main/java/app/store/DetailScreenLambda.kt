/*
 * Composes one of five screens or pager cards from a single four-argument function object. The
 * integer kind chooses the branch, and the five untyped fields are cast to whatever that branch
 * needs. Kinds 1 and 2 hand remembered action objects to MainScreen and DetailScreen, and the last
 * branch picks between the dashboard and a redirect for signed-out users. Kinds 3 and 4 each draw
 * one pager card for an index by building three nested Box layout nodes directly on the composer:
 * a clickable outer card, a rounded poster with a shadow overlay, and a gradient label strip. Each
 * node's startReusableNode must be matched by an endNode, in nesting order, before the branch
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.store

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.callbacks.MenuAction
import app.callbacks.MenuCallback
import app.detail.DetailScreen
import app.detail.DetailViewModel
import app.detail.DownloadState
import app.model.MovieDetail
import app.movie.ui2.MultiActionLambda
import app.theme.AppTypography
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import coil.compose.AsyncImage
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import app.download.DownloadHelper
import app.callbacks.DownloadAction
import app.lambdas.EditProfilePart
import app.lambdas.DetailTapAction
import app.movie.ui.CallbackAdapter
import app.navigation.EffectStarter
import app.navigation.RouteActionHandler
import app.panel.DashBoardScreen
import app.theme.AppColors
import app.ui.util2.invokeComposable
import app.ui2.MainScreen
import app.ui2.WelcomeNavigator
import app.ui2.WelcomeViewModel
import app.work.DispatchLambda
import com.lanterex.core.ui.navcontroller.DetailRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Each field holds a different value per kind. For kind 1, owner is the WelcomeViewModel, callback
 * the navigate function, source the scope, flags a MutableState and extra the NavHostController.
 * Kind 2 uses owner as the scope, callback as the NavHostController, source as the launcher, flags
 * as the DownloadHelper and extra as the Context. Kinds 3 and 4 take the item list, DownloadState,
 * download function, toggle state and MovieDetail in field order. Any other kind uses owner,
 * source, flags and extra as view model, callback adapter, NavHostController and Context. A
 * mismatched type throws ClassCastException when invoked.
 */
class DetailScreenLambda(
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val source: Any?,
    @JvmField val flags: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 1 instance. The fourth and fifth parameters arrive as extra then flags but are
     * forwarded in field order, so the NavHostController lands in extra and the MutableState in
     * flags, matching how kind 1 reads them.
     */
    constructor(
        owner: WelcomeViewModel,
        callback: Function1<*, *>,
        source: CoroutineScope,
        extra: NavHostController,
        flags: MutableState<Boolean>
    ) : this(owner, callback, source, flags, extra, 1)

    /**
     * p3 is always cast to the composer. p1 is not read, and p2 only by kinds 3 and 4. Every
     * branch ends at the same return, so invoke always yields unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = Unit
        // Kinds 1 to 4 are matched exactly; any other value, such as 0 or 5, falls through to the
        // dashboard branch.
        when (kind) {
            1 -> {
                val composer = p3 as Composer

                val navController = extra as NavHostController
                val scope = source as CoroutineScope
                val viewModel = owner as WelcomeViewModel
                val onNavigate = callback as Function1<Any?, Any?>
                val mainShown = flags as MutableState<Any?>
                // invokeComposable runs the composable lambda against this composer, so the
                // remember calls below store their values in this function's own composition
                // slots.
                composer.invokeComposable {
                    // Each action is remembered for the scope and controller it captures.
                    @Composable fun start(id: Int) = remember(scope, navController) { EffectStarter(scope, navController, id) } as () -> Unit
                    // Unlike start, route results are not cast and are passed to MainScreen as
                    // RouteActionHandler values.
                    @Composable fun route(id: Int) = remember(scope, navController) { RouteActionHandler(scope, navController, id) }
                    // MainScreen takes every action positionally, and the ids 4 to 21 pick which
                    // action each handler performs, so reordering arguments or changing an id
                    // rewires which action each slot triggers.
                    MainScreen(
                        viewModel,
                        null,
                        remember(onNavigate) { CallbackAdapter(onNavigate, 10) } as (Any?) -> Unit,
                        start(4), start(5), start(6), start(7), start(8), start(9), start(10),
                        route(16), route(18), route(17), route(19),
                        start(11), start(12), start(13), start(14), start(15),
                        route(20),
                        // A search query opens the search page; a title's id (the panel's
                        // favourites) opens that title.
                        remember(scope, navController) {
                            val search = RouteActionHandler(scope, navController, 21)
                            // For example, a value of 42 (Int or Long) navigates to DetailRoute(id
                            // = 42), and a Double 3.7 is truncated to 3. Any non-number, such as a
                            // query string, goes to the id 21 handler.
                            val open: (Any?) -> Unit = { value ->
                                val id = (value as? Number)?.toInt()
                                if (id != null) navController.navigate(DetailRoute(id = id)) else search(value)
                            }
                            // The lambda, not the handler alone, is remembered, so both keep their
                            // captured scope and controller until either key changes.
                            open
                        },
                        route(15),
                        remember(scope) { DispatchLambda(scope, mainShown, 12) as () -> Unit }
                    )
                }
            }

            2 -> {
                val composer = p3 as Composer

                val storage = flags as DownloadHelper
                val launcher = source as Function3<Any?, Any?, Any?, Unit>
                val navController = callback as NavHostController
                val context = extra as Context
                val scope = owner as CoroutineScope

                composer.invokeComposable {
                    // The view model comes from the current ViewModelStoreOwner, so the same
                    // instance is returned across recompositions of this screen.
                    val model = hiltViewModel<DetailViewModel>()
                    // Collecting as state recomposes this branch whenever movie changes; null
                    // means it has not loaded yet.
                    val movie = model.movie.collectAsState().value
                    if (movie == null) {
                        // Until the movie arrives, the screen is only a full-size background with
                        // a centred spinner, and downloadState is not collected.
                        Box(Modifier.fillMaxSize().background(AppColors.background), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = AppColors.accent)
                        }
                    } else {
                        // Read only after the movie exists, so DetailScreen receives both values
                        // together.
                        val resourceStatus = model.downloadState.collectAsState().value
                        // Each action is remembered for what it captures; the six one-tap actions and
                        // the two comment forms share the view model, scope and context.
                        @Composable fun route(id: Int) = remember(scope, navController) { RouteActionHandler(scope, navController, id) }
                        // The unchecked cast lets each EffectStarter be passed as a plain
                        // no-argument function.
                        @Composable fun start(id: Int) = remember(scope, navController) { EffectStarter(scope, navController, id) } as () -> Unit
                        @Composable fun tap(id: Int) = remember(model, scope, context) { DetailTapAction(model, scope, context, id) }
                        // Below, the two menu actions are remembered against scope and launcher,
                        // so a new launcher rebuilds both, while DownloadAction is keyed on
                        // storage alone.
                        @Composable fun form(id: Int) = remember(model, scope, context) { EditProfilePart(model, scope, context, id) }
                        // Positional: the fourth argument is always null, and the callbacks must
                        // keep this exact order.
                        DetailScreen(
                            model.comments,
                            resourceStatus,
                            movie,
                            null,
                            route(22),
                            route(26),
                            route(23),
                            remember(scope, launcher) { MenuAction(scope, launcher, 3) },
                            remember(scope, launcher) { MenuCallback(scope, launcher, 15) },
                            remember(storage) { DownloadAction(17, storage) },
                            route(24),
                            route(25),
                            tap(0), tap(1), tap(2), tap(3), tap(4), tap(5),
                            start(16),
                            start(17),
                            form(0),
                            form(1)
                        )
                    }
                }
            }

            3 -> {
                // The pager passes the page index in p2; for example, 2 selects the third item of
                // owner.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as Composer

                // getOrNull turns an index past the end into null, and then nothing at all is
                // emitted for that page.
                val item = (owner as List<*>).getOrNull(pageIndex) as PlayItemDto?
                if (item != null) {
                    val openServer = callback as DownloadState
                    val download = source as (String, String?, String?) -> Unit
                    val toggleDownload = flags as MutableState<Any?>
                    val movie = extra as MovieDetail

                    // The replace group scopes the remembered tap action so its slot lines up the
                    // same way on every composition.
                    composer.startReplaceGroup(-1224400529)
                    // The infix or evaluates all three changed calls every time, so each
                    // argument's slot is refreshed even when an earlier one already reported a
                    // change.
                    val tapAction =
                        ((composer.changed(openServer) or composer.changed(item) or composer.changed(download))
                            .let {
                                // The stored action is reused only when none of the three keys
                                // changed and the slot is filled; otherwise a new
                                // MultiActionLambda is created and stored.
                                composer.rememberedValue()?.takeIf { value -> !it && value !== Composer.Empty }
                            } ?: MultiActionLambda(openServer, item, download, toggleDownload, 5)
                                .also(composer::updateRememberedValue)) as () -> Any?
                    composer.endReplaceGroup()

                    val base = Modifier
                    // The press handler calls the remembered action through a wrapper lambda.
                    val card = base.pressClickable(onClick = { tapAction() })
                    // IntrinsicSize.Min sizes the card to the smallest height its content can
                    // take, here the fixed 180 dp poster.
                    val cardHeight = card.height(IntrinsicSize.Min)
                    val boxAlignment = Alignment.TopStart
                    // Outer Box layout node
                    val outerPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val outerKey = composer.compoundKeyHash.toLong()
                    // Folds the key's upper 32 bits into the lower ones with xor; a key whose
                    // upper half is zero, such as 5, stays 5.
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.currentCompositionLocalMap
                    // materialize resolves composed modifiers, such as the press handling, against
                    // this composer before they are set on the node.
                    val outerModifier = composer.materialize(cardHeight)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the outer node; it is closed by the last of the three endNode calls at
                    // the end of this branch.
                    composer.startReusableNode()
                    // On first composition a new node is created; later compositions reuse the
                    // node already recorded for this position.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the value only when inserting or when it differs from the
                    // last one, so recompositions with the same policy skip the write.
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in its own slot and pushed to the node only on
                    // insertion or when it changes.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        composer.updateRememberedValue(outerHash); composer.apply(outerHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

                    // The shadow overlay uses square corners, while the poster itself is clipped
                    // to 12 dp.
                    val shadowShape = RoundedCornerShape(0.dp)
                    val posterWidth = 120f
                    val posterWide = base.width(posterWidth.dp)
                    val posterHeight = 180f
                    // The poster is fixed at 120 by 180 dp, a 2:3 ratio.
                    val posterSized = posterWide.height(posterHeight.dp)
                    val imageAlignment = Alignment.Center
                    val boxScope = BoxScopeInstance
                    // align is a BoxScope modifier, so it takes effect only because this node is a
                    // child of the outer Box.
                    val posterAligned = boxScope.run { posterSized.align(imageAlignment) }
                    val cornerRadius = 12f
                    // Clip and border share one 12 dp shape, so the 1 dp border follows the
                    // clipped corners.
                    val boxMod = posterAligned.clip(RoundedCornerShape(cornerRadius.dp)).border(
                        1.dp,
                        AppColors.border,
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    // Poster Box layout node
                    val posterPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val posterKey = composer.compoundKeyHash.toLong()
                    val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
                    val posterLocals = composer.currentCompositionLocalMap
                    val posterModifier = composer.materialize(boxMod)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(posterPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(posterLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != posterHash) {
                        composer.updateRememberedValue(posterHash); composer.apply(posterHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(posterModifier, setModifier)
                    // Every card shows the movie's coverPoster, not an image from the item; Crop
                    // fills the 120 by 180 dp area and trims the overflow.
                    composer.invokeComposable { AsyncImage(
                        movie.coverPoster,
                        "",
                        base.width(posterWidth.dp).height(
                            posterHeight.dp
                        ),
                        contentScale = ContentScale.Crop
                    ) }
                    // Emitted after the image, so the shadow box is drawn on top of it and fills
                    // the poster node.
                    composer.invokeComposable { Box(
                        Modifier.fillMaxSize().shadowOverlay(
                            shadowShape,
                            ShadowSpec(15, cornerRadius.dp, 40, Color.Black)
                        )
                    ) }
                    // The label strip sits at the bottom centre of the poster, 34 dp tall and full
                    // width.
                    val infoRow = boxScope.run { base.align(Alignment.BottomCenter) }.height(34.dp).fillMaxWidth(
                        1.0f
                    )
                    val fadeColor = Color.Transparent
                    val startColor = fadeColor
                    val endColor = AppColors.background
                    // The gradient runs from transparent at the top to the background colour at
                    // the bottom, fading the poster into the page.
                    val infoMod = infoRow.background(
                        Brush.verticalGradient(listOf(startColor, endColor))
                    )
                    val labelPadding = 8f
                    // The 8 dp inset on the left, right and bottom means 120 dp of width leaves
                    // 104 dp for the text.
                    val infoContent = infoMod.padding(horizontal = labelPadding.dp).padding(
                        bottom = labelPadding.dp
                    )
                    // Label Box layout node
                    val labelPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val labelKey = composer.compoundKeyHash.toLong()
                    val labelHash = (labelKey xor (labelKey ushr 32)).toInt()
                    val labelLocals = composer.currentCompositionLocalMap
                    val labelModifier = composer.materialize(infoContent)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(labelPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(labelLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != labelHash) {
                        composer.updateRememberedValue(labelHash); composer.apply(labelHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(labelModifier, setModifier)
                    // Centred within the label box, even though that box's own policy is TopStart.
                    val linkMod = boxScope.run { base.align(imageAlignment) }
                    val title = item.part
                    // A missing part shows as an empty label.
                    val text = title ?: ""
                    val textColor = AppColors.text
                    val textStyle = AppTypography.typography.bodySmall
                    // The label is one line only; longer text is ellipsised.
                    composer.invokeComposable { Text(
                        text,
                        linkMod,
                        textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle
                    ) }
                    // Closes the label, poster and outer nodes in that order, matching the three
                    // startReusableNode calls; with fewer calls, later content would be nested
                    // inside this card.
                    composer.endNode(); composer.endNode(); composer.endNode()
                }
            }

            4 -> {
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as Composer

                // Here owner must be an ArrayList, not just any List, or the cast throws.
                val item = (owner as ArrayList<*>).getOrNull(pageIndex) as PlayLinkDto?
                if (item != null) {
                    val openPlayer = callback as DownloadState
                    val download = source as (String, String?, String?) -> Unit
                    val toggleDownload = flags as MutableState<Any?>
                    val movie = extra as MovieDetail

                    composer.startReplaceGroup(-1224400529)
                    val tapAction =
                        ((composer.changed(openPlayer) or composer.changedInstance(item) or composer.changed(download))
                            .let {
                                composer.rememberedValue()?.takeIf { value -> !it && value !== Composer.Empty }
                            } ?: MultiActionLambda(openPlayer, item, download, toggleDownload, 6)
                                .also(composer::updateRememberedValue)) as () -> Any?
                    composer.endReplaceGroup()

                    val base = Modifier
                    val card = base.pressClickable(onClick = { tapAction() })
                    val cardHeight = card.height(IntrinsicSize.Min)
                    val boxAlignment = Alignment.TopStart
                    // Outer Box layout node
                    val outerPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val outerKey = composer.compoundKeyHash.toLong()
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materialize(cardHeight)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        composer.updateRememberedValue(outerHash); composer.apply(outerHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

                    val shadowShape = RoundedCornerShape(0.dp)
                    val posterWidth = 120f
                    val posterWide = base.width(posterWidth.dp)
                    val posterHeight = 180f
                    val posterSized = posterWide.height(posterHeight.dp)
                    val imageAlignment = Alignment.Center
                    val boxScope = BoxScopeInstance
                    val posterAligned = boxScope.run { posterSized.align(imageAlignment) }
                    val cornerRadius = 12f
                    val boxMod = posterAligned.clip(RoundedCornerShape(cornerRadius.dp)).border(
                        1.dp,
                        AppColors.border,
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    // Poster Box layout node
                    val posterPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val posterKey = composer.compoundKeyHash.toLong()
                    val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
                    val posterLocals = composer.currentCompositionLocalMap
                    val posterModifier = composer.materialize(boxMod)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(posterPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(posterLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != posterHash) {
                        composer.updateRememberedValue(posterHash); composer.apply(posterHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(posterModifier, setModifier)
                    composer.invokeComposable { AsyncImage(
                        movie.coverPoster,
                        "",
                        base.width(posterWidth.dp).height(
                            posterHeight.dp
                        ),
                        contentScale = ContentScale.Crop
                    ) }
                    composer.invokeComposable { Box(
                        Modifier.fillMaxSize().shadowOverlay(
                            shadowShape,
                            ShadowSpec(15, cornerRadius.dp, 40, Color.Black)
                        )
                    ) }
                    val labelAlignment = Alignment.BottomCenter
                    // The layout matches the server card, except that the strip is 54 dp tall, its
                    // text is bottom-aligned, and its gradient ends at linkGradient.
                    val infoRow = boxScope.run { base.align(labelAlignment) }.height(54.dp).fillMaxWidth(
                        1.0f
                    )
                    val fadeColor = Color.Transparent
                    val startColor = fadeColor
                    val endColor = AppColors.linkGradient
                    val infoMod = infoRow.background(
                        Brush.verticalGradient(listOf(startColor, endColor))
                    )
                    val labelPadding = 8f
                    val infoContent = infoMod.padding(horizontal = labelPadding.dp).padding(
                        bottom = labelPadding.dp
                    )
                    // Label Box layout node
                    val labelPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val labelKey = composer.compoundKeyHash.toLong()
                    val labelHash = (labelKey xor (labelKey ushr 32)).toInt()
                    val labelLocals = composer.currentCompositionLocalMap
                    val labelModifier = composer.materialize(infoContent)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(labelPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(labelLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != labelHash) {
                        composer.updateRememberedValue(labelHash); composer.apply(labelHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(labelModifier, setModifier)
                    // Logs the item's string form each time this card is composed.
                    Log.i("ACETESTE", "DetailScreen:it$item ")
                    val quality = item.qualityLink
                    // Because the label is built by concatenation, it is never null. For example,
                    // quality "720p" with typeLink "sub" gives "720p" followed by the suffix for
                    // "sub", and any other type, including null, gets the third suffix.
                    val label =
                        when (item.typeLink) {
                            "sub" -> quality + " زیرنویس "
                            "dub" -> quality + " دوبله "
                            else -> quality + " نامشخص "
                        }
                    // The text is placed at the bottom centre of the strip, whereas kind 3 centres
                    // it.
                    val linkMod = boxScope.run { base.align(labelAlignment) }
                    val textColor = AppColors.text
                    val textStyle = AppTypography.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                    // Bold body-medium text on one line, ellipsised when the label is too wide.
                    composer.invokeComposable { Text(
                        label ?: "",
                        linkMod,
                        textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle
                    ) }
                    // Same closing order as the server card: label, poster, then the outer node.
                    composer.endNode(); composer.endNode(); composer.endNode()
                }
            }

            else -> {
                val composer = p3 as Composer

                val context = extra as Context
                val navController = flags as NavHostController
                val callbackAdapter = source as Function0<Unit>
                val viewModel = owner as WelcomeViewModel

                // A signed-in user gets the dashboard with callback. Otherwise the
                // WelcomeNavigator effect sends the user home with the login toast.
                composer.invokeComposable {
                    // Recomposes when currentUser changes, which switches between the two arms
                    // below.
                    val user = viewModel.currentUser.collectAsState().value
                    if (user != null) {
                        // The three leading parameters are passed as null; only the callback is
                        // supplied.
                        DashBoardScreen(null, null, null, callback as Function1<Any?, Unit>)
                    } else {
                        // Remembered against all three inputs, so a new adapter, controller or
                        // context builds a new navigator.
                        val navigator = remember(callbackAdapter, navController, context) {
                            WelcomeNavigator(callbackAdapter, navController, context)
                        }
                        // Keyed on Unit, the effect starts once each time this arm enters
                        // composition. It is cancelled if the user signs in and the dashboard arm
                        // replaces it.
                        LaunchedEffect(Unit) { navigator.start() }
                    }
                }
            }
        }
        // Every branch ends here, including a pager page whose index is out of range and so
        // composes nothing.
        return unit
    }
}
