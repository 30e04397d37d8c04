/*
 * Holds one overlay text and makes it serializable. The text and position go through default
 * serialization. The transient Matrix and Paint are written by hand: the nine matrix values, then
 * the colour, the text size and the typeface style. readObject reads them back in that same order,
 * so only the typeface's style survives, not a custom face.
 */
package com.collage.text;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** One text: drawn at xPos,yPos with paint, through matrix into screen coordinates. */
public class TextData implements Serializable {
    public String text;
    public float xPos, yPos;
    /**
     * Transient, so default serialization skips it; writeObject and readObject carry it instead.
     */
    public transient Matrix matrix = new Matrix();
    public transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A null source keeps the defaults: null text, position 0,0, an identity matrix and a fresh
     * anti-aliased paint. paint.set copies every paint setting.
     */
    TextData(TextData from) {
        if (from == null)
            return;
        text = from.text;
        xPos = from.xPos;
        yPos = from.yPos;
        matrix.set(from.matrix);
        paint.set(from.paint);
    }

    public void applyMatrix(Matrix m) {
        // postConcat applies m after the current transform, so m acts in the screen coordinates
        // the matrix maps into.
        matrix.postConcat(m);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        float[] v = new float[9];
        matrix.getValues(v);
        for (float f : v)
            out.writeFloat(f);
        out.writeInt(paint.getColor());
        out.writeFloat(paint.getTextSize());
        // A null typeface is written as NORMAL, so reading never sees a missing style.
        out.writeInt(paint.getTypeface() == null ? Typeface.NORMAL : paint.getTypeface().getStyle());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        float[] v = new float[9];
        for (int i = 0; i < 9; i++)
            v[i] = in.readFloat();
        // Field initializers do not run when an object is deserialized, so both transient fields
        // are still null here until they are assigned.
        matrix = new Matrix();
        matrix.setValues(v);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(in.readInt());
        paint.setTextSize(in.readFloat());
        paint.setTypeface(Typeface.defaultFromStyle(in.readInt()));
    }
}
