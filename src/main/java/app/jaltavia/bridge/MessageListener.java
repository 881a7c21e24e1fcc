/*
 * Callback taking a user id, a command id and text; RtcEngine.setLogListener accepts one.
 */
package app.jaltavia.bridge;

public interface MessageListener {
    void onMessageReceived(String userId, int cmdId, String message);
}
