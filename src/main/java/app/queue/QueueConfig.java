/*
 * Holds the queue settings and result listener. It also provides a helper for reading optional
 * JSON strings and a shared JSON media type for request bodies.
 */
package app.queue;

import org.json.JSONObject;

import okhttp3.MediaType;

import kotlin.LazyKt;

public final class QueueConfig {
    public final String customerId;
    public final String eventId;
    public final String queueDomain;
    public final String sessionKey;
    public final String clientVersion;
    public final String layoutName;
    public final RequestCallback listener;

	public QueueConfig(
		String host,
		String path,
		String customerId, 
		String eventId,
		String queueDomain, 
		String sessionKey, 
		String clientVersion, 
		String layoutName,
		RequestCallback listener) 
	{
		
		this.customerId = customerId;
		this.eventId = eventId;
		this.queueDomain = queueDomain;
		this.sessionKey = sessionKey;
		this.clientVersion = clientVersion;
		this.layoutName = layoutName;
		this.listener = listener;
	}

	public static String optNullableString(QueueConfig config, JSONObject object, String key) {
		String value;
		// isNull is true both for a missing key and for a JSON null, so either case returns null
		// rather than the text "null".
		if (!object.isNull(key)) {
			value = object.optString(key, (String) null);
		} else {
			value = null;
		}

		return value;
	}

	public static final MediaType jsonMediaType;

	static {
		MediaType mediaType;
		try {
			mediaType = okhttp3.MediaType.get("application/json; charset=utf-8");
		} catch (IllegalArgumentException e) {
			// MediaType.get throws on a malformed string, and the field is then left null.
			mediaType = null;
		}

		jsonMediaType = mediaType;
	}
}
