package app.detail

// Out of the build: the other-version part of DetailScreenContent, moved here unchanged — its
// constructor for the user panel (variant 2) and the panel it draws, which need DetailInfoPanel,
// PanelItemAction and another version's MovieViewModel and AppNavigator, none of which this version
// holds; nothing constructs it.
/*
import app.callbacks.PanelItemAction
import app.components.DetailInfoPanel
import app.model.UserModel
import app.user.AppNavigator
import app.viewmodel.MovieViewModel

    /**
     * The fields are reused here: the navigator is kept in onAction, the view model in onDismiss
     * and the coroutine scope in selectedItem. Variant is always 2, so the else branch casts them
     * back in that mapping.
     */
    constructor(
        uiModel: MutableState<UserModel?>,
        scope: CoroutineScope,
        navigator: AppNavigator,
        viewModel: MovieViewModel,
        playState: MutableState<Boolean>
    ) : this(2, uiModel, playState, navigator, viewModel, scope)

            else -> {
                val scope = selectedItem as CoroutineScope
                val navigator = onAction as AppNavigator
                val viewModel = onDismiss as MovieViewModel
                // Nothing is drawn while the user model is null. The panel appears once the state
                // holds a value.
                val value = (uiModel as State<UserModel?>).value
                if (value != null) {
                    DetailInfoPanel(
                        value,
                        null,
                        null,
                        PanelItemAction(scope, navigator, viewModel, playState, 6),
                        { playState.value = false }
                    )
                }
            }
*/
