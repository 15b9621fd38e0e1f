/*
 * Holds the server's reply on whether an order includes a live course, and derives which QR code
 * link to show.
 */
package com.quavonex.common.network.model

data class OrderContainsLiveResult(
        val haveLiveCourse:Int?,
        val concernStatus:Int?,
        val url: String?
) {
        fun getQrCodeUrl():String{
                // Blank when concernStatus is 1 or haveLiveCourse is 0; otherwise url, or blank if
                // url is null.
                return if (concernStatus != null && concernStatus == 1){
                        ""
                }else if (haveLiveCourse != null && haveLiveCourse == 0){
                        ""
                }else{
                        url ?: ""
                }

        }

}
