/*
 * Shows toasts and a shared progress dialog through static helpers. makeToast throttles: after it
 * shows a message, a shared flag blocks further makeToast calls until a handler callback 3000 ms
 * later reopens it. showShortText and showLongText skip that flag. The dialog sits in one static
 * field, so dismissTips reaches only the dialog from the latest createTips.
 */
package net.garvilin.seabuy.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

/**
 * 自定义Toast类
 */
public class CustomToast {

	@SuppressWarnings("unused")
	Context mContext;

	public static ProgressDialog pd;

	static boolean canToast = true;

	/**
	 * The Handler is created when the class loads, so that must happen on a thread with a Looper;
	 * the delayed callbacks run on that thread.
	 */
	public static Handler handler = new Handler();

	public static void netEnable(Context context) {
		makeToast(context, "当前无网络连接");
	}

	public static void netDisable(Context context) {
		makeToast(context, "网络不稳定，请稍后重试");
	}

	public static void makeToast(Context context, String content) {
		if (canToast) {
			Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
			// Toggling works because the flag is true inside this branch; the delayed toggle turns
			// it back to true.
			canToast = !canToast;
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					canToast = !canToast;
				}
			}, 3000);
		}
	}

	public static void makeToast(Context context, int content) {
		if (canToast) {
			Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
			canToast = !canToast;
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					canToast = !canToast;
				}
			}, 3000);
		}
	}

	public static void showShortText(Context context, int text) {
		try {
			// An invalid resource id throws inside the try and is silently ignored.
			Toast.makeText(context, context.getString(text), Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
		}
	}

	public static void showShortText(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLongText(Context context, int text) {
		try {
			Toast.makeText(context, context.getString(text), Toast.LENGTH_LONG)
					.show();
		} catch (Exception e) {
		}
	}

	public static void showLongText(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * 自定义进度Dialog
	 * 
	 * @param context
	 * @param msg
	 */
	public static void createTips(Context context, String msg) {
		pd = new ProgressDialog(context);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Because the dialog is cancelable, the user may close it first; dismissTips then finds it
		// not showing and does nothing.
		pd.setCancelable(true);
		pd.setMessage(msg);
		pd.show();
	}

	/**
	 * 关闭进度Dialog
	 */
	public static void dismissTips() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}

	/**
	 * 获取版本名称
	 * 
	 * @return 当前应用的版本名称
	 */
	public static String getVerName(Context context) {
		// An empty string is returned if the package lookup fails.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return verName;
	}

}
