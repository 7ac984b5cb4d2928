/*
 * A read-only shape exposing a width, a height, an int value and a long timestamp through getters
 * only.
 */
package app.panel;

public interface SizedValue {

    public int getHeight();
    public int getWidth();
    public int getValue();
    public long getTimestamp();
}
