package com.wellarix.co.tech.zcxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerInfo implements Parcelable {

    public int index = 0;//答案序号
    public String text = "";//文字
    public String explanation = "";//说明
    public boolean enabled = true;//是否可用

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in createFromParcel.
        dest.writeInt(index);
        dest.writeString(text);
        dest.writeString(explanation);
        // Parcel.writeBoolean and readBoolean need API level 29 or higher.
        dest.writeBoolean(enabled);
    }

    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        public AnswerInfo createFromParcel(Parcel source) {
            AnswerInfo ei = new AnswerInfo();
            ei.index = source.readInt();
            ei.text = source.readString();
            ei.explanation = source.readString();
            ei.enabled = source.readBoolean();
            return ei;
        }

        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
