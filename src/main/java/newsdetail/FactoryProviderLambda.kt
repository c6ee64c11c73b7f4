package newsdetail

import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/** Factory producer of NewsDetailActivity's NewsDetailViewModel: the activity's default factory. */
class FactoryProviderLambda(private val activity: NewsDetailActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
