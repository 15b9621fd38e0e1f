/*
 * Declares the main app endpoints as a Retrofit service. Network turns it into a proxy with
 * retrofit.create, and each method becomes a request to its path under the base URL that returns
 * an Observable of ResponseResult, whose data is parsed into the declared model. Several paths are
 * declared more than once with different models or parameter sets, for example
 * coursePack/getPlayParam four times and mine/getStudentInfo twice, so one server reply can be
 * read as whichever model the caller needs. @Query values go into the URL even on POST, @Field and
 * @Body values go in the body, and a null boxed Integer query parameter is left out.
 */
package com.zallafen.android.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;
import com.quavonex.purchase.ui.settlement.CourseSettlement;
import com.zallafen.android.bean.person.PersonDataBean;
import com.zallafen.android.network.model.BottomBarData;
import com.zallafen.android.network.model.DiscountPrice;
import com.zallafen.android.network.model.DiscountSectionResult;
import com.zallafen.android.network.model.LiveCourseItem;
import com.zallafen.android.network.model.MajorActivityNode;
import com.zallafen.android.ui.course.all.MyCourse;
import com.zallafen.android.ui.course.detail.catalog.CourseCatalog;
import com.zallafen.android.ui.course.detail.catalog.CourseVideoParams;
import com.zallafen.android.ui.course.detail.catalog.CourseVideoParamsResult;
import com.zallafen.android.ui.course.detail.comment.CourseComment;
import com.zallafen.android.ui.course.detail.comment.CourseCommentResult;
import com.zallafen.android.ui.course.detail.comment.VodCommentBean;
import com.zallafen.android.ui.course.detail.comment.VodCommentResult;
import com.zallafen.android.ui.course.detail.live.catalog.CourseVideoParamsBean;
import com.zallafen.android.ui.course.detail.live.catalog.LiveCourseCatalogueBean;
import com.zallafen.android.ui.course.detail.live.introduction.LiveCourseIntroduction;
import com.zallafen.android.ui.course.detail.pack.PackageCourseResult;
import com.zallafen.android.ui.course.detail.pack.introduction.PackageCourseIntroductionBean;
import com.zallafen.android.ui.course.detail.resource.ResourceItem;
import com.zallafen.android.ui.course.detail.vod.DownloadAuthorityBean;
import com.zallafen.android.ui.course.detail.vod.catalog.CatalogNode;
import com.zallafen.android.ui.course.detail.vod.introduction.VodIntroductionBean;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.network.model.AuthorityBean;
import com.zallafen.android.ui.course.model.CourseSeriesListResult;
import com.zallafen.android.ui.course.model.GroupCourseListResult;
import com.zallafen.android.ui.course.model.Introduction;
import com.zallafen.android.ui.course.model.TeacherInfo;
import com.zallafen.android.ui.home.activity.ActivityItem;
import com.zallafen.android.ui.home.news.NewsDetail;
import com.zallafen.android.ui.home.news.NewsList;
import com.zallafen.android.ui.home.project.ProjectListBean;
import com.zallafen.android.ui.home.teacher.TeacherDetail;
import com.zallafen.android.ui.home.teacher.TeacherItem;
import com.zallafen.android.ui.person.MineData;
import com.zallafen.android.ui.person.collection.CollectedCourse;
import com.zallafen.android.ui.person.information.ProjectItem;
import com.zallafen.android.ui.person.information.UserExamInfo;
import com.zallafen.android.ui.person.setting.cancel.Account;
import com.zallafen.android.ui.person.setting.cancel.CancelAccountInfo;
import com.zallafen.android.ui.person.setting.feedback.FAQ;
import com.zallafen.android.ui.person.setting.feedback.MyFeedBackBean;
import com.zallafen.android.ui.study.messagecenter.SystemMessage;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 定义APP接口
 */
public interface AppApi {

    /**
     * Reads the student record from the same path as getStudentInfo but parses it into Account,
     * the model used under the account-cancellation settings. The two methods send separate
     * requests and share nothing on the client side. A change to the shape of the server reply
     * affects both models at once.
     */
    @GET("mine/getStudentInfo")
    Observable<ResponseResult<Account>> getAccount();

    /**
     * The same record read as personal data (nickname, gender, birthday, avatar).
     */
    @GET("mine/getStudentInfo")
    Observable<ResponseResult<PersonDataBean>> getStudentInfo();

    /**
     * 获取旧版我的信息
     * @return
     */
    @GET("mine/getMine")
    Observable<ResponseResult<MineData>> getMineData();

    /**
     * 获取注销账号提示信息
     * @return
     */
    @GET("mine/getAccountCancellationHit")
    Observable<ResponseResult<CancelAccountInfo>> getCancelAccountInfo();

    /**
     * 注销账号
     */
    @GET("mine/deleteUser")
    Observable<ResponseResult<Object>> cancelAccount();

    /**
     * 首页 -- 资讯列表
     */
    @POST("news/getNews")
    Observable<ResponseResult<NewsList>> getNewsList(@Query("jobId") int jobId,
                                                     @Query("current") int current,
                                                     @Query("size") int size);

    /**
     * 首页 -- 资讯详情
     */
    @POST("news/getNewsById")
    Observable<ResponseResult<NewsDetail>> getNewsDetail(@Query("id") int id);

    /**
     * 首页 -- 名师录列表
     */
    @POST("home/getTeacherList")
    Observable<ResponseResult<List<TeacherItem>>> getTeacherList(@Query("jobId") int jobId,
                                                                 @Query("current") int current,
                                                                 @Query("size") int size);

    /**
     * 首页 -- 名师详情
     */
    @POST("home/getTeacherById")
    Observable<ResponseResult<TeacherDetail>> getTeacherDetail(@Query("id") int id);

    /**
     * 首页 -- 直播课列表
     * @param type 2 直播
     */
    @POST("home/getLiveCourseList")
    Observable<ResponseResult<com.zallafen.android.ui.home.live.CourseListResult>> getLiveList(@Query("jobId") int jobId,
                                                                                              @Query("type") int type,
                                                                                              @Query("current") int current,
                                                                                              @Query("size") int size);

    /**
     * 我的 -- 我的课程 (新版)
     */
    @GET("coursePack/getMyCourse")
    Observable<ResponseResult<List<MyCourse>>> getMyCourseList(@Query("current") int current,
                                                               @Query("size") int size);

    /**
     * 我的 -- 查看我的直播课
     */
    @GET("coursePack/getMyLiveCourse")
    Observable<ResponseResult<List<LiveCourseItem>>> getLiveCourse();

    /**
     * 我的 -- 考试信息
     */
    @GET("mine/getUserAdditionByUser")
    Observable<ResponseResult<UserExamInfo>> getExamInfo();

    /**
     * 我的 -- 专业方向列表
     */
    @GET("profession/getProfessionList")
    Observable<ResponseResult<List<ProjectItem>>> getExamCategoryList();

    /**
     * 我的 --修改专业方向
     * @param majorIds   专业方向数据项
     * @return
     */
    @GET("mine/changeBindMajor")
    Observable<ResponseResult<Object>> upLoadMajorIds(@Query("majorIds") String majorIds);

    /**
     * 我的 -- 完善考试信息
     * @param name          姓名
     * @param profilePath   头像
     * @param gender        性别
     * @param majorId       专业方向
     * @param schoolName    毕业院校
     * @param address       所在地区
     * @param examDate      考试时间
     * @param qqNumber      qq号
     */
    @GET("mine/saveOrUpdateUserAdditionByUser")
    Observable<ResponseResult<Object>> submitExamInfo(@Query("name") String name,
                                                    @Query("profilePath") String profilePath,
                                                    @Query("gender") String gender,
                                                    @Query("majorId") String majorId,
                                                    @Query("schoolName") String schoolName,
                                                    @Query("address") String address,
                                                    @Query("examDate") String examDate,
                                                    @Query("qqNumber") String qqNumber);

    /**
     * 修改个人资料的单项（昵称、性别、生日、头像）
     */
    @POST("mine/saveOrUpdateUserAdditionByUser")
    Observable<ResponseResult<Object>> updateMyProfile(@Body java.util.Map<String, Object> params);

    /**
     * 我的 -- 意见反馈
     * @return
     */
    @POST("mine/submitFeedback")
    Observable<ResponseResult<Object>> submitFeedback(@Query("feedbackContent") String feedbackContent,
                                                      @Query("feedBackPic") String feedBackPic,
                                                      @Query("phone") String phone);

    /**
     * 我的 -- 常见问题
     * @return
     */
    @POST("mine/getCommonProblems")
    Observable<ResponseResult<List<FAQ>>> getFAQ();


    /**
     * 我的 -- 未读消息列表
     * @param type 1系统消息，2公告，3订单消息
     * @param current
     * @param size
     * @return
     */
    @POST("myOrder/getMessageList")
    Observable<ResponseResult<List<SystemMessage>>> getMessageList(@Query("type") int type,
                                                                   @Query("current") int current,
                                                                   @Query("size") int size);

    /**
     * 学习中心
     * 我的 -- 系统消息已读请求
     * @param type 1 系统消息 2 公告 3 优惠券
     * @param id  消息id
     */
    @POST("myOrder/clickSystemMessage")
    Observable<ResponseResult<Object>> setMessageRead(@Query("type") int type, @Query("id") int id);

    /**
     * 学习中心
     * 我的 -- 我的收藏
     */
    @POST("myOrder/getCollect")
    Observable<ResponseResult<List<CollectedCourse>>> getCollectedCourse(@Query("current") int current,
                                                                         @Query("size") int size);

    /**
     * 获取反馈列表
     * @return
     */
    @GET("mine/myFeedback")
    Observable<ResponseResult<List<MyFeedBackBean>>> getMyFeedback();

    /**
     * 课程专区 -- 课程列表
     */
    @GET("coursePageInfo/getCoursePage")
    Observable<ResponseResult<CourseSeriesListResult>> getCourseList(@Query("majorIds") String ids,
                                                                     @Query("searchType") int searchType,
                                                                     @Query("current") int current,
                                                                     @Query("size") int size);

    /**
     * 获取旧版专业方向
     * @return
     */
    @GET("profession/getProfessionList")
    Observable<ResponseResult<List<ProjectListBean>>> getProjectList();

    /**
     * 获取课程系列介绍信息
     */
    @POST("coursePageInfo/getCourseInfoById")
    Observable<ResponseResult<Introduction>>
    getCourseIntroduction(@Query("id") int classId);

    /**
     * 获取课程查询的老师信息
     */
    @POST("coursePageInfo/getTeacherById")
    Observable<ResponseResult<TeacherInfo>> getTeacherInfo(@Query("id") int classId);

    /**
     * 课程专区 --- 组合课程列表
     */
    @POST("coursePack/getGroupCourse")
    Observable<ResponseResult<GroupCourseListResult>> getGroupCourseList(@Query("majorIds") String ids);

    /**
     * 获取直播套餐课程列表
     * @param type 课程类型 1直播 2 录播
     */
    @GET("coursePack/getClassRoomLists")
    Observable<ResponseResult<List<PackageCourseResult>>> getPackageCourseList(@Query("classId") Integer classId,
                                                                               @Query("current") Integer current,
                                                                               @Query("size") Integer size,
                                                                               @Query("type") Integer type);

    /**
     * 获取课程目录列表
     * @param courseId 课程id
     * @return
     */
    @GET("videoInfo/getNodeListByCourseId")
    Observable<ResponseResult<List<CourseCatalog>>> getCourseCatalogList(@Query("courseId") int courseId);

    /**
     * 获取课程上次播放记录
     * @param courseId 课程id
     * @return
     */
    @POST("coursePack/getUserLastRecord")
    Observable<ResponseResult<Integer>> getPlayHistory(@Query("courseId") int courseId);

    /**
     * 获取底部数据
     */
    @POST("coursePack/buyAndCollect")
    Observable<ResponseResult<BottomBarData>> getBottomBarData(@Query("id") int courseSeriesId);

    /**
     * 获取课程资源列表
     * @param type 1小节 2节点
     * @param id  对应课程id 或 节点id
     */
    @GET("courseInfo/getTeachingMaterials")
    Observable<ResponseResult<List<ResourceItem>>> getTeachingResource(@Query("itemType") int type,
                                                                       @Query("itemId") int id);

    /**
     * 获取视频播放参数
     * @param courseId    系列课id
     * @param nodeId        节点id
     * @param type            手机=2     电脑=1
     * @return
     */
    @POST("coursePack/getPlayParam")
    Observable<ResponseResult<CourseVideoParams>> getCourseVideoParams(@Query("courseId") int courseId,
                                                                       @Query("nodeId") int nodeId,
                                                                       @Query("playType") int type,
                                                                       @Query("multiDefinition") int multiDefinition,
                                                                       @Query("platform") Integer platform);

    /**
     * 获取视频播放参数
     * @param courseId    系列课id
     * @param nodeId        节点id
     * @param type            手机=2     电脑=1
     * @return
     */
    @POST("coursePack/getPlayParam")
    Observable<ResponseResult<CourseVideoParams>> getCourseVideoDownloadParams(@Query("courseId") int courseId,
                                                                       @Query("nodeId") int nodeId,
                                                                       @Query("playType") int type);
    /**
     * 获取点播视频播放参数
     * @param courseId    系列课id
     * @param nodeId        节点id
     * @param type            手机=2     电脑=1
     * @return
     */
    @POST("coursePack/getPlayParam")
    Observable<ResponseResult<CourseVideoParamsResult>> getCourseVodVideoParams(@Query("courseId") int courseId,
                                                                                @Query("nodeId") int nodeId,
                                                                                @Query("playType") int type,
                                                                                @Query("multiDefinition") int multiDefinition,
                                                                                @Query("platform") Integer platform);

    /**
     * 获取点播视频播放参数
     * @param courseId    系列课id
     * @param nodeId        节点id
     * @param type            手机=2     电脑=1
     * @return
     */
    @POST("coursePack/getPlayParam")
    Observable<ResponseResult<CourseVideoParamsResult>> getCourseVodVideoDownloadParams(@Query("courseId") int courseId,
                                                                                @Query("nodeId") int nodeId,
                                                                                @Query("playType") int type);
    /**
     * 获取课程评论
     * @param classId  系列课id
     * @param current  页码
     */
    @GET("comment/getCommentList")
    Observable<ResponseResult<CourseCommentResult>> getCommentList(@Query("courseId") Integer classId,
                                                                                   @Query("current") Integer current);

    /**
     * 课程评论
     * @param courseId 所属课程id
     * @param content  评论内容
     * @return
     */
    @GET("comment/sendComment")
    Observable<ResponseResult<CourseComment>> sendComment(@Query("courseId") Integer courseId,
                                                          @Query("content") String content);

    /**
     * 检测该用户是否可以看视频
     * @param bizId  视频id或者商品id
     * @param type       视频：0  商品：1
     */
    @POST("authority/hasAuthority")
    Observable<ResponseResult<AuthorityBean>> checkAuthority(@Query("bizId") int bizId,
                                                                             @Query("type") int type);
    /**
     * 购买直播课/点播课/专题课/系列课/题包课
     * @param type  商品类型
     * @param id  商品id
     * @return
     */
    @POST("authority/deblock")
    Observable<ResponseResult<Object>> buy(@Query("goodsType") int type,
                                           @Query("goodsId") int id);

    /**
     * 是否关注公开课
     */
    @POST("coursePack/editCourseNotify")
    Observable<ResponseResult<Object>>
    changeSubscribeState(@Query("courseId") int id,
                         @Query("status") int state);

    /**
     * 获取直播活动列表
     */
    @POST("home/getPromotionsList")
    Observable<ResponseResult<List<ActivityItem>>> getActivityList();

    /**
     * 首页 -- 直播预告列表
     */
    @POST("activityInfo/getActivityListByJobId")
    Observable<ResponseResult<List<MajorActivityNode>>> getMajorActivityList(@Query("jobId") int jobId,
                                                                             @Query("activityId") int activityId);

    /**
     * 根据id查询折扣区课程信息
     */
    @POST("discounts/getDiscountsInfo")
    Observable<ResponseResult<DiscountSectionResult>>
                    getDiscountSectionInfo(@Query("id") int id);

    /**
     * 获取搜索课程结算信息
     * @param params 参数内容 meal discount price discountId buyType
     * @return
     */
    @POST("discounts/discountsSettlement")
    Observable<ResponseResult<CourseSettlement>> discountSettlement(@Body Map<String, Object> params);

    /**
     * 获取搜索课程折扣区课程结算价格
     * @param params
     * @return
     */
    @POST("discounts/discountsSettlementPrice")
    Observable<ResponseResult<DiscountPrice>> getDiscountPrice(@Body Map<String, Object> params);

    /**
     * 折扣区购买
     * @param buyType  购买方式
     * @param itemId  特惠信息id
     * @param inte  使用积分
     * @param price 价格
     * @param commodityIds 商品id信息  多个逗号分隔
     * @param orderUserInfo 下单用户信息
     * @param receiveAddressId 收货地址id
     * @return
     */
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitDiscountCourseOrder(@Query("buyType") int buyType,
                                                                      @Query("itemId") int itemId,
                                                                      @Query("inte") double inte,
                                                                      @Query("price") String price,
                                                                      @Query("commodityIds") String commodityIds,
                                                                      @Query("orderUserInfo") String orderUserInfo,
                                                                      @Query("receiveAddressId") Integer receiveAddressId);

    /**
     * 课程购物车
     * @param ids  商品id 多个同时加入购物车用逗号隔开
     * @param type 商品类型
     * @return
     */
    @GET("shoppingCart/addAllToShoppingCart")
    Observable<ResponseResult<List<Integer>>> addToCart(@Query("goodsIds") String ids, @Query("goodsType") int type);

    /**
     * Logs out this device by sending mac as the macAddress query parameter, the same parameter
     * name the LoginApi login calls send. The reply's data is parsed as a String. As with every
     * method here, nothing is sent until the returned Observable is subscribed.
     */
    @GET("token/logout")
    Observable<ResponseResult<String>> logout(@Query("macAddress") String mac);


    /**
     * 修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param againPassword 再次输入密码
     * @return
     */
    @FormUrlEncoded
    @POST("mine/resetPasswordForEasemob")
    Observable<ResponseResult<Object>> resetPassword(@Field("oldPassword") String oldPassword,
                                                     @Field("newPassword") String newPassword,
                                                     @Field("againPassword") String againPassword);
    /**
     * 验证原手机号
     * @param type  验证方式
     * @param phone  手机号
     * @param code 验证码
     * @return
     */
    @GET("mine/checkOldPhoneForEasemob")
    Observable<ResponseResult<Object>> checkOldPhone(@Query("type") Integer type,
                                                     @Query("phone") String phone,
                                                     @Query("code") String code);

    /**
     * 忘记密码
     * @param phone       新手机
     * @param authCode  验证码
     * @param password   密码
     * @param useType    1：修改密码 ，2：找回密码
     * @return
     */
    @FormUrlEncoded
    @POST("mine/forgetPasswordForEasemob")
    Observable<ResponseResult<Object>> forgetPassword(@Query("phone") String phone,
                                                      @Field("code") String authCode,
                                                      @Field("password") String password,
                                                      @Query("useType") int useType);

    /**
     * 收藏
     * @param id  商品或课程id ,shoppingId
     * @param type 课程=1，商品=2
     * @param state 未收藏=1  已收藏=2  点击后相反状态
     * @return
     */

    @POST("coursePack/collect")
    Observable<ResponseResult<Object>> collect(@Query("id") int id,
                                               @Query("type") int type,
                                               @Query("status") int state);

    /**
     * 旧版点播课程详情 -- 课程简介（与 getCourseIntroduction 同一接口）
     */
    @POST("coursePageInfo/getCourseInfoById")
    Observable<ResponseResult<VodIntroductionBean>> getVodCourseIntroduction(@Query("id") int courseId);

    /**
     * 旧版课程套餐 -- 套餐简介（与 getCourseIntroduction 同一接口）
     */
    @POST("coursePageInfo/getCourseInfoById")
    Observable<ResponseResult<PackageCourseIntroductionBean>> getPackageCourseIntroduction(@Query("id") int id);

    /**
     * 旧版点播课程详情 -- 章节目录（平铺列表，按 parentId 组成树）
     */
    @GET("videoInfo/getNodeListByCourseId")
    Observable<ResponseResult<List<CatalogNode>>> getCourseCatalog(@Query("courseId") int courseId);

    /**
     * 旧版点播课程详情 -- 小节的播放参数（阿里云 STS）
     * @param sectionId 小节id
     */
    @GET("videoInfo/getVideoParams")
    Observable<ResponseResult<VideoParamsResult>> getVideoParams(@Query("sectionId") int sectionId);

    /**
     * 旧版点播课程详情 -- 小节的下载参数（与播放参数同一接口）
     * @param sectionId 小节id
     */
    @GET("videoInfo/getVideoParams")
    Observable<ResponseResult<VideoParamsResult>> getDownloadParams(@Query("sectionId") int sectionId);

    /**
     * 检测该用户是否可以下载视频（与 checkAuthority 同一接口）
     */
    @POST("authority/hasAuthority")
    Observable<ResponseResult<DownloadAuthorityBean>> checkDownloadAuthority(@Query("bizId") int bizId,
                                                                            @Query("type") int type);

    /**
     * 旧版点播课程评论（与 getCommentList 同一接口）
     */
    @GET("comment/getCommentList")
    Observable<ResponseResult<VodCommentResult>> getVodCommentList(@Query("courseId") int courseId,
                                                                   @Query("current") int current);

    /**
     * 旧版点播课程发表评论（与 sendComment 同一接口）
     */
    @GET("comment/sendComment")
    Observable<ResponseResult<VodCommentBean>> sendVodComment(@Query("courseId") int courseId,
                                                              @Query("content") String content);

    /**
     * 直播课程 -- 课程简介
     */
    @POST("liveCourse/getLiveCourseInfoById")
    Observable<ResponseResult<LiveCourseIntroduction>> getLiveCourseIntroduction(@Query("id") int courseId);

    /**
     * 直播课程 -- 直播目录
     */
    @GET("liveCourse/getLiveListByCourseId")
    Observable<ResponseResult<List<LiveCourseCatalogueBean>>> getLiveCourseCatalogue(@Query("courseId") int courseId);

    /**
     * 直播课程 -- 一节直播的播放参数
     * @param liveId 直播id
     * @param type   播放=1 下载=0
     */
    @POST("liveCourse/getPlayParam")
    Observable<ResponseResult<CourseVideoParamsBean>> getLiveVideoParams(@Query("liveId") int liveId,
                                                                         @Query("type") int type);

    /**
     * 直播课程 -- 回看：课程的播放参数（与 getLiveVideoParams 同一接口）
     */
    @POST("liveCourse/getPlayParam")
    Observable<ResponseResult<CourseVideoParamsBean>> getCourseVideoParams(@Query("courseId") int courseId,
                                                                           @Query("type") int type);

    /**
     * 直播课程 -- 预约免费直播课
     */
    @POST("liveCourse/applyLiveCourse")
    Observable<ResponseResult<Object>> applyLiveCourse(@Query("courseId") int courseId);
}
