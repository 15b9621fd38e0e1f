package com.zallafen.android.network;

import com.quavonex.common.network.model.ResponseResult;
import com.zallafen.android.ui.login.LoginData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  定义登录相关接口
 */
public interface LoginApi {
    /**
     * 账户登录请求
     * @param name        用户名
     * @param pwd         密码
     * @param logType     登录类型
     * @return            结果
     */
    @FormUrlEncoded
    @POST("token/loginForEasemob")
    Observable<ResponseResult<LoginData>> login(@Query("username") String name,
                                         @Field("password") String pwd,
                                         @Query("device") String logType,
                                         @Query("deviceId") String deviceId,
                                         @Query("deviceName") String deviceName,
                                         @Query("macAddress") String macAddress);

    /**
     * 验证码登录
     * @param logType       登录类型 验证码=1  密码=2  人脸=3  用户名=4  手机=5  邮箱=６  动态码=７
     * @param phone          电话
     * @param code           验证码
     * @param deviceName 设备名
     * @return
     */
    @POST("token/loginWithVerificationCode")
    Observable<ResponseResult<LoginData>> codeLogin(@Query("phone") String phone,
                                                   @Query("verificationCode") String code,
                                                    @Query("device") String logType,
                                                    @Query("deviceId") String deviceId,
                                                    @Query("deviceName") String deviceName,
                                                    @Query("macAddress") String macAddress);

    /**
     * 一键登录
     * @param token         随机Token
     * @param logType    登录类型 验证码=1  密码=2  人脸=3  用户名=4  手机=5  邮箱=６  动态码=７
     * @param deviceName 设备名
     * @return
     */
    @POST("token/shanyanLogin")
    Observable<ResponseResult<LoginData>> oneClickLogin(@Query("token") String token,
                                                        @Query("device") String logType,
                                                        @Query("registerChannel") String registerChannel,
                                                        @Query("deviceId") String deviceId,
                                                        @Query("deviceName") String deviceName,
                                                        @Query("macAddress") String macAddress);

}
