/*
 * Base holder for a body's byte array and its optional length, where null means the length is not
 * given.
 */
package app.http.form;

public abstract class RawContent {
    public final byte[] bytes;
    public final Long contentLength;

    public RawContent(byte[] bytes, Long contentLength) {
        this.bytes = bytes;
        this.contentLength = contentLength;
    }
}
