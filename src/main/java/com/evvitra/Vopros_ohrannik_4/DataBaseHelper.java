package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The question database (table test4) ships in the app's assets. create_db copies it once to the
 * app's database path, and open hands out a new read-write handle to that copy on each call; the
 * caller closes it.
 */
public class DataBaseHelper {
    private static final String DB_NAME = "ohrana4.db";
    private final Context context;
    private final File dbFile;

    public DataBaseHelper(Context context) {
        this.context = context;
        this.dbFile = context.getDatabasePath(DB_NAME);
    }

    // Копирует базу из assets, если её ещё нет на устройстве
    public void create_db() {
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Не удалось скопировать базу вопросов", e);
        }
    }

    public SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
}
