/*
 * Exposes static setters that copy host-app values into HxlConfig, the Baijiayun LiveSDK
 * environment prefix and the HxlBjyBaseCovert switch. init starts LiveSDK, sets a fixed
 * environment prefix and then initialises HxlConfig, so a prefix set through
 * setBjyCustomEnvironmentPrefix before init is overwritten and must be set afterwards.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.app.Application

import com.baijiayun.livecore.LiveSDK

/**
 * 自定义demo下的接口
 */
class HxlBJYSDK {

    companion object {

        /**oss 云传文件 存储的根路径 */
        fun setFilePath(filePath: String) {
            HxlConfig.filePath = filePath
        }

        /**
         * 百家云的自定义 前缀
         */
        fun setBjyCustomEnvironmentPrefix(environmentPrefix: String) {
            LiveSDK.customEnvironmentPrefix = environmentPrefix
        }

        /**
         * 设置授权
         * authorization
         */
        fun setAuthorization(authorization: String) {
            HxlConfig.authorization = authorization
        }

        /**
         * 设置用户的id
         */
        fun setHuid(huid: String) {
            HxlConfig.huid = huid
        }

        /**
         * 直播欢迎语
         */
        fun setLiveWelcomeInfo(liveWelcomeInfo: String? = "") {
            // Null and the empty default are both handed on to HxlConfig unchanged.
            HxlConfig.setLiveWelcomeInfo(liveWelcomeInfo)
        }

        /**设置 interfaceHead*/
        fun setBaseUrl(url:String){
            HxlConfig.baseUrl = url
        }

        /**
         * 直播间的封面
         */
        fun setLiveCover(liveCover: String? = "") {
            HxlConfig.setLiveCover(liveCover)
        }

        /**
         * 直播间的描述
         */
        fun setContentDesc(desc: String? = "") {
            HxlConfig.setContentDesc(desc)
        }

        /**
         * 内容id
         */
        fun setContentCode(contentCode: String) {
            HxlConfig.contentCode = contentCode
        }

        /**
         * 课程id
         */
        fun setCurriculumCode(curriculumCode: String) {
            HxlConfig.curriculumCode = curriculumCode
        }

        /**
         * 是否开启调试模式
         */
        fun setDebug(isDebug: Boolean = false) {
            HxlConfig.debug = isDebug
        }

        /**
         * 完成初始化
         * 包括百家云 SDK、默认的环境前缀和配置
         */
        fun init(app: Application) {
            LiveSDK.init(app)
            // Overwrites any prefix set earlier, so a custom prefix must be applied after init.
            LiveSDK.customEnvironmentPrefix = "your_environment_prefix"
            HxlConfig.init(app)
        }

        /**是否使用自定义实现代替百家云的默认实现，默认使用自定义实现*/
        fun switchBjyHxl(isCover2HXL:Boolean){
            // Read by HxlBjyBaseCovert when it chooses a placeholder item; false selects the
            // Baijiayun PlaceholderItem.
            HxlBjyBaseCovert.isCover2HXL = isCover2HXL
        }

    }
}
