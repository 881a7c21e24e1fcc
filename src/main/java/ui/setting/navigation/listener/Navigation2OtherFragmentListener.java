package ui.setting.navigation.listener;

/**
 * What the settings' navigation column asks of the settings host: open one of the settings pages.
 */
public interface Navigation2OtherFragmentListener {
    /**
     * Implemented by the settings host; each call opens one settings page.
     */
    void toCamera();

    void toMic();

    void toRoomControl();

    void toCoursewareRelated();

    void toRoomBeauty();

    void toOther();
}
