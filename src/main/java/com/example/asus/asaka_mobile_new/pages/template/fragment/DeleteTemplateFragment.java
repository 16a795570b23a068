/*
 * Shows a confirmation screen for deleting one payment template, identified by the id passed to
 * newInstance. init fills the title and question text and reads the id. Cancel or a tap on the
 * backdrop goes back. Delete shows progress and runs DbApi.deletePaymentTemplate on the activity's
 * shared async task. When getResponse receives code 0, it removes entries with that id from the
 * activity's template list and closes with action 3. activity comes from BaseFragment.
 */
package com.example.asus.asaka_mobile_new.pages.template.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

public class DeleteTemplateFragment extends BaseFragment implements View.OnClickListener {

    private TextView delete_btn,cancel_btn,title,content;
    private RelativeLayout delete_layout;
    private String temp_id;

    public static DeleteTemplateFragment newInstance(String temp_id){
        Bundle args = new Bundle();
        DeleteTemplateFragment fragment = new DeleteTemplateFragment();
        args.putString("temp_id",temp_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delete_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        delete_btn = view.findViewById(R.id.delete_btn);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        delete_layout = view.findViewById(R.id.delete_layout);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);

        title.setText(getString(R.string.delete_template_title));
        content.setText(getString(R.string.delete_question_template));

        // Requires creation through newInstance; getResponse later compares against this value, so
        // it must be non-null.
        temp_id = getArguments().getString("temp_id");

        delete_btn.setAllCaps(true);
        delete_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        delete_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
            // delete_layout is the outer container, so a tap outside the dialog card acts the same
            // as cancel.
            case R.id.delete_layout:
                activity.onBackPressed();
                break;
            case R.id.delete_btn:
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,true,new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // The delete request runs inside the task's callback, with a response
                        // handler built for the DELETE_PAYMENT_TEMPLATE type.
                        new DbApi(activity,activity.response(DB_TYPES.DELETE_PAYMENT_TEMPLATE,0)).deletePaymentTemplate(temp_id);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
        }
    }

    @Override
    public void getResponse(int code) {
        super.getResponse(code);
        // Only code 0 changes the local list and closes the screen; any other code leaves both
        // untouched.
        if(code==0){
            for (int i=0;i<activity.getTemplatePaymentLists().size();i++){
                if(temp_id.equals(activity.getTemplatePaymentLists().get(i).getTemp_id())){
                    activity.getTemplatePaymentLists().remove(i);
                }
            }
            activity.closeFragmentWithAction(3);
        }
    }
}
