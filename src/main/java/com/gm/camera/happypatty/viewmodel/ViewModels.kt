/*
 * Five ViewModels that each hold only the AppRepository passed in; DiTest expects all five to get
 * one shared instance.
 */
package com.gm.camera.happypatty.viewmodel

import androidx.lifecycle.ViewModel
import app.core.di.modules.singletons.AppRepository

class FeedbackViewModel(val repository: AppRepository) : ViewModel()

class SplashViewModel(val repository: AppRepository) : ViewModel()

class MainViewModel(val repository: AppRepository) : ViewModel()

class HsAiViewModel(val repository: AppRepository) : ViewModel()

class TranslationViewModel(val repository: AppRepository) : ViewModel()
