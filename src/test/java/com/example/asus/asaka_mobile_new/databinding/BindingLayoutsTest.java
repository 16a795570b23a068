/*
 * Checks generated view bindings and resources under Robolectric. One test finds every compiled
 * binding class on the class path and calls its static inflate with a real activity's inflater,
 * collecting the failures. The other tests check that two format strings take their argument and
 * that the HCE library's R ids equal the app's.
 */
package com.example.asus.asaka_mobile_new.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.example.asus.asaka_mobile_new.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(standin.host.DeviceRunner.class)
public class BindingLayoutsTest {

    /** Every binding class that is compiled, found in its package on the class path. */
    private static List<Class<?>> bindingClasses() throws Exception {
        // The binding classes share this test's package, so its name serves both as the resource
        // path and as the class-name prefix.
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        List<Class<?>> classes = new ArrayList<>();
        // getResources can return several roots for one package, such as separate output
        // directories, and each root is scanned.
        for (URL dir : Collections.list(BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
            for (File f : new File(dir.toURI()).listFiles()) {
                String name = f.getName();
                // A $ marks a nested class, and nested classes are skipped; only top-level classes
                // whose file names end in Binding are taken.
                if (name.endsWith("Binding.class") && !name.contains("$")) {
                    // Cutting the last six characters removes .class, so FooBinding.class becomes
                    // FooBinding.
                    classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
                }
            }
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<Class<?>> classes = bindingClasses();
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : classes) {
            try {
                // inflate is static, so the receiver is null. An exception thrown inside it
                // arrives wrapped in InvocationTargetException and is recorded with its cause, so
                // one run lists every failing layout; any other exception ends the test at once.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Without this floor, a scan that found no classes would leave the failure list empty and
        // pass.
        assertTrue("no binding classes found", classes.size() > 100);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void formatStringsTakeTheirArgument() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String tries = context.getString(R.string.error_pin_try_title, "2");
        String course = context.getString(R.string.date_course_title, "01.02.2024");
        // A leftover % would mean the placeholder was not substituted.
        assertTrue(tries, tries.contains("2") && !tries.contains("%"));
        assertTrue(course, course.contains("01.02.2024") && !course.contains("%"));
    }

    /** com.quatalin.hce.R holds these ids as numbers; aapt must give the resources the same ones. */
    @Test
    public void hceResourcesKeepTheNumbersOfTheirHandWrittenR() {
        assertEquals(com.quatalin.hce.R.drawable.apdu_service_icon, R.drawable.apdu_service_icon);
        assertEquals(com.quatalin.hce.R.string.aid_description, R.string.aid_description);
        assertEquals(com.quatalin.hce.R.string.apdu_service_description, R.string.apdu_service_description);
        assertEquals(com.quatalin.hce.R.xml.apduservice, R.xml.apduservice);
    }
}
