package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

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
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * Ten-question test: draws questions from table test4, grades answers 1–3 and passes score and
 * transcript to ResultActivity.
 */
public class StartActivity extends AppCompatActivity {

    // ================== КОНСТАНТЫ РЕКЛАМЫ ==================
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    // =======================================================

    // =================== ПЕРЕМЕННАЯ ДЛЯ ВИДЖЕТА РЕКЛАМЫ ===================
    private BannerAdView mBannerAdView;
    // =======================================================

    // =================== ПЕРЕМЕННЫЕ ТЕСТА ===================
    private TextView textViewQuestion;

    final Random rand = new Random();
    /**
     * Number of questions answered in this run; the test ends when it reaches 10.
     */
    int score = 0;
    /**
     * Number of correct answers in this run, sent as EXTRA_USER_SCORE.
     */
    int userScore = 0;
    /**
     * Indices into voprosList already asked in this run, so a question is normally not repeated.
     */
    final Set<Integer> usedQuestionIndices = new HashSet<>();
    final List<String> voprosList = new ArrayList<>();
    final List<Integer> otvetList = new ArrayList<>();
    final List<String> resultList = new ArrayList<>();

    int currentAnswer;
    String currentQuestionText;
    // =======================================================

    DataBaseHelper myDatabaseHelper;
    SQLiteDatabase db;

    // Константы ключей для Intent
    public static final String EXTRA_USER_SCORE = "extra_user_score";
    public static final String EXTRA_RESULT_LIST = "extra_result_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Показ системных панелей
        showSystemUICompat(getWindow());
        // Скрыть панель действий
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Инициализация AppMetrica
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);
        setupUI();
        // Блок настройки слушателей
        setupListeners();
        setupAds(); // Настройка рекламы
        // Создание базы данных
        myDatabaseHelper = new DataBaseHelper(getApplicationContext());
        // The database is created here, but is opened and read only in onResume, which always runs
        // after onCreate.
        myDatabaseHelper.create_db();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the questions and restarts from question 1, so coming back from
        // ResultActivity or from another app discards progress.
        loadDataFromDatabase(); // Загружаем данные базы
        resetGame();            // Запускаем новый тест
    }
    // =================== ВЫПОЛНЕНИЕ ДЕЙСТВИЙ ПРИ УНИЧТОЖЕНИИ АКТИВНОСТИ ======================
    @Override
    public void onDestroy(){
        // Closes only the handle from the latest loadDataFromDatabase call.
        super.onDestroy();
        if (db !=null){
            db.close();
        }
        if (mBannerAdView != null) {
            mBannerAdView.destroy();
        }
    }

    // Настраивает обработку отступов системных панелей для корректного отображения контента.
    private void setupUI() {
        // Обработка системных отступов для Edge-to-Edge
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });

        // Настройка TextView для возможности прокрутки
        textViewQuestion = findViewById(R.id.textView1);
        // Long question texts scroll inside the TextView instead of being cut off.
        textViewQuestion.setMovementMethod(new ScrollingMovementMethod());
    }
    // =======================================================

    // Настраивает слушатели нажатий для вариантов ответов.
    private void setupListeners() {
        // Слушатели для трех кнопок выбора ответа
        findViewById(R.id.button).setOnClickListener(v -> onAnswerSelected(1));
        // Button numbers 1–3 are compared directly with the otvet column value.
        findViewById(R.id.button2).setOnClickListener(v -> onAnswerSelected(2));
        findViewById(R.id.button3).setOnClickListener(v -> onAnswerSelected(3));
    }
    // Инициализирует и настраивает рекламный баннер Yandex Mobile Ads.
    private void setupAds() {
        // Инициализация Yandex Mobile Ads SDK
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));

        // Настройка контейнера для баннера
        mBannerAdView = findViewById(R.id.banner_ad_view);
        mBannerAdView.setAdUnitId(AdUnitId);

        // Получение размеров экрана
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);

        // Установка размера рекламного баннера
        mBannerAdView.setAdSize(BannerAdSize.inlineSize(this, (int) (outPoint.x / getResources().getDisplayMetrics().density), 50));

        // Создание запроса рекламы
        AdRequest adRequest = new AdRequest.Builder().build();

        // Установка слушателя для событий баннера (Можно оставить пустым)
        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Этот метод вызывается, когда реклама загружена
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError error) {
                // Этот метод вызывается, если реклама не загрузилась
            }

            @Override
            public void onAdClicked() {
                // Этот метод вызывается, когда пользователь кликнул на рекламу
            }

            @Override
            public void onLeftApplication() {
                // Этот метод вызывается, когда пользователь покинул приложение, например, чтобы перейти по ссылке
            }

            @Override
            public void onReturnedToApplication() {
                // Этот метод вызывается, когда пользователь вернулся в приложение
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
                // Этот метод вызывается, когда реклама отобразилась
            }
        });

        // Загрузка рекламы
        mBannerAdView.loadAd(adRequest);
    }
    /**
     * Rebuilds both lists in step, so index i in voprosList and otvetList refers to the same row.
     */
    private void loadDataFromDatabase() {
        voprosList.clear();
        otvetList.clear();
        // db is reassigned to a fresh handle on each call; the cursor is closed by
        // try-with-resources, the database is not.
        try (Cursor cursor = (db = myDatabaseHelper.open())
                .rawQuery("SELECT _id, vopros, otvet FROM test4", null)) {
            while (cursor.moveToNext()) {
                String question = cursor.getString(cursor.getColumnIndex("vopros"));
                int answer = cursor.getInt(cursor.getColumnIndex("otvet"));
                otvetList.add(answer);
                voprosList.add(question);
            }
        }
        // finish() does not stop onResume, but resetGame then skips prepareNextQuestion because
        // the list is empty.
        if (voprosList.isEmpty()) {
            Toast.makeText(this, "База данных вопросов пуста!", Toast.LENGTH_LONG).show();
            finish(); // Закрываем активность, если данные не загружены
        }
    }
    /**
     * chosenAnswer 0 comes only from the forced end in prepareNextQuestion, never equals a stored
     * answer and adds no transcript entry, since no question was answered.
     */
    private void onAnswerSelected(int chosenAnswer) {
        score++;

        String answerResult;
        if (currentAnswer == chosenAnswer) {
            userScore++;
            answerResult = "ВЫ ОТВЕТИЛИ ПРАВИЛЬНО";
        } else {
            answerResult = "ПРАВИЛЬНЫЙ ОТВЕТ: " + currentAnswer;
        }

        // Сохранение данных для результата
        if (chosenAnswer != 0) {
            resultList.add(currentQuestionText + "\n ВАШ ОТВЕТ: " + chosenAnswer + "\n "
                    + answerResult + "\n -------------\n");
        }

        if (score >= 10) {
            // Завершение теста и переход к результатам
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra(EXTRA_USER_SCORE, userScore);
            // Copied into an ArrayList because the extra requires that type and resultList is
            // declared as List.
            intent.putStringArrayListExtra(EXTRA_RESULT_LIST, new ArrayList<>(resultList));
            startActivity(intent);
            return;
        }

        // Логика для следующего вопроса
        prepareNextQuestion();
    }
    /**
     * Picks the next question from an index range that depends on how many questions have been
     * answered.
     */
    private void prepareNextQuestion() {
        // Определение диапазона вопросов (логика основана на номере хода)
        int rangeStart;
        int rangeEnd;
        // Example: at the start score is 0, so nextRun is 1 and the index is drawn from 0–30.
        int nextRun = score + 1; // Номер следующего хода

        // Upper bounds are exclusive: questions 1–3 use 0–30, 4–5 use 32–73, 6–10 use 75–114.
        if (nextRun <=3) {
            rangeEnd = 31; // Индексы 0-30
            rangeStart = 0;
        } else if (nextRun <=5) {
            rangeEnd = 74; // Индексы 32-73
            rangeStart = 32;
        } else {
            rangeEnd = 115; // Индексы 75-114
            rangeStart = 75;
        }

        // Ограничение по реальному размеру базы, если она меньше ожидаемого
        if (rangeEnd > voprosList.size()) {
            // Example: with 50 rows, question 6 gets range 75–49, which the check below rejects.
            rangeEnd = voprosList.size();
        }
        // Also stops rand.nextInt from receiving zero or a negative bound, which throws.
        if (rangeStart >= rangeEnd) {
            // Если диапазон некорректен, обрываем тест
            Toast.makeText(this, "Недостаточно вопросов в базе данных для заданной логики диапазонов!", Toast.LENGTH_LONG).show();
            score = 10; // Принудительное завершение
            // score was set to 10, so this call raises it to 11 and opens the results with the
            // answers given so far.
            onAnswerSelected(0); // Вызов для перехода в результаты
            return;
        }

        int questionIndex = rand.nextInt(rangeEnd - rangeStart) + rangeStart;

        // Повторный выбор при совпадении с уже заданным вопросом, не более 100 попыток
        int counter = 0;
        // After 100 draws that all hit used indices, the last one is kept, so a repeat is possible
        // when the range is nearly exhausted.
        while (++counter <= 100 && usedQuestionIndices.contains(questionIndex)) {
            questionIndex = rand.nextInt(rangeEnd - rangeStart) + rangeStart;
        }
        usedQuestionIndices.add(questionIndex);

        // Обновление переменных и UI
        currentQuestionText = voprosList.get(questionIndex);
        currentAnswer = otvetList.get(questionIndex);

        textViewQuestion.setText(currentQuestionText);
    }
    private void resetGame() {
        score = 0;
        userScore = 0;
        resultList.clear();
        usedQuestionIndices.clear();
        // An empty list would yield an empty range and trigger the forced end, so nothing is drawn
        // then.
        if (!voprosList.isEmpty()) {
            prepareNextQuestion(); // Запускаем новый вопрос только если данные загружены
        }
    }
    public void showSystemUICompat(Window window) {
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, decorView);

        // Показ системных панелей
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }
    // Применение настройки размера шрифта к базовому контексту
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }
}
