/*
 * One answer option: its text plus an untyped score map, compared structurally.
 */
package app.model

data class Option(val text: String, val scores: Map<*, *>)
