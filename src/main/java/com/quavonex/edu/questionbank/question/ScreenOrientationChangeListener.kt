package com.quavonex.edu.questionbank.question

/**
 * Told when a question's player goes full screen or back.
 */
interface ScreenOrientationChangeListener {
    /**
     * landscapeScreen is called on entering full screen, portraitScreen on leaving it.
     */
    fun landscapeScreen()
    fun portraitScreen()
}
