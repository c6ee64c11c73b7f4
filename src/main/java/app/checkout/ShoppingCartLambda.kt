/*
 * Bundles several unrelated deferred actions into one function object. The constructor stores
 * three untyped arguments and a kind code, and invoke switches on that code, casting each argument
 * to the type its branch needs. The branches refresh cart totals, load an embedded player page
 * into a web view, resolve a Java generic supertype by reflection, parse a byte stream, filter
 * certificate chains and choose proxies. Each kind must be paired with arguments of the expected
 * types, or the casts throw ClassCastException. The UI branches return Unit, and the others return
 * the computed value.
 */
package app.checkout

import android.view.View
import app.ui.adapters.ShoppingCardsAdapter
import android.webkit.WebSettings
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import viewbinding.ShoppingCartBinding
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.Proxy
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class ShoppingCartLambda(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Puts the item count in ivLogo's tag and the adapter's total price in
            // mUnreadNotifications's tag before calling updateTotals. For example, quantities
            // {a=2, b=3} store 5.
            KIND_UPDATE_TOTALS -> {
                (first as ShoppingCartBinding).let {
                    (second as ShoppingCardsAdapter).let { adapter ->
                        (third as ShoppingCartActivity).let { activity ->
                            (it.purchaseAmountTable.ivLogo as View).tag = adapter.quantities.values.sum()
                            it.purchaseAmountTable.mUnreadNotifications.tag = adapter.totalPrice()
                            activity.updateTotals()
                        }
                    }
                }
                Unit
            }
            KIND_YOUTUBE_PLAYER -> {
                (first as u9.d).webViewYouTubePlayer.let {
                    val listener = u9.c_2(third as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener, 0)
                    it.c = listener
                    // A null second argument falls back to s9.b_2.b.
                    val playerOptions = (second as s9.b_2?) ?: s9.b_2.b
                    with(it.settings) {
                        // JavaScript must be on for the embedded page and the bridge, and playback
                        // may start without a user gesture.
                        javaScriptEnabled = true
                        mediaPlaybackRequiresUserGesture = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                    }
                    // Page scripts reach the bridge object through the global name
                    // YouTubePlayerBridge.
                    it.addJavascriptInterface(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge(it), "YouTubePlayerBridge")
                    val html = it.resources.openRawResource(R.raw.ayp_youtube_player).use { stream ->
                        try {
                            // Lines are rejoined with \n, so a trailing newline at the end of the
                            // file is dropped.
                            BufferedReader(InputStreamReader(stream, "utf-8"))
                                    .readLines()
                                    .joinToString(separator = "\n")
                        } catch (e: Exception) {
                            // Any read or decode failure surfaces as this RuntimeException.
                            throw RuntimeException("Can't parse HTML file.")
                        }
                    }
                    // If the placeholder token is absent, the page is loaded unchanged.
                    val page = html.replace("<<injectedPlayerVars>>", playerOptions.toString())
                    // The origin option becomes the base URL, so the loaded page runs under that
                    // origin.
                    val baseUrl = playerOptions.a.getString("origin")
                    it.loadDataWithBaseURL(baseUrl, page, "text/html", "utf-8", null)
                    it.webChromeClient = u9.f_2(it)
                }
                Unit
            }
            KIND_SUPERTYPE -> {
                val classifier = (first as yd.z_2).y0().a()
                // Only class classifiers are accepted, and anything else throws jb.e_2.
                if (classifier !is jc.g_2) throw jb.e_2("Supertype not a class: $classifier", 2)
                val superClass = dc.x1_2.j(classifier)
                        ?: throw jb.e_2("Unsupported superclass of ${second as dc.w_2}: $classifier", 2)
                val jClass = (third as dc.z_2).b
                // A direct superclass yields its generic form with type arguments. Otherwise the
                // class must be among the interfaces, and the same position in genericInterfaces
                // gives the generic type, since both arrays share order; for example, index 1 in
                // interfaces picks genericInterfaces[1].
                if (jClass.superclass == superClass) {
                    jClass.genericSuperclass
                } else {
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw jb.e_2("No superclass of ${second as dc.w_2} in Java reflection for $classifier", 2)
                    }
                    jClass.genericInterfaces[index]
                }
            }
            KIND_PARSE_STREAM -> {
                // The parser is also cast to id.b_2 before the call, so it must be that type.
                val parser = first as id.x_2
                val stream = second as ByteArrayInputStream
                val registry = ((third as wd.p_2).b.a as ud.m_2).p
                (parser as id.b_2).a(stream, registry)
            }
            KIND_CLEAN_CERTIFICATES -> {
                val cleaner = (first as re.g_2).b
                @Suppress("UNCHECKED_CAST")
                val certificates = second as List<Certificate>
                // With no cleaner, the input chain passes through unchanged. Every result is cast
                // to X509Certificate, so a non-X509 entry throws ClassCastException.
                val cleaned: List<*> = cleaner?.f(third as String, certificates) ?: certificates
                cleaned.map { it as X509Certificate }
            }
            KIND_PEER_CERTIFICATES -> {
                // Here a missing cleaner throws NullPointerException through !!, rather than
                // passing the chain through.
                val cleaner = (first as re.g_2).b!!
                val peerCertificates = (second as re.p_2).a()
                cleaner.f((third as re.a_2).a.e, peerCertificates)
            }
            // any other kind selects the proxies for a route
            else -> {
                val proxy = second as Proxy?
                if (proxy != null) {
                    listOf(proxy)
                } else {
                    val uri = (third as re.s_2).g()
                    // A URI without a host cannot be looked up, so it gets a direct connection.
                    if (uri.host == null) {
                        se.c_2.l(Proxy.NO_PROXY)
                    } else {
                        val proxies = (first as ve.o_2).e.k.select(uri)
                        // A null or empty result from select also falls back to NO_PROXY.
                        if (proxies.isNullOrEmpty()) se.c_2.l(Proxy.NO_PROXY)
                        else se.c_2.w(proxies)
                    }
                }
            }
        }
    }

    /**
     * Kind codes go in the constructor's last argument, and values outside 0..5 reach the proxy
     * branch.
     */
    companion object {
        const val KIND_UPDATE_TOTALS = 0x0
        const val KIND_YOUTUBE_PLAYER = 0x1
        const val KIND_SUPERTYPE = 0x2
        const val KIND_PARSE_STREAM = 0x3
        const val KIND_CLEAN_CERTIFICATES = 0x4
        const val KIND_PEER_CERTIFICATES = 0x5
    }
}
