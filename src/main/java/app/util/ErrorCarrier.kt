package app.util

class ErrorCarrier(message: String?, val mode: Int) : Throwable(message) {
    init {
        // Throwable's constructor calls fillInStackTrace() before mode is set, so modes other than 0 fill it here.
        if (mode != 0) {
            fillInStackTrace()
        }
    }

    @Synchronized
    private fun current(): Throwable {
        return this
    }

    /**
     * With mode 0 no stack trace is captured; the call only returns this, leaving the trace empty.
     */
    override fun fillInStackTrace(): Throwable {
        return when (mode) {
            0 -> {
                current()
                this
            }
            else -> super.fillInStackTrace()
        }
    }

}
