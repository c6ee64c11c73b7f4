/*
 * Predicate on unwrapped types that accepts only type parameters declared by a type alias.
 */
package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as j_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as z0_2

import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor as g_2

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as n1_2

object TypeAliasFilter : (n1_2) -> Boolean {
    override fun invoke(it: n1_2): Boolean {
        val descriptor: j_2? = it.constructor.declarationDescriptor
        // Type parameters of classes or functions, other classifiers and types with no declaring
        // descriptor all give false.
        return descriptor != null && descriptor is z0_2 && descriptor.containingDeclaration is g_2
    }
}
