/*
 * Callback through which the text overlay asks the host to open the tapped text for editing.
 */
package com.collage.text;

/** Told when a text on the overlay is tapped for editing. */
public interface TextEditListener {
    void onTextEdit(TextData item);
}
