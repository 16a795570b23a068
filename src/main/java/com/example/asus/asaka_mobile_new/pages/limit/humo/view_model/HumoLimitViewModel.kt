/*
 * Exposes Humo card limit operations to the UI. Each method wraps one call to the shared
 * repository in a liveData builder on Dispatchers.IO and emits whatever that call returns. Every
 * invocation builds a new LiveData, so each call made by an observer triggers its own request, and
 * nothing is cached here.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.example.asus.asaka_mobile_new.base.BaseViewModel
import com.example.asus.asaka_mobile_new.pages.limit.humo.repository.HumoLimitRepository
import kotlinx.coroutines.Dispatchers

class HumoLimitViewModel : BaseViewModel() {
    /**
     * One repository instance serves every method of this view model for its lifetime.
     */
    private val humoLimitRepository = HumoLimitRepository()

    fun setHumoLimit(cardNumber: String?, limitAmount: String, dateFrom: String, dateTo: String, limitType: String, limitName: String): LiveData<Any> {
        // The block starts only once the returned LiveData gains an active observer, and the
        // repository call then runs off the main thread.
        return liveData(Dispatchers.IO) {
            val data = humoLimitRepository.setHumoLimit(cardNumber, limitAmount, dateFrom, dateTo, limitType, limitName)
            // The result is emitted as Any, so observers must check or cast its type themselves.
            emit(data)
        }
    }

    fun getHumoLimitsList(cardNumber: String?): LiveData<Any> {
        return liveData(Dispatchers.IO) {
            val data = humoLimitRepository.getHumoLimitsList(cardNumber)
            emit(data)
        }
    }

    fun getHumoLimitParams(): LiveData<Any> {
        return liveData(Dispatchers.IO) {
            val data = humoLimitRepository.getHumoLimitParams()
            emit(data)
        }
    }

    fun getHumoLimitsBalance(cardNumber: String?, limitId: String): LiveData<Any> {
        return liveData(Dispatchers.IO) {
            val data = humoLimitRepository.getHumoLimitsBalance(cardNumber, limitId)
            emit(data)
        }
    }

    fun getHumoLimitBySubjValue(cardNumber: String?): LiveData<Any> {
        return liveData(Dispatchers.IO) {
            val data = humoLimitRepository.getHumoLimitBySubjValue(cardNumber)
            emit(data)
        }
    }

    /**
     * Unlike setHumoLimit, this takes limitId in place of limitType.
     */
    fun editHumoLimit(cardNumber: String?, limitAmount: String, dateFrom: String, dateTo: String, limitId: String, limitName: String): LiveData<Any> {
        return liveData(Dispatchers.IO) {
            val data = humoLimitRepository.editHumoLimit(cardNumber, limitAmount, dateFrom, dateTo, limitId, limitName)
            emit(data)
        }
    }
}
