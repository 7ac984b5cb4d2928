package app.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanterex.R

/**
 * The start destination's screen: the app name centred on the background. The navigation to Main
 * after the delay is started by the route content, not here.
 */
@Composable
fun SplashScreen() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleLarge)
    }
}
