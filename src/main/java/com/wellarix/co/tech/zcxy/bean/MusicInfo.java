package com.wellarix.co.tech.zcxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One word of a dictation paper as MusicPlayerActivity lists it and hands it to MusicService
 * (as intent extras musicList0..n-1): the word id, its audio file name w<wordId>.mp3, the word,
 * its pinyin and its lesson.
 */
public class MusicInfo implements Parcelable {

    public int wordId = 0;//词语编号
    public String mp3Name = "";//音频文件名
    public String text = "";//词语
    public String meaning = "";//拼音
    public int level = 0;//所在课

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in createFromParcel.
        dest.writeInt(wordId);
        dest.writeString(mp3Name);
        dest.writeString(text);
        dest.writeString(meaning);
        dest.writeInt(level);
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        public MusicInfo createFromParcel(Parcel source) {
            MusicInfo m = new MusicInfo();
            m.wordId = source.readInt();
            m.mp3Name = source.readString();
            m.text = source.readString();
            m.meaning = source.readString();
            m.level = source.readInt();
            return m;
        }

        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
