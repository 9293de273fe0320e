/*
 * Thin helper over the Kuaishou ad SDK: a scene builder for an ad position (newSceneBuilder) and
 * the SDK's load manager (getLoadManager).
 */
package app.core;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class KsAdHelper {
    public static KsScene.Builder newSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}
