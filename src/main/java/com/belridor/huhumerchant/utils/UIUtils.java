package com.belridor.huhumerchant.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Process;
import android.util.TypedValue;
import android.widget.Toast;

import com.belridor.huhumerchant.app.MyApp;

/**
 * Static helpers built on getContext(), so every resource and toast call here uses the context
 * from MyApp.getContext() and needs no Activity.
 */
public class UIUtils {
	
	/**
	 * One shared Toast is reused, so a new message replaces the text of the current toast instead
	 * of queuing another one.
	 */
	public static Toast mToast;

	public static void showToast(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
	}

	/**
	 * @param msg 消息内容
	 * @param duration Toast显示的时间长度 Toast.LENGTH_SHORT | Toast.LENGTH_LONG
	 */
	public static  void showToast(String msg,int duration) {
		// Created only on first use, so the duration of that first call sticks; later calls change
		// only the text.
		if (mToast == null){
			mToast = Toast.makeText(getContext(), "", duration);
		}
		mToast.setText(msg);
		mToast.show();
	}


	/**
	 * 安全的显示Toast(可以在子线程调用)
	 * @param msg 消息内容
	 */
	public static void showToastSafely(final String msg){
		// Posting to the main Handler lets any thread call this; the toast always shows later,
		// even when called on the main thread.
		getMainThreadHandler().post(new Runnable() {
			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
				}
				mToast.setText(msg);
				mToast.show();
			}
		});
	}


	/**
	 * 获取全局Context
	 * @return
	 */
	public static Context getContext(){
		return MyApp.getContext();
	}

	/**
	 * 获取resource资源
	 * @return
	 */
	public static Resources getResource(){
		return getContext().getResources();
	}

	/**
	 * 获取字符串
	 * @param strId 字符串资源id
	 * @return 字符串
	 */
	public static String getString(int strId){
		return getResource().getString(strId);
	}


	/**
	 * 获取字符串
	 * @param strId 字符串资源id
	 * @param objects 参数
	 * @return 字符串
	 */
	public static String getString(int strId,Object... objects){
		return getResource().getString(strId,objects);
	}


	/**
	 * 获取字符串数组
	 * @param resId 数组
	 * @return
	 */
	public static String[] getStringArr(int resId) {
		return getResource().getStringArray(resId);
	}

	/**
	 * 获取颜色
	 * @param colorId
	 * @return
	 */
	public static int getColor(int colorId){

		return getResource().getColor(colorId);
	}


	/**
	 * 获取应用程序包名
	 * @return
	 */
	public static String getPackageName(){
		return getContext().getPackageName();
	}

	/**
	 * 获取主线程的Handler
	 * @return
	 */
	public static Handler getMainThreadHandler(){
		return MyApp.getMainHandler();
	}

	/**
	 * 获得主线程ID
	 * @return
	 */
	public static long getMainThreadId(){
		return MyApp.getMainThreadId();
	}


	/**
	 * 安全的执行线程
	 * @param runnable
	 */
	public static void postTaskSafely(Runnable runnable){
		// On the main thread the task runs at once, synchronously; from any other thread it is
		// queued on the main Handler.
		int curThreadId = Process.myTid();
		if (curThreadId == getMainThreadId()){
			runnable.run();
		}else{
			getMainThreadHandler().post(runnable);
		}
	}
	
	/**
	 * 安全的执行任务
	 * @param r 任务
	 * @param delay 延迟时间
	 */
	public static void postTaskDelay(Runnable r,int delay) {
		// delay is in milliseconds, as Handler.postDelayed expects.
		getMainThreadHandler().postDelayed(r, delay);
	}
	
	/**
	 * 移除任务
	 * @param task
	 */
	public static void removeTask(Runnable task) {
		// Removes only pending posts of this same Runnable instance, so keep the reference that
		// was posted.
		getMainThreadHandler().removeCallbacks(task);
	}

	/**
	 * dip 转 px
	 * @param dip
	 * @return
	 */
	public static int dip2Px(int dip){
		float density = getResource().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 3 dip at density 1.5 is 4.5, plus 0.5
		// gives 5 px.
		return (int) (dip * density + 0.5f);
	}

	/**
	 * px 转 dip
	 * @param px
	 * @return
	 */
	public static int px2dip(int px){
		float density = getResource().getDisplayMetrics().density;
		// Same rounding: 5 px at density 1.5 is 3.33, plus 0.5 gives 3 dip.
		return (int) (px / density + 0.5f);
	}

	/**
	 * sp 转 px
	 * @param sp
	 * @return
	 */
	public static int sp2px(int sp){
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResource().getDisplayMetrics());
		// applyDimension also applies the user's font scale; the 0.5 rounds to nearest.
		return (int) (px + 0.5f);
	}


}
