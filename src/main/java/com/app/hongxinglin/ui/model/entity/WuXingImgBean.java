/*
 * Public-field pair of a name and an imaUrl string, without accessors.
 */
package com.app.hongxinglin.ui.model.entity;

public class WuXingImgBean {
    public String name;//生克乘侮
    public String imaUrl;//图片地址
}
