/*
 * Holds three average scores plus an image and a name, set through either constructor or the
 * setters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class EvalAverageVoBean implements Serializable {
    /**
     * Leaves all three averages at 0.0 and img and name at null.
     */
    public EvalAverageVoBean(){
        //kcmsAverage	课程描述平均分
        //fwtdAverage	服务态度平均分
        //kcnrAverage	课程内容平均分
    }
    /**
     * Arguments come in kcms, fwtd, kcnr order, not field declaration order, so swapping two
     * doubles compiles but stores the wrong averages; img and name stay null.
     */
    public EvalAverageVoBean(double kcmsAverage,double fwtdAverage,double kcnrAverage){
        this.kcmsAverage=kcmsAverage;
        this.fwtdAverage=fwtdAverage;
        this.kcnrAverage=kcnrAverage;
    }

    private double fwtdAverage;
    private double kcmsAverage;
    private double kcnrAverage;
    private String img;
    private String name;

    public double getFwtdAverage() {
        return fwtdAverage;
    }

    public String getImg() {
        return img;
    }

    public double getKcmsAverage() {
        return kcmsAverage;
    }

    public double getKcnrAverage() {
        return kcnrAverage;
    }

    public String getName() {
        return name;
    }

    public void setFwtdAverage(double fwtdAverage) {
        this.fwtdAverage = fwtdAverage;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKcmsAverage(double kcmsAverage) {
        this.kcmsAverage = kcmsAverage;
    }

    public void setKcnrAverage(double kcnrAverage) {
        this.kcnrAverage = kcnrAverage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
