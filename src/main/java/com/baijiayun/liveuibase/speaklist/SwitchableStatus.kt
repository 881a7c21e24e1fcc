package com.baijiayun.liveuibase.speaklist

/** Where a switchable view is: in the speaker list, on the main video, or on the big (max) screen. */
enum class SwitchableStatus { SpeakList, MainVideo, MaxScreen }
