/*
 * Raises or lowers the music stream volume by steps, e.g. from the volume keys, and tells the
 * context the new volume when it listens for it.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
    private final Context context;
    private final AudioManager audioManager;

    public VolumeController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Moves the STREAM_MUSIC volume by delta steps (positive raises, negative lowers).
     */
    public void adjust(int delta) {
        int direction = delta > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
        for (int i = 0; i < Math.abs(delta); i++) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        }
        if (context instanceof OnVolumeChangeListener) {
            ((OnVolumeChangeListener) context).onVolumeAdjust(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    public interface OnVolumeChangeListener {
        void onVolumeAdjust(int newVolume);
    }
}
