/*
 * A Parcelable answer record holding an index, text, explanation and a correctness flag.
 * writeToParcel and CREATOR must use the same field order, or the values are read into the wrong
 * fields.
 */
package com.wellarix.co.tech.zcxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerInfo implements Parcelable {

    public int index = 0;//答案序号（词语编号）
    public String text = "";//文字
    public String explanation = "";//说明
    public boolean correct = true;//是否答对

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(text);
        dest.writeString(explanation);
        // Written as an int: Parcel.writeBoolean needs API level 29, above the minSdk of 21.
        dest.writeInt(correct ? 1 : 0);
    }

    /**
     * Android finds this static CREATOR when unparcelling. Each read overwrites a default set in
     * the field initialisers.
     */
    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        public AnswerInfo createFromParcel(Parcel source) {
            AnswerInfo ei = new AnswerInfo();
            ei.index = source.readInt();
            ei.text = source.readString();
            ei.explanation = source.readString();
            // Any non-zero int reads as true, which matches the 1 or 0 written for correct.
            ei.correct = source.readInt() != 0;
            return ei;
        }

        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
