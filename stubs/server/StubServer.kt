// The stand-in for the app's backend, which can't be had: an in-process HTTP server on a free
// loopback port answering the endpoints the app's jobs call in the backend's envelope and PascalCase
// names, from in-memory state loaded from a seed JSON (stubs/server/seed.json unless another is given;
// every section optional). It pages, filters, deletes, subscribes, creates orders and stores edits and uploads.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class StubServer(seedJson: String = defaultSeed()) {
    /** The whole in-memory state, the seed's sections as changed by the requests. */
    val state: JsonObject = JsonParser().parse(seedJson).asJsonObject
    /** Every request received, as "METHOD path?query" (query decoded). */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** Body of the last request that had one (forms decoded, JSON as sent). */
    @Volatile var lastBody = ""
    /** Uploaded files by path ("upload/avatar/a.png"); GET on that path serves them. */
    val uploads = ConcurrentHashMap<String, ByteArray>()
    /** "METHOD path" ("POST api/student/info") or path -> message: that endpoint then answers Code 500 with it. */
    val fail = ConcurrentHashMap<String, String>()
    var baseUrl = ""
        private set
    private var server: HttpServer? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = HashMap<String, (Req) -> Any?>()

    private class Req(val p: Map<String, String>, val body: ByteArray) {
        fun str(k: String) = p[k]?.takeIf { it.isNotEmpty() }
        fun int(k: String) = str(k)?.toIntOrNull()
    }

    private class Fail(msg: String) : RuntimeException(msg)

    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun on(key: String, h: (Req) -> Any?) { routes[key] = h }

    init {
        on("GET api/site") { obj("Site") }
        on("GET api/app-version") { state.get("AppVersion") as? JsonObject }
        on("GET api/helper/helper-phone") { obj("HelpPhone") }
        on("GET api/student-address/list") { arr("Addresses") }
        on("GET api/area/layered") { areas(arr("Areas").deepCopy()) }
        on("GET api/upload/tmp-key") { tmpKey() }
        // student and class
        on("GET api/student/info") { r -> withRegion(student(r.str("StudentId"))) }
        on("POST api/student/info") { r -> editStudent(r) }
        on("GET api/class/list") { arr("Classes") }
        on("POST api/class/change") { r ->
            val c = find("Classes", r.str("StudentClassId"), "班级")
            list("Classes").forEach { it.addProperty("IsDefault", it === c) }
            null
        }
        on("GET api/class/cadre") { jarr(students().filter { it.i("StudentRole") in 1..2 }.map(::brief)) }
        on("GET api/class/ranking") { r ->
            val key = mapOf("learn" to "TotalLong", "questionCountFinish" to "QuestionCountFinish",
                "scoresRate" to "QuestionScoreRate")[r.str("Type")] ?: fail("未知的排行类型")
            jarr(students().sortedByDescending { stats(it, false).num(key) }
                .map { copy(stats(it, false), "Student" to brief(it)) })
        }
        on("GET api/student/honor") { r ->
            val st = student(r.str("StudentId"))
            copy(st.get("Honor") as? JsonObject ?: jobj("GoldNum" to 0, "SilverNum" to 0, "CopperNum" to 0),
                "StudentId" to st.s("Id"))
        }
        on("GET api/statistics/target") { r -> student(r.str("StudentId")).get("Target") as? JsonObject ?: JsonObject() }
        on("GET api/statistics/target-val") { r -> stats(student(r.str("StudentId")), r.str("Week") == "true") }
        // lives
        on("GET api/live/list") { r -> page(r, list("Lives")) }
        on("POST api/live/subscribe") { r -> subscribe(r.str("LiveId"), true) }
        on("POST api/live/cancel") { r -> subscribe(r.str("LiveId"), false) }
        on("GET api/live/subscribe") { r ->
            val end = r.str("LiveStatus") == "end"
            page(r, list("Lives").filter { if (end) it.i("Status") == 3 else it.i("Status") != 3 && it.b("StudentSubscribe") }
                .map(::myLive))
        }
        on("GET api/live/subscribe-item") { r -> myLive(find("Lives", r.str("Id"), "预约")) }
        // goods, cart, orders
        on("GET api/goods/list") { r ->
            page(r, list("Goods").filter { g ->
                listOf("Tag", "OwnerCategory", "Recommend", "IsHome").all { r.str(it) == null || r.str(it) == g.s(it) } &&
                    (r.str("Title")?.let { g.s("Title").orEmpty().contains(it) } ?: true)
            })
        }
        on("GET api/goods/item") { r -> find("Goods", r.str("Id"), "商品") }
        on("GET api/goods/teaching-materials") { r ->
            val g = find("Goods", r.str("Id"), "商品")
            jarr(list("Books").filter { it.s("Gid") == g.s("Id") })
        }
        on("GET api/goods-comments/goods") { r ->
            page(r, list("GoodsComments").filter { c ->
                c.s("Gid") == r.str("Gid") && (r.str("CommentStar")?.let { it == c.s("Star") } ?: true)
            })
        }
        on("GET api/goods-comments/comment") { r ->
            val c = find("GoodsComments", r.str("Id"), "评价")
            copy(c, "Goods" to list("Goods").firstOrNull { it.s("Id") == c.s("Gid") })
        }
        on("POST api/buy-cat/add") { r -> addCart(r) }
        on("POST api/orders/create") { r -> createOrder(r) }
        on("GET api/orders/item") { r -> find("Orders", r.str("Id"), "订单") }
        // courses and study
        on("GET api/courses/student-list") { r ->
            jarr(list("Courses").filter { c ->
                (r.int("StudentClassId")?.takeIf { it > 0 }?.let { c.s("StudentClassId") == "$it" } ?: true) &&
                    (r.str("IsCourseware") != "true" || !c.s("Courseware").isNullOrEmpty())
            })
        }
        on("GET api/courses/buy-list") { arr("Courses") }
        on("GET api/courses/audition") { jarr(list("Courses").filter { (it.i("LimitSection") ?: 0) > 0 }) }
        on("GET api/courses-section/list-audition") { r ->
            val c = find("Courses", r.str("CourseId"), "课程")
            val open = units(c).flatMap(::sections).take(c.i("LimitSection") ?: 0)
            if (open.isEmpty()) fail("该课程暂无试听")
            jarr(units(c).map { u -> copy(u, "Children" to jarr(open.filter { it.s("Pid") == u.s("Id") })) }
                .filter { (it.get("Children") as JsonArray).size() > 0 })
        }
        on("GET api/courses-section/list") { r -> jarr(units(find("Courses", r.str("CourseId"), "课程"))) }
        on("GET api/courses-section/list-children") { r -> jarr(sections(find("Units", r.str("CourseSectionId"), "单元"))) }
        on("GET api/courses-section/item") { r -> find("Sections", r.str("CourseSectionId"), "章节") }
        on("POST api/question/section") { r -> sectionPaper(r) }
        // records
        on("GET api/learn-records/list") { r ->
            page(r, list("LearnRecords").filter { it.s("CourseId") == r.str("CourseId") }.map { lr ->
                val s = list("Sections").firstOrNull { it.s("Id") == lr.s("SectionId") }
                val u = list("Units").firstOrNull { it.s("Id") == s?.s("Pid") }
                copy(lr, "CourseSection" to s?.let { pick(it, "Id", "Pid", "Title", "VideoLong") },
                    "CourseSectionParent" to u?.let { pick(it, "Id", "Pid", "Title") })
            })
        }
        on("POST api/learn-records/delete") { r -> delete("LearnRecords", r.str("LearnRecordsId"), "听课记录") }
        on("GET api/question-records/list") { r -> page(r, list("QuestionRecords").filter { it.s("CourseId") == r.str("CourseId") }) }
        on("POST api/question-records/delete") { r -> delete("QuestionRecords", r.str("QuestionRecordsId"), "做题记录") }
        // messages
        on("GET api/student-notices/pull") { null }
        on("GET api/student-notices/list") { r -> page(r, list("Messages").filter { it.s("Type") == r.str("Type") }) }
        on("GET api/student-notices/item") { r -> find("Messages", r.str("Id"), "消息").apply { addProperty("Status", 1) } }
        on("POST api/student-notices/delete") { r -> delete("Messages", r.str("Id"), "消息") }
        on("GET api/complaints/item") { r -> find("Complaints", r.str("Id"), "反馈") }
        // collections and notes
        on("GET api/question-collection/list") { r ->
            page(r, list("Collections").filter { c ->
                c.s("Type") == r.str("Type") && c.s("CourseId") == r.str("CourseId") &&
                    (r.str("Keyword")?.let { (c.get("Question") as? JsonObject)?.s("Title").orEmpty().contains(it) } ?: true)
            })
        }
        on("POST api/question-collection/delete") { r -> delete("Collections", r.str("Id"), "收藏") }
    }

    // ---- the work behind the endpoints

    private fun students() = listOfNotNull(state.get("Student") as? JsonObject) + list("Students")

    /** No id: the logged-in student; else the student with that id, or a failure. */
    private fun student(id: String?) =
        if (id == null) obj("Student") else students().firstOrNull { it.s("Id") == id } ?: fail("学员不存在")

    private fun brief(st: JsonObject) = pick(st, "Id", "RealName", "Avatar", "StudentRole", "ClassId", "ClassChildrenId").apply {
        put("StudentId", st.get("Id"))
        put("StudentClass", pick(st, "ClassId", "ClassChildrenId"))
    }

    private fun stats(st: JsonObject, week: Boolean) = st.get(if (week) "Week" else "Today") as? JsonObject
        ?: jobj("TotalLong" to "0", "QuestionCountFinish" to "0", "QuestionScoreRate" to "0")

    /** The student with Province / City / Region named from the area list by their ids. */
    private fun withRegion(st: JsonObject) = st.deepCopy().apply {
        for (k in listOf("Province", "City", "Region")) area(s(k + "Id"))?.let { put(k, it) }
    }

    private fun area(id: String?): JsonObject? {
        fun walk(a: JsonArray?): JsonObject? {
            a?.map { it.asJsonObject }?.forEach { o ->
                if ((o.s("ID") ?: o.s("Id")) == id) return jobj("Id" to (o.get("ID") ?: o.get("Id")), "Name" to o.s("Name"), "Pid" to o.get("Pid"))
                walk(o.get("Children") as? JsonArray)?.let { return it }
            }
            return null
        }
        return if (id.isNullOrEmpty()) null else walk(state.get("Areas") as? JsonArray)
    }

    /** Each area node carries its id as both ID (provinces, cities) and Id (districts), as the beans read them. */
    private fun areas(a: JsonArray): JsonArray = a.onEach { e ->
        val o = e.asJsonObject
        (o.get("ID") ?: o.get("Id"))?.let { o.add("ID", it); o.add("Id", it) }
        (o.get("Children") as? JsonArray)?.let(::areas)
    }

    private fun editStudent(r: Req): Any? {
        val st = obj("Student")
        val name = r.p["RealName"]
        if (name != null && name.isBlank()) fail("昵称不能为空")
        if (st.i("Type") == 2 && !st.s("RealName").isNullOrEmpty() && name != null && name != st.s("RealName")) fail("该学员不可修改昵称")
        for (k in listOf("RealName", "Avatar", "Sex", "ProvinceId", "CityId", "RegionId"))
            r.p[k]?.let { st.put(k, if (k == "Sex") it.toIntOrNull() else it) }
        return null
    }

    private fun subscribe(id: String?, on: Boolean): Any? {
        val live = find("Lives", id, "直播")
        if (live.b("StudentSubscribe") == on) fail(if (on) "已预约该直播" else "未预约该直播")
        if (on && live.i("Status") == 3) fail("直播已结束")
        live.put("StudentSubscribe", on)
        live.put("SubscribeNum", (live.i("SubscribeNum") ?: 0) + if (on) 1 else -1)
        return null
    }

    private fun myLive(live: JsonObject) = jobj("Id" to live.get("Id"), "CreatedAt" to 1717200000, "Live" to live,
        "Student" to pick(obj("Student"), "Id", "RealName", "Avatar"))

    private fun addCart(r: Req): JsonObject {
        val g = onSale(r.str("Gid"))
        val num = r.int("Num")?.takeIf { it > 0 } ?: fail("数量不正确")
        val row = list("Cart").firstOrNull { it.s("Gid") == g.s("Id") }
            ?: jobj("Id" to nextId("Cart"), "Gid" to g.get("Id"), "Num" to 0, "CreatedAt" to now(), "Goods" to g).also { arr("Cart").add(it) }
        row.put("Num", (row.i("Num") ?: 0) + num)
        return row
    }

    private fun onSale(id: String?) = find("Goods", id, "商品").also { if (it.i("IsSale") != 1) fail("商品已下架") }

    /** Body {"Goods":[{"Id":gid,"Num":n}],"SaId":..}, names in any case. */
    private fun createOrder(r: Req): JsonObject {
        val body = try { JsonParser().parse(String(r.body, Charsets.UTF_8)).asJsonObject } catch (e: Exception) { fail("订单数据错误") }
        val goods = (body.ci("Goods") as? JsonArray)?.map { it.asJsonObject }.orEmpty()
        if (goods.isEmpty()) fail("请选择商品")
        val id = nextId("Orders")
        var total = BigDecimal.ZERO
        val items = goods.mapIndexed { i, o ->
            val g = onSale(o.ci("Id").text())
            val n = o.ci("Num").text()?.toIntOrNull() ?: 1
            total += g.num("SalePrice") * n.toBigDecimal()
            jobj("Id" to id * 100 + i + 1, "OrderId" to id, "Gid" to g.get("Id"), "Title" to g.s("Title"), "Thumb" to g.s("Thumb"),
                "Num" to n, "Price" to money(g.num("SalePrice")), "TotalPrice" to money(g.num("SalePrice") * n.toBigDecimal()), "Goods" to g)
        }
        val order = jobj("Id" to id, "OrderSn" to "ZK" + SimpleDateFormat("yyyyMMdd").format(Date()) + "%04d".format(id),
            "Status" to 0, "GoodsTitle" to items.joinToString("、") { it.s("Title").orEmpty() }, "Num" to items.sumOf { it.i("Num") ?: 0 }, "TotalPrice" to money(total), "PayPrice" to money(total),
            "SaId" to body.ci("SaId"), "CreatedAt" to now(), "OrderItems" to jarr(items))
        arr("Orders").add(order)
        return order
    }

    private fun units(course: JsonObject) = list("Units").filter { it.s("CourseId") == course.s("Id") }
    private fun sections(unit: JsonObject) = list("Sections").filter { it.s("Pid") == unit.s("Id") }

    /** Creates a practice paper (and its record) for a section that has questions. */
    private fun sectionPaper(r: Req): JsonObject {
        val s = find("Sections", r.str("CourseSectionId"), "章节")
        if ((s.i("QuestionCount") ?: 0) <= 0) fail("章节暂无练习题")
        val course = list("Courses").firstOrNull { it.s("Id") == s.s("CourseId") }
        val rec = jobj("Id" to nextId("QuestionRecords"), "CourseId" to s.get("CourseId"), "Type" to 1, "Title" to course?.s("Title"),
            "TitleSub" to s.s("Title"), "QuestionCount" to s.i("QuestionCount"), "QuestionCountFinish" to 0, "Scores" to 0,
            "TotalScores" to (s.i("QuestionScore") ?: 0), "FinishTime" to "", "CreatedAt" to now(), "StartTime" to now())
        arr("QuestionRecords").add(rec)
        return copy(rec, "Title" to s.s("Title"))
    }

    /** Storage named by the temporary key: this server, under upload/ (a PUT there stores, a GET serves). */
    private fun tmpKey(): JsonObject {
        val t = System.currentTimeMillis() / 1000
        // Bucket, region and credentials are fixed strings, and the host is this server. The
        // credentials are therefore never checked, and uploads go into the uploads map, not to
        // cloud storage.
        return jobj("Cfg" to jobj("Bucket" to "stub", "Region" to "loopback", "Host" to baseUrl + "upload/"),
            "CredentialResult" to jobj("Credentials" to jobj("TmpSecretId" to "stub-id", "TmpSecretKey" to "stub-key", "Token" to "stub-token"),
                "StartTime" to t, "ExpiredTime" to t + 1800, "Expiration" to "", "RequestId" to "stub"))
    }

    // ---- HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val uri = ex.requestURI
            val path = uri.path.trimStart('/')
            val body = ex.requestBody.readBytes()
            val form = ex.requestHeaders.getFirst("Content-Type")?.contains("form-urlencoded") == true
            requests += "${ex.requestMethod} $path" + (uri.rawQuery?.let { "?" + URLDecoder.decode(it, "UTF-8") } ?: "")
            if (path.startsWith("upload/")) return upload(ex, path, body)
            if (body.isNotEmpty()) String(body, Charsets.UTF_8).let { lastBody = if (form) URLDecoder.decode(it, "UTF-8") else it }
            val params = parse(uri.rawQuery) + (if (form) parse(String(body, Charsets.UTF_8)) else emptyMap())
            val key = "${ex.requestMethod} $path"
            val route = routes[key] ?: return reply(ex, 404, envelope(404, "no such endpoint: $key"))
            val failure = fail[key] ?: fail[path]
            val env = when {
                failure != null -> envelope(500, failure)
                else -> try {
                    envelope(200, "ok", synchronized(this) { route(Req(params, body)) })
                } catch (e: Fail) {
                    envelope(500, e.message!!)
                }
            }
            reply(ex, 200, env)
        } catch (e: Exception) {
            e.printStackTrace()
            reply(ex, 500, envelope(500, "stub error: $e"))
        }
    }

    private fun upload(ex: HttpExchange, path: String, body: ByteArray) {
        if (ex.requestMethod == "GET") {
            val bytes = uploads[path] ?: return reply(ex, 404, envelope(404, "no such file"))
            return send(ex, 200, bytes, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream")
        }
        uploads[path] = body
        reply(ex, 200, envelope(200, "ok", jobj("Url" to baseUrl + path)))
    }

    private fun reply(ex: HttpExchange, status: Int, env: JsonObject) =
        send(ex, status, gson.toJson(env).toByteArray(), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parse(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun envelope(code: Int, msg: String, data: Any? = null) = jobj("Code" to code, "Msg" to msg).apply {
        if (data != null) put("Data", data)
    }

    // ---- JSON helpers

    private fun fail(msg: String): Nothing = throw Fail(msg)
    private fun arr(k: String) = state.get(k) as? JsonArray ?: JsonArray().also { state.add(k, it) }
    private fun obj(k: String) = state.get(k) as? JsonObject ?: JsonObject().also { state.add(k, it) }
    private fun list(k: String) = arr(k).map { it.asJsonObject }
    private fun find(k: String, id: String?, what: String) = list(k).firstOrNull { it.s("Id") == id } ?: fail("${what}不存在")
    private fun nextId(k: String) = (list(k).mapNotNull { it.i("Id") }.maxOrNull() ?: 0) + 1
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    private fun money(b: BigDecimal) = b.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Removes the rows whose Id is in the comma-separated ids; none found is a failure. */
    private fun delete(k: String, ids: String?, what: String): Any? {
        val set = ids.orEmpty().split(',').map { it.trim() }.toSet()
        val a = arr(k)
        val n = a.size()
        for (i in a.size() - 1 downTo 0) if (a[i].asJsonObject.s("Id") in set) a.remove(i)
        if (a.size() == n) fail("${what}不存在")
        return null
    }

    private fun page(r: Req, rows: List<JsonElement>): JsonObject {
        val size = r.int("Size") ?: (state.get("PageSize") as? JsonPrimitive)?.asInt ?: 10
        val page = r.int("Page") ?: 1
        return jobj("Content" to jarr(rows.drop((page - 1) * size).take(size)), "Total" to rows.size)
    }

    private fun jarr(rows: List<JsonElement>) = JsonArray().apply { rows.forEach { add(it) } }
    private fun jobj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> put(k, v) } }
    private fun pick(o: JsonObject, vararg keys: String) = jobj(*keys.map { it to o.get(it) }.toTypedArray())
    private fun copy(o: JsonObject, vararg kv: Pair<String, Any?>) = o.deepCopy().apply { kv.forEach { (k, v) -> put(k, v) } }

    private fun JsonObject.put(k: String, v: Any?) = add(k, when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        else -> JsonPrimitive(v.toString())
    })

    private fun JsonElement?.text() = (this as? JsonPrimitive)?.asString
    private fun JsonObject.s(k: String) = get(k).text()
    private fun JsonObject.i(k: String) = s(k)?.toBigDecimalOrNull()?.toInt()
    private fun JsonObject.b(k: String) = s(k) == "true" || s(k) == "1"
    private fun JsonObject.num(k: String) = s(k)?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    private fun JsonObject.ci(k: String) = entrySet().firstOrNull { it.key.equals(k, true) }?.value

    companion object {
        /** The bundled seed: the file the system property stub.seed names, else stubs/server/seed.json. */
        fun defaultSeed(): String = File(System.getProperty("stub.seed") ?: "stubs/server/seed.json").readText()
    }
}
