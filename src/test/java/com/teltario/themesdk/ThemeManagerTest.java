package com.teltario.themesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.teltario.weathertime.search.WeatherSearchTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void appNotSignedWithAcceptedCertificateAppliesNoTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app as the host installs it, signed with a certificate that is not the accepted one.
        PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        app.signatures = new Signature[] {new Signature("308201a2a00302010202")};
        shadowOf(context.getPackageManager()).installPackage(app);
        // A theme file prepared before: a trusted prepareTheme would clear it first.
        File prepared = new File(context.getFilesDir(), "themes/" + context.getPackageName() + "_decrypted.apk");
        assertTrue(prepared.getParentFile().mkdirs() && prepared.createNewFile());
        WeatherSearchTest.reset(ThemeManager.class, "sInstance");
        ThemeManager manager = ThemeManager.getInstance(context);

        assertEquals("", manager.prepareTheme("com.example.theme", "key"));
        assertTrue(prepared.exists());
        assertNull(manager.getResources());
    }
}
