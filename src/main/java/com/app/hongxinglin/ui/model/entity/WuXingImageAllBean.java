/*
 * Public-field group of a name, image entries and plain image strings.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuXingImageAllBean {
    public String name;//生克乘侮
    public List<WuXingImgBean> list;
    public List<String> imgList;
}
