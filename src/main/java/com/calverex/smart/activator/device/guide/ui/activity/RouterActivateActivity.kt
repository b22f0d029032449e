/*
 * Hosts a Navigation graph that walks the user through choosing how to activate a router.
 * `onCreate` inflates the layout, sets the toolbar, installs the graph and stores the launch token
 * in `RouterActivateViewModel`. Only after that does it ask the view model to load the connect
 * type list. Leaving the page, by the close icon or by Back, cancels the activation in the view
 * model and finishes the activity.
 */
package com.calverex.smart.activator.device.guide.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.navigation.findNavController

import com.calverex.smart.activator.device.guide.R
import com.calverex.smart.activator.device.guide.databinding.ActivatorActivityRouterActivateBinding
import com.calverex.smart.activator.device.guide.viewmodel.RouterActivateViewModel
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.utils.BaseActivityUtils

class RouterActivateActivity : BaseActivity() {
    /**
     * Returned by `getPageName` as this page's name.
     */
    private val TAG = "RouterConnectTypeActivity"

    private lateinit var binding: ActivatorActivityRouterActivateBinding

    private val viewModel : RouterActivateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivatorActivityRouterActivateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The graph is installed before `getConnectTypeList` is called, and the token is set on
        // the view model before that call as well.
        initView()
        initNavigation()

        viewModel.token = intent.getStringExtra("token")
        viewModel.getConnectTypeList(this)
    }

    private fun initView() {
        binding.toolbar.apply {
            hideTitleBarLine()
            // The close icon finishes the page and then cancels any activation running in the view
            // model.
            addLeftAction(
                ToolbarBean(ToolbarActionType.Icon, ToolbarIcon.CLOSE.resId) {
                    finishActivity()
                    viewModel.cancelActivate()
                }
            )
        }
    }

    /**
     * The graph is inflated in code and its start destination is set to the router type fragment
     * before it is assigned. The host fragment `R.id.nav_host_fragment` must already be in the
     * layout, which `onCreate` ensures by calling `setContentView` first.
     */
    private fun initNavigation() {
        val navController = findNavController(R.id.nav_host_fragment)
        val navigationInflater = navController.navInflater
        val graph = navigationInflater.inflate(R.navigation.activator_router_activate_navigation)
        graph.setStartDestination(R.id.fragment_activate_router_type)
        navController.graph = graph
    }

    /**
     * Back runs the default handling, then cancels the activation and finishes. This matches the
     * close icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.cancelActivate()
        finishActivity()
    }

    override fun getPageName(): String {
        return TAG
    }
    companion object {
        /**
         * The "token" key here must match the key read in `onCreate`.
         */
        fun actionStart(activity: Activity, token: String?, direction: Int, finish: Boolean) {
            val intent = Intent(activity, RouterActivateActivity::class.java)
            intent.putExtra("token", token)
            BaseActivityUtils.startActivity(activity, intent, direction, finish)
        }
    }
}
