/*
 * Holds app-wide settings as static fields: the text encoding, connection-type codes, image URLs
 * built from one base URL, request codes, and storage paths under external storage.
 */
package net.garvilin.seabuy.utils;

import android.os.Environment;

import java.io.File;

/**
 * 项目中的参数设置
 */

public class Constant {

	public static final String FILE_ENCODE = "UTF-8";

	/* Http的联网方式 */
	public static final String STR_WAP = "2";
	public static final String STR_WIFI = "1";
	public static final String STR_NET = "3";

	/**
	 * The four image URLs below are computed from this value once, when the class initialises, so
	 * reassigning BASE_IMG_URL later leaves them unchanged.
	 */
	public static String BASE_IMG_URL = "http://img.example/Upfiles/";
	public static String MALE_IMG_URL = BASE_IMG_URL + "sex_male_b.png";
	public static String FEMALE_IMG_URL = BASE_IMG_URL + "sex_female_b.png";
	public static String CYCLE_MALE_IMG_URL = BASE_IMG_URL + "cycle_sex_male_b.png";
	public static String CYCLE_FEMALE_IMG_URL = BASE_IMG_URL + "cycle_sex_female_b.png";
	public static String APP_TYPE = "APP-1";

	/**
	 * Request codes with distinct values, so a caller can tell apart the results that come back.
	 */
	public static final int EDIT_MEMBERINFO = 100;
	public static final int ANOUNCE_INFO = 101;
	public static final int LEAVEMSG_REPLY = 102;
	public static final int IMMSG_INFO = 109;
	public static final int PASS = 111;

	/* 图片开放宿主目录 */
	public static final String CAMARE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/Android/data/" + "net.garvilin.seabuy" + "1.0" + File.separator + "camare" + File.separator;

	/* 拍照目录 */
	public static final String CAMERA_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/DCIM/Camera";
	
	/** 城市信息文件名 */
	public static final String CITYINFO_FILE = "cityinfo.json";
}
