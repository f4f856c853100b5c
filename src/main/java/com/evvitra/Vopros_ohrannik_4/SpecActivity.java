/*
 * Shows a reference screen for special rubber batons: six buttons each load a picture and a
 * scrollable description into one shared ImageView and one shared TextView. onCreate first applies
 * the theme and font scale, then inflates the layout, wires the buttons to the single onClick
 * handler, and sets up the drawer and bottom navigation, which only start other activities or end
 * the task. It also activates AppMetrica analytics, pads the root view for the system bars and
 * loads a banner ad sized to the display width. The description views stay in whatever state the
 * last button press left them.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.Objects;

/**
 * Implements View.OnClickListener so that one onClick method serves all six baton buttons, which
 * branch on the view id.
 */
public class SpecActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The buttons are kept as fields but are only read in onCreate, to attach this activity as
     * their click listener.
     */
    Button button11, button12, button13, button23, button24, button25;
    /**
     * Ad unit identifier that setupAds passes to the banner view before the ad is requested.
     */
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    /**
     * Log tag used only when the ads SDK reports that it has initialized.
     */
    private static final String YANDEX_MOBILE_ADS_TAG ="YandexMobileAds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so any theme it sets is already in
        // place when the layout is inflated.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        // Edge-to-edge is enabled before the layout exists; setupUI later adds padding so content
        // does not sit under the system bars.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout, so it must come before them.
        setContentView(R.layout.activity_spec);
        // Each button is looked up and registered with this activity in one step; a missing id in
        // the layout would throw here.
        button11 = findViewById(R.id.button11); button11.setOnClickListener(this);
        button12 = findViewById(R.id.button12); button12.setOnClickListener(this);
        button13 = findViewById(R.id.button13); button13.setOnClickListener(this);
        button23 = findViewById(R.id.button23); button23.setOnClickListener(this);
        button24 = findViewById(R.id.button24); button24.setOnClickListener(this);
        button25 = findViewById(R.id.button25); button25.setOnClickListener(this);
        // Makes the status and navigation bars visible in case an earlier screen hid them.
        showSystemUICompat(this.getWindow());
        // requireNonNull throws at once if the theme provides no action bar, rather than failing
        // later on a null.
        Objects.requireNonNull(getSupportActionBar()).hide();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
        Menu bottomMenu = bottomNavigationView.getMenu();
        MenuItem bottomNav_bookmark = bottomMenu.findItem(R.id.navigation_bookmark);
        MenuItem bottomNav_search = bottomMenu.findItem(R.id.navigation_search);
        // Bookmark and search have no purpose on this screen, so both bottom items are hidden
        // whenever the bookmark item is in the menu.
        if (bottomNav_bookmark != null) {
                bottomNav_bookmark.setVisible(false);
                bottomNav_search.setVisible(false);
        }
        // AppMetrica is configured and activated each time this activity is created, before any
        // navigation can happen.
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);
        // Registers the window-insets listener; it pads the decor view once insets are dispatched.
        setupUI();
        // Home opens the drawer instead of starting an activity; the other known ids each start a
        // screen, and unknown ids do nothing.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int item_id = item.getItemId();
            if (item_id == R.id.navigation_home) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else if (item_id == R.id.navigation_dashboard) {
                Intent intent = new Intent(SpecActivity.this, MySettingsActivity.class); startActivity(intent);
            } else if (item_id == R.id.navigation_notifications) {
                Intent intent = new Intent(SpecActivity.this, StartActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing StartActivity
                // in the task, so repeated returns do not stack copies.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   startActivity(intent);
            } else if (item_id == R.id.navigation_q) {
                Intent intent = new Intent(SpecActivity.this, VoprosActivity.class); startActivity(intent);
            }
            // Returning true marks the tapped item as selected in the bottom bar.
            return true;
        });
        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            int item_id = item.getItemId();
            // Each drawer id maps to one action; three targets are launched with CLEAR_TOP so they
            // reuse their place in the back stack.
            if (item_id == R.id.item7) {
                Intent intent = new Intent(SpecActivity.this, MainActivity.class); startActivity(intent);
            } else if (item_id == R.id.item1) {
                Intent intent = new Intent(SpecActivity.this, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent);
            } else if (item_id == R.id.item2) {
                Intent intent = new Intent(SpecActivity.this, VoprosActivity.class); startActivity(intent);
            } else if (item_id == R.id.item3) {
                Intent intent = new Intent(SpecActivity.this, ResultActivity.class); startActivity(intent);
            } else if (item_id == R.id.item8) {
                Intent intent = new Intent(SpecActivity.this, UchebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent);
            } else if (item_id == R.id.item9) {
                Intent intent = new Intent(SpecActivity.this, Specsred.class);   startActivity(intent);
            } else if (item_id == R.id.item4) {
                Intent intent = new Intent(SpecActivity.this, MySettingsActivity.class);  startActivity(intent);
            } else if (item_id == R.id.item5) {
                // finishAffinity closes this activity and every activity below it with the same
                // affinity, which ends the app's task.
                finishAffinity();
            } else if (item_id == R.id.item6) {
                Intent intent = new Intent(SpecActivity.this, PrilActivity.class); startActivity(intent);
            } else {drawerLayout.closeDrawer(Gravity.START);}
            return true;
        });
        // Ads are set up after the navigation wiring, so a slow ad load does not delay the
        // listeners.
        setupAds();
        LocaleConfigurationUtil.adjustFontSize(this);
    }

    @Override
    public void onClick(View v) {
        // The six checks are separate ifs, but view ids are unique, so at most one branch runs per
        // click.
        if (v.getId() == R.id.button11) {
            ImageView imageView4 = findViewById(R.id.imageView4);
            imageView4.setImageResource(R.drawable.prt);
            imageView4.setVisibility(View.VISIBLE);
            TextView textView13 = findViewById(R.id.textView13);
            // Resets the scroll position so a new description starts at its top even if the
            // previous one had been scrolled down.
            textView13.scrollTo(0, 0);
            // A ScrollingMovementMethod lets long texts scroll inside the fixed-height TextView.
            textView13.setMovementMethod(new ScrollingMovementMethod());
            textView13.setText("ПР-Т — имеет дополнительную боковую рукоятку с упором длиной 11,5 см, " +
                    "длина самой палки — 550-560 мм, " +
                    "диаметр 30-32 мм, вес 750-850 г.");
            textView13.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button12) {
            ImageView imageView4 = findViewById(R.id.imageView4);
            imageView4.setImageResource(R.drawable.pr_73);
            TextView textView13 = findViewById(R.id.textView13);
            textView13.scrollTo(0, 0);
            textView13.setMovementMethod(new ScrollingMovementMethod());
            textView13.setText("Палка резиновая ПР-73М изготавливается из резиновой смеси путем вулканизации, " +
                    "имеет упругий закладной эллемент 380мм, которая обеспечивает необходимую " +
                    "упругость и жесткость при использовании в различных климатических условиях. " +
                    "Имеет на рукоятке кольцевой выступ (мини-гарда) , для улучшения контроля палкой " +
                    "при нанесении ударов, а также для защиты пальцев руки при скользящем ударе каким-либо " +
                    "предметом противника по палке.\n" +
                    " ПР-73М — на рукояти имеется кольцевой выступ — мини-гарда, длина 700 мм, диаметр — 30 мм, вес 700 г.");

            // This branch sets visibility after the text, but the outcome matches the other
            // branches: image and text both visible.
            imageView4.setVisibility(View.VISIBLE);
            textView13.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button13) {
            ImageView imageView4 = findViewById(R.id.imageView4);
            imageView4.setImageResource(R.drawable.prk);
            imageView4.setVisibility(View.VISIBLE);
            TextView textView13 = findViewById(R.id.textView13);
            textView13.scrollTo(0, 0);
            textView13.setMovementMethod(new ScrollingMovementMethod());
            textView13.setText("На резиновых палках ПР-К на рукоятке имеется кольцевой выступ (мини-гарда). " +
                    "Упругость обеспечивается закладным упругим элементом длиной 380 мм.\n" +
                    " Вес, кг:600 г \n" +
                    "Длина, см:46.5 " +
                    "\nДиаметр, мм:31");
            textView13.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button23) {
            ImageView imageView4 = findViewById(R.id.imageView4);
            imageView4.setImageResource(R.drawable.pus1);
            imageView4.setVisibility(View.VISIBLE);
            TextView textView13 = findViewById(R.id.textView13);
            textView13.scrollTo(0, 0);
            textView13.setMovementMethod(new ScrollingMovementMethod());
            textView13.setText("ПУС-1 «Аргумент» — палка универсальная специальная прямая длиной 480 либо 650 мм. " +
                    "Отличные термопластические свойства ПУС-1 дают возможность применять их даже в условиях сильных морозов, " +
                    "тогда как использование обычных палок становится невозможным.");
            textView13.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button24) {
            ImageView imageView4 = findViewById(R.id.imageView4);
            imageView4.setImageResource(R.drawable.pus2);
            imageView4.setVisibility(View.VISIBLE);
            TextView textView13 = findViewById(R.id.textView13);
            textView13.scrollTo(0, 0);
            textView13.setMovementMethod(new ScrollingMovementMethod());
            textView13.setText("ПУС-2 «Аргумент-М» и «Аргумент-Б» палка универсальная специальная длиной 480 либо 650 мм с боковой ручкой. ПУС-2 обеспечивает высокую прочность " +
                    "и стабильность служебных свойств в температурном интервале окружающей среды от минус 60 до плюс 50 0С." +
                    "Боковая рукоятка палки ПУС-2 позволяет применять приемы самообороны, защищая предплечье от ударов и возможных травм. На боковой ручке и рукоятке " +
                    "предусмотрены вентиляционные кольцевые пазы, для снижения скольжения и запотевания руки. Темляк выполнен из синтетического прочного шнура диаметром 8 мм.");
            textView13.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button25) {
            ImageView imageView4 = findViewById(R.id.imageView4);
            imageView4.setImageResource(R.drawable.pus3);
            imageView4.setVisibility(View.VISIBLE);
            TextView textView13 = findViewById(R.id.textView13);
            textView13.scrollTo(0, 0);
            textView13.setMovementMethod(new ScrollingMovementMethod());
            textView13.setText("ПУС-3 «Сюрприз» — палка телескопическая, длина в сложенном виде — 300 мм, " +
                    "в выдвинутом — 480 мм. УС-3 телескопическая представляет собой раздвигающуюся конструкцию: одна часть служит " +
                    "в качестве удобной рукоятки, выдвигающийся стержень снабжен упрочненным наконечником.");
            textView13.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the compat insets controller so showing the system bars works the same on old and new
     * API levels.
     */
    public void showSystemUICompat(Window window) {
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.show(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the adjusted font configuration before the activity reads
        // any resources from it.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }

    private void setupUI() {
        // Pads the decor view by the system bar insets so edge-to-edge content is not drawn under
        // the bars.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Passing CONSUMED to the children stops them from applying the same insets a second
            // time.
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }

    private void setupAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, () ->
                Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized")
        );
        // Find the ad view on the page.
        BannerAdView mAdView = findViewById(R.id.banner_ad_view);
        // Set the ad unit ID.
        mAdView.setAdUnitId(AdUnitId);
        // Horizontal banner with a height of 50 dp and the width of the display.

        // Display / Screen manager
        Display display = getWindowManager().getDefaultDisplay();
        // Get the display dimensions
        Point outPoint = new Point();
        display.getSize(outPoint);
        // getSize reports the width in physical pixels; the ad API expects density-independent
        // pixels.
        int displayWidthPx = outPoint.x;
        // The banner width in dp.
        int adWidth = (int) (displayWidthPx / getResources().getDisplayMetrics().density);
        int adHeight = 50;
        // Size the banner to the display width.
        BannerAdSize mAdSize = BannerAdSize.inlineSize(this, adWidth, adHeight);
        mAdView.setAdSize(mAdSize);
        final AdRequest mAdRequest = new AdRequest.Builder().build();

        // All banner callbacks are empty, so load errors, clicks and impressions cause no change
        // in this activity.
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull final AdRequestError error) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }
        });
        // The request goes out only after the unit id, size and listener are set, because the
        // banner reads them when it loads.
        mAdView.loadAd(mAdRequest);
    }

}
