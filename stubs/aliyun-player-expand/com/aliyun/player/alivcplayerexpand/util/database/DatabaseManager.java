// Stand-in for the Aliyun player demo module (AlivcPlayerExpand): keeps download items in SQLite.
package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** One row per vid; the item is stored as JSON. Without an open database every call does nothing. */
public class DatabaseManager {

    private static final String TABLE = "download_media";
    private static DatabaseManager instance;

    private final Gson gson = new Gson();
    private SQLiteOpenHelper helper;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public synchronized void createDataBase(Context context, String userId) {
        close();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "aliyun_download_" + userId + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        if (helper == null) {
            return list;
        }
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), AliyunDownloadMediaInfo.class));
            }
        }
        return list;
    }

    /** Inserts the item or replaces the stored one with the same vid. */
    public synchronized void update(AliyunDownloadMediaInfo info) {
        if (helper == null || info == null || info.getVid() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("json", gson.toJson(info));
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Returns the number of rows removed. */
    public synchronized int delete(AliyunDownloadMediaInfo info) {
        if (helper == null || info == null || info.getVid() == null) {
            return 0;
        }
        return helper.getWritableDatabase().delete(TABLE, "vid = ?", new String[]{info.getVid()});
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
