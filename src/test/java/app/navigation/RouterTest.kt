/*
 * Uses a recording Navigator to check how each app Router call turns into one batch of Cicerone
 * commands, and how Router2's queue holds batches while no navigator is attached; the main looper
 * is idled before the assertions.
 */
package app.navigation

import android.os.Looper
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterTest {

    /**
     * A data class, so its toString, TestScreen(name=a), shows up in the described commands.
     */
    private data class TestScreen(val name: String) : AccountDeleteCall

    private class RecordingNavigator : Navigator {
        val batches = mutableListOf<List<String>>()
        /**
         * Each applyCommands call is stored as one list, so the test sees the grouping as well as
         * the order.
         */
        override fun applyCommands(commands: Array<out Command>) {
            batches += commands.map { describe(it) }
        }
    }

    @Test
    fun routerSendsEachCallAsOneBatch() {
        val cicerone = com.github.terrakok.cicerone.Cicerone.create(Router())
        val navigator = RecordingNavigator()
        cicerone.getNavigatorHolder().setNavigator(navigator)
        val a = TestScreen("a")

        cicerone.router.backToRoot()
        // replaceWith is expected to send BackTo(null) and Replace together, and navigateTo a
        // Replace alone.
        cicerone.router.replaceWith(a)
        cicerone.router.navigateTo(a)
        cicerone.router.forward(a)
        cicerone.router.backTo(a)
        cicerone.router.back()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                listOf("BackTo(null)"),
                listOf("BackTo(null)", "Replace($a)"),
                listOf("Replace($a)"),
                listOf("Forward($a)"),
                listOf("BackTo($a)"),
                listOf("Back"),
            ),
            navigator.batches
        )
    }

    @Test
    fun commandQueueHoldsBatchesWhileNoNavigatorIsAttached() {
        val router = object : Router2() {
            // Exposes the protected executeCommands so the test can send raw batches.
            fun send(vararg commands: Command) = executeCommands(*commands)
        }
        // This Cicerone is the unqualified one from this package, not the library class used
        // above; its navigatorHolder is the router's commandQueue itself.
        val holder = Cicerone.create(router).navigatorHolder
        assertSame(router.commandQueue, holder)
        val first = RecordingNavigator()

        // Sent while no navigator is set: both batches wait and go to the first navigator, in
        // order, once it is attached.
        router.send(BackToCommand(null), Back())
        router.send(Back())
        shadowOf(Looper.getMainLooper()).idle()
        holder.setNavigator(first)
        holder.removeNavigator()
        // After removeNavigator, this batch waits for the second navigator instead of reaching the
        // first.
        router.send(Back())
        shadowOf(Looper.getMainLooper()).idle()
        val second = RecordingNavigator()
        holder.setNavigator(second)

        // BackToCommand falls through to describe's else branch, so its own toString text appears.
        assertEquals(listOf(listOf("BackTo(screen=null)", "Back"), listOf("Back")), first.batches)
        assertEquals(listOf(listOf("Back")), second.batches)
    }

    private companion object {
        fun describe(command: Command): String = when (command) {
            is Back -> "Back"
            is BackTo -> "BackTo(${command.screen})"
            is Forward -> "Forward(${command.screen})"
            is Replace -> "Replace(${command.screen})"
            else -> command.toString()
        }
    }
}
