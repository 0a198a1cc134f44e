package com.gm.camera.happypatty.util

import android.annotation.SuppressLint
import android.view.View
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object LPRxUtils {

    interface OnEvent {
        fun onEventClick()
    }

    /** 防止重复点击: taps within a second of a handled one are dropped. */
    @SuppressLint("CheckResult")
    fun doubleClick(view: View, onEvent: OnEvent) {
        Observable.create<View> { emitter -> view.setOnClickListener { emitter.onNext(it) } }
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onEvent.onEventClick() }
    }
}
