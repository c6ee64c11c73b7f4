package com.dalvinor.nornevio.ui.views

/**
 * What the friends shown by ViewFriendsAlready did. The layout attributes vfaFirstVerb and
 * vfaSecondVerb pick one by its 1-based position here.
 */
enum class Verb { Assist, HaveTickets, See, Like, InEvent }
