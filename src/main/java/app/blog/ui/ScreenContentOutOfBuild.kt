/*
 * Draws one of three Compose screens from a single four-argument lambda, picked by index: 0 is a
 * banner card for one pager page, 3 is a login form wired to two view models and a set of
 * callbacks, and any other index is a feed screen. The two constructor values change meaning per
 * branch, so a caller must pass them in the order the chosen branch casts them. Only p2 and p3 are
 * read; p3 is always cast to f0.r_2 and every composer call goes through it. Each callback is
 * rebuilt only when the values it depends on change, and reused otherwise.
 */
package app.blog.ui

import account.AccountAction
import account.AccountViewModel
import account.NavigationCallback
import account.VerifyCallback
import actions.LoginSubmitAction
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.p1_2
import app.geometry.M_2
import callbacks.MbtiChangeCallback
import com.lanterex.ui.section.mbtitype.MbtiType
import content.ContentState
import content.FeedItemActions
import effects.BoundMethodReference
import effects.StateEffect
import f0.Y0_2
import f0.a0
import feed.FeedViewModel
import layouts.FeedScreen
import login.LoginState
import login.LoginViewModel
import mbti.MbtiState
import mbti.MbtiViewModel
import model.BannerItem
import model.UserInfo
import modifiers.ClickModifiers
import routes.NavControllerAction
import app.compose.AppHelpers
import app.compose.AppUiUtils
import search.ItemClickCallback
import search.SearchState
import search.SearchViewModel
import searchui.SearchScreens
import selection.SelectMbtiAction
import theme.AppColors
import theme.AppTypography

/**
 * The kinds of the merged ScreenContent that the build does not use: 0 (a banner pager item of
 * model.BannerItem), 3 (the login form of LoginViewModel/AccountViewModel) and the feed (else) are
 * another version's screens whose classes exist nowhere. Kinds 1, 2 and 4 are built in
 * ScreenContent.kt. Out of the build.
 */
class ScreenContentOutOfBuild(val secondArg: Any?, val firstArg: Any?, val index: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p1 and p4 are read by no branch; p2 is the page number in branch 0 and the back-stack entry
     * in branch 3.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Any index other than 0 or 3 falls to the feed branch, so index 1, 2 or 4 would also draw
        // the feed.
        when (this.index) {
            // Branch 0 expects secondArg to be a list of banners and firstArg the click handler
            // that receives the tapped banner.
            0 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as f0.r_2
                // getOrNull turns an out-of-range page into null, so with three banners page 5
                // draws nothing; a non-null entry that is not a BannerItem makes the cast throw
                // instead.
                val item = (secondArg as ArrayList<*>).getOrNull(page) as BannerItem?
                if (item != null) {
                    val onItemClick = firstArg as Function1<Any?, Unit>
                    val cornerShape = N.e_2.a(0)
                    val modifier = r0.o_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val height = 180f
                    val sized = androidx.compose.foundation.layout.c_2.e(fullWidth, height)
                    // The same radius of 32 is given to the clip on the next line and to the
                    // s1.h.e call at 289, so both get the same N.e_2.a(32f) value.
                    val radius = 32f
                    val clipped = androidx.compose.foundation.a_2.i(s7.f_2.d(sized, N.e_2.a(radius)), null, 3)
                    composer.a0(-1633490746)
                    // The non-short-circuit or makes both composer.f calls run on every pass,
                    // whatever the first one returns.
                    val changed = composer.f(onItemClick) or composer.f(item)
                    var remembered = composer.P()
                    // A new ItemClickCallback (kind 2) replaces the value read back only when an
                    // input changed or that value is the f0.m_2.a marker; otherwise the earlier
                    // callback is kept.
                    if (changed || remembered === f0.m_2.a) {
                        remembered = ItemClickCallback(onItemClick, item, 2)
                        composer.l0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    val boxModifier = s1.h.e(
                        ClickModifiers.clickableItem(clipped, 0.0f, null, onClick, composer, 0, 31),
                        1f,
                        AppColors.cardBorder,
                        N.e_2.a(radius)
                    )
                    // Inlined Box layout node emission
                    val measurePolicy = F.m_2.d(r0.c_2.p, false)
                    val keyHash = composer.T
                    // When composer.T is a Long, the xor with its upper half mixes the high 32
                    // bits into the low 32 that toInt keeps, so 0x1_0000_0002 gives 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = r0.a_2.c(composer, boxModifier)
                    val nodeFactory = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, composer, measurePolicy)
                    f0.b_2.z(R0.j_2.e, composer, localMap)
                    val setKeyHash = R0.j_2.g
                    // The key is handed on when composer.S is true or when the value read back
                    // differs from compositeKey, and skipped when they already match.
                    if (composer.S || composer.P() != compositeKey) {
                        o1.i_2.u(compositeKey, composer, compositeKey, setKeyHash)
                    }
                    f0.b_2.z(R0.j_2.d, composer, materialized)
                    m4.t_2.c(
                        item.imageUrl, "",
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), height
                        ),
                        P0.i_2.a, composer, 1573296, 4024
                    )
                    // The title is placed with r0.c_2.t and a 34f first padding argument, over the
                    // 180-high image drawn just before it.
                    val alignment = r0.c_2.t
                    val titleModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.a_2.a.a(modifier, alignment), 34f, 0.0f, 2
                    )
                    val title = item.title
                    val textColor = AppColors.textColor
                    val style = M_2.a(AppTypography.typography.k, 0L, 0L, g1.t_2.v, null, 0L, 0L, null, 16777211)
                    p1_2.b(title, titleModifier, textColor, 0L, null, 0L, n1.k_2(3), 0L, 2, false, 1, 0, style, composer, 384, 3120, 54776)
                    F.m_2.a(
                        s6.q_2.n(androidx.compose.foundation.layout.c_2.c, cornerShape, E0.e_2(15f, 12f, 40f, y0.s_2.b)),
                        composer, 0
                    )
                    composer.p(true)
                }
            }

            // Branch 3 reads firstArg as a no-argument action and secondArg as the navigation
            // controller, the reverse order of the feed branch's context and scope.
            3 -> {
                val entry = p2 as H3.j_2
                val composer = p3 as f0.r_2
                val uiAction = firstArg as Function0<Unit>
                val navController = secondArg as H3.B_2
                composer.b0(1890788296)
                val loginOwner = n2.a_2.a(composer)
                // With no owner available, the screen cannot get its view model, so composition
                // stops with this exception rather than continuing without one.
                if (loginOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val loginFactory = Z.j_2.M(loginOwner, composer)
                composer.b0(1729797275)
                // Owners that are androidx.lifecycle.k_2 supply their own d() value; any other
                // owner gets the fixed m2.a_2.b instead.
                val loginExtras = if (loginOwner is androidx.lifecycle.k_2) loginOwner.d() else m2.a_2.b
                val loginModel = Y6.e_2.S(LoginViewModel::class.java, loginOwner, loginFactory, loginExtras, composer)
                composer.p(false)
                composer.p(false)
                val loginViewModel = loginModel as LoginViewModel
                composer.b0(1890788296)
                // The account view model is obtained with the same owner, factory and extras steps
                // as the login one above.
                val accountOwner = n2.a_2.a(composer)
                if (accountOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val accountFactory = Z.j_2.M(accountOwner, composer)
                composer.b0(1729797275)
                val accountExtras = if (accountOwner is androidx.lifecycle.k_2) accountOwner.d() else m2.a_2.b
                val accountModel = Y6.e_2.S(AccountViewModel::class.java, accountOwner, accountFactory, accountExtras, composer)
                composer.p(false)
                composer.p(false)
                val accountViewModel = accountModel as AccountViewModel
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                var rememberedScope = composer.P()
                val empty = f0.m_2.a
                // The scope is created once, on the first pass that reads the f0.m_2.a marker, and
                // the same scope is reused on later passes.
                if (rememberedScope === empty) {
                    rememberedScope = f0.b_2.m(composer)
                    composer.l0(rememberedScope)
                }
                val coroutineScope = rememberedScope as f8.B_2
                // Each state value is cast to the type the form expects, so a flow holding another
                // type makes the cast throw during composition.
                val loginState = f0.b_2.l(loginViewModel.wishlistState, composer).value as LoginState
                val booleanValue = f0.b_2.l(accountViewModel.wishlistResponse, composer).value as Boolean
                val title = f0.b_2.l(accountViewModel.movieTitle, composer).value as String?
                val argument = f0.b_2.l((entry.x.value as androidx.lifecycle.J_2).b(), composer).value as String?
                composer.a0(5004770)
                val accountChanged = composer.h(accountViewModel)
                var accountValue = composer.P()
                if (accountChanged || accountValue === empty) {
                    accountValue = AccountAction(accountViewModel, 0)
                    composer.l0(accountValue)
                }
                val onAccountAction = accountValue as Function0<Unit>
                composer.p(false)
                composer.a0(5004770)
                val emailChanged = composer.h(loginViewModel)
                var emailValue = composer.P()
                if (emailChanged || emailValue === empty) {
                    // The reference targets LoginViewModel.onEmailChange, whose descriptor
                    // (Ljava/lang/String;)V is a method taking one String and returning nothing,
                    // so it can stand in as the form's text-change callback.
                    val reference = BoundMethodReference(
                        1, loginViewModel, LoginViewModel::class.java, "onEmailChange",
                        "onEmailChange(Ljava/lang/String;)V", 0, 20
                    )
                    composer.l0(reference)
                    emailValue = reference
                }
                val emailReference = emailValue as a8.f_2
                composer.p(false)
                val onEmailChange = emailReference as Function1<String, Unit>
                composer.a0(5004770)
                val backChanged = composer.h(navController)
                var backValue = composer.P()
                if (backChanged || backValue === empty) {
                    backValue = NavControllerAction(navController, 2)
                    composer.l0(backValue)
                }
                val onBack = backValue as Function0<Unit>
                composer.p(false)
                composer.a0(-1224400529)
                // All four checks run on every pass, and a change in any of them rebuilds the
                // submit action (kind 8) with the current model, scope, context and controller.
                val submitChanged = composer.h(loginViewModel) or composer.h(coroutineScope) or
                        composer.h(context) or composer.h(navController)
                var submitValue = composer.P()
                if (submitChanged || submitValue === empty) {
                    submitValue = LoginSubmitAction(loginViewModel, coroutineScope, context, navController, 8)
                    composer.l0(submitValue)
                }
                val onSubmit = submitValue as Function0<Unit>
                composer.p(false)
                composer.a0(5004770)
                val navigateChanged = composer.h(navController)
                var navigateValue = composer.P()
                if (navigateChanged || navigateValue === empty) {
                    navigateValue = NavigationCallback(navController, 1)
                    composer.l0(navigateValue)
                }
                val onNavigate = navigateValue as Function1<Any?, Unit>
                composer.p(false)
                composer.a0(-1224400529)
                // The verify callback depends on the account model, uiAction, scope and context; a
                // change in any of these rebuilds it.
                val verifyChanged = composer.h(accountViewModel) or composer.f(uiAction) or
                        composer.h(coroutineScope) or composer.h(context)
                var verifyValue = composer.P()
                if (verifyChanged || verifyValue === empty) {
                    val callback = VerifyCallback(accountViewModel, uiAction, coroutineScope, context, 0)
                    composer.l0(callback)
                    verifyValue = callback
                }
                val onVerify = verifyValue as U7.k_2
                composer.p(false)
                // Every argument except the fourth, which is null, is one of the states or
                // callbacks built above, in the order they were read or created.
                AppUiUtils.renderLoginForm(
                    title, argument, loginState, null, booleanValue, onAccountAction, onEmailChange,
                    onBack, onSubmit, onNavigate, onVerify, composer, 0
                )
            }

            else -> {
                val composer = p3 as f0.r_2
                // The feed branch reads firstArg as the Context and secondArg as the coroutine
                // scope.
                val context = firstArg as Context
                val coroutineScope = secondArg as f8.B_2
                composer.b0(1890788296)
                val owner = n2.a_2.a(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = Z.j_2.M(owner, composer)
                composer.b0(1729797275)
                val extras = if (owner is androidx.lifecycle.k_2) owner.d() else m2.a_2.b
                val viewModel = Y6.e_2.S(FeedViewModel::class.java, owner, factory, extras, composer)
                composer.p(false)
                composer.p(false)
                val feedViewModel = viewModel as FeedViewModel
                val uiState = f0.b_2.l(feedViewModel.uiState, composer).value as ContentState
                val list = f0.b_2.l(feedViewModel._interactionState, composer).value as List<*>
                val isRefreshing = f0.b_2.l(feedViewModel.isRefreshing, composer).value as Boolean
                val pagingItems = N3.h.a(feedViewModel.errorMessage, composer)
                composer.a0(-1746271574)
                // FeedItemActions is rebuilt when the view model, scope or context changes, so
                // item actions always launch in the current scope.
                val changed = composer.h(feedViewModel) or composer.h(coroutineScope) or composer.h(context)
                var remembered = composer.P()
                if (changed || remembered === f0.m_2.a) {
                    remembered = FeedItemActions(feedViewModel, coroutineScope, context)
                    composer.l0(remembered)
                }
                val itemActions = remembered as Function4<Any?, Any?, Any?, Any?, Any?>
                composer.p(false)
                // The list, refresh flag, state and paging items come from the four feed-model
                // values collected just above.
                FeedScreen.FeedContent(list, isRefreshing, uiState, pagingItems, null, itemActions, composer, 4096)
            }
        }
        // Every branch ends here, so the lambda returns Unit whatever index it ran, including when
        // branch 0 drew nothing.
        return Unit
    }
}
