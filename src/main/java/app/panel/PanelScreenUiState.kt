/*
 * Immutable snapshot of the panel screen's display data, with every field defaulting to empty,
 * false or zero.
 */
package app.panel

data class PanelScreenUiState(
    val panels: List<PanelAction> = emptyList(),
    val ip: String = "",
    val mbtiType: String = "",
    val lastActivity: String = "",
    val registerDate: String = "",
    val subscriptionEnabled: Boolean = false,
    val vipStatus: Boolean = false,
    val vipRemaining: Int = 0,
    val vipTotalDays: Int = 0,
)
