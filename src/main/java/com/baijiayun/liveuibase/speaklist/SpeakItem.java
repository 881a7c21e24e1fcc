package com.baijiayun.liveuibase.speaklist;

import android.view.View;

/** A tile of the room's speakers (or the courseware). */
public interface SpeakItem {
    View getView();

    /** The user's id, "-1" for the mixed stream, "PPT" for the courseware. */
    String getIdentity();

    /**
     * Presenter tiles take the first place in ItemPositionHelper and are always shown.
     */
    SpeakItemType getItemType();
}
