/*
 * Builds the Koin module that registers a single shared SQRPreferences, created from the Android
 * application context. getCommonModule returns that same module instance so it can be loaded at
 * startup.
 */
package co.seldarel.squadr.common

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val commonModule = module {
    defineSqrPreferences()
}

fun getCommonModule(): Module {
    return commonModule
}

private fun Module.defineSqrPreferences() {
    fun createPreferences(context: Context): SQRPreferences {
        return SQRPreferences(context)
    }
    fun providePreferences(context: Context): SQRPreferences = createPreferences(context)

    // The declaration is kept as a receiver lambda, and nothing is registered until it is invoked
    // on this module below.
    val preferencesDeclaration: Module.() -> Unit = {
        single {
            providePreferences(

                androidContext()
            )
        }
    }

    preferencesDeclaration()
}
