/*
 * Measures and clears the app's on-disk caches: the Glide photo cache directory, the internal and
 * external cache directories, and an images folder under AppUtils.getAppStorageDir(). getDirSize
 * sums sizes recursively, and formatSize turns the total into short text such as 1.50K or 3.00M.
 * clearAllCache deletes the same four places and then returns the newly measured size, so a caller
 * can show the result of clearing in one call. Instances come from the lazily created getInstance
 * singleton.
 */
package com.velvadex.velvadex.util;

import android.os.Environment;

import com.velvadex.velvadex.ATApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理类
 */
public class CacheManager {
	private static CacheManager instance;
	private static final String TAG = CacheManager.class.getSimpleName();

	private CacheManager() {
	}

	/**
	 * Double-checked lock: the unlocked check skips synchronization once the instance exists, and
	 * the second check inside the lock stops two threads that both saw null from creating two
	 * instances.
	 */
	public static CacheManager getInstance() {
		if (instance == null) {
			synchronized (CacheManager.class) {
				if (instance == null) {
					instance = new CacheManager();
				}
			}
		}
		return instance;
	}


	/**
	 * 递归删除文件和文件夹
	 * 
	 * @param file
	 *            要删除的根目录
	 */
	private static void deleteRecursively(File file) {
		// Nothing is deleted unless external storage is mounted, and that includes the internal
		// cache directory. Only regular files are removed, so the directory tree itself is left in
		// place.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (file != null && file.exists()) {
				if (file.isDirectory()) {
					File files[] = file.listFiles();
					for (File f : files) {
						deleteRecursively(f);
					}
				} else if (!file.isDirectory() && file.exists()) {
					file.delete();
				}
			}
		}
	}

	/**
	 * 获取缓存大小
	 */
	public String getFormattedCacheSize() throws Exception {
		return formatSize(getGlideCacheSize() + getAppCacheSize());
	}

	public long getGlideCacheSize() throws Exception {
		return getDirSize(Glide.getPhotoCacheDir(ATApplication.getAppContext()));
	}

	public long getAppCacheSize() {
		return getCacheDirsSize();
	}

	/**
	 * 清除应用缓存
	 */
	public String clearAllCache() throws Exception {
		deleteRecursively(Glide.getPhotoCacheDir(ATApplication.getAppContext()));
		deleteRecursively(ATApplication.getAppContext().getExternalCacheDir());
		deleteRecursively(ATApplication.getAppContext().getCacheDir());
		deleteRecursively(new File(AppUtils.getAppStorageDir() + "/images"));
		return getFormattedCacheSize();
	}

	/**
	 * 获取应用缓存、外部缓存和图片文件夹的大小
	 */
	private long getCacheDirsSize() {
		long cacheSize = 0;
		try {
			cacheSize = getDirSize(ATApplication.getAppContext().getCacheDir());
			// The external cache and the images folder are counted only while external storage is
			// mounted. Any exception here resets the whole total to 0.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				cacheSize += getDirSize(ATApplication.getAppContext().getExternalCacheDir()) + getDirSize(new File(
						AppUtils.getAppStorageDir() + "/images"));
			}
		} catch (Exception e) {
			AppLog.errorWithException(TAG, e);
			cacheSize = 0;
		}
		return cacheSize;
	}

	/**
	 * 获取文件夹大小
	 */
	private long getDirSize(File dir) throws Exception {
		long dirSize = 0;
		try {
			if (dir.exists() && dir.isDirectory()) { // 如果是目录文件夹
				File[] files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					if (!files[i].isDirectory()) {
						dirSize = dirSize + files[i].length();
					} else {
						dirSize = dirSize + getDirSize(files[i]);
					}
				}
			}
		} catch (Exception e) {
			// A failure is logged, and the size summed up to that point is returned rather than
			// thrown.
			AppLog.errorWithException(TAG, e);
		}
		return dirSize;
	}

	/**
	 * 格式化单位
	 */
	private String formatSize(double size) {
		String fileSizeString;
		double kiloByte = size / 1024;
		// Below 1024 bytes the size is reported as 0K. Each later step divides by 1024 and picks
		// the first unit whose value is under 1024, rounded half-up to two places. For example,
		// 1536 bytes is 1.5 KB and shows as 1.50K, while 3145728 bytes shows as 3.00M.
		if (kiloByte < 1) {
			return "0K";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			fileSizeString = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
			return fileSizeString;
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			fileSizeString = result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
			return fileSizeString;
		}
		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			fileSizeString = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
			return fileSizeString;
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		fileSizeString = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
		return fileSizeString;
	}

}
