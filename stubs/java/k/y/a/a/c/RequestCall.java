/* Stand-in for hongyang okhttputils (named k.y.a.a in the code, not served): runs a request and answers the callback. */
package k.y.a.a.c;

import java.io.IOException;

import k.y.a.a.OkHttpUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike okhttputils, every callback here gets id 0, and no onBefore or onAfter step runs
     * around the request.
     */
    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.post(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code());
                        utils.post(() -> callback.onError(c, e, 0));
                        return;
                    }
                    String body = response.body().string();
                    utils.post(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    utils.post(() -> callback.onError(c, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
