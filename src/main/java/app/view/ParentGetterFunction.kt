/*
 * Returns the given ViewParent's own parent, or null when it has none.
 */
package app.view

object ParentGetterFunction : Function1<android.view.ViewParent, android.view.ViewParent?> {
    override fun invoke(viewParent: android.view.ViewParent): android.view.ViewParent? {
        return viewParent.parent
    }
}
