/*
 * Lets the user set a limit on a Humo card. It loads the available limit kinds, lets the user pick
 * one, choose start and end dates and type an amount, then sends them through HumoLimitViewModel.
 * onViewCreated reads the card number, starts the parameter load and wires the click handlers, so
 * the kind picker has no entries until that load returns. The chosen kind, its name and both dates
 * live in fields that the save handler reads, and checkForButton blocks saving until the amount,
 * kind and both dates are filled. One calendar and one date listener serve both date fields, and
 * two flags tell the listener which field to fill.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.pages

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.example.asus.asaka_mobile_new.R
import com.example.asus.asaka_mobile_new.base.BaseResponse
import com.example.asus.asaka_mobile_new.databinding.HumoSetLimitBinding
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface
import com.example.asus.asaka_mobile_new.pages.BaseFragment
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet
import com.example.asus.asaka_mobile_new.pages.limit.humo.models.HumoLimitParamsResponse
import com.example.asus.asaka_mobile_new.pages.limit.humo.view_model.HumoLimitViewModel
import com.example.asus.asaka_mobile_new.pages.order_card.beans.AllServiceLists

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HumoSetLimitFragment : BaseFragment(), ChooseItemSpinnerInterface {

    lateinit var binding: HumoSetLimitBinding

    lateinit var type: String

    lateinit var card_number: String

    lateinit var viewModel: HumoLimitViewModel

    /**
     * Holds the ref_type of the chosen entry. It stays empty until a kind is picked, and an empty
     * value blocks saving.
     */
    var limitType = ""

    var limitName = ""

    /**
     * The start date in the form the request uses: 14 digits, yyyyMMddHHmmss. It stays empty until
     * a date is picked.
     */
    var limitDateFrom = ""

    var limitDateTo = ""

    /**
     * Set just before the picker opens so the shared listener knows which field to fill. Both
     * flags are cleared after each pick.
     */
    private var dateFrom = false

    private var dateTo = false

    /**
     * Both pickers share this calendar, so a new picker opens on the last chosen date. Only its
     * date fields are ever set, so its time of day stays the time this fragment was created.
     */
    private val myCalendar = Calendar.getInstance()

    /**
     * Holds the names shown in the bottom sheet. Entry i here matches entry i of listTypes because
     * the same loop appends to both.
     */
    private var list = ArrayList<String>()

    private var listTypes = ArrayList<AllServiceLists>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HumoSetLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key falls back to an empty string, but requireArguments throws if the fragment
        // has no arguments bundle at all.
        type = requireArguments().getString("type", "")
        card_number = requireArguments().getString("card_number","")
        viewModel = ViewModelProvider(this)[HumoLimitViewModel::class.java]
        getParams()
        onClick()
    }

    private fun onClick() {
        binding.backBtn.setOnClickListener {
            activity.onBackPressed()
        }
        binding.saveBtn.setOnClickListener {
            if (checkForButton()) {
                activity.progressVisibility(View.VISIBLE)
                // Spaces are stripped from the amount, so "1 500 000" is sent as "1500000".
                viewModel.setHumoLimit(card_number,binding.etAmount.text.toString().replace(" ",""), limitDateFrom,limitDateTo,limitType,limitName).observe(viewLifecycleOwner, Observer {
                    activity.progressVisibility(View.GONE)
                    when (it) {
                        is BaseResponse -> {
                            // Result "0" means success and closes the screen. Any other code shows
                            // the server message and keeps the form open.
                            when (it.result) {
                                "0" -> {
                                    activity.onBackPressed()
                                }
                                else -> {
                                    activity.errorRequest(it.msg)
                                }
                            }
                        }
                    }
                })
            }
        }
        binding.etLimitType.setOnClickListener {
            val chooseItemBottomSheet = CardChooseBottomSheet.newInstance(getString(R.string.limit_type_title),"limit")
            chooseItemBottomSheet.show(childFragmentManager, chooseItemBottomSheet.tag,activity,this,list)
        }
        binding.etStartDate.setOnClickListener {
            dateFrom = true
            dateTo = false
            datePicker()
        }
        binding.etEndDate.setOnClickListener {
            dateTo = true
            dateFrom = false
            datePicker()
        }
    }

    private fun getParams() {
        activity.progressVisibility(View.VISIBLE)
        viewModel.getHumoLimitParams().observe(viewLifecycleOwner, Observer {
            activity.progressVisibility(View.GONE)
            // The result is cast directly, so a response of another type throws here.
            val response = it as HumoLimitParamsResponse
            list = ArrayList()
            for (ref_data in response.ref_data_all) {
                val listModel = AllServiceLists()
                listModel.name = ref_data.ref_name
                listModel.code = ref_data.ref_code
                listModel.additionalInfo = ref_data.ref_type
                list.add(ref_data.ref_name)
                listTypes.add(listModel)
            }
        })
    }

    override fun selected(item: String?, type: String?, pos: Int) {
        // pos indexes listTypes, so this relies on the sheet returning the position within list.
        // item must not be null, because the !! throws otherwise.
        limitType = listTypes[pos].additionalInfo
        limitName = item!!
        binding.etLimitType.setText(item)
    }

    private fun datePicker() {
        val datePicker = DatePickerDialog(
            activity,
            date,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        val min = Calendar.getInstance()
        // Dates earlier than two months before now cannot be picked. No upper bound is set.
        min.add(Calendar.MONTH, -2)
        datePicker.datePicker.minDate = min.timeInMillis
        datePicker.show()
    }

    private val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateLabel()
    }

    private fun updateLabel() {
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.US)
        // Only the field whose flag is set is updated. The request value gets the full timestamp,
        // while the field shows yyyy.MM.dd.
        if (dateFrom) {
            limitDateFrom = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(myCalendar.time)
            binding.etStartDate.setText(simpleDateFormat.format(myCalendar.time))
        }
        if (dateTo) {
            limitDateTo = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(myCalendar.time)
            binding.etEndDate.setText(simpleDateFormat.format(myCalendar.time))
        }
        dateFrom = false
        dateTo = false
    }

    /**
     * limitName is not checked here because selected always sets it together with limitType.
     */
    fun checkForButton(): Boolean {
        if (binding.etAmount.text.toString().isEmpty()) return false
        if (limitType.isEmpty()) return false
        if (limitDateFrom.isEmpty()) return false
        if (limitDateTo.isEmpty()) return false
        return true
    }
}
