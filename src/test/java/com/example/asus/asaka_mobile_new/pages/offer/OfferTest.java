/*
 * Drives the offers screen end to end: a signed-in customer opens it from the drawer, sees it
 * empty, sends a suggestion through the create form and then finds it listed. Afterwards the test
 * reads the bank's side back to check what reached it.
 */
package com.example.asus.asaka_mobile_new.pages.offer;

import static org.junit.Assert.assertEquals;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.offer.fragments.CreateOfferFragment;
import com.example.asus.asaka_mobile_new.pages.offer.fragments.OfferFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Info;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Suggestions and complaints, from the drawer. */
@RunWith(DeviceRunner.class)
public class OfferTest {

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void aSuggestionSentIsListed() throws Exception {
        Phone phone = customer.signIn();
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.offer_id);
        phone.waitForScreen(OfferFragment.class);
        // The list must start empty, so the text awaited later can only come from the suggestion
        // sent here.
        phone.waitUntil("the empty list", () -> phone.view(R.id.empty_layout).isShown());

        phone.tap(R.id.create_btn);
        phone.waitForScreen(CreateOfferFragment.class);
        phone.type(R.id.et_name, "Aliyev Vali");
        phone.type(R.id.et_email, "vali@mail.example");
        phone.type(R.id.et_text, "Please add a dark theme");
        phone.tap(R.id.create_btn);
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");

        phone.waitForScreen(OfferFragment.class);
        phone.waitForText("Please add a dark theme");
        // get(0) takes the client's first application, the one just sent; its phone is the
        // account's own number, since no phone is typed on the form.
        Info.Application sent = customer.bank.info.applicationsOf(customer.client).get(0);
        assertEquals(Customer.PHONE, sent.phone);
        assertEquals("vali@mail.example", sent.email);
    }
}
