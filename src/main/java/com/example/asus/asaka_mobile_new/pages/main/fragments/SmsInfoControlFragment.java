/*
 * Collects a phone number, card number and card expiry date, keeps the next button disabled until
 * all three pass format and range checks, then sends them through DbApi on a background task.
 * Every text change in the three fields runs enableButton, which rescans main_layout for EditTexts
 * and counts failures. The expiry watcher also sets or clears an error on its input layout, and
 * enableButton reads that error back, so the two must agree. The phone field's drawable opens a
 * contact picker after a READ_CONTACTS check, and phoneNumber normalises the picked contact's
 * numbers before they fill the field. getResponse then reacts to result codes 0 and 1, using the
 * type argument to choose how to leave the screen.
 */
package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.DrawableClickListener;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements OnClickListener itself so the back and next buttons share one onClick, which
 * dispatches by view id.
 */
public class SmsInfoControlFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private Button next_btn;
    /**
     * enableButton checks these fields through getText with spaces stripped. The request sends
     * their getRawText values instead.
     */
    private MaskEditText et_phone, card_number, date_expire;
    private TextInputLayout text_input_phone, text_input_card_number, text_input_date_expire;
    /**
     * countEdittext rebuilds this list from scratch on every enableButton call, so the initial
     * empty list is replaced before it is read.
     */
    private List<View> views = new ArrayList<>();
    private LinearLayout main_layout;
    /**
     * Read from the arguments in init. getResponse compares it to "new", so it must be non-null,
     * which holds when the fragment comes from newInstance.
     */
    private String type;

    /**
     * Stores type under the "type" key that init reads back. Creating the fragment this way keeps
     * getArguments() non-null in init.
     */
    public static SmsInfoControlFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        SmsInfoControlFragment fragment = new SmsInfoControlFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sms_info_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init(view);
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        next_btn = view.findViewById(R.id.next_btn);
        et_phone = view.findViewById(R.id.et_phone);
        card_number = view.findViewById(R.id.et_card_number);
        date_expire = view.findViewById(R.id.et_expire_date);
        text_input_card_number = view.findViewById(R.id.text_input_card_number);
        text_input_date_expire = view.findViewById(R.id.text_input_expire_date);
        text_input_phone = view.findViewById(R.id.text_input_phone);
        main_layout = view.findViewById(R.id.main_layout);

        // The button starts disabled because every field starts empty, and only enableButton turns
        // it back on.
        next_btn.setAllCaps(false);
        next_btn.setEnabled(false);
        next_btn.setBackgroundResource(R.drawable.button_background_disable);

        type = getArguments().getString("type");

        // The tags set inside functionTextWatcher let enableButton pick the card and phone length
        // checks, so this call must run before any text change.
        functionTextWatcher();

        back_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
    }

    /**
     * Recomputes the button state from scratch by counting failed checks; any count above zero
     * disables the button. The phone and card watchers call it on every change, and the expiry
     * watcher calls it only when that field is empty or its current prefix is valid.
     */
    private void enableButton() {
        countEdittext();

        // For the expiry field this checks emptiness and the error set by the month and year range
        // check in the date_expire watcher.
        int emptyCount = 0;
        if (text_input_date_expire.getError() != null || date_expire.getText().toString().length() != 5)
            emptyCount++;
        // Each EditText found counts once when empty. An empty card field therefore adds both this
        // failure and the length failure, but only whether the total is zero matters.
        for (View view : views) {
            TextView editText = (TextView) view;
            if(editText.getText().toString().isEmpty()){
                emptyCount++;
            }
            if (view.getTag() != null){
                if(view.getTag().equals("card_number")){
                    // Spaces are stripped first, so a masked entry of four groups of four digits
                    // passes at 16.
                    if(editText.getText().toString().replaceAll(" ", "").length() != 16)
                        emptyCount++;
                }
                if(view.getTag().equals("phone_number")){
                    // With spaces removed, a full entry such as +998 90 123 45 67 becomes
                    // +998901234567: 13 characters including the plus, the same form phoneNumber
                    // produces.
                    if(editText.getText().toString().replaceAll(" ", "").length() != 13){
                        emptyCount++;

                    }
                }
            }
        }

        if (emptyCount > 0) {
            next_btn.setEnabled(false);
            next_btn.setBackgroundResource(R.drawable.button_background_disable);
        } else {
            next_btn.setEnabled(true);
            next_btn.setBackgroundResource(R.drawable.button_background);
        }
    }

    /**
     * Collects the EditTexts under main_layout into views, so fields in hidden parts drop out of
     * the check. Direct children that are groups are searched only when VISIBLE, while deeper
     * groups are searched unless GONE, so an INVISIBLE nested group still contributes its fields.
     */
    private void countEdittext() {
        views = new ArrayList<>();

        for (int index = 0; index < main_layout.getChildCount(); index++) {
            View nextChild = main_layout.getChildAt(index);
            if (nextChild instanceof ViewGroup) {
                if (nextChild.getVisibility() == View.VISIBLE) {
                    getRequiredViews((ViewGroup) nextChild, views);
                }else if(nextChild instanceof EditText){
                    views.add(nextChild);
                }
            } else if (nextChild instanceof EditText) {
                views.add(nextChild);
            }
        }

    }

    /**
     * Walks depth-first and appends each EditText found under parent to the caller's list, in
     * layout order.
     */
    private void getRequiredViews(ViewGroup parent, List<View> required_views) {
        for (int index = 0; index < parent.getChildCount(); index++) {
            View nextChild = parent.getChildAt(index);
            if (nextChild instanceof ViewGroup) {
                if (nextChild.getVisibility() != View.GONE)
                    getRequiredViews((ViewGroup) nextChild, required_views);
                else if (nextChild instanceof EditText)
                    required_views.add(nextChild);
            }
            if (nextChild instanceof EditText) {
                required_views.add(nextChild);
            }
        }
    }

    private void functionTextWatcher() {
        // These tag strings must match the ones compared in enableButton. The expiry field has no
        // tag and is checked there separately.
        card_number.setTag("card_number");
        et_phone.setTag("phone_number");
        // Tapping the phone field's drawable starts the permission check that leads to the contact
        // picker.
        et_phone.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                askForContactPermission();
            }
        });

        // The keyboard's Next action moves focus from phone to card to expiry. Returning true
        // consumes the action, so the default focus search does not also run.
        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_NEXT){
                    card_number.requestFocus();
                    return true;
                }
                return false;
            }
        });

        card_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_NEXT){
                    date_expire.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // The phone and card watchers only trigger a recheck; their format limits live in
        // enableButton.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Validates the expiry as it is typed and expects MM/YY at five characters. Lengths 3 and
        // 4 are not checked, so an error set at length 2 stays until the text reaches a checked
        // length again, and enableButton keeps the button disabled while it stays.
        date_expire.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {

                    // Only a first digit of 0 or 1 can lead to a month from 01 to 12, so 2 through
                    // 9 are rejected at once.
                    if (charSequence.toString().length() == 1) {
                        String value = charSequence.toString();

                        if (value.equals("1") || value.equals("0")) {
                            text_input_date_expire.setError(null);
                            enableButton();
                        } else {
                            text_input_date_expire.setError(getString(R.string.warning_date_expire));
                            next_btn.setEnabled(false);
                            next_btn.setBackgroundResource(R.drawable.button_background_disable);
                        }
                    } else if (charSequence.toString().length() == 2) {
                        // Accepts 01 to 12, while 00 and 13 or higher set the error. If the pair
                        // does not parse as a number, only a log line is written and the error and
                        // button keep their previous state.
                        try {
                            if (Integer.parseInt(charSequence.toString()) <= 12 && Integer.parseInt(charSequence.toString()) > 0) {
                                text_input_date_expire.setError(null);
                                enableButton();
                            } else {
                                text_input_date_expire.setError(getString(R.string.warning_date_expire));
                                next_btn.setEnabled(false);
                                next_btn.setBackgroundResource(R.drawable.button_background_disable);
                            }
                        }catch (Exception e){
                            Logger.writeLog("Error: " +e.getMessage());
                        }

                    } else if (charSequence.toString().length() == 5) {
                        try {
                            // delta is the entered two-digit year minus the current year's last
                            // two digits. A year three above the current one gives delta 3 and
                            // passes, while six above or any past year fails. At delta 0,
                            // Calendar.MONTH is zero-based, so adding one gives the current month:
                            // in the fourth month, 03 fails and 04 passes.
                            int delta = Integer.parseInt(charSequence.toString().substring(charSequence.toString().length() - 2))
                            - (Calendar.getInstance().get(Calendar.YEAR) - 2000);

                            // The year must fall between this year and five years ahead, and the
                            // month between 1 and 12, not before the current month in this year.
                            if(delta <= 5 && delta >= 0
                                    && Integer.parseInt(charSequence.toString().substring(0, 2)) <= 12
                                    && Integer.parseInt(charSequence.toString().substring(0, 2)) >= 1
                                    && !(delta == 0 && Integer.parseInt(charSequence.toString().substring(0, 2)) < Calendar.getInstance().get(Calendar.MONTH) + 1)) {
                                text_input_date_expire.setError(null);
                                enableButton();
                            }
                            else {
                                text_input_date_expire.setError(getString(R.string.warning_date_expire));
                                next_btn.setEnabled(false);
                                next_btn.setBackgroundResource(R.drawable.button_background_disable);
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; the field keeps whatever error state
                            // it already had.
                            Logger.writeLogError(e.getLocalizedMessage());
                        }

                    }
                } else {
                    // Clearing the field triggers a recheck, and the five-character check in
                    // enableButton then keeps the button disabled.
                    enableButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Each field shows its mask hint only while focused, so unfocused empty fields show no
        // placeholder.
        card_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    card_number.setHint("XXXX XXXX XXXX XXXX");
                else
                    card_number.setHint("");
            }
        });

        date_expire.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus)
                    date_expire.setHint(getString(R.string.expire_hint_title));
                else
                    date_expire.setHint("");
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    et_phone.requestFocus();
                    et_phone.setHint("+998 ## ### ## ##");
                }else
                    et_phone.setHint("");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.next_btn:
                // Only cards whose raw text starts with 9 are sent; any other card gets an error
                // message and no request is made.
                if(card_number.getRawText().startsWith("9")) {
                    activity.progressVisibility(View.VISIBLE);
                    // The task is stored on the activity, and the request runs inside its
                    // AsyncCallFunction callback. The raw values of all three fields are read when
                    // that callback runs, not at click time.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(activity, activity.response(DB_TYPES.CONNECT_SMS_NOTIFICATION, 0)).connectSmsNotification(card_number.getRawText(), date_expire.getRawText(), et_phone.getRawText());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }else{
                    activity.showMessageNoTitleOk(getString(R.string.humo_sms_info_error), 100);
                }
                break;
        }
    }

    /**
     * Switches the pin lock view on before leaving for the system picker. onActivityResult
     * switches it off for request code 2 whatever the result code is.
     */
    private void getContact() {
        activity.setPinLockView(true);
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // Request code 2 is also used for the permission request. The two results arrive through
        // different callbacks, so they do not clash.
        startActivityForResult(contactPickerIntent, 2);
    }

    /**
     * Below API 23 the picker opens directly. From 23 on, a missing READ_CONTACTS grant is
     * requested first, with an explanation dialog shown when the platform reports that one should
     * be.
     */
    private void askForContactPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");
                    // Dismissing the explanation requests the permission. The picker opens from
                    // the grant result.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(new String[]
                                    {Manifest.permission.READ_CONTACTS}, 2);
                        }
                    });
                    builder.show();
                    // Show an expanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
                }
            } else {
                getContact();
            }
        } else getContact();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when the permission is granted.
        if (requestCode == 2 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            getContact();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 2) {
            // Cleared before anything can fail, so a cancelled or broken pick still switches the
            // pin lock view off.
            activity.setPinLockView(false);
            String phNumber = "";
            Cursor cursorPhone = null;
            List<String> numbers= new ArrayList<>();

            try {
                Uri contactData = data.getData();
                String id = contactData.getLastPathSegment();

                cursorPhone = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        new String[]{id},
                        null);


                final int phoneIndex = cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                if(cursorPhone.moveToFirst()){
                    while(!cursorPhone.isAfterLast()){

                        // Only a number equal to the one just before it is skipped. Rows A, A, B
                        // give two entries, but A, B, A give three.
                        if (!phNumber.equals(cursorPhone.getString(phoneIndex))){
                            phNumber = cursorPhone.getString(phoneIndex);
                            numbers.add(phNumber);
                        }

                        cursorPhone.moveToNext();
                    }
                }

            } catch (Exception e) {
                // collected numbers are still offered below
            } finally{
                if (cursorPhone != null)
                    cursorPhone.close();

                final CharSequence[] items = numbers.toArray(new String[numbers.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Choose a number");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        String selectedNumber = items[item].toString();
                        // Each choice goes through the same normalisation and 13-character check
                        // as the single-number path below.
                        if(!selectedNumber.isEmpty())
                            selectedNumber = phoneNumber(selectedNumber);

                        // 13 characters is the plus, 998 and nine more digits, the same length
                        // enableButton accepts for the phone field.
                        if(selectedNumber.length() == 13){
                            et_phone.setText(selectedNumber);
                        }else if(!selectedNumber.isEmpty())
                            activity.showMessage(getString(R.string.error_received_message), getString(R.string.error_format_number));

                    }
                });
                AlertDialog alert = builder.create();
                // With more than one number, the user picks one. With exactly one, phNumber
                // already holds it and it is applied directly. With none, phNumber is empty and
                // nothing is shown.
                if(numbers.size() > 1)
                    alert.show();
                else if(!phNumber.isEmpty()) {
                    if(!phNumber.isEmpty())
                        phNumber = phoneNumber(phNumber);
                    if(phNumber.length() == 13) {
                        et_phone.setText(phNumber);
                    }else if(!phNumber.isEmpty())
                        activity.showMessage(getString(R.string.error_received_message), getString(R.string.error_format_number));
                }
            }

        }
    }

    /**
     * Normalises a contact number to a plus followed by 998 and the rest. It removes the listed
     * symbols and any non-ASCII characters, treats anything shorter than 10 characters as local
     * and prepends 998, then cuts everything before the first 998. For example, 90 123 45 67
     * becomes 901234567, then 998901234567, and returns +998901234567. If no 998 is found,
     * substring(-1) throws and the stripped text is returned without a plus, which then fails the
     * callers' 13-character check.
     */
    private String phoneNumber(String phoneNumber){
        try{
            String[] symbols = new String[]{" ","#","$","*","&","%", "+", "-", "(", ")", "!", "^", ":", "_"};
            for(int i = 0; i < symbols.length; i++)
                if(phoneNumber.contains(symbols[i]))
                    phoneNumber = phoneNumber.replace(symbols[i], "");

            phoneNumber = phoneNumber.replaceAll("[^\\x00-\\x7F]", "");

            if(phoneNumber.length() < 10)
                phoneNumber = "998" + phoneNumber;

            phoneNumber = phoneNumber.substring(phoneNumber.indexOf("998"));

            return "+" + phoneNumber;

        }catch (Exception ignored){
        }
        return phoneNumber;
    }

    @Override
    public void getResponse(int i) {
        switch (i){
            case 0:
                activity.showMessageNoTitleOk(getString(R.string.sms_connected_title), 1);
                break;
            case 1:
                if (type.equals("new"))
                    activity.closeFragmentWithAction(5);
                else
                    activity.onBackPressed();
                break;
        }
    }
}
