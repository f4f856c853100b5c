/*
 * Builds the app's information screen: a fixed block of text, a button that opens the app's store
 * page, an inline banner ad, and a drawer plus bottom bar that open the other screens. The
 * platform calls attachBaseContext before onCreate, so the font-size context is in place before
 * any view is inflated. onCreate then sets up theme, edge-to-edge drawing, the layout, analytics,
 * menu listeners and the ad. The drawer, the bottom bar and the options menu each map item ids to
 * activities through their own if-else chains.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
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

public class PrilActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ad unit id that the banner view loads from; it is passed to setAdUnitId in onCreate.
     */
    private static final String AdUnitId = "YOUR_AD_UNIT_ID"; // Id рекламного блока;
    /**
     * Log tag used only for the message written when the ads SDK finishes initializing.
     */
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";

    /**
     * Rate button; this activity is its click listener, and onClick checks for its id.
     */
    Button button18;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and font adjustments run before super.onCreate and setContentView, so whatever
        // they set on the activity is already applied when the layout is inflated.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pril);

        button18 = findViewById(R.id.button18);
        button18.setOnClickListener(this);

        showSystemUICompat(getWindow());
        // requireNonNull throws if the current theme supplies no action bar, instead of failing
        // later on a null.
        Objects.requireNonNull(getSupportActionBar()).hide();

        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        // Analytics is activated on every creation of this activity, with the config built just
        // above.
        AppMetrica.activate(this, config);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);

        // The decor view is padded by the system bar insets so content stays clear of the status
        // and navigation bars drawn by edge-to-edge mode. Returning CONSUMED stops child views
        // from applying the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return ViewCompat.onApplyWindowInsets(view, WindowInsetsCompat.CONSUMED);
        });

        // Обработка нажатий на элементы BottomNavigationView
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();

            // The home item opens the side drawer instead of starting a new screen.
            if (itemId == R.id.navigation_home) {
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            } else if (itemId == R.id.navigation_dashboard) {
                startActivity(new Intent(this, MySettingsActivity.class));
                return true;
            } else if (itemId == R.id.navigation_notifications) {
                startActivity(new Intent(this, StartActivity.class));
                return true;
            } else if (itemId == R.id.navigation_q) {
                startActivity(new Intent(this, VoprosActivity.class));
                return true;
            }

            // Unmatched ids also return true, so any tapped item is still shown as selected.
            return true;
        });



        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            int menuItemId = menuItem.getItemId();

            // The drawer ids here match the options-menu ids handled in onOptionsItemSelected, so
            // both menus lead to the same screens.
            if (menuItemId == R.id.item7) {
                startActivity(new Intent(this, MainActivity.class));
                return true;
            } else if (menuItemId == R.id.item1) {
                startActivity(new Intent(this, StartActivity.class));
                return true;
            } else if (menuItemId == R.id.item2) {
                startActivity(new Intent(this, VoprosActivity.class));
                return true;
            } else if (menuItemId == R.id.item3) {
                startActivity(new Intent(this, ResultActivity.class));
                return true;
            } else if (menuItemId == R.id.item8) {
                startActivity(new Intent(this, UchebActivity.class));
                return true;
            } else if (menuItemId == R.id.item9) {
                startActivity(new Intent(this, Specsred.class));
                return true;
            } else if (menuItemId == R.id.item4) {
                startActivity(new Intent(this, MySettingsActivity.class));
                return true;
            } else if (menuItemId == R.id.item5) {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, which in effect exits the app.
                finishAffinity();
                return true;
            } else if (menuItemId == R.id.item6) {
                // Starts a fresh copy of this same screen on top of the current one.
                startActivity(new Intent(this, PrilActivity.class));
                return true;
            }

            // Only reached when no id above matched.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });


// Инициализация SDK Yandex Mobile Ads
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));

// Поиск BannerAdView в макете
        BannerAdView mAdView = findViewById(R.id.banner_ad_view);
// Установка Id рекламного блока
        mAdView.setAdUnitId(AdUnitId);
// Выбор размера баннара
        Display display = getWindowManager().getDefaultDisplay();
        // The banner width follows the current display width in dp, and 50 caps its height.
        Point outSize = new Point();
        display.getSize(outSize);
        // Example: a display 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int
        // cast truncates to 392 dp.
        mAdView.setAdSize(BannerAdSize.inlineSize(this, (int) (outSize.x / getResources().getDisplayMetrics().density), 50));


// Создание объекта AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
// Указание обработчика событий
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {
            // Every banner callback body is empty, so load failures, clicks and impressions have
            // no effect on this screen.
            @Override public void onAdLoaded() {
            }
            @Override public void onAdFailedToLoad(AdRequestError error) {
            }
            @Override public void onAdClicked() {
            }
            @Override public void onLeftApplication() {
            }
            @Override public void onReturnedToApplication() {
            }
            @Override public void onImpression(ImpressionData impressionData) {
            }
        });
// Загрузка объявления
        mAdView.loadAd(adRequest);

        // The returned context is not used here, so this call matters only for whatever it changes
        // on the activity itself.
        LocaleConfigurationUtil.adjustFontSize(this);

        TextView textV = findViewById(R.id.textView5);
        // The text is set in code rather than read from resources, so it appears the same under
        // every locale.
        textV.setText("ПРИЛОЖЕНИЕ: Вопросы охранника 4 разряда \n обновлены 2025 \n \n В приложении используются действительные вопросы периодической проверки охранников 4 разряда. Темы меняются в зависимости от настройки телефона,в меню настройки три темы на выбор,\n переходят на темную и светлую.\n Все вопросы и предложения просьба писать в комментариях Google Play, если вы заметили ошибку в приложении напишите на эл. почту:\n admin@app-site.example.\n  \n                 Учебные материалы для подготовки охранников: https://app-site.example/uchebnie-materiali-dlya-podgotovki-ochrannikov\n                  \n                 Подготовка к периодической проверке: https://app-site.example/ekzamen-okhrannika\n                  \n                 Антитерррор: https://app-site.example/antiterror\n                  \n                 Контрснайпинг: https://app-site.example/taktika-kontrsnaypinga\n                  \n                 Законы: https://app-site.example/zakony-dlya-okhrannikov \n \n Группа VK:\n Пишите Администратору группы  \nhttps://vk.com/club00000000 \n Спасибо за то, что используете приложение!! \n \n сайт: https://app-site.example\n \nПриложение является независимым приложение и не имеет отношение к органам государственной власти Российской федерации или к Федеральной службе войск национальной гвардии Российской Федерации (Росгвардия). Создатели приложения стараюся использовать актуальную информацию, но используя приложение вы должны понимать, что вся ответственность за использование полностью лежит на пользователях приложения. Для получение юридических консультаций по данному вопросу использования советуем обратится к квалифицированным специалистам.\nСсылка на официальный источник информации:\nЗакон РФ 'О частной детективной и охранной деятельности в Российской Федерации' от 11.03.1992 N 2487-1  — http://pravo.gov.ru/proxy/ips/?docbody=&nd=102015099\"\nPrivacy Policy: https://app-site.example/privacy-policy");
    }

    @Override
    public void onClick(View v) {
        // Only button18 is registered with this listener, so other views never reach this check.
        if (v.getId() == R.id.button18) {
            String packageName = getPackageName();
            try {
                // The store page URL is built from the running package name, so it follows the
                // installed application id without any edit.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // If no installed app can handle the first ACTION_VIEW intent, the same package
                // name is opened on a second store's catalog page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rustore.ru/catalog/app/" + packageName)));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items of R.menu.main are handled in onOptionsItemSelected by id.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();



        // Each matched id starts its screen and returns true, so the superclass never receives the
        // item.
        if (id == R.id.item1) {

            startActivity(new Intent(PrilActivity.this, StartActivity.class));
            return true;
        }
        if (id == R.id.item2) {

            startActivity(new Intent(PrilActivity.this, VoprosActivity.class));
            return true;
        }

        if (id == R.id.item3) {

            startActivity(new Intent(PrilActivity.this, ResultActivity.class));
            return true;
        }

        if (id == R.id.item8) {

            startActivity(new Intent(PrilActivity.this, UchebActivity.class));
            return true;
        }

        if (id == R.id.item9) {

            startActivity(new Intent(PrilActivity.this, Specsred.class));
            return true;
        }
        if (id == R.id.item4) {

            startActivity(new Intent(PrilActivity.this, MySettingsActivity.class));
            return true;
        }
        if (id == R.id.item5) {

            // This branch does not return, so after finishAffinity the later checks run and the
            // method returns the superclass result.
            finishAffinity();

        }
        if (id == R.id.item6) {

            startActivity(new Intent(PrilActivity.this, PrilActivity.class));
            return true;
        }

        // Ids not handled above go to the default handling, for example the home or up button.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the status and navigation bars through the compat controller, so the same call works
     * across API levels.
     */
    public void showSystemUICompat (Window window){
        final View decorView = window.getDecorView();
        final WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
        wic.show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Runs before onCreate, so every resource lookup for this activity, including the layout
     * inflation, uses the context that adjustFontSize returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Применяем конфигурацию шрифта к базовому контексту
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }
}
