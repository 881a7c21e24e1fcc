package com.app.hongxinglin.ui.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the tag list; no contract in the tree names its calls.
 */
public class TagListModel extends BaseModel {

    /**
     * Only BaseModel's repository access is inherited; this model adds no calls of its own.
     */
    public TagListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
