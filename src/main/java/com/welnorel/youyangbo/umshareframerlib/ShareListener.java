package com.welnorel.youyangbo.umshareframerlib;

/**
 * Receives the outcome of a share started through ShareActivity.
 */
public interface ShareListener {
    void shareResult(ShareResult result);
}
