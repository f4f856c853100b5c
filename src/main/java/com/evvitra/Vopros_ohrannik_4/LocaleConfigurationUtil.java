package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Applies the font size chosen in MySettingsFragment (file APP_FLOAT, key "aFloat4") to a context.
 */
public class LocaleConfigurationUtil {
    // Средний размер, который экран настроек показывает выбранным по умолчанию
    private static final float DEFAULT_FONT_SCALE = 1.2f;

    /**
     * Returns a context whose configuration carries the saved font scale. The given context itself
     * is left as it is, so only a caller that uses the returned context sees the new scale.
     */
    public static Context adjustFontSize(Context context) {
        float fontScale = context.getSharedPreferences(MySettingsFragment.APP_FLOAT, Context.MODE_PRIVATE)
                .getFloat("aFloat4", DEFAULT_FONT_SCALE);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = fontScale;
        return context.createConfigurationContext(configuration);
    }
}
