/*
 * Base for request bodies that carry no bytes and leave the content length unknown (null).
 */
package app.http.form;

public abstract class EmptyHttpBody extends RawContent {
    protected EmptyHttpBody() {
        super((byte[])null, (Long)null);
    }
}
