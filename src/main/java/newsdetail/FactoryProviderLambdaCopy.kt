package newsdetail

import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/** Factory producer of NewsDetailActivity's ChatViewModel: the activity's default factory. */
class FactoryProviderLambdaCopy(private val activity: NewsDetailActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
