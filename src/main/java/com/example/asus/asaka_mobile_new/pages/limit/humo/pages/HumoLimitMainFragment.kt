/*
 * Shows the user's Humo cards in a stacked ViewPager and offers two actions on the card in view:
 * opening a limit-setting screen or listing that card's limits. setupViewpager fills the pager
 * from activity.humoCards, and the page-change listener keeps position in step with the visible
 * card, which both button handlers use to read list[position]. The list button swaps
 * layoutFunction for listLayout, then fills the RecyclerView when HumoLimitViewModel's LiveData
 * answers; backLayout swaps the panels back.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.example.asus.asaka_mobile_new.base.BaseResponse
import com.example.asus.asaka_mobile_new.databinding.HumoLimitMainLayoutBinding
import com.example.asus.asaka_mobile_new.interfaces.onItemClickLitstener
import com.example.asus.asaka_mobile_new.pages.BaseFragment
import com.example.asus.asaka_mobile_new.pages.cards.ViewPagerAdapter
import com.example.asus.asaka_mobile_new.pages.limit.humo.adapter.HumoLimitListAdapter
import com.example.asus.asaka_mobile_new.pages.limit.humo.models.HumoLimit
import com.example.asus.asaka_mobile_new.pages.limit.humo.models.HumoLimitListReponse
import com.example.asus.asaka_mobile_new.pages.limit.humo.view_model.HumoLimitViewModel
import com.example.asus.asaka_mobile_new.pages.main.beans.Account

class HumoLimitMainFragment : BaseFragment(), onItemClickLitstener {
    lateinit var binding: HumoLimitMainLayoutBinding
    lateinit var mainViewModel: HumoLimitViewModel
    /**
     * Cards shown in the pager, filled once in setupViewpager and shared with ViewPagerAdapter, so
     * position indexes straight into it.
     */
    var list: ArrayList<Account> = ArrayList()
    lateinit var adapter: ViewPagerAdapter
    /**
     * Index of the selected pager page, 0 until onPageSelected reports a change.
     */
    var position = 0

    lateinit var listAdapter: HumoLimitListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HumoLimitMainLayoutBinding.inflate(inflater, container, false)
        mainViewModel = ViewModelProvider(this).get(HumoLimitViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewpager()
        onClick()

    }

    private fun setListAdapter(list: ArrayList<HumoLimit>) {
        // A fresh adapter is built on each successful limits response, replacing whatever list was
        // shown before.
        listAdapter = HumoLimitListAdapter(list, this)
        binding.recyclerViewLimit.setHasFixedSize(true)
        binding.recyclerViewLimit.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewLimit.adapter = listAdapter
    }


    private fun onClick() {
        binding.setLimit.setOnClickListener {
            val frag = HumoSetLimitFragment()
            // Passes type "new" and the number of the card currently shown in the pager as the new
            // fragment's arguments.
            frag.arguments = bundleOf("type" to "new", "card_number" to list[position].card_number)
            activity.switchContentAddBackStack(frag)
        }
        binding.limitList.setOnClickListener {

            binding.layoutFunction.visibility = View.GONE
            binding.listLayout.visibility = View.VISIBLE
            // The lottie animation stays visible until the first LiveData emission hides it.
            binding.lottie.visibility = View.VISIBLE
            binding.backLayout.visibility = View.VISIBLE
            mainViewModel.getHumoLimitsList(list[position].card_number).observe(viewLifecycleOwner, {
                binding.lottie.visibility = View.GONE

                // result "0" fills the recycler; any other code (a BaseResponse) shows the server msg instead.
                val response = it as? HumoLimitListReponse ?: HumoLimitListReponse((it as BaseResponse).result, it.msg, ArrayList())
                if (response.result == "0") {
                   setListAdapter(response.list)
                } else {
                    activity.showMessageNoTitleOk(response.msg.toString())
                }
            })


        }
        binding.backLayout.setOnClickListener {
            binding.layoutFunction.visibility = View.VISIBLE
            binding.listLayout.visibility = View.GONE
            // Only the panels are swapped back; the recycler keeps its last adapter until the next
            // list request.
            binding.backLayout.visibility = View.GONE

        }

        binding.backBtn.setOnClickListener {
            activity.onBackPressed()
        }
    }


    private fun setupViewpager() {
        list.addAll(activity.humoCards)
        // Keeps three pages on each side of the current one alive, so the cards stacked behind it
        // are already laid out.
        binding.layout.viewPager.offscreenPageLimit = 3
        binding.layout.viewPager.setPageTransformer(true) { page, position ->
            if (position >= 0) {
                page.scaleX = 0.85f - 0.05f * position
                page.scaleY = 0.9f
                page.translationX = -page.width * position
                page.translationY = -20 * position
            }
        }
        adapter = ViewPagerAdapter(activity, list, "limit")
        binding.layout.viewPager.adapter = adapter
        binding.layout.indicator.setViewPager(binding.layout.viewPager)
        // Lets the indicator redraw its dots when the adapter's data set changes.
        adapter.registerDataSetObserver(binding.layout.indicator.dataSetObserver)
        binding.layout.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(pos: Int) {
                position = pos
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun onItemClick(any: Any, type: String) {
        // Delegates to the interface's default onItemClick, so taps on limit rows get no handling
        // of their own here.
        super<onItemClickLitstener>.onItemClick(any, type)
    }
}
