package com.baijiayun.liveuibase.speaklist;

/**
 * A view that moves between the speaker list, the main video and the big screen, and may go full
 * screen.
 */
public interface Switchable extends SpeakItem {
    SwitchableType getSwitchableType();

    SwitchableStatus getSwitchableStatus();

    void setSwitchableStatus(SwitchableStatus status);

    /** Its index in its parent, -1 when it has none. */
    int getPositionInParent();

    boolean isPlaceholderItem();

    boolean supportSwitchPPT();

    boolean supportSwitchFull();

    /**
     * BaseSwitchItem sets this in switchToFullScreen; syncPPTExtCamera reads it from the closed
     * item.
     */
    boolean isInFullScreen();

    void switchToFullScreen(boolean enter);

    /** Swaps with the courseware, asking admins whether everyone follows. */
    void switchPPTVideoSync();

    void switchPPTVideoWithoutSync(boolean withFullScreen);

    /**
     * In BaseSwitchItem each of these detaches the view, sets the status, then tells the router.
     */
    void switchToSpeakList();

    void switchToMainScreen();

    void switchToMaxScreen();

    /** Takes the other's place, and gives it this one's. */
    void replaceVideoSync(Switchable other);

    /** Takes the place of an external camera item that closed. */
    void syncPPTExtCamera(Switchable closeItem);

    /** Whether a tap on the big screen may hide the room's controls. */
    default boolean enableClearScreen() {
        // Off unless an item turns it on.
        return false;
    }
}
