/*
 * Holds the two-byte CR LF line terminator, encoded once as UTF-8.
 */
package app.http.form;

import kotlin.text.Charsets;

public abstract class NewlineBytes {
    public static final byte[] CRLF = "\r\n".getBytes(Charsets.UTF_8);
}
