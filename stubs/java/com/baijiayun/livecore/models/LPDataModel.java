/* Stand-in for the live SDK's LPDataModel (com.baijiayun.livecore, closed, not served): base of the models the room hands out. */
package com.baijiayun.livecore.models;

import java.io.Serializable;

public class LPDataModel implements Serializable {
}
