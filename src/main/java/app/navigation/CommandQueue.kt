/*
 * Applies batches of navigation commands to the attached navigator on the main thread, buffering
 * them while none is attached. executeCommands posts each batch to the main looper. If no
 * navigator is set when the post runs, the batch is stored, and setNavigator later replays the
 * stored batches in arrival order.
 */
package app.navigation

import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

class CommandQueue: NavigatorHolder {

    private var navigator: Navigator? = null

    private val pendingCommands = ArrayList<Array<out Command>>()

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        for (commands in pendingCommands) {
            navigator.applyCommands(commands)
        }
        // Cleared after the replay so that a later setNavigator does not apply the same batches a
        // second time.
        pendingCommands.clear()
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        mainHandler.post {
            navigator?.applyCommands(commands) ?: pendingCommands.add(
                commands
            )
        }
    }
}
