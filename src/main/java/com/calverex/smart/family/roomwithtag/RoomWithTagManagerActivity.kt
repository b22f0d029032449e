/*
 * Hosts the room and tag management screens in a navigation graph that starts at the room list.
 * Before the graph is set, it copies a serialized family bean from the intent extras into the
 * shared view model, so the first fragment can read it. It reloads the rooms when a started screen
 * returns RESULT_ROOM_SETTING. A registered handler gets the first look at each touch event.
 */
package com.calverex.smart.family.roomwithtag

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.calverex.smart.family.bean.FamilyBean
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.roomwithtag.viewmodel.RoomManagerViewModel
import com.calverex.stencil.base.activity.BaseActivity

class RoomWithTagManagerActivity : BaseActivity() {

    companion object {
        const val RESULT_ROOM_SETTING = 5
    }

    private val roomManagerViewModel: RoomManagerViewModel by viewModels()
    private var touchEvent: ViewDispatchTouchEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_roomtag_manage)
        initNavigation()
    }

    private fun initNavigation() {
        val navController = findNavController(R.id.nav_host_roomtag_manager_fragment)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.family_roomtag_manager_navigation)
        // The start destination is set in code before setGraph, and the intent extras become its
        // arguments.
        graph.setStartDestination(R.id.fragment_roomlist_managent)
        val bundle = intent.extras
        bundle?.let {
            // If the extras exist but hold no "familybean" entry, the view model gets null.
            roomManagerViewModel.familyBean = it.getSerializable("familybean") as FamilyBean?
        }
        navController.setGraph(graph, intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_ROOM_SETTING) {
            // Only the result code is checked, so any request that returns this code triggers a
            // reload.
            roomManagerViewModel.getRoomList()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler reference is cleared when the activity is destroyed.
        touchEvent = null
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Elvis binds tighter than ||, so a missing handler counts as false. When the handler
        // returns true, short-circuiting skips super, and the view hierarchy never receives that
        // event.
        return touchEvent?.dispatchTouchEvent(ev) ?: false || super.dispatchTouchEvent(ev)
    }

    override fun getPageName(): String = "RoomTagManagerActivity"

    /**
     * Passing null unregisters the current handler.
     */
    fun setViewDispatchTouchEvent(touchEvent: ViewDispatchTouchEvent?) {
        this.touchEvent = touchEvent
    }
}
