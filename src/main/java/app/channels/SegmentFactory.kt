package app.channels

import kotlinx.coroutines.channels.ChannelSegment

/**
 * Creates the channel segment that follows [prev], bound to the same channel.
 */
public class SegmentFactory : (Long, ChannelSegment<Any?>) -> ChannelSegment<Any?> {
    public companion object {
        @JvmStatic
        public val instance: SegmentFactory = SegmentFactory()
    }

    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        // Reusing prev's channel keeps every segment in the list bound to one channel.
        return ChannelSegment(id, prev, prev.channel, 0)
    }
}
