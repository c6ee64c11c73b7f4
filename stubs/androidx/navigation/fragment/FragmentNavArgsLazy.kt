// Stand-in for androidx.navigation:navigation-fragment-ktx's Fragment.navArgs (served only by
// Google's Maven repository): the fragment's arguments read into its generated Args class.
@file:JvmName("FragmentNavArgsLazyKt")

package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> =
    NavArgsLazy(Args::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
