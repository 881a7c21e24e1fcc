/*
 * Carries a single public content string that is read and written directly, with no accessors.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CurriculumAgreement implements Serializable {

   public String content;

}
