/*
 * Wraps profile-related backend calls (devices, bookshelf, coupon codes, feedback, member
 * benefits, orders and file upload) so that each one returns an ApiResult. All methods except
 * upload follow one path: Gson turns the caller's map into JSON, the JSON becomes an
 * application/json request body, and that body goes to the matching ApiService call inside
 * httpLaunch. upload instead builds multipart form parts from a file. The only shared state is the
 * injected ApiService.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.api.ApiService
import com.mirilor.android.cn.base.BaseRepository
import com.mirilor.android.cn.domain.model.BookShelfData
import com.mirilor.android.cn.domain.model.CouponCodeData
import com.mirilor.android.cn.domain.model.CouponGoodInfoData
import com.mirilor.android.cn.domain.model.DeceiveInfoData
import com.mirilor.android.cn.domain.model.FileBean
import com.mirilor.android.cn.domain.model.PageBenefitData
import com.mirilor.android.cn.domain.model.PageFeedbackData
import com.mirilor.android.cn.domain.model.PageOrderInfoData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject
import java.io.File
import java.util.HashMap

class ProfileRepository : BaseRepository() {

    /**
     * Koin's inject delegate resolves ApiService lazily on first access, so ApiService must be
     * registered in Koin before any request method runs.
     */
    private val apiService by inject<ApiService>()

    suspend fun getUserDeceives(devices: Map<String, Any?>): ApiResult<List<DeceiveInfoData>?> {
        return httpLaunch {
            // Gson writes the map's keys and values as they are; with Gson's default settings,
            // entries whose value is null are left out of the JSON.
            val deviceJson = Gson().toJson(devices)
            val deviceBody =
                deviceJson.toRequestBody("application/json".toMediaType())
            apiService.getUserDeceives(deviceBody)
        }
    }

    /**
     * Same JSON-body path as getUserDeceives, but the response payload stays untyped as Any?, so
     * callers should not expect a model object.
     */
    suspend fun deleteDevice(device: HashMap<String, Any?>): ApiResult<Any?> {
        return httpLaunch {
            val deviceJson = Gson().toJson(device)
            val deviceBody =
                deviceJson.toRequestBody("application/json".toMediaType())
            apiService.deleteUserDeceive(deviceBody)
        }
    }

    /**
     * 获取用户书架
     */
    suspend fun getUserBookshelf(bookshelf: Map<String, Any?>): ApiResult<BookShelfData?> {
        return httpLaunch {
            val bookshelfJson = Gson().toJson(bookshelf)
            val bookshelfBody =
                bookshelfJson.toRequestBody("application/json".toMediaType())
            apiService.getUserBookshelf(bookshelfBody)
        }
    }

    /**
     * 删除用户书架
     */
    suspend fun deleteBookshelf(bookshelf: Map<String, Any?>): ApiResult<Any?> {
        return httpLaunch {
            val bookshelfJson = Gson().toJson(bookshelf)
            val bookshelfBody =
                bookshelfJson.toRequestBody("application/json".toMediaType())
            apiService.deleteUserBookshelf(bookshelfBody)
        }
    }

    suspend fun getCouponCodeInfo(code: HashMap<String, Any?>): ApiResult<CouponCodeData?> {
        return httpLaunch {
            val codeStr = Gson().toJson(code)
            val codeBody =
                codeStr.toRequestBody("application/json".toMediaType())
            apiService.getCoupon(codeBody)
        }
    }

    /**
     * The coupon-code map is sent to apiService.placeOrder rather than getCoupon, and the result
     * is typed as CouponGoodInfoData.
     */
    suspend fun activeCouponCode(code: HashMap<String, Any?>): ApiResult<CouponGoodInfoData?> {
        return httpLaunch {
            val codeStr = Gson().toJson(code)
            val codeBody =
                codeStr.toRequestBody("application/json".toMediaType())
            apiService.placeOrder(codeBody)
        }
    }

    /**
     * The map carries whatever paging or filter keys the caller supplies; nothing here adds
     * defaults or checks them.
     */
    suspend fun getFeedbackList(page: HashMap<String, Any?>): ApiResult<PageFeedbackData?> {
        return httpLaunch {
            val codeStr = Gson().toJson(page)
            val pageBody =
                codeStr.toRequestBody("application/json".toMediaType())
            apiService.getFeedbackList(pageBody)
        }
    }

    suspend fun getMemberBenefit(benefit: HashMap<String, Any?>): ApiResult<PageBenefitData?> {
        return httpLaunch {
            val codeStr = Gson().toJson(benefit)
            val pageBody =
                codeStr.toRequestBody("application/json".toMediaType())
            apiService.getMemberBenefit(pageBody)
        }
    }

    /**
     * The feedback map is posted as JSON and the result stays untyped as Any?.
     */
    suspend fun summitFeedback(feedback: HashMap<String, Any?>): ApiResult<Any?> {
        return httpLaunch {
            val feedbackStr = Gson().toJson(feedback)
            val feedbackBody =
                feedbackStr.toRequestBody("application/json".toMediaType())
            apiService.summitFeedback(feedbackBody)
        }
    }

    suspend fun getMemberOrderList(benefit: HashMap<String, Any?>): ApiResult<PageOrderInfoData?> {
        return httpLaunch {
            val codeStr = Gson().toJson(benefit)
            val pageBody =
                codeStr.toRequestBody("application/json".toMediaType())
            apiService.getMemberOrderList(pageBody)
        }
    }

    /**
     * fileType must be a well-formed media type such as the default image/jpg, because toMediaType
     * throws IllegalArgumentException on a malformed string.
     */
    suspend fun upload(file: File, type: Int, fileType: String = "image/jpg"): ApiResult<List<String>?> {
        return httpLaunch {
            val multipartBodyParts = ArrayList<MultipartBody.Part>(3)
            // One FileBean is built, so exactly one part is added; its form field name comes from
            // FileBean's fileName, and the filename sent is the file's own name on disk.
            listOf(FileBean(file, fileType = fileType)).forEach { fileItem ->
                multipartBodyParts.add(
                    MultipartBody.Part.createFormData(
                        fileItem.fileName,
                        fileItem.file.name,
                        fileItem.file.asRequestBody(fileItem.fileType.toMediaType())
                    )
                )
            }
            // type is passed alongside the parts, and the upload resolves to a list of strings.
            apiService.uploadFile(multipartBodyParts, type)
        }
    }
}
