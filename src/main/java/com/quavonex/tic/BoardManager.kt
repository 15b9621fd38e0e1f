package com.quavonex.tic

import android.content.Context
import com.tencent.teduboard.TEduBoardController

/**
 * Holds the whiteboard controller of the current class.
 */
class BoardManager private constructor() {

    companion object {
        /**
         * Created eagerly; there is one instance for the process.
         */
        private val instance = BoardManager()

        @JvmStatic
        fun getInstance(): BoardManager = instance
    }

    var boardController: TEduBoardController? = null
        private set

    /**
     * Creates the board of the class and hands it to the callback; a previous board is replaced.
     */
    fun creteBoard(
        context: Context,
        sdkAppId: Int,
        userId: String,
        userSig: String,
        classId: Int,
        callback: (errCode: Int, errMsg: String, controller: TEduBoardController) -> Unit
    ) {
        val controller = TEduBoardController(context)
        // Stored before the callback, so the callback can already read boardController. The
        // callback runs before creteBoard returns, always with code 0.
        boardController = controller
        callback(0, "", controller)
    }

    fun destroyBoard() {
        boardController = null
    }
}
