/*
 * Parcelable record of a placed sticker that flattens its Matrix to nine values, so the sticker
 * can pass through a Bundle or Intent and be rebuilt.
 */
package com.collage.sticker;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

/** A placed sticker: its image id and the matrix taking the bitmap at xPos,yPos to the screen. */
public class StickerData implements Parcelable {
    public int resId;
    public Matrix canvasMatrix = new Matrix();
    public float xPos, yPos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (resId, nine matrix values, xPos, yPos) must match the read order in
        // createFromParcel.
        float[] v = new float[9];
        canvasMatrix.getValues(v);
        out.writeInt(resId);
        out.writeFloatArray(v);
        out.writeFloat(xPos);
        out.writeFloat(yPos);
    }

    public static final Creator<StickerData> CREATOR = new Creator<StickerData>() {
        @Override
        public StickerData createFromParcel(Parcel in) {
            StickerData d = new StickerData();
            // Must be the same length as the written array, nine, or readFloatArray throws.
            float[] v = new float[9];
            d.resId = in.readInt();
            in.readFloatArray(v);
            d.canvasMatrix.setValues(v);
            d.xPos = in.readFloat();
            d.yPos = in.readFloat();
            return d;
        }

        @Override
        public StickerData[] newArray(int size) {
            return new StickerData[size];
        }
    };
}
