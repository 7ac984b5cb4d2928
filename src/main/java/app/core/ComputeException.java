/*
 * Unchecked exception with the four usual RuntimeException constructors: none, message, message
 * with cause, or cause alone.
 */
package app.core;

public final class ComputeException extends RuntimeException {
    public ComputeException() {
    }

    public ComputeException(String str) {
        super(str);
    }

    public ComputeException(String str, Throwable th) {
        super(str, th);
    }

    public ComputeException(Throwable th) {
        super(th);
    }
}
