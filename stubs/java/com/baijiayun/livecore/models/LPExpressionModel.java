/* Stand-in for the live SDK's expression model (com.baijiayun.livecore, closed, not served): a chat emoji and its image. */
package com.baijiayun.livecore.models;

public class LPExpressionModel extends LPDataModel {
    public String name;
    public String key;
    public String nameEn;
    public String url;

    public LPExpressionModel(String key, String name, String nameEn, String url) {
        this.key = key;
        this.name = name;
        this.nameEn = nameEn;
        this.url = url;
    }
}
