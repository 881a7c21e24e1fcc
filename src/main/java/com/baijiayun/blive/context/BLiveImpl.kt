/*
 * Wraps the RTC engine as a process-wide BLive singleton that either joins a room directly on the
 * engine (pure WebRTC mode) or joins it through a BLiveContext task queue, which retries failed
 * steps. sharedInstance creates the object once but calls init on every call; init builds a fresh
 * context and subscribes to room-server events that set exitReason and call exitRoom. enterRoom,
 * exitRoom and release share the launch queue, the retry counter, the pause timer and exitReason,
 * and exitRoom always ends in release. setPureWebrtc must be called before setListener and
 * enterRoom, because both branch on that flag. Most other methods forward straight to the engine,
 * and a few first check the anchor role.
 */
package com.baijiayun.blive.context

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.baijiayun.blive.bean.BLiveActions.BLIVE_LOG_LEVEL_INFO
import com.baijiayun.blive.bean.BLiveActions.ERROR_CODE
import com.baijiayun.blive.bean.BLiveActions.FAIL
import com.baijiayun.blive.bean.BLiveActions.SUCCESS
import com.baijiayun.blive.listener.BLiveListener
import com.baijiayun.blive.network.ReportManager
import com.baijiayun.blive.player.BLiveRtmpEngine
import com.baijiayun.blive.player.BLiveRtmpEventObserver
import com.baijiayun.blive.player.BLiveView
import com.baijiayun.blive.utils.BLiveLogger
import com.baijiayun.blive.utils.SDKTaskQueue
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.jaltavia.sdk.BRTCDef

import app.jaltavia.bridge.BeautyManager
import app.jaltavia.bridge.CameraController
import app.jaltavia.bridge.MessageListener
import app.jaltavia.bridge.RoomParams
import app.jaltavia.bridge.RtcEngine
import app.jaltavia.bridge.RtcEventListener
import app.jaltavia.bridge.RtcVideoView
import app.jaltavia.bridge.VideoEncoderParams
import app.jaltavia.bridge.VideoQosConfig
import app.jaltavia.bridge.VideoRenderParams
import app.jaltavia.bridge.VideoViewHolder

internal class BLiveImpl : BLive() {
    private var context: Context? = null
    private lateinit var sdkContext: BLiveContext
    private lateinit var brtc: RtcEngine

    private var isPureWebrtc = false
    /**
     * Holds an enum constant's name rather than the constant, and is turned back with valueOf in
     * release and exitRoom, so it must only ever be assigned a BLiveExitReason name.
     */
    private var exitReason: String = BLiveDef.BLiveExitReason.SdkCloseSocket.name
    private var bLiveListener: BLiveListener? = null
    private var disposableOfConflict: Disposable? = null
    private var disposableOfReleaseRoomReason: Disposable? = null
    private var disposableOfKickOut: Disposable? = null
    private var launchQueue: SDKTaskQueue? = null
    /**
     * Counts failed task items since the last successful item, and also sets the retry delay in
     * seconds.
     */
    private var reconnectTimer = 0
    private var subscriptionOfPauseTimer: Disposable? = null
    /**
     * Wall-clock start of the current non-pure enterRoom call, used to report join time on success
     * and on failure.
     */
    private var enterRoomTime = 0L

    companion object {
        private const val TAG = "BLive"

        private var bLive: BLiveImpl? = null

        /**
         * Reuses the one instance but re-runs init on each call, so a second call drops the
         * previous context and subscriptions and resets the exit reason.
         */
        @Synchronized
        fun sharedInstance(context: Context): BLive {
            if (bLive == null) {
                bLive = BLiveImpl()
                Log.i(TAG, "init a new blive instance")
            }
            bLive!!.init(context)
            return bLive!!
        }

        /**
         * release fires the exit report and the listener's exit callback before the reference is
         * cleared and the engine is initialized again.
         */
        fun destroySharedInstance() {
            bLive?.release()
            bLive = null
            RtcEngine.initialize()
        }
    }

    private fun init(context: Context) {
        // Old subscriptions are disposed before new ones are made, so a re-init never leaves two
        // handlers that could both call exitRoom.
        disposableOfConflict?.dispose()
        disposableOfReleaseRoomReason?.dispose()
        disposableOfKickOut?.dispose()
        if (this::sdkContext.isInitialized) sdkContext.destroy()
        // Resets the reason so that a ReJoined, RoomClose or Evicted value from an earlier session
        // is not reported for the next exit.
        exitReason = BLiveDef.BLiveExitReason.SdkCloseSocket.name
        this.context = context
        brtc = RtcEngine.getInstance(context)
        sdkContext = BLiveContextImpl(context)
        // A conflicting login sets the exit reason, reports error -12 to the listener, then leaves
        // the room; all three room-server handlers run on the main thread.
        disposableOfConflict = sdkContext.getRoomServer().subjectOfConflictLogin.observeOn(AndroidSchedulers.mainThread()).subscribe {
            exitReason = BLiveDef.BLiveExitReason.ReJoined.name
            bLiveListener?.onError(-12, "登陆冲突", null)
            exitRoom()
        }

        // The room being released by the server leaves with reason RoomClose.
        disposableOfReleaseRoomReason = sdkContext.getRoomServer().subjectOfReleaseRoom.observeOn(AndroidSchedulers.mainThread()).subscribe {
            exitReason = BLiveDef.BLiveExitReason.RoomClose.name
            exitRoom()
        }

        // Being kicked out leaves with reason Evicted.
        disposableOfKickOut = sdkContext.getRoomServer().subjectOfKickOut.observeOn(AndroidSchedulers.mainThread()).subscribe {
            it.toString()
            exitReason = BLiveDef.BLiveExitReason.Evicted.name
            exitRoom()
        }
    }

    /**
     * Pure WebRTC mode always counts as anchor; otherwise the stored live params decide, and
     * missing params give false.
     */
    private fun isAnchor(): Boolean {
        return isPureWebrtc || sdkContext.getLiveParams()?.type == BLiveDef.BLiveRoleType.BLiveRoleAnchor
    }

    // Errors after which no reconnect attempt is made
    private fun isDirectQuitError(e: BLiveError): Boolean {
        return e.code == -41 || e.code == -65 || e.code == -24 || e.code == -23
    }

    /**
     * Reports the exit, stops the launch queue, cancels the pending retry timer so it cannot call
     * retry after exit, tells the listener the exit reason's type, then destroys the context and
     * the report manager.
     */
    private fun release() {
        val reportParams = JsonObject()
        val actionTimestamp = System.currentTimeMillis()
        reportParams.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        ReportManager.getInstance().reportRetrofit("sdkAction", "exitRoom", actionTimestamp, SUCCESS, actionTimestamp, actionTimestamp, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
        // A null queue also passes this test, and the safe call then does nothing; a queue still
        // in Initial state was never started and is left alone.
        if (launchQueue?.state != SDKTaskQueue.TaskQueueState.Initial) {
            launchQueue?.stop()
        }
        launchQueue = null
        disposableOfConflict?.dispose()
        subscriptionOfPauseTimer?.dispose()
        bLiveListener?.onExitBLiveRoom(BLiveDef.BLiveExitReason.valueOf(exitReason).type)
        sdkContext.destroy()
        ReportManager.destory()
    }

    override fun setPureWebrtc(isPureWebrtc: Boolean) {
        this.isPureWebrtc = isPureWebrtc
    }

    override fun isPureWebrtc(): Boolean = isPureWebrtc

    override fun callExperimentalAPI(jsonStr: String?) {
        brtc.callExperimentalAPI(jsonStr)
    }

    override fun enableAudioVolumeEvaluation(intervalMs: Int) {
        brtc.enableAudioVolumeEvaluation(intervalMs)
    }

    override fun enableEncSmallVideoStream(enable: Boolean, smallVideoEncParam: VideoEncoderParams?): Int {
        return brtc.enableEncSmallVideoStream(enable, smallVideoEncParam)
    }

    /**
     * Params are stored before the branch, so isAnchor sees the new role in both modes.
     */
    override fun enterRoom(params: BLiveDef.BLiveParams) {
        val reportParams = JsonObject()
        reportParams.addProperty("version", getSDKVersion())
        reportParams.addProperty("roleType", params.type.type)
        var actionTimestamp: Long
        var t: SDKTaskQueue?
        sdkContext.setLiveParams(params)
        // Pure mode joins the engine room at once as an anchor, whatever params.type says, and
        // returns without timing, reporting or a task queue.
        if (isPureWebrtc) {
            val roomParams = RoomParams(params.appId, params.roomId, params.userId, params.sig, BRTCDef.BRTCRoleType.BRTCRoleAnchor)
            brtc.enterRoom(roomParams)
            return
        }
        enterRoomTime = System.currentTimeMillis()
        // A new join starts with no failures counted.
        reconnectTimer = 0
        t = sdkContext.createRoomTaskQueue(
                object : SDKTaskQueue.BTaskQueueListener {
                    // Called for each task item; returning true pauses the queue. On an error the
                    // failure count rises and a failed enterRoom report is sent with the elapsed
                    // time and attempt number. Reports share one reportParams object, so later
                    // attempts overwrite the same keys.
                    override fun areYouNeedPauseTheTaskQueue(taskQueue: SDKTaskQueue, currentTaskItem: SDKTaskQueue.TaskItem<*>): Boolean {
                        return if (currentTaskItem.error != null) {
                            reconnectTimer++
                            actionTimestamp = System.currentTimeMillis()
                            reportParams.addProperty("joinConsume", actionTimestamp - enterRoomTime)
                            reportParams.addProperty("reconnect", reconnectTimer)
                            ReportManager.getInstance().reportRetrofit("sdkAction", "enterRoom", enterRoomTime, FAIL, enterRoomTime, actionTimestamp, "", currentTaskItem.error.code, reportParams, BLIVE_LOG_LEVEL_INFO)
                            // The delay equals the attempt number: the first three failures retry
                            // after 1, 2 and 3 seconds. The fourth (counter 4), or any direct-quit
                            // error, ends the join.
                            if (reconnectTimer <= 3 && !isDirectQuitError(currentTaskItem.error)) {
                                // Retry after a delay that grows with each attempt
                                subscriptionOfPauseTimer = Observable.timer(reconnectTimer.toLong(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { launchQueue!!.retry() }
                                // The queue stays paused until the timer calls retry.
                                true
                            } else {
                                subscriptionOfPauseTimer?.dispose()
                                // The same callback that gets elapsed milliseconds on success gets
                                // the error code here.
                                bLiveListener?.onEnterBLiveRoom(currentTaskItem.error.code.toLong())
                                taskQueue.stop()
                                true
                            }
                        } else {
                            // A successful item clears the count, so only failures in a row use up
                            // the three retries.
                            reconnectTimer = 0
                            false
                        }
                    }

                    override fun onTaskQueueShouldStart(taskQueue: SDKTaskQueue?) {

                    }

                    // Join time is the time from the enterRoom call to now; for example, a start
                    // at 1000 ms and a finish at 3500 ms gives 2500 to the listener and to the
                    // success report.
                    override fun onTaskQueueFinished(taskQueue: SDKTaskQueue?) {
                        val monoToday = System.currentTimeMillis()
                        taskQueue!!.stop()
                        BLiveLogger.d("BLive enter success")
                        bLiveListener?.onEnterBLiveRoom(monoToday - enterRoomTime)
                        reportParams.addProperty("joinConsume", monoToday - enterRoomTime)
                        ReportManager.getInstance().reportRetrofit("sdkAction", "enterRoom", enterRoomTime, SUCCESS, enterRoomTime, monoToday, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
                    }
                }
        )
        // Stored before start so the retry timer and release can reach the queue.
        launchQueue = t
        t?.start()
    }

    /**
     * The apiAction report is sent before the reason is added, so only the exitRtcRoom report
     * carries it.
     */
    override fun exitRoom() {
        val reportParams = JsonObject()
        val actionTimestamp = System.currentTimeMillis()
        ReportManager.getInstance().reportRetrofit("apiAction", "exitRoom", actionTimestamp, SUCCESS, actionTimestamp, actionTimestamp, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
        reportParams.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        // Outside pure mode the engine room is left only if the context says a WebRTC room was
        // joined; pure mode always leaves it. Both paths end in release.
        if (!isPureWebrtc) {
            if (sdkContext.isJoinWebRTCRoom()) {
                ReportManager.getInstance().reportRetrofit("sdkAction", "exitRtcRoom", actionTimestamp, SUCCESS, actionTimestamp, actionTimestamp, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
                brtc.exitRoom()
            }
        } else {
            brtc.exitRoom()
        }
        release()
    }

    override fun getAudioCaptureVolume(): Int {
        return brtc.audioCaptureVolume
    }

    override fun getAudioPlayoutVolume(): Int {
        return brtc.audioPlayoutVolume
    }

    override fun getBeautyManager(): BeautyManager {
        return brtc.beautyManager
    }

    override fun getDeviceManager(): CameraController {
        return brtc.deviceManager
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        brtc.muteAllRemoteAudio(mute)
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean) {
        brtc.muteAllRemoteVideoStreams(mute)
    }

    /**
     * Non-anchors get error -72 and the engine is not touched; null means the call was applied.
     */
    override fun muteLocalAudio(mute: Boolean): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        }
        brtc.muteLocalAudio(mute)
        return null
    }

    /**
     * Same anchor check and -72 error as muteLocalAudio.
     */
    override fun muteLocalVideo(mute: Boolean): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        }
        brtc.muteLocalVideo(mute)
        return null
    }

    override fun muteRemoteAudio(blobId: String?, mute: Boolean) {
        brtc.muteRemoteAudio(blobId, mute)
    }

    override fun muteRemoteVideoStream(blobId: String?, mute: Boolean) {
        brtc.muteRemoteVideoStream(blobId, mute)
    }

    override fun pauseScreenCapture() {
        brtc.pauseScreenCapture()
    }

    /**
     * Mix streams go through the context rather than the engine.
     */
    override fun playMixStream(view: BLiveView?, key: String?, blobId: String?, isAudio: Boolean, isVideo: Boolean) {
        sdkContext.playMixStream(view, key, blobId, isAudio, isVideo)
    }

    override fun resumeScreenCapture() {
        brtc.resumeScreenCapture()
    }

    override fun sendCustomCmdMsg(cmdID: Int, data: ByteArray?, reliable: Boolean, ordered: Boolean): Boolean {
        return brtc.sendCustomCmdMsg(cmdID, data, reliable, ordered)
    }

    override fun sendSEIMsg(data: ByteArray?, repeatCount: Int): Boolean {
        return brtc.sendSEIMsg(data, repeatCount)
    }

    override fun setAudioCaptureVolume(volume: Int) {
        brtc.setAudioCaptureVolume(volume)
    }

    override fun setAudioPlayoutVolume(volume: Int) {
        brtc.setAudioPlayoutVolume(volume)
    }

    override fun setAudioRoute(route: Int) {
        brtc.setAudioRoute(route)
    }

    override fun setConsoleEnabled(enabled: Boolean) {
        brtc.setConsoleEnabled(enabled)
    }

    override fun setGSensorMode(mode: BRTCDef.BRTCGSensorMode?) {
        brtc.setGSensorMode(mode)
    }

    /**
     * Kept in the field in both modes so this class can call onError, onEnterBLiveRoom and
     * onExitBLiveRoom itself, and then routed to the engine or the context by the pure flag, which
     * must already be set.
     */
    override fun setListener(BLiveListener: BLiveListener?) {
        bLiveListener = BLiveListener
        if (isPureWebrtc) {
            brtc.setListener(BLiveListener)
        } else {
            sdkContext.setBLiveListener(BLiveListener)
        }
    }

    override fun setLocalRenderParams(params: VideoRenderParams?) {
        brtc.setLocalRenderParams(params)
    }

    override fun setLocalVideoProcessListener(eventMask: Int, pixelFormat: Int, listener: RtcEventListener.FrameProcessor?): Int {
        return brtc.setLocalVideoProcessListener(eventMask, pixelFormat, listener)
    }

    override fun setLogDirPath(path: String?) {
        brtc.setLogDirPath(path)
    }

    override fun setLogLevel(level: BRTCDef.BRTCLogLevel?) {
        brtc.setLogLevel(level)
    }

    override fun setLogListener(listener: MessageListener?) {
        brtc.setLogListener(listener)
    }

    override fun setNetworkQosParam(param: VideoQosConfig?) {
        brtc.setNetworkQosParam(param)
    }

    override fun setRemoteAudioVolume(blobId: String?, volume: Int) {
        brtc.setRemoteAudioVolume(blobId, volume)
    }

    override fun setRemoteRenderParams(BLobId: String?, streamType: BRTCDef.BRTCVideoStreamType?, params: VideoRenderParams?) {
        brtc.setRemoteRenderParams(BLobId, streamType, params)
    }

    override fun setRemoteVideoStreamType(blobId: String?, streamType: BRTCDef.BRTCVideoStreamType?): Int {
        return brtc.setRemoteVideoStreamType(blobId, streamType)
    }

    /**
     * Uses the context saved by init, so it needs sharedInstance to have run first.
     */
    override fun setRtmpEngineObserver(observer: BLiveRtmpEventObserver?) {
        BLiveRtmpEngine.getInstance(context).setRtmpEngineObserver(observer)
    }

    override fun setSystemVolumeType(type: BRTCDef.BRTCSystemVolumeType?) {
        brtc.setSystemVolumeType(type)
    }

    override fun setVideoEncoderMirror(mirror: Boolean) {
        brtc.setVideoEncoderMirror(mirror)
    }

    override fun setVideoEncoderParam(param: VideoEncoderParams?) {
        brtc.setVideoEncoderParam(param)
    }

    override fun setVideoEncoderRotation(rotation: BRTCDef.BRTCVideoRotation?) {
        brtc.setVideoEncoderRotation(rotation)
    }

    override fun setVideoMuteImage(image: Bitmap?, fps: Int) {
        brtc.setVideoMuteImage(image, fps)
    }

    override fun setWatermark(image: Bitmap?, streamType: Int, x: Float, y: Float, width: Float) {
        brtc.setWatermark(image, streamType, x, y, width)
    }

    override fun snapShotVideo(blobId: String?, type: BRTCDef.BRTCVideoStreamType?, listener: RtcEventListener.SnapshotListener?) {
        brtc.snapShotVideo(blobId, type, listener)
    }

    override fun startLocalAudio(quality: BRTCDef.BRTCAudioQuality?) {
        brtc.startLocalAudio(quality)
    }

    override fun startLocalPreview(frontCamera: Boolean, view: RtcVideoView?) {
        brtc.startLocalPreview(frontCamera, view)
    }

    /**
     * The start is reported with its task id and layout mode before the context is asked to mix.
     */
    override fun startMixTranscode(mixLayoutBean: BLiveDef.MixStreamParams) {
        val reportParams = JsonObject()
        val actionTimestamp = System.currentTimeMillis()
        reportParams.addProperty("taskId", mixLayoutBean.mixStreamId)
        reportParams.addProperty("mode", mixLayoutBean.mode.layout)
        ReportManager.getInstance().reportRetrofit("apiAction", "startMixTranscode", actionTimestamp, SUCCESS, actionTimestamp, actionTimestamp, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
        sdkContext.startMixTranscode(mixLayoutBean)
    }

    /**
     * Subscribing to a remote view needs the anchor role too, and fails with -72 without calling
     * the engine.
     */
    override fun startRemoteView(BLobId: String?, streamType: BRTCDef.BRTCVideoStreamType?, view: RtcVideoView?): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        }
        brtc.startRemoteView(BLobId, streamType, view)
        return null
    }

    override fun startScreenCapture(encodeParams: VideoEncoderParams?, view: VideoViewHolder?) {
        brtc.startScreenCapture(encodeParams, view)
    }

    override fun stopLocalAudio() {
        brtc.stopLocalAudio()
    }

    override fun stopLocalPreview() {
        brtc.stopLocalPreview()
    }

    override fun stopMixStream(key: String?, blobId: String?) {
        sdkContext.stopMixStream(key, blobId)
    }

    /**
     * Reported with the task id as a successful API action before the context stops the mix.
     */
    override fun stopMixTranscode(mixStreamId: String?) {
        val reportParams = JsonObject()
        val actionTimestamp = System.currentTimeMillis()
        reportParams.addProperty("taskId", mixStreamId)
        ReportManager.getInstance().reportRetrofit("apiAction", "stopMixTranscode", actionTimestamp, SUCCESS, actionTimestamp, actionTimestamp, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
        sdkContext.stopMixTranscode(mixStreamId)
    }

    override fun stopRemoteView(BLobId: String?, streamType: BRTCDef.BRTCVideoStreamType?) {
        brtc.stopRemoteView(BLobId, streamType)
    }

    override fun stopScreenCapture() {
        brtc.stopScreenCapture()
    }

    /**
     * The engine takes the stream type before the view, so the arguments are swapped here.
     */
    override fun updateRemoteView(blobId: String?, view: RtcVideoView?, streamType: BRTCDef.BRTCVideoStreamType?) {
        brtc.updateRemoteView(blobId, streamType, view)
    }

    /**
     * The report manager's role is changed before the switchRole report is sent, and then the room
     * server is asked to switch.
     */
    override fun switchRole(role: BLiveDef.BLiveRoleType) {
        ReportManager.getInstance().switchRole(role.type)
        val reportParams = JsonObject()
        val actionTimestamp = System.currentTimeMillis()
        reportParams.addProperty("roleType", role.type)
        ReportManager.getInstance().reportRetrofit("apiAction", "switchRole", actionTimestamp, SUCCESS, actionTimestamp, actionTimestamp, "", ERROR_CODE, reportParams, BLIVE_LOG_LEVEL_INFO)
        sdkContext.getRoomServer().switchRole(role)
    }

    /**
     * The overloads without a blob id pass an empty string to the full versions.
     */
    override fun playMixStream(view: BLiveView?, key: String?, isAudio: Boolean, isVideo: Boolean) {
        playMixStream(view, key, "", isAudio, isVideo)
    }

    override fun stopMixStream(key: String?) {
        stopMixStream(key, "")
    }

}
