package com.baijiayun.liveuibase.speaklist

/** The courseware, the main (presenter's) item, or a speaker of the list. */
enum class SwitchableType { PPT, MainItem, SpeakItem }
