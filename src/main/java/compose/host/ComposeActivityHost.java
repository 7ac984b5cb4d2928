/*
 * Installs a Compose function as an activity's content. When the content frame's first child is
 * already a ComposeView, it only swaps the content. Otherwise it creates a ComposeView and makes
 * the activity the decor view's lifecycle, ViewModel-store and saved-state owner wherever none is
 * set. Only after that does it set the new view as the content view.
 */
package compose.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.jvm.functions.Function2;

public abstract class ComposeActivityHost {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, Function2 content) {
        View decorView = activity.getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        ViewGroup contentRoot = (ViewGroup)contentView;
        View childAt = contentRoot.getChildAt(0);
        ComposeView composeView;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView)childAt;
        } else {
            composeView = null;
        }

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(activity);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View window = activity.getWindow().getDecorView();
            // The owners must be on the view tree before setContentView attaches the ComposeView,
            // because Compose looks them up from the tree and fails without a lifecycle owner.
            // Owners already present are left as they are.
            if (ViewTreeLifecycleOwner.get(window) == null) {
                ViewTreeLifecycleOwner.set(window, activity);
            }

            if (ViewTreeViewModelStoreOwner.get(window) == null) {
                ViewTreeViewModelStoreOwner.set(window, activity);
            }

            if (ViewTreeSavedStateRegistryOwner.get(window) == null) {
                ViewTreeSavedStateRegistryOwner.set(window, activity);
            }

            activity.setContentView(composeView, wrapParams);
        }

    }
}
