/* Stand-in for Tencent X5's SslError (com.tencent.smtt, not served; the rooms' web views run on android.webkit). */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    String getUrl();

    int getPrimaryError();
}
