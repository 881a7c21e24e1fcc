/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EglRenderer {
    /** What a renderer has shown: frames, the last size, and the names of the streams it shows. */
    public static class EglRenderState {
        public int framesReceived;
        public int framesRendered;
        public int width;
        public int height;
        public String[] resourceNames = new String[0];

        public void setResourceNames(String[] names) {
            resourceNames = names;
        }

        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("received", framesReceived);
            json.put("rendered", framesRendered);
            json.put("width", width);
            json.put("height", height);
            JSONArray names = new JSONArray();
            for (String name : resourceNames) {
                names.put(name);
            }
            json.put("resources", names);
            return json;
        }
    }
}
