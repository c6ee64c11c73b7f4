// Stand-in for androidx.navigation:navigation-fragment-ktx's Fragment.findNavController (the AAR is
// served only by Google's Maven repository): the controller of the NavHostFragment holding the
// fragment, as the served navigation-fragment's NavHostFragment.findNavController finds it.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
