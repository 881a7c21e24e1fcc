package com.app.hongxinglin.view.illness;

import java.util.List;

/**
 * A node the tree picker shows: its id, its name and the nodes under it.
 */
public interface TreeNodeModel {
    String getId();

    String getName();

    /**
     * The picker treats both null and an empty list as a leaf.
     */
    List<? extends TreeNodeModel> getChildren();
}
