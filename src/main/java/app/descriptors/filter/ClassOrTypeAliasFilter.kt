package app.descriptors.filter

import jc.j_2
import jc.z0_2

import mc.g_2

import yd.n1_2

object ClassOrTypeAliasFilter : (n1_2) -> Boolean {
    override fun invoke(it: n1_2): Boolean {
        val type: j_2? = it.y0().a()
        // Null yields false. Unlike TypeAliasFilter, any z0_2 passes here.
        return type != null && (type is g_2 || type is z0_2)
    }
}
