/*
 * Adapts the app's BRTC-side types and calls onto Tencent's TRTCCloud: most methods turn an enum
 * or config into TRTC constants and forward one call to the shared cloud instance. Encoder
 * settings go through buildEncParam, which maps a BRTCSendVideoConfig's size via computeResolution
 * and its orientation via toOrientationMode. Three fields carry state between calls: renderParams
 * gathers remote fill, mirror and rotation for every remote user, videoEncParam keeps the camera
 * encoder settings that stopScreenShare restores, and localView keeps the preview view that
 * stopScreenShare restarts on. setListener mutes all remote media before installing the listener,
 * and enterRoom then applies the role and default encoder params.
 */
package app.trtc.engine;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

import app.jaltavia.bridge.RawVideoFrame;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoQosConfig;
import app.view.EncodeCallback;

/**
 * 腾讯云 SDK 封装
 */


public class TRTCWrapper {
	/**
	 * Comes from TRTCCloud.sharedInstance, so wrappers in one process drive the same SDK object;
	 * most methods below use it without a null check.
	 */
	public TRTCCloud cloud;
	/**
	 * Static, so shared by every wrapper; it picks which of two rotation tables setEncoderMirror
	 * uses.
	 */
	public static boolean mirrorDefault = true;

	/**
	 * One object reused for all remote users: fill mode and rotation set for one user are still in
	 * it when setRemoteMirror sends it for another.
	 */
	public TRTCCloudDef.TRTCRenderParams renderParams;
	/**
	 * The camera encoder settings last set by enterRoom or setEncParam, restored by
	 * stopScreenShare; screen sharing builds its own params and does not overwrite this.
	 */
	public TRTCCloudDef.TRTCVideoEncParam videoEncParam;
	/**
	 * Kept from startLocalPreview so stopScreenShare can restart the preview on the same view; it
	 * stays null if no preview was started.
	 */
	public TXCloudVideoView localView;

	public TRTCWrapper(Context context) {
		TRTCCloud.getSDKVersion();
		renderParams = new TRTCCloudDef.TRTCRenderParams();
		cloud = TRTCCloud.sharedInstance(context);
	}

	public static int toRenderMode(BRTCDef.BRTCVideoFillMode fillMode) {
		// Fill maps to fill and every other enum value falls back to fit; a null fillMode throws
		// NullPointerException from the switch.
		switch (fillMode) {
			case BRTCVideoFillMode_Fill:
				return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
			case BRTCVideoFillMode_Fit:
			default:
				return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
		}
	}

	// region 基础接口

	public void setPlayoutVolume(int volume) {
		cloud.setAudioPlayoutVolume(volume);
	}

	public void setAudioRoute(int route) {
		cloud.setAudioRoute(route);
	}

	public void setDefaultRecvMode(boolean audio, boolean video) {
		cloud.setDefaultStreamRecvMode(audio, video);
	}

	public void setSensorMode(BRTCDef.BRTCGSensorMode mode) {
		// Any mode other than the two layout modes, null included, leaves the G-sensor disabled.
		int tXHomeOrientation = TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE;
		if (mode == BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_UIFIXLAYOUT) {
			tXHomeOrientation = TRTCCloudDef.TRTC_GSENSOR_MODE_UIFIXLAYOUT;
		} else if (mode == BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_UIAUTOLAYOUT) {
			tXHomeOrientation = TRTCCloudDef.TRTC_GSENSOR_MODE_UIAUTOLAYOUT;
		}
		cloud.setGSensorMode(tXHomeOrientation);
	}

	public void setLocalFillMode(BRTCDef.BRTCVideoFillMode fillMode) {
		cloud.setLocalViewFillMode(toRenderMode(fillMode));
	}

	/**
	 * Hands each local frame to the processor, which writes the frame sent into the second one.
	 * Returns 0 when registered, or -1 when there is no cloud instance.
	 */
	public int setLocalFrameProcessor(int bufferType, int pixelFormat, RtcEventListener.FrameProcessor processor) {
		int result = -1;
		// Without a cloud nothing is registered and the processor is never called.
		if (cloud != null) {
			cloud.setLocalVideoProcessListener(bufferType, pixelFormat, new TRTCCloudListener.TRTCVideoFrameListener() {
				@Override
				public void onGLContextCreated() {
					processor.onStart();
				}

				@Override
				public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame trtcVideoFrame, TRTCCloudDef.TRTCVideoFrame trtcVideoFrame1) {
					// Both frames are wrapped afresh on every callback, and the processor's int
					// result goes back to the SDK unchanged.
					return processor.process(toRawFrame(trtcVideoFrame), toRawFrame(trtcVideoFrame1));
				}

				@Override
				public void onGLContextDestory() {
					processor.onStop();
				}
			});
			result = 0;
		}
		return result;
	}

	/** The frame's own bytes and buffer, so what the processor writes is what is sent. */
	public static RawVideoFrame toRawFrame(TRTCCloudDef.TRTCVideoFrame frame) {
		RawVideoFrame raw = new RawVideoFrame();
		raw.format = frame.pixelFormat;
		raw.bytes = frame.data;
		raw.buffer = frame.buffer;
		raw.width = frame.width;
		raw.height = frame.height;
		raw.stride = frame.width;
		raw.rotation = frame.rotation;
		// Multiplying by 1,000,000 turns the frame's millisecond timestamp into nanoseconds, e.g.
		// 33 becomes 33,000,000.
		raw.timestampNs = frame.timestamp * 1000000L;
		return raw;
	}

	public void setLocalMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode) {
		if (cloud != null) {
			// A fresh params object on each call, so nothing carries over from earlier calls; a
			// mode matching no branch below, null included, means no rotation and no mirror.
			TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
			params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
			params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
			if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL) {
				params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
				params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
			} else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL) {
				// Vertical is produced as a half turn plus a horizontal mirror, while
				// HORIZONTAL_VERTICAL is a half turn alone.
				params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
				params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
			} else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL) {
				params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
				params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
			}
			cloud.setLocalRenderParams(params);
		}
	}

	public void setLocalRotation(int rotation) {
		cloud.setLocalViewRotation(rotation);
	}

	public void setLogLevel(BRTCDef.BRTCLogLevel level) {
		// Passes the enum's ordinal as the TRTC level, so the BRTCLogLevel order must match TRTC's
		// level numbering.
		TRTCCloud.setLogLevel(level.ordinal());
	}

	public void setNetworkQos(VideoQosConfig videoQosConfig) {
		// 生成配置
		TRTCCloudDef.TRTCNetworkQosParam param = new TRTCCloudDef.TRTCNetworkQosParam();
		param.preference = videoQosConfig.preference.getValue();
		param.controlMode = videoQosConfig.qosParam;
		// 使配置生效
		cloud.setNetworkQosParam(param);
	}

	public void setRemoteVolume(String remoterUserId, int volume) {
		cloud.setRemoteAudioVolume(remoterUserId, volume);
	}

	public void setRemoteFillMode(String remoterUserId, BRTCDef.BRTCVideoFillMode fillMode) {
		// Stored in the shared renderParams too, so the next setRemoteMirror call for any user
		// resends this fill mode.
		renderParams.fillMode = toRenderMode(fillMode);
		cloud.setRemoteViewFillMode(remoterUserId, toRenderMode(fillMode));
	}

	public int setRemoteStreamType(String remoterUserId, int streamType) {
		return cloud.setRemoteVideoStreamType(remoterUserId, streamType);
	}

	public void setRemoteMirror(String remoterUserId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType) {
		// Any stream type other than Sub, null included, is sent as the big stream.
		int tXStreamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
		if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
			tXStreamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB;
		}
		// A mirror type matching none of the three branches leaves the previous
		// renderParams.mirrorType in place.
		if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeAuto) {
			renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
		} else if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable) {
			renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
		} else if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeDisable) {
			renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
		}
		cloud.setRemoteRenderParams(remoterUserId, tXStreamType, renderParams);
	}

	public void setRemoteRotation(String remoterUserId, int rotation) {
		// Also recorded in renderParams, so later setRemoteMirror calls for any user carry this
		// rotation.
		renderParams.rotation = rotation;
		cloud.setRemoteViewRotation(remoterUserId, rotation);
	}

	public void setVolumeType(BRTCDef.BRTCSystemVolumeType type) {
		// Enum values without a case do nothing; a null type throws NullPointerException.
		switch (type) {
			case BRTCSystemVolumeTypeVOIP:
				cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
				break;
			case BRTCSystemVolumeTypeMedia:
				cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
				break;
			case BRTCSystemVolumeTypeAuto:
				cloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeAuto);
				break;
		}
	}

	public void setEncoderMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode) {
		// Only HORIZONTAL and VERTICAL turn encoder mirroring on; HORIZONTAL_VERTICAL is handled
		// by rotation alone.
		boolean needToMirror = (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL || mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL) ? true : false;
		// Rotation comes from one of two tables chosen by mirrorDefault: with it true, an
		// unmatched mode or HORIZONTAL gives 0 and VERTICAL or HORIZONTAL_VERTICAL gives 180; with
		// it false they give 270, 90, 270 and 90. For example VERTICAL with mirrorDefault true
		// encodes mirrored and turned 180.
		int rotateType = mirrorDefault ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0 : TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
		if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL) {
			rotateType = mirrorDefault ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0 : TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
		} else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL) {
			rotateType = mirrorDefault ? TRTCCloudDef.TRTC_VIDEO_ROTATION_180 : TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
		} else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL) {
			rotateType = mirrorDefault ? TRTCCloudDef.TRTC_VIDEO_ROTATION_180 : TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
		}
		cloud.setVideoEncoderMirror(needToMirror);
		// 关闭重力感应后再设置编码旋转
		cloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
		cloud.setVideoEncoderRotation(rotateType);
	}

	public void setEncParam(BRTCSendVideoConfig brtcSendVideoConfig) {
		// The result is saved for stopScreenShare to restore; a null config stores null.
		videoEncParam = buildEncParam(brtcSendVideoConfig);
		cloud.setVideoEncoderParam(buildEncParam(brtcSendVideoConfig));
	}

	public void setEncoderRotation(BRTCDef.BRTCVideoRotation brtcVideoRotation) {
		// The G-sensor is turned off first and a later setSensorMode can turn it back on; a
		// rotation matching none of the four branches leaves the encoder rotation unchanged.
		cloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
		if (brtcVideoRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0) {
			cloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
		} else if (brtcVideoRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
			cloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
		} else if (brtcVideoRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
			cloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
		} else if (brtcVideoRotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
			cloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_270);
		}
	}

	public void setMuteImage(Bitmap image, int fps) {
		cloud.setVideoMuteImage(image, fps);
	}

	public void setWatermarkImage(Bitmap watermarkImage, int streamType, float x, float y, float width) {
		cloud.setWatermark(watermarkImage, streamType, x, y, width);
	}

	/**
	 * 对视频截图
	 *
	 * @param streamType 流类型，TRTCVideoStreamType
	 */
	public void takeSnapshot(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
		// The listener receives the bitmap; SnapshotCallback is one such listener, passing it on
		// together with its user id.
		cloud.snapshotVideo(userId, streamType, listener);
	}

	public void startLocalAudio(int quality) {
		cloud.startLocalAudio(quality);
	}

	public void startLocalPreview(boolean frontCamera, RtcVideoView view) {
		// The cast needs the RtcVideoView to wrap a TXCloudVideoView, as TXCanvas does, or it
		// throws ClassCastException; the view is kept for stopScreenShare.
		localView = (TXCloudVideoView) view.getView();
		cloud.startLocalPreview(frontCamera,
				localView);
	}

	public void startRemoteView(String userId, int streamType, RtcVideoView render) {
		// Same TXCloudVideoView cast as startLocalPreview, but the remote view is not kept.
		cloud.startRemoteView(userId, streamType, (TXCloudVideoView) render.getView());
	}

	public void startScreenShare(BRTCSendVideoConfig brtcSendVideoConfig, EncodeCallback encodeCallback) {
		TRTCCloudDef.TRTCScreenShareParams trtcScreenShareParams = new TRTCCloudDef.TRTCScreenShareParams();
		trtcScreenShareParams.floatingView = encodeCallback.view;
		// Camera preview stops before capture starts; the screen params are built from the given
		// config and are not saved into videoEncParam.
		cloud.stopLocalPreview();
		cloud.startScreenCapture(
				buildEncParam(brtcSendVideoConfig),
				trtcScreenShareParams
		);
	}

	public void stopLocalAudio() {
		cloud.stopLocalAudio();
	}

	public void stopLocalPreview() {
		cloud.stopLocalPreview();
	}

	/**
	 * 停止显示远程视频画面
	 *
	 * @param peerId 对方用户ID
	 */
	public void stopRemoteView(String peerId) {
		cloud.stopRemoteView(peerId);
	}

	public void destroy() {
		// Releases the SDK's shared instance while cloud still points at it, so no other method of
		// this wrapper should be called afterwards.
		TRTCCloud.destroySharedInstance();
	}

	public void stopScreenShare() {
		cloud.stopScreenCapture();
		// Restores the camera encoder params saved by enterRoom or setEncParam before the preview
		// restarts.
		if (videoEncParam != null) {
			cloud.setVideoEncoderParam(videoEncParam);
		}
		// The preview restarts on the front camera whatever camera was in use, on the view saved
		// by startLocalPreview.
		cloud.startLocalPreview(true,
				localView);
	}

	public void enableVolumeEvaluation(int interval) {
		cloud.enableAudioVolumeEvaluation(interval);
	}

	public void switchRole(int role) {
		cloud.switchRole(role);
	}

	public int enableSmallStream(boolean enable, BRTCSendVideoConfig brtcSendVideoConfig) {
		// A null config hands null encoder params to the SDK call.
		return cloud.enableEncSmallVideoStream(enable, buildEncParam(brtcSendVideoConfig));
	}

	public int getCaptureVolume() {
		return cloud.getAudioCaptureVolume();
	}

	/**
	 * 获取声效管理类 TXAudioEffectManager
	 */
	public TXAudioEffectManager getAudioEffectManager() {
		// This getter and the two below return null when there is no cloud instead of throwing.
		if (cloud != null) {
			return cloud.getAudioEffectManager();
		}
		return null;
	}

	public int getPlayoutVolume() {
		return cloud.getAudioPlayoutVolume();
	}

	/**
	 * 获取美颜管理类 TXBeautyManager
	 */
	public TXBeautyManager getBeautyManager() {
		if (cloud != null) {
			return cloud.getBeautyManager();
		}
		return null;
	}

	/**
	 * 获取设备管理模块
	 */
	public TXDeviceManager getDeviceManager() {
		if (cloud != null) {
			return cloud.getDeviceManager();
		}
		return null;
	}

	// endregion

	// region TRTCCloudScenario

	public void setListener(TRTCCloudListener listener) {
		// All remote audio and video start muted and stay off until muteAllRemoteAudio or
		// muteAllRemoteVideo is called with false, or a single user is unmuted.
		cloud.muteAllRemoteAudio(true);
		cloud.muteAllRemoteVideoStreams(true);
		cloud.setListener(listener);
	}

	public void enterRoom(TRTCCloudDef.TRTCParams params) {
		// Always enters in the live scene, then applies the role from params explicitly.
		cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
		switchRole(params.role);
		// Default encoder params from a new BRTCSendVideoConfig replace any set before entering,
		// and are saved for stopScreenShare.
		videoEncParam = buildEncParam(
				new BRTCSendVideoConfig());
		cloud.setVideoEncoderParam(videoEncParam);
	}

	public void exitRoom() {
		cloud.exitRoom();
	}

	public void muteAllRemoteAudio(boolean mute) {
		cloud.muteAllRemoteAudio(mute);
	}

	public void muteAllRemoteVideo(boolean mute) {
		cloud.muteAllRemoteVideoStreams(mute);
	}

	public void muteLocalAudio(boolean mute) {
		cloud.muteLocalAudio(mute);
	}

	public void muteLocalVideo(boolean mute) {
		cloud.muteLocalVideo(mute);
	}

	public void muteRemoteAudio(String peerId, boolean bMute) {
		cloud.muteRemoteAudio(peerId, bMute);
	}

	public void muteRemoteVideo(String peerId, boolean bMute) {
		cloud.muteRemoteVideoStream(peerId, bMute);
	}

	public void pauseScreenShare() {
		cloud.pauseScreenCapture();
	}

	// 返回 TRTC 分辨率常量
	public final int computeResolution(int w, int h) {
		// Buckets by the shorter side and the long-to-short ratio, so width and height are
		// interchangeable. Examples: 160x160 is square with min 160, giving 3; 480x360 has ratio
		// 1.33 and min 360, giving 60; 640x360 has ratio 1.78 and min 360, giving 108; 1920x1080
		// has min above 720, giving 114.
		int min = Math.min(w, h);
		int max = Math.max(w, h);

		// Equal sides take the square table, and 0x0 lands here, returning 1.
		if (min == max) {
			// 宽高比 1:1
			if (min <= 120) {
				return 1;
			}
			if (min <= 160) {
				return 3;
			}
			if (min <= 270) {
				return 5;
			}
			return 7;
		}

		// Multiplying by 1.0 forces floating-point division so 640/360 gives 1.78, not 1; with one
		// side 0 the ratio is Infinity and the result is 100.
		double aspectRatio = max * 1.0 / min;

		if (aspectRatio < 1.4) {
			// 宽高比小于 1.4
			if (min <= 120) {
				return 50;
			}
			if (min <= 180) {
				return 52;
			}
			if (min <= 210) {
				return 54;
			}
			if (min <= 240) {
				return 56;
			}
			if (min <= 300) {
				return 58;
			}
			if (min <= 360) {
				return 60;
			}
			if (min <= 480) {
				return 62;
			}
			return 64;
		} else {
			// 宽高比不小于 1.4
			if (min <= 90) {
				return 100;
			}
			if (min <= 144) {
				return 102;
			}
			if (min <= 180) {
				return 104;
			}
			if (min <= 270) {
				return 106;
			}
			if (min <= 360) {
				return 108;
			}
			if (min <= 540) {
				return 110;
			}
			if (min <= 720) {
				return 112;
			}
			return 114;
		}
	}

	public final TRTCCloudDef.TRTCVideoEncParam buildEncParam(BRTCSendVideoConfig config) {
		// Callers hand this null straight on to the SDK.
		if (config == null) {
			return null;
		}

		TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
		// The resolution must be non-null, as its width and height are read directly.
		BRTCSendVideoConfig.Resolution brtcVideoDimension = config.resolution;
		int width = brtcVideoDimension.width;
		int height = brtcVideoDimension.height;
		int videoBitrate = config.bitrate;

		param.videoResolution = computeResolution(width, height);
		param.videoBitrate = videoBitrate;
		param.videoFps = config.fps;
		param.videoResolutionMode = toOrientationMode(config.resolutionMode);
		return param;
	}

	public final int toOrientationMode(BRTCSendVideoConfig.ORIENTATION_MODE orientationMode) {
		// Only PORTRAIT selects portrait; LANDSACPE, any other value and null give landscape.
		if (orientationMode == BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_LANDSACPE) {
			return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
		} else if (orientationMode == BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_PORTRAIT) {
			return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
		}

		return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
	}

	public void resumeScreenShare() {
		cloud.resumeScreenCapture();
	}

	public boolean sendCustomCmd(int cmdID, byte[] data, boolean reliable, boolean ordered) {
		return cloud.sendCustomCmdMsg(cmdID, data, reliable, ordered);
	}

	public boolean sendSeiMessage(byte[] data, int repeatCount) {
		return cloud.sendSEIMsg(data, repeatCount);
	}

	public void setCaptureVolume(int volume) {
		cloud.setAudioCaptureVolume(volume);
	}
}
