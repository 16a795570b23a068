/*
 * Shows a three-field form and, when the back arrow is tapped, hides the keyboard and leaves.
 * Tapping create clears the old errors and runs the activity's checks on name, e-mail and text.
 * Only if all three pass does it show the progress view and start a background task that builds a
 * DbApi request. The answer comes back through getResponse: code 0 shows a success dialog, and
 * that dialog's Ok comes back as code 1, which closes this page with action 1.
 */
package com.example.asus.asaka_mobile_new.pages.offer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form for a new suggestion or complaint: name, e-mail and text, sent with createOnlineApplication
 * (the theme and phone number are added by DbApi). Once the server accepts it, OfferFragment gets
 * 1 and fetches its list again.
 */
public class CreateOfferFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private Button create_btn;
    private EditText et_name, et_email, et_text;
    private TextInputLayout text_input_name, text_input_email, text_input_text;

    public static CreateOfferFragment newInstance() {
        Bundle arg = new Bundle();
        CreateOfferFragment fragment = new CreateOfferFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_offer_fragment, container, false);

        back_btn = view.findViewById(R.id.back_btn);
        create_btn = view.findViewById(R.id.create_btn);
        et_name = view.findViewById(R.id.et_name);
        et_email = view.findViewById(R.id.et_email);
        et_text = view.findViewById(R.id.et_text);
        text_input_name = view.findViewById(R.id.text_input_name);
        text_input_email = view.findViewById(R.id.text_input_email);
        text_input_text = view.findViewById(R.id.text_input_text);

        // One listener, this fragment, serves both buttons; onClick tells them apart by view id.
        back_btn.setOnClickListener(this);
        create_btn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.create_btn:
                // Errors from an earlier attempt are cleared first, so only failures of this
                // attempt can remain shown.
                text_input_name.setError(null);
                text_input_email.setError(null);
                text_input_text.setError(null);
                // Every field is checked, so all the errors show at once.
                boolean name = activity.isEmpty(et_name, text_input_name);
                boolean email = activity.isEmail(et_email, text_input_email);
                boolean text = activity.isEmpty(et_text, text_input_text);
                if (name && email && text) {
                    activity.hideKeyboard();
                    activity.progressVisibility(View.VISIBLE);
                    // The task is kept in the activity's customStaticAsyncTask. The fields are
                    // read inside AsyncCallFunction, so their text is taken when that callback is
                    // called, not when create is tapped.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // The request is given code 0, the code getResponse treats as success.
                            // Only the e-mail is trimmed; the name and text go as typed.
                            new DbApi(activity, activity.response(DB_TYPES.CREATE_ONLINE_APPLICATION, 0))
                                    .createOnlineApplication(et_name.getText().toString(), et_text.getText().toString(), et_email.getText().toString().trim());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
        }
    }

    @Override
    public void getResponse(int code) {
        // The base class sees every code first; the switch then acts only on 0 and 1 and ignores
        // any other code.
        super.getResponse(code);
        switch (code) {
            case 0:
                // The dialog's Ok comes back here as 1.
                activity.showMessageNoTitleOk(getString(R.string.successful), 1);
                break;
            case 1:
                // Action 1 is what OfferFragment's getResponse takes as the cue to fetch its list
                // again.
                activity.closeFragmentWithAction(1);
                break;
        }
    }
}
