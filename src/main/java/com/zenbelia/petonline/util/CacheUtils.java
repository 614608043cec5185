/*
 * Empties each folder but keeps the folder itself. Deletion runs depth-first, so every directory
 * is already empty before its own delete.
 */
package com.zenbelia.petonline.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Empties the app's caches: the image loader's memory and disk caches, the cache folders, and any
 * further folders named.
 */
public class CacheUtils {

	public static void clearCache(Context context, String... moreDirs) {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
		for (String dir : moreDirs) {
			deleteContents(new File(dir));
		}
	}

	private static void deleteContents(File dir) {
		// A null folder, such as a missing external cache, or a plain file, for which listFiles
		// gives null, ends the recursion; failed deletes are ignored.
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteContents(f);
				f.delete();
			}
		}
	}
}
