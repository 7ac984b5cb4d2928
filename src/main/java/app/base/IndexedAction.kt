package app.base

/**
 * A stored callback run as a no-argument action; [kind] is the index its caller gives it (19 is
 * the auth card's footer action, which runs [action] as it is).
 */
class IndexedAction(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
