/*
 * Reports whether the given HCE service class is the device's default for contactless payment.
 * execute gets the NFC adapter and asks CardEmulation whether a ComponentName built from the
 * context and the class is the default service in the payment category.
 */
package com.valbelix.hce.sec.methods;

import android.content.ComponentName;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;

import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

/**
 * Tells whether the given HCE service is the device's default payment service.
 */
public final class IsApplicationDefaultForContactless {

    private final Context context;
    private final Class<?> serviceClass;

    public IsApplicationDefaultForContactless(Context context, Class<?> serviceClass, SecurityServiceClientIF securityClient) {
        this.context = context;
        this.serviceClass = serviceClass;
    }

    public boolean execute() {
        // On a device without NFC the adapter is null, and the short-circuit returns false before
        // CardEmulation is touched.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && CardEmulation.getInstance(adapter)
                .isDefaultServiceForCategory(new ComponentName(context, serviceClass), CardEmulation.CATEGORY_PAYMENT);
    }
}
