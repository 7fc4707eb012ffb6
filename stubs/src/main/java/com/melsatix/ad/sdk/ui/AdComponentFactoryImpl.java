/*
 * Stand-in for the ad network behind the ad wrapper (an ad service, not rebuilt). Each ad is a
 * small Map that acts on its bridge's calls (get(action), or put(action, argument)) and reports to
 * the listener bridge from its argument map. Ads are plain views showing their ad id.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatix.ad.sdk.ui.inf.AdNativeNetworkListener;
import com.melsatix.ad.sdk.ui.inf.BannerAdListener;
import com.melsatix.ad.sdk.ui.inf.InterstitialAdListener;
import com.melsatix.ad.sdk.ui.inf.SplashAdListener;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdComponentFactoryImpl implements AdComponentFactory {
    static final int VIDEO_DURATION_MS = 15000;

    public AdComponentFactoryImpl(Context context) {
    }

    @Override
    public void init(Context context, Map paramMap) {
        if (paramMap != null && paramMap.get("logSwitch") != null) {
            Logger.sdkSwitch = (Boolean) paramMap.get("logSwitch");
        }
    }

    @Override
    public Map createBannerAd(Activity activity, Map argsMap) {
        final String adId = (String) argsMap.get("banner_adId");
        final BannerAdListener listener = (BannerAdListener) argsMap.get("banner_sdkListener");
        final TextView view = plainView(activity, adId);
        return new Ad() {
            @Override
            Object act(Object action, Object argument) {
                if ("init".equals(action)) {
                    if (TextUtils.isEmpty(adId)) {
                        listener.onAdFailed("no ad id");
                    } else {
                        listener.onAdReady();
                    }
                } else if ("show".equals(action)) {
                    listener.onAdShow();
                } else if ("destroy".equals(action)) {
                    listener.onAdClose();
                } else if ("getView".equals(action)) {
                    return view;
                }
                return null;
            }
        };
    }

    @Override
    public Map createInterstitialAd(final Activity activity, Map argsMap) {
        final String adId = (String) argsMap.get("inter_adId");
        final InterstitialAdListener listener = (InterstitialAdListener) argsMap.get("inter_sdkListener");
        return new Ad() {
            boolean ready;
            boolean closed;
            Dialog dialog;

            @Override
            Object act(Object action, Object argument) {
                if ("load".equals(action)) {
                    if (TextUtils.isEmpty(adId)) {
                        if (listener != null) {
                            listener.onAdFailed("no ad id");
                        }
                    } else {
                        ready = true;
                        if (listener != null) {
                            listener.onAdReady();
                        }
                    }
                } else if ("isReady".equals(action)) {
                    return ready;
                } else if ("show".equals(action) && ready) {
                    ready = false;
                    closed = false;
                    dialog = new Dialog(activity);
                    dialog.setContentView(plainView(activity, adId));
                    dialog.show();
                    if (listener != null) {
                        listener.onAdShow();
                    }
                } else if ("hide".equals(action) && dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                } else if ("isClosed".equals(action)) {
                    return closed;
                } else if ("destroy".equals(action) && dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                return null;
            }
        };
    }

    @Override
    public Map createSplashAd(Activity activity, Map argsMap) {
        final String adId = (String) argsMap.get("splash_adId");
        final SplashAdListener listener = (SplashAdListener) argsMap.get("splash_sdkListener");
        final ViewGroup group = (ViewGroup) argsMap.get("splash_viewgroup");
        final int countDown = (Integer) argsMap.get("splash_countDown");
        final TextView view = plainView(activity, adId);
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Ad() {
            final Runnable dismiss = new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(this);
                    if (view.getParent() != null) {
                        group.removeView(view);
                        listener.onAdDismissed();
                    }
                }
            };

            @Override
            Object act(Object action, Object argument) {
                if ("init".equals(action)) {
                    if (TextUtils.isEmpty(adId)) {
                        listener.onAdFailed("no ad id");
                    } else {
                        group.addView(view);
                        listener.onAdPresent();
                        handler.postDelayed(dismiss, countDown * 1000L);
                    }
                } else if ("destroy".equals(action)) {
                    dismiss.run();
                }
                return null;
            }
        };
    }

    @Override
    public Map createNativeAd(Activity activity, Map argsMap) {
        final String adId = (String) argsMap.get("native_adId");
        final AdNativeNetworkListener listener = (AdNativeNetworkListener) argsMap.get("native_sdkListener");
        return new Ad() {
            @Override
            Object act(Object action, Object argument) {
                if ("request".equals(action)) {
                    if (TextUtils.isEmpty(adId)) {
                        listener.onNativeFail("no ad id");
                    } else {
                        listener.onNativeLoad(Collections.singletonList(Collections.singletonMap("adId", adId)));
                    }
                }
                return null;
            }
        };
    }

    @Override
    public Map createVideoAd(Context context, Map paramMap) {
        final String adSlotId = (String) paramMap.get("adSlotId");
        final VideoEventListener listener = (VideoEventListener) paramMap.get("sdkListener");
        return new Ad() {
            int status = VideoStatus.NO_AD;
            boolean paused;

            @Override
            Object act(Object action, Object activity) {
                switch ((Integer) action) {
                    case 1:
                        if (TextUtils.isEmpty(adSlotId)) {
                            listener.onNetRequestError("no ad slot id");
                        } else {
                            status = VideoStatus.HAVE_AD_AND_LOCAL_CACHE;
                            listener.onAdExist(true, VIDEO_DURATION_MS);
                            listener.onVideoCached(true);
                        }
                        break;
                    case 2:
                        status = VideoStatus.NO_AD;
                        break;
                    case 3:
                        paused = true;
                        break;
                    case 4:
                        paused = false;
                        break;
                    case 5:
                        if (status == VideoStatus.NO_AD) {
                            listener.onVideoError("no ad loaded");
                        } else {
                            status = VideoStatus.NO_AD;
                            listener.onVideoStart();
                            listener.onVideoCompletion(false);
                            listener.onVideoClose(VIDEO_DURATION_MS);
                        }
                        break;
                    case 6:
                        return status;
                }
                return null;
            }
        };
    }

    @Override
    public ServiceProxy createServiceProxy(Service service) {
        return new ServiceProxy() {
            @Override
            public IBinder onBind(Intent intent) {
                return new Binder();
            }

            @Override
            public void onCreate() {
                Logger.i("ServiceProxy onCreate");
            }

            @Override
            public int onStartCommand(Intent intent, int flags, int startId) {
                return Service.START_NOT_STICKY;
            }

            @Override
            public void onDestroy() {
                Logger.i("ServiceProxy onDestroy");
            }

            @Override
            public boolean onUnbind(Intent intent) {
                return true;
            }

            @Override
            public void onRebind(Intent intent) {
                Logger.i("ServiceProxy onRebind");
            }
        };
    }

    private static TextView plainView(Context context, String adId) {
        TextView view = new TextView(context);
        view.setText(adId);
        return view;
    }

    private abstract static class Ad extends AbstractMap<Object, Object> {
        @Override
        public Set<Entry<Object, Object>> entrySet() {
            return Collections.emptySet();
        }

        @Override
        public Object get(Object action) {
            return act(action, null);
        }

        @Override
        public Object put(Object action, Object argument) {
            return act(action, argument);
        }

        abstract Object act(Object action, Object argument);
    }
}
