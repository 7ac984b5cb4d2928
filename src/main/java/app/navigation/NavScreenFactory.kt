/*
 * Supplies destination content for three screens from one class, where screenId selects the branch
 * in Content. The companion object holds one shared instance for each of the ids 0, 1 and 2. The
 * form branch wires one FieldUpdater per field index, plus a submit callback, into ContentBox.
 * These callbacks are rebuilt only when the view model changes. Both payment branches get
 * PaymentRequestViewModel from Hilt. The web view branch also reads the url from the entry's
 * PaymentRoute arguments and observes the current user.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.util2.invokeComposable
import androidx.navigation.toRoute
import app.form.FieldViewModel
import app.formui.ContentBox
import app.payment.PaymentRequestViewModel
import app.panel.PaymentRoute as PaymentRequestScreen
import app.panel.PaymentWebView
import com.lanterex.core.ui.navcontroller.PaymentRoute

/**
 * screenId picks the destination: 0 the field form, 1 the payment web view, any other value the
 * payment request screen, which opens the gateway's page.
 */
class NavScreenFactory(val screenId: Int) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Composition goes through the composer into Content. The changed flags are ignored.
     */
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) =
        composer.invokeComposable { Content(contentScope, backStackEntry) }

    @Composable
    fun Content(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (screenId) {
            0 -> {
                val viewModel: FieldViewModel = hiltViewModel()
                val state by viewModel.state.collectAsState()
                // Indices 0 to 2 select phone, name and email in FieldUpdater, and 3 falls to its
                // address branch.
                val onPhoneChanged = remember(viewModel) { FieldUpdater(viewModel, 0) }
                val onNameChanged = remember(viewModel) { FieldUpdater(viewModel, 1) }
                val onEmailChanged = remember(viewModel) { FieldUpdater(viewModel, 2) }
                val onAddressChanged = remember(viewModel) { FieldUpdater(viewModel, 3) }
                // Submit takes no argument and calls the view model directly, without launching a
                // coroutine here.
                val onSubmit: () -> Unit = remember(viewModel) { { viewModel.submit() } }
                ContentBox(
                    state,
                    null,
                    onPhoneChanged,
                    onNameChanged,
                    onEmailChanged,
                    onAddressChanged,
                    onSubmit
                )
            }

            1 -> {
                val viewModel: PaymentRequestViewModel = hiltViewModel()
                val user by viewModel.user.collectAsState()
                // toRoute decodes this entry's arguments as a PaymentRoute, so this branch expects
                // to be reached through a PaymentRoute destination.
                val url = backStackEntry.toRoute<PaymentRoute>().url
                // Until the user flow has a value, id is 0 and name falls back to empty. Both
                // fallbacks are passed on to PaymentWebView.
                val id = user?.id ?: 0
                val name = user?.name ?: ""
                // Each result string from the web view goes straight to onPaymentResult. The
                // callback is remembered against the view model.
                val onResult: (String) -> Unit = remember(viewModel) {
                    { result -> viewModel.onPaymentResult(result) }
                }
                PaymentWebView(id, name, url, onResult)
            }

            else -> {
                val viewModel: PaymentRequestViewModel = hiltViewModel()
                // PaymentRequestScreen (ComposablesKt's PaymentRoute page) opens the gateway's page
                // itself once payment/create answers; it calls no callback.
                val onNavigate: (Any?) -> Unit = remember { { } }
                // This branch reads nothing from the back stack entry and does not observe the
                // user.
                PaymentRequestScreen(viewModel, onNavigate)
            }
        }
    }

    companion object {
        /**
         * Each constant is built once and reused, so its screenId never changes. DEFAULT_SCREEN's
         * id of 2 reaches the else branch.
         */
        @JvmField val BLOCK_SCREEN = NavScreenFactory(0)
        @JvmField val PAYMENT_SCREEN = NavScreenFactory(1)
        @JvmField val DEFAULT_SCREEN = NavScreenFactory(2)
    }
}
