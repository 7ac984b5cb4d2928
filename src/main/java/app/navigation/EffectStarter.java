package app.navigation;

import app.navigator.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Maps an integer id to one navigation coroutine and launches it in the captured scope. invoke()
 * returns Unit at once and never waits for the navigation to finish.
 */
public final class EffectStarter implements Function0<Object> {
  // Selects which effect invoke() launches.
  public final int effectId;
  /**
   * Sets the lifetime of every launched effect: cancelling this scope cancels any navigation
   * launched here that has not run yet.
   */
  public final CoroutineScope $scope;
  public final AppNavigator $navigator;

  public EffectStarter(CoroutineScope coroutineScope, AppNavigator appNavigator, int n) {
    this.effectId = n;
    this.$scope = coroutineScope;
    this.$navigator = appNavigator;
  }

  @Override
  public final Object invoke() {
    int n = this.effectId;
    Unit unit = Unit.INSTANCE;
    AppNavigator appNavigator = this.$navigator;
    CoroutineScope coroutineScope = this.$scope;
    // Every effect is launched on the main dispatcher.
    switch (n) {
      default: {
        // The mask 2 leaves the start argument at its default. The returned Job is dropped, so
        // only the scope can cancel the launch.
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateAdvanceNext(appNavigator, null), 2, null);
        return unit;
      }
      case 18: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateAdvance(appNavigator, null), 2, null);
        return unit;
      }
      case 17: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new SubscriptionNavigation(appNavigator, null), 2, null);
        return unit;
      }
      case 16: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new LoginRouteEffect(appNavigator, null), 2, null);
        return unit;
      }
      case 15: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToLoginPage(appNavigator, null), 2, null);
        return unit;
      }
      case 14: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToSeriesPage(appNavigator, null), 2, null);
        return unit;
      }
      case 13: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToBlogPage(appNavigator, null), 2, null);
        return unit;
      }
      case 12: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToRomancePage(appNavigator, null), 2, null);
        return unit;
      }
      case 11: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToDocumentaryPage(appNavigator, null), 2, null);
        return unit;
      }
      case 10: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToDatePlaylist(appNavigator, null), 2, null);
        return unit;
      }
      case 9: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToLikesPlaylist(appNavigator, null), 2, null);
        return unit;
      }
      case 8: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToAdvancePage(appNavigator, null), 2, null);
        return unit;
      }
      case 7: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToTurkishPage(appNavigator, null), 2, null);
        return unit;
      }
      case 6: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToKoreanPage(appNavigator, null), 2, null);
        return unit;
      }
      case 5: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToAnimationPage(appNavigator, null), 2, null);
        return unit;
      }
      case 4: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToMoviesPage(appNavigator, null), 2, null);
        return unit;
      }
      case 3: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new NavigateToMain(appNavigator, null), 2, null);
        return unit;
      }
      case 2: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new AdvanceRouteEffectThree(appNavigator, null), 2, null);
        return unit;
      }
      case 1: {
        BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new AdvanceRouteEffectTwo(appNavigator, null), 2, null);
        return unit;
      }
      // Case 0 has no body and falls out of the switch into the AdvanceRouteEffect launch below.
      case 0: 
    }
    BuildersKt.launch$default(coroutineScope, Dispatchers.getMain(), null, new AdvanceRouteEffect(appNavigator, null), 2, null);
    return unit;
  }

}
