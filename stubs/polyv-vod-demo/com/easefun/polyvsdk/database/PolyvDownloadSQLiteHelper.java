// Stand-in for the PolyV VOD demo: keeps download tasks in SQLite, one row per vid.
package com.easefun.polyvsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {

    private static final String TABLE = "downloadlist";
    private static PolyvDownloadSQLiteHelper instance;
    private final Gson gson = new Gson();

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, "downloadlist.db", null, 1);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("json", gson.toJson(info));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void update(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(info));
        getWritableDatabase().update(TABLE, values, "vid = ?", new String[]{info.getVid()});
    }

    public synchronized void update(PolyvDownloadInfo info, long percent, long total) {
        info.setPercent(percent);
        info.setTotal(total);
        update(info);
    }

    public synchronized void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid = ?", new String[]{info.getVid()});
    }

    public synchronized List<PolyvDownloadInfo> getAll() {
        List<PolyvDownloadInfo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), PolyvDownloadInfo.class));
            }
        }
        return list;
    }
}
