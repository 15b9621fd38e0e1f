/*
 * Declares Retrofit endpoints for shared app data: exam categories, app config, sensitive words,
 * video playback parameters, file upload, watch progress, home pop-up ads, course sharing and
 * event tracking. Each call yields an Observable of ResponseResult, which a ResultObserver
 * subclass can consume to split success data from failure messages.
 */
package com.quavonex.common.network;

import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.network.model.CourseShareLink;
import com.quavonex.common.network.model.ExamCategory;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.network.model.SharePosterInfo;
import com.quavonex.common.network.model.VideoPlayParamResult;
import com.quavonex.common.ui.ad.Advertisement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface BaseApi {

    @GET("profession/getProfessionList")
    Observable<ResponseResult<List<ExamCategory>>> getExamCategoryList();

    @GET("config/getAppConfig")
    Observable<ResponseResult<AppConfig>> getAppConfig();

    @GET("courseInfo/getSensitiveWords")
    Observable<ResponseResult<List<String>>> getSensitiveWords();

    @GET("videoInfo/playVideoByVid")
    Observable<ResponseResult<VideoPlayParamResult>> getVideoPlayParams(@Query("vid") String videoId);

    /**
     * Multipart upload: each map key becomes a part name with its RequestBody as the content, and
     * the reply data is a list of strings.
     */
    @Multipart
    @POST("resources/upload")
    Observable<ResponseResult<List<String>>> uploadFile(@PartMap Map<String, RequestBody> map);

    /**
     * timeLength is sent as a double under the query name progress.
     */
    @GET("videoInfo/submitProgress")
    Observable<ResponseResult<Object>> uploadProgress(@Query("courseId") int courseId, @Query("sectionId") int sectionId, @Query("progress") double timeLength, @Query("type") int type);

    /**
     * The data decodes as a map from string keys to Advertisement objects.
     */
    @GET("advertisementPopup/getIndexAdvertisementPopup")
    Observable<ResponseResult<Map<String, Advertisement>>> getHomeAdvertisement();

    @GET("advertisementPopup/clickIndexAdvertisementPopup")
    Observable<ResponseResult<Object>> uploadAdvertisementClose(@Query("id") int id, @Query("type") int type);

    @POST("coursePack/getCourseShareInfo")
    Observable<ResponseResult<CourseShareLink>> getCourseShareLink(@Query("courseId") int courseId, @Query("type") int type);

    @POST("commonData/getPoster")
    Observable<ResponseResult<SharePosterInfo>> getCourseSharePoster(@Query("courseId") int courseId);

    @POST("buryingPoint/submitEvent")
    Observable<ResponseResult<Object>> submitTrackEvent(@Query("eventType") int type);
}
