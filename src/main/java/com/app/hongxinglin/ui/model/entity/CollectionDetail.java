package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An information-collection form of a course: its items, whether it is open (2 = closed) and what
 * is sent back with the answers.
 */
public class CollectionDetail implements Serializable {
    private int id;
    private int isOpen;
    private String contactName;
    private String curriculumCode;
    private List<CollectionItem> items;
    private Map<String, String> baseRecordDTO;

    /**
     * This returns the raw code, not a flag: 2 means closed, so compare against that value.
     */
    public int isOpen() {
        return isOpen;
    }

    public List<CollectionItem> getItems() {
        return items;
    }

    /**
     * These three setters fill what goes back with the answers; nothing here reads them.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    /**
     * Keys are the items' mapkey values and values are their answers.
     */
    public void setBaseRecordDTO(Map<String, String> baseRecordDTO) {
        this.baseRecordDTO = baseRecordDTO;
    }
}
