/*
 * Shows a list of monitoring history entries in a RecyclerView, where each Model wraps an
 * SvGateHistory plus a type that makes it either a date header row or a transaction row.
 * ListAdapter diffs each submitted list with the callback keyed on getUnique_numIntrans, and
 * onCreateViewHolder and onBindViewHolder then pick the holder by the Model's type. The
 * adapter-wide type string decides the sign for rows and headers alike: a minus sign with red
 * amounts when it is "debit", and a plus sign with green amounts otherwise. The KmStickyListener
 * methods find and fill a pinned header using the same text rules as HeaderViewHolder, and tapping
 * a row opens a CheckFragment through the Main activity.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.KmStickyListener;
import com.example.asus.asaka_mobile_new.interfaces.Section;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.monitoring.MonitoringMainFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.ItemType;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.Model;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.CheckFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MonitoringAdapter extends ListAdapter<Model, RecyclerView.ViewHolder> implements KmStickyListener{

    private Main activity;
    private String temp_date = "";
    /**
     * Compared with "debit" on every bind, and any other value takes the credit branch. It must be
     * non-null, because equals is called on it.
     */
    private String type;
    private int curPosition = 0;
    private List<Section> list;

    /**
     * The activity is the inflation context and supplies strings, colours, the amount and date
     * formatters, and the fragment navigation used on click.
     */
    public MonitoringAdapter(Main activity, String type) {
        super(ModelDiffUtilCallback);
        this.activity = activity;
        this.type = type;
    }

    /**
     * Only stores the new value. Rows and headers already on screen keep their old sign and colour
     * until something makes them bind again.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is the Model's type. ItemType.Header (2) gets
        // the header layout, and every other value, including ItemType.Post (1), gets the row
        // layout.
        if (viewType == ItemType.Header) {
            View view = LayoutInflater.from(activity).inflate(R.layout.monitoring_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.monitor_item, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast matches onCreateViewHolder, because both decide by the same item type, so a
        // header position is bound to a HeaderViewHolder.
        if (getItemViewType(position) == ItemType.Header) {
            ((HeaderViewHolder) holder).bind(getItem(position).getSvGateHistory());
        } else {
            ((ViewHolder) holder).bind(getItem(position).getSvGateHistory());
        }
    }

    /**
     * Returns itemPosition itself if it is a header, or else the closest header above it; the loop
     * never tests position 0. With items H0, P1, P2, H3, P4, position 4 gives 3, position 3 gives
     * 3, and position 2 checks 2 and 1 and then gives 0.
     */
    @Override
    public Integer getHeaderPositionForItem(Integer itemPosition) {
        // Walk back to the nearest header above the item; position 0 is the fallback
        Integer headerPosition = 0;
        int position = itemPosition;
        while (position > 0) {
            if (this.isHeader(position)) {
                headerPosition = position;
                break;
            }
            position -= 1;
        }
        return headerPosition;
    }

    /**
     * Two items count as the same when their SvGateHistory ids from getUnique_numIntrans are
     * equal. The old item's id must be non-null, because equals is called on it.
     */
    private static DiffUtil.ItemCallback<Model> ModelDiffUtilCallback = new DiffUtil.ItemCallback<Model>() {
        @Override
        public boolean areItemsTheSame(Model oldItem, Model newItem) {
            return oldItem.getSvGateHistory().getUnique_numIntrans().equals(newItem.getSvGateHistory().getUnique_numIntrans());
        }

        @Override
        public boolean areContentsTheSame(Model oldItem, Model newItem) {
            // Model does not override equals, so this compares references: a new Model object for
            // an unchanged entry still counts as changed and is rebound.
            return oldItem.equals(newItem);
        }
    };


    @Override
    public int getItemViewType(int position) {
        // Unboxes the Model's Integer type, so a Model built with a null type throws here. The
        // expected values are ItemType.Post and ItemType.Header.
        return getItem(position).getType();
    }

    @Override
    public Integer getHeaderLayout(Integer headerPosition) {
        // Every header uses this one layout, which must contain date_txt and total_amount for
        // bindHeaderData.
        return R.layout.monitoring_header;
    }

    /**
     * Fills the pinned header view with the same rules as HeaderViewHolder.bind, so the two must
     * change together or the pinned header and the in-list header will differ. headerPosition is
     * expected to come from getHeaderPositionForItem.
     */
    @Override
    public void bindHeaderData(View header, Integer headerPosition) {

        TextView date_txt = header.findViewById(R.id.date_txt);
        TextView total_amount = header.findViewById(R.id.total_amount);

        if(type.equals("debit")) {

            // For debit, an empty total sets neither text view, so the pinned view keeps what it
            // showed for the previous header.
            if(!getItem(headerPosition).getSvGateHistory().getTotalAmount().isEmpty()) {

                // Card numbers starting with 8600, 9 or 5440 show the total with the sum_text
                // label and a dateFormat date. Other cards show the entry's own currency and a
                // dateFormatCurrency date.
                if (getItem(headerPosition).getSvGateHistory().getHidden_cardnumber().startsWith("8600") || getItem(headerPosition).getSvGateHistory().getHidden_cardnumber().startsWith("9") ||
                        getItem(headerPosition).getSvGateHistory().getHidden_cardnumber().startsWith("5440")) {
                    total_amount.setText(" - " + activity.getDecimalFormattedString(getItem(headerPosition).getSvGateHistory().getTotalAmount()) + " " + activity.getString(R.string.sum_text));
                    date_txt.setText(activity.dateFormat(getItem(headerPosition).getSvGateHistory().getTransaction_date()));
                } else {
                    total_amount.setText(" - " + activity.getDecimalFormattedString(getItem(headerPosition).getSvGateHistory().getTotalAmount()) + " " + getItem(headerPosition).getSvGateHistory().getCurrency());
                    date_txt.setText(activity.dateFormatCurrency(getItem(headerPosition).getSvGateHistory().getTransaction_date()));
                }
            }
        } else {
            // The credit branch has no empty-total check, so an empty total goes to
            // getDecimalFormattedString unchanged.
            if (getItem(headerPosition).getSvGateHistory().getHidden_cardnumber().startsWith("8600") || getItem(headerPosition).getSvGateHistory().getHidden_cardnumber().startsWith("9") ||
                    getItem(headerPosition).getSvGateHistory().getHidden_cardnumber().startsWith("5440")) {
                total_amount.setText(" + " + activity.getDecimalFormattedString(getItem(headerPosition).getSvGateHistory().getTotalAmount()) + " " + activity.getString(R.string.sum_text));
                date_txt.setText(activity.dateFormat(getItem(headerPosition).getSvGateHistory().getTransaction_date()));
            } else {
                total_amount.setText(" + " + activity.getDecimalFormattedString(getItem(headerPosition).getSvGateHistory().getTotalAmount()) + " " + getItem(headerPosition).getSvGateHistory().getCurrency());
                date_txt.setText(activity.dateFormatCurrency(getItem(headerPosition).getSvGateHistory().getTransaction_date()));
            }
        }
    }

    @Override
    public Boolean isHeader(Integer itemPosition) {
        // Uses equals on the Integer type, so it is true only for the value 2, and a null type
        // throws.
        return getItem(itemPosition).getType().equals(ItemType.Header);
    }

    /**
     * bind sets the amount, its colour, the title and the click listener on every call, so a
     * recycled view keeps nothing from its previous entry.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView amount_txt, name;

        ViewHolder(View view) {
            super(view);

            amount_txt = view.findViewById(R.id.amount_txt);
            name = view.findViewById(R.id.name);
        }

        void bind(SvGateHistory model) {

            if(type.equals("debit")) {
                if (model.getHidden_cardnumber().startsWith("8600") || model.getHidden_cardnumber().startsWith("9")
                        || model.getHidden_cardnumber().startsWith("5440")) {
                    // getAmount_in_tiyn has its ASCII spaces removed and a comma replaced by a
                    // dot, then it is parsed and divided by 100 to two places, rounding up. For
                    // example, "12 345,6" becomes 12345.6, then 123.456, and is shown as 123.46.
                    // An empty or non-numeric value at this point makes BigDecimal throw
                    // NumberFormatException.
                    amount_txt.setText(" - " + activity.getDecimalFormattedString(new BigDecimal(model.getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")).divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString()) +
                            " " + activity.getString(R.string.sum_text));
                } else {
                    // Other cards show the parsed amount without the division by 100, labelled
                    // with the entry's own currency.
                    amount_txt.setText(" - " + activity.getDecimalFormattedString(new BigDecimal(model.getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")).toString()) + " " +
                            model.getCurrency());
                }

                // The colour is set on every bind, so a reused view never keeps the colour of the
                // other branch.
                amount_txt.setTextColor(activity.getResources().getColor(R.color.red));

                // An empty merchant name falls back to the debit title string.
                if (model.getMerchantName().isEmpty()) {
                    name.setText(activity.getString(R.string.debit_monitor_title));
                } else {
                    name.setText(model.getMerchantName());
                }
            }
            else
            {
                if (model.getHidden_cardnumber().startsWith("8600") || model.getHidden_cardnumber().startsWith("9")
                        || model.getHidden_cardnumber().startsWith("5440")) {
                    amount_txt.setText(" + " + activity.getDecimalFormattedString(new BigDecimal(model.getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")).divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString()) +
                            " " + activity.getString(R.string.sum_text));
                } else {
                    amount_txt.setText(" + " + activity.getDecimalFormattedString(new BigDecimal(model.getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")).toString()) + " " +
                            model.getCurrency());
                }

                amount_txt.setTextColor(activity.getResources().getColor(R.color.green));

                // Uses the same fallback as the debit branch, but with the credit title string.
                if (model.getMerchantName().isEmpty()) {
                    name.setText(activity.getString(R.string.credit_monitor_title));
                } else {
                    name.setText(model.getMerchantName());
                }
            }

            // Each bind replaces the listener, so a click opens the entry bound most recently,
            // which the listener captures through model.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Assumes the activity's current baseFragment is a MonitoringMainFragment, or
                    // the cast throws. Clicks do nothing while its viewPager's enableCondition()
                    // returns false.
                    if (((MonitoringMainFragment)activity.baseFragment).viewPager.enableCondition()) {
                        // Branches on the fragment's type, not the adapter's type. "uzs" and
                        // "humo" open a CheckFragment with different mode strings, and "usd" or
                        // any other value does nothing.
                        switch (((MonitoringMainFragment) activity.baseFragment).type) {
                            case "uzs":
                                activity.switchContentAddBackStack(CheckFragment.newInstance("monitoring", model));
                                break;
                            case "humo":
                                activity.switchContentAddBackStack(CheckFragment.newInstance("humo_monitoring", model));
                                break;
                            case "usd":
                                break;
                        }
                    }
                }
            });

        }

    }

    /**
     * Header row holder whose bind mirrors bindHeaderData. It shows getTotalAmount as given,
     * without the division by 100 that the rows apply.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView date_txt, total_amount;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            date_txt = itemView.findViewById(R.id.date_txt);
            total_amount = itemView.findViewById(R.id.total_amount);
        }

        public void bind(SvGateHistory svGateHistory) {

            if(type.equals("debit")) {
                // As in bindHeaderData, an empty debit total leaves this recycled view showing its
                // previous date and total.
                if(!svGateHistory.getTotalAmount().isEmpty()) {

                    if (svGateHistory.getHidden_cardnumber().startsWith("8600") || svGateHistory.getHidden_cardnumber().startsWith("9") ||
                            svGateHistory.getHidden_cardnumber().startsWith("5440")) {
                        date_txt.setText(activity.dateFormat(svGateHistory.getTransaction_date()));
                        total_amount.setText(" - " + activity.getDecimalFormattedString(svGateHistory.getTotalAmount()) + " " + activity.getString(R.string.sum_text));
                    } else {
                        date_txt.setText(activity.dateFormatCurrency(svGateHistory.getTransaction_date()));
                        total_amount.setText(" - " + activity.getDecimalFormattedString(svGateHistory.getTotalAmount()) + " " + svGateHistory.getCurrency());
                    }
                }
            } else {
                if (svGateHistory.getHidden_cardnumber().startsWith("8600") || svGateHistory.getHidden_cardnumber().startsWith("9") ||
                        svGateHistory.getHidden_cardnumber().startsWith("5440")) {
                    date_txt.setText(activity.dateFormat(svGateHistory.getTransaction_date()));
                    total_amount.setText(" + " + activity.getDecimalFormattedString(svGateHistory.getTotalAmount()) + " " + activity.getString(R.string.sum_text));
                } else {
                    date_txt.setText(activity.dateFormatCurrency(svGateHistory.getTransaction_date()));
                    total_amount.setText(" + " + activity.getDecimalFormattedString(svGateHistory.getTotalAmount()) + " " + svGateHistory.getCurrency());
                }
            }
        }
    }
}
