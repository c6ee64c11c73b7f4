package viewbinding

/**
 * Name under which FreesAdapter and the event news holders use ScreenBinding: the general
 * constructor (root, four views, variant) and bindCardPicture are that binding's.
 */
typealias ReviewItemBinding = ScreenBinding
