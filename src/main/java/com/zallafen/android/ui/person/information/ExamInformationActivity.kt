/*
 * Lets the user fill in and submit an exam profile: nickname, avatar, gender, one exam category,
 * school, school city, exam year and an optional QQ number. onCreate sets up the picker, the
 * category list, the LiveData observers and the click handlers, then requests the category list
 * and the saved profile together. Whichever of the two arrives second marks the saved category,
 * because showExamMajor needs both the adapter data and selectedMajorId. A picked avatar comes
 * back through onActivityResult and is uploaded one of two ways, but only avatarUrl changes until
 * confirm validates the form and calls submitInfo, whose result closes the screen.
 */
package com.zallafen.android.ui.person.information

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavonex.common.BaseInputActivity
import com.quavonex.common.app.App
import com.quavonex.common.dialog.BottomSheetPicker
import com.quavonex.common.dialog.InfoDialog
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.common.util.upload.UploadManager
import com.quavonex.common.view.wheelview.Common
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityCompleteInformationBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.register.CompleteInformationViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import java.io.File

/**
 * Registered under this route path, so it can be opened by path as well as through start().
 */
@Route(path = "/app/information")
class ExamInformationActivity : BaseInputActivity() {
    private lateinit var adapter: ProjectAdapter
    /**
     * Starts empty and is sent unchanged by confirm. It is filled from the loaded profile or from
     * a finished upload.
     */
    private var avatarUrl = ""
    /**
     * The profile observer only calls check for the female value, so this default and the group's
     * own initial state cover the other case.
     */
    private var gender = "男"
    /**
     * confirm validates this field, not the text in tvYear; the year picker and the profile
     * observer always set both together.
     */
    private var examYear = ""
    private val cityList = arrayListOf("南京", "无锡", "徐州", "常州", "苏州", "南通", "连云港", "淮安", "盐城", "扬州", "镇江", "泰州", "宿迁")

    /**
     * A value of 0 means no saved category; the list observer only calls showExamMajor when this
     * is above 0.
     */
    private var selectedMajorId = 0

    companion object {
        private const val REQUEST_CODE_SELECT = 100

        fun start(context: Context) {
            val intent = Intent(context, ExamInformationActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCompleteInformationBinding
    private lateinit var viewModel: CompleteInformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Callers that pass show_dialog get a prompt that cannot be dismissed by cancelling; the
        // form loads behind it either way.
        if (intent.getBooleanExtra("show_dialog", false)) {
            val dialog = InfoDialog.newInstance()
            dialog.setCancelable(false)
            dialog.setMessage("请补充完善个人资料")
            dialog.setConfirmText("立即填写")
            dialog.show(supportFragmentManager, "dialog")
        }

        initImagePicker()
        initRecyclerView()
        bindViewModel()
        setListener()
        // hideLoading is only called from the info observer, so the spinner stays up until the
        // profile request answers.
        showLoading()
        viewModel.loadCategoryList()
        loadData()
        // Fetched early so that onActivityResult can later ask getTokenInvalid to choose the
        // upload path.
        UploadManager.getToken()
    }

    private fun initImagePicker() {
        //显示图片的设置
        ImagePicker.getInstance().apply {
            isMultiMode = false
            imageLoader = GlideImageLoader()
            isShowCamera = true
            isCrop = true
            isSaveRectangle = true
            selectLimit = 1
            style = CropImageView.Style.RECTANGLE
            // The crop box is 800 by 800 and the output is 1000 by 1000, so the avatar always
            // comes out square.
            focusWidth = 800
            focusHeight = 800
            outPutX = 1000
            outPutY = 1000
        }
    }

    private fun initRecyclerView() {
        adapter = ProjectAdapter()
        binding.recyclerView.setAdapter(adapter)
        // With no item animator, the notifyItemChanged calls below redraw rows without change
        // animations.
        binding.recyclerView.setItemAnimator(null)
        // Keeps exactly one category selected. Tapping the selected row does nothing. Otherwise
        // the old row is cleared and refreshed, then the tapped row is marked: with A selected,
        // tapping B refreshes A's row and then B's row.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.isSelected) {
                return@setOnItemClickListener
            }
            adapter.data.firstOrNull {
                it.isSelected
            }?.let {
                it.isSelected = false
                adapter.notifyItemChanged(adapter.getItemPosition(it))
            }
            item.isSelected = true
            adapter.notifyItemChanged(position)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CompleteInformationViewModel::class.java)
        viewModel.info.observe(this, Observer {
            hideLoading()
            // A null userAdditionId means there is no saved profile, so the fields stay blank;
            // loading is still hidden first.
            if (it?.userAdditionId == null) {
                return@Observer
            }
            binding.etNickname.setText(it.nickname ?: "")
            avatarUrl = it.avatarUrl ?: ""
            GlideManager.showAvatar(context, avatarUrl, binding.ivAvatar)
            gender = it.gender ?: "男"
            if (gender == "女") {
                binding.rbGender.check(R.id.rbFemale)
            }
            if (!it.majorId.isNullOrEmpty()) {
                try {
                    val gson = Gson()
                    // majorId is a JSON array string. For example, "[3,7]" gives selectedMajorId
                    // 3. An empty array makes first() throw, and that is caught here, leaving 0.
                    val list = gson.fromJson<List<Int>>(it.majorId, object : TypeToken<List<Int>>() {}.type)
                    selectedMajorId = list.first()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This covers the case where categories arrived before the profile; the list observer
            // covers the opposite order.
            if (adapter.data.isNotEmpty()) {
                showExamMajor()
            }

            binding.etSchool.setText(it.school ?: "")
            binding.tvCity.setText(it.schoolAddress ?: "")
            examYear = it.examYear ?: ""
            binding.tvYear.setText(examYear)
            binding.etQQ.setText(it.qqNumber ?: "")
        })
        viewModel.list.observe(this, Observer {
            adapter.setList(it)
            if (selectedMajorId > 0) {
                showExamMajor()
            }
        })
        // The screen finishes after any result; only a true result also shows the success toast.
        viewModel.submitResult.observe(this, Observer {
            hideLoading()
            binding.btnConfirm.isEnabled = true
            if (it == true) {
                showToast("提交成功")
            }
            back()
        })
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { back() }
        throttleClick(binding.ivAvatar) {
            val dialog = SelectPhotoDialog.selectAvatar()
            dialog.setOnCameraClickListener {
                // ImagePicker is a shared singleton, so each option resets the camera flag and
                // selectLimit before opening the grid. The camera option also asks the grid to
                // take a picture directly.
                ImagePicker.getInstance().isShowCamera = true
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(context, ImageGridActivity::class.java)
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true)
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            dialog.setOnGalleryClickListener {
                ImagePicker.getInstance().isShowCamera = false
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(context, ImageGridActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            dialog.show(supportFragmentManager, "")
        }
        // Only the two known button ids change gender; any other id leaves it unchanged.
        binding.rbGender.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbMale) {
                gender = "男"
            }
            if (checkedId == R.id.rbFemale) {
                gender = "女"
            }
        }
        throttleClick(binding.tvCity) { showCityPicker() }
        throttleClick(binding.tvYear) { showDatePicker() }
        throttleClick(binding.btnConfirm) { confirm() }
    }

    /**
     * Also reachable through the base class, so a reload only re-requests the profile, not the
     * category list.
     */
    override fun loadData() {
        viewModel.loadInfo()
    }

    /**
     * Only marks the matching row and does not clear other rows. If selectedMajorId is not in the
     * list, nothing changes.
     */
    private fun showExamMajor() {
        val item = adapter.data.firstOrNull { it.id == selectedMajorId }
        item?.let {
            it.isSelected = true
            adapter.notifyItemChanged(adapter.getItemPosition(item))
        }
    }

    private fun showCityPicker() {
        val newInstance = BottomSheetPicker.newInstance("院校所在地")
        newInstance.setItems(cityList)
        // Only the text view is updated; confirm reads the city back from tvCity.
        newInstance.setConfirmListener { text, _ ->
            binding.tvCity.setText(text)
        }
        newInstance.show(supportFragmentManager, "city")
    }

    private fun showDatePicker() {
        val newInstance = BottomSheetPicker.newInstance("考试年份")
        val list = ArrayList<String>()
        val curYear = Common.getCurYear()
        // Offers ten years starting at the current one: if getCurYear returns N, the choices run
        // from N to N+9.
        for (i in 0 until 10) {
            list.add((curYear + i).toString())
        }
        newInstance.setItems(list)
        newInstance.setConfirmListener { text, _ ->
            examYear = text
            binding.tvYear.setText(text)
        }
        newInstance.show(supportFragmentManager, "year")
    }

    /**
     * Fields are checked in screen order, and the first failing field shows its toast and stops
     * the submission.
     */
    private fun confirm() {
        val nickName = binding.etNickname.text.toString()
        if (nickName.isEmpty()) {
            showToast("请填写昵称")
            return
        }
        val item = adapter.data.firstOrNull { it.isSelected }
        if (item == null) {
            showToast("请选择考生类别")
            return
        }
        val school = binding.etSchool.text.toString()
        if (school.isEmpty()) {
            showToast("请填写就读院校")
            return
        }
        val city = binding.tvCity.text.toString()
        if (city.isEmpty()) {
            showToast("请选择院校所在地")
            return
        }
        if (examYear.isEmpty()) {
            showToast("请选择考试年份")
            return
        }
        val qq = binding.etQQ.text.toString()
        // The QQ number is optional, and when given only its length is checked. A 4-character
        // entry is rejected; 5 to 10 characters pass. Digits are not verified.
        if (qq.isNotEmpty() && qq.length !in 5..10) {
            showToast("请填写正确位数的QQ号")
            return
        }
        // Disabled so the form cannot be sent twice; the submitResult observer enables the button
        // again.
        binding.btnConfirm.isEnabled = false
        showLoading()
        viewModel.submitInfo(nickName, avatarUrl, gender, item.id, school, city, examYear, qq)
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        finish()
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the picker's own result code for this request and needs returned data.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
            if (UploadManager.getTokenInvalid()) {
                if (images != null)
                    uploadFile(images)
            } else {
                images?.firstOrNull()?.let { image ->
                    UploadManager.upload(image.path) {
                        // The stored URL is the app prefix joined to the returned key by "/",
                        // while the preview shows the local file.
                        avatarUrl = App.getInstance().getPrefix() + "/" + it
                        GlideManager.showAvatar(context, image.path, binding.ivAvatar)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadFile(images: List<ImageItem>) {
        // Only the first image is used; this matches selectLimit 1.
        val image = images.first()
        Observable.just(image)
            .subscribeOn(Schedulers.io()).map {
                // Luban's get() compresses synchronously, which is why it runs inside map on the
                // io scheduler.
                val files: MutableList<File> = Luban.with(context).load(it.path).get()
                return@map files.first()
            }.flatMap { t ->
                val requestImage = HashMap<String, RequestBody>()
                // The part is always labelled image/png, whatever format the compressed file has.
                val body: RequestBody = t.asRequestBody("image/png".toMediaTypeOrNull())
                // The map key carries the file name into the multipart part header
                requestImage["file\";filename=\"${t.name}"] = body
                if (requestImage.isEmpty()) {
                    return@flatMap Observable.error<ResponseResult<List<String>>>(Throwable("选择的图片无法上传"))
                }
                Network.getInstance().getBaseApi().uploadFile(requestImage)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<String>>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // Unlike the UploadManager path, the first string returned by the server is stored
                // as avatarUrl without adding a prefix. An empty or null list leaves the avatar
                // unchanged.
                override fun onSuccess(data: List<String>?) {
                    data?.firstOrNull()?.let {
                        avatarUrl = it
                        GlideManager.showAvatar(context, image.path, binding.ivAvatar)
                    }
                }

                override fun onFail(msg: String) {
                    // Upload failures only show a toast; avatarUrl keeps its previous value.
                    ToastUtil.showShort(msg)
                }
            })
    }
}
