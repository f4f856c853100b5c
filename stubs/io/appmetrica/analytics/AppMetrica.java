// Stand-in for the AppMetrica analytics SDK: the served SDK refuses the placeholder key that every
// screen passes, and no analytics server is here, so activation sends nothing.
package io.appmetrica.analytics;

import android.content.Context;

public class AppMetrica {
    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }
}
