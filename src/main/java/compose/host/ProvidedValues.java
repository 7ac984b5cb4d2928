/*
 * Declares a static composition local whose value comes from DefaultValueFactory.INSTANCE when no
 * provider supplies one.
 */
package compose.host;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProvidedValues {
    public static final StaticProvidableCompositionLocal localProviders;

    static {
        localProviders = new StaticProvidableCompositionLocal(DefaultValueFactory.INSTANCE);
    }
}
