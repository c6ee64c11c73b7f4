package app.nornevio.main

import androidx.fragment.app.Fragment

class FragmentFactoryLambda(val fragment: Fragment) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
