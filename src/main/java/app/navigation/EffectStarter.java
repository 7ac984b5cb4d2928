/*
 * Maps an integer fixed at construction to one navigation coroutine and launches it in the stored
 * scope each time the object is invoked as a no-argument function. invoke reads the id, picks the
 * matching effect class, hands it the stored NavHostController with a null continuation, and
 * returns Unit without waiting for the navigation. Ids 0 to 18 each select a named effect; every
 * other value lands on the default branch.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EffectStarter implements Function0<Object> {
  // Selects which effect invoke() launches.
  public final int effectId;
  /**
   * Parent scope of every launched coroutine; cancelling it cancels effects that are launched but
   * not yet finished.
   */
  public final CoroutineScope $scope;
  public final NavHostController $navigator;

  /**
   * Parameters arrive as scope, navigator, id; the same instance can be invoked repeatedly, each
   * call launching a new coroutine.
   */
  public EffectStarter(CoroutineScope coroutineScope, NavHostController appNavigator, int n) {
    this.effectId = n;
    this.$scope = coroutineScope;
    this.$navigator = appNavigator;
  }

  /**
   * Returns Unit on every branch; launch schedules the chosen body and hands back a Job without
   * running it to completion, so navigation happens after this call returns.
   */
  @Override
  public final Object invoke() {
    int n = this.effectId;
    Unit unit = Unit.INSTANCE;
    NavHostController appNavigator = this.$navigator;
    CoroutineScope coroutineScope = this.$scope;
    // Every effect is launched on the main dispatcher.
    switch (n) {
      // Any id without a case below, such as 19 or -1, reaches this branch and launches
      // NavigateAdvanceNext.
      default: {
        // The default start is used. The returned Job is dropped, so
        // only the scope can cancel the launch.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateAdvanceNext(appNavigator, null));
        return unit;
      }
      case 18: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateAdvance(appNavigator, null));
        return unit;
      }
      case 17: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SubscriptionNavigation(appNavigator, null));
        return unit;
      }
      // Id 16 launches LoginRouteEffect, which navigates to the LoginRoute singleton.
      case 16: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoginRouteEffect(appNavigator, null));
        return unit;
      }
      case 15: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToLoginPage(appNavigator, null));
        return unit;
      }
      case 14: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToSeriesPage(appNavigator, null));
        return unit;
      }
      case 13: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToBlogPage(appNavigator, null));
        return unit;
      }
      case 12: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToRomancePage(appNavigator, null));
        return unit;
      }
      case 11: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToDocumentaryPage(appNavigator, null));
        return unit;
      }
      case 10: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToDatePlaylist(appNavigator, null));
        return unit;
      }
      case 9: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToLikesPlaylist(appNavigator, null));
        return unit;
      }
      case 8: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToAdvancePage(appNavigator, null));
        return unit;
      }
      case 7: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToTurkishPage(appNavigator, null));
        return unit;
      }
      case 6: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToKoreanPage(appNavigator, null));
        return unit;
      }
      case 5: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToAnimationPage(appNavigator, null));
        return unit;
      }
      case 4: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToMoviesPage(appNavigator, null));
        return unit;
      }
      case 3: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NavigateToMain(appNavigator, null));
        return unit;
      }
      // Ids 2, 1 and 0 launch three separate classes whose bodies match: each navigates to
      // AdvanceRoute.
      case 2: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdvanceRouteEffectThree(appNavigator, null));
        return unit;
      }
      case 1: {
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdvanceRouteEffectTwo(appNavigator, null));
        return unit;
      }
      // Case 0 has no statements and no return, so control leaves the switch and reaches the
      // launch below.
      case 0: 
    }
    // Only effectId 0 gets here, because every other branch, the default included, returns first;
    // it launches AdvanceRouteEffect.
    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdvanceRouteEffect(appNavigator, null));
    return unit;
  }

}
