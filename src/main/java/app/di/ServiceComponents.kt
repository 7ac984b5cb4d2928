package app.di

import android.app.Service
import com.lanterex.core.download.DownloadServiceEntryPoint
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent

// The service component below the singleton [AppComponent], as Hilt would generate it: one per
// service, built by the service's ServiceComponentManager, reaching the singleton bindings
// through [singletonComponent].

class ServiceComponentBuilderImpl(private val singletonComponent: AppComponent) : ServiceComponentBuilder {
    override fun service(service: Service): ServiceComponentBuilder = this
    override fun build(): ServiceComponent = ServiceComponentImpl(singletonComponent)
}

class ServiceComponentImpl(@JvmField val singletonComponent: AppComponent) : ServiceComponent, GeneratedComponent,
    DownloadServiceEntryPoint
