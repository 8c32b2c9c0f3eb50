/*
 * Application object that sets up shared services once at startup and exposes them through static
 * accessors. onCreate records the main thread's handler, looper, thread and id, configures the
 * image loader, and copies the bundled cwconstant.db asset into the database folder if absent. It
 * then turns off activity duration tracking in the analytics agent, logs device identifiers and
 * sets the default font. The logged-in user is read lazily from stored preferences and kept in a
 * static field until clearUser. getSymble looks up a currency symbol through SqliteUtils and keeps
 * hits in a weak cache.
 */
package com.calvofen.daniel;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.db.constant.SqliteUtils;
import com.calvofen.daniel.modle.CurrencyBean;
import com.calvofen.daniel.modle.UserBean;
import com.calvofen.daniel.url.SocketConnection;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.SPUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BaseApplication extends Application {
    /**
     * Assigned in onCreate after the image loader is set up, whereas mMainThreadContext is set
     * earlier in init; both hold the same instance once onCreate finishes.
     */
    private static BaseApplication baseApplication;
    private static BaseApplication mMainThreadContext;
    private static Handler mMainThreadHandler;
    private static Looper mMainThreadLooper;
    private static Thread mMainThread;
    private static int mMainThreadId;
    /**
     * Maps a currency value to its symbol; a WeakHashMap drops an entry once no other strong
     * reference to its key string remains, so a value may be looked up again later.
     */
    private WeakHashMap<String, String> symbleCache;

    /**
     * Holds the parsed user after the first successful read; null means nothing was stored or
     * clearUser ran.
     */
    private static UserBean mUser;

    /**
     * Parses the stored user string only while nothing is cached; an empty stored string leaves
     * mUser null, so each later call retries the read.
     */
    public static UserBean getUserInstance() {
        if (mUser == null) {
            String sUser = SPUtils.getInstance().getUser();
            if (!TextUtils.isEmpty(sUser))
                mUser = FjsonUtil.parseObject(SPUtils.getInstance().getUser(), UserBean.class);
        }
        return mUser;
    }

    /**
     * Returns false without touching the socket when no user is available; otherwise passes the
     * user's token to SocketConnection.authenticate and returns true.
     */
    public static boolean authenticateSocket() {
        if (!isLoggedIn())
            return false;
        else {
            SocketConnection.authenticate(getUserInstance().getToken());
            return true;
        }
    }


    public static boolean isLoggedIn() {
        return getUserInstance() != null;
    }


    /**
     * Clears only the in-memory copy; if preferences still hold a user string, the next
     * getUserInstance parses it again and isLoggedIn becomes true.
     */
    public static void clearUser() {
        mUser = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.configAllowLog = true;
        // init runs first so the main-thread accessors are ready before the rest of startup;
        // Application.onCreate runs on the main thread, so the captured values belong to that
        // thread.
        init();
        // 初始化图片加载器

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCacheSize(5 * 1024 * 1024)
                .diskCacheSize(60 * 1024 * 1024).diskCacheFileCount(130)
                .tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(3)
                .build();
        // The configuration keeps a 5 MB memory cache (5 * 1024 * 1024 = 5,242,880 bytes) and a 60
        // MB disk cache capped at 130 files named by MD5. It loads with 3 threads at priority 3
        // and runs the newest queued task first.
        ImageLoader.getInstance().init(config);
        symbleCache = new WeakHashMap<String, String>();

        baseApplication = this;
        // The copy runs synchronously here, before any activity is created.
        copyDatabaseFile(this);
        //友盟统计
        MobclickAgent.openActivityDurationTrack(false);
        //获取设备ID
        LogUtils.e("getDeviceInfo::::" + getDeviceInfo(this));

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/FZZDX.ttf")
                .addCustomStyle(TextView.class, R.style.textView_base)
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }


    private void init() {
        mMainThreadContext = this;
        // A Handler built without arguments binds to the calling thread's looper, which here is
        // the main thread.
        mMainThreadHandler = new Handler();
        mMainThreadLooper = getMainLooper();
        mMainThread = Thread.currentThread();
        mMainThreadId = android.os.Process.myTid();
    }

    public static BaseApplication getInstance() {
        return baseApplication;
    }

    /**
     * getDatabasePath resolves "contries" under the app's database folder, mkdirs makes it a
     * directory, and cwconstant.db is placed inside it. The asset is copied only when that file
     * does not exist yet, so later launches keep the existing copy. Exceptions are printed and not
     * rethrown.
     */
    public void copyDatabaseFile(Context mcontext) {
        File dir = mcontext.getDatabasePath("contries");
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.i("-->" + dir.getAbsolutePath());
        LogUtils.i("dir-->" + dir.isDirectory());
        LogUtils.i("file-->" + dir.isFile());
        File file = new File(dir.getAbsolutePath() + File.separator + "cwconstant.db");
        LogUtils.i("" + file.getAbsolutePath());
        if (!file.exists()) {
            InputStream is;
            try {
                is = mcontext.getResources().getAssets().open("cwconstant.db");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(buffer);
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns "" for a null or empty value, for a value with no matching row, and for a row with
     * an empty symbol. Only non-empty symbols are cached, so misses query the database on every
     * call. For a value found in the table, the first call builds a CurrencyBean from the first
     * row's seven columns and caches its symbol, and the second call returns straight from the
     * cache.
     */
    public String getSymble(String mvalue) {
        String symble;
        if (TextUtils.isEmpty(mvalue)) {
            symble = "";
        } else {
            symble = symbleCache.get(mvalue);
            if (TextUtils.isEmpty(symble)) {
                CurrencyBean mcurrentyBean = null;
                Cursor cursor = SqliteUtils.getInstance(this)
                        .findCurrencyByValue(mvalue);
                if (cursor != null) {
                    // Only the first row is read, and the cursor is closed whether or not a row
                    // was found.
                    if (cursor.moveToNext()) {
                        int _order = cursor.getInt(cursor
                                .getColumnIndex("_order"));
                        String display_en = cursor
                                .getString(cursor
                                        .getColumnIndex("display_en"));
                        String name_en = cursor.getString(cursor
                                .getColumnIndex("name_en"));
                        String display_zh = cursor
                                .getString(cursor
                                        .getColumnIndex("display_zh"));
                        String name_zh = cursor.getString(cursor
                                .getColumnIndex("name_zh"));
                        String symbol = cursor
                                .getString(cursor
                                        .getColumnIndex("symbol"));
                        String value = cursor.getString(cursor
                                .getColumnIndex("value"));
                        mcurrentyBean = new CurrencyBean(_order, display_en,
                                name_en, display_zh, name_zh, symbol, value);
                    }
                    cursor.close();
                }

                if (mcurrentyBean == null) {
                    symble = "";
                } else {
                    symble = mcurrentyBean.getSymbol();
                    if (TextUtils.isEmpty(symble)) {
                        symble = "";
                    } else
                        symbleCache.put(mvalue, symble);
                }
            }
        }
        return symble;
    }

    private void verify() {
    }

    /**
     * 返回当前的语言标识
     */
    public static String getSystemLanguage() {
        return SPUtils.getInstance().getAppLanguage();
    }

    /**
     * Compares the stored language code with Locale.US's language "en"; isChinese does the same
     * with "zh", so a stored value such as "en_US" makes both false.
     */
    public static boolean isEnglish() {
        return getSystemLanguage().equals(Locale.US.getLanguage());
    }

    public static boolean isChinese() {
        return getSystemLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
    }

    /**
     * Builds a JSON string with "mac" and "device_id". device_id falls back from the telephony
     * device id to the MAC address, then to Settings.Secure.ANDROID_ID, each time the earlier one
     * is empty. Any exception along the way is printed and null is returned.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure
                        .getString(context.getContentResolver(),
                                android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BaseApplication getApplication() {
        return mMainThreadContext;
    }

    /**
     * @return the mMainThreadHandler
     */
    public static Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    /**
     * @return the mMainThreadLooper
     */
    public static Looper getMainThreadLooper() {
        return mMainThreadLooper;
    }

    /**
     * @return the mMainThread
     */
    public static Thread getMainThread() {
        return mMainThread;
    }

    /**
     * @return the mMainThreadId
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

}
