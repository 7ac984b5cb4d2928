/*
 * Exception that carries the Fragment it concerns, plus a message.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentException(val fragment: Fragment, message: String?) :
    RuntimeException(message)
