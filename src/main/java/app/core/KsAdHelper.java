/*
 * Thin helper over the Kuaishou ad SDK: a scene builder for an ad position and the SDK's load
 * manager, under each name its callers use (newSceneBuilder/sceneBuilder/createSceneBuilder/get
 * and getLoadManager/get). setLoggable switches on a log line for each scene requested.
 */
package app.core;

import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class KsAdHelper {
    public static boolean loggable = false;

    public static void setLoggable(boolean enabled) {
        loggable = enabled;
    }

    public static KsScene.Builder newSceneBuilder(long posId) {
        if (loggable) {
            Log.d("KsAdHelper", "scene for position " + posId);
        }
        return new KsScene.Builder(posId);
    }

    public static KsScene.Builder sceneBuilder(long posId) {
        return newSceneBuilder(posId);
    }

    public static KsScene.Builder createSceneBuilder(long posId) {
        return newSceneBuilder(posId);
    }

    public static KsScene.Builder get(long posId) {
        return newSceneBuilder(posId);
    }

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }

    public static KsLoadManager get() {
        return getLoadManager();
    }
}
