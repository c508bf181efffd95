/*
 * Five nullable mutable fields; Id is a String here, Type an Int.
 */
package com.fs.android.zikaole.net.bean

data class AnswerContent(
    var Id:String? ,
    var Content:String? ,
    var Type:Int? ,
    var SubmitAnswer:String? ,
    var Attachment:String?
)
