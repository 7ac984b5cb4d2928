/*
 * Collects item definitions. The constructor creates the registry before running the callback on
 * this builder, so addItem calls made inside the callback already have a registry. Each call hands
 * i and a new SlotKeyProvider to registry.a.
 */
package app.ui.lazy;

public final class ItemScopeBuilder extends J.B_2 {
    public final B2.j_2 registry;

    public ItemScopeBuilder(U7.d_2 callback1) {
        B2.j_2 itemRegistry = new B2.j_2(5, (byte) 0);
        this.registry = itemRegistry;
        callback1.invoke(this);
    }

    @Override
    public final B2.j_2 k() {
        return this.registry;
    }

    public final void addItem(int i, U7.d_2 key, U7.d_2 itemType, n0.e_2 content) {
        this.registry.a(i, new SlotKeyProvider(key, itemType, content));
    }
}
