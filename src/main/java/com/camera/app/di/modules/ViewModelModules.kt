/*
 * Registers the app's view models as Koin definitions, each built with one dependency resolved
 * from the container, and gathers both modules into a single list.
 */
package com.camera.app.di.modules

import com.gm.camera.happypatty.viewmodel.FeedbackViewModel
import com.gm.camera.happypatty.viewmodel.HsAiViewModel
import com.gm.camera.happypatty.viewmodel.MainViewModel
import com.gm.camera.happypatty.viewmodel.SplashViewModel
import com.gm.camera.happypatty.viewmodel.TranslationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val FIRST_VIEW_MODEL_INITIALIZER =
    module {
        // get() resolves by parameter type, so a missing definition fails only when this view
        // model is first requested.
        viewModel { SplashViewModel(get()) }
    }

val SECOND_VIEW_MODEL_INITIALIZER =
    module {
        viewModel { MainViewModel(get()) }
        viewModel { TranslationViewModel(get()) }
        viewModel { HsAiViewModel(get()) }
        viewModel { FeedbackViewModel(get()) }
    }

/**
 * Both modules, splash first.
 */
val pages =
    listOf(
        FIRST_VIEW_MODEL_INITIALIZER,
        SECOND_VIEW_MODEL_INITIALIZER,
    )
