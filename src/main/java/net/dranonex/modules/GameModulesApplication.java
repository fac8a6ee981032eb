/*
 * Application subclass that first runs the base application setup and then initializes the ad SDK
 * for the process. The options allow direct downloads over Wi-Fi and 3G, turn debug logging off,
 * use single-process mode and give landing pages a dark title bar.
 */
package net.dranonex.modules;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import net.dranonex.game.GameApplication;
import net.dranonex.game.GamePayApplication;

public class GameModulesApplication extends GamePayApplication {
    @Override
    public void onApplicationCreate() {
        // The base setup finishes before the SDK is initialized with GameApplication.self as its
        // context.
        super.onApplicationCreate();
        Log.d("GameModulesApplication", " onApplicationCreate");

        // sdk初始化在application中进行
        TTAdSdk.init(GameApplication.self, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频, default false
                .appName("西游斗神") //App名称
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK) //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)    // 不设置将走默认逻辑
                .supportMultiProcess(false) //是否支持多进程；
                .needClearTaskReset()
                .build());
    }
}
