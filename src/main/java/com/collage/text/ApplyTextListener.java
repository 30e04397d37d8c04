/*
 * Callbacks for closing the text overlay: onOk passes the edited list of texts, and onCancel
 * passes nothing.
 */
package com.collage.text;

import java.util.ArrayList;

/** Told when the text overlay is closed with OK (the edited texts) or Cancel. */
public interface ApplyTextListener {
    void onCancel();

    void onOk(ArrayList<TextData> items);
}
