/*
 * Shows the details of one deposit, taken from the activity's deposit list at the position given
 * in the arguments. Text views are filled from that deposit, with amounts formatted through the
 * activity. Buttons are hidden or shown according to the deposit's cashbox type, main account
 * prefix and end date. Taps on the name, the two account fields and the operation button open
 * DepositDetailFragment, DepositOperationHistoryFragment or an operations bottom sheet. Each
 * receives either the same position or the deposit's dep_id.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositOper;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DepositInfoFragment extends BaseFragment implements View.OnClickListener {
    private ImageView back_btn;
    private Button recreate_deposit_btn;
    private Button operation_btn;
    private Button checkInventory;
    private TextView closedDateTXT;
    private TextView endDateTXT;
    private TextView createdDateTXT;
    private TextView mainAccountTXT;
    private TextView percentAccountTXT;
    private TextView percentAmountTXT;
    private TextView percentTXT;
    private TextView startAmountTXT;
    private TextView stateNameTXT;
    private TextView currentAmountTXT;
    private TextView depositNameTXT;
    private TextView closingDate;
    /**
     * Index into activity.getMyDeposits() that identifies this screen's deposit; it is passed on
     * to the detail screen and to the operations sheet.
     */
    private int position = 0;
    private MyDeposit deposit;
    /**
     * Operation names for the bottom sheet, filled by operationNames just before the sheet is
     * shown.
     */
    private List<String>listStrings;

    /**
     * The position must stay a valid index in the activity's deposit list while this screen is
     * open, since init and onClick both read the list with it.
     */
    public static DepositInfoFragment newInstance(int position){
        Bundle args = new Bundle();
        DepositInfoFragment fragment = new DepositInfoFragment();
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deposit_info_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = (ImageView) view.findViewById(R.id.back_btn);
        operation_btn = (Button) view.findViewById(R.id.operation_btn);
        recreate_deposit_btn=view.findViewById(R.id.recreate_deposit_btn);
        checkInventory= view.findViewById(R.id.inventar);
        depositNameTXT = view.findViewById(R.id.depNameChangedTXT);
        createdDateTXT = view.findViewById(R.id.creatDateChangedTXT);
        startAmountTXT = view.findViewById(R.id.startAmountChangedTXT);
        currentAmountTXT = view.findViewById(R.id.currentAmountDChangedTXT);
        percentTXT = view.findViewById(R.id.percentChangedTXT);
        percentAccountTXT = view.findViewById(R.id.percentAccountDChangedTXT);
        percentAmountTXT = view.findViewById(R.id.percentAmountDChangedTXT);
        mainAccountTXT = view.findViewById(R.id.mainAccountDChangedTXT);
        endDateTXT = view.findViewById(R.id.endDateDChangedTXT);
        closedDateTXT = view.findViewById(R.id.closedDateDChangedTXT);
        stateNameTXT = view.findViewById(R.id.stateChangedTXT);
        closingDate = view.findViewById(R.id.until_dep_closed);

        position = getArguments().getInt("position");
        MyDeposit myDeposit = activity.getMyDeposits().get(position);
        deposit = myDeposit;
        depositNameTXT.setText(deposit.getName());
        createdDateTXT.setText(deposit.getCrated_date());
        // Spaces are removed before formatting so the formatter receives plain digits, e.g. "10
        // 000" is passed as "10000".
        startAmountTXT.setText(activity.getDecimalFormattedString(deposit.getStart_sum().replaceAll(" ","")));
        currentAmountTXT.setText(activity.getDecimalFormattedString(deposit.getCurrent_amount().replaceAll(" ","")));
        // The percent is converted to a string, formatted the same way, and then followed by " %".
        percentTXT.setText(activity.getDecimalFormattedString(String.valueOf(deposit.getPercent()).replaceAll(" ","")) +" %");
        percentAccountTXT.setText(deposit.getPercent_account());
        percentAmountTXT.setText(activity.getDecimalFormattedString(deposit.getPercent_amount().replaceAll(" ","")));
        mainAccountTXT.setText(deposit.getMain_account());
        endDateTXT.setText(deposit.getClosed_day());
        closedDateTXT.setText(deposit.getEnd_date());
        closingDate.setText(deposit.getClosed_date());
        stateNameTXT.setText(deposit.getState_name());
        // Cashbox type "N" hides both the inventory and operation buttons with GONE, so they take
        // no space; any other value leaves their layout visibility as is.
        if(deposit.getCashbox_type().equals("N")){
            checkInventory.setVisibility(View.GONE);
            operation_btn.setVisibility(View.GONE);
        }
        // A main account beginning with 20206 always hides the recreate button with INVISIBLE,
        // which keeps its space. Otherwise the button is shown only once the end date has passed.
        // When the end date is empty, only the prefix rule applies and the button otherwise keeps
        // its layout visibility.
        if(!deposit.getEnd_date().isEmpty()){
            try {
                Calendar calendar = Calendar.getInstance();
                Date currentDate =calendar.getTime();
                // The end date must be in dd.MM.yyyy form. A parse failure jumps to the catch,
                // which shows an error and leaves the button's visibility unchanged. This local
                // Date hides the closingDate TextView field inside the try block.
                Date closingDate = new SimpleDateFormat("dd.MM.yyyy").parse(deposit.getEnd_date());
                if(deposit.getMain_account().startsWith("20206")){
                    recreate_deposit_btn.setVisibility(View.INVISIBLE);
                }else if(closingDate.before(currentDate)){

                    recreate_deposit_btn.setVisibility(View.VISIBLE);
                }else{
                    recreate_deposit_btn.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
               activity.showMessage(getString(R.string.error_received_message),e.getMessage());
            }
        }else{
            if(deposit.getMain_account().startsWith("20206")){
                recreate_deposit_btn.setVisibility(View.INVISIBLE);
            }
        }
        // These seven views share this fragment as click listener, and onClick dispatches on the
        // view id.
        back_btn.setOnClickListener(this);
        operation_btn.setOnClickListener(this);
        recreate_deposit_btn.setOnClickListener(this);
        checkInventory.setOnClickListener(this);
        mainAccountTXT.setOnClickListener(this);
        percentAccountTXT.setOnClickListener(this);
        depositNameTXT.setOnClickListener(this);
    }
    /**
     * Copies the names from activity.getDepositOperList() in list order, so the sheet's items
     * follow that list.
     */
    private void operationNames(){
        listStrings = new ArrayList<>();
        for (int i = 0; i < activity.getDepositOperList().size(); i++) {
            listStrings.add(activity.getDepositOperList().get(i).getName());
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.depNameChangedTXT:
                // An empty html with a real position makes DepositDetailFragment load the
                // deposit's info text by position instead of using the html argument.
                activity.switchContentAddBackStack(DepositDetailFragment.newInstance("",position));
                break;
            case R.id.operation_btn:
                // The name list is rebuilt before each show so it reflects the activity's current
                // operation list; the deposit position goes to the sheet with it.
                operationNames();
                CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance(getString(R.string.operation_title), "operations");
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(), activity, DepositInfoFragment.this, listStrings, position);
                break;
            case R.id.mainAccountDChangedTXT:
                // The main account opens the operation history and the percent account opens the
                // percent history; both are keyed by the deposit's dep_id.
                openFragment(DB_TYPES.GET_DEPOSIT_OPER_HISTORIES, activity.getMyDeposits().get(position).getDep_id());
                break;
            case R.id.percentAccountDChangedTXT:
                openFragment(DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS, activity.getMyDeposits().get(position).getDep_id());
                break;
        }
    }


    /**
     * Turns the request type into the string key that DepositOperationHistoryFragment compares
     * against; any other type opens nothing.
     */
    private void openFragment(DB_TYPES type, String dep_id) {
        if(type == DB_TYPES.GET_DEPOSIT_OPER_HISTORIES) {
            activity.switchContentAddBackStack(DepositOperationHistoryFragment.newInstance("GET_DEPOSIT_OPER_HISTORIES", dep_id));
        }
        if(type == DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS) {
            activity.switchContentAddBackStack(DepositOperationHistoryFragment.newInstance("GET_DEPOSIT_PERCENT_OPER_HIS", dep_id));
        }
    }

}
