/*
 * Runs the AI study entry screen: when logged in it asks AiQuestionViewModel to log in, then takes
 * the subject list it publishes and records one subject as the shared Config selection. loadData
 * starts this through viewModel.login. The loginResult observer ends the refresh and loading
 * states. The subjectList observer refills the local list and reselects the saved subject id. The
 * subject dialog saves a newly picked id and reselects it, and the four entry buttons stay blocked
 * until Config.selectedSubject is set. A logout clears Network.token and Config, and the next
 * resume then reloads.
 */
package com.quavonex.ai.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavonex.ai.Config
import com.quavonex.ai.databinding.FragmentAiQuestionBinding
import com.quavonex.ai.network.Network
import com.quavonex.ai.network.model.AiSubject
import com.quavonex.ai.ui.catalog.PaperCatalogActivity
import com.quavonex.ai.ui.chat.AiChatActivity
import com.quavonex.ai.ui.path.LearningPathActivity
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.SPUtils

class AiQuestionFragment : BaseFragment() {

    /**
     * Latest subjects from the view model; showSubject searches this list and the subject dialog
     * receives it.
     */
    private val subjectList = arrayListOf<AiSubject>()
    private lateinit var viewModel: AiQuestionViewModel
    private lateinit var binding: FragmentAiQuestionBinding
    /**
     * Makes the first onResume load unconditionally; later resumes reload only when the token has
     * been cleared.
     */
    private var isFirst = true

    companion object {
        @JvmStatic
        fun newInstance() = AiQuestionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAiQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.immersionBar(this, binding.topView1, true)
        bindViewModel()
        setListener()
        // On logout the empty token makes the next onResume call loadData again.
        App.getInstance().loginState.observe(viewLifecycleOwner) {
            if (!it) {
                Network.token = ""
                Config.reset()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            loadData()
            isFirst = false
        } else if (Network.token.isEmpty()) {
            loadData()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[AiQuestionViewModel::class.java]
        viewModel.loginResult
            .observe(viewLifecycleOwner) {
                binding.refreshLayout.finishRefresh()
                hideLoading()
                // A failed login shows a toast only when it carries a non-empty message.
                if (!it.first && it.second.isNotEmpty()) {
                    showToast(it.second)
                }
            }
        viewModel.subjectList
            .observe(viewLifecycleOwner) {
                subjectList.clear()
                if (it.isNotEmpty()) {
                    subjectList.addAll(it)
                    showSubject(Config.getLocalSubjectId())
                } else {
                    Config.selectedSubject = null
                    binding.tvSelectProject.text = "请选择"
                }
            }
    }

    private fun setListener() {
        throttleClick(binding.tvSelectProject) {
            SelectSubjectDialog.newInstance()
                .apply {
                    setList(subjectList)
                    // Saving the id lets the next subjectList update restore this choice through
                    // getLocalSubjectId.
                    onConfirm = {
                        Config.saveLocalSubjectId(it)
                        showSubject(it)
                    }
                }
                .show(childFragmentManager, "subject")
        }

        throttleClick(binding.aiChat) {
            if (Config.selectedSubject == null) {
                forbidden()
                return@throttleClick
            }
            // Chat additionally requires a clientId, which showSubject builds.
            if (Config.clientId.isEmpty()) {
                return@throttleClick
            }
            AiChatActivity.start(requireContext())
        }

        throttleClick(binding.aiPractice) {
            if (Config.selectedSubject == null) {
                forbidden()
                return@throttleClick
            }
            PaperCatalogActivity.start(requireContext(), 1)
        }

        throttleClick(binding.aiExam) {
            if (Config.selectedSubject == null) {
                forbidden()
                return@throttleClick
            }
            PaperCatalogActivity.start(requireContext(), 2)
        }

        throttleClick(binding.studyPath) {
            if (Config.selectedSubject == null) {
                forbidden()
                return@throttleClick
            }
            LearningPathActivity.start(requireContext())
        }

        // When not logged in no loginResult will arrive to finish the refresh, so it is finished
        // here.
        binding.refreshLayout.setOnRefreshListener {
            if (App.getInstance().isLogin()) {
                viewModel.login()
            } else {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun forbidden() {
        showToast("暂无权限使用AI伴学")
    }

    // Selects the subject with the given id, or the first one when no match is found
    internal fun showSubject(id: Int? = null) {
        // The predicate is false for every item when id is null, so the first subject is chosen.
        // For ids [3, 5] and id 7 it picks 3, and for an empty list it yields null and shows the
        // placeholder.
        Config.selectedSubject = subjectList.find {
            id?.let { id ->
                it.id == id
            } ?: false
        } ?: subjectList.firstOrNull()
        Config.selectedSubject?.isSelected = true
        binding.tvSelectProject.text = Config.selectedSubject?.name ?: "请选择"
        // With stored ID "42" and subject 5 this gives "client_42_5".
        Config.clientId = "client_${SPUtils.getString("ID", "")}_${Config.selectedSubject?.id}"
    }

    /**
     * The loading indicator shown here is hidden by the loginResult observer.
     */
    override fun loadData() {
        if (App.getInstance().isLogin()) {
            showLoading()
            viewModel.login()
        }
    }
}
