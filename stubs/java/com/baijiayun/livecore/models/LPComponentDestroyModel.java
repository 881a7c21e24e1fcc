/* Stand-in for the live SDK's LPComponentDestroyModel (com.baijiayun.livecore, closed, not served): a toolbox component (answerer, responder) the teacher closes. */
package com.baijiayun.livecore.models;

public class LPComponentDestroyModel extends LPDataModel {
    public Value value = new Value();

    public static class Value extends LPDataModel {
        public String component;
    }
}
