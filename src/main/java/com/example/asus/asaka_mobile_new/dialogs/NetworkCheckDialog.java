/*
 * Full-screen translucent dialog shown by the Main activity when the network is unavailable. It
 * fades its image in and out and offers a repeat button that asks the owning activity to reload
 * before closing itself.
 */
package com.example.asus.asaka_mobile_new.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.anim.FadeInOut;
import com.example.asus.asaka_mobile_new.pages.Main;

public class NetworkCheckDialog extends Dialog {

    private Main activity;
    private Button btn_repeat;

    public NetworkCheckDialog(Main activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the window feature must happen before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.network_check_dialog);
        ImageView imageView = findViewById(R.id.imageView);

        imageView.startAnimation(FadeInOut.fadeInOut());

        btn_repeat = findViewById(R.id.btn_repeat);
        btn_repeat.setAllCaps(false);

        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload is started first and the dialog dismissed afterwards, so the dialog stays
                // visible until the reload call returns.
                activity.reloadActivity();
                NetworkCheckDialog.this.dismiss();
            }
        });
    }
}
