/*
 * Shows every question-and-answer row of the test4 table as one scrollable list, lets the user
 * bookmark a row by long press, and jumps to rows found by text search or picked from a bookmark
 * dialog. onCreate loads all rows once into voprosListFull. The adapter is handed a fresh copy of
 * that list, either full or filtered by bookmark flag, so voprosListFull stays the list that
 * search and bookmark positions are counted against. The db field is opened during loading and
 * again on every resume, is used by the bookmark update, and is closed in onDestroy. The bottom
 * bar, side drawer, search box, scroll-driven bar hiding, banner ad and inset padding are all
 * wired up in onCreate.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.SearchView;
import android.widget.Toast;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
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
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as both the adapter's long-press listener and the bottom bar's selection listener, so
 * both callbacks arrive on this instance.
 */
public class VoprosActivity extends AppCompatActivity implements MyRecyclerViewAdapter1.ItemInteractionListener, NavigationBarView.OnItemSelectedListener {

    private DrawerLayout drawerLayout;
    private BottomNavigationView bottomNavigationView;
    /**
     * Holds every loaded row in query order and is only appended to in loadDataFromDatabase;
     * positions returned by findPositionInFullList are indexes into this list.
     */
    final List<ListItem> voprosListFull = new ArrayList<>();
    private RecyclerView recyclerView;
    MyRecyclerViewAdapter1 adapter;
    SearchView searchView;
    DataBaseHelper myDatabaseHelper;
    SQLiteDatabase db;
    /**
     * When true, updateAdapterData shows only bookmarked items; search and bookmark jumps reset it
     * to false first, because their positions are counted in the full list.
     */
    private boolean isViewingBookmarks = false;
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    /**
     * Replaced rather than edited whenever the displayed data changes.
     */
    private List<ListItem> currentDisplayedList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and font scale are applied before super.onCreate and setContentView so the
        // inflated layout picks them up.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);

        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vopros);
        showSystemUICompat(getWindow());
        // requireNonNull throws at once if the theme provides no action bar, instead of failing
        // inside hide.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Инициализация AppMetrica
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        bottomNavigationView = findViewById(R.id.bottom_nav_view);
        recyclerView = findViewById(R.id.rvAnimals1);

        myDatabaseHelper = new DataBaseHelper(getApplicationContext());
        // create_db runs before loadDataFromDatabase, which opens and queries the database.
        myDatabaseHelper.create_db();
        loadDataFromDatabase();

        // The adapter gets a copy, so later filtering or replacing of its data leaves
        // voprosListFull untouched.
        currentDisplayedList = new ArrayList<>(voprosListFull);
        adapter = new MyRecyclerViewAdapter1(this, currentDisplayedList, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Разделитель между элементами, кроме последнего
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The last adapter position gets zero offsets and so no divider; with 10 items,
                // position 9 equals 10 - 1 and is skipped, while positions 0 to 8 get the normal
                // divider offset.
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });

        setupAds();
        setupUI();
        searchView = findViewById(R.id.searchView);
        // Stays hidden until the bottom bar's search item toggles it.
        searchView.setVisibility(View.GONE);
        setupSearchViewListener();

        // Скрываем пункт navigation_q в нижней навигации
        MenuItem qItem = bottomNavigationView.getMenu().findItem(R.id.navigation_q);
        if (qItem != null) qItem.setVisible(false);

        bottomNavigationView.setOnItemSelectedListener(this);

        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.item7) {
                startActivity(new Intent(this, MainActivity.class));
                return true;
            } else if (id == R.id.item1) {
                Intent intent = new Intent(this, StartActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing StartActivity in the task come forward
                // with the activities above it finished, instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            } else if (id == R.id.item2) {
                // Opens a new instance of this activity on top of the current one, and that
                // instance reloads the list from the database.
                startActivity(new Intent(this, VoprosActivity.class));
                return true;
            } else if (id == R.id.item3) {
                startActivity(new Intent(this, ResultActivity.class));
                return true;
            } else if (id == R.id.item4) {
                startActivity(new Intent(this, MySettingsActivity.class));
                return true;
            } else if (id == R.id.item8) {
                startActivity(new Intent(this, UchebActivity.class));
                return true;
            } else if (id == R.id.item9) {
                startActivity(new Intent(this, Specsred.class));
                return true;
            } else if (id == R.id.item5) {
                // finishAffinity finishes this activity and those below it that share its
                // affinity.
                finishAffinity();
                return true;
            } else if (id == R.id.item6) {
                startActivity(new Intent(this, PrilActivity.class));
                return true;
            }
            // Only ids not matched above reach this line.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });

        // Слушатель скролла для скрытия и показа нижней навигации BottomNavigationView
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Any dy of zero or less, including a scroll back up, shows the bar again, so it
            // reappears on the first upward movement.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy > 0 значит пользователь свайпает вверх (листает список В НИЗ)
                if (dy > 0) {
                    // Прячем нижнюю панель
                    bottomNavigationView.setVisibility(View.GONE);
                }
                else {
                    // Показываем нижнюю панель
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handle is reopened on each resume; onItemLongClicked writes its updates through this
        // field.
        db = myDatabaseHelper.open();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed only if it is still open, so a handle that is already closed is left alone.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Home switches back to the full list, which also clears any highlight through
        // updateAdapterData, and then opens the side drawer.
        if (id == R.id.navigation_home) {
            isViewingBookmarks = false;
            updateAdapterData();
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.navigation_dashboard) {
            startActivity(new Intent(this, MySettingsActivity.class));
            return true;
        } else if (id == R.id.navigation_bookmark) {
            showBookmarksDialog();
            return true;
        } else if (id == R.id.navigation_search) {
            if (searchView.getVisibility() == View.VISIBLE) {
                searchView.setVisibility(View.GONE);
            } else {
                searchView.setVisibility(View.VISIBLE);
            }
            return true;
        } else if (id == R.id.navigation_notifications) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        // Returning false for an unknown id tells the bar not to show that item as selected.
        return false;
    }

    @Override
    public void onItemLongClicked(ListItem item, int position) {
        // The flag is flipped in memory first, then written as 1 or 0 to the row whose _id matches
        // the item, so the list and the table agree without a reload.
        item.setBookmarked(!item.isBookmarked());
        ContentValues values = new ContentValues();
        values.put("bookmarked", item.isBookmarked() ? 1 : 0);

        db.update("test4", values, "_id = ?", new String[]{String.valueOf(item.getId())});

        // In bookmark mode the list is rebuilt so an item that lost its bookmark drops out; in the
        // full list only the pressed row is redrawn at its position.
        if (isViewingBookmarks) {
            updateAdapterData();
        } else {
            adapter.notifyItemChanged(position);
        }
        Toast.makeText(this, item.getContent() + (item.isBookmarked() ? " добавлено" : " удалено"), Toast.LENGTH_SHORT).show();
    }

    private void setupSearchViewListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission skips the search but still clears focus below.
                if (query != null && !query.isEmpty()) {
                    // Ищем позицию именно в ПОЛНОМ списке
                    int indexInFullList = findPositionInFullList(query);

                    if (indexInFullList != -1) {
                        // Если элемент найден, возвращаемся в режим полного списка
                        if (isViewingBookmarks) {
                            isViewingBookmarks = false;
                            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                            updateAdapterData(); // Переключаем адаптер на полный список
                        }

                        // Включаем подсветку ТОЛЬКО при успешном поиске
                        adapter.setHighlightedQuery(query);

                        // Скроллим к элементу в следующем проходе очереди сообщений
                        // Posted so the scroll runs after the adapter change above has been laid
                        // out, not against the old item count.
                        recyclerView.post(() -> {
                            // indexInFullList is valid here because the adapter now shows the full
                            // list in the same order.
                            recyclerView.smoothScrollToPosition(indexInFullList);
                        });
                    } else {
                        // Если ничего не нашли — ОБЯЗАТЕЛЬНО сбрасываем подсветку
                        adapter.setHighlightedQuery("");
                        Toast.makeText(VoprosActivity.this, "Не найдено", Toast.LENGTH_SHORT).show();
                    }
                }
                // Убираем фокус, чтобы скрыть клавиатуру
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Если поле ввода полностью очищено вручную — сбрасываем подсветку
                if (newText.isEmpty()) {
                    adapter.setHighlightedQuery("");
                }
                // Returning false leaves text-change handling to the SearchView's default
                // behaviour.
                return false;
            }
        });
    }

    private void updateAdapterData() {
        List<ListItem> newList;
        // Builds a new filtered list in voprosListFull order, so in bookmark mode positions differ
        // from full-list positions.
        if (isViewingBookmarks) {
            newList = new ArrayList<>();
            for (ListItem item : voprosListFull) {
                if (item.isBookmarked()) {
                    newList.add(item);
                }
            }
        } else {
            newList = new ArrayList<>(voprosListFull);
        }
        currentDisplayedList = newList;
        adapter.setData(newList);
        // Every row is redrawn because any position may have shifted.
        adapter.notifyDataSetChanged();
        adapter.setHighlightedQuery(""); // Убеждаемся, что запрос сброшен

    }

    private int findPositionInFullList(String query) {
        // A null or blank query returns -1, the same value used for "not found".
        if (query == null || query.trim().isEmpty()) {
            return -1;
        }

        // The query is trimmed and both sides are lower-cased with the default locale, so " Abc "
        // matches content containing "abc" anywhere in it.
        String searchText = query.toLowerCase(Locale.getDefault()).trim();

        // Linear scan that returns the first match, so a later item with the same text is never
        // reached.
        for (int i = 0; i < voprosListFull.size(); i++) {
            String content = voprosListFull.get(i).getContent();

            if (content.toLowerCase(Locale.getDefault()).contains(searchText)) {
                return i; // Элемент найден, возвращаем его позицию
            }
        }

        return -1; // Если перебрали весь список и ничего не нашли
    }

    private void showBookmarksDialog() {
        List<ListItem> bookmarkedItems = new ArrayList<>();
        for (ListItem item : voprosListFull) {
            if (item.isBookmarked()) {
                bookmarkedItems.add(item);
            }
        }
        // With no bookmarks, only a toast is shown and no dialog opens.
        if (bookmarkedItems.isEmpty()) {
            Toast.makeText(this, "Закладок пока нет.", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] bookmarkContents = new String[bookmarkedItems.size()];
        for (int i = 0; i < bookmarkedItems.size(); i++) {
            // В диалоге показываем только первую строку (вопрос)
            String content = bookmarkedItems.get(i).getContent();
            // Keeps the text before the first newline, which is the question part of the text
            // built in loadDataFromDatabase, unless the question itself contains a line break.
            bookmarkContents[i] = content.split("\n")[0];
        }
        new AlertDialog.Builder(this).setTitle("Ваши закладки").setItems(bookmarkContents, (dialog, which) -> {
            // which indexes bookmarkedItems, and bookmarkContents was filled in that same order.
            scrollToBookmark(bookmarkedItems.get(which));
        }).show();
    }

    private void scrollToBookmark(ListItem item) {
        // Если мы были в режиме закладок, переключаемся обратно на весь список
        if (isViewingBookmarks) {
            isViewingBookmarks = false;
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
            updateAdapterData();
        }

        // Searching by the item's whole content finds the first item containing that text, which
        // is this item unless an earlier one contains it as well.
        int position = findPositionInFullList(item.getContent());
        if (position != -1) {
            // Скроллим к найденному элементу
            recyclerView.post(() -> {
                recyclerView.smoothScrollToPosition(position);
            });
        }
    }

    private void loadDataFromDatabase() {
        db = myDatabaseHelper.open();

        // No selection and no ordering, so every row is returned in the order the database
        // supplies it.
        Cursor cursor = db.query("test4", new String[]{"vopros", "otvet", "_id", "bookmarked"}, null, null, null, null, null);

        // moveToFirst is false for an empty table, which leaves voprosListFull empty; column
        // indexes are looked up once, before the loop.
        if (cursor.moveToFirst()) {
            int voprosIndex = cursor.getColumnIndex("vopros");
            int otvetIndex = cursor.getColumnIndex("otvet");
            int idIndex = cursor.getColumnIndex("_id");
            int bookmarkedIndex = cursor.getColumnIndex("bookmarked");

            do {
                String id = cursor.getString(idIndex);
                String vopros = cursor.getString(voprosIndex);
                String otvet = cursor.getString(otvetIndex);
                // Any stored value other than 1, including 0, counts as not bookmarked.
                boolean isBookmarked = cursor.getInt(bookmarkedIndex) == 1;

                // Question and answer are joined with a newline; showBookmarksDialog relies on
                // that newline to cut out the question.
                String fullText = vopros + "\n" + " ОТВЕТ: " + otvet;
                ListItem listItem = new ListItem(id, fullText);
                listItem.setBookmarked(isBookmarked);
                voprosListFull.add(listItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource lookup through this context already uses the
        // adjusted font size.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }

    /**
     * Asks the window to show status and navigation bars through the compat controller, which
     * covers older Android versions as well.
     */
    public void showSystemUICompat(@NonNull Window window) {
        // Получаем основное представление окна
        View decorView = window.getDecorView();

        // Создаем контроллер для совместимости с разными версиями Android
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        // Отображаем системные панели
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }

    private void setupUI() {
        // Получаем "родительский" View окна (тот, в который заложен Edge-to-Edge и системные иконки)
        View rootView = getWindow().getDecorView();

        // Вешаем слушатель изменений зазоров
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            // Получаем отступы системных панелей (слева, сверху, справа, снизу)
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Применяем их как отступы контейнера (padding)
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Возвращаем CONSUMED, так как мы сами обработали отступы
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }

    private void setupAds() {
        // The initialization callback only logs; the banner request below does not wait for it.
        MobileAds.initialize(this, () -> {
            Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
        });

        BannerAdView bv = findViewById(R.id.banner_ad_view);
        bv.setAdUnitId(AdUnitId);

        int adHeight = 50;

// Определяем подходящий размер адаптивный(инлайн) по текущей ширине экрана из Window Manager
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize); // В Point закинула размеры экрана (ширину и высоту)
        // The inline width is the screen width in pixels divided by density; for example, 1080 px
        // at density 3.0 gives 360 dp, so the banner requests 360 by 50.
        BannerAdSize adaptiveSize = BannerAdSize.inlineSize(this, (int) (outSize.x / getResources().getDisplayMetrics().density), adHeight);

// Устанавливаем размер рекламы, подходящий под ширину экрана, чтобы реклама была адаптирована под телефон и ориентацию
        bv.setAdSize(adaptiveSize);

        // A default request with no extra targeting parameters.
        AdRequest ad = new AdRequest.Builder().build();

// Слушатель событий баннера
        bv.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
// Объявление загружено успешно
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError error) {
// Баннер не загрузился, подробная информация об ошибке находится в переменной error
            }

            @Override
            public void onAdClicked() {
// Был нажат баннер
            }

            @Override
            public void onLeftApplication() {
// Вызывается, когда нажатие привело пользователя к открытию другого приложения вне текущего.
            }

            @Override
            public void onReturnedToApplication() {
// Вызывается, когда пользователь возвращается к приложению, покинув ранее другое приложение.
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
// Если есть, то элемент impressionData содержит информацию о доходе объявления.
            }
        });
        // Запрос на показ рекламы
        bv.loadAd(ad);
    }
}
