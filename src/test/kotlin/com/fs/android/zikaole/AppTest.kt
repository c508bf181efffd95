/*
 * Base class for Robolectric tests: before each test a fresh StubServer starts and
 * RepositoryManager.baseUrl points at it, and after the test the server stops. The helpers drive
 * the main looper. waitUntil idles it until a condition holds, tap spaces clicks apart, and
 * launch, started and go follow activity starts from one screen to the next. The text helpers
 * flatten views into strings so a whole row can be compared at once. reversed swaps the RxJava io
 * scheduler so queued work can be replayed in reverse.
 */
package com.fs.android.zikaole

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.utils.RepositoryManager
import com.hpb.common.ccc.utils.SPUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Base: a stand-in server per test (bundled seed or [seed]); helpers wait for its answers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    open val seed: String? = null

    @Before
    fun startServer() {
        // A subclass's seed gives the server its starting data; without one the no-argument
        // constructor is used.
        server = seed?.let { StubServer(it) } ?: StubServer()
        // start() returns the address that later requests are sent to.
        RepositoryManager.baseUrl = server.start()
    }

    @After
    fun stopServer() = server.stop()

    /** Idles the main looper until [done], failing after 5 s. */
    fun waitUntil(done: () -> Boolean) {
        // Wall-clock deadline: each round idles the looper, checks done and sleeps 10 ms so
        // background threads can deliver answers; after 5000 ms check throws "timed out".
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs [block] holding the requests it sends, then sends them last first, so their answers come in reverse. */
    fun <T> reversed(block: () -> T): T {
        val held = mutableListOf<Runnable>()
        // While block runs, io-scheduled work is only added to held and does not run. The finally
        // restores the default handler and then runs held from the last item to the first, even if
        // block throws.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { held += it } }
        try { return block() } finally { RxJavaPlugins.setIoSchedulerHandler(null); held.reversed().forEach(Runnable::run) }
    }

    /**
     * Twenty rounds of idling and 10 ms sleeps, about 200 ms, for checks that something did not
     * happen, where there is nothing to wait for.
     */
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent ?: Intent()).setup().get()
    /** A tap past the previous one's single-click interval. */
    fun tap(view: View) {
        // Advancing the looper clock by one second puts this click past the 500 ms window
        // OnSingleClickListener keeps per view, so back-to-back taps still reach onSingleClick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    fun Activity.tap(id: Int) = tap(findViewById<View>(id))
    fun View.tap(id: Int) = tap(findViewById<View>(id))
    /** The app once Home stored its class. */
    fun app() = launch<MainActivity>().also { waitUntil { SPUtils.getInt("student_class_id") == 11 } }
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
    /**
     * Waits until the activity has started another one, then takes that intent off the queue so
     * the next call sees the following start.
     */
    fun started(a: Activity): Intent { waitUntil { shadowOf(a).peekNextStartedActivity() != null }; return nextStarted(a)!! }
    /**
     * Short screen name from the target class: a class named RankActivity gives Rank.
     */
    val Intent.name get() = component!!.className.substringAfterLast('.').removeSuffix("Activity")
    @Suppress("UNCHECKED_CAST")
    fun go(i: Intent) = launch(Class.forName(i.component!!.className) as Class<Activity>, i)
    inline fun <reified T : Activity> launch(i: Intent? = null) = launch(T::class.java, i)
    /**
     * Asserts that the next started screen is T, then launches it with the same intent so its
     * extras reach the new activity.
     */
    inline fun <reified T : Activity> go(a: Activity) = started(a).let { assertEquals(T::class.java.name, it.component!!.className); launch<T>(it) }
    /**
     * Opens the intent's screen and reads its toolbar title, giving Name:title.
     */
    fun title(i: Intent) = "${i.name}:${go(i).text(R.id.toolbar_title)}"
    /** Shown texts under [v], each ended by '|'. */
    fun txt(v: View): String = if (!v.isShown) "" else if (v is TextView) "${v.text}|"
        else if (v is ViewGroup) (0 until v.childCount).joinToString("") { txt(v.getChildAt(it)) } else ""
    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.text(id: Int) = window.decorView.text(id)
    fun View.texts(vararg ids: Int) = ids.map { text(it) }
    fun Activity.texts(vararg ids: Int) = window.decorView.texts(*ids)
    fun Activity.rv(id: Int = R.id.rv) = findViewById<RecyclerView>(id)
    fun Activity.count(id: Int = R.id.rv) = rv(id)?.adapter?.itemCount
    /**
     * Waits until the list has bound a holder for position i before returning its item view.
     */
    fun RecyclerView.row(i: Int): View { waitUntil { findViewHolderForAdapterPosition(i) != null }; return findViewHolderForAdapterPosition(i)!!.itemView }
    fun Activity.row(i: Int, id: Int = R.id.rv) = rv(id).row(i)
    /**
     * The tab views are taken as children of the tab layout's first child, so index i is the i-th
     * tab.
     */
    fun Activity.tab(i: Int, id: Int = R.id.tab) = tap((findViewById<ViewGroup>(id).getChildAt(0) as ViewGroup).getChildAt(i))
}
