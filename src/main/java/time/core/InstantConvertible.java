/*
 * Contract for types that can express their value as a kotlin.time.Instant.
 */
package time.core;

import kotlin.time.Instant;

public interface InstantConvertible {
    Instant toInstant();
}
