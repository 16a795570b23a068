/*
 * Wraps repository calls as LiveData: each call starts a new liveData block on the IO dispatcher
 * that emits one result once the repository returns. Observers of getHUMOInfo receive Any and must
 * check whether it is an NfcHUMOInfoResponse or the base response.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.quatalin.hce.dao.HCECard
import com.quatalin.hce.dao.HCECardDetails
import com.example.asus.asaka_mobile_new.base.BaseViewModel
import com.example.asus.asaka_mobile_new.pages.nfc.models.NfcCard
import kotlinx.coroutines.Dispatchers

class NFCViewModel() : BaseViewModel() {

    private val repo = NFCRepository()

    val cardList: MutableLiveData<ArrayList<NfcCard>> = MutableLiveData()

    fun getHUMOInfo(cardNumber: String): LiveData<Any> {
        return liveData(Dispatchers.IO) {
            val response = repo.getHUMOInfo(cardNumber)
            emit(response)
        }
    }

    fun getCardInfo(hceCard: HCECard): LiveData<HCECardDetails> {
        return liveData(Dispatchers.IO) {
            val response = repo.getCardInfo(hceCard)
            emit(response)
        }
    }
}
