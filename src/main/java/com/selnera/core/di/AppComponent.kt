package com.selnera.core.di

import android.app.Application
import com.selnera.core.SelneraApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application's graph: one instance of each singleton for the life of the process, with a
 * subcomponent for each activity, fragment and service that asks to be injected.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        ViewModelModule::class,
        ActivityBuildersModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(selneraApp: SelneraApp)
}
