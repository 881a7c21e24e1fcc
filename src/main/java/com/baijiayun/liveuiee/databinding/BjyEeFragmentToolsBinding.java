/*
 * Gives typed access to the required views of the R.layout.bjy_ee_fragment_tools layout. Both
 * inflate overloads end in bind, which checks each required id under the root in a fixed order.
 * The first id not found is reported by resource name in a NullPointerException; otherwise bind
 * returns a binding with every field non-null. The root must be a ConstraintLayout and is kept
 * privately, reachable through getRoot(), with no other state.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;
import com.baijiayun.liveuiee.R;

/**
 * Only bind creates instances, and every field is final, so each binding stays tied to the views
 * it was built with.
 */
public final class BjyEeFragmentToolsBinding implements ViewBinding {
    /**
     * Not looked up by id: bind casts the view it is given, so this holds that view, and a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btStartClass;

    @NonNull
    public final ImageView fullScreenIv;

    @NonNull
    public final ImageView ivHandsUpImg;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final AppCompatImageView menuExpandIv;

    @NonNull
    public final AppCompatImageView menuQaIv;

    @NonNull
    public final AppCompatImageView menuToolboxIv;

    @NonNull
    public final TextView qaTip;

    /**
     * Found by R.id.right_container inside this layout only; the ppt binding has a field for an id
     * of the same name, but each bind searches just its own root.
     */
    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final RelativeLayout rlSpeakWrapper;

    @NonNull
    public final TextView toolboxTip;

    @NonNull
    public final CheckedTextView tvAudio;

    @NonNull
    public final ProgressCircleView tvCountDown;

    @NonNull
    public final TextView tvHandsUpCount;

    @NonNull
    public final CheckedTextView tvSpeakApply;

    @NonNull
    public final CheckedTextView tvVideo;

    /**
     * Private so that only bind calls it, after all lookups have succeeded. Several parameters
     * share types such as CheckedTextView and TextView, so the argument order must match bind's
     * call exactly, or fields get the wrong views without a compile error.
     */
    private BjyEeFragmentToolsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStartClass,
                                      @NonNull ImageView fullScreenIv, @NonNull ImageView ivHandsUpImg,
                                      @NonNull ConstraintLayout leftContainer,
                                      @NonNull AppCompatImageView menuExpandIv,
                                      @NonNull AppCompatImageView menuQaIv,
                                      @NonNull AppCompatImageView menuToolboxIv, @NonNull TextView qaTip,
                                      @NonNull ConstraintLayout rightContainer,
                                      @NonNull RelativeLayout rlSpeakWrapper, @NonNull TextView toolboxTip,
                                      @NonNull CheckedTextView tvAudio, @NonNull ProgressCircleView tvCountDown,
                                      @NonNull TextView tvHandsUpCount, @NonNull CheckedTextView tvSpeakApply,
                                      @NonNull CheckedTextView tvVideo) {
        this.rootView = rootView;
        this.btStartClass = btStartClass;
        this.fullScreenIv = fullScreenIv;
        this.ivHandsUpImg = ivHandsUpImg;
        this.leftContainer = leftContainer;
        this.menuExpandIv = menuExpandIv;
        this.menuQaIv = menuQaIv;
        this.menuToolboxIv = menuToolboxIv;
        this.qaTip = qaTip;
        this.rightContainer = rightContainer;
        this.rlSpeakWrapper = rlSpeakWrapper;
        this.toolboxTip = toolboxTip;
        this.tvAudio = tvAudio;
        this.tvCountDown = tvCountDown;
        this.tvHandsUpCount = tvHandsUpCount;
        this.tvSpeakApply = tvSpeakApply;
        this.tvVideo = tvVideo;
    }

    /**
     * Returns the ConstraintLayout that bind received, the top of the bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
     * same as inflate(inflater, null, false).
     */
    @NonNull
    public static BjyEeFragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static BjyEeFragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root, not the parent, and bind
        // gets the view it expects; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.bjy_ee_fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById checks rootView and then its descendants; the ids are tried in the order
     * below, and the first null breaks out with id left on that id. For example, if tvAudio were
     * absent, the eleven earlier lookups succeed, id stays R.id.tvAudio, and the exception names
     * that resource. A found view whose class does not match the local's type throws
     * ClassCastException on assignment.
     */
    @NonNull
    public static BjyEeFragmentToolsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name
        int id;
        missingId:
        {
            id = R.id.bt_start_class;
            Button btStartClass = rootView.findViewById(id);
            if (btStartClass == null) {
                break missingId;
            }

            id = R.id.full_screen_iv;
            ImageView fullScreenIv = rootView.findViewById(id);
            if (fullScreenIv == null) {
                break missingId;
            }

            id = R.id.ivHandsUpImg;
            ImageView ivHandsUpImg = rootView.findViewById(id);
            if (ivHandsUpImg == null) {
                break missingId;
            }

            id = R.id.left_container;
            ConstraintLayout leftContainer = rootView.findViewById(id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.menu_expand_iv;
            AppCompatImageView menuExpandIv = rootView.findViewById(id);
            if (menuExpandIv == null) {
                break missingId;
            }

            id = R.id.menu_qa_iv;
            AppCompatImageView menuQaIv = rootView.findViewById(id);
            if (menuQaIv == null) {
                break missingId;
            }

            id = R.id.menu_toolbox_iv;
            AppCompatImageView menuToolboxIv = rootView.findViewById(id);
            if (menuToolboxIv == null) {
                break missingId;
            }

            id = R.id.qaTip;
            TextView qaTip = rootView.findViewById(id);
            if (qaTip == null) {
                break missingId;
            }

            id = R.id.right_container;
            ConstraintLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.rlSpeakWrapper;
            RelativeLayout rlSpeakWrapper = rootView.findViewById(id);
            if (rlSpeakWrapper == null) {
                break missingId;
            }

            id = R.id.toolboxTip;
            TextView toolboxTip = rootView.findViewById(id);
            if (toolboxTip == null) {
                break missingId;
            }

            id = R.id.tvAudio;
            CheckedTextView tvAudio = rootView.findViewById(id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            ProgressCircleView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvHandsUpCount;
            TextView tvHandsUpCount = rootView.findViewById(id);
            if (tvHandsUpCount == null) {
                break missingId;
            }

            id = R.id.tvSpeakApply;
            CheckedTextView tvSpeakApply = rootView.findViewById(id);
            if (tvSpeakApply == null) {
                break missingId;
            }

            id = R.id.tvVideo;
            CheckedTextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            // Only reached when all sixteen lookups returned a view; the cast of rootView here
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new BjyEeFragmentToolsBinding((ConstraintLayout) rootView, btStartClass, fullScreenIv,
                    ivHandsUpImg, leftContainer, menuExpandIv, menuQaIv, menuToolboxIv, qaTip, rightContainer,
                    rlSpeakWrapper, toolboxTip, tvAudio, tvCountDown, tvHandsUpCount, tvSpeakApply, tvVideo);
        }
        // Runs only after a break; getResourceName gives the full package:type/entry name of the
        // failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
