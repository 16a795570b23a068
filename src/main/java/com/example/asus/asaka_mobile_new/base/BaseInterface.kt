/*
 * Card and payment callbacks, each with an empty default body so implementers override only the
 * ones they use.
 */
package com.example.asus.asaka_mobile_new.base

import com.example.asus.asaka_mobile_new.pages.main.beans.Account

interface BaseInterface {

    fun nfcCardOperations(position: Int){}

    fun removeCard(){}

    fun makeNfcCardDefault(){}

    fun makeNfcPayment(){}

    fun selectedCard(account: Account){}

}
