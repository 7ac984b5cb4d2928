/*
 * Hilt-injected activity that loads the user on a background dispatcher, takes a payment url from
 * the launching intent, and shows Compose payment content for it. onCreate runs in a fixed order:
 * injection, the blocking user load, url parsing, then content. The component manager is built
 * lazily under a lock, and the saved-state holder from injection is cleared on destroy.
 */
package com.lanterex.ui.payment;

import app.ui.compose.UiUtils;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import store.PaymentContent;

import kotlinx.coroutines.Dispatchers;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.model.UserModel;

import app.payment.UserLoadLambda;

import app.user.UserRepository;

import kotlin.text.StringsKt;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import compose.host.ComposeActivityHost;

import activity.BaseActivity;

import kotlinx.coroutines.BuildersKt;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import content.ContextAvailableListener;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PaymentActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public SavedStateHandleHolder activityState;
    /**
     * Volatile so the double-checked creation below publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public UserRepository userRepository;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getViewModelProviderFactory() {
        return UiUtils.createViewModel(this, (ViewModelProvider.Factory) this.viewModelLazy.getValue());
    }

    /**
     * Double-checked locking: the outer check avoids the lock after creation, and the inner check
     * prevents a second manager when two threads race.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final void injectOnCreate(final Bundle savedInstanceState) {
        // super.onCreate must run before the component manager is asked for its holder.
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        // When the application is not a generated component manager, activityState stays null.
        if (application instanceof GeneratedComponentManager) {

            this.activityState = this.getComponentManager().getSavedStateHandleHolder();
            if (this.activityState.isInvalid()) {
                this.activityState.setExtras(this.createStateValue());
            }

        }
    }

    public PaymentActivity() {
        // Registered in the constructor so the listener runs once a context is attached, before
        // onCreate.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate(savedInstanceState);
        Log.i("ACETEST", "onCreate ");
        UserModel loginState;
        try {
            // runBlocking holds the calling thread until UserLoadLambda completes on the IO
            // dispatcher, so onCreate does not continue until the user is loaded. An interrupt
            // while waiting is rethrown as IllegalStateException.
            loginState = (UserModel) BuildersKt.runBlocking(
                    Dispatchers.getIO(),
                    (scope, continuation) -> new UserLoadLambda(this).invoke(continuation)
            );
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        String paymentUrl;
        Uri uri = this.getIntent().getData();
        // The url parameter is used only when the intent carries data and the parameter exists;
        // otherwise an empty string is passed on.
        if ((uri != null) && (paymentUrl = uri.getQueryParameter("url")) != null) {
            final List<String> list = StringsKt.split(
                    paymentUrl,
                    new String[]{"/"}, false, 0
            );
            String url;
            // Last non-empty path segment of the url.
            final ListIterator<String> iterator = list.listIterator(list.size());
            // Walks backwards over empty pieces; for the example above it stops at "abc". If every
            // piece is empty, as with "/", a NoSuchElementException is thrown.
            do {
                if (!iterator.hasPrevious()) {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
                url = iterator.previous();
            } while (url.length() <= 0);
            paymentUrl = url;
        }
        else {
            paymentUrl = "";
        }
        // The chosen segment, or the empty string, is handed to PaymentContent inside the
        // composable.
        ComposeActivityHost.setComposeContent(
                this,
                ComposableLambdaKt.composableLambdaInstance(
                        778165166,
                        true,
                        new PaymentContent(paymentUrl, this, 7)
                )
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder it;
        // activityState is null when injection was skipped, so it is cleared only when it was set.
        if ((it = this.activityState) != null) it.clear();
    }
}
