/*
 * Error kinds from setting up enhanced SRTP keys through a key device, covering library loading,
 * device and PIN setup, and key pair creation or retrieval. kQsapNoError marks success.
 */
package org.jaltavia.webrtc.sdk.util;

public enum VloudEnhanceSrtp$ErrorType {
    kQsapNoError,                         //!< 无错误
    kQsapLoadSoftError,                   //!< 软加密库加载错误
    kQsapSetDrvDllNameError,              //!< 设置DLL名字错误
    kQsapInitQuantumKeyDevicesError,      //!< 初始化密钥设备错误
    kQsapInitQuantumKeyDevicesPinError,   //!< 初始化密钥设備打开Pin错误
    kQsapChangeUserPinError,              //!< 修改密钥Pin码输入
    kQsapApplyQuantumEnhancedKeyError,    //!< 申请创建密钥对错误
    kQsapGetQuantumEnhancedKeyError,      //!< 获取密钥对错误
    kQsapNoImplement,      //!< 没有实现密钥获取模式
    }
