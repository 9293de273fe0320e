/*
 * Lazily creates one shared settings object holding an enabled flag; construction reads
 * MainApplication's instance.
 */
package app.dialog;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import guide.support.DensityUtil;

public class AppConfig {
    public static volatile AppConfig instance = null; // 用volatile关键字保证获取最新

    public boolean enabled = false;

    public static AppConfig getInstance() {
        // Double-checked locking: the unlocked check skips the lock once built, and the check
        // inside the lock stops two threads from each constructing one.
        if (instance != null)
            return instance;
        else
            synchronized (AppConfig.class) { // synchronized用于加锁
                if (instance == null)
                    instance = new AppConfig();
                return instance;
            }
    }

    public AppConfig() {
        MainApplication application = MainApplication.getInstance();

        DensityUtil.dp2px(application, 16f);
        DensityUtil.dp2px(application, 100f);
    }

    public void reset() {

    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
