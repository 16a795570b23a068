/*
 * Shows an agreement text in a WebView and lets the user go on only after ticking an acceptance
 * box. The type argument picks the content: for deposit and credit the document URL is looked up
 * in the local database by the deposit name and opened through an embedded online document viewer,
 * and for register an HTML string from resources is shown. When the lookup throws, a download is
 * started and getResponse later repeats the lookup and load. Confirming opens the registration
 * form for register, or closes the screen through the activity for deposit and credit.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;

public class OffertaFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Shows the agreement content for every type, not only deposits.
     */
    private WebView deposit;
    private String type;
    private TextView offerta_link;
    private CheckBox checkBox;
    private Button confirm_btn;
    private ImageView back_btn;
    /**
     * Key for the URL lookup in MobileDBHelper. It is read from the deposit argument in init and
     * reused by getResponse.
     */
    private String name;

    private MobileDBHelper mobileDBHelper;

    /**
     * Used for the register type, which needs no deposit name.
     */
    public static OffertaFragment newInstance(String type)
    {
        Bundle args = new Bundle();
        OffertaFragment fragment = new OffertaFragment();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for deposit and credit, where deposit is the name later passed to getMobileUrl.
     */
    public static OffertaFragment newInstance(String type,String deposit)
    {
        Bundle args = new Bundle();
        OffertaFragment fragment = new OffertaFragment();
        args.putString("type",type);
        args.putString("deposit",deposit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offerta_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view)
    {
        back_btn = view.findViewById(R.id.back_btn);

        checkBox = view.findViewById(R.id.acceptance);
        confirm_btn = view.findViewById(R.id.confirm_btn);

        deposit = view.findViewById(R.id.deposit_id);

        confirm_btn.setAllCaps(false);
        // Stays disabled until the acceptance box is ticked. onClick switches the enabled state
        // and the text colour together.
        confirm_btn.setEnabled(false);

        // type must be set by one of the newInstance factories, because it is dereferenced without
        // a check here and in onClick.
        type = getArguments().getString("type");

        if (type.equals("deposit") || type.equals("credit"))
        {
            deposit.setWebViewClient(new WebViewClient());
            // Serves cached content when it is available, so a reopened document may not reach the
            // network.
            deposit.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            deposit.getSettings().setJavaScriptEnabled(true);
            deposit.getSettings().setPluginState(WebSettings.PluginState.ON);
            deposit.setVerticalScrollBarEnabled(true);
            deposit.setHorizontalScrollBarEnabled(true);

            name = getArguments().getString("deposit");

            // Shows the activity's progress indicator while the page loads and hides it only when
            // progress reaches exactly 100.
            deposit.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    if(newProgress != 100)
                    {
                        activity.progressVisibility(View.VISIBLE);
                    }
                    else
                    {
                        activity.progressVisibility(View.GONE);
                    }
                }
            });

            mobileDBHelper = new MobileDBHelper(activity);

            try
            {
                String mainUrl = mobileDBHelper.getMobileUrl(name);

                deposit.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + mainUrl);
                Logger.writeLog("URL: " + " https://drive.google.com/viewerng/viewer?embedded=true&url=" + mainUrl);
            }
            catch (Exception e)
            {
                // URL not available yet: download it, getResponse loads it afterwards
                activity.progressVisibility(View.VISIBLE);
                activity.downloadPayment();
            }

            // Replaces the plain client set above. Returning true after loading the URL keeps
            // every link clicked in the document inside this WebView instead of handing it to
            // another app.
            deposit.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                }
            });
        }
        if (type.equals("register"))
        {
            deposit.setWebViewClient(new WebViewClient());
            deposit.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Renders the HTML string from resources directly, so the register type needs no
            // network request.
            deposit.loadDataWithBaseURL("fake://not/needed", getString(R.string.offerta), "text/html", "utf-8", "");
        }

        // The grey text matches the disabled state set above.
        confirm_btn.setTextColor(getResources().getColor(R.color.text_grey));

        back_btn.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_btn:
                activity.onBackPressed();
                break;

            case R.id.acceptance:
                // Reads the box state after the click, so the button follows each toggle.
                if (((CheckBox) view).isChecked())
                {
                    confirm_btn.setEnabled(true);
                    confirm_btn.setTextColor(getResources().getColor(R.color.white));
                }
                else
                {
                    confirm_btn.setEnabled(false);
                    confirm_btn.setTextColor(getResources().getColor(R.color.text_grey));
                }
                break;

            case R.id.confirm_btn:
                // The box is checked here again, on top of the button's enabled state.
                if (checkBox.isChecked())
                {
                    if (type.equals("register"))
                    {
                        activity.switchContentAddBackStack(RegisterFragment.newInstance());
                    }
                    if (type.equals("credit") || type.equals("deposit"))
                    {
                        // Deposit and credit close through the activity instead of opening a form.
                        activity.closeFragmentWithAction(6);
                    }
                }
                break;

        }
    }

    @Override
    public void getResponse(int requestCode)
    {
        String mainUrl = mobileDBHelper.getMobileUrl(name);

        deposit.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + mainUrl);
        Logger.writeLog("URL: " + " https://drive.google.com/viewerng/viewer?embedded=true&url=" + mainUrl);
    }
}
