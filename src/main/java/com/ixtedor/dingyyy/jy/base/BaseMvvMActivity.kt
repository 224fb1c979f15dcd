/*
 * Creates mBinding by reflection from the inflated layout before setContentView, so every hook can
 * use it; mViewModel comes from the subclass.
 */
package com.ixtedor.dingyyy.jy.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Screen with a binding VB for the layout setLayout() and a ViewModel VM. onCreate binds the
 * layout, sets it as content, then runs setView, setData and setClick in that order.
 */
abstract class BaseMvvMActivity<VB : Any, VM : ViewModel> : FragmentActivity() {
    abstract val mViewModel: VM
    lateinit var mBinding: VB

    abstract fun setLayout(): Int
    abstract fun setView()
    abstract fun setData()
    abstract fun setClick()

    /** Hot-start splash-ad configuration of this screen. */
    abstract fun getPlacementId(): String
    abstract fun getScenarioId(): String
    abstract fun isShowAd(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(setLayout(), null)
        // VB is a binding class with a static bind(View), as data binding generates them.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // invoke gets null as its receiver because bind is static.
        @Suppress("UNCHECKED_CAST")
        mBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, root) as VB
        setContentView(root)
        setView()
        setData()
        setClick()
    }

    /**
     * Throws NullPointerException when no view has that id.
     */
    fun fvbi(id: Int): View = findViewById<View>(id)!!
}
