/*
 * Wraps the list of CurriculumGoodssBean items; the getter returns the stored list itself, which
 * is null until it is set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class CurriculumClassData implements Serializable {


  public List<CurriculumGoodssBean> getCurriculumGoodss() {
    return curriculumGoodss;
  }

  public void setCurriculumGoodss(List<CurriculumGoodssBean> curriculumGoodss) {
    this.curriculumGoodss = curriculumGoodss;
  }

  private
  List<CurriculumGoodssBean> curriculumGoodss;

}
