/*
 * Inflates every generated view binding class once with a themed inflater and gathers each
 * failure, so one run reports all layouts that break, with their root causes.
 */
package com.zenrevo.daas.guard.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.zenrevo.daas.guard.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding in the build inflates its layout and finds all of its views there. */
@RunWith(AppTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // AppTheme is applied so layouts that use theme attributes can resolve them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = BindingsInflateTest.class.getPackage().getName();
        // The binding classes are found on disk beside BaseTopBinding.class, which needs them in a
        // directory rather than inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/') + "/BaseTopBinding.class")
                .toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            // The class name is the file name less .class; for example, BaseTopBinding.class gives
            // BaseTopBinding.
            Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - ".class".length()));
            count++;
            try {
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                // Reflection wraps the failure, so the cause chain is followed to its root for the
                // report.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Guards against a vacuous pass when no binding class is found.
        assertTrue("no bindings found", count > 0);
        assertTrue(failed.size() + " of " + count + " bindings do not inflate:\n" + String.join("\n", failed),
                failed.isEmpty());
    }
}
