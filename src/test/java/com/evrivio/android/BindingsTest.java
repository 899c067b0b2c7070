/*
 * Inflates each generated view binding under the app theme through reflection and checks that each
 * one yields a root view. Class names come from the files in the binding source folder.
 */
package com.evrivio.android;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

/** Every binding of the app inflates its layout: no screen fails for want of a view or resource. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The relative path is resolved against the working directory the tests run in.
        File[] sources = new File("src/main/java/com/evrivio/android/databinding").listFiles();
        for (File source : sources) {
            String name = "com.evrivio.android.databinding." + source.getName().replace(".java", "");
            Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
            // inflate is static, so it is invoked with a null receiver; an inflation error
            // surfaces as an InvocationTargetException.
            assertNotNull(name, ((ViewBinding) inflate.invoke(null, inflater)).getRoot());
        }
    }
}
