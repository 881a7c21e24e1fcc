/* Stand-in for the vendor's networkv2 HttpException (com.baijiahulian.common, closed, not served): a
   failed request, with its HTTP code (or -1 without one). */
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
