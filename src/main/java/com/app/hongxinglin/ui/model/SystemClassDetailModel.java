package com.app.hongxinglin.ui.model;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the image-text lesson of a system class; it reaches the same lesson endpoints as the
 * video lesson.
 */
public class SystemClassDetailModel extends ColumnSuggestModel {

    /**
     * Extending ColumnSuggestModel gives this screen the video lesson's calls unchanged, so a
     * change there changes both lessons.
     */
    public SystemClassDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
