/*
 * Stores and reads strings as files. get makes a folder under the app's files directory; put
 * writes a key's whole value as UTF-8, or deletes the file on null; getAsString reads it back.
 * Both access methods are synchronized on the instance, so two ACache objects for the same name
 * don't exclude each other.
 */
package com.calvofen.daniel.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * String cache kept in the app's files: one folder per cache name, one file per key.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getFilesDir(), cacheName));
    }

    public synchronized void put(String key, String value) {
        File file = new File(dir, key);
        if (value == null) {
            // A null value removes the key, so a later getAsString returns null.
            file.delete();
            return;
        }
        // Made again in case the folder was removed after construction.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key was never stored or can't be read.
     */
    public synchronized String getAsString(String key) {
        File file = new File(dir, key);
        if (!file.exists())
            return null;
        // The array is sized from the file's length, so the loop below stops early only if the
        // file shrinks while it is being read.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0)
                    break;
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
