package app.tabs

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The application-scoped base of the profile, photo detail and session view models. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
