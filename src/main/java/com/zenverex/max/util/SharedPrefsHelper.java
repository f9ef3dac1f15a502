/*
 * Reads and writes values in one private SharedPreferences file, choosing the typed getter or
 * setter from the runtime class of the default or of the value. The get, getValue, put and
 * putString wrappers forward to getPreference and putPreference. Serializable objects are stored
 * as Base64 text of their Java serialization by putObject on the io scheduler. getObjectAsync
 * reads them back on the io scheduler and passes the result to a ResultCallback on the main
 * thread. Writes use commit, so they block whichever thread runs them until the data is written.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zenverex.max.base.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SharedPrefsHelper {

    /**
     * The single preferences file name used by every method here; getPrefsName exposes it inside
     * the package.
     */
    private static final String prefsName =
            StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Dispatches on the default's simple class name, e.g. a default of 0 is an Integer and goes to
     * getInt; a null context returns the default, and a default of any other type yields null.
     */
    public static Object getPreference(Context context, String name, Object def) {
        if (context == null)
            return def;
        try {
            // A null default throws here and lands in the catch, which returns that null default.
            String objName = def.getClass().getSimpleName();
            SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (settings == null) {
                return def;
            }

            if ("Integer".equals(objName)) {
                return settings.getInt(name, (Integer) def);
            } else if ("Boolean".equals(objName)) {
                return settings.getBoolean(name, (Boolean) def);
            } else if ("String".equals(objName)) {
                return settings.getString(name, (String) def);
            } else if ("Float".equals(objName)) {
                return settings.getFloat(name, (Float) def);
            } else if ("Long".equals(objName)) {
                return settings.getLong(name, (Long) def);
            }
            return null;
        } catch (Exception ex) {
            // A type mismatch ends here too, e.g. a key holding a String read with an Integer
            // default throws ClassCastException in getInt, and the default is returned.
            return def;
        }
    }

    /**
     * The read, Base64 decode and deserialization run on the io scheduler, and the callback always
     * runs on the main thread.
     */
    public static final <T extends Serializable> void getObjectAsync(String name, Class<T> cls, SharedPrefsHelper.ResultCallback<T> call) {
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                SharedPreferences sp = App.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // An absent key yields "", which decodes to no bytes; ObjectInputStream then
                // throws EOFException while reading the stream header, and the callback gets null.
                String objBase64 = sp.getString(name, "");

                ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(objBase64.getBytes(), Base64.DEFAULT));
                try {
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    // The cast is unchecked, so a stored object of a different class is not
                    // rejected here.
                    return (T) ois.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    return null;
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        if (call != null) {
                            call.onResult(t);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // an unreadable value comes back as none, as one that does not deserialize does
                        if (call != null) {
                            call.onResult(null);
                        }
                    }
                });
    }

    static String getPrefsName() {
        return prefsName;
    }

    /**
     * Mirrors getPreference's dispatch on the value's simple class name; a value of any other type
     * writes nothing, yet commit still runs, and a null value throws at getClass.
     */
    public static boolean putPreference(Context context, String name, Object value) {
        String objName = value.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if ("Integer".equals(objName)) {
            editor.putInt(name, (Integer) value);
        } else if ("Boolean".equals(objName)) {
            editor.putBoolean(name, (Boolean) value);
        } else if ("String".equals(objName)) {
            editor.putString(name, (String) value);
        } else if ("Float".equals(objName)) {
            editor.putFloat(name, (Float) value);
        } else if ("Long".equals(objName)) {
            editor.putLong(name, (Long) value);
        }
        editor.commit();
        return false;
    }

    public static Object get(Context context, String name, Object def) {
        return getPreference(context, name, def);
    }

    public static Object getValue(Context context, String name, Object def) {
        return getPreference(context, name, def);
    }

    public static void put(Context context, String name, Object value) {
        putPreference(context, name, value);
    }

    public static void putString(Context context, String name, String value) {
        putPreference(context, name, value);
    }

    /**
     * Fire-and-forget: the write runs on an io thread, and the caller is not told when it finishes
     * or whether it succeeded.
     */
    public static final <T extends Serializable> void putObject(String name, T value) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // A null value fails this check and nothing is written.
                if (value instanceof Serializable) {
                    SharedPreferences.Editor edit = App.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        ObjectOutputStream oos = new ObjectOutputStream(baos);
                        oos.writeObject(value);
                        // Base64.DEFAULT adds line breaks to long output, and decoding with
                        // DEFAULT in getObjectAsync accepts them.
                        String objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                        edit.putString(name, objBase64);
                        edit.commit();
                    } catch (IOException e) {
                        // On a serialization failure the key keeps whatever value it held before.
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }


    public interface ResultCallback<T> {
        void onResult(T t);
    }

}
