package app.navigation

import app.movie.AdvanceSearchViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One callable whose action is picked by kind. Each branch casts the bound receiver to the type it
 * needs, so a kind paired with a receiver of another type throws ClassCastException. Kinds 1 to 9
 * and the former last branch are in DispatchingActionOutOfBuild; any other kind does nothing.
 */
class DispatchingAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as AdvanceSearchViewModel
                viewModel.launchSearch()
            }
            else -> Unit
        }
    }
}
