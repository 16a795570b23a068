/*
 * Shows the details of one credit, picked by position from a list the host activity holds, and
 * offers the actions allowed for it. The "type" argument picks the source list and the layout:
 * "online" and "offline" fill the account-level second layout, and "application" fills the first
 * layout and hides the action buttons. init reads the arguments, fills the views and decides which
 * buttons show. onClick starts background DbApi requests, each tagged with a number, and
 * getResponse uses those same numbers to open the next screen. Closing a credit runs as a chain of
 * three such steps: a confirmation, an early-redemption request, then a success message.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.CreditMainFrament;
import com.example.asus.asaka_mobile_new.pages.credit.beans.Credit;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CreditDetailInfoFragment extends BaseFragment implements View.OnClickListener {

    private Button graph_btn, pogash_btn, close_btn, vidacha_btn;
    private TextView tvCreditNum, tvDate, tvCreditCreateDate, tvCreditExpireDate, tvObes;
    private TextView tvOstatok, tvProsroch, tvPer, tvNachisPer, tvProsrochPer;
    private TextView tvSudniy, tvAccountProsroch, tvAmount, tvAcc_perc_curr, tvAcc_perc_array, tvcredit_curr, tvcredit_arrear,tvAcc_perc_array2;
    private TextView tvClaimDate, tvInitiation_date, tvStatus, tvMfo, tvGuar_type, tvPerc_rate, tvProduct_name, tvLoan_term, tvDescription;
    private TextView tvSumm_claim, error_text, error_title, error_text2, error_title2;
    /**
     * Holds "online", "offline" or "application" once init has read the arguments; any other value
     * fills no views.
     */
    private String type = "";
    private LinearLayout first_layout, second_layout;
    private int position = 0;
    /**
     * Points at one of the activity's three lists, chosen by type, and is indexed with position;
     * for any other type it stays null.
     */
    private ArrayList<Credit> list;
    /**
     * Sent with every request this screen makes: graph, limit graph, operation history and early
     * redemption.
     */
    private String loan_id="";
    /**
     * Kept as strings and handed unchanged to CreditOperationFragment as the maximum amount for
     * repayment or vidacha.
     */
    private String maxAmountPogash, maxAmountVidacha;

    /**
     * The vidacha amount comes before the repayment amount in the parameter list, and each is
     * stored under its own key, so callers must keep that order.
     */
    public static CreditDetailInfoFragment newInstance(String type, String id, int position, String vidacha, String pogash) {

        Bundle b = new Bundle();
        CreditDetailInfoFragment fragment = new CreditDetailInfoFragment();

        b.putString("type", type);
        b.putInt("position", position);
        b.putString("loan_id", id);
        b.putString("pogash",pogash);
        b.putString("vidacha",vidacha);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_detail_info_fragment, container, false);
        init(view);
        return view;
    }


    private ImageView back_btn;


    /**
     * Needs the arguments set by newInstance and a non-null activity from BaseFragment, because it
     * reads both without checks.
     */
    private void init(View view) {
        back_btn = (ImageView) view.findViewById(R.id.back_btn);

        tvCreditNum = (TextView) view.findViewById(R.id.tvCreditNum);
        tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvCreditCreateDate = (TextView) view.findViewById(R.id.tvCreditCreateDate);
        tvCreditExpireDate = (TextView) view.findViewById(R.id.tvCreditExpireDate);
        tvObes = (TextView) view.findViewById(R.id.tvObes);
        tvOstatok = (TextView) view.findViewById(R.id.tvOstatok);
        tvProsroch = (TextView) view.findViewById(R.id.tvProsroch);
        tvPer = (TextView) view.findViewById(R.id.tvPer);
        tvNachisPer = (TextView) view.findViewById(R.id.tvNachisPer);
        tvProsrochPer = (TextView) view.findViewById(R.id.tvProsrochPer);
        graph_btn = (Button) view.findViewById(R.id.repayment_btn);
        vidacha_btn = (Button) view.findViewById(R.id.vidacha_btn);
        pogash_btn = (Button) view.findViewById(R.id.pogash_btn);
        close_btn = (Button) view.findViewById(R.id.close_btn);

        tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        tvSudniy = (TextView) view.findViewById(R.id.tvSudniy);
        tvAccountProsroch = (TextView) view.findViewById(R.id.tvAccountProsroch);

        tvAcc_perc_curr = (TextView) view.findViewById(R.id.tvAcc_perc_curr);
        tvAcc_perc_array = (TextView) view.findViewById(R.id.tvAcc_perc_array);
        tvAcc_perc_array2 = (TextView) view.findViewById(R.id.tvAcc_perc_array2);
        tvcredit_arrear = (TextView) view.findViewById(R.id.tvcredit_arrear);
        tvcredit_curr = (TextView) view.findViewById(R.id.tvcredit_curr);

        first_layout = (LinearLayout) view.findViewById(R.id.first_layout);
        second_layout = (LinearLayout) view.findViewById(R.id.second_layout);

        tvClaimDate = (TextView) view.findViewById(R.id.tvClaim_date);
        tvInitiation_date = (TextView) view.findViewById(R.id.tvInitiation_date);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        tvMfo = (TextView) view.findViewById(R.id.tvMfo);
        tvGuar_type = (TextView) view.findViewById(R.id.tvGuar_type);
        tvPerc_rate = (TextView) view.findViewById(R.id.tvPerc_rate);
        tvProduct_name = (TextView) view.findViewById(R.id.tvProduct_name);
        tvLoan_term = (TextView) view.findViewById(R.id.tvLoan_term);
        tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        tvSumm_claim = (TextView) view.findViewById(R.id.tvSumm_claim);

        error_text = (TextView) view.findViewById(R.id.errorText);
        error_text2 = (TextView) view.findViewById(R.id.errorText2);
        error_title = (TextView) view.findViewById(R.id.errorTitle);
        error_title2 = (TextView) view.findViewById(R.id.errorTitle2);


        // type must be present, because equals is called on it directly below.
        type = getArguments().getString("type");
        position = getArguments().getInt("position");
        loan_id=getArguments().getString("loan_id");
        maxAmountPogash=getArguments().getString("pogash");
        maxAmountVidacha=getArguments().getString("vidacha");

        // Online credits fill the second layout and can show both repayment and vidacha, depending
        // on the activity's operations list.
        if (type.equals("online")) {
            second_layout.setVisibility(View.VISIBLE);
            list = new ArrayList<>();
            list = activity.getCreditLists();
            if (list.size() == 0) {
            } else {
                // position must be a valid index in the list; an out-of-range value throws here,
                // and nothing in init catches it.
                tvCreditNum.setText(list.get(position).getContract_code());
                tvDate.setText(list.get(position).getContract_date());
                if (list.get(position).getSumm_loan().length() > 0) {
                    // Spaces are stripped and a decimal comma becomes a point before parsing, so
                    // "1 250 000,50" becomes BigDecimal 1250000.50. Any other text throws
                    // NumberFormatException.
                    BigDecimal bd = new BigDecimal(list.get(position).getSumm_loan().replaceAll(" ", "").replace(",", "."));
                    tvAmount.setText(activity.getDecimalFormattedString(bd.toString()));
                }
                tvCreditCreateDate.setText(list.get(position).getOpen_date());
                tvCreditExpireDate.setText(list.get(position).getClose_date());
                tvObes.setText(list.get(position).getGuar_types());

                // Unlike the loan sum, the current debt has no empty check, so it must hold a
                // number.
                BigDecimal bd = new BigDecimal(list.get(position).getDept_curr().replaceAll(" ", "").replace(",", "."));
                tvOstatok.setText(activity.getDecimalFormattedString(bd.toString()));

                tvProsroch.setText(activity.getDecimalFormattedString(list.get(position).getDept_arrear()));
                tvPer.setText(list.get(position).getPerc_rate());
                tvNachisPer.setText(activity.getDecimalFormattedString(list.get(position).getPerc_curr()));
                tvProsrochPer.setText(list.get(position).getPerc_arrear());
                tvSudniy.setText(list.get(position).getAcc_dept_curr());
                tvAccountProsroch.setText(list.get(position).getAcc_dept_arrear());

                tvAcc_perc_curr.setText(list.get(position).getAcc_perc_curr());
                tvAcc_perc_array.setText(list.get(position).getAcc_perc_arrear());
                tvAcc_perc_array2.setText(list.get(position).getAcc_perc_arrear2());

                // The raw value is divided by 100 before it is formatted, so "150075" shows as
                // 1500.75. Dividing by 100 always gives an exact result, so no rounding mode is
                // needed.
                BigDecimal bd2 = new BigDecimal(list.get(position).getCredit_curr()).divide(new BigDecimal(100));
                tvcredit_curr.setText(activity.getDecimalFormattedString(bd2.toString()));

                tvcredit_arrear.setText(list.get(position).getCredit_arrear());
                // A non-empty error message from the credit record reveals the second error title
                // and text.
                if (list.get(position).getError_msg().length() > 0) {
                    error_title2.setVisibility(View.VISIBLE);
                    error_text2.setVisibility(View.VISIBLE);
                    error_text2.setText(list.get(position).getError_msg());
                }
                // Entry 0 of the operations list controls the repayment button and entry 1 the
                // vidacha button. An empty list shows neither; a longer one must hold two entries.
                if(activity.getCreditOpeationsArrayList()!=null && !activity.getCreditOpeationsArrayList().isEmpty()){
                    if (activity.getCreditOpeationsArrayList().get(0).getIs_allowed().equals("Y")) {
                        pogash_btn.setVisibility(View.VISIBLE);
                    }
                    if (activity.getCreditOpeationsArrayList().get(1).getIs_allowed().equals("Y"))
                        vidacha_btn.setVisibility(View.VISIBLE);
                }
            }

        }
        // Offline credits reuse the online layout but take their data from the offline list. Only
        // entry 0 of the operations list is checked, so only the repayment button can be turned on
        // here.
        if(type.equals("offline")){
            second_layout.setVisibility(View.VISIBLE);
            list = new ArrayList<>();
            list = activity.getCreditListsOffline();
            if (list.size() == 0) {
            } else {
                tvCreditNum.setText(list.get(position).getContract_code());
                tvDate.setText(list.get(position).getContract_date());
                if (list.get(position).getSumm_loan().length() > 0) {
                    BigDecimal bd = new BigDecimal(list.get(position).getSumm_loan().replaceAll(" ", "").replace(",", "."));
                    tvAmount.setText(activity.getDecimalFormattedString(bd.toString()));
                }
                tvCreditCreateDate.setText(list.get(position).getOpen_date());
                tvCreditExpireDate.setText(list.get(position).getClose_date());
                tvObes.setText(list.get(position).getGuar_types());

                BigDecimal bd = new BigDecimal(list.get(position).getDept_curr().replaceAll(" ", "").replace(",", "."));
                tvOstatok.setText(activity.getDecimalFormattedString(bd.toString()));

                tvProsroch.setText(activity.getDecimalFormattedString(list.get(position).getDept_arrear()));
                tvPer.setText(list.get(position).getPerc_rate());
                tvNachisPer.setText(activity.getDecimalFormattedString(list.get(position).getPerc_curr()));
                tvProsrochPer.setText(list.get(position).getPerc_arrear());
                tvSudniy.setText(list.get(position).getAcc_dept_curr());
                tvAccountProsroch.setText(list.get(position).getAcc_dept_arrear());

                tvAcc_perc_curr.setText(list.get(position).getAcc_perc_curr());
                tvAcc_perc_array.setText(list.get(position).getAcc_perc_arrear());
                tvAcc_perc_array2.setText(list.get(position).getAcc_perc_arrear2());

                BigDecimal bd2 = new BigDecimal(list.get(position).getCredit_curr()).divide(new BigDecimal(100));
                tvcredit_curr.setText(activity.getDecimalFormattedString(bd2.toString()));

                tvcredit_arrear.setText(list.get(position).getCredit_arrear());
                if (list.get(position).getError_msg().length() > 0) {
                    error_title2.setVisibility(View.VISIBLE);
                    error_text2.setVisibility(View.VISIBLE);
                    error_text2.setText(list.get(position).getError_msg());
                }
                if(activity.getCreditOpeationsArrayList()!=null && !activity.getCreditOpeationsArrayList().isEmpty()){
                    if (activity.getCreditOpeationsArrayList().get(0).getIs_allowed().equals("Y")) {
                        pogash_btn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Applications show the first layout with claim details instead of account balances.
        if (type.equals("application")) {
            first_layout.setVisibility(View.VISIBLE);
            second_layout.setVisibility(View.GONE);
            list = new ArrayList<>();
            list = activity.getCreditArrayList();
            if (list.size() == 0) {
            } else {
                tvClaimDate.setText(list.get(position).getClaim_date());
                tvInitiation_date.setText(list.get(position).getInitiation_date());
                tvStatus.setText(list.get(position).getStatus());
                tvMfo.setText(list.get(position).getMfo());
                tvGuar_type.setText(list.get(position).getGuar_type());

                tvPerc_rate.setText(list.get(position).getPerc_rate());
                tvProduct_name.setText(list.get(position).getProduct_name());
                tvLoan_term.setText(list.get(position).getLoan_term());
                tvDescription.setText(list.get(position).getDescription());
                // An empty claim sum shows "0", whereas an empty loan sum above leaves its view
                // untouched.
                if (!list.get(position).getSumm_claim().isEmpty()) {
                    BigDecimal bd = new BigDecimal(list.get(position).getSumm_claim().replaceAll(" ", "").replaceAll(",", "."));
                    tvSumm_claim.setText(activity.getDecimalFormattedString(bd.toString()));
                } else {
                    tvSumm_claim.setText("0");
                }

                if (list.get(position).getError_msg().length() > 0) {
                    error_title.setVisibility(View.VISIBLE);
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(list.get(position).getError_msg());
                }
            }
            // Applications never offer repayment, vidacha or the graph; close_btn is not changed
            // here.
            vidacha_btn.setVisibility(View.GONE);
            pogash_btn.setVisibility(View.GONE);
            graph_btn.setVisibility(View.GONE);
        } else {
                // Runs for every type except "application". The switch comes after the
                // operations-list checks, so codes "1" to "3" override them and any other code
                // leaves them as they are. An empty list or a null code throws inside the try and
                // is caught, which keeps the visibility set above.
                try {
                    String operationCode = list.get(position).getOperation_code();
                    // the operation code decides which actions are offered for the credit
                    switch (operationCode) {
                        case "1":
                            pogash_btn.setVisibility(View.VISIBLE);
                            vidacha_btn.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            pogash_btn.setVisibility(View.VISIBLE);
                            vidacha_btn.setVisibility(View.GONE);
                            break;
                        case "3":
                            close_btn.setVisibility(View.VISIBLE);
                            pogash_btn.setVisibility(View.GONE);
                            vidacha_btn.setVisibility(View.GONE);
                            // With code "3", this same button asks for the limit schedule in
                            // onClick instead of the payment graph.
                            graph_btn.setText(getString(R.string.limit_graph_title));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }


        }
        // Listeners are attached even to hidden views; a hidden view cannot be clicked, so this
        // does no harm.
        back_btn.setOnClickListener(this);
        graph_btn.setOnClickListener(this);
        pogash_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        vidacha_btn.setOnClickListener(this);
        tvSudniy.setOnClickListener(this);
        tvAccountProsroch.setOnClickListener(this);
        tvAcc_perc_curr.setOnClickListener(this);
        tvAcc_perc_array.setOnClickListener(this);
        tvAcc_perc_array2.setOnClickListener(this);
        tvcredit_arrear.setOnClickListener(this);
    }


    /**
     * Button clicks either navigate directly or start a request whose number comes back through
     * getResponse; clicks on the account text views open that account's operation history.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.close_btn:
                // The 3 passed here matches getResponse case 3, which sends the early-redemption
                // request.
                activity.showMessageNoTitle(getString(R.string.question_credit), 3);
                break;
            case R.id.pogash_btn:
                // Operation type "2" is repayment and "1" is vidacha, each with its own maximum
                // amount from the arguments.
                openFragment("2",maxAmountPogash);
                break;
            case R.id.vidacha_btn:
                openFragment("1",maxAmountVidacha);
                break;
            case R.id.repayment_btn:


                activity.progressVisibility(0);
                try {
                    // Operation code "3" fetches the limit schedule, tagged 2, which getResponse
                    // opens as CreditGraphLimitInfoFragment. Every other code fetches the payment
                    // graph, tagged 1.
                    if (list.get(position).getOperation_code().equals("3")) {
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_LOAN_GRAPH_LIMIT, 2));
                                dbApi.getLoanGraphLimit(loan_id);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }
                    else {
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_MOBILE_CREDIT_GRAPH, 1));
                                dbApi.getMobileCreditGraph(loan_id);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }
                }
                catch (Exception e){
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_MOBILE_CREDIT_GRAPH, 1));
                            dbApi.getMobileCreditGraph(loan_id);
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }

                break;
            // Each account text view sends the account number it displays, so the request uses
            // whatever text init put there.
            case R.id.tvSudniy:
                executeProtocol(tvSudniy.getText().toString());
                break;
            case R.id.tvAccountProsroch:
                executeProtocol(tvAccountProsroch.getText().toString());
                break;

            case R.id.tvAcc_perc_curr:
                executeProtocol(tvAcc_perc_curr.getText().toString());
                break;
            case R.id.tvAcc_perc_array:
                executeProtocol(tvAcc_perc_array.getText().toString());
                break;
            case R.id.tvAcc_perc_array2:
                executeProtocol(tvAcc_perc_array2.getText().toString());
                break;
            case R.id.tvcredit_arrear:
                executeProtocol(tvcredit_arrear.getText().toString());
                break;

        }
    }

    /**
     * Spaces are removed from the displayed account before sending, so "12 34" is sent as "1234".
     * Tag 0 makes getResponse open CreditOperationHistoryFragment.
     */
    private void executeProtocol(String account_id) {
        activity.progressVisibility(0);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES, 0));
                dbApi.getMobileCreditOperHistories(loan_id, account_id.replaceAll(" ",""));
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * The parameter named type here is the operation type ("1" or "2"), not the screen type field
     * of the same name.
     */
    private void openFragment(String type,String maxAmout){
        activity.switchContentAddBackStack(CreditOperationFragment.newInstance(maxAmout, type, loan_id));
    }

    /**
     * Each case number matches a tag given earlier: 0 history, 1 payment graph, 2 limit schedule,
     * 3 confirmed close, 4 early redemption done, 5 success acknowledged. The parent class handles
     * the response first.
     */
    @Override
    public void getResponse(int response) {
        super.getResponse(response);
        switch (response) {
            case 0:
                activity.switchContentAddBackStack(CreditOperationHistoryFragment.newInstance());
                break;
            case 1:
                activity.switchContentAddBackStack(CreditCalculatedInfoFragment.newInstance("graph", loan_id));
                break;
            case 2:
                activity.switchContentAddBackStack(CreditGraphLimitInfoFragment.newInstance());

                break;

            case 3:
                // Starts the early-redemption request; its tag 4 leads to the success message in
                // the next case.
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.Overdraft_Early_Redemption, 4));
                        dbApi.overdraft_Early_Redemption(loan_id);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 4:
                // The 5 passed here leads to case 5 once the message is dismissed.
                activity.showMessageNoTitleOk(getString(R.string.successful), 5);
                break;

            case 5:
                // Uses switchContent rather than the back-stack variant, so the flow returns to
                // the main credit screen without adding this step to the back stack.
                activity.switchContent(CreditMainFrament.newInstance());
                break;
            default:
                break;
        }
    }
}
