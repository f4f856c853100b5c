package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    /**
     * All callers share the file named here. If it is renamed, values saved earlier are no longer
     * read through this helper.
     */
    private static final String DEFAULT_PREFERENCE_FILE = "com.evvitra.TEST_OHRANNIKA_6_preferences";

    /**
     * Возвращает экземпляр SharedPreferences с настройками по умолчанию для приложения.
     *
     * @param context Контекст приложения или Application Context.
     * @return Экземпляр SharedPreferences.
     */
    public static SharedPreferences getAppSharedPreferences(Context context) {
        return context.getSharedPreferences(DEFAULT_PREFERENCE_FILE, Context.MODE_PRIVATE);
    }
}
