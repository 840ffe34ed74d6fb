/*
 * Checks that every generated view-binding class can inflate its layout under the app theme. It
 * lists the binding sources on disk, loads each class by name and calls its static inflate
 * reflectively. Failures are collected, so all broken layouts are reported together.
 */
package com.yf.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module
        // root.
        String[] names = new File("src/main/java/com/yf/accept/databinding").list();
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            // Strips .java to get the class name, e.g. FragmentSafetyResultBinding.java becomes
            // com.yf.accept.databinding.FragmentSafetyResultBinding.
            Class<?> type = Class.forName("com.yf.accept.databinding." + name.replace(".java", ""));
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                inflate.invoke(null, inflater, new FrameLayout(context), false);
            } catch (Exception e) {
                // Reflection wraps the binding's own exception, so its cause is reported when
                // there is one.
                failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Keeps a wrong or nearly empty directory from letting the loop pass with nothing checked.
        assertTrue(names.length >= 155);
        assertEquals("", String.join("\n", failed));
    }
}
