// Stand-in for the Tiny library's batch-to-file callback (the 2-argument form).
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
