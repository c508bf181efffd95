/*
 * Gives each fragment a fixed start order: the layout is inflated from getLayoutRes, then, once
 * the view exists, the immersion bar hook, initView and initData run. The resumedOnce flag skips
 * isResume on the first onResume, which follows view creation. As a result, isResume fires only
 * when the fragment is resumed again later.
 */
package com.hpb.common.ccc.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * Every fragment: inflates its layout, then calls initView and initData; isResume runs on each
 * resume after the first.
 */
abstract class BaseFragment : Fragment() {
    /**
     * The dialog is lazy, so requireContext is called only when the dialog is first used, by which
     * time the fragment is attached.
     */
    val loadingDialog: Dialog by lazy { loadingDialog(requireContext()) }
    private var resumedOnce = false

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    open fun initData() {}

    open fun immersionBar(bar: ImmersionBar) {}

    open fun isResume() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).also { immersionBar(it) }.init()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (resumedOnce) isResume() else resumedOnce = true
    }
}
