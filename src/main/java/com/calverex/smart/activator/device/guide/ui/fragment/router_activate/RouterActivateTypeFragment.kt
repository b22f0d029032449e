/*
 * Lets the user choose how a router connects upstream (PPPoE, DHCP or static IP) and then carries
 * out that choice. When the view is created it shows a spinning loader and waits for the shared
 * view model's connectType data. When that data arrives, the loader is hidden, the first type
 * fills the row built into the layout, and up to two more rows are inflated and appended. Tapping
 * a row stores the type in the view model and moves the check mark; the activate button reads the
 * stored type. While the fragment is resumed, each error the view model emits triggers its failure
 * handling.
 */
package com.calverex.smart.activator.device.guide.ui.fragment.router_activate

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.databinding.FragmentActivatorRouterActivateTypeBinding
import com.calverex.smart.activator.device.guide.databinding.ItemRouterConnectTypeBinding
import com.calverex.smart.activator.device.guide.viewmodel.RouterActivateViewModel
import com.calverex.smart.uispecs.component.util.Utils
import com.calverex.stencil.base.fragment.BaseFragment
import kotlinx.coroutines.flow.collect

class RouterActivateTypeFragment : BaseFragment() {

    private val TAG = "RouterActivateTypeFragment"

    private lateinit var binding: FragmentActivatorRouterActivateTypeBinding

    /**
     * Scoped to the host activity, so the type stored here lives in the same instance that other
     * fragments of that activity get.
     */
    internal val viewModel: RouterActivateViewModel by activityViewModels()

    /**
     * Bindings for the optional second and third rows; they stay null when fewer types arrive,
     * which is why changeConnectType reaches them through safe calls.
     */
    private var secondTypeItem: ItemRouterConnectTypeBinding? = null
    private var thirdTypeItem: ItemRouterConnectTypeBinding? = null

    override fun getPageName(): String {
        return javaClass.simpleName
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentActivatorRouterActivateTypeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        showLoadingType(true)

        binding.btnActivate.setOnClickListener {
            // DHCP stays on this screen and runs the view model's check, while the other two types
            // navigate; any other value, including no type set, makes the tap do nothing.
            when (viewModel.getCurrentActivateType()) {
                "DHCP" -> {
                    viewModel.checkConnectInfoAvailable(requireContext())
                }
                "PPPOE" -> {
                    Navigation.findNavController(it)
                        .navigate(R.id.action_type_to_board_band)
                }
                "STATIC_IP" -> {
                    Navigation.findNavController(it)
                        .navigate(R.id.action_type_to_staticIp)
                }
            }

        }

        //获取联网方式回调
        viewModel.connectType.observe(viewLifecycleOwner) { bean ->
            showLoadingType(false)
            //加载成功 设置联网方式
            binding.btnActivate.isEnabled = true
            // 第一个联网方式
            binding.llConnectType.visibility = View.VISIBLE
            // broadConnType must hold at least one entry here; entry 0 fills the static row and
            // gets the check mark straight away.
            binding.firstType.tvConnectName.text = getCurrentActiveType(bean.broadConnType[0])
            binding.firstType.ivChoose.visibility = View.VISIBLE
            binding.firstType.root.setOnClickListener {
                changeConnectType(bean.broadConnType[0], 0)
            }
            //其他联网方式
            if (bean.broadConnType.size > 1) {
                //展示 其他联网方式
                binding.tvOtherTitle.visibility = View.VISIBLE
                //第2个联网方式
                secondTypeItem = ItemRouterConnectTypeBinding.inflate(layoutInflater, binding.llConnectType, false)
                // Inflated without attaching, then added to llConnectType after the built-in first
                // row, so the row order follows the list order.
                secondTypeItem!!.tvConnectName.text = getCurrentActiveType(bean.broadConnType[1])
                secondTypeItem!!.root.setOnClickListener {
                    changeConnectType(bean.broadConnType[1], 1)
                }
                binding.llConnectType.addView(secondTypeItem!!.root)
            }
            if (bean.broadConnType.size > 2) {
                //第3个联网方式
                binding.tvOtherTitle.visibility = View.VISIBLE
                thirdTypeItem = ItemRouterConnectTypeBinding.inflate(layoutInflater, binding.llConnectType, false)
                // Layout params exist because inflate was given the LinearLayout parent; the extra
                // top margin is set only on the third row.
                val params = thirdTypeItem!!.root.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, Utils.convertDpToPixel(context,16f), 0, 0)
                thirdTypeItem!!.tvConnectName.text = getCurrentActiveType(bean.broadConnType[2])
                thirdTypeItem!!.root.setOnClickListener {
                    changeConnectType(bean.broadConnType[2], 2)
                }
                binding.llConnectType.addView(thirdTypeItem!!.root)
            }

        }
        // Collection pauses whenever the fragment leaves the resumed state. The emitted value is
        // ignored: only the arrival of an error matters.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.errorInfoFlow.collect { value ->
                viewModel.failureStep(requireContext())
            }
        }
    }

    /**
     * Turns a type key into its display label; an unknown key gives an empty string, so its row
     * shows no name.
     */
    private fun getCurrentActiveType(curName: String) = when (curName) {
        "PPPOE" -> getString(R.string.thing_activator_router_pppoe_text)
        "DHCP" -> getString(R.string.thing_activator_router_dhcp_text)
        "STATIC_IP" -> getString(R.string.thing_activator_router_staticip_text)
        else -> ""
    }

    /**
     * true starts the rotating animation; false stops it, hides the loader and reveals the type
     * list.
     */
    private fun showLoadingType(flag: Boolean) {
        if (flag) {
            binding.ivLoading.visibility = View.VISIBLE
            val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.activator_anim_loading)
            binding.ivLoading.startAnimation(rotateAnim)
        } else {
            binding.ivLoading.clearAnimation()
            binding.llConnectType.visibility = View.VISIBLE
            binding.ivLoading.visibility = View.GONE
        }
    }

    /**
     * itemIndex is the row's position in broadConnType. For example, if DHCP is current and the
     * user taps the third row holding STATIC_IP, the type is stored and only the third check mark
     * shows. Tapping the type that is already current returns early, so the marks are left as they
     * are.
     */
    private fun changeConnectType(conntect: String, itemIndex: Int) {
        if (TextUtils.equals(conntect, viewModel.getCurrentActivateType())) {
            return
        }
        viewModel.setCurrentActivateType(conntect)
        when (itemIndex) {
            0 -> {
                binding.firstType.ivChoose.visibility = View.VISIBLE
                secondTypeItem?.ivChoose?.visibility = View.INVISIBLE
                thirdTypeItem?.ivChoose?.visibility = View.INVISIBLE
            }
            1 -> {
                binding.firstType.ivChoose.visibility = View.INVISIBLE
                secondTypeItem?.ivChoose?.visibility = View.VISIBLE
                thirdTypeItem?.ivChoose?.visibility = View.INVISIBLE
            }
            2 -> {
                binding.firstType.ivChoose.visibility = View.INVISIBLE
                secondTypeItem?.ivChoose?.visibility = View.INVISIBLE
                thirdTypeItem?.ivChoose?.visibility = View.VISIBLE
            }
        }

    }

}
