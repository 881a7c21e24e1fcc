/*
 * Holds the values LiveEntry reads to open a live or playback room; isSign defaults to true, so
 * joinCode is read only once isSign is set to false.
 */
package app.live.entry

class EnterParams {
    var liveId: Long? = null
    var nickName: String = ""
    var puid: String = ""
    var headUrl: String = ""
    var userRole: Int = 0
    var sign: String? = ""
    var joinCode: String = ""
    var customStr: String = ""
    var isSign: Boolean = true

    // 回放
    var reviewToken: String? = null

    var curriculumCode: String? = null
    var contentCode: String? = null
    var contentName: String = ""

    // 直播欢迎语
    var liveWelcomeInfo: String = ""

    // 直播封面
    var liveCover: String = ""
}
