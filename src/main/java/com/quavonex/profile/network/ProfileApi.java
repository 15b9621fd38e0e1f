/*
 * Declares four Retrofit POST endpoints whose arguments travel as URL query parameters, each
 * answering with an RxJava Observable of a ResponseResult: paged profile lists, either by job or
 * for the current user, one profile's detail, and a file download path.
 */
package com.quavonex.profile.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.profile.ui.DownloadPath;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileApi {

    /**
     * The page argument is sent under the query name current, not page.
     */
    @POST("dataDownload/getDataDownloadList")
    Observable<ResponseResult<ProfileListResult>> getProfileList(@Query("jobId") int jobId, @Query("current") int page, @Query("size") int size);

    @POST("dataDownload/getMyProfile")
    Observable<ResponseResult<ProfileListResult>> getMyProfileList(@Query("current") int page, @Query("size") int size);


    @POST("dataDownload/getDataDownloadById")
    Observable<ResponseResult<ProfileDetailResult>> getProfileDetail(@Query("id") int id);


    @POST("dataDownload/getFilePath")
    Observable<ResponseResult<DownloadPath>> getDownloadPath(@Query("id") int id);
}
