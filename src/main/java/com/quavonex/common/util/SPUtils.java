/*
 * Wraps Android SharedPreferences in static helpers. The typed getters and putters read and write
 * a private file named "config" through the App singleton. String lists are spread over numbered
 * keys plus a count key, so a list saved under "tags" occupies "tagssize", "tags0", "tags1" and so
 * on. Objects are serialized to Base64 text in the default preferences of a given Context, which
 * is a different file from "config", so keys written by one family are not seen by the other.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.quavonex.common.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SPUtils {

    private static final String CONFIG = "config";

    private static SharedPreferences getSharedPreference(String name) {
        return App.getInstance().getSharedPreferences(name, App.getInstance().MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the new value.
        getSharedPreference(CONFIG).edit().putString(key, value).apply();
    }

    public static String getString(String key, String dftValue) {
        return getSharedPreference(CONFIG).getString(key, dftValue);
    }

    public static void putBoolean(String key, Boolean value) {
        // Unlike the other putters this uses commit, which writes synchronously on the calling
        // thread; a null value throws on unboxing.
        getSharedPreference(CONFIG).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, Boolean dftValue) {
        return getSharedPreference(CONFIG).getBoolean(key, dftValue);
    }

    public static void putInt(String key, int value) {
        getSharedPreference(CONFIG).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int dftValue) {
        return getSharedPreference(CONFIG).getInt(key, dftValue);
    }

    public static void putFloat(String key, float value) {
        getSharedPreference(CONFIG).edit().putFloat(key, value).apply();
    }

    public static void putFloat(String name, String key, float value) {
        getSharedPreference(name).edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, Float dftValue) {
        // A null dftValue throws on unboxing before the lookup happens.
        return getSharedPreference(CONFIG).getFloat(key, dftValue);
    }

    public static void putLong(String key, long value) {
        getSharedPreference(CONFIG).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long dftValue) {
        return getSharedPreference(CONFIG).getLong(key, dftValue);
    }

    public static List<String> getStrListValue(String key) {
        List<String> strList = new ArrayList<String>();
        // With no count key the size is 0 and the list comes back empty; an entry whose key is
        // missing is added as null.
        int size = getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            strList.add(getString(key + i, null));
        }
        return strList;
    }

    public static void putStrListValue(String key, List<String> strList) {
        if (null == strList) {
            return;
        }
        // 保存之前先清理已经存在的数据，保证数据的唯一性
        removeStrList(key);
        // Because removeStrList reads the old count first, replacing three items with two also
        // deletes the old third entry, so no orphaned keys remain.
        int size = strList.size();
        putInt(key + "size", size);
        for (int i = 0; i < size; i++) {
            putString(key + i, strList.get(i));
        }
    }


    /**
     * 保存对象
     */
    public static boolean setObjectToShare(Context mContext, Object pObject, String key) {

        if (mContext == null) {
            return false;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sp == null) {
            return false;
        }
        if (pObject == null) { //如果对象为null，则清空sp中key对应的value
            return sp.edit().remove(key).commit();
        }

        String objectVal;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(pObject);
        } catch (IOException e) {
            e.printStackTrace();
            // If serialization fails, for example because the object is not Serializable, false is
            // returned and the stored value is left untouched.
            return false;
        }
        byte[] data = baos.toByteArray();
        // Base64.DEFAULT may insert line breaks; getObjectFromShare decodes with the same flag,
        // which accepts them.
        objectVal = new String(Base64.encode(data, Base64.DEFAULT));
        try {
            baos.close();
            oos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }//关闭流
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, objectVal);
        return editor.commit();
    }

    /**
     * 查询某个key值已存在的对象
     */
    public static Object getObjectFromShare(Context mContext, String key) {
        Object iObject = null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sp == null) {
            return null;
        }
        try {
            String wordBase64 = sp.getString(key, "");
            // A missing key gives "", so null is returned. If decoding or class lookup fails, the
            // catch below also leaves iObject null.
            if (wordBase64 == null || wordBase64.equals("")) {
                return null;
            }
            // 将base64格式字符串还原成byte数组
            byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            iObject = ois.readObject();
            bais.close();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iObject;
    }

    public static void removeStrList(String key) {
        int size = getInt(key + "size", 0);
        // A list saved empty still has its count key set to 0; this early return leaves that key
        // in place.
        if (size == 0) {
            return;
        }
        remove(key + "size");
        for (int i = 0; i < size; i++) {
            remove(key + i);
        }
    }

    public static void remove(String key) {
        SharedPreferences.Editor sp = getSharedPreference(CONFIG).edit();
        sp.remove(key).apply();
        sp.clear();
    }


}
