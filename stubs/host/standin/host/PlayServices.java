/*
 * Fakes Play services' maps module and fused location for Robolectric tests by building JDK
 * proxies: the maps creator makes a map view whose map keeps the camera and markers and hands out
 * projections. Each proxy answers through its Remote's call() first, then falls back to the Remote
 * defaults.
 */
package standin.host;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services, which the Robolectric device lacks, as far as the
 * app's map and location need them. The Maps SDK (the real package) loads its map engine from Play
 * services' maps module; here that module is a plain in-memory one: map views and maps with a camera,
 * markers, a Mercator projection and the listeners the SDK registers; it draws nothing. The fused
 * location provider answers the device's last known location (Robolectric's LocationManager).
 * Both are shadows of the SDK classes that reach Play services; a test that shows the map installs them
 * ({@code @Config(shadows = {PlayServices.MapsModule.class, PlayServices.FusedLocation.class},
 * instrumentedPackages = {"com.google.android.gms.maps.internal", "com.google.android.gms.location"})}).
 */
public final class PlayServices {

    private PlayServices() {
    }

    /** The Maps SDK's loader of Play services' maps module: hands out this module's creator. */
    @Implements(className = "com.google.android.gms.maps.internal.zzbz", isInAndroidSdk = false)
    public static class MapsModule {

        private static final zze CREATOR = remote(zze.class, new Remote() {
            @Override
            Object call(Object self, String name, Object[] args) {
                if (name.equals("zze") || name.equals("zzf")) {
                    // The camera-update and bitmap-descriptor factories: an update or a descriptor
                    // is the call that made it.
                    Class<?> factory = name.equals("zze") ? ICameraUpdateFactoryDelegate.class : com.google.android.gms.internal.maps.zze.class;
                    return remote(factory, new Remote() {
                        @Override
                        Object call(Object factory, String made, Object[] with) {
                            return ObjectWrapper.wrap(new Call(made, with));
                        }
                    });
                }
                if (name.equals("zza") && args.length == 2 && args[1] instanceof GoogleMapOptions) {
                    return remote(IMapViewDelegate.class, new MapViewModule((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0])));
                }
                return DEFAULT;
            }
        });

        @Implementation
        protected static zze zza(Context context) {
            return CREATOR;
        }
    }

    /** The fused location provider: the newest last known location of the device's providers. */
    @Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
    public static class FusedLocation {

        /**
         * The answer is the newest fix by getTime() that any LocationManager provider has kept,
         * not Play services' fused estimate; with no stored fix the task's result is null.
         */
        @Implementation
        protected Task<Location> getLastLocation() {
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return Tasks.forResult(last);
        }
    }

    /** The titles of the markers on the latest map. */
    public static List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        for (zzt marker : MapModule.latest.markers) {
            titles.add((String) ((Remote) Proxy.getInvocationHandler(marker)).properties.get("Title"));
        }
        return titles;
    }

    /** Taps the marker with the title on the latest map, as a finger on the map would. */
    public static void tapMarker(String title) throws Exception {
        for (zzt marker : MapModule.latest.markers) {
            if (title.equals(marker.getTitle())) {
                Object listener = MapModule.latest.properties.get("OnMarkerClickListener");
                ((zzar) listener).zza(marker);
                return;
            }
        }
        throw new AssertionError("No marker \"" + title + "\" on the map");
    }

    /** A call to a factory: what a camera update or a bitmap descriptor stands for. */
    static final class Call {
        final String name;
        final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }
    }

    /** One map view: its surface and, once asked for, its map. */
    static final class MapViewModule extends Remote {
        final View surface;
        final IGoogleMapDelegate map;

        MapViewModule(Context context) {
            surface = new FrameLayout(context);
            map = remote(IGoogleMapDelegate.class, new MapModule(surface));
        }

        @Override
        Object call(Object self, String name, Object[] args) {
            switch (name) {
                case "getView":
                    return ObjectWrapper.wrap(surface);
                case "getMap":
                    return map;
                case "getMapAsync":
                    post(() -> ((zzap) args[0]).zza(map));
                    return null;
                default:
                    return DEFAULT;
            }
        }
    }

    /** One map: the camera, the markers and the listeners the SDK sets. */
    static final class MapModule extends Remote {
        static MapModule latest;
        final View surface;
        final List<zzt> markers = new ArrayList<>();
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 3, 0, 0);
        private int lastMarker;

        MapModule(View surface) {
            this.surface = surface;
            latest = this;
        }

        @Override
        Object call(Object self, String name, Object[] args) {
            switch (name) {
                case "getCameraPosition":
                    return camera;
                // Animated moves jump at once, and a callback passed with them is never told that
                // the animation finished, unlike on a real map.
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((Call) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return null;
                case "addMarker":
                    zzt marker = remote(zzt.class, new MarkerModule(this, "m" + lastMarker++, (MarkerOptions) args[0]));
                    markers.add(marker);
                    return marker;
                case "clear":
                    markers.clear();
                    return null;
                case "getProjection":
                    return remote(IProjectionDelegate.class, new ProjectionModule(camera, surface));
                // These limits are fixed, whereas a real map's limits depend on its type and the
                // camera's area; zoomIn and zoomOut in move() are not clamped to them.
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                default:
                    return DEFAULT;
            }
        }

        /** Moves the camera as the update says, then tells the camera-idle listener, as a map does. */
        private void move(Call update) {
            Object[] a = update.args;
            switch (update.name) {
                case "newCameraPosition":
                    camera = (CameraPosition) a[0];
                    break;
                case "newLatLng":
                    camera = new CameraPosition((LatLng) a[0], camera.zoom, 0, 0);
                    break;
                case "newLatLngZoom":
                    camera = new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0);
                    break;
                // The camera only centres on the bounds and keeps its zoom, where a real map also
                // zooms to fit the bounds.
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    camera = new CameraPosition(((LatLngBounds) a[0]).getCenter(), camera.zoom, 0, 0);
                    break;
                case "zoomTo":
                    camera = new CameraPosition(camera.target, (Float) a[0], 0, 0);
                    break;
                case "zoomIn":
                case "zoomOut":
                    camera = new CameraPosition(camera.target, camera.zoom + (update.name.equals("zoomIn") ? 1 : -1), 0, 0);
                    break;
                // Other updates, such as scrollBy or zoomBy, leave the camera where it is; a real
                // map would move it.
                default:
                    break;
            }
            Object idle = properties.get("OnCameraIdleListener");
            if (idle != null) {
                post(() -> ((zzn) idle).onCameraIdle());
            }
        }
    }

    /** A marker, from its options. */
    static final class MarkerModule extends Remote {
        final MapModule map;
        final String id;

        MarkerModule(MapModule map, String id, MarkerOptions options) {
            this.map = map;
            this.id = id;
            properties.put("Position", options.getPosition());
            properties.put("Title", options.getTitle());
            properties.put("Snippet", options.getSnippet());
            properties.put("Visible", options.isVisible());
            properties.put("Alpha", options.getAlpha());
            properties.put("Tag", ObjectWrapper.wrap(null));
        }

        @Override
        Object call(Object self, String name, Object[] args) {
            switch (name) {
                case "getId":
                    return id;
                case "remove":
                    map.markers.remove(self);
                    return null;
                case "zzj":
                    return args.length == 0 ? (Object) id.hashCode() : (Object) (args[0] == self);
                case "zzg":
                    properties.put("Icon", args[0]);
                    return null;
                case "zze":
                    properties.put("Tag", args[0]);
                    return null;
                case "zzk":
                    return properties.get("Tag");
                default:
                    return DEFAULT;
            }
        }
    }

    /** Web Mercator at the camera's zoom, the camera's target at the middle of the map's surface. */
    static final class ProjectionModule extends Remote {
        /**
         * Tilt and bearing are ignored, so the visible region is an axis-aligned rectangle even
         * where a real tilted map's would not be.
         */
        final CameraPosition camera;
        final int width;
        final int height;

        ProjectionModule(CameraPosition camera, View surface) {
            this.camera = camera;
            // A surface that has not been laid out gets a fixed 320 by 470 pixels, where a real
            // projection uses the map's measured size.
            this.width = surface.getWidth() > 0 ? surface.getWidth() : 320;
            this.height = surface.getHeight() > 0 ? surface.getHeight() : 470;
        }

        private double world() {
            // The world is 256 pixels wide at zoom 0 and doubles with each level, so at the
            // default zoom 3 it is 2048 pixels wide.
            return 256 * Math.pow(2, camera.zoom);
        }

        private double[] worldPoint(LatLng latLng) {
            double sin = Math.sin(Math.toRadians(latLng.latitude));
            return new double[]{(latLng.longitude + 180) / 360 * world(),
                    (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world()};
        }

        private LatLng at(double x, double y) {
            double[] center = worldPoint(camera.target);
            double wx = center[0] + x - width / 2.0;
            double wy = center[1] + y - height / 2.0;
            double n = Math.PI - 2 * Math.PI * wy / world();
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / world() * 360 - 180);
        }

        @Override
        Object call(Object self, String name, Object[] args) {
            switch (name) {
                case "toScreenLocation":
                    double[] point = worldPoint((LatLng) args[0]);
                    double[] center = worldPoint(camera.target);
                    return ObjectWrapper.wrap(new Point((int) Math.round(point[0] - center[0] + width / 2.0),
                            (int) Math.round(point[1] - center[1] + height / 2.0)));
                case "fromScreenLocation":
                    Point screen = (Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return at(screen.x, screen.y);
                case "getVisibleRegion":
                    LatLng nearLeft = at(0, height);
                    LatLng nearRight = at(width, height);
                    LatLng farLeft = at(0, 0);
                    LatLng farRight = at(width, 0);
                    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                default:
                    return DEFAULT;
            }
        }
    }

    /**
     * An object of Play services seen through one of the SDK's interfaces: setX keeps X, getX and isX
     * give it back; other calls answer what call() says, else a plain value (another such object for
     * an interface).
     */
    static class Remote implements InvocationHandler {
        static final Object DEFAULT = new Object();
        final Map<String, Object> properties = new HashMap<>();

        Object call(Object self, String name, Object[] args) {
            return DEFAULT;
        }

        @Override
        public synchronized Object invoke(Object self, Method method, Object[] args) {
            String name = method.getName();
            Object[] a = args == null ? new Object[0] : args;
            switch (name) {
                case "equals":
                    return self == a[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return getClass().getSimpleName();
                case "asBinder":
                    return null;
                default:
                    break;
            }
            Object result = call(self, name, a);
            if (result != DEFAULT) {
                return result;
            }
            Class<?> type = method.getReturnType();
            if (name.startsWith("set") && a.length == 1) {
                properties.put(name.substring(3), a[0]);
                return type == boolean.class ? Boolean.TRUE : null;
            }
            String property = name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : null;
            if (a.length == 0 && property != null && properties.containsKey(property)) {
                return properties.get(property);
            }
            // Any interface method that is not handled above answers false, zero, null or a fresh
            // proxy, rather than what Play services would compute.
            if (type == boolean.class) {
                return false;
            }
            if (type == int.class) {
                return 0;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type.isInterface() && type.getName().startsWith("com.google.android.gms.")) {
                Object made = remote(type, new Remote());
                if (property != null) {
                    properties.put(property, made);
                }
                return made;
            }
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T remote(Class<T> type, Remote remote) {
        return (T) Proxy.newProxyInstance(PlayServices.class.getClassLoader(), new Class<?>[]{type}, remote);
    }

    static void post(ThrowingRunnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }
}
