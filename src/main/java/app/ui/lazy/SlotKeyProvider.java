/*
 * Immutable holder for one item's key function, type function and content: a() returns itemType,
 * getKey returns key, and content is exposed only as a public field.
 */
package app.ui.lazy;

public final class SlotKeyProvider implements J.q_2 {
    public final U7.d_2 key;
    public final U7.d_2 itemType;
    public final n0.e_2 content;

    public SlotKeyProvider(U7.d_2 key, U7.d_2 itemType, n0.e_2 content) {
        this.key = key;
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public final U7.d_2 a() {
        return this.itemType;
    }

    @Override
    public final U7.d_2 getKey() {
        return this.key;
    }
}
