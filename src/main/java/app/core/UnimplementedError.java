/*
 * Error raised with either a fixed not-implemented message or a caller-supplied one.
 */
package app.core;

public final class UnimplementedError extends Error {
    public UnimplementedError() {
        super("An operation is not implemented.");
    }

    public UnimplementedError(String str) {
        super(str);
    }
}
