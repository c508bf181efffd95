package com.hpb.common.ccc.net

/**
 * The server's envelope: a code (200 is success), a message for the failure path, and the data.
 */
open class BaseResponse {
    var code: Int? = null
    var msg: String? = null
}

class BaseBean<T> : BaseResponse() {
    var data: T? = null
}

/** A list page: its rows are data?.content. */
class BaseListBean<T> : BaseResponse() {
    var data: ListData<T>? = null
}

class ListData<T> {
    var content: MutableList<T>? = null
    var total: Int? = null
}
