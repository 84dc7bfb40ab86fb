/*
 * Stores each string as a UTF-8 file named by its key under the app cache directory. put
 * overwrites the file and getAsString reads the whole file back. I/O errors are logged rather than
 * thrown.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** 简单文件缓存：每个key一个文件，放在 cacheDir/ACache 下。 */
public class ACache {

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // The result of mkdirs is ignored, so a missing directory shows up later as a logged put
        // failure.
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        try (OutputStream out = new FileOutputStream(new File(mDir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e("ACache", "put " + key + " failed: " + e.getMessage());
        }
    }

    /** 没有缓存时返回null */
    public String getAsString(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length and then filled by repeated reads, since one
        // read may return fewer bytes.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // Reaching the end of the stream before the buffer fills stops the loop, and only
                // the bytes actually read are decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("ACache", "read " + key + " failed: " + e.getMessage());
            return null;
        }
    }
}
