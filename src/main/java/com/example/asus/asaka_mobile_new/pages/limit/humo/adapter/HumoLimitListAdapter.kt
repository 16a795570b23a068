/*
 * Shows HumoLimit entries in a RecyclerView using the limit item layout; onCreateViewHolder
 * inflates a binding, and onBindViewHolder hands the entry and listener to ViewHolder.bind. The
 * list and listener are fixed at construction.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.asus.asaka_mobile_new.databinding.LimitItemBinding
import com.example.asus.asaka_mobile_new.interfaces.onItemClickLitstener
import com.example.asus.asaka_mobile_new.pages.limit.humo.models.HumoLimit
import java.util.ArrayList

class HumoLimitListAdapter (private val list: ArrayList<HumoLimit>, private val listener: onItemClickLitstener) : RecyclerView.Adapter<HumoLimitListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LimitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns the position itself, so each row gets a distinct view type and holders are not
     * shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class ViewHolder(
        private val binding: LimitItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Hides the card number view and makes the settings button report the item to the listener
         * with the tag "setting".
         */
        fun bind(item: HumoLimit, listener: onItemClickLitstener) {
            binding.cardNumber.visibility = View.GONE
            binding.settings.setOnClickListener { listener.onItemClick(item, "setting") }
        }
    }

}
