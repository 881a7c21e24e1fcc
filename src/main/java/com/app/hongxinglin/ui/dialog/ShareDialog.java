/*
 * Holds the title, text and link set before showing, and offers three buttons in its layout. Share
 * sends the text and link through the system chooser. Copy puts the link on the clipboard and
 * shows a toast. Each button dismisses the dialog.
 */
package com.app.hongxinglin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.app.hongxinglin.R;

/**
 * Shares a page: its title, text and link go to the apps the user picks, or the link to the
 * clipboard.
 */
public class ShareDialog extends Dialog {
    /**
     * The activity starts the chooser, gives the clipboard service and shows the toast.
     */
    private final Activity activity;
    private String shareTitle;
    private String shareUrl;
    private String shareImage;
    private String shareText;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /** The picture of the shared page. */
    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Writes the same field as setShareText, so whichever is called last sets the shared text.
     */
    public void setShareDesc(String shareDesc) {
        this.shareText = shareDesc;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.tv_title)).setText(shareTitle);
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            // The shared text is shareText, a line break, then shareUrl; for text "A" and link "B"
            // it is "A\nB".
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    .putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareUrl);
            // The chooser is titled with shareTitle, and the dialog closes once the chooser
            // starts.
            activity.startActivity(Intent.createChooser(send, shareTitle));
            dismiss();
        });
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the link is copied; shareTitle serves as the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(shareTitle, shareUrl));
            Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
