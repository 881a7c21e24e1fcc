package com.baijiayun.blive.context;

import java.util.HashMap;
import java.util.Map;

/**
 * An error of the SDK: a negative code and its message. The codes that the SDK raises without a
 * message of their own take theirs from the table below.
 */
public class BLiveError {
    /**
     * Filled once by the static block and only read afterwards.
     */
    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(-5, "token 应答缺少 token、services 或 agents");
        MESSAGES.put(-6, "没有可用的 roomserver 地址");
        MESSAGES.put(-10, "网络请求失败");
        MESSAGES.put(-15, "获取 token 失败");
        MESSAGES.put(-48, "roomserver 地址无法连接");
        MESSAGES.put(-69, "RTC 引擎出错");
        MESSAGES.put(-70, "已退出 RTC 房间");
        MESSAGES.put(-72, "只有主播可以进行此操作");
    }

    private final int code;
    private final String message;

    public BLiveError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static BLiveError getNewError(int code) {
        String message = MESSAGES.get(code);
        // A code with no entry gets the generic message, so this path never yields a null message.
        return new BLiveError(code, message == null ? "未知错误" : message);
    }

    public static BLiveError getNewError(int code, String message) {
        return new BLiveError(code, message);
    }

    /** A failed request: code -10, its message followed by the cause's. */
    public static BLiveError getNewError(Throwable throwable) {
        // A cause without a message of its own shows as "...: null", by plain string
        // concatenation.
        return new BLiveError(-10, MESSAGES.get(-10) + ": " + throwable.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BLiveError{" + code + ", " + message + "}";
    }
}
