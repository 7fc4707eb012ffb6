/*
 * Starts the Umeng game analytics SDK from the AIR context's activity and keeps its session timing
 * in step with that activity. Init builds the shared instance under double-checked locking, and
 * builds it again while MainActivityName is still null. The constructor initialises UMConfigure
 * and UMGameAgent and opens a session by hand. It then records the main activity's class name and
 * registers application-wide lifecycle callbacks. Those callbacks send pause and resume events for
 * that one activity to UMGameAgent.
 */
package com.fenleren.umeng.umanalytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMAnalyticsManage {
	
	/**
	 * Volatile so that the unsynchronised first check in Init sees a fully built instance.
	 */
	private static volatile UMAnalyticsManage UMAnalyticsMgr;
	private FREContext ctx;
	
	public UMAnalyticsManage(FREContext context)
	{
		ctx = context;
		Log.i(MainExtension.LogTag, "Init UMConfigure");
		
		try{
			// Without an activity the exception skips all SDK setup and only logs. The early
			// return further down then leaves MainActivityName null, so the next Init call tries
			// again.
			if(ctx.getActivity() == null)
				throw new Exception("无法获取activity的实例，友盟sdk初始化失败");
				
			UMConfigure.init(ctx.getActivity().getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
			UMConfigure.setLogEnabled(false); //开发者需要关闭日志可以设置为false
			UMGameAgent.init(ctx.getActivity());
			
			UMGameAgent.setScenarioType(ctx.getActivity(), MobclickAgent.EScenarioType.E_UM_GAME);
			
			Log.i(MainExtension.LogTag, "手动调用UMGameAgent.onResume");
			// Opens the session now, because the callbacks are registered afterwards and only see
			// later resume events.
			UMGameAgent.onResume(ctx.getActivity());
		}
		catch(Exception e)
		{
			Log.i(MainExtension.LogTag, "初始化过程存在问题，请检查");
			Log.i(MainExtension.LogTag, e.toString());
			e.printStackTrace();
		}
		
		Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks(){
			// Stays false until the main activity first pauses, so a resume seen before any pause
			// does not repeat the constructor's manual onResume.
			private boolean bHasOnPaused = false;
			@Override
			public void onActivityCreated(Activity activity, Bundle arg1) {
				Log.i(MainExtension.LogTag, activity.getClass().getName() + " created");
			}
			@Override
			public void onActivityDestroyed(Activity activity) {
				Log.i(MainExtension.LogTag, activity.getClass().getName() + " destroyed");
			}
			@Override
			public void onActivityPaused(Activity activity) {
				Log.i(MainExtension.LogTag, activity.getClass().getName() + " paused");
				// Only the activity whose class name was stored in MainActivityName ends the
				// session. Other activities only log.
				if(MainActivityName == activity.getClass().getName())
				{
					Log.i(MainExtension.LogTag, "onPaused call UMGameAgent.onPause");
					bHasOnPaused = true;
					UMGameAgent.onPause(activity);
				}
			}
			@Override
			public void onActivityResumed(Activity activity) {
				Log.i(MainExtension.LogTag, activity.getClass().getName() + " resumed");
				if(MainActivityName == activity.getClass().getName())
				{
					Log.i(MainExtension.LogTag, "onResumed call UMGameAgent.onResume");
					if(bHasOnPaused)
						UMGameAgent.onResume(activity);
				}
 			}
			@Override
			public void onActivitySaveInstanceState(Activity activity,
					Bundle arg1) {
			}
			@Override
			public void onActivityStarted(Activity activity) {
				Log.i(MainExtension.LogTag, activity.getClass().getName() + " started");
			}
			@Override
			public void onActivityStopped(Activity activity) {
				Log.i(MainExtension.LogTag, activity.getClass().getName() + " stopped");
			}
		};
		
	     
        //尝试使用API LEVEL 14引入的内容来监听activity
        Log.i(MainExtension.LogTag, "使用ActivityLifecycleCallbacks(API LEVEL 14)尝试监听activity");
          
        // Returning here leaves MainActivityName null and no callbacks registered.
        if(ctx.getActivity() == null)
        	return;
        MainActivityName = ctx.getActivity().getClass().getName();
        ctx.getActivity().getApplication().registerActivityLifecycleCallbacks(callbacks);
	}
	
	/**
	 * Set only after callbacks are registered. Init treats null as "not set up yet" and builds a
	 * new instance.
	 */
	private String MainActivityName;
	
	public static void Init(FREContext context){
		// Double-checked locking: the outer test avoids the lock once setup is done, and the inner
		// test stops two threads that both passed the outer test from both building an instance.
		if(UMAnalyticsMgr == null || UMAnalyticsMgr.MainActivityName == null)
			synchronized (UMAnalyticsManage.class) {
				if(UMAnalyticsMgr == null || UMAnalyticsMgr.MainActivityName == null)
				{
					UMAnalyticsMgr = new UMAnalyticsManage(context);
				}
			}
	}
	
	/**
	 * Runs the same lazy setup as Init before it returns the shared instance.
	 */
	public static UMAnalyticsManage getInstance(FREContext context)
	{
		Init(context);
		return UMAnalyticsMgr;
	}

}
