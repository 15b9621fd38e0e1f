/*
 * Shows and edits the signed-in student's profile: nickname, gender, birthday, avatar and chosen
 * subjects. onCreate sets up the image picker and click handlers, then starts the profile fetch
 * and the project-list fetch independently, so either may finish first. Each edit goes through
 * updateInformation, which on success posts an event, saves the nickname label and fetches the
 * profile again. A new avatar is picked, compressed off the main thread, uploaded as multipart,
 * and its returned path is saved through updateInformation. All four request subscriptions hand
 * their Disposable to addDisposable.
 */
package com.zallafen.android.ui.person.information

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.TimeUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.common.view.wheelview.Common
import com.quavonex.common.view.wheelview.WheelViewBottomDialog
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import com.zallafen.android.R
import com.zallafen.android.bean.person.PersonDataBean
import com.zallafen.android.databinding.ActivityInformationBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.home.project.ProjectListBean
import com.zallafen.android.ui.person.information.project.SelectProjectActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import java.util.ArrayList
import java.util.HashMap

class InformationActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with no extras, because every value shown here is fetched from the
         * network.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InformationActivity::class.java))
        }
    }

    private lateinit var binding: ActivityInformationBinding
    /**
     * Keeps the last picker result; it is only read inside onActivityResult.
     */
    private var images: List<ImageItem>? = null
    /**
     * The camera and gallery launches share this code, so onActivityResult cannot tell them apart
     * and handles both the same way.
     */
    private val REQUEST_CODE_SELECT = 100
    /**
     * Empty until the profile loads; afterwards it holds the server's profilePath or, right after
     * an upload, a full URL.
     */
    private var avatarPath: String = ""
    /**
     * Cleared and rebuilt on every showSubject call, so it never holds names from an earlier pass.
     */
    private val subjectNames = arrayListOf<String>()
    /**
     * Replaced by each successful loadProject; if the subject event arrives before that,
     * showSubject works from an empty list and shows empty text.
     */
    private val projectList = arrayListOf<ProjectListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initImagePicker()
        setListener()
        loadData()
        loadProject()
        // Rebuilds the subject text from the already loaded projectList when this event is posted;
        // it does not fetch projects again.
        EventUtils.subscribe(
            this,
            "event_update_my_information_subject",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any) {
                    showSubject()
                }
            })
    }

    /**
     * Settings go on the instance returned by getInstance, and both avatar launches below use that
     * same instance.
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
        imagePicker.isShowCamera = true
        imagePicker.isCrop = true
        imagePicker.isSaveRectangle = true
        // 只允许选择 1 张
        imagePicker.selectLimit = 1
        imagePicker.style = CropImageView.Style.RECTANGLE
        // The crop frame is 800 by 800 and the saved image is 1000 by 1000, so the crop is scaled
        // up on output.
        imagePicker.focusHeight = 800
        imagePicker.focusWidth = 800
        imagePicker.outPutX = 1000
        imagePicker.outPutY = 1000
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.avatarLayout.setOnClickListener {
            val dialog = SelectPhotoDialog.newInstance()
            dialog.setOnCameraClickListener {
                // Sets the limit back to 1 before each launch, so a different limit stored on the
                // shared picker instance does not apply here.
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(context, ImageGridActivity::class.java)
                intent.putExtra("TAKE", true) // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            dialog.setOnGalleryClickListener {
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(context, ImageGridActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            dialog.show(supportFragmentManager, "")
        }
        binding.nicknameLayout.setOnClickListener { showNicknameDialog() }
        binding.genderLayout.setOnClickListener { showGenderDialog() }
        binding.birthDayLayout.setOnClickListener { showDatePicker() }
        throttleClick(binding.subjectLayout) {
            SelectProjectActivity.start(context)
        }
    }


    /**
     * Also called after every successful update, so the labels get the server's stored values;
     * null data leaves them unchanged.
     */
    override fun loadData() {
        Network.getInstance().getAppApi()
            .getStudentInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PersonDataBean>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: PersonDataBean?) {
                    if (data != null) {
                        binding.tvNickname.text = data.name
                        binding.tvGender.text = data.gender
                        // A null birthday shows a placeholder text instead of a date.
                        binding.tvBirthDay.text = data.birthday.formatData()
                        avatarPath = data.profilePath
                        GlideManager.showAvatar(context, avatarPath, binding.ivAvatar)
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun loadProject() {
        Network.getInstance().getAppApi()
            .getProjectList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: List<ProjectListBean>?) {
                    // Clearing first keeps repeated loads from duplicating entries; null data
                    // leaves the list empty.
                    projectList.clear()
                    if (data != null) {
                        projectList.addAll(data)
                    }
                    showSubject()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    /**
     * Keeps the name of each inner item whose id, turned into a string, is in majorIds. Example:
     * names A and B give "[A, B]", then "A, B", then "A| B", with the space kept. No matches gives
     * an empty label.
     */
    private fun showSubject() {
        subjectNames.clear()
        projectList.forEach {
            it.list.forEach { item ->
                if (App.getInstance().majorIds.contains(item.id.toString())) {
                    subjectNames.add(item.name)
                }
            }
        }
        binding.tvSubject.text = subjectNames.toString()
            .removeSurrounding("[", "]")
            .replace(",", "|")
    }

    private fun showNicknameDialog() {
        val inflate = View.inflate(context, R.layout.updatenicknamedialog, null)
        val text: EditText = inflate.findViewById(R.id.rename_edit)
        // Starts from the name now shown so the user edits it rather than retyping it.
        text.setText(binding.tvNickname.text)
        AlertDialog.Builder(this)
            .setTitle("修改昵称")
            .setView(inflate)
            .setNegativeButton("否") { _, _ -> }
            .setPositiveButton("是") { _, _ ->
                if (!TextUtils.isEmpty(text.text)) {
                    // The label changes before the server answers; if the request fails, the
                    // edited value stays on screen.
                    binding.tvNickname.text = text.text
                    updateInformation(mapOf("name" to text.text), "昵称修改成功")
                } else {
                    ToastUtil.showShort("输入有误")
                }
            }
            .show()
    }

    var items = arrayOf("男", "女")
    private fun showGenderDialog() {
        AlertDialog.Builder(this)
            .setTitle("")
            .setSingleChoiceItems(items, 0) { di: DialogInterface, i: Int ->
                binding.tvGender.text = items[i]
                updateInformation(mapOf("gender" to items[i]), "性别修改成功")
                di.dismiss()
            }
            .show()
    }

    private fun showDatePicker() {
        val workYear: ArrayList<String> = Common.getWorkYearList()
        val workMonth: ArrayList<String> = Common.getWorkMonthList()
        val dialog = WheelViewBottomDialog(this, workYear, workMonth)
        dialog.setCurokOnClickListenerWheel() { year: String, month: String, day: String ->
            val date = "$year$month$day"
            binding.tvBirthDay.text = date.replace()
            updateInformation(
                mapOf("birthday" to  date.replace().toString().replace("/", "-")),
                "生日修改成功"
            )
            dialog.dismissDialog()
        }
        dialog.showWheelDialog()
    }

    /**
     * Shared by the nickname, gender, birthday and avatar edits; on failure it only shows the
     * message and reloads nothing.
     */
    private fun updateInformation(params: Map<String, Any>, successMsg: String) {
        Network.getInstance().getAppApi()
            .updateMyProfile(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: Any?) {
                    ToastUtil.showShort(successMsg)
                    EventUtils.postEvent("event_update_mine_data")
                    // Stores the nickname label after every successful edit, whichever field was
                    // changed.
                    SPUtils.putString("sp_key_nickname", binding.tvNickname.text.toString())
                    loadData()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    /**
     * 选择图片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, uploads nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // Reads the picker's result list; a null extra leaves images null and nothing is
                // uploaded.
                images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                Log.d("ccc", "onActivityResult: ${images?.firstOrNull()}")
                images?.let { uploadFile(it) }
            }
        }
    }

    /**
     * 在这里可以将用户选择的图片上传了
     * 在这里可以将用户选择的图片上传了
     * 在这里可以将用户选择的图片上传了
     */
    private fun uploadFile(images: List<ImageItem>) {
        // 单次只传 1 张图
        Observable.just(images.first())
            .subscribeOn(Schedulers.io())
            .map { item ->
                Luban.with(context)
                    .load(item.path)
                    .get()
            }
            .flatMap {
                // Luban's get() compresses synchronously, so that step runs on the io scheduler
                // before this map is built.
                val fileMap: MutableMap<String, RequestBody> = HashMap()
                // The part is always labelled image/png, whatever format the compressed file has.
                val requestBody = it.first().asRequestBody("image/png".toMediaTypeOrNull())
                // 该键会拼成 multipart 中的 filename
                fileMap["file\";filename=\"${it.first().name}"] = requestBody
                if (fileMap.isEmpty()) {
                    Observable.error(Throwable("选择的图片无法上传"))
                } else {
                    // The upload uses getBaseApi, while the profile calls above use getAppApi.
                    Network.getInstance().getBaseApi().uploadFile(fileMap)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<String>>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // Only the first returned path is used; a null or empty list shows nothing and
                // changes nothing.
                override fun onSuccess(data: List<String>?) {
                    data?.firstOrNull()?.let {
                        ToastUtil.showShort("头像上传成功")
                        // The screen shows the full URL at once, but only the relative path is
                        // sent as profilePath; the next loadData replaces avatarPath with the
                        // server's value.
                        avatarPath = "http://www.edu-host.example/mobileApp/${it}"
                        GlideManager.showAvatar(context, avatarPath, binding.ivAvatar)
                        updateInformation(mapOf("profilePath" to it), "头像修改成功")
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

}

/**
 * Has the same name as the standard replace but takes no arguments; the calls inside use the
 * two-argument standard overload, so it does not call itself.
 */
fun String.replace(): CharSequence {
    return this.replace("年", "/").replace("月", "/").replace("日", "")
}

/**
 * Null gives a placeholder; otherwise the text is parsed with TimeUtils' default pattern and shown
 * as year/month/day.
 */
fun String?.formatData(): CharSequence {
    return if (this == null) {
        "未设置生日"
    } else {
        val date = TimeUtils.string2Date(this)
        TimeUtils.date2String(date, "yyyy/MM/dd")
    }
}
