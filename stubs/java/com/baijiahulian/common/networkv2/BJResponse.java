/* Stand-in for the vendor's networkv2 BJResponse (com.baijiahulian.common, closed, not served): an
   OkHttp response whose body is read once as text. */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class BJResponse {
    private final Response response;
    private String responseString;

    public BJResponse(Response response) {
        this.response = response;
    }

    public int getCode() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public synchronized String getResponseString() throws IOException {
        if (responseString == null) {
            ResponseBody body = response.body();
            responseString = body == null ? "" : body.string();
        }
        return responseString;
    }
}
