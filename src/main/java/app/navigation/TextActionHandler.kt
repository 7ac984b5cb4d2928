package app.navigation

import android.content.Context
import app.login.ErrorToast
import app.login.ErrorToastAlt
import app.login.ErrorToastBeta
import app.login.ErrorToastGamma
import app.panel.ShowErrorToastCoroutine
import app.panel.ShowToastCoroutine
import G7.F_2
import U7.d_2
import f8.B_2
import f8.D_2
import l8.m_2

/**
 * caseIndex picks the task that invoke launches. ReactionHandler builds this with indices 1 and 3,
 * so reordering the cases changes what its like and dislike callbacks run.
 */
class TextActionHandler(
    @JvmField val scope: B_2,
    @JvmField val context: Context,
    @JvmField val caseIndex: Int
) : d_2<String> {

    override fun invoke(text: String): Any {
        // Each case launches its task in scope on the m_2 dispatcher; the null start with mask 2 takes the default start.
        when (caseIndex) {
            0  -> D_2.y(scope, m_2.a, null, SaveTextTask    (context, text, null), 2)
            1  -> D_2.y(scope, m_2.a, null, ShareTextTask   (context, text, null), 2)
            2  -> D_2.y(scope, m_2.a, null, CopyTextTask    (context, text, null), 2)
            3  -> D_2.y(scope, m_2.a, null, ReportTextTask  (context, text, null), 2)
            4  -> D_2.y(scope, m_2.a, null, OpenTextTask    (context, text, null), 2)
            5  -> D_2.y(scope, m_2.a, null, DeleteTextTask  (context, text, null), 2)
            6  -> D_2.y(scope, m_2.a, null, RenameTextTask  (context, text, null), 2)
            7  -> D_2.y(scope, m_2.a, null, TagTextTask     (context, text, null), 2)
            8  -> D_2.y(scope, m_2.a, null, ArchiveTextTask (context, text, null), 2)
            9  -> D_2.y(scope, m_2.a, null, PinTextTask     (context, text, null), 2)
            10 -> D_2.y(scope, m_2.a, null, MoveTextTask    (context, text, null), 2)
            11 -> D_2.y(scope, m_2.a, null, RestoreTextTask (context, text, null), 2)
            12 -> D_2.y(scope, m_2.a, null, ErrorToastBeta  (context, text, null), 2)
            13 -> D_2.y(scope, m_2.a, null, ErrorToastGamma (context, text, null), 2)
            14 -> D_2.y(scope, m_2.a, null, ErrorToastAlt   (context, text, null), 2)
            15 -> D_2.y(scope, m_2.a, null, ErrorToast      (context, text, null), 2)
            // Any caseIndex other than 0 to 16, negative values included, falls through to
            // ShowErrorToastCoroutine.
            16 -> D_2.y(scope, m_2.a, null, ShowToastCoroutine(context, text, null), 2)
            else -> D_2.y(scope, m_2.a, null, ShowErrorToastCoroutine(context, text, null), 2)
        }
        // The same F_2.a comes back for every caseIndex, so a caller cannot tell from the result
        // which task was launched.
        return F_2.a
    }
}
