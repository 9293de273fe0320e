/*
 * A Parcelable vocabulary entry holding its index, word text, weight and lesson. It is passed
 * between components by writing the fields in a fixed order and reading them back in that same
 * order.
 */
package com.wellarix.co.tech.zcxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomWordInfo  implements Parcelable {

    public int index = 0;//词汇序号
    public String word = "";//词汇
    /**
     * Defaults to 1 when no weight is assigned.
     */
    public int weight = 1;//权重
    public int lesson = 0;//所在课

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order (index, word, weight, lesson) must match the read order in createFromParcel.
        dest.writeInt(index);
        dest.writeString(word);
        dest.writeInt(weight);
        dest.writeInt(lesson);
    }

    /**
     * Rebuilds an entry by reading the fields in the order writeToParcel wrote them, replacing the
     * initialiser defaults.
     */
    public static final Creator<CustomWordInfo> CREATOR  = new Creator<CustomWordInfo>() {
        public CustomWordInfo createFromParcel(Parcel source) {
            CustomWordInfo w = new CustomWordInfo();
            w.index = source.readInt();
            w.word = source.readString();
            w.weight = source.readInt();
            w.lesson = source.readInt();
            return w;
        }
        // Returns an array of nulls of the requested size, as Parcelable array reading requires.
        public CustomWordInfo[] newArray(int size) {
            return new CustomWordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only ints and a string are written, with no file descriptors.
        return 0;
    }
}
