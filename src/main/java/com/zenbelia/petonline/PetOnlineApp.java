/*
 * State is static so any code can reach it without a context; onCreate sets instance before any
 * activity runs, and getCurrentUserId relies on it. The bound collar lives both in dev and in the
 * DEV_FILE file, and saveDev updates both so a relaunch sees the same collar. The user id sits in
 * private shared preferences.
 */
package com.zenbelia.petonline;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.task.GetUserTask;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * The application. It holds the stored user id (-1 when none) and the one bound collar, both kept
 * across restarts, and sets up the image loader every screen uses.
 */
public class PetOnlineApp extends Application {

	private static final String PREF_NAME = "pet_online";
	private static final String KEY_USER_ID = "user_id";
	private static final String DEV_FILE = "bound_dev";

	private static PetOnlineApp instance;
	/**
	 * Null when no collar is bound; getPet and setIsBluetoothWarnOn dereference it, so callers
	 * check getCurrentDev first.
	 */
	private static Dev dev;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
		// Checking that the file exists first makes a fresh install start with null instead of
		// attempting a load.
		dev = getFileStreamPath(DEV_FILE).exists() ? (Dev) CommonUtils.loadObject(this, DEV_FILE) : null;
	}

	public static PetOnlineApp getInstance() {
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/** The stored user id, -1 when none. (Context has a getUserId of its own.) */
	public static long getCurrentUserId() {
		return prefs(instance).getLong(KEY_USER_ID, -1L);
	}

	public static void saveUserId(Context context, Long userId) {
		// commit writes synchronously; userId is unboxed, so it must not be null.
		prefs(context).edit().putLong(KEY_USER_ID, userId.longValue()).commit();
	}

	/** The signed-in user is loaded: a collar of someone else's is no longer shown. */
	public static void onUserLoaded(Context context) {
		// Drops the collar only when its pet is not among the user's pets; a collar without a pet
		// stays.
		if (dev != null && dev.getPet() != null && AUser.getMe().findPet(dev.getPet().getPetId().longValue()) == null) {
			saveDev(context, null);
		}
	}

	/** Loads the signed-in user again after a user or pet change made on another screen. */
	public static void refreshUserInfo(Context context) {
		// Runs in the background; AUser.getMe changes only when a non-null result arrives, so a
		// failed load keeps the old user.
		new GetUserTask(context, new OnFinished() {
			@Override
			public void onFinished(Object result) {
				if (result != null) {
					AUser.setMe((AUser) result);
				}
			}
		}).execute(Long.valueOf(CommonUtils.getCurrentUserId()));
	}

	public static void saveDev(Context context, Dev device) {
		dev = device;
		if (device == null) {
			context.deleteFile(DEV_FILE);
		} else {
			CommonUtils.saveObject(context, DEV_FILE, device);
		}
	}

	public static Dev getCurrentDev() {
		return dev;
	}

	public Pet getPet() {
		return dev.getPet();
	}

	public void setIsBluetoothWarnOn(boolean on) {
		// Changes only the object in memory; the file keeps the old value until saveDev runs
		// again.
		dev.setIsBluetoothWarnOn(on);
	}
}
