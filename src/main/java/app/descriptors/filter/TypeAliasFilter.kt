package app.descriptors.filter

import jc.j_2
import jc.z0_2

import mc.g_2

import yd.n1_2

object TypeAliasFilter : (n1_2) -> Boolean {
    override fun invoke(it: n1_2): Boolean {
        val descriptor: j_2? = it.y0().a()
        // Null descriptors yield false. A z0_2 passes only when its i_4() is g_2.
        return descriptor != null && descriptor is z0_2 && descriptor.i_4() is g_2
    }
}
