package app.store

import android.content.Context
import android.util.Log
import app.callbacks.DownloadAction
import app.callbacks.MenuAction
import app.callbacks.MenuCallback
import app.detail.DetailViewModel
import app.detail.DownloadState
import app.work.DispatchLambda
import app.download.DownloadHelper
import app.lambdas.EditProfilePart
import app.navigation.EffectStarter
import app.navigation.RouteActionHandler
import app.lambdas.UpdateProfileContinuation
import app.model.MovieDetail
import app.model.UserModel
import app.movie.ui.CallbackAdapter
import app.movie.ui2.MultiActionLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.ui2.WelcomeNavigator
import app.ui2.MainScreen
import app.ui2.WelcomeViewModel
import app.ui.util2.invokeComposable
import app.panel.DashBoardScreen
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto

/**
 * One class serves six renderings, chosen by kind. The five untyped fields mean something
 * different for each kind, so each branch casts them to its own types; for example, owner is the
 * view model for kind 1 and the coroutine scope for kind 2. If the constructor is given a field
 * that does not match its kind, the cast in that branch throws ClassCastException the first time g
 * runs.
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
     * Fixes kind to 1. The parameter order differs from the primary constructor: extra comes
     * before flags here but is passed after it, so each value still lands in the field that kind 1
     * reads.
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
        // A stored value that is identical to this marker counts as "nothing stored yet" in every
        // reuse check below.
        val empty = f0.m_2.a
        val unit = G7.F_2.a
        when (kind) {
            1 -> {
                val composer = p3 as Composer

                val navController = extra as NavHostController
                val scope = source as CoroutineScope
                val viewModel = owner as WelcomeViewModel
                val onNavigate = callback as Function1<Any?, Any?>
                val mainShown = flags as MutableState<Any?>
                composer.invokeComposable {
                    // Each action is remembered for the scope and controller it captures.
                    fun start(id: Int) = remember(scope, navController) { EffectStarter(scope, navController, id) }
                    fun route(id: Int) = remember(scope, navController) { RouteActionHandler(scope, navController, id) }
                    MainScreen(
                        viewModel,
                        null,
                        remember(onNavigate) { CallbackAdapter(onNavigate, 10) },
                        start(4), start(5), start(6), start(7), start(8), start(9), start(10),
                        route(16), route(18), route(17), route(19),
                        start(11), start(12), start(13), start(14), start(15),
                        route(20), route(21), route(15),
                        remember(scope) { DispatchLambda(scope, mainShown, 12) }
                    )
                }
            }

            2 -> {
                val composer = p3 as f0.r_2

                val storage = flags as DownloadHelper
                val launcher = source as U7.g_2
                val navController = callback as H3.B_2
                val context = extra as Context
                val scope = owner as f8.B_2

                composer.b0(1890788296)
                // Throws when no ViewModelStoreOwner is provided through LocalViewModelStoreOwner.
                // Nothing below can run without one.
                val owner =
                    n2.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = Z.j_2.M(owner, composer)
                composer.b0(1729797275)
                // Extras come from the owner only when it is an androidx.lifecycle.k_2. Any other
                // owner gets the shared m2.a_2.b value.
                val creationExtras =
                    if (owner is androidx.lifecycle.k_2) {
                        owner.d()
                    } else {
                        m2.a_2.b
                    }
                val viewModel = Y6.e_2.S(
                    DetailViewModel::class.java,
                    owner,
                    factory,
                    creationExtras,
                    composer
                )
                // There are two closing calls in a row, one for each b0 opened above, and they
                // must stay together.
                composer.p(false)
                composer.p(false)
                val model = viewModel as DetailViewModel

                // A null movie draws the loading box. The detail content is composed only after
                // the flow emits a non-null value.
                val movie = f0.b_2.l(model.movie, composer).value as MovieDetail?
                if (movie == null) {
                    composer.a0(-359155855)
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        AppColors.background,
                        y0.o_2.a
                    )
                    // Box layout node holding the loading indicator
                    val measurePolicy = F.m_2.d(r0.c_2.t, false)
                    val compoundKey = composer.T
                    // Folds the 64-bit key into an Int by xor-ing its high half into its low half.
                    // For example, 0x0000000100000002 gives 1 xor 2 = 3.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composer.l()
                    val nodeModifier = r0.a_2.c(composer, background)
                    val constructor = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, composer, measurePolicy)
                    f0.b_2.z(R0.j_2.e, composer, localMap)
                    val setHash = R0.j_2.g
                    // The hash is written on the first pass, when S is set, or when the stored
                    // value differs from keyHash. An unchanged key skips the write.
                    if (composer.S || composer.P() != keyHash) {
                        o1.i_2.u(keyHash, composer, keyHash, setHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, nodeModifier)
                    c0.x0_2.b(null, AppColors.accent, 0.0f, 0L, 0, composer, 48, 29)
                    // This closing call is the only one in this method that passes true. It pairs
                    // with the e0 opened for the loading box, and the p(false) that follows closes
                    // the a0 group.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.a0(-365140498)
                    val widgetColor = model.widgetColor
                    val resourceStatus = f0.b_2.l(model.downloadState, composer).value as DownloadState
                    composer.a0(-1633490746)
                    val openAbout =
                        ((composer.h(scope) or composer.h(navController)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: RouteAction(scope, navController, 22).also(composer::l0)) as U7.d_2
                    val openLinkOptions =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.h(navController)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: RouteAction(scope, navController, 26).also(composer::l0)) as U7.d_2
                    val openCast =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.h(navController)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: RouteAction(scope, navController, 23).also(composer::l0)) as U7.d_2
                    val updateFavorite =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.f(launcher)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: MenuAction(scope, launcher, 3).also(composer::l0)) as U7.g_2
                    val openBack =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.f(launcher)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: MenuCallback(scope, launcher, 15).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(5004770)
                    // Keyed on storage alone, because this action captures nothing else.
                    // DownloadAction takes its selector first, unlike the other action classes
                    // here.
                    val openDownloadedEpisode = (composer.h(storage)
                        .let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: DownloadAction(17, storage).also(composer::l0)) as U7.d_2
                    val openDownloadedMovie =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.h(navController))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: RouteAction(scope, navController, 24).also(composer::l0)) as U7.d_2
                    val openLocalPlayer =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.h(navController))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: RouteAction(scope, navController, 25).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    // All six UpdateProfileContinuation actions share the same three keys, so only
                    // the selector, 0 to 5, tells them apart. Each one is kept in its own a0
                    // group, so each stored value stays separate.
                    val toggleLikeInstant =
                        ((composer.h(model) or composer.h(scope) or composer.h(context)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: UpdateProfileContinuation(model, scope, context, 0).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    val toggleSaveInstant =
                        ((composer.h(model) or composer.h(scope) or composer.h(context)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: UpdateProfileContinuation(model, scope, context, 1).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    val noopInstant =
                        ((composer.h(model) or composer.h(scope) or composer.h(context)).let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: UpdateProfileContinuation(model, scope, context, 2).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    val noopLogin = ((composer.h(model) or composer.h(scope) or composer.h(context))
                        .let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: UpdateProfileContinuation(model, scope, context, 3).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    val noopHome = ((composer.h(model) or composer.h(scope) or composer.h(context))
                        .let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: UpdateProfileContinuation(model, scope, context, 4).also(composer::l0)) as U7.d_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    val noopSearch = ((composer.h(model) or composer.h(scope) or composer.h(context))
                        .let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: UpdateProfileContinuation(model, scope, context, 5).also(composer::l0)) as U7.d_2
                    val openAllCategories =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.h(navController))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: StartAction(scope, navController, 16).also(composer::l0)) as U7.a_2
                    val openAllTv =
                        ((A0.d_2.M(composer, false, -1633490746, scope) or composer.h(navController))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: StartAction(scope, navController, 17).also(composer::l0)) as U7.a_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    // EditProfilePart selectors 0 and 1 share keys with the continuations above
                    // and rely on their own a0 groups in the same way.
                    val openSubtitleOptions = ((composer.h(model) or composer.h(scope) or composer.h(context))
                        .let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: EditProfilePart(model, scope, context, 0).also(composer::l0)) as U7.g_2
                    composer.p(false)
                    composer.a0(-1746271574)
                    val openQualityOptions = ((composer.h(model) or composer.h(scope) or composer.h(context))
                        .let {
                            composer.P()?.takeIf { value -> !it && value !== empty }
                        } ?: EditProfilePart(model, scope, context, 1).also(composer::l0)) as U7.g_2
                    composer.p(false)

                    // Positional, like the welcome call. The fourth argument is always null here,
                    // and the callbacks must keep this exact order.
                    Z.L_2.e(
                        widgetColor,
                        resourceStatus,
                        movie,
                        null,
                        openAbout,
                        openLinkOptions,
                        openCast,
                        updateFavorite,
                        openBack,
                        openDownloadedEpisode,
                        openDownloadedMovie,
                        openLocalPlayer,
                        toggleLikeInstant,
                        toggleSaveInstant,
                        noopInstant,
                        noopLogin,
                        noopHome,
                        noopSearch,
                        openAllCategories,
                        openAllTv,
                        openSubtitleOptions,
                        openQualityOptions,
                        composer,
                        0
                    )
                    composer.p(false)
                }
            }

            3 -> {
                // Taking Number rather than Int accepts any boxed numeric index.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as f0.r_2

                // When r0 yields null for this index, the branch emits nothing for the page, and
                // the field casts below are never reached.
                val item = H7.l.r0(pageIndex, owner as List<*>) as PlayItemDto?
                if (item != null) {
                    val openServer = callback as DownloadState
                    val download = source as U7.g_2
                    val toggleDownload = flags as f0.a0
                    val movie = extra as MovieDetail

                    composer.a0(-1224400529)
                    // Keyed on openServer, item and download, so a new item rebuilds the tap
                    // action.
                    val tapAction =
                        ((composer.f(openServer) or composer.f(item) or composer.f(download))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: MultiActionLambda(openServer, item, download, toggleDownload, 5)
                                .also(composer::l0)) as U7.a_2
                    composer.p(false)

                    val base = r0.o_2.a
                    val card = r2.d_2.t(base, 0.0f, null, tapAction, composer, 6, 31)
                    val cardHeight = androidx.compose.foundation.layout.b_2.l(card)
                    val boxAlignment = r0.c_2.p
                    // Outer Box layout node
                    val outerPolicy = F.m_2.d(boxAlignment, false)
                    val outerKey = composer.T
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.l()
                    val outerModifier = r0.a_2.c(composer, cardHeight)
                    val constructor = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composer, outerLocals)
                    val setHash = R0.j_2.g
                    if (composer.S || composer.P() != outerHash) {
                        o1.i_2.u(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composer, outerModifier)

                    val shadowShape = N.e_2.a(0)
                    // 120 by 180 gives the poster a 2:3 ratio. The image call below rebuilds the
                    // same sizing from posterWidth and posterHeight, so both places change
                    // together.
                    val posterWidth = 120f
                    val posterWide = androidx.compose.foundation.layout.c_2.o(base, posterWidth)
                    val posterHeight = 180f
                    val posterSized = androidx.compose.foundation.layout.c_2.e(posterWide, posterHeight)
                    val imageAlignment = r0.c_2.t
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val posterAligned = boxScope.a(posterSized, imageAlignment)
                    // The same radius shapes both the clip and the 1-wide border, so the two stay
                    // aligned.
                    val cornerRadius = 12f
                    val boxMod = s1.h.e(
                        s7.f_2.d(posterAligned, N.e_2.a(cornerRadius)),
                        1,
                        AppColors.border,
                        N.e_2.a(cornerRadius)
                    )
                    // Poster Box layout node
                    val posterPolicy = F.m_2.d(boxAlignment, false)
                    val posterKey = composer.T
                    val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
                    val posterLocals = composer.l()
                    val posterModifier = r0.a_2.c(composer, boxMod)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, posterPolicy)
                    f0.b_2.z(setLocals, composer, posterLocals)
                    if (composer.S || composer.P() != posterHash) {
                        o1.i_2.u(posterHash, composer, posterHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, posterModifier)
                    m4.t_2.c(
                        movie.poster,
                        "",
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.o(base, posterWidth),
                            posterHeight
                        ),
                        P0.i_2.a,
                        composer,
                        1573296,
                        4024
                    )
                    F.m_2.a(
                        s6.q_2.n(
                            androidx.compose.foundation.layout.c_2.c,
                            shadowShape,
                            E0.e_2(15, cornerRadius, 40, y0.s_2.b)
                        ),
                        composer,
                        0
                    )
                    // 34 high here, compared with 54 in the link page, to fit a single title
                    // label.
                    val infoRow = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(boxScope.a(base, r0.c_2.w), 34f),
                        1.0f
                    )
                    val fadeColor = y0.s_2.h
                    val startColor = y0.s_2(fadeColor)
                    val endColor = AppColors.background
                    val infoMod = androidx.compose.foundation.a_2.a(
                        infoRow,
                        y0.n_2.a(6, H7.k_2.i0(startColor, y0.s_2(endColor)))
                    )
                    val labelPadding = 8f
                    val infoContent = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.b_2.j(infoMod, labelPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        labelPadding,
                        7
                    )
                    // Label Box layout node
                    val labelPolicy = F.m_2.d(boxAlignment, false)
                    val labelKey = composer.T
                    val labelHash = (labelKey xor (labelKey ushr 32)).toInt()
                    val labelLocals = composer.l()
                    val labelModifier = r0.a_2.c(composer, infoContent)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, labelPolicy)
                    f0.b_2.z(setLocals, composer, labelLocals)
                    if (composer.S || composer.P() != labelHash) {
                        o1.i_2.u(labelHash, composer, labelHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, labelModifier)
                    val linkMod = boxScope.a(base, imageAlignment)
                    val title = item.title
                    // A missing title shows as empty text rather than failing.
                    val text = title ?: ""
                    val textColor = AppColors.text
                    val textStyle = AppTypography.typography.l
                    c0.p1_2.b(
                        text,
                        linkMod,
                        textColor,
                        0L,
                        null,
                        0L,
                        n1.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        textStyle,
                        composer,
                        384,
                        3120,
                        54776
                    )
                    // Three true arguments, one for each layout node opened above (outer, poster,
                    // label). Adding or removing a node needs a matching change here.
                    S8.b_2.A(composer, true, true, true)
                }
            }

            4 -> {
                // Same layout as kind 3, but this branch reads PlayLinkDto items and builds a
                // label from the quality and the type.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as f0.r_2

                // Here owner must be an ArrayList, not just any List, or the cast fails.
                val item = H7.l.r0(pageIndex, owner as ArrayList<*>) as PlayLinkDto?
                if (item != null) {
                    val openPlayer = callback as DownloadState
                    val download = source as U7.g_2
                    val toggleDownload = flags as f0.a0
                    val movie = extra as MovieDetail

                    composer.a0(-1224400529)
                    // Uses MultiActionLambda selector 6, where kind 3 uses 5, so one class serves
                    // both page types.
                    val tapAction =
                        ((composer.f(openPlayer) or composer.h(item) or composer.f(download))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: MultiActionLambda(openPlayer, item, download, toggleDownload, 6)
                                .also(composer::l0)) as U7.a_2
                    composer.p(false)

                    val base = r0.o_2.a
                    val card = r2.d_2.t(base, 0.0f, null, tapAction, composer, 6, 31)
                    val cardHeight = androidx.compose.foundation.layout.b_2.l(card)
                    val boxAlignment = r0.c_2.p
                    // Outer Box layout node
                    val outerPolicy = F.m_2.d(boxAlignment, false)
                    val outerKey = composer.T
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.l()
                    val outerModifier = r0.a_2.c(composer, cardHeight)
                    val constructor = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composer, outerLocals)
                    val setHash = R0.j_2.g
                    if (composer.S || composer.P() != outerHash) {
                        o1.i_2.u(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composer, outerModifier)

                    val shadowShape = N.e_2.a(0)
                    val posterWidth = 120f
                    val posterWide = androidx.compose.foundation.layout.c_2.o(base, posterWidth)
                    val posterHeight = 180f
                    val posterSized = androidx.compose.foundation.layout.c_2.e(posterWide, posterHeight)
                    val imageAlignment = r0.c_2.t
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val posterAligned = boxScope.a(posterSized, imageAlignment)
                    val cornerRadius = 12f
                    val boxMod = s1.h.e(
                        s7.f_2.d(posterAligned, N.e_2.a(cornerRadius)),
                        1,
                        AppColors.border,
                        N.e_2.a(cornerRadius)
                    )
                    // Poster Box layout node
                    val posterPolicy = F.m_2.d(boxAlignment, false)
                    val posterKey = composer.T
                    val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
                    val posterLocals = composer.l()
                    val posterModifier = r0.a_2.c(composer, boxMod)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, posterPolicy)
                    f0.b_2.z(setLocals, composer, posterLocals)
                    if (composer.S || composer.P() != posterHash) {
                        o1.i_2.u(posterHash, composer, posterHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, posterModifier)
                    m4.t_2.c(
                        movie.poster,
                        "",
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.o(base, posterWidth),
                            posterHeight
                        ),
                        P0.i_2.a,
                        composer,
                        1573296,
                        4024
                    )
                    F.m_2.a(
                        s6.q_2.n(
                            androidx.compose.foundation.layout.c_2.c,
                            shadowShape,
                            E0.e_2(15, cornerRadius, 40, y0.s_2.b)
                        ),
                        composer,
                        0
                    )
                    // The label strip is 54 high and fades into AppColors.linkGradient instead of
                    // the background.
                    val labelAlignment = r0.c_2.w
                    val infoRow = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(boxScope.a(base, labelAlignment), 54f),
                        1.0f
                    )
                    val fadeColor = y0.s_2.h
                    val startColor = y0.s_2(fadeColor)
                    val endColor = AppColors.linkGradient
                    val infoMod = androidx.compose.foundation.a_2.a(
                        infoRow,
                        y0.n_2.a(6, H7.k_2.i0(startColor, y0.s_2(endColor)))
                    )
                    val labelPadding = 8f
                    val infoContent = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.b_2.j(infoMod, labelPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        labelPadding,
                        7
                    )
                    // Label Box layout node
                    val labelPolicy = F.m_2.d(boxAlignment, false)
                    val labelKey = composer.T
                    val labelHash = (labelKey xor (labelKey ushr 32)).toInt()
                    val labelLocals = composer.l()
                    val labelModifier = r0.a_2.c(composer, infoContent)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, labelPolicy)
                    f0.b_2.z(setLocals, composer, labelLocals)
                    if (composer.S || composer.P() != labelHash) {
                        o1.i_2.u(labelHash, composer, labelHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, labelModifier)
                    Log.i("ACETESTE", "DetailScreen:it$item ")
                    val quality = item.quality
                    // "sub" and "dub" each get their own suffix after the quality. Any other type,
                    // including null, falls to the catch-all suffix.
                    val label =
                        when (item.type) {
                            "sub" -> o1.i_2.m(quality, " زیرنویس ")
                            "dub" -> o1.i_2.m(quality, " دوبله ")
                            else -> o1.i_2.m(quality, " نامشخص ")
                        }
                    val linkMod = boxScope.a(base, labelAlignment)
                    val textColor = AppColors.text
                    val textStyle = app.geometry.M_2.a(
                        AppTypography.typography.k,
                        0L,
                        0L,
                        g1.t_2.w,
                        null,
                        0L,
                        0L,
                        null,
                        16777211
                    )
                    // Falls back to empty text if the concatenation yields null.
                    c0.p1_2.b(
                        label ?: "",
                        linkMod,
                        textColor,
                        0L,
                        null,
                        0L,
                        n1.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        textStyle,
                        composer,
                        384,
                        3120,
                        54776
                    )
                    // Closes the same three nodes as in kind 3.
                    S8.b_2.A(composer, true, true, true)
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
                    val user = viewModel.currentUser.collectAsState().value
                    if (user != null) {
                        DashBoardScreen(null, null, null, callback as Function1<Any?, Unit>)
                    } else {
                        val navigator = remember(callbackAdapter, navController, context) {
                            WelcomeNavigator(callbackAdapter, navController, context)
                        }
                        LaunchedEffect(Unit) { navigator.start() }
                    }
                }
            }
        }
        // Every kind returns unit.
        return unit
    }
}
