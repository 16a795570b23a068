/*
 * Base fragment that binds to its Main host and gives empty default handlers for response, card
 * and credit callbacks, so subclasses override only what they use. checkForError screens server
 * replies and shows failures through the host's message dialog.
 */
package com.example.asus.asaka_mobile_new.pages

import android.app.Activity
import androidx.fragment.app.Fragment
import com.example.asus.asaka_mobile_new.base.BaseResponse
import com.example.asus.asaka_mobile_new.interfaces.ChoosenCardInterface
import com.example.asus.asaka_mobile_new.interfaces.ResponseCreditInterface
import com.example.asus.asaka_mobile_new.interfaces.ResponseFunctionInterface
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment

open class BaseFragmentNew : Fragment() , ResponseFunctionInterface, ChoosenCardInterface ,
    ResponseCreditInterface{

    lateinit  var activity : Main


    /**
     * Stores the host as Main; a host of any other type fails the cast with ClassCastException,
     * and activity must be set before checkForError runs.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as Main
    }

    override fun onDetach() {
        super.onDetach()
        if (activity==null){
            activity = Main()
            activity.switchContent(SplashFragment.newInstance())
        }
    }

    open fun load(condition: Boolean) {}

    override fun getResponse(type: Int) {

    }

    override fun getError(message: String) {

    }

    /**
     * Anything that is not a BaseResponse passes through as true.
     */
    fun checkForError(response : Any) : Boolean{
        if (response is BaseResponse){
            val res = response as BaseResponse
            // Result "0" passes; codes "101" and "110" show the string resource referenced by
            // errorMessage, while any other code, e.g. "5", shows the msg text instead. In both
            // failure cases false is returned.
            when(res.result){
                "0" ->
                    return true
                "101" , "110" ->
                {
                    activity.showMessageNoTitleOk(getString(res.errorMessage!!))
                    return false
                }
                else -> {
                    activity.showMessageNoTitleOk(res.msg)
                    return false
                }
            }
        }else{
            return true
        }
    }

    override fun chosenCard(card_number: String, balance: String, currency: String) {

    }

    override fun responseFromCredit(number: Int, strings: List<String>, pos: Int) {

    }

}
