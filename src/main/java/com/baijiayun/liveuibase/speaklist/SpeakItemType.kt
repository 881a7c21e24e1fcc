package com.baijiayun.liveuibase.speaklist

/** What a speaker tile shows: the courseware, the presenter, or another speaker's video. */
enum class SpeakItemType { PPT, Presenter, Video }
