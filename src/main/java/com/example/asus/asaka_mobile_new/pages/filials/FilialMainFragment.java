/*
 * Shows a map of places with clustered markers, a list of the nearest place of each type, per-type
 * category lists, a name search, and share and navigation actions. Startup runs onViewCreated,
 * then init, then the asynchronous map load, then onMapReady, which applies the map settings and
 * reads the device's last location into the static MYPOS. The first position reading starts the
 * list load through the activity. getResponse with code 0 then builds the markers and lists from
 * the activity's list and unlocks the category buttons. Every distance is measured from MYPOS, and
 * the chosen place's coordinates are kept in latitude and longitude for the share and direction
 * buttons.
 */
package com.example.asus.asaka_mobile_new.pages.filials;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.FilialChosenInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.filials.adapter.CategoryAdapter;
import com.example.asus.asaka_mobile_new.pages.filials.adapter.FilialAdapter;
import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;
import com.example.asus.asaka_mobile_new.pages.filials.beans.MyMarkers;
import com.example.asus.asaka_mobile_new.pages.filials.beans.MyRenderer;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.ClusterManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FilialMainFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, FilialChosenInterface, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Holds every place from the activity and is replaced wholesale in fetchFilials. searchLatLang
     * matches names in it and sortListByType filters it by type code. It stays empty until the
     * first fetch, and permission() treats that emptiness as the sign that the list still has to
     * be loaded.
     */
    private ArrayList<Filials> list = new ArrayList<>();
    private LinearLayout bottomSheet, bottomSheet_info;
    private ImageView back_btn, share_btn, my_location, direction, search_btn;
    private RelativeLayout relative_layout;
    private RecyclerView recyclerView;
    /**
     * Behaviors for three sheets: the main list of nearest places, the details of one chosen
     * place, and a per-type category list. Whenever the handlers below half-expand one of them,
     * they collapse the other two.
     */
    private BottomSheetBehavior bottomSheetBehavior, bottomSheetBehavior_info, bottomSheetBehavior_category;
    //map utils;
    private GoogleMap map;
    private MapView mapView;
    private Polyline polyline;
    private ClusterManager<MyMarkers> clusterManager;
    /**
     * Stays at the float default of 0 until setUpMapsSettings gets past its permission check and
     * sets 12. Every camera move in this class zooms to this value.
     */
    private float zoomLevel;
    private LatLng tashkent;
    private TextView title, distance_txt, phone_number_txt, address_txt, working_hour, working_days, transport, title_category;
    private RelativeLayout direction_layout, share_layout, relative_search, relative_back, blur_rel;
    /**
     * Coordinates, as strings, of the place most recently shown in the details sheet. The share
     * and direction buttons build their URIs from them.
     */
    private String longitude, latitude;
    /**
     * Set only after getResponse(0) has run setUpMap, so the four category buttons ignore taps
     * until the place list has been loaded.
     */
    private boolean clickable = false;
    private LinearLayout bottomSheet_category;
    private ImageView icon_category;
    private RecyclerView category_recyclerview;
    private LinearLayout filials_btn, bankomat_btn, obmennie_btn, more_btn;
    private AutoCompleteTextView search_txt;
    /**
     * Names for the search dropdown, rebuilt in fetchFilials in the same order as list. setUpMap
     * binds the adapter only after that rebuild.
     */
    private List<String> nameFilials = new ArrayList<>();
    /**
     * Last place matched by searchLatLang. When a chosen name matches nothing, the details sheet
     * is filled again from this previous value.
     */
    private Filials tempFilial = new Filials();
    private CoordinatorLayout coordinatorLayout;

    /**
     * Static, so the last known position outlives this fragment instance and is shared by all
     * instances. Every distance calculation reads it, so it has to be set before fetchFilials or
     * sortListByType run.
     */
    private static LatLng MYPOS;
    private int peak_category;
    private Task<Location> mylocation;

    /**
     * Builds the fragment with an empty arguments bundle, so getArguments() returns a bundle
     * rather than null.
     */
    public static FilialMainFragment newInstance() {
        Bundle args = new Bundle();
        FilialMainFragment fragment = new FilialMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.filial_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved state is passed on because MapView.onCreate in init needs it.
        init(view, savedInstanceState);
    }

    /**
     * Moves the camera to the device's last known position and places a marker there. When neither
     * fine nor coarse location is granted, it only requests a permission under code 1, which
     * onRequestPermissionsResult routes back here once granted. The task listener runs later on
     * the main thread, so this method returns before MYPOS changes.
     */
    private void permission() {
        if ((ActivityCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            if ((ActivityCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
            return;
        }
        FusedLocationProviderClient location = LocationServices.getFusedLocationProviderClient(activity);
        location.getLastLocation().addOnSuccessListener(location1 -> {
            if (location1 != null) {
                MYPOS = new LatLng(location1.getLatitude(), location1.getLongitude());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(MYPOS, zoomLevel));
                map.addMarker(new MarkerOptions().position(MYPOS));
                // list is empty until fetchFilials has copied the activity's list, so the network
                // load starts from the first position reading. Waiting for that reading keeps
                // MYPOS set before fetchFilials computes its distances.
                if (list.size() == 0)
                    function();

            } else {
                // With no last known location, a message is shown instead. The 1 passed with it is
                // the same code for which getResponse starts a location-settings check.
                activity.showMessageNoTitleOk(getString(R.string.enable_geolocation), 1);
            }
        });
    }

    /**
     * Binds the views, gives both recycler views a vertical LinearLayoutManager, starts the
     * asynchronous map load and configures the three sheets, then registers this fragment as the
     * click listener for the buttons. The my-location button is not wired here; setUpMapsSettings
     * wires it once the map and permission are available.
     */
    private void init(View view, Bundle savedInstanceState) {
        back_btn = view.findViewById(R.id.back_btn);
        share_btn = view.findViewById(R.id.share_btn);
        share_layout = view.findViewById(R.id.share_layout);
        direction_layout = view.findViewById(R.id.direction_layout);
        my_location = view.findViewById(R.id.my_location);
        direction = view.findViewById(R.id.direction);
        bottomSheet = view.findViewById(R.id.bottom_linear);
        bottomSheet_info = view.findViewById(R.id.bottom_linear1);
        bottomSheet_category = view.findViewById(R.id.bottom_linear2);
        recyclerView = view.findViewById(R.id.recycler_view);
        coordinatorLayout = view.findViewById(R.id.coordinate);
        relative_layout = view.findViewById(R.id.relative_layout);
        coordinatorLayout = view.findViewById(R.id.coordinate);

        //Category Choose Buttoms
        filials_btn = view.findViewById(R.id.filials_btn);
        bankomat_btn = view.findViewById(R.id.bankomat_btn);
        obmennie_btn = view.findViewById(R.id.obmennie_btn);
        more_btn = view.findViewById(R.id.more_btn);

        //bottomSheet info Text
        title = view.findViewById(R.id.name);
        distance_txt = view.findViewById(R.id.distance);
        address_txt = view.findViewById(R.id.address);
        phone_number_txt = view.findViewById(R.id.phone_number);
        working_hour = view.findViewById(R.id.working_hour);
        working_days = view.findViewById(R.id.working_days);
        transport = view.findViewById(R.id.transport);

        title_category = view.findViewById(R.id.cardsAllTxt);
        icon_category = view.findViewById(R.id.icon2);
        category_recyclerview = view.findViewById(R.id.recycler_view_category);

        search_txt = view.findViewById(R.id.et_search);
        relative_search = view.findViewById(R.id.relative_search);
        search_btn = view.findViewById(R.id.search_btn);
        blur_rel = view.findViewById(R.id.blur_rel);
        relative_back = view.findViewById(R.id.relative_back);

        // setHasFixedSize tells each RecyclerView that adapter changes do not alter its own size,
        // so it can skip relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        category_recyclerview.setHasFixedSize(true);
        category_recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mapView = view.findViewById(R.id.map_view);
        // MapView must receive onCreate before getMapAsync; the other lifecycle calls are
        // forwarded further down.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // The main sheet's callback reads bottomSheetBehavior_info, which is created in the next
        // call. Both calls run before any sheet can change state, so the callback never sees that
        // field unset.
        bottomsheetControl();
        bottomSheetInfo();
        bottomSheetCategory();
        back_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        filials_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        bankomat_btn.setOnClickListener(this);
        obmennie_btn.setOnClickListener(this);
        direction.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        blur_rel.setOnClickListener(this);
    }

    /**
     * Loads the place list in a background task stored on the activity. Inside the task, DbApi is
     * built with activity.response(GET_FILIAL_LIST, 0) and fetches the list in the app's current
     * language. Code 0 is the same code on which getResponse builds the map content.
     */
    public void function() {
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi dbapi = new DbApi(activity, activity.response(DB_TYPES.GET_FILIAL_LIST, 0));
                dbapi.getFilial_List(LocaleHelper.getLanguage(activity));
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Sets the main sheet's peek height to the measured height of relative_layout. That height is
     * only known after layout, so it is read in a one-shot pre-draw listener that removes itself.
     * Returning false cancels that one frame, so the next frame is drawn with the new peek height.
     */
    private void bottomsheetControl() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        try {
            relative_layout.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // Remove preDraw listener
                            if (relative_layout.getViewTreeObserver().isAlive()) {
                                relative_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            Logger.writeLog("height: " + relative_layout.getHeight());
                            bottomSheetBehavior.setPeekHeight(relative_layout.getHeight());
                            return false;
                        }
                    });
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
        // Whenever the main sheet changes state while the details sheet is expanded or
        // half-expanded, it is pushed back to collapsed. This keeps it from being dragged open
        // over the details.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (bottomSheetBehavior_info.getState() == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior_info.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * A peek height of 0 makes the collapsed details sheet fully hidden. On collapse the share and
     * direction rows are hidden; whichever handler fills the sheet next shows them again.
     */
    private void bottomSheetInfo() {
        bottomSheetBehavior_info = BottomSheetBehavior.from(bottomSheet_info);
        bottomSheetBehavior_info.setPeekHeight(0);
        bottomSheetBehavior_info.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    share_layout.setVisibility(View.GONE);
                    direction_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Like the details sheet, the category sheet peeks at 0, so collapsed means hidden. The
     * category buttons open it half-way.
     */
    private void bottomSheetCategory() {
        bottomSheetBehavior_category = BottomSheetBehavior.from(bottomSheet_category);
        bottomSheetBehavior_category.setPeekHeight(0);
        bottomSheetBehavior_category.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

    }

    /**
     * Applies the map style from a raw resource and turns off the built-in location button,
     * toolbar, compass and zoom controls. Without any location permission, it requests both
     * through ActivityCompat with the activity, so the answer goes to the activity's callback
     * rather than this fragment's. It then returns before zoomLevel, the position lookup and the
     * my-location button are set. getResponse(0) calls this method again once the list has loaded.
     */
    private void setUpMapsSettings() {
        map.setIndoorEnabled(true);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setIndoorLevelPickerEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        // The my-location layer needs a granted location permission, which the check above
        // ensures.
        map.setMyLocationEnabled(true);
        zoomLevel = 12.0f;
        tashkent = new LatLng(41.311081, 69.240562);
        // Centres the camera on the last known position and records it in MYPOS. A null location,
        // as when none is cached yet, leaves both unchanged.
        mylocation = LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    LatLng myPosition = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, zoomLevel));
                    MYPOS = myPosition;
                }
            }
        });
        // The my-location button repeats the permission and position lookup, which also starts the
        // list load if it has never run.
        my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permission();
            }
        });

    }

    //Marker Clustering
    private void setUpMarkers(ArrayList<Filials> list) {
        // Adds one cluster item per place whose coordinates parse, titled with the place name,
        // then calls cluster() once so the renderer redraws after all items are in. The key uses a
        // colon followed by a space; Double.parseDouble trims whitespace, so "41.3: 69.2" still
        // parses to (41.3, 69.2). A place with empty coordinates gives a lone colon, which fails
        // to parse and is skipped.
        for (Filials filials : list) {
            String location = filials.getLatitude() + ": " + filials.getLongitude();
            if (parseLocation(location) != null)
                clusterManager.addItem(new MyMarkers(filials.getName(), filials.getName(),
                        parseLocation(location), filials));
        }
        clusterManager.cluster();
    }

    /**
     * Makes the cluster manager the map's marker, info-window and camera-idle listener. Clusters
     * are therefore recomputed when the camera stops, and marker taps reach the item click handler
     * below. Nothing happens while the fragment has no activity. After wiring, it loads the
     * places, shows the search row and binds the search dropdown.
     */
    private void setUpMap() {
        if (activity != null) {
            clusterManager = new ClusterManager<>(activity, map);
            clusterManager.setRenderer(new MyRenderer(activity, map, clusterManager));
            map.setOnMarkerClickListener(clusterManager);
            map.setOnInfoWindowClickListener(clusterManager);
            map.setOnCameraIdleListener(clusterManager);
            // Tapping empty map removes the current route line, if one exists.
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (polyline != null)
                        polyline.remove();
                }
            });
            // Fills the details sheet from the tapped place after closing the main and category
            // sheets. The distance is the metres from MYPOS divided by 1000, formatted with
            // "0.##": 12345.6 m gives 12.3456, shown as "12.35 km". A place with an empty latitude
            // gets an empty distance and a short toast. Returning false lets the map's default
            // marker-click handling run as well.
            clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyMarkers>() {
                @Override
                public boolean onClusterItemClick(MyMarkers markers) {
                    String distance = "";
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_COLLAPSED);

                    if (polyline != null)
                        polyline.remove();
                    if (!markers.getFilials().getLatitude().isEmpty()) {

                        String location = markers.getFilials().getLatitude() + ":" + markers.getFilials().getLongitude();
                        if (location.isEmpty()) {
                            distance = "";
                        } else
                            distance = String.valueOf(new DecimalFormat("0.##").format(distance(MYPOS, parseLocation(location)) / 1000)).replaceAll(" ", "") + " km";

                    } else
                        Toast.makeText(activity, "No location", Toast.LENGTH_SHORT).show();
                    title.setText(markers.getFilials().getName());
                    distance_txt.setText(distance);
                    phone_number_txt.setText(markers.getFilials().getPhone());
                    address_txt.setText(markers.getFilials().getAddress());
                    working_hour.setText(markers.getFilials().getWorking_time());
                    working_days.setText(markers.getFilials().getAdmission_days());
                    transport.setText(markers.getFilials().getTransport());
                    share_layout.setVisibility(View.VISIBLE);
                    direction_layout.setVisibility(View.VISIBLE);
                    bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    longitude = markers.getFilials().getLongitude();
                    latitude = markers.getFilials().getLatitude();
                    return false;
                }
            });
            // fetchFilials replaces nameFilials, so it has to run before the adapter below is
            // created from that list.
            fetchFilials();
            relative_search.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (activity, android.R.layout.simple_dropdown_item_1line, nameFilials);
            // Suggestions appear after one typed character; choosing one passes the selected name
            // to searchLatLang.
            search_txt.setThreshold(1);
            search_txt.setAdapter(adapter);
            search_txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    searchLatLang(adapterView.getItemAtPosition(i).toString());
                }
            });
        }
    }

    /**
     * Finds the first place whose name equals the chosen suggestion exactly and moves the camera
     * there when it has both coordinates. It then closes the search field and opens the details
     * sheet; a place without coordinates still gets its details, only without a camera move. The
     * distance text is the string fetchFilials stored: a whole kilometre count rounded up, such as
     * "13", or two decimals, such as "12.35", for a place picked as the nearest of its type.
     */
    private void searchLatLang(String location_place) {
        LatLng tempPLace = null;
        for (Filials temp_place : list) {
            if (location_place.equals(temp_place.getName())) {
                if (!temp_place.getLatitude().isEmpty() && !temp_place.getLongitude().isEmpty())
                    tempPLace = new LatLng(Double.valueOf(temp_place.getLatitude()), Double.valueOf(temp_place.getLongitude()));
                tempFilial = temp_place;
                break;
            }
        }
        if (tempPLace != null)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(tempPLace, zoomLevel));

        // These closing steps match the blur_rel branch of onClick and put the search row back.
        activity.hideKeyboard();
        search_txt.setText("");
        relative_search.setVisibility(View.VISIBLE);
        relative_back.setVisibility(View.VISIBLE);
        blur_rel.setVisibility(View.GONE);
        search_txt.setVisibility(View.GONE);
        title.setText(tempFilial.getName());
        distance_txt.setText(tempFilial.getDistance().replaceAll(" ", "") + " km");
        phone_number_txt.setText(tempFilial.getPhone());
        address_txt.setText(tempFilial.getAddress());
        transport.setText(tempFilial.getTransport());
        working_hour.setText(tempFilial.getWorking_time());
        working_days.setText(tempFilial.getAdmission_days());
        longitude = tempFilial.getLongitude();
        latitude = tempFilial.getLatitude();
        bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        share_layout.setVisibility(View.VISIBLE);
        direction_layout.setVisibility(View.VISIBLE);
        bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    /**
     * Returns the distance in metres between two points via Location.distanceTo, which measures
     * along the WGS84 ellipsoid. The provider strings are only labels.
     */
    private double distance(LatLng latLng1, LatLng latLng2) {
        Location location1 = new Location("point A");
        location1.setLatitude(latLng1.latitude);
        location1.setLongitude(latLng1.longitude);
        Location location2 = new Location("point B");
        location2.setLatitude(latLng2.latitude);
        location2.setLongitude(latLng2.longitude);
        return location1.distanceTo(location2);
    }

    /**
     * Takes the activity's list, records every name for the search, and computes the distance in
     * km from MYPOS for each place with parsable coordinates. A TreeMap over those distances gives
     * ascending order. Walking it keeps the first, nearest place of each type for the main list,
     * while the markers get every place. Two places at exactly the same distance share one key, so
     * only the one put last survives in that ordering.
     */
    private void fetchFilials() {
        list = new ArrayList<>();

        list = activity.getFilialsArrayList();
        List<Filials> list1 = new ArrayList<>();
        Map<Double, Filials> settings = new HashMap<>();
        nameFilials = new ArrayList<>();
        for (Filials filialObject : list) {
            nameFilials.add(filialObject.getName());
            String location = filialObject.getLatitude() + ":" + filialObject.getLongitude();
            if (parseLocation(location) != null) {
                double distance = (distance(MYPOS, parseLocation(location))) / 1000;
                settings.put(distance, filialObject);
                // Every parsed place first gets its distance rounded up to whole km: 12.3456
                // becomes "13".
                filialObject.setDistance(new BigDecimal(distance).setScale(0, RoundingMode.UP).toString());
            }
        }
        Map<Double, Filials> map1 = new TreeMap<>(settings);
        Logger.writeLog("map " + map1.toString());
        List<String> types = new ArrayList<>();
        int count = 0;
        // The first key is the nearest place overall, so its type is always taken. Later keys are
        // taken only when checkList finds their type not yet recorded.
        for (double key : map1.keySet()) {
            if (count == 0) {
                types.add(map1.get(key).getFilial_type());
                Filials filials = map1.get(key);
                // Places chosen for the main list get a finer text, rounded towards positive
                // infinity at two decimals: 12.3456 becomes "12.35".
                filials.setDistance(new BigDecimal(key).setScale(2, RoundingMode.CEILING).toString());
                list1.add(filials);
                count++;
            } else {
                if (checkList(map1.get(key).getFilial_type(), types)) {
                    types.add(map1.get(key).getFilial_type());
                    Filials filials = map1.get(key);
                    filials.setDistance(new BigDecimal(key).setScale(2, RoundingMode.CEILING).toString());
                    list1.add(filials);
                }
            }
        }
        if (list != null) {
            // Markers come from the full list and the adapter only from the nearest-per-type
            // picks. This fragment is handed to FilialAdapter as its FilialChosenInterface.
            setUpMarkers(list);
            FilialAdapter adapter = new FilialAdapter(activity, this, list1);
            recyclerView.setAdapter(adapter);
        }
    }

    /*check the list if the list contains some type of services*/
    private boolean checkList(String filial_type, List<String> types) {
        // Returns true when no recorded type, after trimming, contains filial_type as a substring.
        // With types ["F"], "B" gives a count of 0 and true, while "F" gives 1 and false. An empty
        // filial_type is contained in every string, so it is refused once any type is recorded.
        int count = 0;
        for (String type : types) {
            if (type.trim().contains(filial_type)) {
                count += 1;
            }
        }
        return count <= 0;
    }

    /**
     * Splits at the first ':' and parses both halves as doubles: "41.3:69.2" gives (41.3, 69.2).
     * Null input or a string without a colon returns null. A half that is not a number, including
     * one with a second colon, is logged and also returns null. Callers treat null as no location.
     * LatLng clamps latitude to ±90 and wraps longitude into range, so out-of-range numbers are
     * not rejected.
     */
    public LatLng parseLocation(String coordinates) {
        /* initiating coordinates */
        LatLng mycoor = null;
        try {
            /* parsing coordinates to check if this latlng is valid or not */
            if (coordinates != null) {
                for (int i = 0; i < coordinates.length(); i++) {
                    if (coordinates.charAt(i) == ':') {
                        mycoor = new LatLng(Double.parseDouble(coordinates.substring(0, i)),
                                Double.parseDouble(coordinates.substring(i + 1)));
                        break;
                    }
                }
            }
        } catch (NumberFormatException e) {
            Logger.writeLogError(e.getMessage() + ", FilialActivity, 660");
        }
        return mycoor;
    }

    /**
     * Routes every button of the fragment. Share and direction use the coordinates of the place
     * last shown in the details sheet. The four category buttons share one pattern and differ only
     * in the type code and title. search_btn and blur_rel open and close the search field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.share_btn:
                // The shared text is a plain maps link with the place given as the start address.
                String uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is the location");
                shareIntent.putExtra(Intent.EXTRA_TEXT, uri);
                Intent sendIntent = Intent.createChooser(shareIntent, "Share via");
                startActivity(sendIntent);
                break;
            case R.id.direction:
                // Starts turn-by-turn navigation to the place, with the intent limited to the maps
                // app package so no chooser appears.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
                break;
            case R.id.filials_btn:
                if (clickable) {
                    bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    // sortListByType compares this code with getFilial_type by exact equality, so
                    // its case must match the loaded data.
                    CategoryAdapter adapter = new CategoryAdapter(activity, bottomSheetBehavior_category, sortListByType("F"));
                    category_recyclerview.setAdapter(adapter);
                    title_category.setText(getString(R.string.filials_title));
                }
                break;
            case R.id.bankomat_btn:
                if (clickable) {
                    bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    CategoryAdapter adapter = new CategoryAdapter(activity, bottomSheetBehavior_category, sortListByType("B"));
                    category_recyclerview.setAdapter(adapter);
                    title_category.setText(getString(R.string.bankomati_title));
                }
                break;
            case R.id.obmennie_btn:
                if (clickable) {
                    bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    CategoryAdapter adapter = new CategoryAdapter(activity, bottomSheetBehavior_category, sortListByType("O"));
                    category_recyclerview.setAdapter(adapter);
                    title_category.setText(getString(R.string.obmennie_title));
                }
                break;
            case R.id.more_btn:
                if (clickable) {
                    bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    CategoryAdapter adapter = new CategoryAdapter(activity, bottomSheetBehavior_category, sortListByType("M"));
                    category_recyclerview.setAdapter(adapter);
                    title_category.setText(getString(R.string.mini_banks));
                }
                break;
            // Swaps the search row for the text field and a blurred overlay; tapping the overlay
            // (blur_rel) undoes this.
            case R.id.search_btn:
                relative_search.setVisibility(View.GONE);
                relative_back.setVisibility(View.GONE);
                blur_rel.setVisibility(View.VISIBLE);
                search_txt.setVisibility(View.VISIBLE);
                search_txt.requestFocus();
                activity.showKeyboard();
                break;
            case R.id.blur_rel:
                activity.hideKeyboard();
                search_txt.setText("");
                relative_search.setVisibility(View.VISIBLE);
                relative_back.setVisibility(View.VISIBLE);
                blur_rel.setVisibility(View.GONE);
                search_txt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the places of one type that have parsable coordinates, nearest first. Distances
     * become BigDecimal keys in km rounded up at two decimals: 1234 m gives 1.234, kept as 1.24. A
     * TreeMap sorts the keys. Two places that round to the same key keep only the one put last, so
     * the returned list can be shorter than the number of matching places.
     */
    private List<Filials> sortListByType(String type) {
        List<Filials> list_filials = new ArrayList<>();
        Map<BigDecimal, Filials> settings = new HashMap<>();
        for (Filials filials : list) {
            if (filials.getFilial_type().equals(type)) {
                String location = filials.getLatitude() + ":" + filials.getLongitude();
                if (parseLocation(location) != null) {
                    BigDecimal distance = new BigDecimal(distance(MYPOS, parseLocation(location))).divide(new BigDecimal(1000), 2, RoundingMode.CEILING);
                    settings.put(distance, filials);
                }
            }
        }
        Map<BigDecimal, Filials> map1 = new TreeMap<>(settings);
        for (BigDecimal key : map1.keySet()) {
            list_filials.add(map1.get(key));
        }
        return list_filials;
    }

    /**
     * map is assigned first because setUpMapsSettings and permission both use it.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        setUpMapsSettings();
        permission();
    }

    /**
     * MapView does not follow the fragment lifecycle on its own, so each callback below forwards
     * to it.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Code 0 is the one given to activity.response in function(); it builds the map content and
     * unlocks the category buttons. Code 1 is the one passed with the no-location message in
     * permission(). It checks the device location settings against a high-accuracy request with a
     * 5 s interval and a 2 s fastest interval.
     */
    @Override
    public void getResponse(int code_response) {
        super.getResponse(code_response);
        if (code_response == 0) {
            // setUpMapsSettings runs again here so that zoomLevel and the my-location button get
            // set even if its first call stopped at the permission check.
            setUpMapsSettings();
            setUpMap();
            clickable = true;
        } else if (code_response == 1) {
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(activity).addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            googleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(5 * 1000);
            locationRequest.setFastestInterval(2 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            // setAlwaysShow(true) asks for the settings dialog to be shown without the option to
            // decline it permanently.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    // The client serves only this one check, so it is disconnected as soon as the
                    // result arrives.
                    googleApiClient.disconnect();
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        // The settings already satisfy the request. Without coarse permission it
                        // asks for it, unless the system wants a rationale shown first; with the
                        // permission, permission() reads the position again.
                        case LocationSettingsStatusCodes.SUCCESS:
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
                                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                            } else {
                                permission();
                            }
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Shows the system dialog for turning location on. The result
                                // comes back to the activity under request code 1000, and a
                                // failure to send the intent is ignored.
                                status.startResolutionForResult(activity, 1000);
                            } catch (IntentSender.SendIntentException e) {

                            }
                            break;
                        // The settings cannot be changed from here, so nothing is done.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });
        }
    }

    /**
     * These three callbacks are registered on the GoogleApiClient in getResponse and are left
     * empty; the settings result callback does all the handling.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Shows a place picked from one of the lists: fills the details sheet, closes the other two
     * sheets, stores the coordinates for share and direction, and centres the camera on the place.
     * The distance text is whatever fetchFilials last stored for the place.
     */
    @Override
    public void clicked(Filials filials) {
        title.setText(filials.getName());
        distance_txt.setText(filials.getDistance().replaceAll(" ", "") + " km");
        phone_number_txt.setText(filials.getPhone());
        address_txt.setText(filials.getAddress());
        transport.setText(filials.getTransport());
        working_hour.setText(filials.getWorking_time());
        working_days.setText(filials.getAdmission_days());
        bottomSheetBehavior_category.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        share_layout.setVisibility(View.VISIBLE);
        direction_layout.setVisibility(View.VISIBLE);
        bottomSheetBehavior_info.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        longitude = filials.getLongitude();
        latitude = filials.getLatitude();
        // Both strings are parsed directly, so a place reaching here needs numeric coordinates;
        // otherwise Double.parseDouble throws NumberFormatException.
        LatLng cor_LatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(cor_LatLng, zoomLevel));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 covers every location permission request in this fragment. A grant asks
        // for the other permission if it is still missing, and otherwise loads the position. A
        // denial is left as it is; the my-location button asks again.
        if (requestCode == 1) {
            // permissions and grantResults are parallel arrays. When a request is interrupted both
            // are empty, and nothing happens.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        if ((ActivityCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        } else {
                            permission();
                        }
                    }
                }
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        if ((ActivityCompat.checkSelfPermission(activity.getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                        } else {
                            permission();
                        }
                    }
                }
            }
        }
    }

}
