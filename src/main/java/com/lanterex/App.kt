package com.lanterex

import android.app.Application
import app.di.AppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: holds the one singleton component, built on first use, that the activities'
 * component managers and the download service reach through [generatedComponent].
 */
class App : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component
}
