package tickets

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The select-tickets screen's arguments (nav_graph_tickets): how many users the tickets are sent
 * to, 1 when the bundle has none.
 */
data class SelectTicketsArgs(val usersQuantity: Int = 1) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTicketsArgs {
            bundle.classLoader = SelectTicketsArgs::class.java.classLoader
            return SelectTicketsArgs(if (bundle.containsKey("usersQuantity")) bundle.getInt("usersQuantity") else 1)
        }
    }
}
