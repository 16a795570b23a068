/*
 * Shows a bottom-sheet menu of actions for one NFC card and passes the chosen action to a
 * BaseInterface host. The fragment arguments decide which rows appear: "is_default" set to true
 * hides make-default, and an "is_active" value other than CardStatus.ACTIVATED hides pay. Each row
 * dismisses the sheet before calling the host, so the host method runs while the sheet is already
 * closing.
 */
package com.example.asus.asaka_mobile_new.pages.nfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatalin.hce.dao.CardStatus
import com.example.asus.asaka_mobile_new.base.BaseInterface
import com.example.asus.asaka_mobile_new.databinding.BottomSheetNfcCardOperBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NfcCardOperationsBottomSheet(baseInterface: BaseInterface? = null) :
    BottomSheetDialogFragment() {
    // Recreated by the system (no-arg constructor), the sheet takes its host, the fragment that showed it.
    private val baseInterface by lazy { baseInterface ?: parentFragment as BaseInterface }
    /**
     * Set in onCreateView; onViewCreated depends on that inflation having happened first.
     */
    private lateinit var binding: BottomSheetNfcCardOperBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNfcCardOperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //check if this card is default
        if (arguments?.getBoolean("is_default") == true)
            binding.layoutMakeDefault.visibility = View.GONE
        //show or not make payment button
        if (arguments?.getSerializable("is_active") !== CardStatus.ACTIVATED)
            binding.layoutPay.visibility = View.GONE

        binding.layoutPay.setOnClickListener {
            dismiss()
            baseInterface.makeNfcPayment()
        }

        binding.layoutRemove.setOnClickListener {
            dismiss()
            baseInterface.removeCard()
        }

        binding.layoutMakeDefault.setOnClickListener {
            dismiss()
            baseInterface.makeNfcCardDefault()
        }
    }

}
