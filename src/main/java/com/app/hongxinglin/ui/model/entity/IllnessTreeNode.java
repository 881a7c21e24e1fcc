package com.app.hongxinglin.ui.model.entity;

import com.app.hongxinglin.view.illness.TreeNodeModel;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the illness tree: a group or an illness, with its children.
 */
public class IllnessTreeNode implements Serializable, TreeNodeModel {
    private String id;
    private String name;
    /**
     * Children share this type, so the whole tree is walked through TreeNodeModel with no
     * conversion.
     */
    private List<IllnessTreeNode> children;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<IllnessTreeNode> getChildren() {
        return children;
    }
}
