/*
 * Sends a sign-up request through the account repository's service and emits its Resource result
 * once, unchanged.
 */
package app.repository

import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.remote.RegisterRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<*>>.registerUser(
    repository: AccountRepository,
    firstName: String,
    lastName: String,
    email: String,
    gender: Gender?,
    password: String,
    role: Role
) {
    // RegisterRequest is built from positional arguments, so their order must match its
    // constructor. Gender goes as its key or null, and role goes as its key.
    emit(
        repository.service.register(
            RegisterRequest(
                firstName,
                lastName,
                email,
                gender?.key,
                password,
                role.key
            )
        )
    )
}
