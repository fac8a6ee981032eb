/*
 * Connects native game code to an ad SDK for interstitial and rewarded-video ads. Native code
 * calls jni_openAdShow with a parameter string, and the call is posted through the shared handler
 * to the instance in self. That instance clears the old parameters, parses the new ones and starts
 * an asynchronous load for the chosen ad type. SDK callbacks then report load, render, show,
 * click, close and playback outcomes to native code through triggerAdEvent and log them through
 * showToast. onActivityCreate must run before any JNI entry point, because it sets self, handler
 * and the ad loader.
 */
package net.dranonex.modules;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import net.dranonex.game.GameActivity;

public class GameModuleopenAd extends GameModule {

    
    private static final String TAG = "openAdModule";
    /**
     * Instance that the static JNI entry points forward to; it is assigned in onActivityCreate.
     */
    private static GameModuleopenAd self = null;
    /**
     * Created with the looper of the thread that runs onActivityCreate, so every Runnable posted
     * from JNI calls or from showToast runs on that thread.
     */
    private static Handler handler = null;

    // static 初始化 开始
    public static void onActivityStatic()
    {
        GameModule.onActivityStatic();
        Log.d("openAdModule", "GameModuleopenAd onActivityStatic");
    }
    // static 初始化 结束

    // onActivityCreate 开始
    @Override public void onActivityCreate()
    {
        Log.d("openAdModule", "GameModuleopenAd onActivityCreate");
        // The static JNI entry points dereference self and handler, so they fail with a
        // NullPointerException if native code calls them before this method has run.
        self = this;
        handler = new Handler();

        // Runtime permissions are requested only from Android 6.0 on; if any one of the three is
        // missing, all three are requested together with request code 0, and the SDK setup below
        // continues without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有+相关权限
            if (ContextCompat.checkSelfPermission(GameActivity.self, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(GameActivity.self, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(GameActivity.self, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //权限申请
                ActivityCompat.requestPermissions(GameActivity.self,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
            }
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(GameActivity.self);
        //2.创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(GameActivity.self.getApplicationContext());
        rootlayout = new RelativeLayout(GameActivity.self);
        RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootlayout.setLayoutParams(rootParam);
    }
    //onActivityCreate 结束

    // 穿山甲sdk 开始

    private TTAdNative mTTAdNative;
    /**
     * Most recently loaded interstitial ad; onRenderSuccess displays the ad held here.
     */
    private TTNativeExpressAd mTTAd;
    private boolean isReady = false;
    /**
     * Stays false in the shown code, so showToast only logs and never displays a toast.
     */
    private boolean isDebug = false;
    /**
     * Set just before render so the render callbacks can log elapsed milliseconds; for example, a
     * start at 1000 and a success at 1350 logs "render suc:350".
     */
    private long startTime = 0;
    /**
     * Set on the first download-progress callback and never cleared, so the downloading toast
     * appears at most once for this module instance, across all ads.
     */
    private boolean mHasShowDownloadActive = false;

    private boolean isLoaded = false;
    private String rewardType = "";
    private RelativeLayout rootlayout ;

    private void showInteraction(View view) {

        rootlayout = new RelativeLayout(GameActivity.self);
        RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootlayout.setLayoutParams(rootParam);

        RelativeLayout.LayoutParams adtParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adtParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adtParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        view.setLayoutParams(adtParam);
        rootlayout.addView(view);
        GameActivity.mFrameLayout.addView(rootlayout);
    }
    private void closeInteraction() {
        if(rootlayout != null)
        {
            GameActivity.mFrameLayout.removeView(rootlayout);
        } 
    }

    /**
     * Requests one interstitial express ad for the given code id, with a 300 by 300 accepted view
     * size and deep links enabled. The call returns at once; results arrive in the listener, and a
     * load error reaches native code as eInterstitial_showFail.
     */
    private void loadInteractionAd(String codeid) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300,300)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                triggerAdEvent("eInterstitial_showFail", "openAd");
                showToast("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // A null or empty result returns without sending any event, so native code hears
                // neither success nor failure for this request.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Only the first ad is used. The listener is bound before render() because
                // onRenderSuccess is what displays the ad.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Maps interaction callbacks to native events: dismiss sends eInterstitial_close, click
        // sends eInterstitial_clickInto, show sends eInterstitial_showSuccess, and render failure
        // sends eInterstitial_showFail. Render success sends no event and instead displays the ad.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                triggerAdEvent("eInterstitial_close", "openAd");
                showToast("广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                triggerAdEvent("eInterstitial_clickInto", "openAd");
                showToast("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                triggerAdEvent("eInterstitial_showSuccess", "openAd");
                showToast("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                Log.d(TAG,"render fail:" + (System.currentTimeMillis() - startTime));
                triggerAdEvent("eInterstitial_showFail", "openAd");
                showToast(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                // The ad is displayed over GameActivity.self only after a successful render; the
                // width and height passed in are not used.
                Log.d(TAG,"render suc:" + (System.currentTimeMillis() - startTime));
                showToast("渲染成功");
                //返回view的宽高 单位 dp
                mTTAd.showInteractionExpressAd(GameActivity.self);

            }

        });

        // Download callbacks are attached only to ads whose interaction type is an app download;
        // other ads get only the interaction listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    showToast("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showToast("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showToast("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showToast("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showToast("点击安装");
            }
        });
    }

    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Requests a horizontal rewarded video with reward name 金币 and amount 3, a fixed user id and
     * media extra. The ad plays as soon as its video is cached, and a load error is reported as
     * eVideo_showFail.
     */
    private void loadVideoAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                triggerAdEvent("eVideo_showFail", "openAd");
                showToast("error "+code +message);
            }

            @Override
            public void onRewardVideoCached() {
                showToast("rewardVideoAd video cached");
                // Plays immediately from the cached callback. This relies on onRewardVideoAdLoad
                // having stored the ad first; if the field is still null, the attempt is reported
                // as eVideo_showFail.
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(GameActivity.self, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");                }else {
                    triggerAdEvent("eVideo_showFail", "openAd");
                }
            }
            // Stores the ad so the cached callback can play it, then attaches the listener that
            // forwards playback events to native code.
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                showToast("rewardVideoAd loaded");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        triggerAdEvent("eVideo_showSuccess", "openAd");
                        showToast("rewardVideoAd show");
                    }


                    @Override
                    public void onAdVideoBarClick() {
                        triggerAdEvent("eVideo_clickInto", "openAd");
                        showToast("rewardVideoAd bar click");
                    }


                    // Sent on every close, so a video that is watched to the end and then closed
                    // produces both eVideo_playFinish and eVideo_playBreak.
                    @Override
                    public void onAdClose() {
                        triggerAdEvent("eVideo_playBreak", "openAd");
                        showToast("rewardVideoAd close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        triggerAdEvent("eVideo_playFinish", "openAd");
                        showToast("rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        triggerAdEvent("eVideo_showFail", "openAd");
                        showToast("rewardVideoAd error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Reward verification only logs its values; native code receives no event
                        // for it.
                        showToast("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skipped video is reported the same way as a playback error.
                        triggerAdEvent("eVideo_showFail", "openAd");
                        showToast("rewardVideoAd has onSkippedVideo");
                    }
                });
                // Every download callback here is empty, so rewarded-video download progress is
                // neither logged nor reported.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
            }
        });
    }

    // 穿山甲sdk 结束

    // banner
    private void displayBanner() {
    }

    private void closeBanner() {
        
    }

    //onActivityDestroy 开始
    @Override public void onActivityDestroy()
    {
    }
    //onActivityDestroy 结束

    // JNI

    // 初始化
    private static void jni_openAdInit(final String param) {
        // The JNI call returns at once; openAdInit runs later on the thread that created handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                self.openAdInit(param);
            }
        });
    }

    //展示
    private static void jni_openAdShow(final String param) {
        // Same hand-off as jni_openAdInit, for a show request; param is final so the Runnable can
        // capture it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                self.openAdShow(param);
            }
        });
    }

    // 初始化
    private void openAdInit(String param) {

    }

    //展示
    private void openAdShow(String param) {
        Log.d(TAG, "openAd show start");

        // Clearing first means a key missing from this request does not keep its value from an
        // earlier one.
        resetProp();
        parserParam(param);
        // Only the exact values interstitial and video start a load; any other type, or no type at
        // all, does nothing and sends no event.
        if (showType.equals("interstitial")) {
            interstitialShow();

        }else if(showType.equals("video")){
            videoShow();
        }
    }

    private void resetProp() {
        rewardType = "";
        showType = "";
        showTypeValue = "";
        showTishiValue = "";
    }

    /**
     * Parses key:value pairs separated by semicolons and trims both sides, so "type: video ;
     * rewardType:coin" sets showType to video and rewardType to coin. Keys are case-sensitive and
     * unknown keys are ignored. A value with a second colon is cut there. An entry with no colon,
     * or with nothing after it, including an empty param, throws ArrayIndexOutOfBoundsException at
     * parms[1].
     */
    private void parserParam(String param) {
        Log.d(TAG + " modules parserParam", param);

        String first;
        String second;

        String[] ss = param.split(";");
        for (String s : ss) {
            String[] parms = s.split(":");
            first = parms[0].trim();
            second = parms[1].trim();
            Log.d(TAG + "modules parserParam 2", first+":"+second);
            if (first.equals("type")) {
                showType = second;
                Log.d(TAG + " AD showType", showType);
            } else if (first.equals("rewardType")) {

                rewardType = second;
                Log.d(TAG + " AD rewardType", rewardType);
            } else if (first.equals("showtypevalue")) {

                showTypeValue = second;

                Log.d(TAG + " AD showTypeValue", showTypeValue);
            } else if (first.equals("showTishiValue")) {

                showTishiValue = second;

                Log.d(TAG + " AD showTishiValue", showTishiValue);
            }
        }
    }

    /**
     * Filled by parserParam for the current request and cleared by resetProp before each parse.
     */
    private String showType = "";
    private String showTypeValue = "";
    private String showTishiValue = "";

    // 插屏广告
    private void interstitialShow() {
        Log.d(TAG, "interstitialShow");

        // Loading is asynchronous, so this returns before the ad is known to have been shown or to
        // have failed.
        loadInteractionAd("YOUR_INTERSTITIAL_CODE_ID");
        //插屏是异步加载 播放失败在广告加载失败时候回调
    }
    // 视频广告
    private void videoShow() {
        Log.d(TAG, "videoShow");

        loadVideoAd();

    }
    // JNI end

    void asyncToast(String message) {
        GameActivity.self.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Always logs the text. The toast appears only when isDebug is true, and it is posted through
     * handler so that SDK callbacks on other threads can call this method.
     */
    private void showToast(final String text) {
        Log.d(TAG,text);

        if (isDebug == false) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameActivity.self, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // JNI 事件触发点
    public native void triggerAdEvent(String eventName, String name);
}
