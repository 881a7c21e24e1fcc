/* Stand-in for the live SDK's LPDocViewElementModel (com.baijiayun.livecore, closed, not served): position and size of one synced web page window, as fractions of the room. */
package com.baijiayun.livecore.models;

public class LPDocViewElementModel extends LPDataModel {
    public String docId;
    public String x = "0";
    public String y = "0";
    public String width = "0";
    public String height = "0";
    public int full;
    public int max;
}
