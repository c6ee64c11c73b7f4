package com.dalvinor.nornevio.data.local

/**
 * Names the stored user type for AppPreferences.get and set. The stored value is always read and
 * written as a UserEntity, so the converter carries no state of its own.
 */
class UserTypeConverter
