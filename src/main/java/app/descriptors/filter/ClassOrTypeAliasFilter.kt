/*
 * Predicate on unwrapped types that accepts a type only when its constructor's declaring
 * descriptor is a type alias or a type parameter.
 */
package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as j_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as z0_2

import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor as g_2

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as n1_2

object ClassOrTypeAliasFilter : (n1_2) -> Boolean {
    override fun invoke(it: n1_2): Boolean {
        val type: j_2? = it.constructor.declarationDescriptor
        // A null descriptor gives false.
        return type != null && (type is g_2 || type is z0_2)
    }
}
