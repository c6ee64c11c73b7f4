package viewbinding

/**
 * Name under which FreesAdapter builds the binding of item_default. ContainerBinding(variant,
 * rootView) is that binding.
 */
typealias ItemContainerBinding = ContainerBinding
