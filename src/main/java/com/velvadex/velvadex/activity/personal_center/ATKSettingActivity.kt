/*
 * Shows the personal-center settings screen and acts as the view for ATKSettingPresenter. onCreate
 * sets the layout, title and presenter first and then attaches touch listeners, so every
 * findViewById runs after setContentView. The clear-cache text shows the size passed to
 * setCacheSize and forwards taps to presenter.clearCache. showNetWorkProgress and disMissProgress
 * share one progress dialog reference. Two slide switches each swap their own image between the
 * normal and disabled drawables.
 */
package com.velvadex.velvadex.activity.personal_center

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.velvadex.velvadex.R
import com.velvadex.velvadex.activity.ATTitleActivity
import com.velvadex.velvadex.api.ATAPIResponse
import com.velvadex.velvadex.view.ATKSettingView
import com.velvadex.velvadex.presenter.ATKSettingPresenter
import com.velvadex.velvadex.util.DialogHelper
import com.velvadex.velvadex.util.LogUtil
import com.velvadex.velvadex.widget.ATKSlideImageView
import com.velvadex.velvadex.widget.ATKSlideLayout
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType

class ATKSettingActivity : ATTitleActivity(), ATKSettingView {

    /**
     * Created and attached in initData, so it stays null until onCreate has run.
     */
    private var presenter: ATKSettingPresenter? = null
    /**
     * Holds the dialog from showNetWorkProgress; null means none has been shown since the last
     * disMissProgress.
     */
    private var netWorkDialog: Dialog? = null

    override fun clickRight() {}

    override fun setCacheSize(cacheSize: String) {
        val tvClearCache: TextView? = findViewById(R.id.tv_clear_cache) as TextView?
        if(tvClearCache != null) {
            // Fills the delete_caching format placeholder with cacheSize; the null-checked lookup
            // leaves a layout without this text view untouched.
            tvClearCache.text = String.format(resources.getString(R.string.delete_caching), cacheSize)
        }
        LogUtil.log("string = " + resources.getString(R.string.delete_caching))
        LogUtil.log("cacheSize = " + cacheSize)
        LogUtil.log("after format = " + String.format(resources.getString(R.string.delete_caching), cacheSize))
    }

    override fun getMyContext(): Context {
        return this
    }

    override fun onError(e: Throwable?) {}

    override fun setData(result: ATAPIResponse<JvmType.Object>?) {}

    override fun showNetWorkProgress() {
        netWorkDialog?.let{
            // A dialog that is already visible is kept, so repeated calls show only one progress
            // dialog.
            if(netWorkDialog!!.isShowing) {
                return
            }
        }
        netWorkDialog = DialogHelper.getInstance().showProgressDialog(this)
    }

    override fun disMissProgress() {
        netWorkDialog?.dismiss()
        // Clearing the reference lets the next showNetWorkProgress build a new dialog.
        netWorkDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    fun initView() {
        // This must come before initData, because findViewById returns null until a content view
        // is set.
        setContentView(R.layout.activity_user_settings)
        initData()
    }

    fun initData() {
        title = getString(R.string.personnal_center_settings)

        presenter = ATKSettingPresenter()
        // The view is attached before loadData, so it is already registered when loading starts.
        presenter?.attachView(this)
        presenter?.loadData()

        // Unlike the lookup in setCacheSize, this cast is non-nullable, so the layout must contain
        // tv_clear_cache.
        val tvClearCache = findViewById(R.id.tv_clear_cache) as TextView
        tvClearCache.setOnClickListener {
            presenter?.clearCache()
        }
    }

    internal fun initListener() {
        val slideLayout: ATKSlideLayout? = findViewById(R.id.slideLayout) as ATKSlideLayout?
        if(slideLayout != null) {
            // Forwards edge touches on the slide layout to the title activity
            slideLayout!!.setEdgeTouchListener(object : ATKSlideLayout.EdgeTouchListener {
                override fun onEdgeTouch(isEdge: Boolean) {
                    if (isEdge) {
                        setEdgeTouchState(true)
                    } else {
                        setEdgeTouchState(false)
                    }
                }
            })
        }

        val messageView: ATKSlideImageView? = findViewById(R.id.message_view) as ATKSlideImageView?
        if(messageView != null) {
            messageView!!.setSlideTouchListener(object : ATKSlideImageView.SlideTouchListener {
                override fun onSwitchNormal() {
                    // Each callback looks the view up again by id and sets its drawable: normal
                    // for onSwitchNormal, disabled for onSwitchDisable.
                    val messageView: ATKSlideImageView? = findViewById(R.id.message_view) as ATKSlideImageView?
                    if(messageView != null) {
                        messageView!!.setImageResource(R.drawable.switch_state_normal)
                    }
                }

                override fun onSwitchDisable() {
                    val messageView: ATKSlideImageView? = findViewById(R.id.message_view) as ATKSlideImageView?
                    if(messageView != null) {
                        messageView!!.setImageResource(R.drawable.switch_state_disable)
                    }
                }
            })
        }

        val saleView: ATKSlideImageView? = findViewById(R.id.sale_view) as ATKSlideImageView?
        if(saleView != null) {
            // Same pattern as message_view, applied to sale_view with the same two drawables.
            saleView!!.setSlideTouchListener(object : ATKSlideImageView.SlideTouchListener {
                override fun onSwitchNormal() {
                    val saleView: ATKSlideImageView? = findViewById(R.id.sale_view) as ATKSlideImageView?
                    if(saleView != null) {
                        saleView!!.setImageResource(R.drawable.switch_state_normal)
                    }
                }

                override fun onSwitchDisable() {
                    val saleView: ATKSlideImageView? = findViewById(R.id.sale_view) as ATKSlideImageView?
                    if(saleView != null) {
                        saleView!!.setImageResource(R.drawable.switch_state_disable)
                    }
                }
            })
        }
    }
}
