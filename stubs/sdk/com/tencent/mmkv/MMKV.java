/*
 * Stand-in for Tencent's MMKV key-value store (its native library can't load on the JVM that
 * hosts the app here). It keeps only the members the app calls and hands every value on to
 * Android's SharedPreferences, one preferences file per MMKV id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences {
    private static Context sContext;
    private final SharedPreferences mPrefs;

    private MMKV(String id) {
        mPrefs = sContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    /** A Parcelable is kept as its marshalled bytes. */
    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        return encode(key, bytes);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String stored = mPrefs.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        return mPrefs.contains(key);
    }

    public String[] allKeys() {
        return mPrefs.getAll().keySet().toArray(new String[0]);
    }

    public MMKV remove(String key) {
        mPrefs.edit().remove(key).commit();
        return this;
    }

    public void clearAll() {
        mPrefs.edit().clear().commit();
    }

    @Override public Map<String, ?> getAll() { return mPrefs.getAll(); }
    @Override public String getString(String key, String defValue) { return mPrefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return mPrefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return mPrefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return mPrefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return mPrefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return mPrefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return mPrefs.contains(key); }
    @Override public Editor edit() { return mPrefs.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { mPrefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { mPrefs.unregisterOnSharedPreferenceChangeListener(l); }
}
