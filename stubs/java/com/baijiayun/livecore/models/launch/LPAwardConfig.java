/* Stand-in for the live SDK's LPAwardConfig (com.baijiayun.livecore, closed, not served): an award kind the room offers. */
package com.baijiayun.livecore.models.launch;

import com.baijiayun.livecore.models.LPDataModel;

public class LPAwardConfig extends LPDataModel {
    public String key;
    public String name;
    public int isEnable;
}
