/*
 * Network quality setting for setNetworkQosParam: a preference and an int parameter.
 */
package app.jaltavia.bridge;

import org.jaltavia.sdk.BRTCDef;

public class VideoQosConfig {
    public BRTCDef.BRTCVideoQosPreference preference;
    public int qosParam;
}
