/*
 * Runs repository.operation3DSecurity on the IO dispatcher once the returned LiveData gets an
 * active observer, then emits its single result.
 */
package com.example.asus.asaka_mobile_new.pages.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.example.asus.asaka_mobile_new.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class CardsViewModel : BaseViewModel() {

    /*
        * Operation3DSecurity
    */
    fun operation3DSecurity(cardNumber: String?, operation: String): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(repository.operation3DSecurity(cardNumber, operation))
    }
}
