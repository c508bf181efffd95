/*
 * Declares the HTTP contract between the app and its backend, with no logic of its own. It covers
 * goods, orders, cart, addresses, accounts, question practice, courses, live sessions, statistics
 * and notices. Retrofit turns the interface into a proxy whose methods each map their annotations
 * to one request. Data flows from the caller's arguments into a query string or form body, and
 * comes back as a parsed wrapper: BaseBean for single results and BaseListBean for paged ones.
 * Several POST endpoints under api/question and api/question-err return SmartCreateCardBean, while
 * the api/question-records endpoints are keyed by a QuestionRecordsId Int.
 */
package com.fs.android.zikaole.net

import com.fs.android.zikaole.net.bean.AfterListBean
import com.fs.android.zikaole.net.bean.AnswerCardDetailsBean
import com.fs.android.zikaole.net.bean.AnswerCardEzBean
import com.fs.android.zikaole.net.bean.AreaUpdateBean
import com.fs.android.zikaole.net.bean.AuditionBean
import com.fs.android.zikaole.net.bean.BaoDianBean
import com.fs.android.zikaole.net.bean.BillBean
import com.fs.android.zikaole.net.bean.BookBean
import com.fs.android.zikaole.net.bean.BuyCourseBean
import com.fs.android.zikaole.net.bean.CadreBean
import com.fs.android.zikaole.net.bean.CityDataBean
import com.fs.android.zikaole.net.bean.CollectBean
import com.fs.android.zikaole.net.bean.CosTempBean
import com.fs.android.zikaole.net.bean.CourseListBean
import com.fs.android.zikaole.net.bean.DoNumMonth
import com.fs.android.zikaole.net.bean.DurationExamBean
import com.fs.android.zikaole.net.bean.ErrorListBean
import com.fs.android.zikaole.net.bean.ExamListBean
import com.fs.android.zikaole.net.bean.ExerciseBean
import com.fs.android.zikaole.net.bean.FeedBackDetailsBean
import com.fs.android.zikaole.net.bean.GoodsDetailsBean
import com.fs.android.zikaole.net.bean.GoodsListBean
import com.fs.android.zikaole.net.bean.GoodsRateListBean
import com.fs.android.zikaole.net.bean.HelpDetailsBean
import com.fs.android.zikaole.net.bean.HelpListBean
import com.fs.android.zikaole.net.bean.HelpPhoneBean
import com.fs.android.zikaole.net.bean.HonorBean
import com.fs.android.zikaole.net.bean.ItemBean
import com.fs.android.zikaole.net.bean.ListenRecordBean
import com.fs.android.zikaole.net.bean.LiveListBean
import com.fs.android.zikaole.net.bean.LoginBean
import com.fs.android.zikaole.net.bean.MakeRecordBean
import com.fs.android.zikaole.net.bean.MessageBean
import com.fs.android.zikaole.net.bean.MyAddressBean
import com.fs.android.zikaole.net.bean.MyClassBean
import com.fs.android.zikaole.net.bean.MyLiveBean
import com.fs.android.zikaole.net.bean.OrderBean
import com.fs.android.zikaole.net.bean.PaymentInfoBean
import com.fs.android.zikaole.net.bean.RateBean
import com.fs.android.zikaole.net.bean.RateDetailsBean
import com.fs.android.zikaole.net.bean.SectionBean
import com.fs.android.zikaole.net.bean.ShopCarBean
import com.fs.android.zikaole.net.bean.SmartCreateCardBean
import com.fs.android.zikaole.net.bean.SmartQuestChildBean
import com.fs.android.zikaole.net.bean.SmartQuestListBean
import com.fs.android.zikaole.net.bean.SmsCodeBean
import com.fs.android.zikaole.net.bean.StatisticsDetailsBean
import com.fs.android.zikaole.net.bean.StatisticsTargetBean
import com.fs.android.zikaole.net.bean.StudentInfoBean
import com.fs.android.zikaole.net.bean.TargetBean
import com.fs.android.zikaole.net.bean.TeacherInfoBean
import com.fs.android.zikaole.net.bean.UnitBean
import com.fs.android.zikaole.net.bean.UserClassListBean
import com.hpb.common.ccc.net.BaseBean
import com.hpb.common.ccc.net.BaseListBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApiService {

  /**  商品详情*/
  @GET("api/goods/item")
  fun  getGoodsDetails(@Query("Id")goodsId : Int? ) : Observable<BaseBean<GoodsDetailsBean>>
  /**
   * 修改学员基本信息
   * */
  @FormUrlEncoded
  @POST("api/student/info")
  fun editStudentInfo(
    @Field("RealName")realName: String?,
    @Field("Avatar")avatar: String?,
    @Field("Sex")sex: Int?,
    @Field("ProvinceId")province: String?,
    @Field("CityId")city: String?,
    @Field("RegionId")region: String?,
  ) : Observable<BaseBean<Any?>>

  /**
   * Lists goods one page at a time. The five filters default to null and are dropped when null,
   * while Size defaults to 20 and is therefore always sent. Page has no default and comes last, so
   * a caller that skips any defaulted parameter must pass it by name. For example,
   * getGoodsList(page = 1) requests api/goods/list?Size=20&Page=1. Likewise, getGoodsList(title =
   * "x", page = 2) requests api/goods/list?Title=x&Size=20&Page=2, since queries are appended in
   * parameter order. Recommend and IsHome are Ints, so they go out as decimal text.
   */
  @GET("api/goods/list")
  fun  getGoodsList(
    @Query("Tag") category :String? = null ,
    @Query("OwnerCategory")ownerCategory : String? = null,
    @Query("Recommend")recommend : Int? = null ,
    @Query("Title") title :String? = null ,
    @Query("IsHome") isHome : Int? = null ,
    @Query("Size")size : Int = 20,
    @Query("Page")page : Int ) : Observable<BaseListBean<GoodsListBean>>

  /**
   * 班级排行
   * */

  @GET("api/class/ranking")
  fun getClassRank(@Query("Type")type: String , @Query("Date") date:String? = null ) : Observable<BaseBean<List<MyClassBean>>>
  /**
   * 激活码激活
   * */
  @FormUrlEncoded
  @POST("api/goods/active-code")
  fun activeCode(@Field("ActiveCode")activeCode :String) : Observable<BaseBean<Any>>
  /**
   * 教材
   * */
  @GET("api/goods/teaching-materials")
  fun getBook(@Query("Id")id: Int?) : Observable<BaseBean<List<BookBean>>>
  /**
   * 学习统计--答题
   * */
  @GET("api/statistics/question-num")
  fun getDoQuestNum(@Query("CourseId") courseId: Int?,@Query("Type")type :String) : Observable<BaseBean<List<DoNumMonth>>>
  /**
   * 获取考卷列表
   * */
   @GET("api/question/exam")
  fun getExamList(@Query("CourseId")courseId: Int? , @Query("Type")type :Int) : Observable<BaseBean<List<ExamListBean>>>
  /**
   * 获取我往期/正在直播间
   * */

  @GET("api/live/list")
  fun getLiveCourse( ) : Observable<BaseListBean<LiveListBean>>
  /**
   * 修改手机号
   * */
  @FormUrlEncoded
  @POST("api/student/phone")
  fun editPhone(
    @Field("SmsCode")smsCode: String,
    @Field("Password")password: String,
    @Field("Phone")phone: String,
  ) : Observable<BaseBean<Any?>>
  /*评 论*/
  @GET("api/goods-comments/goods")
  fun getGoodsRate(
    @Query("Gid") gid: String,
    @Query("Page") page: Int,
    @Query("CommentStar") commentStar: String? = null
  ): Observable<BaseListBean<GoodsRateListBean>>

  /**
   * Requests payment data for an order as a form-encoded POST, and OrderSn is always sent. A null
   * Payment drops that field from the body. H5 defaults to false, and because Retrofit writes a
   * Boolean with toString, false is still sent. So getPaymentInfo("A1", 2) posts
   * OrderSn=A1&Payment=2&H5=false, and getPaymentInfo("A1", null) posts OrderSn=A1&H5=false. The
   * payload type is nullable, so the wrapper may carry no PaymentInfoBean at all, and callers have
   * to handle that before use.
   */
  @FormUrlEncoded
  @POST("api/orders/pay")
  fun getPaymentInfo(
    @Field("OrderSn")orderSn: String,
    @Field("Payment")payment: Int?,
    @Field("H5")h5: Boolean = false
  ): Observable<BaseBean<PaymentInfoBean?>>

  /*省 市 区 数 据*/
  @GET("api/area/layered")
  fun getCityData(): Observable<BaseBean<List<CityDataBean>>>

  /*商 品 分 类*/
  @GET("api/goods/ade-category")
  fun getGoodsCategory(@Query("GoodsTag") goodsTag: String): Observable<BaseBean<List<String>>>

  /*学 习 目 标*/
  @GET("api/statistics/target")
  fun getTarget(@Query("StudentId") studentId: String? = null): Observable<BaseBean<TargetBean>>

  /**
   * Every filter is optional and null ones are omitted, so a call with no arguments sends the path
   * with no query string at all. isWeek is a nullable Boolean so that null leaves Week out.
   * Passing false sends "Week=false", which is a different request. St, Et and Month are passed
   * through as given, with no formatting or range checks at this layer.
   */
  @GET("api/statistics/target-val")
  fun getStatisticsTarget(
    @Query("St") st: String? = null,
    @Query("Et") et: String? = null,
    @Query("Month") month: String? = null,
    @Query("Week") isWeek: Boolean? = null,
    @Query("StudentId") studentId: String? = null,
  ): Observable<BaseBean<StatisticsTargetBean>>

  /**
   * Fetches punch data for one month as a list of strings. Month is non-null and always sent, and
   * its text is passed through unchanged, with no date format enforced here. getStatisticsTarget
   * takes Month as optional, but this endpoint requires it at the type level. Each subscription
   * yields at most one list, since the Observable emits a single item and then completes.
   */
  @GET("api/statistics/punch")
  fun getPunch(@Query("Month") month: String): Observable<BaseBean<List<String>>>

  /**
   * Reads overall statistics of one Type, optionally narrowed by course. Type is always sent.
   * CourseId is nullable with no default, so each caller must pass it explicitly, and passing null
   * omits it. For example, getStatisticsDetails("a", null) requests api/statistics/overall?Type=a,
   * while getStatisticsDetails("a", 7) adds &CourseId=7. getDoQuestNum takes the same two values
   * in the opposite order under a different path, so positional arguments must not be copied
   * between the two calls.
   */
  @GET("api/statistics/overall")
  fun getStatisticsDetails(
    @Query("Type") type: String,
    @Query("CourseId") courseId: Int?
  ): Observable<BaseBean<StatisticsDetailsBean>>

  /**
   * Loads one feedback entry by Id. Id is nullable and nothing here checks it, so a null argument
   * sends api/complaints/item with no query string at all rather than failing on the client. The
   * entry is parsed into FeedBackDetailsBean inside the single-item wrapper. postFeedBack is the
   * form POST that submits new entries, under api/complaints/submit.
   */
  @GET("api/complaints/item")
  fun getFeedBackDetails(@Query("Id") Id: Int?): Observable<BaseBean<FeedBackDetailsBean>>

  /**
   * Takes no arguments and reads api/site, parsing the body into DurationExamBean. With no
   * parameters, every call builds the same request, yet each subscription still goes to the
   * network again. A caller that needs the value repeatedly therefore has to keep its own copy.
   */
  @GET("api/site")
  fun getDurationExam(): Observable<BaseBean<DurationExamBean>>

  /*订 单 列 表*/
  @GET("api/orders/list")
  fun getOrderList(
    @Query("Status") status: Int?,
    @Query("Page") page: Int,
    @Query("OrderSn") orderSn: String? = null,
    @Query("GoodsTitle") goodsTitle: String? = null,
  ): Observable<BaseListBean<OrderBean>>

  /*宝 典 列 表*/
  @GET("api/treasure-book/list")
  fun getBaoDian(
    @Query("Type") type: String,
    @Query("Category") Category: String,
    @Query("Page") Page: Int
  ): Observable<BaseListBean<BaoDianBean>>

  /**
   * Fetches one treasure-book item by its string Id and parses it into BaoDianBean, the same type
   * getBaoDian yields per list entry, so list rows and the detail share one model. Id is non-null
   * and always sent. This GET is separate from the readNum POST below, and nothing in this
   * interface links them. A caller that wants both effects has to issue both requests.
   */
  @GET("api/treasure-book/item")
  fun getBaoDianDetails(@Query("Id") Id: String): Observable<BaseBean<BaoDianBean>>

  /**
   * Posts the same kind of Id, as a form field, to api/treasure-book/read. The response payload is
   * typed as Any?, so no structured data reaches the caller. A subscriber can only learn the
   * outcome from the wrapper itself or from whether the stream ends in an error.
   */
  @FormUrlEncoded
  @POST("api/treasure-book/read")
  fun readNum(@Field("Id") Id: String): Observable<BaseBean<Any?>>

  /*忘记密码*/
  @FormUrlEncoded
  @POST("api/forget")
  fun forgetPwd(
    @Field("SmsCode") smsCode: String,
    @Field("Password") password: String,
    @Field("Phone") phone: String
  ): Observable<BaseBean<Any?>>

  /*冲刺智能卷*/
  @FormUrlEncoded
  @POST("api/question/smart-question")
  fun smartCreateQuestCard(
    @Field("CourseId") courseId: Int,
    @Field("QuestionTypeStyle") questionTypeStyle: String,
    @Field("Mod") mod: Int,
    @Field("ModTypeSelectOffset") modTypeSelectOffset: Int,
  ): Observable<BaseBean<SmartCreateCardBean>>

  /*验证码登录*/
  @FormUrlEncoded
  @POST("api/login-sms-code")
  fun smsCodeLogin(
    @Field("Phone") phone: String,
    @Field("SmsCode") smsCode: String
  ): Observable<BaseBean<LoginBean>>

  /*退出登录*/
  @GET("api/student/logout")
  fun logout(): Observable<BaseBean<Any?>>

  /*注销登录*/
  @FormUrlEncoded
  @POST("api/student/logoff")
  fun logoff(@Field("Password") Password: String, @Field("Code") Code: String): Observable<BaseBean<Any?>>
  /*登录*/
  @FormUrlEncoded
  @POST("api/login")
  fun passWordLogin(@Field("Phone") phone: String, @Field("Password") passWord: String): Observable<BaseBean<LoginBean>>

  /*题 目*/
  @GET("api/question-records/question")
  fun getQuest(
    @Query("QuestionRecordsId") questionRecordsId: Int,
    @Query("QuestionRecordsItemId") questionRecordsItemId: Int,
    @Query("Next") next: Int,
    @Query("ChildrenId") childrenId: Int? = null,
    @Query("QuestionId") questionId: String? = null,
    @Query("IsSummary") isSummary: Boolean? = null): Observable<BaseBean<ExerciseBean>>
  /*子 题 目*/
  @GET("api/question-records/question-children-item")
  fun getQuestChildren(
    @Query("QuestionRecordsId") questionRecordsId: Int,
    @Query("QuestionRecordsItemId") questionRecordsItemId: Int,
    @Query("ChildrenId") childrenId: Int,
    @Query("Next") next: Int,
  ): Observable<BaseBean<ExerciseBean>>

  /*提 交 答 案*/
  @FormUrlEncoded
  @POST("api/question-records/question")
  fun submitAnswer(
    @Field("QuestionRecordsId") questionRecordsId: Int,
    @Field("QuestionRecordsItemId") questionRecordsItemId: Int,
    @Field("SubmitAnswer") submitAnswer: String,
    @Field("Attachment") attachment: String? = null
  ): Observable<BaseBean<ItemBean>>

  /*答 题 时 长*/
  @FormUrlEncoded
  @POST("api/question-records/question-long")
  fun updateQuestLong(
    @Field("QuestionRecordsId") questionRecordsId: Int,
    @Field("QuestionLong") questionLong: Long
  ): Observable<BaseBean<Any?>>

  /*答 题 卡 详 情*/
  @GET("api/question-records/item")
  fun getAnswerCardDetails(
    @Query("QuestionRecordsId") questionRecordsId: Int,
  ): Observable<BaseBean<AnswerCardDetailsBean>>

  /**
   * Reads the answer card for one question record under a separate records-item-ez path. It takes
   * the same single QuestionRecordsId as getAnswerCardDetails but parses into AnswerCardEzBean, so
   * the two responses are different models and not interchangeable. The parameter is a non-null
   * Int, so the Id is always in the query, as in
   * api/question-records/records-item-ez?QuestionRecordsId=15. The trailing comma after the
   * parameter is allowed by Kotlin and has no effect on the request.
   */
  @GET("api/question-records/records-item-ez")
  fun getAnswerCardEz(
    @Query("QuestionRecordsId") questionRecordsId: Int,
  ): Observable<BaseBean<AnswerCardEzBean>>

  /*题 目 纠 错*/
  @FormUrlEncoded
  @POST("api/question-feedback/feedback")
  fun postError(
    @Field("QuestionId") questionId : String ,
    @Field("Type") type : Int,
    @Field("Remark") remark : String
  ): Observable<BaseBean<Any?>>

  /*收 藏／笔 记 列 表*/
  @GET("api/question-collection/list")
  fun collectNoteList(
    @Query("Page") page: Int,
    @Query("Type") type: Int,
    @Query("CourseId") courseId: Int,
    @Query("Keyword") keyword: String? = null,
  ): Observable<BaseListBean<CollectBean>>

  /*新 增／编 辑 收 藏／笔 记*/
  @FormUrlEncoded
  @POST("api/question-collection/collect" )
  fun addEditNoteCollect(
    @Field("QuestionRecordsItemId") questionId : Int ,
    @Field("Type") type : Int ,
    @Field("Note") note : String? = null
  ): Observable<BaseBean<CollectBean>>

  /*删 除 收 藏／笔 记*/
  @FormUrlEncoded
  @POST("api/question-collection/delete")
  fun deleteCollect(@Field("Id") id : String  ): Observable<BaseBean<Any?>>

  /*填 写 ／修 改 地 址*/
  @FormUrlEncoded
  @POST("api/student-address/edit")
  fun addEditAddress(
    @Field("Id") id : Int,
    @Field("ProvinceId") provinceId : Int,
    @Field("CityId") cityId : Int,
    @Field("RegionId") regionId : Int,
    @Field("Address") address : String,
    @Field("Contacts") contacts : String,
    @Field("ContactsPhone") contactsPhone : String,
    @Field("IsDefault") isDefault : Int,
  ): Observable<BaseBean<Any?>>

  /*删 除 地 址*/
  @FormUrlEncoded
  @POST("api/student-address/delete")
  fun deleteAddress(@Field("Id") id : Int ): Observable<BaseBean<Any?>>

  /*地 址 列 表*/
  @GET("api/student-address/list")
  fun getAddressList(): Observable<BaseBean<List<MyAddressBean>>>

  /*地 址 详 情*/
  @GET("api/student-address/item" )
  fun getAddressDetails(@Query("Id") id : Int ): Observable<BaseBean<MyAddressBean>>

  /*默 认 地 址*/
  @GET("api/student-address/default")
  fun getDefaultAddress(): Observable<BaseBean<MyAddressBean>>

  /*创 建 订 单*/
  @POST("api/orders/create")
  fun createOrder(@Body route: RequestBody): Observable<BaseBean<OrderBean>>

  /*开 票 订 单 列 表*/
  @GET("api/orders/list")
  fun getBillList(
    @Query("InvoiceApply") invoiceApply: Int,
    @Query("Page") page: Int,
    @Query("Status") status: Int?,
  ): Observable<BaseListBean<OrderBean>>

  /*订 单 详 情*/
  @GET("api/orders/item")
  fun getOrderDetails(@Query("Id") id : Int  ): Observable<BaseBean<OrderBean>>

  /*确 认 订 单*/
  @FormUrlEncoded
  @POST("api/orders/complete")
  fun confirmGet(@Field("Id") id : Int?  ): Observable<BaseBean<Any?>>

  /*取 消 订 单*/
  @FormUrlEncoded
  @POST("api/orders/cancel")
  fun cancelOrder(@Field("Id") id : Int?  ): Observable<BaseBean<Any?>>

  /*申 请 开 票*/
  @FormUrlEncoded
  @POST("api/orders/invoice")
  fun askForBill(
    @Field("Id") id : Int?  ,
    @Field("OrderSn") orderSn : String ,
    @Field("Type") type : Int?  ,
    @Field("Category") Category : Int?  ,
    @Field("Title") Title : String ,
    @Field("Email") Email : String ,
    @Field("Phone") Phone : String ,
    @Field("TaxpayerNumber") TaxpayerNumber : String ,
    @Field("Remark") Remark : String ,
    @Field("ReceiverId") ReceiverId : Int? ,
  ): Observable<BaseBean<Any?>>

  /*发 票 详 情*/
  @GET("api/orders/invoice")
  fun getBillDetails(@Query("OrderSn") orderSn : String  ): Observable<BaseBean<BillBean>>

  /*退 货 列 表*/
  @GET("api/orders/after-list")
  fun getAfterList(@Query("Page") page : Int  ): Observable<BaseListBean<AfterListBean>>

  /*退 货 详 情*/
  @GET("api/orders/after")
  fun getAfterSalesDetails(@Query("Id") id : Int?  ): Observable<BaseBean<AfterListBean>>

  /*申 请 退 货*/
  @FormUrlEncoded
  @POST("api/orders/after")
  fun postAfterSales(
    @Field("Reason") reason : String ,
    @Field("OrderItemId") orderItemId : Int?
  ): Observable<BaseBean<Any?>>

  /*取 消 补 价*/
  @FormUrlEncoded
  @POST("api/orders/additional-cancel")
  fun orderCancelAdditional(@Field("OrderItemId") orderItemId : String  ): Observable<BaseBean<Any?>>

  /*补 价*/
  @FormUrlEncoded
  @POST("api/orders/additional")
  fun orderAdditional(
    @Field("OrderItemId") orderItemId : String ,
    @Field("Gid") gid : String
  ): Observable<BaseBean<Any?>>

  /*加 入 购物 车*/
  @FormUrlEncoded
  @POST("api/buy-cat/add")
  fun addShopCar(
    @Field("Gid") gid : Int ,
    @Field("Num") num : Int
  ): Observable<BaseBean<ShopCarBean>>

  /*清 空 购 物车*/
  @FormUrlEncoded
  @POST("api/buy-cat/clear")
  fun deleteShopCar(@Field("Cid") cid : String  ): Observable<BaseBean<Any?>>

  /*购 物 车 列表*/
  @GET("api/buy-cat/list")
  fun getShopCarList(@Query("Page") page : Int  ): Observable<BaseListBean<ShopCarBean>>

  /*购 物 车 补价*/
  @FormUrlEncoded
  @POST("api/buy-cat/additional")
  fun shopCarAdditional(
    @Field("Cid") cid : String ,
    @Field("Gid") gid : String
  ): Observable<BaseBean<Any?>>

  /*取 消 补 价*/
  @FormUrlEncoded
  @POST("api/buy-cat/additional-cancel")
  fun shopCarCancelAdditional(@Field("Cid") cid : String  ): Observable<BaseBean<Any?>>

  /*版 本 更 新*/
  @GET("api/app-version")
  fun getVersion(@Query("Type") Type : Int  = 1): Observable<BaseBean<UpdateBean>>

  /*我 的 直 播 间*/
  @GET("api/live/subscribe")
  fun getMyLive(
    @Query("LiveStatus") liveStatus : String ,
    @Query("Page") page : Int
  ): Observable<BaseListBean<MyLiveBean>>

  /*预 约 直 播*/
  @FormUrlEncoded
  @POST("api/live/subscribe")
  fun subscribeLive(@Field("LiveId") liveId : String  ): Observable<BaseBean<Any?>>

  /*我 的 预 约*/
  @GET("api/live/subscribe-item")
  fun getLiveSubscribe(@Query("Id") id : Int?  ): Observable<BaseBean<MyLiveBean>>

  /*取 消 预 约*/
  @FormUrlEncoded
  @POST("api/live/cancel")
  fun cancelSubscribeLive(@Field("LiveId") liveId : String  ): Observable<BaseBean<Any?>>

  /*互 助者*/
  @GET("api/helper/list")
  fun getHelpList(@Query("Size") size : Int  = 999999 ): Observable<BaseListBean<HelpListBean>>

  /*互 助详 情*/
  @GET("api/helper/item")
  fun getHelpDetails(@Query("Id") id: String  ): Observable<BaseBean<HelpDetailsBean>>

  /*提 交 意 见*/
  @FormUrlEncoded
  @POST("api/complaints/submit")
  fun postFeedBack(
    @Field("ContactWay") ContactWay: String,
    @Field("Content") Content: String,
    @Field("Attachment") Attachment: String,
  ): Observable<BaseBean<Any?>>

  /*腾 讯Cos 临 时 秘钥*/
  @GET("api/upload/tmp-key")
  fun getCosTempKey(): Observable<BaseBean<CosTempBean>>

  /*班 委 信 息*/
  @GET("api/class/cadre")
  fun getCadre(): Observable<BaseBean<List<CadreBean>>>

  /*助 学电 话*/
  @GET("api/helper/helper-phone")
  fun getHelpPhone(): Observable<BaseBean<HelpPhoneBean>>

  /*课 程 列 表*/
  @GET("api/courses/student-list")
  fun getCourseList(
    @Query("Ez") ez: Boolean? = null,
    @Query("StudentClassId") studentClassId: Int? = null,
    @Query("IsQuestion") isQuestion: Boolean = false,
    @Query("IsStatistics") isStatistics: Boolean = false,
    @Query("IsCourseware") isCourseware: Boolean = false
  ):Observable<BaseBean<List<CourseListBean>>>

  /*设 置 目 标*/
  @FormUrlEncoded
  @POST("api/statistics/target")
  fun setTarget(
    @Field("TargetLearnLong") targetLearnLong: String,
    @Field("TargetQuestionNum") targetQuestionNum: String,
    @Field("TargetScoresRate") targetScoresRate: String
  ):Observable<BaseBean<Any?>>

  /*班 级 列 表*/
  @GET("api/class/list")
  fun getClassList( @Query("Ez") ez: Boolean = true ):Observable<BaseBean<List<UserClassListBean>>>

  /*切 换 班 级*/
  @FormUrlEncoded
  @POST("api/class/change")
  fun changeClass( @Field("StudentClassId") StudentClassId: Int? ):Observable<BaseBean<Any?>>

  /*成 长 档 案*/
  @GET("api/student/info")
  fun getStudentInfo(
    @Query("StudentId") studentId : String? = null,
    @Query("ClassId") classId : String? = null,
    @Query("ClassChildrenId") classChildrenId : String? = null,
  ):Observable<BaseBean<StudentInfoBean>>

  /*荣 誉 排 行 榜*/
  @GET("api/student/honor")
  fun getHonor(
    @Query("StudentId") studentId : String ,
    @Query("ClassId") classId : String ,
    @Query("ClassChildrenId") classChildrenId : String ,
  ):Observable<BaseBean<HonorBean>>

  /*智 能作 答 错 题 目 列 表*/
  @GET("api/question-err/items")
  fun getErrorChildren(
    @Query("CourseId") courseId : Int  ,
    @Query("QuestionTypeStyle") questionTypeStyle : Int
  ): Observable<BaseBean<List<SmartQuestChildBean>>>

  /*生成 错 题 卡*/
  @FormUrlEncoded
  @POST("api/question-err/question")
  fun errorCreateQuestCard(
    @Field("CourseId") courseId: Int,
    @Field("QuestionTypeStyle") questionTypeStyle: String,
    @Field("TypeSelectOffset") typeSelectOffset: String,
  ): Observable<BaseBean<SmartCreateCardBean>>

  /*错 题 列 表*/
  @GET("api/question-err/list")
  fun getErrorList(@Query("CourseId") courseId : Int  ): Observable<BaseBean<List<ErrorListBean>>>

  /*消 息列 表*/
  @GET("api/student-notices/list")
  fun getMessageList(
    @Query("Type") type : Int ,
    @Query("Page") page : Int
  ): Observable<BaseListBean<MessageBean>>

  /*阅 读消 息*/
  @GET("api/student-notices/item")
  fun getMessageDetails(@Query("Id") Id : String  ): Observable<BaseBean<MessageBean>>

  /*删 除消 息*/
  @FormUrlEncoded
  @POST("api/student-notices/delete")
  fun deleteMessage(@Field("Id") Id : String  ): Observable<BaseBean<Any?>>

  /*拉 取消 息*/
  @GET("api/student-notices/pull")
  fun pullMessage(): Observable<BaseBean<Any?>>

  /*某 课 记 录*/
  @GET("api/question-records/list")
  fun getMakeRecordList(
    @Query("CourseId") courseId : Int ,
    @Query("Page") page : Int
  ): Observable<BaseListBean<MakeRecordBean>>

  /*删 除答 题 记 录*/
  @FormUrlEncoded
  @POST("api/question-records/delete")
  fun deleteMakeRecord(@Field("QuestionRecordsId") QuestionRecordsId : String  ): Observable<BaseBean<Any?>>

  /*结 束考*/
  @FormUrlEncoded
  @POST("api/question-records/finish")
  fun finishQuest(@Field("QuestionRecordsId") QuestionRecordsId : Int  ): Observable<BaseBean<AnswerCardDetailsBean>>

  /*生 成 考卷*/
  @FormUrlEncoded
  @POST("api/question/exam")
  fun createExamCard(
    @Field("CourseId") CourseId : Int ,
    @Field("ExamId") ExamId : Int,
  ): Observable<BaseBean<SmartCreateCardBean>>

  /*学 习单 元*/
  @GET("api/courses-section/list")
  fun getUnitList(@Query("CourseId") CourseId : Int?  ): Observable<BaseBean<List<UnitBean>>>

  /*生 成 单元 卷*/
  @FormUrlEncoded
  @POST("api/question/section")
  fun createSectionCard(
    @Field("CourseId") CourseId : Int  ,
    @Field("CourseSectionId") CourseSectionId : Int,
  ): Observable<BaseBean<SmartCreateCardBean>>

  /*试 听 课 程*/
  @GET("api/courses/audition")
  fun getAudition(): Observable<BaseBean<List<AuditionBean>>>

  /*试 听 单 元*/
  @GET("api/courses-section/list-audition")
  fun getAuditionInfo(@Query("CourseId") CourseId : Int ): Observable<BaseBean<List<UnitBean>>>

  /*我 购买 的课 程*/
  @GET("api/courses/buy-list")
  fun getBuyCourse(): Observable<BaseBean<List<BuyCourseBean>>>

  /*课 程 简 介*/
  @GET("api/courses/teacher")
  fun getTeacherInfo(@Query("CourseId") CourseId : Int ): Observable<BaseBean<TeacherInfoBean>>

  /*某 课 听 课 记 录列 表*/
  @GET("api/learn-records/list")
  fun getListenRecord(
    @Query("CourseId") CourseId : Int ,
    @Query("Page") Page : Int
  ): Observable<BaseListBean<ListenRecordBean>>

  /*删 除某 条 听 课 记 录*/
  @FormUrlEncoded
  @POST("api/learn-records/delete")
  fun deleteListenRecord(@Field("LearnRecordsId") LearnRecordsId : String  ): Observable<BaseBean<Any?>>

  /*学 习 状 态*/
  @FormUrlEncoded
  @POST("api/courses-section/study-ing")
  fun sectionStudying(
    @Field("CourseSectionId") CourseSectionId : Int ,
    @Field("StudyIng") StudyIng : Int  = 1,
  ): Observable<BaseBean<Any?>>

  /*学 习足 迹*/
  @FormUrlEncoded
  @POST("api/courses-section/learn-video-long")
  fun postRecord(
    @Field("CourseSectionId") CourseSectionId : Int ,
    @Field("VideoLong") VideoLong : Long ,
    @Field("LearnLong") LearnLong : Long
  ): Observable<BaseBean<Any?>>

  /*章 节 详 情*/
  @GET("api/courses-section/item")
  fun getSectionDetails(@Query("CourseSectionId") CourseSectionId : Int ): Observable<BaseBean<SectionBean>>

  /*子 章 节 列 表*/
  @GET("api/courses-section/list-children")
  fun getSectionList(@Query("CourseSectionId") CourseSectionId : Int ): Observable<BaseBean<List<SectionBean>>>
  /*跟 新 地 区信 息*/
  @GET("api/area/is-update")
  fun isAreaUpdate(): Observable<BaseBean<AreaUpdateBean>>

  /*忘 记／修 改 密 码*/
  @FormUrlEncoded
  @POST("api/student/pwd")
  fun editPwd(@Field("SmsCode") SmsCode : String , @Field("Password") Password : String ): Observable<BaseBean<Any?>>

  /*注 册*/
  @FormUrlEncoded
  @POST("api/register")
  fun register(@Field("Phone") Phone : String , @Field("Password") Password : String , @Field("Password2") Password2 : String , @Field("SmsCode") SmsCode : String ): Observable<BaseBean<LoginBean>>

  /*评 价 列 表*/
  @GET("api/goods-comments/list")
  fun getRateList(
    @Query("IsComment") IsComment : Boolean ,
    @Query("Page") Page : Int
  ): Observable<BaseListBean<RateBean>>

  /*获 取 评 价*/
  @GET("api/goods-comments/comment")
  fun getRateDetails(@Query("OrderItemId") OrderItemId : String  ): Observable<BaseBean<RateDetailsBean>>

  /*发 表 评 价*/
  @FormUrlEncoded
  @POST("api/goods-comments/comment")
  fun postRate(
    @Field("OrderItemId") OrderItemId : String ,
    @Field("Content") Content : String ,
    @Field("Star") Star : Int
  ): Observable<BaseBean<Any?>>

  /*获 取 评 价*/
  @GET("api/goods-comments/comment")
  fun getRateDetailsFromMessage(@Query("Id") Id : Int?  ): Observable<BaseBean<RateDetailsBean>>

  /*获 取验 证 码*/
  @FormUrlEncoded
  @POST("api/verify-code/send-sms-code")
  fun getSmsCode(
    @Field("Phone") Phone : String ,
    @Field("Type") Type : Int
  ): Observable<BaseBean<SmsCodeBean>>

  /**
   * Lists child items for one question type style within a course, as SmartQuestChildBean entries,
   * and both queries are required. QuestionTypeStyle is a String here, while getErrorChildren
   * sends the same query name from an Int. Since Retrofit turns both into text, passing 3 there or
   * "3" here produces the same QuestionTypeStyle=3 in the URL. smartCreateQuestCard and
   * errorCreateQuestCard also post QuestionTypeStyle, as a String form field.
   */
  @GET("api/question/smart-question-items")
  fun getSmartQuestChildList(
    @Query("CourseId") CourseId : Int ,
    @Query("QuestionTypeStyle") QuestionTypeStyle : String
  ): Observable<BaseBean<List<SmartQuestChildBean>>>

  /**
   * Lists smart question groups for a course at a given Mod, and Mod is a non-null Int that is
   * always sent. CourseId is nullable with no default, so a null drops it and the request carries
   * only Mod, as in api/question/smart-question?Mod=1. The same path also takes a POST in
   * smartCreateQuestCard, which sends CourseId, QuestionTypeStyle, Mod and ModTypeSelectOffset as
   * form fields. The two calls are told apart only by HTTP method.
   */
  @GET("api/question/smart-question")
  fun getSmartQuestList(
    @Query("CourseId") CourseId : Int?  ,
    @Query("Mod") Mod : Int
  ): Observable<BaseBean<List<SmartQuestListBean>>>

}
