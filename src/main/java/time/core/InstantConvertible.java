package time.core;

/**
 * Implemented by types that can be expressed as an Instant.
 */
public interface InstantConvertible {
    Instant toInstant();
}
