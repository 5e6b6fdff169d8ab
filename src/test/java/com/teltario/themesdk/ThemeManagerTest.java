package com.teltario.themesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void appNotSignedWithAcceptedCertificateAppliesNoTheme() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeManager manager = ThemeManager.getInstance(context);

        assertEquals("", manager.prepareTheme("com.example.theme", "key"));
        assertNull(manager.getResources());
    }
}
