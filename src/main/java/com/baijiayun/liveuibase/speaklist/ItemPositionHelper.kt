package com.baijiayun.liveuibase.speaklist

/**
 * The order of the speaker tiles: the presenter first, then the others as they come; each change
 * gives the actions (add at a position, remove, go full screen) that the speaker panel applies.
 */
class ItemPositionHelper {

    enum class ActionType { ADD, REMOVE, FULLSCREEN }

    data class ItemAction(val speakItem: SpeakItem, val action: ActionType, val value: Int = -1)

    val speakItems = mutableListOf<SpeakItem>()

    /**
     * First match only. A null identity matches an item whose identity is null.
     */
    fun getSpeakItemByIdentity(identity: String?): SpeakItem? = speakItems.firstOrNull { it.identity == identity }

    /**
     * Looks only at Playable items. A null number also matches an item with a null user.
     */
    fun getPlayableItemByUserNumber(number: String?): Playable? =
        speakItems.filterIsInstance<Playable>().firstOrNull { it.user?.number == number }

    /** Where a tile goes back to in the list. */
    fun getItemSwitchBackPosition(switchable: Switchable): Int {
        val index = speakItems.indexOf(switchable)
        // Counts the items before it that are not the presenter. For [Presenter, A, B], A gives 0,
        // B gives 1 and the presenter gives 0; an item not listed gives -1.
        return if (index < 0) -1 else speakItems.subList(0, index).count { it.itemType != SpeakItemType.Presenter }
    }

    /**
     * Non-playable tiles and the presenter are always shown; other tiles only with video or audio.
     */
    private fun shouldShow(item: SpeakItem): Boolean =
        item !is Playable || item.hasVideo() || item.hasAudio() || item.itemType == SpeakItemType.Presenter

    /** A tile whose user publishes is added (the presenter first); one who stops is removed. */
    fun processItemActions(item: SpeakItem): List<ItemAction> {
        val present = speakItems.contains(item)
        // An item already listed that still publishes, or one unlisted that does not, gives no
        // action.
        return when {
            shouldShow(item) && !present -> {
                // The presenter goes to the front and others to the end; the ADD action carries
                // that index.
                val position = if (item.itemType == SpeakItemType.Presenter) 0 else speakItems.size
                speakItems.add(position, item)
                listOf(ItemAction(item, ActionType.ADD, position))
            }
            !shouldShow(item) && present -> {
                speakItems.remove(item)
                listOf(ItemAction(item, ActionType.REMOVE))
            }
            else -> emptyList()
        }
    }

    /** The user closed a tile's video. */
    fun processUserCloseAction(item: SpeakItem): List<ItemAction> =
        if (speakItems.remove(item)) listOf(ItemAction(item, ActionType.REMOVE)) else emptyList()

    /** A new presenter (or none) takes the first place. */
    fun processPresenterChangeItemActions(item: SpeakItem?): List<ItemAction> {
        val actions = mutableListOf<ItemAction>()
        // With null nothing changes, and the old presenter keeps the first place.
        if (item == null) return actions
        // Removed first so it is never listed twice; REMOVE then ADD at 0 moves its view.
        if (speakItems.remove(item)) actions.add(ItemAction(item, ActionType.REMOVE))
        speakItems.add(0, item)
        actions.add(ItemAction(item, ActionType.ADD, 0))
        return actions
    }

    /** The local user became presenter without being in the list. */
    fun processUnActiveLocalPresenterItemActions(item: SpeakItem): List<ItemAction> {
        // Removed quietly if present; only the ADD is reported.
        speakItems.remove(item)
        speakItems.add(0, item)
        return listOf(ItemAction(item, ActionType.ADD, 0))
    }

    fun removeAllItem() {
        speakItems.clear()
    }
}
