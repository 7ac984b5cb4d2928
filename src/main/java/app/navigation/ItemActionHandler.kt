package app.navigation

import app.model.ItemIdRef
import app.navigator.AppNavigator
import G7.F_2
import U7.d_2
import f8.B_2
import f8.D_2
import l8.m_2

class ItemActionHandler(
    @JvmField val scope: B_2,
    @JvmField val source: AppNavigator,
    @JvmField val caseIndex: Int
) : d_2<ItemIdRef> {

    override fun invoke(itemRef: ItemIdRef): Any {
        // Only caseIndex 0 navigates. Every other value, negative included, launches
        // DeleteItemTask for the same itemRef.
        when (caseIndex) {
            0 -> D_2.y(scope, m_2.a, null, NavigateDetailByIndex(source, itemRef, null), 2)
            else -> D_2.y(scope, m_2.a, null, DeleteItemTask(source, itemRef, null), 2)
        }
        return F_2.a
    }
}
