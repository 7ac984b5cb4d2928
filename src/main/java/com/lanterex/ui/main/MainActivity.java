/*
 * Main Hilt-injected activity. On creation it runs injection through a lazily built component
 * manager, asks for notification permission on Android 13 and later, and then sets the Compose
 * content. shareToApp sends plain text to a given app, or falls back to a chooser when that app
 * cannot be used. The saved-state holder obtained during creation is cleared when the activity is
 * destroyed.
 */
package com.lanterex.ui.main;

import androidx.navigation.NavHostController;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.compat.DispatchAdapter;

import app.ui.compose.UiUtils;

import app.ui2.AppContentScreen;
import content.ContextAvailableListener;

import compose.host.ComposeActivityHost;

import activity.BaseActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public static final int DEFAULT_ID;
    public SavedStateHandleHolder activityState;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public NavHostController navController;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean componentInjected = false;
    /**
     * Set in the constructor because result launchers must be registered before the activity
     * reaches STARTED; the result is routed to DispatchAdapter.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    static {
        DEFAULT_ID = 0;
    }

    public MainActivity() {
        // Added here so the listener fires once a context is attached, ahead of onCreate.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 0));
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchAdapter(21, this));
    }

    // Shares the text through the given app, or through a chooser when that app is not installed.
    public static void shareToApp(Context context, String text, String packageName) {
        // Setting the package limits the intent to that one app.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setPackage(packageName);
        intent.addFlags(268435456);
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                // getPackageInfo throws when the package is missing, and that exception or any
                // other sends control to the chooser fallback. Android 13 and later need the
                // PackageInfoFlags overload.
                context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            // The fallback intent has no package, so the chooser lets the user pick any app that
            // handles plain text.
            Intent chooserIntent = new Intent("android.intent.action.SEND");
            chooserIntent.setType("text/plain");
            chooserIntent.putExtra("android.intent.extra.TEXT", text);
            chooserIntent.addFlags(268435456);
            context.startActivity(Intent.createChooser(chooserIntent,
                    "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0644\u06cc\u0646\u06a9"));
            return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created component manager.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getViewModelProviderFactory() {
        // UiUtils wraps the default factory held by viewModelLazy.
        return UiUtils.createViewModel(this, (ViewModelProvider.Factory) this.viewModelLazy.getValue());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from each building one.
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
        // super.onCreate runs first so the activity is set up before the component manager is
        // queried.
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        // The saved-state holder is fetched only when the application is itself a generated
        // component manager; otherwise activityState stays null.
        if (application instanceof GeneratedComponentManager) {

            this.activityState = this.getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given fresh extras from createStateValue.
            if (this.activityState.isInvalid()) {
                this.activityState.setExtras(this.createStateValue());
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate(savedInstanceState);
        // The notification runtime permission exists only from API 33, so below that no request is
        // made.
        if (Build.VERSION.SDK_INT >= 33) {
            int indexof = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
            if (indexof != PackageManager.PERMISSION_GRANTED)
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // Content is set after injection has run and any permission request has been launched.
        ComposeActivityHost.setComposeContent(this, ComposableLambdaKt.composableLambdaInstance(-1252604277, true, new AppContentScreen(this, 1)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder it;
        // activityState is null when injection was skipped, hence the check.
        if ((it = this.activityState) != null) it.clear();
    }
}
