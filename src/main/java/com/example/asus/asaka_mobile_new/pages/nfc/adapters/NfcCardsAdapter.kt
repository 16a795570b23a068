/*
 * Binds a list of NfcCard items into RecyclerView rows, each showing the externalId, a
 * default-card marker and two buttons. Clicks go to the BaseInterface: the options icon reports
 * the row's adapter position, so the host must map that position back to its own card list, while
 * pay passes no card at all. setList swaps in the new list by reference and redraws every row.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.asus.asaka_mobile_new.base.BaseInterface
import com.example.asus.asaka_mobile_new.databinding.ItemNfcCardsBinding
import com.example.asus.asaka_mobile_new.pages.nfc.models.NfcCard
import com.example.asus.asaka_mobile_new.pages.nfc.mvvm.NFCViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class NfcCardsAdapter(
    val baseInterface: BaseInterface,
    private var list: ArrayList<NfcCard>,
    private val viewModel: NFCViewModel
) : RecyclerView.Adapter<NfcCardsAdapter.ViewHolder>() {

    fun setList(newList: ArrayList<NfcCard>) {
        list = newList
        // Reports no per-item changes, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemNfcCardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])


    inner class ViewHolder(
        private val binding: ItemNfcCardsBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

        fun bind(item: NfcCard) {
            with(binding) {
                textCardNumber.text = item.externalId
                // Both branches set visibility because a recycled holder keeps the previous card's
                // marker state.
                if (item.isDefault)
                    imageDefault.visibility = View.VISIBLE
                else
                    imageDefault.visibility = View.GONE

                // adapterPosition is read at click time, so it follows later moves, but it is
                // NO_POSITION (-1) while the row is being removed.
                imageOptions.setOnClickListener { baseInterface.nfcCardOperations(adapterPosition) }
                buttonPay.setOnClickListener { baseInterface.makeNfcPayment() }
            }
        }
    }

}
