package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeChange {

    public static void adjustTheme(Context context){
        final SharedPreferences prefs = context.getSharedPreferences(MySettingsFragment.APP_THEME, Context.MODE_PRIVATE);
        // The style resource id that MySettingsFragment.saveTheme saves under "keyTh4";
        // VoprosTheme4 when nothing is saved.
        int theme = prefs.getInt("keyTh4", R.style.VoprosTheme4);
        // Must run before the activity inflates views for the theme to apply.
        context.setTheme(theme);
    }
}
