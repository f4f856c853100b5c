package com.evvitra.Vopros_ohrannik_4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Final screen of a test run. It reads the score and result list from the launching Intent and
 * shows the score out of 10 with one of two images.
 */
public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";

    private int finalScore = 0; // Переменная для общего количества баллов
    private List<String> finalResultsList; // Поле для хранения итогового списка результатов

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate and setContentView, so the theme and font settings are
        // in place when the layout is inflated.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Устанавливаем отображение системного UI
        showSystemUICompat(getWindow());
        // Throws NullPointerException if the applied theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Инициализация AppMetrica SDK
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);

        // Настройка рекламы
        setupAds();
        // Настройка UI
        setupUI();

        // Получаем результаты из Intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The score defaults to 0 when the key or all extras are missing. The screen then
            // shows "0 из 10" and the low-score image.
            finalScore = extras.getInt(StartActivity.EXTRA_USER_SCORE, 0);
            // This may stay null. The answers button passes the list on only when it is present.
            finalResultsList = extras.getStringArrayList(StartActivity.EXTRA_RESULT_LIST);
        }

        // Установка нижней навигационной панели
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView bottomNavView = findViewById(R.id.bottom_nav_view);

        // Получаем меню и элементы "Закладки" и "Поиск"
        Menu menu = bottomNavView.getMenu();
        MenuItem bookmarkMenuItem = menu.findItem(R.id.navigation_bookmark);
        MenuItem searchMenuItem = menu.findItem(R.id.navigation_search);

        // Скрываем пункты "Закладки" и "Поиск"
        if (bookmarkMenuItem != null) {
            bookmarkMenuItem.setVisible(false);
            searchMenuItem.setVisible(false);
        }

        // Установка слушателя для нижней навигационной панели
        bottomNavView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();

            if (itemId == R.id.navigation_home) { // Кнопка меню "Home"
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            } else if (itemId == R.id.navigation_dashboard) { // Кнопка "Настройки"
                Intent intent = new Intent(ResultActivity.this, MySettingsActivity.class);
                startActivity(intent);
                return true;
            } else if (itemId == R.id.navigation_notifications) { // Кнопка "Main"
                Intent intent = new Intent(ResultActivity.this, StartActivity.class);
                // If StartActivity is already in the back stack, the activities above it,
                // including this one, are finished instead of adding another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            } else if (itemId == R.id.navigation_q) { // Кнопка "Вопросы"
                Intent intent = new Intent(ResultActivity.this, VoprosActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }
            // Unmatched ids still return true, so the tapped item is shown as selected.
            return true;
        });

        // Установка слушателя для выдвигающего меню
        navigationView.setNavigationItemSelectedListener(item -> {
            Intent intent = null; // Объявляем Intent в области видимости

            int itemId = item.getItemId(); // Получаем ID нажатого элемента

            if (itemId == R.id.item7) {
                intent = new Intent(ResultActivity.this, MainActivity.class);
            } else if (itemId == R.id.item1) {
                intent = new Intent(ResultActivity.this, StartActivity.class);
            } else if (itemId == R.id.item2) {
                intent = new Intent(ResultActivity.this, VoprosActivity.class);
            } else if (itemId == R.id.item3) {
                // This starts a new copy of this screen with no extras, so that copy shows a score
                // of 0.
                intent = new Intent(ResultActivity.this, ResultActivity.class);
            } else if (itemId == R.id.item8) {
                intent = new Intent(ResultActivity.this, UchebActivity.class);
            } else if (itemId == R.id.item9) {
                intent = new Intent(ResultActivity.this, Specsred.class);
            } else if (itemId == R.id.item4) {
                intent = new Intent(ResultActivity.this, MySettingsActivity.class);
            } else if(itemId == R.id.item6) {
                intent = new Intent(ResultActivity.this, PrilActivity.class);
            }else if (itemId == R.id.item5) {
                // Closes this activity and those below it in the task with the same affinity. The
                // drawer is not closed on this path.
                finishAffinity();
                // Выходим из метода, чтобы избежать startActivity(null)
                return true;
            }

            // Если Intent был инициализирован, запускаем Activity
            if (intent != null) {
                startActivity(intent);
            }

            // Закрываем меню
            drawerLayout.closeDrawer(GravityCompat.START);
            return true; // Событие обработано
        });

        // Устанавливаем слушатели нажатий для кнопок
        Button repeatButton = findViewById(R.id.button6);
        repeatButton.setOnClickListener(this);
        Button backButton = findViewById(R.id.button5);
        backButton.setOnClickListener(this);
        Button showAllResultsButton = findViewById(R.id.button4);
        showAllResultsButton.setOnClickListener(this);

        // Инициализируем изображения для разных условий
        ImageView imageViewLowScore = findViewById(R.id.imageView2);
        ImageView imageViewHighScore = findViewById(R.id.imageView3);

        // TextView для вывода баллов
        TextView scoreTextView = findViewById(R.id.textView2);

        // Устанавливаем текст баллов
        scoreTextView.setText(finalScore + " из 10");

        // 8 баллов и меньше — низкий результат
        if (finalScore <= 8) {
            imageViewLowScore.setVisibility(View.VISIBLE);
            imageViewHighScore.setVisibility(View.GONE);
        } else {
            imageViewHighScore.setVisibility(View.VISIBLE);
            imageViewLowScore.setVisibility(View.GONE); // Убедитесь, что оно скрыто
        }
    }

    /**
     * Handles the three buttons registered in onCreate. Any other id leaves the Intent null, and
     * nothing is started.
     */
    public void onClick(View v) {
        // Создаем Intent в области видимости метода
        Intent intents = null; // Инициализируем его как null, чтобы потом проверить

        if (v.getId() == R.id.button6) {
            intents = new Intent(ResultActivity.this, VoprosActivity.class);
        } else if (v.getId() == R.id.button5) {
            intents = new Intent(ResultActivity.this, StartActivity.class);
            // Добавляем флаги для перезапуска задачи
            intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (v.getId() == R.id.button4) {
            intents = new Intent(ResultActivity.this, OtvetActivity.class);
            // Передаем финальный список результатов в интент
            if (finalResultsList != null) {
                // putStringArrayListExtra needs an ArrayList, so the stored List is wrapped in a
                // new one.
                intents.putStringArrayListExtra(OtvetActivity.EXTRA_RESULT_LIST, new ArrayList<>(finalResultsList));
            }
        }

        // Проверяем, был ли Intent успешно создан, чтобы избежать NullPointerException
        if (intents != null) {
            startActivity(intents);
        }
    }

    /**
     * Makes both the status bar and the navigation bar visible on this window.
     */
    public void showSystemUICompat(Window window) {
        // Получаем корневой View окна
        View decorView = window.getDecorView();
        // Получаем контроллер для управления видимостью
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        // Показываем обе системные панели (статус и навигация)
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by adjustFontSize becomes this activity's base context, so
        // resources are resolved through it from the start.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(base));
    }

    // Начальная настройка UI для работы с системными окнами
    private void setupUI() {
        // Устанавливаем прослушиватель для обработки рассчитанных отступов системных окон
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, windowInsets) -> {
            // Получаем рассчитанные отступы для системных баров (статус и навигация)
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Установите внутренние отступы для вашего представления, чтобы не перекрывать системные элементы
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            // Передаём дальше WindowInsetsCompat.CONSUMED, чтобы указать, что мы уже обработали эти отступы
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }

    private void setupAds() {
        // The banner below is requested without waiting for this callback. The callback only logs.
        MobileAds.initialize(this, () -> {
            Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
        });

        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setAdUnitId(AdUnitId);
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        // The width comes from the display size reported by getSize, in pixels, turned into dp. 50
        // is passed as the height argument.
        bannerAdView.setAdSize(BannerAdSize.inlineSize(this, (int) (outPoint.x / getResources().getDisplayMetrics().density), 50));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load results, clicks and impressions are not acted on here.
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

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
        bannerAdView.loadAd(adRequest);
    }
}
