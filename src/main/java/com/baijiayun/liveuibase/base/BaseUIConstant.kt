package com.baijiayun.liveuibase.base

/**
 * Holds only nested enums, used as BaseUIConstant.UploadType and BaseUIConstant.SelectSrc.
 */
object BaseUIConstant {
    /** What a courseware upload picks from the device: a document, a picture, or homework. */
    enum class UploadType { Doc, Image, Homework }

    /** The drawing tool a toolbar choice comes from. */
    enum class SelectSrc { Brush }
}
