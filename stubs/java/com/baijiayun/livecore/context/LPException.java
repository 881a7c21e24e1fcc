/* Stand-in for the live SDK's LPException (com.baijiayun.livecore, closed, not served): a refused
   request, with the room's error code. */
package com.baijiayun.livecore.context;

public class LPException extends RuntimeException {
    private final int errorCode;

    public LPException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
