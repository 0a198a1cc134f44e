/*
 * Registers five view models into the Koin module passed to invoke; being a (Module) -> Unit
 * function, the object can be called like one. Each definition is a lambda whose get() resolves
 * one constructor argument by type when Koin builds that view model.
 */
package app.di.modules

import com.gm.camera.happypatty.viewmodel.FeedbackViewModel
import com.gm.camera.happypatty.viewmodel.HsAiViewModel
import com.gm.camera.happypatty.viewmodel.MainViewModel
import com.gm.camera.happypatty.viewmodel.SplashViewModel
import com.gm.camera.happypatty.viewmodel.TranslationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

object AppModuleConfig : (Module) -> Unit {
	/**
	 * Needs a matching dependency declared in a loaded module, or resolution fails at creation
	 * time.
	 */
	private val Feedback: Definition<FeedbackViewModel> = {
		FeedbackViewModel(get())
	}

	private val Splash: Definition<SplashViewModel> = {
		SplashViewModel(get())
	}

	private val Main: Definition<MainViewModel> = {
		MainViewModel(get())
	}

	private val HsAi: Definition<HsAiViewModel> = {
		HsAiViewModel(get())
	}

	private val Translation: Definition<TranslationViewModel> = {
		TranslationViewModel(get())
	}

	// Each view model is declared as a factory definition flagged as a view model.
	override fun invoke(module: Module) {
		module.viewModel(definition = Feedback)
		module.viewModel(definition = Splash)
		module.viewModel(definition = Main)
		module.viewModel(definition = HsAi)
		module.viewModel(definition = Translation)
	}
}
