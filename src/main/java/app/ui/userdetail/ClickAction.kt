package app.ui.userdetail

/**
 * ClickAction(activity, kind) on the profile screens is [DismissOrFinishClickListener]: kinds 0
 * and 1 finish the screen, any other kind dismisses its bottom sheet.
 */
typealias ClickAction = DismissOrFinishClickListener
