/*
 * Runs a contactless card payment through the HCE library and shows its result. When the view is
 * created, the fragment plays an NFC animation and registers itself as the UI listener on the
 * application's transaction listener. It then calls makePayment. If the app is not the default
 * payment service, makePayment asks the user to make it the default; onActivityResult calls
 * makePayment again on success. Otherwise it decrypts the stored PIN and starts the payment for
 * the chosen card. The library reports the outcome to contactlessPaymentCompleted, which opens the
 * success screen or shows a message and goes back. Leaving the view stops the payment.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.quatalin.hce.HCEService
import com.quatalin.hce.dao.CompletedTransactionOutcome
import com.quatalin.hce.dao.HCECard
import com.quatalin.hce.dao.Transaction
import com.quatalin.hce.dao.TransactionAbortReason
import com.example.asus.asaka_mobile_new.FidoApplication
import com.example.asus.asaka_mobile_new.databinding.FragmentMakeNfcPaymentBinding
import com.example.asus.asaka_mobile_new.pages.BaseFragment
import com.example.asus.asaka_mobile_new.pages.nfc.listeners.NFCPaymentListener
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment
import com.example.asus.asaka_mobile_new.utils.AESUtils
import io.paperdb.Paper

class MakeNFCPaymentFragment : BaseFragment(), NFCPaymentListener {

    companion object {
        /**
         * Request code that links the change-default request to its result in onActivityResult.
         */
        private const val ASK_DEFAULT_CODE = 111
        const val PARAM_AMOUNT = "amount"
        const val PARAM_CURRENCY = "currency"
    }

    private lateinit var binding : FragmentMakeNfcPaymentBinding
    /**
     * Index into the HCE card list, read from the arguments in onViewCreated; Bundle.getInt gives
     * 0 if the key is absent.
     */
    private var cardPosition : Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMakeNfcPaymentBinding.inflate(inflater,container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardPosition = requireArguments().getInt("card_position")
        binding.appBar.backBtn.setOnClickListener { onBackPressedFragment() }
        binding.lottieAnimation.setAnimation("nfc_payment.json")
        binding.lottieAnimation.playAnimation()
        binding.lottieAnimation.loop(true)

        // Registered before makePayment starts the payment, so the outcome callbacks below are
        // delivered to this fragment.
        FidoApplication.transactionLnr.setListenerForUI(this)
        makePayment()
    }

    private fun makePayment(){
        // 1. Get common elements
        val cardEmulation =
            CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(requireActivity().applicationContext))
        // Identifies this app's HCE service, both for the default-service check and as the extra
        // in the change-default request.
        val componentName = ComponentName(requireActivity().applicationContext, HCEService::class.java)

        // 2. Check that we are the default service.
        if (!cardEmulation!!.isDefaultServiceForCategory(
                componentName,
                CardEmulation.CATEGORY_PAYMENT
            )
        ) {
            // 2.1 If not the default, ask to become default
            val changeDefaultIntent = Intent()
            changeDefaultIntent.action = CardEmulation.ACTION_CHANGE_DEFAULT
            changeDefaultIntent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, componentName)
            changeDefaultIntent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT)
            // The user's answer comes back to onActivityResult, which calls makePayment again only
            // on RESULT_OK; in every other case nothing is started and the screen stays open.
            startActivityForResult(
                changeDefaultIntent,
                ASK_DEFAULT_CODE
            )
        } else {
            // If reading or decrypting the stored PIN fails, a message is shown and the screen
            // goes back without starting the payment.
            var pin = ""
            try {
                pin = AESUtils.decrypt(Paper.book().read<String>("nfc_pin"))
            }catch (ex : Exception){
                ex.printStackTrace()
                Toast.makeText(requireContext(), "Stored PIN could not be read", Toast.LENGTH_LONG).show()
                onBackPressedFragment()
                return
            }
            val cards: List<HCECard> = FidoApplication.HCE.getCards()
            // cardPosition must be a valid index into getCards(); a wrong position throws here.
            FidoApplication.HCE.startContactlessPayment(cards[cardPosition!!], pin)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        try {
            // Stops card emulation when the view goes away, so the card does not stay ready to pay
            // after the screen closes; any exception is ignored so teardown can go on.
            FidoApplication.HCE.stopContactlessPayment();

        }catch (ex : Exception){

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ASK_DEFAULT_CODE) {
            // Retry the payment once the user has made this app the default payment service.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    makePayment()
                }
            }
        }
    }

    override fun contactlessPaymentCompleted(
        hceCard: HCECard?,
        completedTransactionOutcome: CompletedTransactionOutcome?,
        transaction: Transaction?
    ) {

        // A null outcome, and any enum value the when does not list, falls through to the generic
        // message and back navigation at the end.
        if(completedTransactionOutcome != null){
            when(completedTransactionOutcome){
                CompletedTransactionOutcome.AUTHORIZE_ONLINE -> {
                    // The code maps currency "000" to "USD" and every other code to "UZS"; the
                    // amount is divided by 100 before it is passed to PaymentSuccessFragment.
                    val currency = if(transaction!!.currency == "000" ) "USD" else "UZS"
                    activity.switchContent(
                        PaymentSuccessFragment.newInstance(
                            "nfc",
                            (transaction.amount / 100).toString(),
                            currency
                        )
                    )
                    Log.d("Logger==",  "Transaction was successful")
                    // Returning here keeps the generic failure message below from showing after a
                    // success.
                    return
                }
                CompletedTransactionOutcome.AUTHENTICATE_OFFLINE,
                CompletedTransactionOutcome.DECLINE_BY_CARD,
                CompletedTransactionOutcome.DECLINE_BY_TERMINAL -> {
                    Toast.makeText(requireContext(), "Transaction outcome was $completedTransactionOutcome", Toast.LENGTH_LONG).show()
                    Log.d("Logger==",  "Transaction outcome was $completedTransactionOutcome")
                    onBackPressedFragment()
                    return
                }
                CompletedTransactionOutcome.WALLET_ACTION_REQUIRED -> {
                    Toast.makeText(requireContext(), "Wallet action is required", Toast.LENGTH_LONG).show()
                    Log.d("Logger==",  "Wallet action is required")
                    onBackPressedFragment()
                    return
                }
                else -> {}
            }
        }
        Toast.makeText(requireContext(), "Transaction outcome was $completedTransactionOutcome", Toast.LENGTH_LONG).show()
        Log.d("Logger==",  "Transaction outcome was $completedTransactionOutcome")
        onBackPressedFragment()

    }

    override fun contactlessPaymentAborted(
        hceCard: HCECard?,
        transactionAbortReason: TransactionAbortReason?,
        e: Exception?
    ) {
    }

    override fun contactlessPaymentFailed(hceCard: HCECard?, e: Exception?) {
    }
}
