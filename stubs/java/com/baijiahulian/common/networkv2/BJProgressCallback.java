/* Stand-in for the vendor's networkv2 BJProgressCallback (com.baijiahulian.common, closed, not
   served): the progress and the answer of an upload. */
package com.baijiahulian.common.networkv2;

public abstract class BJProgressCallback {
    public abstract void onProgress(long current, long total);

    public abstract void onFailure(HttpException e);

    public abstract void onResponse(BJResponse response);
}
