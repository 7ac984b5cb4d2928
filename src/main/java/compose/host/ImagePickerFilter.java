/*
 * Starts an image picker through a launcher kept in a shared holder, asking for any image MIME
 * type. The input argument is ignored, and an IllegalStateException is thrown if the holder's
 * launcher is still null.
 */
package compose.host;

import app.compose.AppUiUtils;
import kotlin.Unit;
import result.ResultLauncher;

public final class ImagePickerFilter extends AppUiUtils {
    public final LauncherHolder launcherHolder;

    public ImagePickerFilter(LauncherHolder launcherHolder) {
        this.launcherHolder = launcherHolder;
    }

    public final void launchPicker(Object input) {
        ResultLauncher launcher = launcherHolder.launcher;
        Unit launched = null;
        if (launcher != null) {
            launcher.launch("image/*");
            launched = Unit.INSTANCE;
        }

        if (launched == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
