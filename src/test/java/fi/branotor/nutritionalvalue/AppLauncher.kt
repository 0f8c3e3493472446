package fi.branotor.nutritionalvalue

import fi.branotor.nutritionalvalue.view.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host: the food-data stand-in serves on loopback, Robolectric builds
 * MainActivity through create, start and resume, and the texts of the first screen are printed.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        println("Food-data stand-in: " + TestSupport.server().baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        TestSupport.waitFor { true }
        println("The first screen shows:")
        Screens.shownTexts(activity).forEach { println("  $it") }
    }
}
