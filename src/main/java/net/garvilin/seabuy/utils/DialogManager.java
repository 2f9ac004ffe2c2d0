/*
 * Keeps one static progress dialog: showDialog replaces it, and dismiss closes the latest one only
 * if it is still showing.
 */
package net.garvilin.seabuy.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogManager {
	
	public static ProgressDialog pd;//进度条

	public static  void showDialog(Context context ,String msg){
		pd = new ProgressDialog(context);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage(msg);
		pd.show();
	}
	
	public static void dismiss(){
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		
	}
	
}
