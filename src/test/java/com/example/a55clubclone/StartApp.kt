package com.example.a55clubclone

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: runs the manifest's launcher intent against the backend stand-in,
 * follows the screens the app opens, and prints the one reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        var activity = AppHost.start(AppHost.launcherIntent())
        AppHost.waitUntil { true }
        repeat(20) { AppHost.idle(); Thread.sleep(100) }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) { println("Opened: $next"); break }
            activity = AppHost.start(next)
            repeat(20) { AppHost.idle(); Thread.sleep(100) }
        }
        println("Screen reached: " + AppHost.screen(activity))
    }
}
