/* Stand-in for the live SDK's OnPPTStateListener (com.baijiayun.livecore, closed, not served): what
   a PPT view reports (code 1 with a page number to jump to). */
package com.baijiayun.livecore.ppt.listener;

public interface OnPPTStateListener {
    void onSuccess(int code, String successMessage);

    void onError(int code, String errorMessage);
}
