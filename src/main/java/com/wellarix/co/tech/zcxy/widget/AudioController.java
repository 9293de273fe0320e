/*
 * Shows a pause/resume button and a seek bar and turns taps and drags into commands sent to
 * MusicService by startService intents, then reports each one to an optional
 * OnMusicControlListener. Outside code calls setProgress repeatedly to move the bar and to bring
 * the button back in line with MusicService.isPaused(). The paused, tracking and trackStart fields
 * carry state between these callbacks. While a drag is in progress, progress updates are dropped
 * so the thumb stays under the finger.
 */
package com.wellarix.co.tech.zcxy.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;
import com.wellarix.co.tech.zcxy.service.MusicService;

/**
 * The playback bar of the music player screen: a pause/resume button and a SeekBar showing the
 * progress of the word playing. Pause, resume and seek go to MusicService, which owns the player,
 * and then to the OnMusicControlListener.
 */
public class AudioController extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The icon shows the next action: pause while playing, play while paused.
     */
    private final ImageView playButton;
    private final SeekBar seekBar;
    private OnMusicControlListener listener;
    /**
     * Starts false to match the pause icon set in the constructor; clicks flip it and setProgress
     * resyncs it with the service.
     */
    private boolean paused = false;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; setProgress checks it to
     * leave the thumb alone.
     */
    private boolean tracking = false;
    /**
     * Progress at the start of the drag, passed as the first argument of onMusicSeek.
     */
    private int trackStart = 0;

    public AudioController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        playButton.setOnClickListener(this);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        // Width 0 with weight 1 makes the seek bar fill whatever width the button leaves.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnMusicControlListener(OnMusicControlListener listener) {
        this.listener = listener;
    }

    /**
     * Shows current of total ms; a total of 0 or less means the duration of the player playing.
     */
    public void setProgress(int current, int total) {
        // A timer update here would jump the thumb away from where the user is dragging it.
        if (tracking) {
            return;
        }
        // The icon is reloaded only when the service's state differs from the local copy, for
        // example after playback was paused elsewhere.
        if (paused != MusicService.isPaused()) {
            paused = MusicService.isPaused();
            playButton.setImageResource(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        }
        // For example, setProgress(3000, 0) reads the total from the application's media player
        // and then shows 3000 of that duration.
        if (total <= 0) {
            total = MainApplication.getInstance().mMediaPlayer.getDuration();
        }
        // A total that is still negative becomes a max of 0 rather than a negative range.
        seekBar.setMax(Math.max(total, 0));
        seekBar.setProgress(current);
    }

    @Override
    public void onClick(View v) {
        // The local state flips first, so the icon, the command and the listener callback all
        // follow the new state.
        paused = !paused;
        playButton.setImageResource(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        // The seek position is only meaningful for CONTROL_SEEK, so 0 is sent here.
        sendControl(paused ? MusicService.CONTROL_PAUSE : MusicService.CONTROL_RESUME, 0);
        if (listener != null) {
            if (paused) {
                listener.onMusicPause();
            } else {
                listener.onMusicResume();
            }
        }
    }

    /**
     * Left empty on purpose: a seek is sent once on release, not for every step of the drag.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        tracking = true;
        trackStart = bar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        tracking = false;
        // For example, a drag from 1200 to 5000 sends CONTROL_SEEK with 5000 and calls
        // onMusicSeek(1200, 5000).
        int seekTo = bar.getProgress();
        sendControl(MusicService.CONTROL_SEEK, seekTo);
        if (listener != null) {
            listener.onMusicSeek(trackStart, seekTo);
        }
    }

    /**
     * startService delivers the intent to the service whether or not it is already running, so
     * each command is a separate intent.
     */
    private void sendControl(String command, int seekTo) {
        Intent intent = new Intent(getContext(), MusicService.class);
        intent.putExtra(MusicService.EXTRA_CONTROL, command);
        intent.putExtra(MusicService.EXTRA_SEEK_TO, seekTo);
        getContext().startService(intent);
    }

    public interface OnMusicControlListener {
        void onMusicPause();

        void onMusicResume();

        void onMusicSeek(int current, int seekTo);
    }
}
