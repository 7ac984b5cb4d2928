/*
 * Pairs a width and a height. DEFAULT uses DefaultDimension for both.
 */
package display

import app.panel.PaymentComposables

data class Size(
		val width : PaymentComposables,
		val height : PaymentComposables
) {

	companion object {

		@JvmField
		val DEFAULT=Size(
			DefaultDimension,
			DefaultDimension
		)


	}

}
