/*
 * Carries out Switchable's moves by removing the tile from its current parent, recording the new
 * status, and posting the tile to the router's matching live data, which places it. Full screen
 * has its own flag beside the status. It is posted as an (enter, tile) pair before the
 * onSwitchFullScreen hook runs. Swaps go through moveTo, which turns a status back into the
 * matching move; a new tile starts in the speaker list.
 */
package com.baijiayun.liveuibase.speaklist;

import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.liveuibase.utils.UtilsKt;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import kotlin.Pair;

/**
 * A speaker tile that moves about the room: the router carries it to the speaker list, the main
 * video or the big screen, and into full screen; a tap opens its options.
 */
public abstract class BaseSwitchItem implements Switchable {
    /**
     * The router is the only way these tiles tell the room where they go.
     */
    protected final RouterViewModel routerListener;
    public SwitchableStatus status = SwitchableStatus.SpeakList;
    /**
     * Kept apart from status, so a tile in full screen still keeps its place.
     */
    private boolean inFullScreen;

    public BaseSwitchItem(RouterViewModel routerViewModel) {
        this.routerListener = routerViewModel;
    }

    public void registerClickEvent(View view) {
        // A null view is skipped and gets no listener.
        if (view != null) view.setOnClickListener(v -> showOptionDialog());
    }

    /** The tile's options; none by default. */
    public void showOptionDialog() {
    }

    protected boolean canSwitchPPTAndMainVideo() {
        return !routerListener.isLiveWall();
    }

    @Override
    public SwitchableStatus getSwitchableStatus() {
        return status;
    }

    @Override
    public void setSwitchableStatus(SwitchableStatus status) {
        this.status = status;
    }

    @Override
    public int getPositionInParent() {
        View view = getView();
        // getView must not return null; a view without a parent gives -1.
        return view.getParent() == null ? -1 : ((ViewGroup) view.getParent()).indexOfChild(view);
    }

    @Override
    public boolean isPlaceholderItem() {
        return false;
    }

    @Override
    public boolean supportSwitchPPT() {
        return !routerListener.isLiveEE();
    }

    @Override
    public boolean supportSwitchFull() {
        return true;
    }

    @Override
    public boolean isInFullScreen() {
        return inFullScreen;
    }

    @Override
    public void switchToFullScreen(boolean enter) {
        inFullScreen = enter;
        // Posted before the hook runs, so observers see the change first.
        routerListener.getSwitch2FullScreen().setValue(new Pair<>(enter, this));
        onSwitchFullScreen(enter);
    }

    /** The tile went into (true) or out of full screen. */
    public void onSwitchFullScreen(boolean full) {
    }

    /** Locally: the tile goes to the big screen, and the courseware takes its place. */
    @Override
    public void switchPPTVideoSync() {
        switchToMaxScreen();
    }

    @Override
    public void switchPPTVideoWithoutSync(boolean withFullScreen) {
        switchToMaxScreen();
        if (withFullScreen) switchToFullScreen(true);
    }

    @Override
    public void switchToSpeakList() {
        UtilsKt.removeSwitchableFromParent(this);
        status = SwitchableStatus.SpeakList;
        routerListener.getSwitch2SpeakList().setValue(this);
    }

    @Override
    public void switchToMainScreen() {
        UtilsKt.removeSwitchableFromParent(this);
        status = SwitchableStatus.MainVideo;
        routerListener.getSwitch2MainVideo().setValue(this);
    }

    @Override
    public void switchToMaxScreen() {
        UtilsKt.removeSwitchableFromParent(this);
        status = SwitchableStatus.MaxScreen;
        routerListener.getSwitch2MaxScreen().setValue(this);
    }

    @Override
    public void replaceVideoSync(Switchable other) {
        // A null other, or this tile itself, leaves both where they are.
        if (other == null || other == this) return;
        // Saved first because moveTo(this, ...) overwrites status. Example: if this is MainVideo
        // and other is SpeakList, this goes to the speaker list, then other goes to the main
        // video.
        SwitchableStatus mine = status;
        moveTo(this, other.getSwitchableStatus());
        moveTo(other, mine);
    }

    /**
     * Any other status, including null, sends the tile to the speaker list.
     */
    private static void moveTo(Switchable switchable, SwitchableStatus status) {
        if (status == SwitchableStatus.MainVideo) switchable.switchToMainScreen();
        else if (status == SwitchableStatus.MaxScreen) switchable.switchToMaxScreen();
        else switchable.switchToSpeakList();
    }

    @Override
    public void syncPPTExtCamera(Switchable closeItem) {
        moveTo(this, closeItem.getSwitchableStatus());
        // Full screen carries over from the item that closed.
        if (closeItem.isInFullScreen()) switchToFullScreen(true);
    }
}
