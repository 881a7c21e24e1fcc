/*
 * Binds the bjy_pb_activity_playback layout, a RelativeLayout root holding draggable containers, a
 * chat content area, a large playback container, two video views, a gift area and several icon
 * views. inflate loads the layout and passes it to bind, which looks up thirteen views by id in a
 * fixed order; the first one not found aborts construction with a NullPointerException naming that
 * id. A finished instance therefore holds a non-null reference to every view, and holds the root
 * twice, once as rootView and once as pbRoomRootContainer.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.ui.widget.CustomerGiftView;
import com.baijiayun.videoplayer.ui.widget.DragFrameLayout;

public final class BjyPbActivityPlaybackBinding implements ViewBinding {
  /**
   * Same object as pbRoomRootContainer; kept private and exposed through getRoot as the binding's
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFrameLayout activityCloudVideoContainer;

  @NonNull
  public final DragFrameLayout activityDialogQuestionTool;

  @NonNull
  public final DragFrameLayout dragFramelayout;

  @NonNull
  public final FrameLayout flPbChatContentContainer;

  @NonNull
  public final BJYPlaybackContainer flPbContainerBig;

  @NonNull
  public final ImageView fragmentLeftMenuAnnouncement;

  @NonNull
  public final ImageView fragmentLeftMenuQuestionAnswer;

  @NonNull
  public final ImageView ivPbChatSwitch;

  @NonNull
  public final BJYVideoView pbBjyCloudVideoView;

  @NonNull
  public final LinearLayout pbBjyGiftContainer;

  @NonNull
  public final CustomerGiftView pbBjyGiftView;

  @NonNull
  public final BJYVideoView pbBjyVideoview;

  /**
   * Not found by findViewById: bind assigns the root view itself, so the layout's root must be
   * this RelativeLayout container, and a change to the root type breaks the cast in bind.
   */
  @NonNull
  public final RelativeLayout pbRoomRootContainer;

  @NonNull
  public final ImageView switchIv;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private BjyPbActivityPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFrameLayout activityCloudVideoContainer,
      @NonNull DragFrameLayout activityDialogQuestionTool, @NonNull DragFrameLayout dragFramelayout,
      @NonNull FrameLayout flPbChatContentContainer, @NonNull BJYPlaybackContainer flPbContainerBig,
      @NonNull ImageView fragmentLeftMenuAnnouncement,
      @NonNull ImageView fragmentLeftMenuQuestionAnswer, @NonNull ImageView ivPbChatSwitch,
      @NonNull BJYVideoView pbBjyCloudVideoView, @NonNull LinearLayout pbBjyGiftContainer,
      @NonNull CustomerGiftView pbBjyGiftView, @NonNull BJYVideoView pbBjyVideoview,
      @NonNull RelativeLayout pbRoomRootContainer, @NonNull ImageView switchIv) {
    this.rootView = rootView;
    this.activityCloudVideoContainer = activityCloudVideoContainer;
    this.activityDialogQuestionTool = activityDialogQuestionTool;
    this.dragFramelayout = dragFramelayout;
    this.flPbChatContentContainer = flPbChatContentContainer;
    this.flPbContainerBig = flPbContainerBig;
    this.fragmentLeftMenuAnnouncement = fragmentLeftMenuAnnouncement;
    this.fragmentLeftMenuQuestionAnswer = fragmentLeftMenuQuestionAnswer;
    this.ivPbChatSwitch = ivPbChatSwitch;
    this.pbBjyCloudVideoView = pbBjyCloudVideoView;
    this.pbBjyGiftContainer = pbBjyGiftContainer;
    this.pbBjyGiftView = pbBjyGiftView;
    this.pbBjyVideoview = pbBjyVideoview;
    this.pbRoomRootContainer = pbRoomRootContainer;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes of the root element are not turned into layout params;
   * use the three-argument overload to keep them.
   */
  @NonNull
  public static BjyPbActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater derive layout params
    // from it; the view is attached only below and only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bjy_pb_activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbActivityPlaybackBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; breaking out of the labeled block leaves it pointing
    // at the missing view, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.activity_cloud_video_container;
      // findViewById searches the root and all its descendants; each result is cast to the
      // declared widget type, so a view with this id but another class throws ClassCastException
      // instead of the missing-view error.
      DragFrameLayout activityCloudVideoContainer = (DragFrameLayout) rootView.findViewById(id);
      if (activityCloudVideoContainer == null) {
        break missingId;
      }

      id = R.id.activity_dialog_question_tool;
      DragFrameLayout activityDialogQuestionTool = (DragFrameLayout) rootView.findViewById(id);
      if (activityDialogQuestionTool == null) {
        break missingId;
      }

      id = R.id.drag_framelayout;
      DragFrameLayout dragFramelayout = (DragFrameLayout) rootView.findViewById(id);
      if (dragFramelayout == null) {
        break missingId;
      }

      id = R.id.fl_pb_chat_content_container;
      FrameLayout flPbChatContentContainer = (FrameLayout) rootView.findViewById(id);
      if (flPbChatContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_pb_container_big;
      BJYPlaybackContainer flPbContainerBig = (BJYPlaybackContainer) rootView.findViewById(id);
      if (flPbContainerBig == null) {
        break missingId;
      }

      id = R.id.fragment_left_menu_announcement;
      ImageView fragmentLeftMenuAnnouncement = (ImageView) rootView.findViewById(id);
      if (fragmentLeftMenuAnnouncement == null) {
        break missingId;
      }

      id = R.id.fragment_left_menu_question_answer;
      ImageView fragmentLeftMenuQuestionAnswer = (ImageView) rootView.findViewById(id);
      if (fragmentLeftMenuQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.iv_pb_chat_switch;
      ImageView ivPbChatSwitch = (ImageView) rootView.findViewById(id);
      if (ivPbChatSwitch == null) {
        break missingId;
      }

      id = R.id.pb_bjy_cloud_video_view;
      BJYVideoView pbBjyCloudVideoView = (BJYVideoView) rootView.findViewById(id);
      if (pbBjyCloudVideoView == null) {
        break missingId;
      }

      id = R.id.pb_bjy_gift_container;
      LinearLayout pbBjyGiftContainer = (LinearLayout) rootView.findViewById(id);
      if (pbBjyGiftContainer == null) {
        break missingId;
      }

      id = R.id.pb_bjy_gift_view;
      CustomerGiftView pbBjyGiftView = (CustomerGiftView) rootView.findViewById(id);
      if (pbBjyGiftView == null) {
        break missingId;
      }

      id = R.id.pb_bjy_videoview;
      BJYVideoView pbBjyVideoview = (BJYVideoView) rootView.findViewById(id);
      if (pbBjyVideoview == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it can never trigger the missing-view branch.
      RelativeLayout pbRoomRootContainer = (RelativeLayout) rootView;

      id = R.id.switch_iv;
      ImageView switchIv = (ImageView) rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // rootView and pbRoomRootContainer receive the same reference.
      return new BjyPbActivityPlaybackBinding((RelativeLayout) rootView,
          activityCloudVideoContainer, activityDialogQuestionTool, dragFramelayout,
          flPbChatContentContainer, flPbContainerBig, fragmentLeftMenuAnnouncement,
          fragmentLeftMenuQuestionAnswer, ivPbChatSwitch, pbBjyCloudVideoView, pbBjyGiftContainer,
          pbBjyGiftView, pbBjyVideoview, pbRoomRootContainer, switchIv);
    }
    // For example, if switch_iv is absent while all earlier ids resolve, id equals R.id.switch_iv
    // here, and the message reads Missing required view with ID: followed by its
    // package:id/switch_iv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
