package app.phoneverification

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.VerifyNumberRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch

/**
 * Asks the server whether the number can be used; the answer goes to verificationResult, where
 * the screen starts sending the code on success.
 */
fun VerificationViewModel.verifyPhoneNumber(phone: String) {
    verificationResult.postValue(Resource.Loading<Any>())
    viewModelScope.launch {
        verificationResult.postValue(repository.service.verifyNumber(VerifyNumberRequest(phone)))
    }
}

/**
 * Signs in with the code typed in the six fields. On success the number is saved on the profile
 * (UserProfileUpdater posts to status); a wrong code is reported through errors.
 */
fun VerificationViewModel.validateCode(
    code1: String,
    code2: String,
    code3: String,
    code4: String,
    code5: String,
    code6: String,
) {
    val credential = PhoneAuthProvider.getCredential(verificationId ?: "", code1 + code2 + code3 + code4 + code5 + code6)
    FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener { task ->
        if (task.isSuccessful) {
            status.postValue(Resource.Loading<Any>())
            viewModelScope.launch { UserProfileUpdater(this@validateCode)() }
        } else {
            errors.postValue(task.exception?.message)
        }
    }
}
