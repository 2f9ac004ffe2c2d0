/*
 * Starts activities with a fixed left-slide transition or caller-given animations, and finishes
 * activities with matching exit animations. The transition override casts the Context to Activity,
 * so callers must pass an Activity context unless anim is false.
 */
package net.garvilin.seabuy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.garvilin.seabuy.R;

public class UIHelper {
	
	/**
	 * Shared static field overwritten by each call; every method uses it only within that call.
	 */
	private static Intent intent = null;
	
	public static void jump(Context context,Class<?> clazz)
	{
		// Delegates with anim set to true, so the left slide plays.
		jump(context, clazz, true);
	}
	public static void jumpForResult(Context context,Class<?> clazz,int requestCode){
		
		intent = new Intent(context, clazz);
		((Activity) context).startActivityForResult(intent, requestCode);
		((Activity) context).overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
		
	}
	public static void jump(Context context,Class<?> clazz,boolean anim)
	{
		intent = new Intent(context, clazz);
		context.startActivity(intent);
			// overridePendingTransition must follow startActivity for the animation to apply to
			// this transition.
			if(anim){
			((Activity) context).overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
			}
	}
	
	public static void jump(Context context,Intent intent)
	{
		if(intent == null)
			throw new NullPointerException();
		
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}
	
	public static void jump(Context context,Class<?> clazz, Bundle bundle,boolean anim)
	{
		intent = new Intent(context, clazz);
		intent.putExtras(bundle);
		context.startActivity(intent);
		if(anim){
		((Activity) context).overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
		}
	}
	
	/**
	 * actitivity跳转动画
	 * @param activity
	 */
	public static void finish(Activity activity){
		activity.finish();
		// Called right after finish so the right-slide animation applies to this activity closing.
		activity.overridePendingTransition(R.anim.right_out,
				R.anim.right_in);
	}
	
	/**
	 * 指定动画
	 * @param activity
	 */
	public static void finishScale(Activity activity){
		activity.finish();
		activity.overridePendingTransition(R.anim.translucent_zoom_out,
				R.anim.translucent_zoom_exit);
	}
	
	public static void jump(Context context,Class<?> clazz,int enterAnim,int exitAnim){
		intent = new Intent(context, clazz);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(enterAnim,
				exitAnim);
	}
}
