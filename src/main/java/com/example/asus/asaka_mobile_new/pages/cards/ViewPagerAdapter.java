/*
 * Builds one swipeable page per Account for a ViewPager, with each null entry in the list shown as
 * an add-card tile instead of a card. instantiateItem inflates card_item, binds its views through
 * ViewHolder and sets balance, logo, blocked overlay and error text by card type. It also wires
 * click handlers that call back into the hosting Main activity for the control sheet, reload,
 * delete and unlock. setDataWithAsync computes the owner name, formatted expiry and background id
 * off the main thread, then applies them in onPostExecute, after the synchronous bindings. Because
 * getItemPosition returns POSITION_NONE, each setData call rebuilds every page.
 */
package com.example.asus.asaka_mobile_new.pages.cards;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.main.bottomsheet.CardControlBottomSheet;
import com.example.asus.asaka_mobile_new.pages.main.fragments.AddCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Host activity used for inflation, resources, formatting and navigation; its own accounts
     * list, not this adapter's, is what findPosition and the background task search and change.
     */
    private Main activity;
    /**
     * Adapter data; a null element marks the add-card slot. The constructor keeps the caller's
     * list reference, while setData swaps in a fresh copy.
     */
    private List<Account> accounts;
    /**
     * Passed on to AddCardFragment, CardControlBottomSheet and DeleteCardFragment; the value
     * "limit" also hides the settings and reload buttons.
     */
    private String type;
    /**
     * One flag shared by every page: each settings click rewrites it just before handing it to the
     * bottom sheet, so it only carries the state of the card last tapped.
     */
    private String isBlock = "false";

    public ViewPagerAdapter(Main activity, List<Account> accounts, String type) {
        this.activity = activity;
        this.accounts = accounts;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Counts null placeholders too, so the add-card tile takes a page of its own.
        return accounts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the root view returned by instantiateItem, so the cast needs card_item's
        // root to be a CardView or it throws ClassCastException; the match is by identity.
        return view == (CardView) object;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false so the view can be set up first; it joins the container
        // explicitly just before being returned.
        View view = mLayoutInflater.inflate(R.layout.card_item, container, false);

        final ViewHolder holder = new ViewHolder(view);

        // A null entry gets the add-card tile: the card body is hidden and nothing else below runs
        // for it.
        if (accounts.get(position) == null) {
            //add button
            holder.card_back.setVisibility(View.GONE);
            holder.add_card.setVisibility(View.VISIBLE);
            holder.add_card_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.switchContent(AddCardFragment.newInstance(type));
                }
            });
        } else {
            final Account account = accounts.get(position);

            // The task starts before the bindings below, but its onPostExecute runs later on the
            // main thread and then sets expired_date, delete_rel, settings_id and reload
            // visibility from the expiry date.
            setDataWithAsync(holder, account);

            // Only the exact value "Y" marks the primary card; INVISIBLE keeps the label's space
            // so the layout does not shift.
            if (account.getDefault_is().equals("Y")) {
                holder.primary_card.setVisibility(View.VISIBLE);
            } else {
                holder.primary_card.setVisibility(View.INVISIBLE);
            }
            // A saldo with a leading dot gets a zero in front, e.g. ".50" becomes "0.50", and the
            // account object itself is changed. A single "." is left alone by the length check,
            // and a null saldo throws inside the try and is only logged.
            try {
                if (account.getSaldo().length() > 1) {
                    if (account.getSaldo().substring(0, 1).equals(".")) {
                        account.setSaldo("0" + account.getSaldo());
                    }
                }
            } catch (Exception e) {
                Logger.writeLogError(e.getLocalizedMessage());
            }
            holder.card_number.setText(activity.formatCard(account.getCard_number()));

            if (type.equals("limit")) {
                holder.settings_id.setVisibility(View.GONE);
                holder.reload.setVisibility(View.GONE);
            }

            // Card types other than SV, GL and TET match no case, so their overlay, balance, logo
            // and error views keep the layout defaults; a null card type throws
            // NullPointerException here.
            switch (account.getCard_type()) {
                case "SV": {
                    // Any non-empty sv_state other than "000" counts as blocked: the overlay,
                    // unlock and delete controls show, settings and reload hide, and the state
                    // name becomes the cause text when present.
                    if (!account.getSv_state().isEmpty() && !account.getSv_state().equals("000")) {
                        {
                            holder.blur_rel.setVisibility(View.VISIBLE);
                            holder.settings_id.setVisibility(View.GONE);
                            holder.reload.setVisibility(View.GONE);
                            holder.unlock_rel.setVisibility(View.VISIBLE);
                            holder.delete_rel.setVisibility(View.VISIBLE);
                            if (!account.getSv_state_name().isEmpty())
                                holder.cause.setText(account.getSv_state_name());
                        }
                    } else {
                        holder.blur_rel.setVisibility(View.GONE);
                        holder.reload.setVisibility(View.VISIBLE);
                        holder.settings_id.setVisibility(View.VISIBLE);
                        holder.unlock_rel.setVisibility(View.GONE);
                    }
                    // When this preference is off, only amount_txt is masked with dashes;
                    // block_balance keeps whatever text the layout gave it.
                    if (AppPreferences.isVisibleSum()) {
                        if (!account.getSaldo().isEmpty()) {
                            // Balance text goes through BigDecimal before formatting, so a saldo
                            // that is not numeric throws NumberFormatException, which nothing in
                            // this method catches.
                            holder.amount_txt.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo()).toString()) + " " + activity.getString(R.string.sum_text));
                            holder.block_balance.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo()).toString()) + " " + activity.getString(R.string.sum_text));
                        } else {
                            holder.amount_txt.setText("0 " + activity.getString(R.string.sum_text));
                            holder.block_balance.setText("0 " + activity.getString(R.string.sum_text));
                        }
                    } else {
                        holder.amount_txt.setText("------------");
                    }
                    // The default logo is set first and then replaced by the first prefix that
                    // matches in the chain below; order matters only if prefixes overlap.
                    holder.char_value.setImageResource(R.drawable.ic_bank_asaka);
                    if (account.getCard_number().startsWith("860055")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_aliance);
                    } else if (account.getCard_number().startsWith("860002")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_nbu);
                    } else if (account.getCard_number().startsWith("860006")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_xalqbank);
                    } else if (account.getCard_number().startsWith("860033")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_ipoteka);
                    } else if (account.getCard_number().startsWith("860003")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_psb);
                    } else if (account.getCard_number().startsWith("860004")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_agrobank);
                    } else if (account.getCard_number().startsWith("860009")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_qqb);
                    } else if (account.getCard_number().startsWith("860011")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_turon);
                    } else if (account.getCard_number().startsWith("860005")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_mikrokredit);
                    } else if (account.getCard_number().startsWith("860031")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_aloqa);
                    } else if (account.getCard_number().startsWith("860014")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_ipakyuli);
                    } else if (account.getCard_number().startsWith("860049")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_kapital);
                    } else if (account.getCard_number().startsWith("860053")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_infin_bank);
                    } else if (account.getCard_number().startsWith("860059")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_uzagroeksport);
                    } else if (account.getCard_number().startsWith("860058")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_madad);
                    } else if (account.getCard_number().startsWith("860030")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_trast);
                    } else if (account.getCard_number().startsWith("860038")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_turkiston);
                    } else if (account.getCard_number().startsWith("860051")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_davr);
                    } else if (account.getCard_number().startsWith("860048")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_universal);
                    } else if (account.getCard_number().startsWith("860050")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_ravnaq);
                    } else if (account.getCard_number().startsWith("860057")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_ofb);
                    } else if (account.getCard_number().startsWith("860008")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_savdogar);
                    } else if (account.getCard_number().startsWith("860012")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_hamkor);
                    } else if (account.getCard_number().startsWith("860034")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_kdb);
                    } else if (account.getCard_number().startsWith("860020")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_ziraat);
                    } else if (account.getCard_number().startsWith("860056")) {
                        holder.char_value.setImageResource(R.drawable.ic_bank_htb);
                    } else if (account.getCard_number().startsWith("544081")) {
                        holder.char_value.setImageResource(R.drawable.ic_mastercard_color);
                        holder.char_value_add.setVisibility(View.VISIBLE);
                        holder.logo_layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.char_value.setImageResource(R.drawable.ic_uzcard_cobej);
                        holder.logo_layout.setVisibility(View.VISIBLE);
                    }

                    // Processing status "1" selects the uzcard_notavailable text and "2" the
                    // sms_info_not_connected text; any other value hides the error strip, which
                    // the pin check after the switch may show again.
                    if (account.getProcessing_server_status().equals("1")) {
                        holder.error_layout.setVisibility(View.VISIBLE);
                        holder.error_txt.setText(activity.getString(R.string.uzcard_notavailable));
                    } else if (account.getProcessing_server_status().equals("2")) {
                        holder.error_layout.setVisibility(View.VISIBLE);
                        holder.error_txt.setText(activity.getString(R.string.sms_info_not_connected));
                    } else {
                        holder.error_layout.setVisibility(View.GONE);
                    }

                    break;
                }

                // Same overlay and error rules as SV, but gated by the Humo visibility preference
                // and with its own logo choice and unavailable message.
                case "GL":

                    if (!account.getSv_state().isEmpty() && !account.getSv_state().equals("000")) {
                        {
                            holder.blur_rel.setVisibility(View.VISIBLE);
                            holder.settings_id.setVisibility(View.GONE);
                            holder.reload.setVisibility(View.GONE);
                            holder.unlock_rel.setVisibility(View.VISIBLE);
                            holder.delete_rel.setVisibility(View.VISIBLE);
                            if (!account.getSv_state_name().isEmpty())
                                holder.cause.setText(account.getSv_state_name());
                        }
                    } else {
                        holder.blur_rel.setVisibility(View.GONE);
                        holder.reload.setVisibility(View.VISIBLE);
                        holder.settings_id.setVisibility(View.VISIBLE);
                        holder.unlock_rel.setVisibility(View.GONE);
                    }
                    if (AppPreferences.isVisibleHumo()) {
                        if (!account.getSaldo().isEmpty()) {
                            holder.amount_txt.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo()).toString()) + " " + activity.getString(R.string.sum_text));
                            holder.block_balance.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo()).toString()) + " " + activity.getString(R.string.sum_text));
                        } else {
                            holder.amount_txt.setText("0 " + activity.getString(R.string.sum_text));
                            holder.block_balance.setText("0 " + activity.getString(R.string.sum_text));
                        }
                    } else {
                        holder.amount_txt.setText("------------");
                    }
                    // For this prefix the main logo is the Mastercard one and the Humo logo moves
                    // to the secondary slot; every other GL card shows only the Humo logo.
                    if (account.getCard_number().startsWith("555536")) {
                        holder.char_value.setImageResource(R.drawable.ic_mastercard_color);
                        holder.char_value_add.setImageResource(R.drawable.ic_humo);
                        holder.char_value_add.setVisibility(View.VISIBLE);
                    } else
                        holder.char_value.setImageResource(R.drawable.ic_humo);

                    holder.logo_layout.setVisibility(View.VISIBLE);

                    if (account.getProcessing_server_status().equals("1")) {
                        holder.error_layout.setVisibility(View.VISIBLE);
                        holder.error_txt.setText(activity.getString(R.string.globus_notavailable));

                    } else if (account.getProcessing_server_status().equals("2")) {
                        holder.error_layout.setVisibility(View.VISIBLE);
                        holder.error_txt.setText(activity.getString(R.string.sms_info_not_connected));
                    } else {
                        holder.error_layout.setVisibility(View.GONE);
                    }

                    break;
                case "TET":
                    // Unlike SV and GL, state "006" is also treated as not blocked here, so such a
                    // card keeps settings and reload.
                    if (!account.getSv_state().isEmpty() && !account.getSv_state().equals("000")
                            && !account.getSv_state().equals("006")) {
                        {
                            holder.blur_rel.setVisibility(View.VISIBLE);
                            holder.settings_id.setVisibility(View.GONE);
                            holder.reload.setVisibility(View.GONE);
                            holder.unlock_rel.setVisibility(View.VISIBLE);
                            holder.delete_rel.setVisibility(View.VISIBLE);
                            if (!account.getSv_state_name().isEmpty())
                                holder.cause.setText(account.getSv_state_name());
                        }
                    } else {
                        holder.blur_rel.setVisibility(View.GONE);
                        holder.reload.setVisibility(View.VISIBLE);
                        holder.settings_id.setVisibility(View.VISIBLE);
                        holder.unlock_rel.setVisibility(View.GONE);
                    }
                    if (AppPreferences.isVisibleVisa()) {
                        // "UZS" gets the sum label and any other currency code gets a " $" suffix;
                        // an empty saldo is turned into "0" before BigDecimal, so it shows as zero
                        // rather than throwing.
                        if (account.getCurrency_char_code().equals("UZS")) {
                            holder.amount_txt.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo().isEmpty() ? "0" : account.getSaldo()).toString()) + " " + activity.getString(R.string.sum_text));
                            holder.block_balance.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo().isEmpty() ? "0" : account.getSaldo()).toString()) + " " + activity.getString(R.string.sum_text));
                        } else {
                            holder.amount_txt.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo().isEmpty() ? "0" : account.getSaldo()).toString()) + " $");
                            holder.block_balance.setText(activity.getDecimalFormattedString(new BigDecimal(account.getSaldo().isEmpty() ? "0" : account.getSaldo()).toString()) + " $");
                        }
                    } else {
                        holder.amount_txt.setText("------------");
                    }
                    holder.char_value.setImageResource(R.drawable.ic_mastercard_color);

                    // Cards with this prefix hide the logo image altogether, after it was set on
                    // the line above.
                    if (account.getCard_number().startsWith("676662")) {
                        holder.char_value.setVisibility(View.GONE);
                    }

                    // With status "1" the message depends on the prefix; a TET card matching
                    // neither prefix shows the error strip with whatever error_txt already holds.
                    if (account.getProcessing_server_status().equals("1")) {
                        holder.error_layout.setVisibility(View.VISIBLE);
                        if (account.getCard_number().startsWith("518969"))
                            holder.error_txt.setText(activity.getString(R.string.visa_notavailable));
                        if (account.getCard_number().startsWith("676662"))
                            holder.error_txt.setText(activity.getString(R.string.maestro_notavailable));
                    } else if (account.getProcessing_server_status().equals("2")) {
                        holder.error_layout.setVisibility(View.VISIBLE);
                        holder.error_txt.setText(activity.getString(R.string.sms_info_not_connected));
                    } else {
                        holder.error_layout.setVisibility(View.GONE);
                    }
                    break;
            }

            // Runs after the switch, so a pin count of three or more replaces the processing
            // status message. A null or non-numeric pinct is logged and leaves the earlier
            // state.
            try {
                if (Integer.parseInt(account.getPinct()) >= 3) {
                    holder.error_layout.setVisibility(View.VISIBLE);
                    holder.error_txt.setText(activity.getString(R.string.pin_over_limit));
                } else if (!account.getProcessing_server_status().equals("1") && !account.getProcessing_server_status().equals("2")) {
                    holder.error_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.writeLogError(e.getLocalizedMessage());
            }

            // Like reload and delete, this handler does nothing unless activity.isVisible()
            // returns GONE. isBlock becomes "true" for every state other than "000", an empty
            // state included.
            holder.settings_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.isVisible() == View.GONE) {

                        if (!account.getSv_state().equals("000"))
                            isBlock = "true";
                        else
                            isBlock = "false";

                        CardControlBottomSheet addBalanceBottomSheet = CardControlBottomSheet.newInstance(account.getCard_number(), type, isBlock);
                        // The sheet is shown on the base fragment's child fragment manager and
                        // gets both the activity and that fragment.
                        addBalanceBottomSheet.show(activity.baseFragment.getChildFragmentManager(), addBalanceBottomSheet.getTag(), activity, activity.baseFragment);
                    }
                }
            });
            holder.reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.isVisible() == View.GONE) {
                        // Stores this card's index in activity.accounts on the activity before
                        // reloadCard runs; if the number is not found, the stored position is
                        // unchanged.
                        findPosition(account.getCard_number());
                        activity.reloadCard();
                    }
                }
            });
            holder.delete_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.isVisible() == View.GONE) {
                        // A primary card is never passed on to deletion; check shows a message
                        // instead.
                        if (check(account)) {
                            activity.switchContentAddBackStackwithoutAnimation(DeleteCardFragment.newInstance(account.getCard_number(), type));
                        }
                    }
                }
            });
            // Unlike the other handlers this one has no isVisible guard: it shows the progress
            // view and runs a task whose callback builds a DbApi with the UNLOCK_CARD response
            // handler and asks it to unlock this card number.
            holder.unlock_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.UNLOCK_CARD, 5));
                            dbApi.unlockCard(account.getCard_number());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
            });

        }
        // Required because inflation did not attach the view; destroyItem removes this same view
        // object.
        container.addView(view);
        return view;
    }

    /**
     * Binds owner name, expiry state, text colours and background for one page. The heavy part
     * runs in doInBackground and the view updates in onPostExecute, which uses the same holder and
     * account captured here.
     */
    @SuppressLint("StaticFieldLeak")
    private void setDataWithAsync(ViewHolder holder, Account account) {

        class SetNameAndBackgroundData extends AsyncTask {
            /**
             * Name and expiry are read from the account when the task object is built, so later
             * edits to the account do not change this page's text.
             */
            private String owner = account.getAccount_name();
            private String date = account.getDate_expiry();
            int image_back;

            @Override
            protected Object doInBackground(Object[] objects) {

                // Names over 24 characters are cut to the first two words by slicing up to the
                // second space. Example: "ABCDEFGH IJKLMNOP QRSTUVWXYZ" (27 chars) has spaces at 8
                // and 17 and becomes "ABCDEFGH IJKLMNOP". With fewer than two spaces, indexOf
                // returns -1, substring throws, the exception is logged and the full name is kept.
                if (owner.length() > 24) {
                    try {
                        owner = owner.substring(0, owner.indexOf(" ", owner.indexOf(" ") + 1));
                        // Writes the shortened name back into the first entry of the activity's
                        // list whose name equals the original one, then asks the activity to run
                        // cardDivider; all of this happens on the background thread.
                        for (int index = 0; index < activity.accounts.size(); index++) {
                            if (activity.accounts.get(index).getAccount_name().equals(account.getAccount_name())) {
                                activity.accounts.get(index).setAccount_name(owner);
                                break;
                            }
                        }
                        activity.cardDivider();
                    } catch (StringIndexOutOfBoundsException e) {
                        Logger.writeLogError(e.getMessage());
                    } catch (Exception e) {
                        Logger.writeLogError(e.getLocalizedMessage());
                    }
                }

                // Four characters in MMyy form become MM/yy, which the "MM/yy" parser in
                // onPostExecute expects.
                if (date.length() == 4) {
                    date = date.substring(0, 2) + "/" + date.substring(2);
                }

                // Drops the last four characters whenever ".png" appears anywhere in the name,
                // e.g. "card_bg_2.png" becomes "card_bg_2", so the value can be looked up as a
                // drawable resource name. The account object is changed.
                if (account.getBackground().contains(".png"))
                    account.setBackground(account.getBackground().substring(0, account.getBackground().length() - 4).trim());

                // getIdentifier returns 0 when no drawable has that name; onPostExecute then falls
                // back to card_bg_4.
                image_back = activity.getResources().getIdentifier(account.getBackground(), "drawable", activity.getPackageName());

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                holder.name.setText(owner);

                @SuppressLint("SimpleDateFormat")
                final SimpleDateFormat format = new SimpleDateFormat("MM/yy");
                try {
                    Date check = format.parse(date);
                    @SuppressLint("DefaultLocale") Date now = Calendar.getInstance().getTime();
                    boolean isExpired = check.getYear() < now.getYear()
                            || (check.getYear() == now.getYear() && check.getMonth() < now.getMonth());
                    // Expired cards show the expired marker and delete control and hide settings
                    // and reload; any other card gets the reverse, whatever the blocked overlay
                    // set earlier.
                    if (isExpired) {
                        holder.expired_date.setVisibility(View.VISIBLE);
                        holder.delete_rel.setVisibility(View.VISIBLE);
                        holder.settings_id.setVisibility(View.GONE);
                        holder.reload.setVisibility(View.GONE);
                    } else {
                        holder.expired_date.setVisibility(View.GONE);
                        holder.delete_rel.setVisibility(View.GONE);
                        holder.settings_id.setVisibility(View.VISIBLE);
                        holder.reload.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    // A date that does not parse, such as an empty string, only prints the stack
                    // trace and leaves the visibility set earlier in instantiateItem.
                    e.printStackTrace();
                }

                holder.title.setTextColor(activity.getResources().getColor(R.color.white));
                holder.name.setTextColor(activity.getResources().getColor(R.color.white));
                holder.card_number.setTextColor(activity.getResources().getColor(R.color.white));
                holder.amount_txt.setTextColor(activity.getResources().getColor(R.color.white));
                holder.primary_card.setTextColor(activity.getResources().getColor(R.color.white));
                holder.reload.setImageResource(R.drawable.ic_sync);
                // This prefix always gets the fixed co-badge background; other cards use the
                // looked-up drawable or the fallback. The Maestro check runs last, so it wins over
                // both.
                if (account.getCard_number().startsWith("544081")) {
                    holder.card_back.setBackgroundResource(R.drawable.card_bg_cob);
                } else {
                    if (image_back != 0) {
                        holder.card_back.setBackgroundResource(image_back);
                    } else {
                        holder.card_back.setBackgroundResource(R.drawable.card_bg_4);
                    }
                }
                if (account.getCard_number().startsWith("676662")) {
                    holder.card_back.setBackgroundResource(R.drawable.card_bg_maestro);
                }
            }
        }

        new SetNameAndBackgroundData().execute();
    }

    /**
     * Searches the activity's list, not this adapter's, and stops at the first equal card number.
     */
    private void findPosition(String cardnumber) {
        for (int i = 0; i < activity.accounts.size(); i++) {
            if (cardnumber.equals(activity.accounts.get(i).getCard_number())) {
                activity.setPosition(i);
                break;
            }
        }
    }

    /**
     * Returns false and shows the cannot-delete-primary message when the card is marked "Y"; any
     * other value allows deletion.
     */
    private boolean check(Account account) {
        boolean checkBoolean = true;
        if (account.getDefault_is().equals("Y")) {
            activity.showMessageNoTitleOk(activity.getString(R.string.impossible_delete_primary_card), 4);
            checkBoolean = false;
        }
        return checkBoolean;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the pager until
     * setData is called again.
     */
    public void setData(List<Account> list) {
        this.accounts = new ArrayList<>();
        this.accounts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so after notifyDataSetChanged the pager destroys and
        // rebuilds all pages instead of keeping stale ones.
        return POSITION_NONE;
    }

    /**
     * Looks up the views of one inflated card_item page once by id. Some field names differ from
     * their ids: settings_id is settings_btn, reload is reload_btn and card_back is cardBack.
     */
    public class ViewHolder {
        private CardView cardView;
        private TextView name;
        private TextView primary_card;
        private TextView amount_txt;
        private TextView card_number;
        private RelativeLayout settings_id;
        private ImageView char_value;
        private ImageView char_value_add;
        private RelativeLayout card_back;
        private RelativeLayout add_card;
        private TextView add_card_btn;
        private TextView title;
        private RelativeLayout expired_date;
        private TextView cause;
        private TextView block_balance;
        private RelativeLayout blur_rel;
        private RelativeLayout error_layout;
        private TextView error_txt;
        private ImageView reload;
        private RelativeLayout delete_rel;
        private RelativeLayout unlock_rel;
        private ImageView logo_new;
        private ConstraintLayout logo_layout;

        public ViewHolder(View view) {
            cardView = view.findViewById(R.id.cardView);
            name = view.findViewById(R.id.name);
            primary_card = view.findViewById(R.id.primary_card);
            amount_txt = view.findViewById(R.id.amount_txt);
            card_number = view.findViewById(R.id.card_number);
            settings_id = view.findViewById(R.id.settings_btn);
            char_value = view.findViewById(R.id.char_value);
            char_value_add = view.findViewById(R.id.char_value_add);
            card_back = view.findViewById(R.id.cardBack);
            add_card = view.findViewById(R.id.add_card);
            add_card_btn = view.findViewById(R.id.add_card_btn);
            title = view.findViewById(R.id.title);
            expired_date = view.findViewById(R.id.expired_date);
            cause = view.findViewById(R.id.cause);
            block_balance = view.findViewById(R.id.block_balance);
            blur_rel = view.findViewById(R.id.blur_rel);
            error_layout = view.findViewById(R.id.error_layout);
            error_txt = view.findViewById(R.id.error_txt);
            reload = view.findViewById(R.id.reload_btn);
            delete_rel = view.findViewById(R.id.delete_rel);
            unlock_rel = view.findViewById(R.id.unlock_rel);
            logo_new = view.findViewById(R.id.logo_new);
            logo_layout = view.findViewById(R.id.logo_layout);
        }
    }

}
