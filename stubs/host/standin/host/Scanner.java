package standin.host;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's barcode scanner: Play services' vision module, which reads codes out of
 * the camera's frames, is not on this host. As a Robolectric shadow of BarcodeDetector (a test's
 * {@code @Config(shadows = Scanner.class, instrumentedPackages = "com.google.android.gms.vision")}) it
 * tells the app that the detector works, and scan() hands the detector's processor a code the camera
 * saw, as the detector does with each frame in which it finds one.
 */
@Implements(BarcodeDetector.class)
public class Scanner {

    @Implementation
    protected boolean isOperational() {
        return true;
    }

    /** The camera sees a QR code with this text: the detector's processor gets it on the camera's thread. */
    public static void scan(Detector<Barcode> detector, String text) throws InterruptedException {
        Thread camera = new Thread(() -> detect(detector, text), "camera");
        camera.start();
        camera.join();
    }

    @SuppressWarnings("unchecked")
    private static void detect(Detector<Barcode> detector, String text) {
        Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.rawValue = text;
        barcode.displayValue = text;
        SparseArray<Barcode> found = new SparseArray<>();
        found.append(0, barcode);
        try {
            for (Field field : Detector.class.getDeclaredFields()) {
                if (field.getType() == Detector.Processor.class) {
                    field.setAccessible(true);
                    ((Detector.Processor<Barcode>) field.get(detector)).receiveDetections(
                            new Detector.Detections<>(found, new Frame.Metadata(), true));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
