package com.example.asus.asaka_mobile_new.pages.filials;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.AutoCompleteTextView;

import com.example.asus.asaka_mobile_new.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;
import standin.host.PlayServices;

/** Branches, ATMs and exchange offices on the map, from the drawer. */
@RunWith(DeviceRunner.class)
@Config(shadows = {PlayServices.MapsModule.class, PlayServices.FusedLocation.class},
        instrumentedPackages = {"com.google.android.gms.maps.internal", "com.google.android.gms.location"})
public class FilialTest {

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void theNearestPointsAreListedSearchedAndShownWithTheirDetails() throws Exception {
        // The phone is in the centre of Tashkent.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.3);
        here.setLongitude(69.25);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Phone phone = customer.signIn();

        phone.tap(R.id.menu_btn);

        phone.tap(R.id.filials_id);
        phone.waitForScreen(FilialMainFragment.class);
        // The nearest point of each kind, nearest first, with its distance.
        phone.waitForText("Банкомат ТЦ Самарканд Дарвоза");
        assertTrue(phone.texts().containsAll(Arrays.asList("2.43 km", "Головной офис", "2.78 km")));

        phone.tapText("Головной офис");
        phone.waitForText("ул. Амира Темура, 1");
        assertTrue(phone.texts().contains("+998 71 200 00 00"));

        phone.waitUntil("the branch's marker", () -> PlayServices.markerTitles().contains("Филиал Чиланзар"));
        PlayServices.tapMarker("Филиал Чиланзар");
        phone.waitForText("Чиланзар, 9 квартал, 12");

        phone.tap(R.id.search_btn);
        phone.type(R.id.et_search, "Мини");
        AutoCompleteTextView search = phone.view(R.id.et_search);
        // The field's own filter finds the names; Robolectric's window is never made visible, so the
        // suggestions are opened as the field opens them in a visible window.
        phone.waitUntil("the suggestions", () -> search.getAdapter().getCount() == 1);
        search.showDropDown();
        phone.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        phone.waitForText("Юнусабад, 4 квартал, 7");
    }
}
