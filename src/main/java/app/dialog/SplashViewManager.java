/*
 * Shows a rendered CSJ splash view for its display time and reports its end: show() tells the
 * callback onStart, keeps the view in front, and when the time is up or the view is tapped it
 * ends the splash once, clears isShowing and calls onClose, which routes to the next screen.
 */
package app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashViewManager {
    /** How long a splash stays on screen before it ends by itself. */
    public static final long SHOW_TIME_MS = 5000;

    public static final SplashViewManager instance = new SplashViewManager();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean showing = false;

    public interface Callback {
        void onStart();

        void onClose();
    }

    public static SplashViewManager getInstance() {
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(Activity activity, CSJSplashAd splashAd, View splashView, final Callback callback) {
        showing = true;
        callback.onStart();
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                if (!showing) {
                    return;
                }
                showing = false;
                handler.removeCallbacks(this);
                callback.onClose();
            }
        };
        if (splashView != null) {
            splashView.bringToFront();
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end.run();
                }
            });
        }
        handler.postDelayed(end, SHOW_TIME_MS);
    }
}
