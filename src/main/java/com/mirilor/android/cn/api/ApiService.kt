/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, so they must be called from
 * a coroutine. Most calls POST a RequestBody that the caller has already built. Each of those
 * returns an HttpResponse envelope carrying code, msg and nullable data. The paths have no leading
 * slash, so Retrofit resolves them against the base URL the service is built with, including any
 * path segment in it. getStudentList posts with no body. uploadFile sends a multipart request with
 * type as a query parameter. downloadFile is a GET to a full URL passed at call time.
 */
package com.mirilor.android.cn.api

import com.mirilor.android.cn.domain.model.AppConfigData
import com.mirilor.android.cn.domain.model.BookCatalogData
import com.mirilor.android.cn.domain.model.BookDetailData
import com.mirilor.android.cn.domain.model.BookShelfData
import com.mirilor.android.cn.domain.model.CouponCodeData
import com.mirilor.android.cn.domain.model.CouponGoodInfoData
import com.mirilor.android.cn.domain.model.DeceiveInfoData
import com.mirilor.android.cn.domain.model.GradeInfoData
import com.mirilor.android.cn.domain.model.HistoryRecordBean
import com.mirilor.android.cn.domain.model.LoginData
import com.mirilor.android.cn.domain.model.MemberInfoData
import com.mirilor.android.cn.domain.model.PageBenefitData
import com.mirilor.android.cn.domain.model.PageFeedbackData
import com.mirilor.android.cn.domain.model.PageOrderInfoData
import com.mirilor.android.cn.domain.model.PageReviewData
import com.mirilor.android.cn.domain.model.PrePayData
import com.mirilor.android.cn.domain.model.SkuListData
import com.mirilor.android.cn.domain.model.StudentInfoData
import com.mirilor.android.cn.domain.model.StudyRecordData
import com.mirilor.android.cn.domain.model.SubjectVersionBookData
import com.mirilor.android.cn.domain.model.TopicDetailData
import com.mirilor.android.cn.domain.model.TopicGroupData
import com.mirilor.android.cn.domain.model.TopicReportBean
import com.mirilor.android.cn.domain.model.UserInfoData
import com.mirilor.android.cn.domain.model.UserTopicProgressData
import com.mirilor.android.cn.domain.model.WxPaymentParams

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    //查询系统配置版本
    @POST("study-knowledge/api/app/getAppVersion")
    suspend fun getAppConfig(@Body body: RequestBody): HttpResponse<AppConfigData>

    //查询手机验证码
    @POST("study-infra/api/sms/ali")
    suspend fun getSmsCode(@Body body: RequestBody): HttpResponse<Any>

    //检验手机验证码
    @POST("study-infra/api/sms/check")
    suspend fun getCheckPhone(@Body body: RequestBody): HttpResponse<Any>

    //登录接口
    @POST("study-member/api/member/login")
    suspend fun login(@Body body: RequestBody): HttpResponse<LoginData>

    //获取用户信息
    @POST("study-member/api/member/detail")
    suspend fun getMemberDetail(@Body body: RequestBody): HttpResponse<UserInfoData>

    //用户绑定手机号
    @POST("study-member/api/member/binding")
    suspend fun bindPhone(@Body body: RequestBody): HttpResponse<MemberInfoData>

    //用户绑定微信号
    @POST("study-member/api/member/wx/binding")
    suspend fun bindWx(@Body body: RequestBody): HttpResponse<Any>

    //用户退出登录
    @POST("study-member/api/member/logout")
    suspend fun logout(@Body body: RequestBody): HttpResponse<Any>

    //用户修改手机号
    @POST("study-member/api/member/changePhone")
    suspend fun changePhone(@Body body: RequestBody): HttpResponse<Any>

    //用户取消绑定微信
    @POST("study-member/api/member/wx/unbind")
    suspend fun unbindWx(@Body body: RequestBody): HttpResponse<Any>

    //申请取消账号
    @POST("study-member/api/member/set")
    suspend fun applyCancelAccount(@Body body: RequestBody): HttpResponse<Any>

    //获取学年年级学科版本列表
    @POST("study-knowledge/api/gradeSubjectVersion/gradeList")
    suspend fun gradeList(@Body body: RequestBody): HttpResponse<List<GradeInfoData>>

    //获取用户书架
    @POST("study-engine/api/memberBook/page")
    suspend fun getUserBookshelf(@Body body: RequestBody): HttpResponse<BookShelfData>

    //查询学科版本下数字课本
    @POST("study-knowledge/api/digitalBook/subjectVersionBooks")
    suspend fun subjectVersionBooks(@Body body: RequestBody): HttpResponse<List<SubjectVersionBookData>>

    //数字课本列表
    @POST("study-knowledge/api/digitalBook/getDigitalBookList")
    suspend fun getBookList(@Body body: RequestBody): HttpResponse<String>

    //数字课本详情
    @POST("study-knowledge/api/digitalBook/getDigitalBookDetails")
    suspend fun getBookDetail(@Body body: RequestBody): HttpResponse<BookDetailData>

    //数字课本目录
    @POST("study-knowledge/api/digitalBook/getDigitalBookCatalog")
    suspend fun getBookCatalog(@Body body: RequestBody): HttpResponse<BookCatalogData>

    //获取教辅大题组列表
    @POST("study-knowledge/api/topiGroup/getTopicGroupList")
    suspend fun getBigTopicList(@Body body: RequestBody): HttpResponse<List<TopicGroupData>>

    //获取大题下所有小题列表
    @POST("study-knowledge/api/topiGroup/getSmallTopicList")
    suspend fun getUserTopicDetail(@Body body: RequestBody): HttpResponse<TopicDetailData>

    //查询答题历史接口进度记录
    @POST("study-member/api/answerRecord/progress")
    suspend fun getUserTopicProgress(@Body body: RequestBody): HttpResponse<UserTopicProgressData>

    //获取答题历史报告接口
    @POST("study-member/api/answerRecord/report")
    suspend fun getUserTopicReport(@Body body: RequestBody): HttpResponse<TopicReportBean>

    //新增或修改答题历史
    @POST("study-member/api/answerRecord/createOrUpdate")
    suspend fun createOrUpdateTopic(@Body body: RequestBody): HttpResponse<HistoryRecordBean>

    //查询学生列表
    @POST("study-member/api/student/list")
    suspend fun getStudentList(): HttpResponse<List<StudentInfoData>>

    //创建学生信息
    @POST("study-member/api/student/createOrUpdate")
    suspend fun createStudent(@Body body: RequestBody): HttpResponse<StudentInfoData>

    //删除学生信息
    @POST("study-member/api/student/delete")
    suspend fun deleteStudent(@Body body: RequestBody): HttpResponse<Any>

    //上传反馈图片
    @Multipart
    @POST("study-member/api/memberFeedback/feedbackImg")
    suspend fun uploadFile(@Part files: List<MultipartBody.Part>, @Query("type") type: Int): HttpResponse<List<String>>

    //用户提交反馈信息
    @POST("study-member/api/memberFeedback/addFeedback")
    suspend fun summitFeedback(@Body body: RequestBody): HttpResponse<Any>

    //查询学生学习记录
    @POST("study-engine/api/studyRecord/getStudentRecord")
    suspend fun getRecord(@Body body: RequestBody): HttpResponse<List<StudyRecordData>>

    //获得反馈意见列表
    @POST("study-member/api/memberFeedback/memberFeedbackPage")
    suspend fun getFeedbackList(@Body body: RequestBody): HttpResponse<PageFeedbackData>

    //流式下载文件
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    //查询SKU列表
    @POST("study-knowledge/api/sku/getSkuAppList")
    suspend fun getAppSkuList(@Body body: RequestBody): HttpResponse<List<SkuListData>>

    //继续支付
    @POST("study-member/api/payment/continuePay")
    suspend fun continuePay(@Body body: RequestBody): HttpResponse<WxPaymentParams>

    //下单接口
    @POST("study-member/api/order/placeOrder")
    suspend fun placeOrder(@Body body: RequestBody): HttpResponse<CouponGoodInfoData>

    //下单接口(会员)
    @POST("study-member/api/order/placeOrder")
    suspend fun placeOrderVip(@Body body: RequestBody): HttpResponse<PrePayData>

    //获取用户会员信息
    @POST("study-member/api/memberBenefit/memberBenefitPage")
    suspend fun getMemberBenefit(@Body body: RequestBody): HttpResponse<PageBenefitData>

    //获取用户会员订单
    @POST("study-member/api/order/orderPageApp")
    suspend fun getMemberOrderList(@Body body: RequestBody): HttpResponse<PageOrderInfoData>

    //领取会员优惠券码接口
    @POST("study-member/api/coupon/detail")
    suspend fun getCoupon(@Body body: RequestBody): HttpResponse<CouponCodeData>

    //查询用户会员设备列表
    @POST("study-member/api/device/list")
    suspend fun getUserDeceives(@Body body: RequestBody): HttpResponse<List<DeceiveInfoData>>

    //提交用户学习记录
    @POST("study-engine/api/studyRecord/saveRecord")
    suspend fun saveRecord(@Body body: RequestBody): HttpResponse<String>

    //添加书架
    @POST("study-engine/api/memberBook/add")
    suspend fun addBookshelf(@Body body: RequestBody): HttpResponse<String>

    //删除书架
    @POST("study-engine/api/memberBook/delete")
    suspend fun deleteUserBookshelf(@Body body: RequestBody): HttpResponse<Any>

    //查询复习进度
    @POST("study-engine/api/studyRecordReviews/getReviewProgress")
    suspend fun getReviewProgress(@Body body: RequestBody): HttpResponse<PageReviewData>

    // 保存复习进度
    @POST("study-engine/api/studyRecordReviews/saveRecordReviews")
    suspend fun saveRecordReviews(@Body body: RequestBody): HttpResponse<Any>

    // 删除设备
    @POST("study-member/api/device/delete")
    suspend fun deleteUserDeceive(@Body body: RequestBody): HttpResponse<Any>
}
