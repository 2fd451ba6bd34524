/*
 * Robolectric tests check that every generated resource id resolves back to the type and name of
 * its R field, that the manifest wires the application label, icon and theme, and that a few
 * strings, an integer and the splash theme attributes read back through R with expected values.
 * All tests share one Application and its Resources from the Robolectric runtime.
 */
package com.elbeza.otpmobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToItsOwnTypeAndName() throws Exception {
    int count = 0;
    // Each nested class of R is a resource type such as string or style, and each static int field
    // in it is one id, so getInt(null) needs no instance.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
        assertEquals("com.elbeza.otpmobile", res.getResourcePackageName(id));
        count++;
      }
    }
    // Adding or removing any resource changes this total of 52 ids.
    assertEquals(52, count);
  }

  @Test
  public void applicationTakesLabelIconAndThemeFromManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals("otpmobile", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void valuesAndThemesReadBackThroughR() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("automatic", res.getString(R.string.expo_system_ui_user_interface_style));

    // A fresh theme starts empty, so only the splash style and its parents supply the attributes
    // read below.
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Array order fixes the indices used below: windowBackground is 0 and
    // windowSplashScreenAnimatedIcon is 5.
    TypedArray values = theme.obtainStyledAttributes(new int[] {
        android.R.attr.windowBackground, android.R.attr.editTextBackground,
        android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(Color.parseColor("#FFFFFF"), values.getColor(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, values.getResourceId(1, 0));
    assertEquals(Color.parseColor("#023C69"), values.getColor(2, 0));
    assertEquals(Color.parseColor("#012340"), values.getColor(3, 0));
    assertEquals(Color.parseColor("#F2F2F2"), values.getColor(4, 0));
    assertEquals(R.drawable.splashscreen_logo, values.getResourceId(5, 0));
    values.recycle();
  }
}
