package app.mbti

import androidx.compose.runtime.MutableState
import com.lanterex.ui.section.mbtitype.MbtiType

/** A tap on a type chip of the change-type grid: the chip's code becomes the pick. */
class SelectMbtiAction(private val type: MbtiType, private val selection: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selection as MutableState<String?>).value = type.code
    }
}
