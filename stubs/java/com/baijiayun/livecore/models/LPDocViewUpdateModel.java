/* Stand-in for the live SDK's LPDocViewUpdateModel (com.baijiayun.livecore, closed, not served): a change to the synced web page windows. */
package com.baijiayun.livecore.models;

public class LPDocViewUpdateModel extends LPDataModel {
    public String docId;
    public String userId;
    public String action;
    public java.util.List<LPDocViewElementModel> all = new java.util.ArrayList<>();
    public boolean isFromCache;
}
