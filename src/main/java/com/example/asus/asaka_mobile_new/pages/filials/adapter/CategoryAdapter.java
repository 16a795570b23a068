/*
 * Lists bank locations (Filials) in a RecyclerView inside a bottom sheet, showing each name and,
 * once the device's last known location arrives, the straight-line distance to that location in
 * whole kilometres. Binding a row starts an asynchronous location lookup. Its callback builds a
 * "lat:lon" string from the location, parses it back into a LatLng, measures with
 * Location.distanceTo and writes the result both to the row and into the Filials object. Tapping a
 * row hands the location to the activity's current fragment and collapses the sheet.
 */
package com.example.asus.asaka_mobile_new.pages.filials.adapter;

import android.content.pm.PackageManager;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.FilialChosenInterface;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.DecimalFormat;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Main activity;
    /**
     * Last position reported by the fused location client; every row's callback overwrites it, so
     * it holds whichever fix arrived most recently.
     */
    private LatLng MYPOS;
    /**
     * Bottom sheet hosting this list; it is collapsed with zero peek height when a row is chosen.
     */
    private BottomSheetBehavior fragment;
    private List<Filials> list;
    public CategoryAdapter(Main activity, BottomSheetBehavior fragment, List<Filials> list) {
        this.activity = activity;
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(list.get(position).getName());
        // With neither fine nor coarse location permission the method returns here. The row then
        // shows only its name with no distance, and it gets no click listener, because that is
        // attached further down.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        // getLastLocation can report null when there is no cached fix; the distance text is then
        // left as it was.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            LatLng my_latLang = new LatLng(location.getLatitude(), location.getLongitude());
                            MYPOS = my_latLang;
                            // The callback runs later and reads the location by the captured
                            // position. String + char + String joins the parts, e.g. "41.3" + ':'
                            // + "69.2" gives "41.3:69.2", which parseLocation splits back.
                            String kolumb_pos = String.valueOf(list.get(position).getLatitude() + ':' + list.get(position).getLongitude());
                            // Pattern "##" prints no fraction digits, so 12600 m becomes 12.6 km
                            // and is shown as "13 km" under DecimalFormat's default half-even
                            // rounding.
                            DecimalFormat decimalFormat = new DecimalFormat("##");
                            double distance = distance(MYPOS, parseLocation(kolumb_pos));
                            String s = String.valueOf(decimalFormat.format(distance / 1000.0));
                            viewHolder.distance.setText(s + " km");
                            // Stores the same text on the Filials object so the distance can be
                            // read from it later.
                            list.get(position).setDistance(s);
                        }
                    }
                });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FilialChosenInterface) activity.baseFragment).clicked(list.get(position));
                fragment.setPeekHeight(0);
                fragment.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Returns metres as computed by Location.distanceTo; the provider strings only label the two
     * temporary Location objects.
     */
    private double distance(LatLng lat1, LatLng lat2) {
        Location location_1 = new Location("point A");
        location_1.setLatitude(lat1.latitude);
        location_1.setLongitude(lat1.longitude);
        Location location_2 = new Location("point B");
        location_2.setLatitude(lat2.latitude);
        location_2.setLongitude(lat2.longitude);
        return location_1.distanceTo(location_2);
    }

    /**
     * Splits at the first ':' into latitude and longitude. Returns null for a null string or one
     * without a colon, and Double.parseDouble throws NumberFormatException if either part is not a
     * number.
     */
    private static LatLng parseLocation(String myStr) {
        LatLng l = null;
        if (myStr != null) {
            for (int i = 0; i < myStr.length(); i++) {
                if (myStr.charAt(i) == ':') {
                    l = new LatLng(
                            Double.parseDouble(myStr.substring(0, i)),
                            Double.parseDouble(myStr.substring(i + 1)));
                    break;
                }
            }
        }
        return l;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for that same
        // position; onCreateViewHolder ignores the type and always inflates category_item.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the name and distance TextViews once, when the category_item view is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView distance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            distance = itemView.findViewById(R.id.distance);
        }
    }
}
