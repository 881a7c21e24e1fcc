/*
 * Holds one pie chart slice: its color, its value as text and its angle, each stored as set with
 * no conversion between value and angle.
 */
package com.app.hongxinglin.ui.model.entity;

/*
 *创建的是饼状图的数据
 *饼状图数据计算,先计算百分比 在转换成角度
 * 存储颜色
 *
 */
public class PieChartBean {
    /**
     * Boxed types, so an unset slice reads null, and unboxing that null throws.
     */
    private Integer color; //所占位置的颜色
    private String  valuer;//所占位置的值
    private Float angle;// 所点的角度



    public Float getAngle() {
        return angle;
    }

    public Integer getColor() {
        return color;
    }

    public String getValuer() {
        return valuer;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setValuer(String valuer) {
        this.valuer = valuer;
    }
}
