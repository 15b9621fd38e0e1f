/*
 * Shows one of two read-only lists on a single screen, chosen by an integer type extra that start
 * passes in. With type 1 it fetches the user's exam profile from the network and turns it into
 * eight fixed rows, each flagged by whether the matching profile field is filled in. Any other
 * type shows a fixed in-code list of third-party SDK disclosures, and tapping a child view in a
 * row opens that row's link in another app. onCreate reads the type first, then initRecyclerView
 * picks the adapter and loadData fills it, so both steps see the same type value. Both adapters
 * are created with the activity, but only one is ever attached.
 */
package com.zallafen.android.ui.person.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.zallafen.android.databinding.ActivityInfoListBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.person.information.UserExamInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class InfoListActivity : BaseActivity() {

    private lateinit var binding: ActivityInfoListBinding

    /**
     * Selects the mode: 1 means the profile list and any other value means the SDK list. It
     * defaults to 1, and onCreate also falls back to 1 when the extra is absent.
     */
    private var type = 1

    /**
     * Holds the profile rows; it is attached only when type is 1 and is filled by showData.
     */
    private val infoAdapter: InfoAdapter =InfoAdapter()

    /**
     * Holds the SDK rows; it is attached for every other type and is filled by setSdkData.
     */
    private val sdkAdapter = SdkAdapter()

    /**
     * Shared text passed as the fourth argument of all eight rows built in showData.
     */
    private val chanProfile = "修改个人资料"
    /**
     * Shared text used by the four school and exam rows in showData.
     */
    private val teacherNeed = "便于老师区分学生"

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, type: Int) {
            // The extra keys "title" and "type" must match the keys read back in onCreate, or the
            // screen falls back to an empty title and the profile mode.
            val intent = Intent(context, InfoListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so that if the base class's setup calls an overridden
        // method, type already holds the caller's value instead of the default.
        this.type = intent.getIntExtra("type",1)
        super.onCreate(savedInstanceState)
        binding = ActivityInfoListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing title extra leaves the header empty rather than passing null to the text view.
        binding.tvTitle.text = intent.getStringExtra("title") ?: ""

        // Must run before loadData so that the adapter being filled is the one attached to the
        // list.
        initRecyclerView()


        loadData()

        binding.ivBack.setOnClickListener { finish() }
    }

    private fun initRecyclerView() {
        if(type == 1){
            binding.recyclerView.adapter = infoAdapter
        }else{
            binding.recyclerView.adapter = sdkAdapter
            // The click listener is registered only in the SDK branch, so child clicks in profile
            // mode have no handler.
            sdkAdapter.setOnItemChildClickListener { adapter, view, position ->
                val data = sdkAdapter.getItem(position)
                // Rows with an empty link are ignored; every entry built in setSdkData currently
                // has a non-empty link.
                if(data.link.isEmpty()){
                    return@setOnItemChildClickListener
                }
                // ACTION_VIEW with the parsed link leaves the choice of app to the system,
                // typically a browser for these web addresses.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(data.link)
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Each row's last argument is true only when the matching field is non-null and non-empty. For
     * example, with data null, data?.nickname is null, isNullOrEmpty gives true and not() gives
     * false, so every flag is false. With a nickname of "abc", the first flag is true.
     */
    private fun showData(data: UserExamInfo?) {
        // setList replaces the whole list, so each call shows exactly these eight rows in this
        // fixed order, never accumulating earlier results.
        infoAdapter.setList(arrayListOf(
            CollectInfo("昵称","网络身份信息", "展示头像", chanProfile,data?.nickname.isNullOrEmpty().not()),
            CollectInfo("头像","网络身份信息", "展示头像", chanProfile,data?.avatarUrl.isNullOrEmpty().not()),
            CollectInfo("性别","基本信息", "展示性别", chanProfile,data?.gender.isNullOrEmpty().not()),
            CollectInfo("考生类别", "基本信息", teacherNeed, chanProfile,data?.majorId.isNullOrEmpty().not()),
            CollectInfo("就读院校", "基本信息", teacherNeed, chanProfile,data?.school.isNullOrEmpty().not()),
            CollectInfo("院校所在地","基本信息", teacherNeed, chanProfile,data?.schoolAddress.isNullOrEmpty().not()),
            CollectInfo("考试年份", "基本信息", teacherNeed, chanProfile,data?.examYear.isNullOrEmpty().not()),
            CollectInfo("QQ号", "基本信息", "联系学生", chanProfile,data?.qqNumber.isNullOrEmpty().not()),


            ))
    }

    /**
     * Called directly from onCreate after initRecyclerView, and it uses the same type branch so
     * the data matches the attached adapter.
     */
    override fun loadData() {
        if(type == 1) {
            loadInfo()
        }else{
            setSdkData()
        }
    }
    private fun loadInfo() {
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // showData and the toast touch views only on the UI thread.
        Network.getInstance().getAppApi().getExamInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<UserExamInfo?>() {
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the base class's addDisposable rather than keeping
                    // it in this activity.
                    addDisposable(d)
                }

                override fun onSuccess(data: UserExamInfo?) {
                    showData(data)
                }

                // On failure the message is shown, and the list is still filled with null data. As
                // a result, all eight rows appear with false flags instead of leaving the screen
                // empty.
                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    showData(null)
                }

                override fun checkLogin(): Boolean {
                    return false
                }
            })
    }
    /**
     * Builds the SDK list entirely in code with no network call. Each entry carries a title,
     * provider, collected data, purpose, protection note and link; feature is empty in every
     * entry. setList replaces any earlier contents, so repeated calls do not duplicate rows.
     */
    private fun setSdkData() {
        sdkAdapter.setList(arrayListOf(
        SdkInfo(
                title = "天翼账号认证SDK",
                company = "天翼数字生活科技有限公司",
                collectInfo = "设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）,注册手机号码、本机号码、网络连接类型、网络状态信息、网络地址、运营商类型、手机设备类型、手机设备厂商、手机操作系统类型及版本",
                use = "通过网络信息完成用户号码登录认证",
                feature = "",
                protect = "第三方自行处理",
                link = "https://id.189.cn/html/agreement_709.html"
            ),
        SdkInfo(
                title = "播放器Player SDK （安卓）",
                company = "深圳市腾讯计算机系统有限公司",
                collectInfo = "Wi-Fi 状态、设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、操作系统、IP 地址、连接的网络类型、传感器信息，联网、读取网络状态、存储读写、蓝牙权限",
                use = "视频播放过程中，根据网络状态进行播放控制",
                feature = "",
                protect = "采取加密、去标识化等安全措施脱敏处理",
                link = "https://cloud.tencent.com/document/product/881/65679"
            ),
        SdkInfo(
                title = "腾讯云即时通信IM SDK",
                company = "腾讯云计算（北京）有限责任公司",
                collectInfo = "设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、网络类型、系统语言类型",
                use = "为用户提供即时通信功能服务",
                feature = "",
                protect = "采取加密、去标识化等安全措施脱敏处理",
                link = "https://cloud.tencent.com/document/product/269/58094"
            ),
        SdkInfo(
                title = "微信OpenSDK Android",
                company = "深圳市腾讯计算机系统有限公司",
                collectInfo = "设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、用户主动选择的图片/内容，用户主动选择的微信头像、昵称信息，第三方应用生成的支付订单标识，传输支付状态（成功/失败）",
                use = "帮助用户在应用内使用微信支付、用户分享内容至微信客户端",
                feature = "",
                protect = "第三方自行处理",
                link = "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/RYiYJkLOrQwu0nb8"
            ),
        SdkInfo(
                title = "腾讯浏览服务 X5",
                company = "深圳市腾讯计算机系统有限公司",
                collectInfo = "设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、应用信息（宿主应用包名，版本号）、Wi-Fi状态和参数、IP地址、应用信息、精确位置信息、附近的Wi-Fi、CellID、OAID、BSSID、SSID、旋转矢量传感器",
                use = "为用户提供更好的Webview内核，提供更好的网页浏览服务",
                feature = "",
                protect = "第三方自行处理",
                link = "https://rule.tencent.com/rule/1c4e2b4b-d0f6-4a75-a5c6-1cfce00a390d"
            ),
        SdkInfo(
                title = "腾讯Bugly SDK",
                company = "深圳市腾讯计算机系统有限公司",
                collectInfo = "设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、Android系统版本、Android系统api等级、厂商系统版本、cpu架构类型、设备是否root、磁盘空间占用大小、sdcard空间占用大小、内存空间占用大小、网络类型、应用当前正在运行的进程名和PID",
                use = "排查质量问题,帮助APP提升运行质量",
                feature = "",
                protect = "通过去标识化、加密传输和处理的安全处理方式",
                link = "https://privacy.qq.com/document/preview/fc748b3d96224fdb825ea79e132c1a56"
            ),
        SdkInfo(
                title = "腾讯云互动白板 SDK",
                company = "腾讯云计算（北京）有限责任公司",
                collectInfo = "运营商信息、Wi-Fi 状态、设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、操作系统、网络、网络信息状态、读取外部存储、写入外部存储",
                use = "为用户提供互动涂鸦、文档演示同步、媒体共享等功能服务",
                feature = "",
                protect = "采取加密、去标识化等安全措施脱敏处理",
                link = "https://cloud.tencent.com/document/product/1137/71344"
            ),
        SdkInfo(
                title = "声网音视频SDK",
                company = "上海兆信网络科技有限公司",
                collectInfo = "设备信息（IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、网络信息（IP地址、网络类型、网络信号强度信息、网络延迟及丢包率）、音频数据流、蓝牙信息、传感器信息（加速度传感器），访问相机，录音，读取/修改/删除SD卡中的内容",
                use = "提供视频语音通话服务",
                feature = "",
                protect = "第三方自行处理",
                link = "https://docs.agora.io/cn/Video/download"
            ),
        SdkInfo(
                title = "极光推送SDK",
                company = "深圳市和讯华谷信息技术有限公司",
                collectInfo = "设备信息（IMEI/MAC/BSSID/Android ID/IDFA/OAID/OpenUDID/GUID/SIM 卡 IMSI 信息等），网络信息与位置信息（IP地址，设备MAC地址，WiFi信息，SSID，BSSID，基站信息等相关信息），APP 安装列表信息（软件安装列表）",
                use = "为 APP 用户提供信息推送服务",
                feature = "",
                protect = "通过去标识化、加密传输及其他安全方式",
                link = "https://www.jiguang.cn/license/privacy"
            ),
        SdkInfo(
                title = "环信即时通讯SDK",
                company = "北京易掌云峰科技有限公司",
                collectInfo = "IMEI、UUID、Android ID、OAID、Android包名、环信ID、设备名称、系统版本、设备型号、设备厂商、网络信息&运营商信息：移动cellid、wifi ssid、mobileCountryCode、mobileNetworkCode、经纬度，修改/删除SD卡中的内容，读取SD卡上的内容，获取安装应用列表，访问相机",
                use = "提供即时通讯服务功能和服务",
                feature = "",
                protect = "第三方自行处理",
                link = "https://www.easemob.com/protocol"
            ),
        SdkInfo(
                title = "创蓝闪验SDK",
                company = "上海璟梦信息科技有限公司",
                collectInfo = "手机号码、IP地址。设备信息（DEVICEID、IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）、设备硬件信息（包括设备型号、设备硬件制造商、设备屏幕分辨率）、操作系统信息（包括操作系统版本）、网络信息（包括网络类型、运营商名称、网络状态、网络制式）、SIM卡信息（包括SIM卡状态、subId）",
                use = "为APP 用户提供一键登录",
                feature = "",
                protect = "通过去标识化、加密传输及其他安全方式",
                link = "https://doc.chuanglan.com/document/KDJSBGJD2MO603O0"
            ),
        SdkInfo(
                title = "阿里云播放器SDK-Android",
                company = "阿里云计算有限公司",
                collectInfo = "设备信息（DEVICEID、IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）",
                use = "观看点播视频",
                feature = "",
                protect = "第三方自行处理",
                link = "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202112151438_20307.html"
            ),
        SdkInfo(
                title = "APP支付客户端SDK",
                company = "支付宝支付科技有限公司",
                collectInfo = "AndroidID、OAID、IDFV、传感器信息（传感器列表）、设备屏幕密度、运营商信息、WIFI参数、网络类型",
                use = "帮助用户在应用内使用支付宝支付",
                feature = "",
                protect = "第三方自行处理",
                link = "https://opendocs.alipay.com/common/02kiq3"
            ),
        SdkInfo(
                title = "QQ互联sdk（Android版本）",
                company = "深圳市腾讯计算机系统有限公司",
                collectInfo = "设备信息（DEVICEID、IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）",
                use = "用户分享内容至QQ",
                feature = "",
                protect = "第三方自行处理",
                link = "https://wiki.connect.qq.com/qq互联sdk隐私保护声明"
            ),
               SdkInfo(
                title = "对象存储OSS Android SDK",
                company = "阿里云计算有限公司",
                collectInfo = "网络类型、设备信息（DEVICEID、IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID）",
                use = "存储文件",
                feature = "",
                protect = "第三方自行处理",
                link = "https://terms.alicdn.com/legal-agreement/terms/privacy_policy_full/20240202100310511/20240202100310511.html"
            ),
            SdkInfo(
                title = "保利威视Polyv SDK",
                company = "易方信息科技股份有限公司",
                collectInfo = "设备信息（DEVICEID、IMEI、MAC、BSSID、Adroid ID、IDFA、OpenUDID、GUID、SIM卡、IMSI、OAID），加速度传感器",
                use = "直播、点播视频播放",
                feature = "",
                protect = "第三方自行处理",
                link = "https://help.polyv.net/index.html"
            ),
        ))
    }

}
