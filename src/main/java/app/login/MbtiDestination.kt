package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.mbti2.MbtiViewModel
import app.model.MbtiResult
import app.ui.ComposeScreenContent

@Composable
fun MbtiDestination(navigator: NavController) {
    val viewModel: MbtiViewModel = hiltViewModel()
    val state = viewModel.uiState.collectAsState().value

    // The callbacks are remembered per view model and navigator, so the screen gets the same
    // instances across recompositions.
    val onSelectOption = remember(viewModel) { viewModel::selectOption }
    val onSubmit = remember(viewModel) { { viewModel.submit() } }
    val onResult = remember(navigator) { MbtiResultCallback(navigator) }

    ComposeScreenContent(state, onSelectOption, onSubmit) { onResult(MbtiResult(it.title)) }
}
