package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

/**
 * The application class. The instance is kept from attachBaseContext on, before any activity or
 * helper class initialises, since their static paths read getExternalFilesDir through it.
 * MusicService keeps mSong, mMediaPlayer and mAutoStartFinished current for MusicPlayerActivity.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    public String mSong;
    public MediaPlayer mMediaPlayer;
    public boolean mAutoStartFinished = false;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
    }
}
