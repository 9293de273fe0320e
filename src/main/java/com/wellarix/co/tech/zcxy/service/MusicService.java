package com.wellarix.co.tech.zcxy.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.wellarix.co.tech.zcxy.bean.MusicInfo;
import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import app.config.GradeConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads a dictation paper aloud. MusicPlayerActivity starts it with the word list (musicListSize,
 * musicList0..n-1), the read count and the delay between reads; each word's audio is its
 * mp3Name (w<wordId>.mp3) under <externalFilesDir>/db_moxiepai/<GradeConfig.gradeKey>/, and a
 * word without its file is skipped. With mRandomRead the order is shuffled and reading stops
 * once mTimeRandomRead ms have passed. A start with mbeItemOnclick plays word mPos now, then goes on
 * with the words not read yet. AudioController sends pause, resume and seek (EXTRA_CONTROL).
 * MainApplication's mMediaPlayer is the player, mSong the word it holds prepared (null while it
 * holds none), and mAutoStartFinished turns true when the list is done.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
    public static final String EXTRA_CONTROL = "mControl";
    public static final String EXTRA_SEEK_TO = "mSeekTo";
    public static final String CONTROL_PAUSE = "pause";
    public static final String CONTROL_RESUME = "resume";
    public static final String CONTROL_SEEK = "seek";

    private final ArrayList<MusicInfo> musicList = new ArrayList<MusicInfo>();
    /**
     * Indexes into musicList in reading order; next is the entry playing or due.
     */
    private final ArrayList<Integer> order = new ArrayList<Integer>();
    private int next = 0;
    private int readsLeft = 1;
    private int readCnt = 1;
    private int delayMillis = 3000;
    private long deadline = Long.MAX_VALUE;
    private static boolean paused = false;
    private boolean stepPending = false;
    private final Handler handler = new Handler();
    private final Runnable playStep = new Runnable() {
        @Override
        public void run() {
            stepPending = false;
            playCurrent();
        }
    };

    /**
     * True while playback is held by a pause command; AudioController shows its button from it.
     */
    public static boolean isPaused() {
        return paused;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String control = intent.getStringExtra(EXTRA_CONTROL);
        if (control != null) {
            control(control, intent.getIntExtra(EXTRA_SEEK_TO, 0));
        } else if (!intent.getBooleanExtra("mbeItemOnclick", false)) {
            startList(intent);
        } else {
            playTapped(intent.getIntExtra("mPos", 0));
        }
        return START_NOT_STICKY;
    }

    private void startList(Intent intent) {
        musicList.clear();
        order.clear();
        int size = intent.getIntExtra("musicListSize", 0);
        for (int i = 0; i < size; i++) {
            MusicInfo info = intent.getParcelableExtra("musicList" + i);
            if (info != null) {
                order.add(musicList.size());
                musicList.add(info);
            }
        }
        readCnt = Math.max(1, intent.getIntExtra("mSetReadCnt", 1));
        delayMillis = Math.max(0, intent.getIntExtra("mSetDelayMillis", 3000));
        deadline = Long.MAX_VALUE;
        if (intent.getBooleanExtra("mRandomRead", false)) {
            Collections.shuffle(order);
            int randomTime = intent.getIntExtra("mTimeRandomRead", 0);
            if (randomTime > 0) {
                deadline = SystemClock.elapsedRealtime() + randomTime;
            }
        }
        next = 0;
        readsLeft = readCnt;
        MainApplication.getInstance().mAutoStartFinished = false;
        restart();
    }

    /**
     * Moves the tapped word to the current place in the order (a word already read is read once
     * more) and plays it at once.
     */
    private void playTapped(int pos) {
        if (pos < 0 || pos >= musicList.size()) {
            return;
        }
        order.subList(next, order.size()).remove(Integer.valueOf(pos));
        order.add(next, pos);
        readsLeft = readCnt;
        restart();
    }

    private void restart() {
        handler.removeCallbacks(playStep);
        stepPending = false;
        paused = false;
        playCurrent();
    }

    /**
     * Plays order[next], skipping words whose audio file is missing or cannot be played; with no
     * word left the list is done.
     */
    private void playCurrent() {
        MainApplication app = MainApplication.getInstance();
        File dir = new File(getExternalFilesDir(null), "db_moxiepai/" + GradeConfig.gradeKey);
        while (next < order.size()) {
            MusicInfo info = musicList.get(order.get(next));
            File file = new File(dir, info.mp3Name);
            if (file.exists()) {
                try {
                    app.mSong = null;
                    app.mMediaPlayer.reset();
                    app.mMediaPlayer.setDataSource(file.getAbsolutePath());
                    app.mMediaPlayer.setOnCompletionListener(this);
                    app.mMediaPlayer.prepare();
                    app.mMediaPlayer.start();
                    app.mSong = info.text != null ? info.text : info.mp3Name;
                    return;
                } catch (Exception e) {
                    Log.d("MusicService", "cannot play " + file + ": " + e);
                }
            } else {
                Log.d("MusicService", "missing " + file);
            }
            next++;
            readsLeft = readCnt;
        }
        app.mAutoStartFinished = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (--readsLeft <= 0) {
            next++;
            readsLeft = readCnt;
            if (SystemClock.elapsedRealtime() >= deadline) {
                next = order.size();
            }
        }
        if (next >= order.size()) {
            MainApplication.getInstance().mAutoStartFinished = true;
        } else {
            stepPending = true;
            handler.postDelayed(playStep, delayMillis);
        }
    }

    private void control(String command, int seekTo) {
        MediaPlayer player = MainApplication.getInstance().mMediaPlayer;
        if (next >= order.size()) {
            return;
        }
        try {
            if (CONTROL_PAUSE.equals(command) && !paused) {
                paused = true;
                handler.removeCallbacks(playStep);
                if (player.isPlaying()) {
                    player.pause();
                }
            } else if (CONTROL_RESUME.equals(command) && paused) {
                paused = false;
                if (stepPending) {
                    handler.post(playStep);
                } else {
                    player.start();
                }
            } else if (CONTROL_SEEK.equals(command)) {
                player.seekTo(seekTo);
            }
        } catch (IllegalStateException e) {
            Log.d("MusicService", command + ": " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        paused = false;
        MainApplication app = MainApplication.getInstance();
        app.mSong = null;
        app.mMediaPlayer.reset();
        app.mAutoStartFinished = false;
    }
}
