/*
 * Cluster item for the Google Maps clustering library: it gives the ClusterManager a position,
 * title and snippet and keeps the Filials it stands for, so renderers and handlers can reach the
 * location data behind a marker.
 */
package com.example.asus.asaka_mobile_new.pages.filials.beans;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyMarkers implements ClusterItem {
    private String title;
    private String snippet;
    private LatLng position;
    private String image;
    private Filials geoLocation;

    public MyMarkers(String title, String snippet, LatLng position, Filials geoLocation) {
        this.title = title;
        this.snippet = snippet;
        this.position = position;
        this.geoLocation = geoLocation;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public Filials getFilials() {
        return geoLocation;
    }

    public void setFilials(Filials geoLocation) {
        this.geoLocation = geoLocation;
    }
}
