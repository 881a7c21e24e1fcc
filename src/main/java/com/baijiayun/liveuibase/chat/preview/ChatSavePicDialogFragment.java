/*
 * A bottom confirmation sheet with save and cancel buttons. The save button makes the presenter
 * send its stored picture for saving and then closes the sheet. The cancel button only closes it.
 * The window is as wide as the screen's shorter side, so it fits in both orientations.
 */
package com.baijiayun.liveuibase.chat.preview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseDialogFragment;
import com.baijiayun.liveuibase.base.QueryPlus;
import com.baijiayun.liveuibase.utils.DisplayUtils;

public class ChatSavePicDialogFragment extends BaseDialogFragment implements ChatSavePicDialogContract.View {

    private QueryPlus query;
    private ChatSavePicDialogContract.Presenter presenter;

    private void onSaveClick(View view) {
        // Saving is requested before the dismiss; onDestroy later nulls the presenter, so it must
        // be used while the dialog is still alive.
        presenter.realSavePic();
        dismissAllowingStateLoss();
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.bjy_dialog_chat_save_pic;
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle argument) {
        hideTitleBar();
        // QueryPlus wraps the inflated view; the two ids below must exist in the save-picture
        // layout.
        query = QueryPlus.with(contentView);
        query.id(R.id.dialog_save_pic).clicked(this::onSaveClick);
        query.id(R.id.dialog_save_pic_cancel).clicked(this::onCancelClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        query = null;
        presenter = null;
    }

    @Override
    public void onStart() {
        // Set before super.onStart so the transparent background is in place when the dialog is
        // shown.
        contentBackgroundColor(android.R.color.transparent);
        super.onStart();
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams lp) {
        int width = DisplayUtils.getScreenWidthPixels(getContext());
        int height = DisplayUtils.getScreenHeightPixels(getContext());
        // The shorter screen side keeps the sheet the same width in any orientation; for example,
        // 2340 by 1080 pixels gives 1080 both in portrait and landscape.
        int min = Math.min(height, width);
        WindowManager.LayoutParams params = lp;
        params.width = min;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.x = 0;
        params.y = 0;
        params.windowAnimations = R.style.BJYLiveBaseSendMsgDialogAnim;
    }

    @Override
    public void setPresenter(ChatSavePicDialogContract.Presenter presenter) {
        super.setBasePresenter(presenter);
        this.presenter = presenter;
    }

}
