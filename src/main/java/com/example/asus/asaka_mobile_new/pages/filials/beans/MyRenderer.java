/*
 * Cluster renderer that, before the library draws a single marker, sets that marker's icon from
 * the type code of its Filials. Grouped clusters are drawn as the base class draws them, since
 * only the per-item hook is overridden.
 */
package com.example.asus.asaka_mobile_new.pages.filials.beans;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import static com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource;

public class MyRenderer extends DefaultClusterRenderer<MyMarkers> {

    private IconGenerator mClusterIconGenerator;
    private Main mContext;


    public MyRenderer(Main context, GoogleMap map, ClusterManager<MyMarkers> clusterManager) {
        super(context, map, clusterManager);
        this.mContext = context;
        mClusterIconGenerator = new IconGenerator(mContext.getApplicationContext());
    }

    @Override
    protected void onBeforeClusterItemRendered(MyMarkers item, MarkerOptions markerOptions) {
        // getFilials() and its filial_type must be non-null, because equals is called on the type.
        // A code other than F, B, M, H or K leaves the marker's default icon. The checks are
        // separate ifs, but the codes differ, so at most one icon is set.
        if (item.getFilials().getFilial_type().equals("F"))
            markerOptions.icon(fromResource(R.drawable.filial_loc));
        if (item.getFilials().getFilial_type().equals("B"))
            markerOptions.icon(fromResource(R.drawable.bonkomat_loc));
        if (item.getFilials().getFilial_type().equals("M"))
            markerOptions.icon(fromResource(R.drawable.ic_pin_minibank));
        if (item.getFilials().getFilial_type().equals("H"))
            markerOptions.icon(fromResource(R.drawable.ic_pin_headoffice));
        if (item.getFilials().getFilial_type().equals("K"))
            markerOptions.icon(fromResource(R.drawable.ic_pin_atm));
        // Runs the base implementation on the same MarkerOptions after the icon has been chosen.
        super.onBeforeClusterItemRendered(item, markerOptions);
    }
}
