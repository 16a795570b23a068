/*
 * Shows a list of strings as tappable rows inside a bottom sheet and reports which row was tapped.
 * onCreateViewHolder inflates a spinner_item row. onBindViewHolder sets each label and a click
 * listener. For type "operations" a tap opens OperationDepositFragment; for any other type it
 * passes the item, type and index to the owning fragment through ChooseItemSpinnerInterface.
 * Either way the sheet is then dismissed. The five-argument constructor turns on label formatting,
 * in which type "credit" appends a day, month or year word taken from the activity's credit group
 * data; the six-argument constructor shows labels unchanged and carries an index for the
 * operations screen.
 */
package com.example.asus.asaka_mobile_new.pages.credit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreateCreditFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.OperationDepositFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class SpinnerChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read string resources and credit groups, and switch the visible
     * fragment.
     */
    private Main activity;
    /**
     * Cast to CreateCreditFragment when credit labels are formatted and to
     * ChooseItemSpinnerInterface on a non-operations tap, so it must be the matching type on each
     * path or the cast throws.
     */
    private BaseFragment fragment;
    /**
     * Dismissed after every tap, whichever branch handles it.
     */
    private BottomSheetDialogFragment dialogFragment;
    /**
     * One row per entry; its size is the item count, and each entry is the label shown or the
     * number a suffix is added to.
     */
    private List<String> list;
    /**
     * Starts at 0 unless the six-argument constructor sets it; for "operations" it is passed on
     * unchanged, and for other types each tap overwrites it with the tapped row's index.
     */
    private int curposition=0;
    /**
     * True only after the five-argument constructor; while false, every row shows its item exactly
     * as given.
     */
    private boolean condition = false;
    /**
     * Chooses both the label format ("credit") and the click behaviour ("operations"); matched
     * with equals, so case matters.
     */
    private String type = "";

    /**
     * Turns on formatting and leaves curposition at 0.
     */
    public SpinnerChooserAdapter(Main activity, BaseFragment fragment, BottomSheetDialogFragment dialogFragment, List<String> list, String type) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
        this.list = list;
        this.type = type;
        condition = true;
    }

    /**
     * Leaves formatting off, so labels are shown raw, and stores the index that "operations" taps
     * pass on.
     */
    public SpinnerChooserAdapter(Main activity, BaseFragment fragment, BottomSheetDialogFragment dialogFragment, List<String> list, String type, int curposition) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
        this.list = list;
        this.type = type;
        this.curposition=curposition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = list.get(position);
        // Every holder comes from onCreateViewHolder, which creates only this ViewHolder, so this
        // cast matches.
        ViewHolder viewHolder = (ViewHolder) holder;
        if(condition) {
            String day = "", month = "", year = "";
            // The suffix word follows the number: "1" takes the singular strings, "2", "3" or
            // "4" takes the *_for_num strings, and everything else takes
            // the plural strings. Example: item "12" with a term type starting "M" shows "12 "
            // plus the months string.
            if (type.equals("credit")) {
                // The three lookups form a fallback chain, so Y beats M and M beats D: a term type
                // starting "Y" ends up with the year word even though day and month were computed
                // first. If the term type starts with none of the three, the suffix is empty and
                // the text is the number followed by one space, for example "5 ".
                if (item.equals("1")) {
                    // The product is taken at this row's own index inside the group selected by
                    // CreateCreditFragment's position, so that group's product list must have at
                    // least as many entries as this adapter's list.
                    day = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("D") ?
                            activity.getString(R.string.day) : "";
                    month = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("M") ?
                            activity.getString(R.string.month) : day;
                    year = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("Y") ?
                            activity.getString(R.string.year) : month;
                    viewHolder.name.setText(item + " " + year);
                } else if (item.equals("2") || item.equals("3") || item.equals("4")) {
                    day = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("D") ?
                            activity.getString(R.string.day_for_num) : "";
                    month = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("M") ?
                            activity.getString(R.string.month_for_num) : day;
                    year = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("Y") ?
                            activity.getString(R.string.year_for_num) : month;
                    viewHolder.name.setText(item + " " + year);
                } else {
                    day = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("D") ?
                            activity.getString(R.string.days) : "";
                    month = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("M") ?
                            activity.getString(R.string.months) : day;
                    year = activity.getCreditGroupTypesArrayList().get(((CreateCreditFragment)fragment).position).getCreditProducts().get(position).getTerm_type().startsWith("Y") ?
                            activity.getString(R.string.years) : month;
                    viewHolder.name.setText(item + " " + year);
                }
            } else if (type.equals("deposit")) {
                // "deposit" and every other type show the item unchanged even while formatting is
                // on; only "credit" gets a suffix.
                viewHolder.name.setText(item);
            } else {
                viewHolder.name.setText(item);
            }
        }else{
            viewHolder.name.setText(item);
        }
        // Opens the operation screen on the back stack with the carried index and the tapped row,
        // then closes the sheet; curposition is left unchanged on this path.
        if(type.equals("operations")) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.switchContentAddBackStack(OperationDepositFragment.newInstance(curposition, position));
                    dialogFragment.dismiss();
                }
            });
        }else {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared field is updated before the callback, so the fragment receives
                    // the tapped index. Later "operations" taps on this adapter never reach this
                    // branch, because the type is fixed at construction.
                    curposition = position;
                    ((ChooseItemSpinnerInterface) fragment).selected(item, type, curposition);
                    dialogFragment.dismiss();
                }
            });
        }
    }

    /**
     * Read straight from the list, so changing the list without notifying the adapter leaves the
     * shown rows out of step.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The id is the row index, so an item's id changes whenever entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving every row its own view type means a holder made for one position is never rebound to
     * another; onCreateViewHolder ignores the type and inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        public ViewHolder(View view) {
            super(view);
            // Looks up the TextView with id name inside spinner_item; every label is written to
            // it.
            name = view.findViewById(R.id.name);
            // Keeps the holder out of the recycled pool, on top of the per-position view types
            // above.
            setIsRecyclable(false);
        }
    }
}
