/*
 * Retrofit endpoints for courseware, each wrapped in a ResponseResult and emitted through an
 * RxJava Observable: one lists a course's files, the other returns one file's download path string
 * by id.
 */
package com.quavonex.courseware.network

import com.quavonex.common.network.model.ResponseResult
import com.quavonex.courseware.ui.CoursewareItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CoursewareApi {

    @GET("courseInfo/getCourseFileList")
    fun getCourseware(
        @Query("courseId") courseId: Int
    ): Observable<ResponseResult<List<CoursewareItem>>>

    @GET("courseInfo/getCourseFileUrlById")
    fun getCoursewareDownloadPath(
        @Query("id") id: Int
    ): Observable<ResponseResult<String>>

}
