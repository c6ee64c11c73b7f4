/*
 * Wraps one NewsEntity as a list-row state, with equality, hash and string form all delegated to
 * the entity.
 */
package app.ui.adapters;

import com.dalvinor.nornevio.data.entities.NewsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class NewsState extends ListItemState {
    public final NewsEntity news;

    public NewsState(NewsEntity newsEntity) {
        // Null is rejected here, so hashCode and toString can rely on news being set.
        Intrinsics.checkNotNullParameter(newsEntity, "news");
        this.news = newsEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsState)) {
            return false;
        }
        return Intrinsics.areEqual(this.news, ((NewsState) obj).news);
    }

    @Override
    public final int hashCode() {
        return this.news.hashCode();
    }

    @Override
    public final String toString() {
        return "News(news=" + this.news + ")";
    }
}
