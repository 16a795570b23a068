/*
 * Gives the UI payment downloads as LiveData. Each fetchPayment call creates a new LiveData that
 * runs the repository download on the IO dispatcher and emits the body once.
 */
package com.example.asus.asaka_mobile_new.pages.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.asus.asaka_mobile_new.pages.payment.repository.DownloadPaymentRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody

class PaymentViewModel : ViewModel() {

    private val downloadPaymentRepo = DownloadPaymentRepository()

    fun fetchPayment(download_url : String) : LiveData<ResponseBody> {
        // The block starts only when the returned LiveData gets an active observer.
        return liveData(Dispatchers.IO){
            var data = downloadPaymentRepo.downloadPayment(download_url)
            emit(data)
        }
    }
}
