/*
 * Provides a (String) -> Unit callback that writes the text into one field of
 * FieldViewModel.mutableState. It copies the current value with that single field changed: field 0
 * is phone, 1 is name, 2 is email, and any other number is address.
 */
package app.navigation

import app.form.FieldViewModel

class FieldUpdater(val viewModel: FieldViewModel, val field: Int) : (String) -> Unit {
    override fun invoke(str: String) {
        when (field) {
            0 -> {
                // Every branch reads and replaces the whole value, so the other fields are kept.
                val flow = viewModel.mutableState
                flow.value = flow.value.copy(phone = str)
            }

            1 -> {
                val flow2 = viewModel.mutableState
                flow2.value = flow2.value.copy(name = str)
            }

            2 -> {
                val flow3 = viewModel.mutableState
                flow3.value = flow3.value.copy(email = str)
            }

            else -> {
                val flow4 = viewModel.mutableState
                flow4.value = flow4.value.copy(address = str)
            }
        }
    }
}
