/* Stand-in for Tencent X5's SslErrorHandler (com.tencent.smtt, not served; the rooms' web views run on android.webkit). */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
