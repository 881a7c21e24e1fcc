/* Stand-in for the live SDK's LPError (com.baijiayun.livecore, closed, not served): an error the
   room reports, with its code. */
package com.baijiayun.livecore.context;

public class LPError {
    public static final long CODE_ERROR_ENTER_ROOM = -1;
    public static final long CODE_ERROR_LOGIN_KICK_OUT = -21;
    public static final long CODE_ERROR_ROOM_NOT_FOUND = -33;

    private final long code;
    private final String message;

    public LPError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LPError(" + code + ", " + message + ")";
    }
}
