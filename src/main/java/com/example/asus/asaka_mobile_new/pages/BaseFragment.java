/*
 * Base class for screens hosted by the Main activity. It keeps the host as Main on attach and
 * passes messages, back-stack navigation, back presses, settings dialogs and progress visibility
 * on to it. It gives empty versions of the response, card-choice and credit callbacks, so
 * subclasses override only the ones they need. checkForError turns a BaseResponse result code into
 * a shown message and a continue or stop flag.
 */
package com.example.asus.asaka_mobile_new.pages;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.example.asus.asaka_mobile_new.base.BaseResponse;
import com.example.asus.asaka_mobile_new.interfaces.ChoosenCardInterface;
import com.example.asus.asaka_mobile_new.interfaces.ResponseCreditInterface;
import com.example.asus.asaka_mobile_new.interfaces.ResponseFunctionInterface;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment;

import java.util.List;

public class BaseFragment extends Fragment implements ResponseFunctionInterface,
        ChoosenCardInterface, ResponseCreditInterface {

    public Main activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes every host is Main; any other activity throws ClassCastException at
        // attach.
        this.activity = (Main) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity == null) {
            activity = new Main();
            activity.switchContent(SplashFragment.newInstance());
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only while attached.
     */
    public void showMessage(String title, String msg) {
        ((Main) requireActivity()).showMessage(title, msg);
    }

    public void switchContentAddBackStack(BaseFragment fragment) {
        ((Main) requireActivity()).switchContentAddBackStack(fragment);
    }

    /**
     * Returns true when the response is not a BaseResponse or its result is "0". For "101" or
     * "110" it shows the string resource id from getErrorMessage. Any other code shows the text
     * from getMsg. Both error paths return false, so for example "404" shows getMsg and returns
     * false.
     */
    public Boolean checkForError(Object response) {
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) response;
            switch (baseResponse.getResult()) {
                case "0":
                    break;
                case "101":
                case "110":
                    showMessage("", getString(((BaseResponse) response).getErrorMessage()));
                    return false;
                case "1":
                case "404":
                default:
                    showMessage("", ((BaseResponse) response).getMsg());
                    return false;
            }
        }
        return true;
    }

    public void onBackPressedFragment() {
        ((Main) requireActivity()).onBackPressed();
    }

    @Override
    public void getResponse(int requestCode) {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void chosenCard(String cardNumber, String balance, String type) {
    }

    @Override
    public void responseFromCredit(int size, List<String> uzCards, int requestCode) {

    }

    public void showAppSettingsDialog(String error) {
        // Unlike the requireActivity helpers, this quietly does nothing when detached.
        if (getActivity() != null)
            ((Main) getActivity()).showAppSettingsDialog(error);
    }

    public void load(boolean isLoading) {

    }

    public void progressVisibility(int visibility) {
        if (getActivity() != null)
            ((Main) getActivity()).progressVisibility(visibility);
    }
}
