package com.fs.android.zikaole

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.fs.android.zikaole.utils.RepositoryManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/**
 * Base of the tests: each test gets its own stand-in server (the bundled seed, or [seed]) and the
 * app pointed at it; helpers wait for the answers, which come back through the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    open val seed: String? = null

    @Before
    fun startServer() {
        server = seed?.let { StubServer(it) } ?: StubServer()
        RepositoryManager.baseUrl = server.start()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds, failing after five seconds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Lets the queued answers arrive when there is nothing to wait for. */
    fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).setup().get()

    /** A tap as a user makes it: past the single-click interval of the previous one. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
