package app.common.core.ui.manager;

import android.content.Context;

/**
 * The state of the lesson playback last reported: which screen plays and whether it is paused.
 */
public class PlaybackManager {
    /**
     * There is one state for the whole process: the last update from any screen wins.
     */
    private static final PlaybackManager INSTANCE = new PlaybackManager();
    private String screen;
    private boolean paused;

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    public void update(Context context, boolean paused) {
        // Only the class name is kept, so two instances of one screen can't be told apart.
        this.screen = context.getClass().getName();
        this.paused = paused;
    }
}
