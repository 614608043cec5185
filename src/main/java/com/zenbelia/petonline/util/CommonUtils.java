/*
 * Shared helpers used across screens: number checks, activity launch, version lookup, toasts,
 * login prompts, bitmap download and scaling, network state, object storage in private files, the
 * current user id, and releasing a Surface held in a field. Toasts are posted to the UI thread
 * through ToastRunnable, which keeps the one shown toast in the toast field. Helpers that do I/O,
 * package lookup or reflection catch their own failures, print the trace and return a default such
 * as null instead of throwing.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.mode.ASex;
import com.zenbelia.petonline.mode.AUser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * The last toast shown, kept so the next one can cancel it; written only by ToastRunnable,
     * which runs on the UI thread.
     */
    static Toast toast;

    /**
     * True only when the whole string is 11 digits starting with 1 and then 3 to 9, for example
     * "13812345678".
     * Spaces, a leading + or a country code make it fail. A null number throws.
     */
    public static boolean isMobileNumber(String number) {
        Pattern pattern = Pattern.compile("^(1[3-9][0-9])\\d{8}$");
        Matcher matcher = pattern.matcher(number);

        return matcher.matches();
    }

    public static void launchActivity(Context context, Class cls) {
        Intent intent = new Intent();
        // ComponentName takes the package from context, so cls must belong to this app; a context
        // that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        intent.setComponent(new ComponentName(context, cls));
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        // Returned when the package lookup throws.
        String versionName = "1.0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static final void showToast(Activity activity, String msg, String loglvl) {
        // Any level other than "w" or "e", null included, logs at debug; the log line is written
        // at once on the calling thread, while the toast waits for the UI thread.
        if ("w".equals(loglvl)) {
            Log.w("sdkDemo", msg);
        } else if ("e".equals(loglvl)) {
            Log.e("sdkDemo", msg);
        } else {
            Log.d("sdkDemo", msg);
        }
        activity.runOnUiThread(new ToastRunnable(activity, msg));
    }

    public static final void showToast(Activity activity, String msg) {
        showToast(activity, msg, null);
    }

    public static final void showToast(Activity activity, int msgResId) {
        showToast(activity, activity.getString(msgResId));
    }

    public static final void showDefaultErrorToast(Activity activity) {
        showToast(activity, R.string.request_error);
    }

    public static final void promptLoginOrNetworkError(Activity activity) {
        // When the device has a network, the failure is treated as a missing login: the dialog's
        // OK runs LogoutClickListener and leads to the login screen, and its cancel does nothing.
        if (isNetworkConnected(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("错误");
            builder.setMessage("请用先登陆!");
            builder.setPositiveButton(R.string.btn_ok, new LogoutClickListener(activity));
            builder.setNegativeButton("取消", new CancelClickListener());
            builder.create().show();
        } else {
            showToast(activity, R.string.network_error);
        }
    }
    
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        
        try {
            // A null or empty url gives null without opening a connection.
            if (!TextUtils.isEmpty(url)) {
                URL imgUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) imgUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, so a reply that is not an
                // image also gives null.
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            bitmap = null;
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
            bitmap = null;
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        
        return bitmap;
    }
    
    public static int getSexIconRes(ASex sex) {
        int res = R.drawable.unknow;
        // A switch on a null enum throws NullPointerException, so sex must not be null here or in
        // getSexLabelRes.
        switch (sex) {
        case MALE:
            res = R.drawable.male;
            break;
        case FEMALE:
            res = R.drawable.female;
            break;
        default:
            res = R.drawable.unknow;
            break;
        }
        return res;
    }
    
    public static int getSexLabelRes(ASex sex) {
        int res = R.string.male;
        switch (sex) {
        case MALE:
            res = R.string.male;
            break;
        case FEMALE:
            res = R.string.female;
            break;
        // The starting male value is always overwritten; any value other than MALE or FEMALE gets
        // the unknown label.
        default:
            res = R.string.unknow;
            break;
        }
        return res;
    }

    public static boolean isNetworkConnected(Activity activity) {
        boolean result = false;

        ConnectivityManager connectMgr = (ConnectivityManager) activity
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectMgr != null) {
            // True as soon as any reported network is CONNECTED; a null or empty array leaves the
            // result false.
            NetworkInfo[] info = connectMgr.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }
    
    public static void saveObject(Context context, String filePath, Object object) {
        ObjectOutputStream oos = null;
        OutputStream os = null;
        try {
            // MODE_PRIVATE replaces any earlier file of that name in the app's private files;
            // filePath must be a plain name, since openFileOutput rejects path separators.
            os = context.openFileOutput(filePath, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(os);
            // The whole object graph must be Serializable; otherwise NotSerializableException is
            // caught and printed, and the file may be left partly written.
            oos.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static Object loadObject(Context context, String filePath) {
        Object result = null;
        
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(filePath);
            ois = new ObjectInputStream(fis);
            // Gives null when the file is missing or unreadable or holds a class that cannot be
            // loaded; callers cast the result back to the type that was saved.
            result = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return result;
    }
    
    public static long getCurrentUserId() {
        long result = ApiClient.getCurrentUserId();
        // When the client returns 0, the id comes from AUser.getMe() instead.
        if ( 0 == result) {
            result = AUser.getMe().getUserId();
        }
        return result;
    }
    
    public static Bitmap scaleBitmap(Bitmap bitmap, int desWidth, int desHeight) {
        Bitmap dst = bitmap;
        int width = dst.getWidth();
        int height = dst.getHeight();
        // When the sizes already match, the same bitmap object is returned, not a copy, so callers
        // must not recycle the input while they keep the result.
        if (width != desWidth || height != desHeight) {
            //缩放比例
            float scaleWidth = ((float) desWidth) / width;
            // For example, 200x100 scaled to 100x100 gives scaleWidth 0.5 and scaleHeight 1.0, so
            // the width halves and the height stays; the true flag below turns on filtering for a
            // smoother result.
            float scaleHeight = ((float) desHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            dst = Bitmap.createBitmap(dst, 0, 0, width, height, matrix, true);
        }
        return dst;
    }
    
    public static void releaseSurfaceField(Class cls, Object obj, String fieldName){
        try {
            // getDeclaredField sees only fields declared on cls itself, not inherited ones, so cls
            // must be the class that declares the field.
            Field surfaceField = cls.getDeclaredField(fieldName);
            surfaceField.setAccessible(true);
            Surface surface = (Surface)surfaceField.get(obj);
            if (null != surface) {
                surface.release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
