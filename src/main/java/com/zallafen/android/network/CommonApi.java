package com.zallafen.android.network;

import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.network.model.ResponseResult;
import com.zallafen.android.SplashImageResult;
import com.zallafen.android.bean.writting.LoginPrivateBean;
import com.zallafen.android.network.model.UpdateInfoBean;
import com.zallafen.android.ui.course.model.CourseSeriesListResult;
import com.zallafen.android.ui.home.HomeDataBean;
import com.zallafen.android.ui.person.setting.about.About;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  自定义的通用接口集
 */
public interface CommonApi {
    /**
     * 获取配置文件
     * @return 请求结果
     */
    @GET("config/getAppConfig")
    Observable<ResponseResult<AppConfig>> getAppConfig();

    /**
     * 获取启动图
     * @return
     */
    @GET("startupDiagram/getStartupDiagram")
    Observable<ResponseResult<SplashImageResult>> getSplashImage(@Query("flagFirst") int flag);

    /**
     * 首页数据
     */
    @GET("home/getNewIndex")
    Observable<ResponseResult<HomeDataBean>> getHomeData(@Query("jobId") int id);
    /**
     * 获取短信验证码
     * @param phone    手机号
     * @param useType    验证码使用类型  手机登录=1  快捷登录=2  换绑手机第一步=3
     *                             换绑手机第二步=4  找回密码=5
     * @return
     */
    @GET("token/getAuthCode")
    Observable<ResponseResult<Object>> getVerifyCode(@Query("phone") String phone,
                                                     @Query("useType") int useType);

    /**
     * 注册
     * @param loginName 登录名
     * @param password   密码
     * @param name            名字
     * @param mobile        手机号
     * @param authCode    验证码
     * @param registType    注册方式 手机号：1  邮箱 2
     * @param inviteCode    推广码
     * @return
     */
    @FormUrlEncoded
    @POST("token/register")
    Observable<ResponseResult<Object>> register (@Query("username") String loginName,
                                                 @Field("password")  String password,
                                                 @Query("name")  String name,
                                                 @Query("phone")  String mobile,
                                                 @Field("code")  String authCode,
                                                 @Query("regType")  int registType,
                                                 @Query("invitationCode") String inviteCode);

    /**
     * 通过系列课id查询课程列表
     * @param ids  课程id数组
     * @param current 页码
     * @param size 页容量
     * @return
     */
    @POST("coursePageInfo/getCourseListByIds")
    Observable<ResponseResult<CourseSeriesListResult>>
    getCourseList(@Query("ids") String ids,
                  @Query("current") int current,
                  @Query("size") int size);

    /**
     * 获取app更新信息
     * @param type 1 华为 2 小米
     * @return
     */
    @GET("mine/versionUpdating")
    Observable<ResponseResult<UpdateInfoBean>>
                    getUpdateInfo(@Query("type") Integer type);

    /**
     * 关于我们
     * @return
     */
    @GET("mine/aboutUs")
    Observable<ResponseResult<About>> getAboutUs();

    /**
     * 用户协议
     * @param type 0 用户协议
     */
    @GET("userAgreement/getUserAgreement")
    Observable<ResponseResult<LoginPrivateBean>> getUserAgreement(@Query("type") int type);
}
