package com.example.asus.asaka_mobile_new.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.asus.asaka_mobile_new.Consts;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MaxMinData;
import com.example.asus.asaka_mobile_new.pages.payment.beans.Service;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(standin.host.DeviceRunner.class)
public class MobileDBHelperTest {

    private static Service service(String contractId, String min, String max) {
        Service service = new Service();
        service.setContract_id(contractId);
        service.setMin_amount(min);
        service.setMax_amount(max);
        return service;
    }

    @Test
    public void paymentLimitsComeFromTheStoredServiceOfThatContract() throws Exception {
        MobileDBHelper.DB_VERSION = Consts.DB_VERSION;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileDBHelper db = new MobileDBHelper(activity);
        db.insertServiceList(Arrays.asList(service("15", "1000", "900000"), service("16", "500", "50000")));

        MaxMinData limits = db.getAmounts(16);
        assertEquals("500", limits.getMin_amount());
        assertEquals("50000", limits.getMax_amount());

        MaxMinData none = db.getAmounts(99);
        assertNull(none.getMin_amount());
        assertNull(none.getMax_amount());
    }
}
