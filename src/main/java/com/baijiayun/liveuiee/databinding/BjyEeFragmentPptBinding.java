/*
 * Holds typed references to the required views of the R.layout.bjy_ee_fragment_ppt layout, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which searches the given root for each required id in a fixed order. It builds an instance
 * only when every search succeeds. The first id not found stops the search and is reported by
 * resource name in a NullPointerException, so no partly filled instance can exist. The root must
 * be a ConstraintLayout and is also used directly as pptFragmentContainer, so that field and
 * getRoot() return one object.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.widgets.common.CheckImageView;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;
import com.baijiayun.liveuibase.widgets.toolbar.DragConstraintLayout;
import com.baijiayun.liveuiee.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding cannot be repointed at other views after it is created.
 */
public final class BjyEeFragmentPptBinding implements ViewBinding {
    /**
     * Top of the bound tree, exposed through getRoot(); bind casts the view it receives to
     * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved as an AppCompatImageView, while the neighbouring tool fields are CheckImageView; if
     * a layout edit changes this view's class, this type and the matching local in bind must
     * change together.
     */
    @NonNull
    public final AppCompatImageView ciClearAll;

    @NonNull
    public final CheckImageView ciGraph;

    @NonNull
    public final RelativeLayout ciGraphContainer;

    /**
     * Like ciMarkPreview, ciPenPreview and ciWordPreview, this is typed as plain View, so bind
     * accepts any view class under its id and callers get only View methods without a cast.
     */
    @NonNull
    public final View ciGraphPreview;

    @NonNull
    public final CheckImageView ciLaser;

    @NonNull
    public final CheckImageView ciMark;

    @NonNull
    public final RelativeLayout ciMarkContainer;

    @NonNull
    public final View ciMarkPreview;

    @NonNull
    public final CheckImageView ciPen;

    @NonNull
    public final CheckImageView ciPenClear;

    @NonNull
    public final RelativeLayout ciPenContainer;

    @NonNull
    public final View ciPenPreview;

    @NonNull
    public final CheckImageView ciSelect;

    @NonNull
    public final CheckImageView ciWord;

    @NonNull
    public final RelativeLayout ciWordContainer;

    @NonNull
    public final View ciWordPreview;

    @NonNull
    public final CheckImageView ivPPTAuth;

    @NonNull
    public final FrameLayout laserContainer;

    @NonNull
    public final DragConstraintLayout llPenMenu;

    @NonNull
    public final ConstraintLayout menuContainer;

    /**
     * Found by R.id.ppt_container, whose spelling differs from this field name; search the layout
     * for the id, not the field, when tracing this view.
     */
    @NonNull
    public final FrameLayout pptContainer;

    /**
     * Never looked up by id: bind passes the root view itself, so this is the same object as
     * rootView and as getRoot().
     */
    @NonNull
    public final ConstraintLayout pptFragmentContainer;

    /**
     * Found by R.id.right_container within this layout only; the tools binding uses an id of the
     * same name, but each bind searches just its own root.
     */
    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final FrameLayout textEditContainer;

    @NonNull
    public final RelativeLayout writingboardBleContainer;

    @NonNull
    public final ImageView writingboardBleIcon;

    @NonNull
    public final ProgressCircleView writingboardBleProgress;

    /**
     * Private so that only bind creates instances, and only after every view has been checked
     * non-null. Several parameters share a type, so reordering them here without mirroring the
     * change in bind would still compile but would wire fields to the wrong views.
     */
    private BjyEeFragmentPptBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView ciClearAll, @NonNull CheckImageView ciGraph,
                                    @NonNull RelativeLayout ciGraphContainer, @NonNull View ciGraphPreview,
                                    @NonNull CheckImageView ciLaser, @NonNull CheckImageView ciMark,
                                    @NonNull RelativeLayout ciMarkContainer, @NonNull View ciMarkPreview,
                                    @NonNull CheckImageView ciPen, @NonNull CheckImageView ciPenClear,
                                    @NonNull RelativeLayout ciPenContainer, @NonNull View ciPenPreview,
                                    @NonNull CheckImageView ciSelect, @NonNull CheckImageView ciWord,
                                    @NonNull RelativeLayout ciWordContainer, @NonNull View ciWordPreview,
                                    @NonNull CheckImageView ivPPTAuth, @NonNull FrameLayout laserContainer,
                                    @NonNull DragConstraintLayout llPenMenu, @NonNull ConstraintLayout menuContainer,
                                    @NonNull FrameLayout pptContainer,
                                    @NonNull ConstraintLayout pptFragmentContainer,
                                    @NonNull ConstraintLayout rightContainer,
                                    @NonNull FrameLayout textEditContainer,
                                    @NonNull RelativeLayout writingboardBleContainer,
                                    @NonNull ImageView writingboardBleIcon,
                                    @NonNull ProgressCircleView writingboardBleProgress) {
        this.rootView = rootView;
        this.ciClearAll = ciClearAll;
        this.ciGraph = ciGraph;
        this.ciGraphContainer = ciGraphContainer;
        this.ciGraphPreview = ciGraphPreview;
        this.ciLaser = ciLaser;
        this.ciMark = ciMark;
        this.ciMarkContainer = ciMarkContainer;
        this.ciMarkPreview = ciMarkPreview;
        this.ciPen = ciPen;
        this.ciPenClear = ciPenClear;
        this.ciPenContainer = ciPenContainer;
        this.ciPenPreview = ciPenPreview;
        this.ciSelect = ciSelect;
        this.ciWord = ciWord;
        this.ciWordContainer = ciWordContainer;
        this.ciWordPreview = ciWordPreview;
        this.ivPPTAuth = ivPPTAuth;
        this.laserContainer = laserContainer;
        this.llPenMenu = llPenMenu;
        this.menuContainer = menuContainer;
        this.pptContainer = pptContainer;
        this.pptFragmentContainer = pptFragmentContainer;
        this.rightContainer = rightContainer;
        this.textEditContainer = textEditContainer;
        this.writingboardBleContainer = writingboardBleContainer;
        this.writingboardBleIcon = writingboardBleIcon;
        this.writingboardBleProgress = writingboardBleProgress;
    }

    /**
     * Returns the same ConstraintLayout that pptFragmentContainer holds, since bind passes the
     * root for both.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
     * params from until the root is added to one; same as inflate(inflater, null, false).
     */
    @NonNull
    public static BjyEeFragmentPptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * directly; a null parent with false is allowed and gives the same result as the one-argument
     * overload.
     */
    @NonNull
    public static BjyEeFragmentPptBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params while
        // still returning the new root itself, which is what bind needs; attaching here would
        // return the parent instead.
        View root = inflater.inflate(R.layout.bjy_ee_fragment_ppt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById checks rootView itself before its descendants, and the lookups run in the
     * fixed order below; any null result breaks out of the labeled block with id still holding the
     * failed id. For example, if ciGraph were absent, the ciClearAll lookup succeeds, id is left
     * at R.id.ciGraph, and the exception names that resource, not a later one. A view of the wrong
     * class fails with a ClassCastException at its assignment rather than at a null check.
     */
    @NonNull
    public static BjyEeFragmentPptBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name
        int id;
        missingId:
        {
            id = R.id.ciClearAll;
            AppCompatImageView ciClearAll = rootView.findViewById(id);
            if (ciClearAll == null) {
                break missingId;
            }

            id = R.id.ciGraph;
            CheckImageView ciGraph = rootView.findViewById(id);
            if (ciGraph == null) {
                break missingId;
            }

            id = R.id.ciGraphContainer;
            RelativeLayout ciGraphContainer = rootView.findViewById(id);
            if (ciGraphContainer == null) {
                break missingId;
            }

            id = R.id.ciGraphPreview;
            View ciGraphPreview = rootView.findViewById(id);
            if (ciGraphPreview == null) {
                break missingId;
            }

            id = R.id.ciLaser;
            CheckImageView ciLaser = rootView.findViewById(id);
            if (ciLaser == null) {
                break missingId;
            }

            id = R.id.ciMark;
            CheckImageView ciMark = rootView.findViewById(id);
            if (ciMark == null) {
                break missingId;
            }

            id = R.id.ciMarkContainer;
            RelativeLayout ciMarkContainer = rootView.findViewById(id);
            if (ciMarkContainer == null) {
                break missingId;
            }

            id = R.id.ciMarkPreview;
            View ciMarkPreview = rootView.findViewById(id);
            if (ciMarkPreview == null) {
                break missingId;
            }

            id = R.id.ciPen;
            CheckImageView ciPen = rootView.findViewById(id);
            if (ciPen == null) {
                break missingId;
            }

            id = R.id.ciPenClear;
            CheckImageView ciPenClear = rootView.findViewById(id);
            if (ciPenClear == null) {
                break missingId;
            }

            id = R.id.ciPenContainer;
            RelativeLayout ciPenContainer = rootView.findViewById(id);
            if (ciPenContainer == null) {
                break missingId;
            }

            id = R.id.ciPenPreview;
            View ciPenPreview = rootView.findViewById(id);
            if (ciPenPreview == null) {
                break missingId;
            }

            id = R.id.ciSelect;
            CheckImageView ciSelect = rootView.findViewById(id);
            if (ciSelect == null) {
                break missingId;
            }

            id = R.id.ciWord;
            CheckImageView ciWord = rootView.findViewById(id);
            if (ciWord == null) {
                break missingId;
            }

            id = R.id.ciWordContainer;
            RelativeLayout ciWordContainer = rootView.findViewById(id);
            if (ciWordContainer == null) {
                break missingId;
            }

            id = R.id.ciWordPreview;
            View ciWordPreview = rootView.findViewById(id);
            if (ciWordPreview == null) {
                break missingId;
            }

            id = R.id.ivPPTAuth;
            CheckImageView ivPPTAuth = rootView.findViewById(id);
            if (ivPPTAuth == null) {
                break missingId;
            }

            id = R.id.laserContainer;
            FrameLayout laserContainer = rootView.findViewById(id);
            if (laserContainer == null) {
                break missingId;
            }

            id = R.id.llPenMenu;
            DragConstraintLayout llPenMenu = rootView.findViewById(id);
            if (llPenMenu == null) {
                break missingId;
            }

            id = R.id.menuContainer;
            ConstraintLayout menuContainer = rootView.findViewById(id);
            if (menuContainer == null) {
                break missingId;
            }

            id = R.id.ppt_container;
            FrameLayout pptContainer = rootView.findViewById(id);
            if (pptContainer == null) {
                break missingId;
            }

            // pptFragmentContainer has no lookup: the root itself is cast, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before the later ids are checked.
            ConstraintLayout pptFragmentContainer = (ConstraintLayout) rootView;

            id = R.id.right_container;
            ConstraintLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.textEditContainer;
            FrameLayout textEditContainer = rootView.findViewById(id);
            if (textEditContainer == null) {
                break missingId;
            }

            id = R.id.writingboard_ble_container;
            RelativeLayout writingboardBleContainer = rootView.findViewById(id);
            if (writingboardBleContainer == null) {
                break missingId;
            }

            id = R.id.writingboard_ble_icon;
            ImageView writingboardBleIcon = rootView.findViewById(id);
            if (writingboardBleIcon == null) {
                break missingId;
            }

            id = R.id.writingboard_ble_progress;
            ProgressCircleView writingboardBleProgress = rootView.findViewById(id);
            if (writingboardBleProgress == null) {
                break missingId;
            }

            // Reached only if every lookup above found a view, which is what makes the @NonNull
            // constructor parameters hold.
            return new BjyEeFragmentPptBinding((ConstraintLayout) rootView, ciClearAll, ciGraph,
                    ciGraphContainer, ciGraphPreview, ciLaser, ciMark, ciMarkContainer, ciMarkPreview, ciPen,
                    ciPenClear, ciPenContainer, ciPenPreview, ciSelect, ciWord, ciWordContainer, ciWordPreview,
                    ivPPTAuth, laserContainer, llPenMenu, menuContainer, pptContainer, pptFragmentContainer,
                    rightContainer, textEditContainer, writingboardBleContainer, writingboardBleIcon,
                    writingboardBleProgress);
        }
        // Runs only after a break; getResourceName gives the id's full package:type/entry name, so
        // the message identifies the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
