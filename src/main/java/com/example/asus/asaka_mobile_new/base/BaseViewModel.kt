/*
 * Gives each view model its own BaseRepository and closes the shared network helper when the view
 * model is cleared.
 */
package com.example.asus.asaka_mobile_new.base

import androidx.lifecycle.ViewModel

import com.example.asus.asaka_mobile_new.AppSettings

open class BaseViewModel : ViewModel() {
    val repository = BaseRepository()

    override fun onCleared() {
        super.onCleared()

        AppSettings.getNetworkHelper().close()
    }
}
