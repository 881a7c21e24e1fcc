/* Stand-in for hongyang okhttputils (named k.y.a.a in the code, not served): a GET with query parameters. */
package k.y.a.a.b;

import java.util.LinkedHashMap;
import java.util.Map;

import k.y.a.a.c.RequestCall;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Merges into the parameters already set, where okhttputils replaces its map with this one;
     * null is ignored.
     */
    public GetBuilder params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        return new RequestCall(new Request.Builder().url(b.build()).get().build());
    }
}
