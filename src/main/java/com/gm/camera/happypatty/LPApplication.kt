/*
 * Starts Koin with the Android context and the app's modules, and publishes the Application
 * through instance, which LPAppUtils and LPMmkvUtil read; reading it before onCreate throws, since
 * it is lateinit.
 */
package com.gm.camera.happypatty

import android.app.Application
import app.di.modules.ModuleDefinition
import app.di.modules.appModule
import com.camera.app.di.modules.pages
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class LPApplication : Application() {

    companion object {
        lateinit var instance: LPApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@LPApplication)
            modules(listOf(appModule, module(moduleDeclaration = ModuleDefinition)) + pages)
        }
    }
}
