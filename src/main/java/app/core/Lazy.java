package app.core;

/**
 * A value that is computed on first demand; isInitialized reports whether that has happened yet.
 */
public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
