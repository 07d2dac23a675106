/*
 * Carries one String result; the callee gets no other contact data through it.
 */
package com.velvadex.velvadex.util;

/**
 * Receives the text ContactPicker reads from a picked contact.
 */
public interface TextCallback {

    void onTextReady(String text);
}
