/*
 * Sets up two SDKs when the process starts and keeps the reward-video objects in static fields
 * that the rest of the app can reach. MimoSdk.init and HyDJ.init each report through their own
 * callback and only log. When Mimo init succeeds, InitXiaoMiVideoAD builds the mRewardVideoAd
 * worker and attaches a listener. LoadXiaoMiVideoAD then queues that worker's first load 5000 ms
 * later. The listener reloads the worker after every completed video, so the next reward video is
 * requested as soon as one ends. loadvideoad is a separate path: it builds the static videoAd from
 * KsyunParams with a listener that only prints events.
 */
package com.mi.game;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melsatix.ad.sdk.ui.KsyunParams;
import com.melsatix.ad.sdk.ui.VideoAd;
import com.melsatix.ad.sdk.ui.VideoEventListener;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class app extends Application {
	public static final String TAG = "**MyLog**";
	/**
	 * APP_ID and APP_KEY go to HyDJ.init. The AD_ constants go to MimoSdk.init and to the
	 * reward-video worker.
	 */
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String AD_APP_ID = "YOUR_APP_ID";
	public static final String AD_BANNER_ID = "YOUR_BANNER_AD_ID";
	public static final String AD_APP_KEY = "fake_app_key";
	public static final String AD_APP_TOKEN = "fake_app_token";
	public static final String AD_VIDEO_ID = "YOUR_VIDEO_AD_ID";
	
	//金山云视频SDK定义
	public static VideoAd videoAd = null;
	
	public static final String TAGVIDEO = "**XIAOMI VIDEO**";
    /**
     * This is static so the listener and the delayed handler, which both run after
     * InitXiaoMiVideoAD returns, reach the same worker. It keeps its old value, or null, if
     * getRewardVideoAdWorker throws.
     */
    public static IRewardVideoAdWorker mRewardVideoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both inits share one try. If MimoSdk.init throws synchronously, HyDJ.init never runs,
        // and the error goes to System.out instead of Log.
        try {
        	//小米在线广告SDK初始化
        	MimoSdk.init(this, AD_APP_ID, AD_APP_KEY, AD_APP_TOKEN, new IMimoSdkListener() {
        		/**
        		 * 广告SDK初始化失败时调用
        		 */
        		@Override
        		public void onSdkInitFailed() {
        			Log.w(TAG, "小米广告初始化失败==========================");
        		};
        		
        		/**
        		 * 广告SDK初始化成功时调用
        		 */
        		@Override
        		public void onSdkInitSuccess() {
        			Log.w(TAG, "小米广告初始化成功==========================");
        			// The worker is built only after ad SDK init succeeds, and before the load is
        			// scheduled. If init fails, neither runs and mRewardVideoAd stays null.
        			InitXiaoMiVideoAD(); //初始化小米视频广告
        			LoadXiaoMiVideoAD(); //加载小米视频广告
        		}
        	});
        	
        	//小米单机SDK初始化
        	HyDJ.init(this, APP_ID, APP_KEY, new InitCallback() {
				@Override
				public void onInitCompleted() {
					Log.w(TAG, "小米单机初始化成功==========================");
				}
				
				@Override
				public void onInitFail(String msg) {
					Log.w(TAG, "小米单机初始化失败========================" + msg);
				}
			});
        }catch(Exception e){
        	System.out.print("初始化失败ccccccccccccccccc" + e);
        }
    }
    
    /**
   	 * 金山云广告加载视频
   	 */
    public void loadvideoad(){
    	Log.w(TAG, "进入加载激励视频loadvideoad方法===============");
    	// Logging is switched on and the close button is not forced to stay visible. Each callback
    	// below only prints the event and does nothing else.
    	KsyunParams adParams = new KsyunParams();
        adParams.setLogSwitch(true)       //设置开启log开关
                .setmAdSlotId("")  //设置广告位id
                .setCloseViewShow(false)     //设置关闭按钮是否需要恒显
                .setVideoEventListener(new VideoEventListener() {   //设置广告事件回调
                    @Override
                    public void onAdExist(boolean isAdExist, long code) {
                        if (isAdExist) {
                            System.out.println("有广告");
                        } else {
                            System.out.println("没有广告");
                        }
                    }

                    @Override
                    public void onVideoCached(boolean isCached) {
                        if (isCached) {
                            System.out.println("已缓存广告视频");
                        } else {
                            System.out.println("缓存广告视频失败");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        System.out.println("开始播放");
                    }

                    @Override
                    public void onVideoCompletion(boolean isLookBack) {
                    	if (isLookBack == false) {
                    		System.out.println("奖励已发放");
    					}
                    }

                    @Override
                    public void onVideoClose(int currentPosition) {
                        // currentPosition is divided by 1000 with integer division, so 12500
                        // prints as 12 and 999 prints as 0.
                        System.out.println("关闭广告视频，当前进度["+currentPosition/1000+"]秒");
                    }

                    @Override
                    public void onVideoError(String reason) {
                    	Log.w(TAG, "进入onVideoError方法，错误信息：" + reason);
                    }

                    @Override
                    public void onLandingPageClose(boolean status) {
                        System.out.println("落地页关闭");
                    }

                    @Override
                    public void onDownloadStart() {
                        System.out.println("开始下载");
                    }

                    @Override
                    public void onNetRequestError(String error) {
                        System.out.println("网络请求错误，错误信息["+error+"]");
                    }
                });
        // Each call builds a new VideoAd and overwrites whatever the static videoAd held before.
        videoAd = new VideoAd(this, adParams);
    }
    
    /**
	 * 加载小米视频初始化
	 */
	public void InitXiaoMiVideoAD()
	{
		Log.w(TAGVIDEO, "进入小米激励视频初始化======");
        try {
            // If this throws, or if setListener below throws, the catch logs the exception and no
            // listener is attached.
            mRewardVideoAd = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), AD_VIDEO_ID,
 AdType.AD_REWARDED_VIDEO);
            MimoRewardVideoListener adlistener = new MimoRewardVideoListener() {
                @Override
                public void onAdPresent() {
                    Log.w(TAGVIDEO, "onAdPresent");
                }

                @Override
                public void onAdLoaded(int size) {
                    Log.w(TAGVIDEO, "onAdLoaded : " + size);
                }

                @Override
                public void onAdFailed(String message) {
                    Log.w(TAGVIDEO, "onxiaomivideoAdFailed : " + message);
                }

                @Override
                public void onAdClick() {
                    Log.w(TAGVIDEO, "onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.w(TAGVIDEO, "onAdDismissed");
                }

                @Override
                public void onVideoStart() {
                    Log.w(TAGVIDEO, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.w(TAGVIDEO, "onVideoPause");
                }

                @Override
                public void onVideoComplete() {
                    // Reloading here requests the next reward video as soon as the current one
                    // completes. A load that throws is logged and is not retried.
                    Log.w(TAGVIDEO, "onVideoComplete");
                   try {
               		mRewardVideoAd.load();
               		Log.w(TAGVIDEO, "加载小米激励视频====");
           		} catch (Exception e) {
           			Log.w(TAGVIDEO, "加载小米激励视频出错：" + e);
           		}
                }

                @Override
                public void onStimulateSuccess() {
                    Log.w(TAGVIDEO, "onStimulateSuccess");
                }
            };
 
            // The listener is attached before any load, because the first load is held back by
            // LoadXiaoMiVideoAD's delay.
            mRewardVideoAd.setListener(adlistener);
        } catch (Exception e) {
            Log.w(TAGVIDEO, "Video Ad Worker e : ", e);
        }
	}
	
	/**
	 * 加载小米激励视频
	 */
	public void LoadXiaoMiVideoAD(){
		// The message carries no data; it only triggers handleMessage, which is sent with a 5000
		// ms delay below.
		Message msg = Message.obtain(); // 消息
		// Handler() with no Looper argument binds to the calling thread's Looper, so the thread
		// that calls this method must have one or construction throws.
		Handler myXiaoMiVideoAdHandler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				//Request for ads
				try {
					// Returns quietly if the worker was never built, for example when
					// getRewardVideoAdWorker threw or Mimo init had not succeeded.
					if(mRewardVideoAd == null)return;					
					mRewardVideoAd.load();
					Log.w(TAGVIDEO, "加载小米激励视频====");
				} catch (Exception e) {
					Log.w(TAGVIDEO, "加载小米激励视频出错：" + e);
				}
			}
		};

		// 传送消息
		myXiaoMiVideoAdHandler.sendMessageDelayed(msg, 5000);
	}
    
}
