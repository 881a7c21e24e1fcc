/*
 * Pairs a certificate count with a list of certificate records for one page.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

/**
 * 功能：分页证书数据
 **/
public class CertificatePageBean {
    /**
     * The count is set on its own and not computed from the list, so it may differ from
     * userCertificateList.size().
     */
    private int certificateNumber;
    private List<CertificateDataBean> userCertificateList;

    public int getCertificateNumber() {
        return certificateNumber;
    }

    public List<CertificateDataBean> getUserCertificateList() {
        return userCertificateList;
    }

    public void setCertificateNumber(int certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setUserCertificateList(List<CertificateDataBean> userCertificateList) {
        this.userCertificateList = userCertificateList;
    }
}
