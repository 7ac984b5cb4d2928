package app.fragment

import g2.p_2

/**
 * Carries the related fragment along with the failure message.
 */
class FragmentException(val fragment: p_2, message: String?) :
    RuntimeException(message)
