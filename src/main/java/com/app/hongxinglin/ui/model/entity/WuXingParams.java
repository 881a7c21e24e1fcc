package com.app.hongxinglin.ui.model.entity;

/**
 * Request parameters with public fields. The boxed Long and Integer stay null when omitted, unlike
 * primitives.
 */
public class WuXingParams {

    public String typeCode; // 五型诊断编码
    public String symptom; // 不适症状
    public String studyCode; // 经络诊断编码
    public Long fiveElementPulseId; // 五型体质主键 ID
    public String schemeCode; // 方案编码
    /**
     * The source code value is not range-checked here.
     */
    public Integer source;//0:五行 1:三九 2:节气 3:梅花 4:其他
}
